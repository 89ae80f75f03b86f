package app.collage.sticker;

import android.content.DialogInterface;

import com.draromex.photoeditor.photocollage.ui.sticker.StickerFragmentLib;

import common.util.BitmapResizer;

/**
 * Dialog button listener that asks for the given permission with the given request code.
 */
public class StickerDialogClickListener implements DialogInterface.OnClickListener {

    public final StickerFragmentLib fragment;
    public final String permission;
    public final int requestCode;

    public StickerDialogClickListener(final StickerFragmentLib fragment,
                                      final String permission,
                                      final int requestCode) {
        this.fragment = fragment;
        this.permission = permission;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Ignores which button was pressed.
        BitmapResizer.getInstance().requestPermission(fragment.getActivity(), permission, requestCode);
    }
}
