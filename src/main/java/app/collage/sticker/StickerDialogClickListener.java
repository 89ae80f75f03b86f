package app.collage.sticker;

import android.content.DialogInterface;

import com.draromex.photoeditor.photocollage.ui.sticker.StickerFragmentLib;

import common.util.BitmapResizer;

/**
 * Dialog button listener that starts downloading the given sticker folder.
 */
public class StickerDialogClickListener implements DialogInterface.OnClickListener {

    public final StickerFragmentLib fragment;
    public final String folderName;
    public final int requestCode;

    public StickerDialogClickListener(final StickerFragmentLib fragment,
                                      final String folderName,
                                      final int requestCode) {
        this.fragment = fragment;
        this.folderName = folderName;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Ignores which button was pressed. Any click starts downloading folderName and passes
        // requestCode along.
        BitmapResizer.getInstance().download(fragment.getActivity(), folderName, requestCode);
    }
}
