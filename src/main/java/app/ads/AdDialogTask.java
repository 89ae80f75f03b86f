/*
 * UI task that closes the ad loading dialog and then asks AdManager to show the interstitial with
 * the stored listener. InterstitialAds posts it 800 ms after showing that dialog, so the dialog is
 * on screen before the ad appears.
 */
package app.ads;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import app.ads2.AdManager;

import common.dialog.AdLoadingDialog;
import adkit.listener.AdsListener;

import libs.callback.UiTask;

public final class AdDialogTask implements UiTask {
    public final AlertDialog dialog;
    public final Activity activity;
    public final AdsListener callback;
    public AdDialogTask(Activity activity, AlertDialog dialog, AdsListener callback) {
        this.activity = activity;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void doWork() {
        AdLoadingDialog.dismiss(activity, dialog);
        AdManager.getInstance().showInterstitial(callback);
    }
}
