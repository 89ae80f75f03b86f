/*
 * Dialog click handler that repeats a runtime permission request with the same permission name and
 * request code. The activity's result handling can then match the answer as it would the first
 * request.
 */
package com.galvofen.libpackfonts;

import android.content.DialogInterface;

import app.shared.common.utils.view.helpers.BitmapSaver;

/** Permission denied once: asks for it again. */
public class RetryPermissionListener implements DialogInterface.OnClickListener {
    public final FontsManagerActivity activity;
    public final String permission;
    public final int requestCode;

    public RetryPermissionListener(FontsManagerActivity activity, String permission, int requestCode) {
        this.activity = activity;
        this.permission = permission;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The answer does not come back to this click; it arrives later through the activity's
        // permission result.
        BitmapSaver.requestPermission(activity, permission, requestCode);
    }
}
