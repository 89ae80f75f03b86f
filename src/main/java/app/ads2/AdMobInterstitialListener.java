/*
 * Records AdMob interstitial results without any fallback. Unlike AdMobInitListener, it changes
 * only the AdMob flag, so a Facebook flag set earlier stays as it was. Open and close events are
 * forwarded to the manager's current listener.
 */
package app.ads2;

import ads.admob.AdMobAdManager;

import common.util.Logger;

public class AdMobInterstitialListener implements AdMobAdManager.InterstitialListener {
    public final AdManager manager;

    public AdMobInterstitialListener(AdManager adManager) {
        this.manager = adManager;
    }
    @Override
    public void onAdLoaded() {
        Logger.logDebug("AdManager", "Start load initInterstitialAd ADMOB > LOADED");
        manager.adMobInterstitialLoaded = true;
    }

    @Override
    public void onAdFailedToLoad() {
        manager.adMobInterstitialLoaded = false;
        Logger.logDebug("AdManager", "Start load initInterstitialAd ADMOB > Failed > Load: NOTHING");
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
