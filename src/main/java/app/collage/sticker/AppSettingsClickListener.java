package app.collage.sticker;

import android.content.Context;
import android.content.DialogInterface;

import com.draromex.photoeditor.photocollage.ui.sticker.StickerFragmentLib;

import d.d.b.b.g.a.mm1;

/**
 * Dialog button listener that hands the host activity and its package name to a helper.
 */
public class AppSettingsClickListener implements DialogInterface.OnClickListener {

    public final StickerFragmentLib fragment;

    public AppSettingsClickListener(final StickerFragmentLib fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Requires the fragment to be attached. getActivity() returns null otherwise, and this
        // line would throw.
        mm1.a((Context) fragment.getActivity(), fragment.getActivity().getPackageName());
    }
}
