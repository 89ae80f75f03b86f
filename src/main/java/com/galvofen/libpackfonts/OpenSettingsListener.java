/*
 * Dialog click handler that opens the system settings page of this app. The activity serves both
 * as the context for the launch and as the source of the package name.
 */
package com.galvofen.libpackfonts;

import android.content.DialogInterface;

import app.shared.common.utils.view.helpers.BitmapSaver;

/** Permission denied for good: opens the app's settings page. */
public class OpenSettingsListener implements DialogInterface.OnClickListener {
    public final FontsManagerActivity activity;

    public OpenSettingsListener(FontsManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The package name decides which app's settings page opens, so here it is always this
        // app's own page.
        BitmapSaver.openAppSettings(activity, activity.getPackageName());
    }
}
