package app.listener;

import android.content.DialogInterface;

import com.draromex.photoeditor.photocollage.ui.activity.CropActivity;

import app.shared.common.utils.view.helpers.BitmapSaver;

/**
 * Requests the stored permission (message) with the stored code. Which button was pressed makes no difference.
 */
public class CropDialogClick implements DialogInterface.OnClickListener {
    public final CropActivity activity;
    public final String message;
    public final int code;

    public CropDialogClick(CropActivity activity, String message, int code) {
        this.activity = activity;
        this.message = message;
        this.code = code;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        BitmapSaver.requestPermission(activity, message, code);
    }
}
