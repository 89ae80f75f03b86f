package app.listener;

import android.content.DialogInterface;

import com.draromex.photoeditor.photocollage.ui.activity.BlurActivity;

import app.shared.common.utils.view.helpers.BitmapSaver;

/**
 * Dialog button handler that asks again for the stored permission (message) with the stored
 * request code (duration); the dialog and button index are ignored.
 */
public class ShowMessageClickListener implements DialogInterface.OnClickListener {
    public final BlurActivity activity;
    public final String message;
    public final int duration;

    public ShowMessageClickListener(BlurActivity activity, String message, int duration) {
        this.activity = activity;
        this.message = message;
        this.duration = duration;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        BitmapSaver.showMessage(activity, message, duration);
    }
}
