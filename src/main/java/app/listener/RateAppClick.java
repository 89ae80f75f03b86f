package app.listener;

import android.content.DialogInterface;

import com.draromex.photoeditor.photocollage.ui.activity.PhotoFrameActivity;

import app.shared.common.utils.view.helpers.BitmapSaver;

/**
 * Opens this app's system settings page. The button index plays no part.
 */
public class RateAppClick implements DialogInterface.OnClickListener {
    public final PhotoFrameActivity activity;

    public RateAppClick(PhotoFrameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        BitmapSaver.openAppSettings(activity, activity.getPackageName());
    }
}
