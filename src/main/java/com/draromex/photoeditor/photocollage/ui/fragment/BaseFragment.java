/*
 * Clears the fragment's view hierarchy through ViewCleaner before the normal view teardown runs.
 */
package com.draromex.photoeditor.photocollage.ui.fragment;

import androidx.fragment.app.Fragment;

import toolkit.util.ViewCleaner;

public class BaseFragment extends Fragment {

    @Override
    public void onDestroyView() {
        ViewCleaner.clearViews(
                getView());

        super.onDestroyView();
    }
}
