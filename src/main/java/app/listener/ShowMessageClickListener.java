package app.listener;

import android.content.DialogInterface;

import com.draromex.photoeditor.photocollage.ui.activity.BlurActivity;

import app.shared.common.utils.view.helpers.BitmapSaver;

/**
 * Dialog button handler that asks again for the stored permission with the stored request code;
 * the dialog and button index are ignored.
 */
public class ShowMessageClickListener implements DialogInterface.OnClickListener {
    public final BlurActivity activity;
    public final String permission;
    public final int requestCode;

    public ShowMessageClickListener(BlurActivity activity, String permission, int requestCode) {
        this.activity = activity;
        this.permission = permission;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        BitmapSaver.requestPermission(activity, permission, requestCode);
    }
}
