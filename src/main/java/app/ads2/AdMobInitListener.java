/*
 * Receives interstitial results when AdMob is the only network tried or the last one in a chain. A
 * success marks AdMob loaded and Facebook not loaded; a failure clears both flags, so
 * showInterstitial will report a close. Open and close events go to the manager's current
 * listener.
 */
package app.ads2;

import ads.admob.AdMobAdManager;

import common.util.Logger;

public class AdMobInitListener implements AdMobAdManager.InterstitialListener {
    public final AdManager manager;

    public AdMobInitListener(AdManager adManager) {
        this.manager = adManager;
    }
    @Override
    public void onAdLoaded() {
        manager.adMobInterstitialLoaded = true;
        manager.facebookInterstitialLoaded = false;
        Logger.logDebug("AdManager", "Load initInterstitialAd AdMob done");
    }

    @Override
    public void onAdFailedToLoad() {
        manager.adMobInterstitialLoaded = false;
        manager.facebookInterstitialLoaded = false;
        Logger.logDebug("AdManager", "Load initInterstitialAd AdMob Error");
    }

    @Override
    public void onAdLeftApplication() {

    }

    @Override
    public void onAdClosed() {
        // The listener is read when the event fires, so the caller of the latest showInterstitial
        // receives the close.
        if(manager.listener != null)
            manager.listener.OnCloseAds();
        Logger.logDebug("AdManager", "Close initInterstitialAd AdMob");
    }

    @Override
    public void onAdOpened() {
        if(manager.listener != null)
            manager.listener.OnDisplayed();
    }
}
