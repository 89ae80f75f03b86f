/*
 * Click handler that captures the arguments of a failed download when the error dialog is built. A
 * retry therefore reuses them unchanged instead of reading whatever the activity holds later.
 */
package com.galvofen.libpackfonts;

import android.content.DialogInterface;

/** Yes on the download-error dialog: downloads the same pack again. */
public class RetryDownloadListener implements DialogInterface.OnClickListener {
    public final FontsManagerActivity activity;
    public final String downloadPath;
    public final String downloadUrl;
    public final String md5Code;

    public RetryDownloadListener(FontsManagerActivity activity, String downloadPath, String downloadUrl, String md5Code) {
        this.activity = activity;
        this.downloadPath = downloadPath;
        this.downloadUrl = downloadUrl;
        this.md5Code = md5Code;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The static helper takes the activity explicitly because this listener is a separate
        // class, not an inner one.
        FontsManagerActivity.retryDownload(activity, downloadPath, downloadUrl, md5Code);
    }
}
