/*
 * Shows an interstitial through AdHelper and AdManager and reports the outcome to an AdCallback.
 * The static adShown flag records whether an ad was displayed; setAdShown updates it and notifies
 * the single registered AdStateListener. OnDisplayed sets the flag and logs an event with the
 * activity's class name, and OnCloseAds passes the flag to the callback before clearing it. If the
 * Facebook interstitial is loaded, a loading dialog appears first and AdDialogTask shows the ad
 * 800 ms later.
 */
package app.ads;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import ads.manager.full.AdHelper;
import app.ads2.AdManager;

import app.tracking.Tracker;
import app.tracking.TrackingEvent;

import common.dialog.AdLoadingDialog;
import adkit.listener.AdView2;
import adkit.listener.AdsListener;
import common.util.BitmapResizer;

public class InterstitialAds {
    public static boolean adShown = false;
    public static AdStateListener adStateListener;
    public static void showInterstitial(Activity activity, AdCallback callback) {
        AdHelper adHelper = AdHelper.getInstance();
        // When AdHelper has an ad loaded but not yet displayed, nothing is shown here and the
        // callback hears false at once.
        if (adHelper.isLoaded &&
                !adHelper.isDisplayed) {
            setAdShown(false);

            if (callback != null) callback.onAdFinished(adShown);
            return;
        }


        boolean isAvailable = AdHelper.getInstance().isAvailable();
        // Cleared before the attempt, so the state listener hears false even when no ad is
        // available.
        setAdShown(false);

        if (isAvailable) {
            AdsListener listener = new AdsListener() {
                @Override
                public void OnLoaded(AdView2 loadedAd) {

                }

                @Override
                public void OnLoadFail() {

                }

                @Override
                public void OnCloseAds() {
                    // The callback gets the flag before it is cleared, so it sees true when
                    // OnDisplayed ran.
                    if (callback != null) {
                        callback.onAdFinished(adShown);
                    }
                    setAdShown(false);
                }

                @Override
                public void OnDisplayed() {
                    setAdShown(true);

                    Class<?> clazz = activity.getClass();
                    String name = clazz.getSimpleName();
                    android.os.Bundle bundle = new android.os.Bundle();
                    bundle.putString("cls_name_log", name);
                    Tracker.getInstance(activity).logEvent(TrackingEvent.INTERSTITIAL_ADS, bundle);

                }
            };
            if (AdManager.getInstance().facebookInterstitialLoaded) {
                AlertDialog dialog = AdLoadingDialog.show(activity);
                BitmapResizer.getInstance().postDelayed(
                        new AdDialogTask(activity, dialog, listener), 800);
            } else {
                AdManager.getInstance().showInterstitial(listener);
            }
        } else {
            if (callback != null) callback.onAdFinished(false);
        }
    }
    public static void setAdShown(boolean adShown) {
        InterstitialAds.adShown = adShown;
        AdStateListener listener = InterstitialAds.adStateListener;
        if (listener != null) listener.onAdStateChanged(adShown);
    }
}
