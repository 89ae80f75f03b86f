/*
 * A dialog button listener for BlurActivity that passes the activity and its package name to
 * BitmapSaver.openAppSettings when clicked.
 */
package app.listener;

import android.content.DialogInterface;

import com.draromex.photoeditor.photocollage.ui.activity.BlurActivity;

import app.shared.common.utils.view.helpers.BitmapSaver;

public class BlurRateClickListener implements DialogInterface.OnClickListener {
    public final BlurActivity activity;

    public BlurRateClickListener(BlurActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens this app's settings page, for any button.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // getPackageName supplies the running app's own package, so the call is aimed at this app
        // rather than at a fixed name.
        BitmapSaver.openAppSettings(activity, activity.getPackageName());
    }
}
