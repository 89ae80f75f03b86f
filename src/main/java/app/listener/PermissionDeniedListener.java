/*
 * Holds the activity to start the settings screen from it and to read its package name when the
 * button is pressed.
 */
package app.listener;

import android.app.Activity;
import android.content.DialogInterface;

import app.shared.common.utils.view.helpers.BitmapSaver;

/**
 * Settings-dialog button for a permission the user denied for good: opens this app's settings page
 * so it can be granted there. Used by the gallery and the photo detail screen.
 */
public class PermissionDeniedListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public PermissionDeniedListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The package name comes from the activity, so the details page that opens is this app's
        // own.
        BitmapSaver.openAppSettings(activity, activity.getPackageName());
    }
}
