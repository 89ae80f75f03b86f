package com.libsticker;

import androidx.fragment.app.Fragment;

/**
 * Base of the sticker library's pages.
 */
public class BaseFragmentLibSticker extends Fragment {
}
