package app.collage.sticker;

import android.content.DialogInterface;

import com.draromex.photoeditor.photocollage.ui.sticker.StickerFragmentLib;

import app.shared.common.utils.view.helpers.BitmapSaver;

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
        BitmapSaver.openAppSettings(fragment.getActivity(), fragment.getActivity().getPackageName());
    }
}
