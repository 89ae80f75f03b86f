/*
 * Serves as the first step of the Facebook-then-AdMob interstitial chain. A success marks Facebook
 * as the only loaded network. An error calls loadInterstitialAdMob, whose AdMobInitListener sets
 * the final flags and ends the chain. Display and close events go to the manager's current
 * listener.
 */
package app.ads2;

import android.app.Activity;

import common.util.Logger;

import ads.facebook.FacebookAdManager;

public class FacebookInterstitialListener implements FacebookAdManager.AdListener {
    public final AdManager manager;
    public final Activity activity;

    public FacebookInterstitialListener(AdManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        manager.facebookInterstitialLoaded = true;
        manager.adMobInterstitialLoaded = false;
        Logger.logDebug("AdManager", "Load initInterstitialAd Facebook done");
    }

    @Override
    public void onLoadError() {
        Logger.logDebug("AdManager", "Load initInterstitialAd Facebook Error");
        // The flags are left unchanged here: if AdMob also fails, AdMobInitListener clears both.
        AdManager.loadInterstitialAdMob(manager, activity);
    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onDisplayed() {
        if(manager.listener != null)
            manager.listener.OnDisplayed();
    }

    @Override
    public void onClosed() {
        if(manager.listener != null)
            manager.listener.OnCloseAds();
        Logger.logDebug("AdManager", "Close initInterstitialAd Facebook");
    }
}
