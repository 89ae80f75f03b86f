/*
 * Serves as the first step of the AdMob-then-Facebook interstitial chain. A success marks AdMob as
 * the loaded network. A failure leaves the flags alone and calls loadInterstitialFacebook, whose
 * FacebookInitListener records the final outcome. Open and close events go to the manager's
 * current listener.
 */
package app.ads2;

import android.app.Activity;

import ads.admob.AdMobAdManager;

import common.util.Logger;

public class AdMobInterstitialFallbackListener implements AdMobAdManager.InterstitialListener {
    public final Activity activity;
    public final AdManager manager;

    public AdMobInterstitialFallbackListener(AdManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        Logger.logDebug("AdManager", "Start load initInterstitialAd ADMOB > LOADED");
        manager.facebookInterstitialLoaded = false;
        manager.adMobInterstitialLoaded = true;
    }

    @Override
    public void onAdFailedToLoad() {
        Logger.logDebug("AdManager", "Start load initInterstitialAd ADMOB > Failed > Load FACEBOOK");
        // The flags are not touched here: if Facebook also fails, FacebookInitListener clears
        // both.
        AdManager.loadInterstitialFacebook(manager, activity);
    }

    @Override
    public void onAdLeftApplication() {

    }

    @Override
    public void onAdClosed() {
        if(manager.listener != null)
            manager.listener.OnCloseAds();
    }

    @Override
    public void onAdOpened() {
        if(manager.listener != null)
            manager.listener.OnDisplayed();
    }
}
