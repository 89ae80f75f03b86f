/*
 * Dialog listener for the photo frame screen that passes its activity, permission text and request
 * code unchanged to BitmapSaver.requestPermission; all three are fixed at construction.
 */
package app.listener;

import android.content.DialogInterface;

import com.draromex.photoeditor.photocollage.ui.activity.PhotoFrameActivity;

import app.shared.common.utils.view.helpers.BitmapSaver;

/**
 * Requests the stored permission with its code on click. The which argument plays no part.
 */
public class PhotoFrameDialogClick implements DialogInterface.OnClickListener {
    public final PhotoFrameActivity activity;
    public final String message;
    /**
     * Request code passed along so the permission result can be matched to this request.
     */
    public final int code;

    public PhotoFrameDialogClick(PhotoFrameActivity activity,
                                 String message, int code) {
        this.activity = activity;
        this.message = message;
        this.code = code;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        BitmapSaver.requestPermission(activity, message, code);
    }
}
