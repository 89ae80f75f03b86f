/*
 * Runnable for the unzip-failure path. It only shows a message and leaves the pack list and the
 * selected pack as they were.
 */
package com.galvofen.libpackfonts;

import com.draromex.photoeditor.photocollage.R;

import app.shared.common.utils.data.prefs.AppUtils;

/** The pack could not be unzipped: tells the user the download failed. */
public class UnzipErrorRunnable implements Runnable {
    public final FontsManagerActivity activity;

    public UnzipErrorRunnable(FontsManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A toast needs no view of the activity, so only the message resource is given.
        AppUtils.showToast(R.string.message_download_error);
    }
}
