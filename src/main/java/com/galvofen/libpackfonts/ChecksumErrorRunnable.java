/*
 * Reads the activity's downloadPath, downloadUrl and md5Code fields only when run, so the retry
 * offered is for whatever download the activity last recorded.
 */
package com.galvofen.libpackfonts;

/** The downloaded zip's MD5 does not match the pack's: shows the download error with retry. */
public class ChecksumErrorRunnable implements Runnable {
    public final FontsManagerActivity activity;

    public ChecksumErrorRunnable(FontsManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        FontsManagerActivity.showDownloadError(activity, activity.downloadPath, activity.downloadUrl, activity.md5Code);
    }
}
