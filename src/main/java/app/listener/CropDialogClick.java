package app.listener;

import android.content.DialogInterface;

import com.draromex.photoeditor.photocollage.ui.activity.CropActivity;

import d.d.b.b.g.a.mm1;

/**
 * Passes the stored message and code to mm1.a. Which button was pressed makes no difference.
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
        mm1.a(activity, message, code);
    }
}
