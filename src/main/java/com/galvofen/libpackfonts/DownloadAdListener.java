/*
 * Keeps the download's path, URL and MD5 from construction, so that onRewarded can start exactly
 * that download later. Every callback except onAdLoaded hides the loading indicator held by
 * BitmapResizer.getInstance(), so it goes away however the ad ends.
 */
package com.galvofen.libpackfonts;

import android.widget.Toast;

import com.draromex.photoeditor.photocollage.R;

import app.ads2.RewardListener;
import app.shared.common.utils.data.prefs.AppUtils;
import common.util.BitmapResizer;

/**
 * Rewarded-ad step before a font-pack download: the download starts only once the user is rewarded;
 * when no ad could be shown the user is told the video system is busy, and closing the ad without
 * the reward starts nothing.
 */
public class DownloadAdListener extends RewardListener {
    public final FontsManagerActivity activity;
    public final String downloadPath;
    public final String downloadUrl;
    public final String md5Code;

    public DownloadAdListener(FontsManagerActivity activity, String downloadPath, String downloadUrl, String md5Code) {
        this.activity = activity;
        this.downloadPath = downloadPath;
        this.downloadUrl = downloadUrl;
        this.md5Code = md5Code;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdShowed() {
        BitmapResizer.getInstance().hideLoading();
    }

    @Override
    public void onAdClosed() {
        BitmapResizer.getInstance().hideLoading();
    }

    @Override
    public void onRewarded() {
        BitmapResizer.getInstance().hideLoading();
        // Uses the values captured at construction, not the activity's current download fields.
        FontsManagerActivity.startDownload(activity, downloadPath, downloadUrl, md5Code);
    }

    @Override
    public void onFailed() {
        BitmapResizer.getInstance().hideLoading();
        AppUtils.showToastMessage(activity.getString(R.string.text_video_system_busy), Toast.LENGTH_LONG);
    }
}
