/*
 * Receives interstitial results when Facebook is the only network tried or the last one in a
 * chain. A success marks Facebook loaded and AdMob not loaded; an error clears both flags, so
 * showInterstitial will report a close. Display and close events go to the manager's current
 * listener.
 */
package app.ads2;

import common.util.Logger;

import ads.facebook.FacebookAdManager;

public class FacebookInitListener implements FacebookAdManager.AdListener {
    public final AdManager manager;

    public FacebookInitListener(AdManager manager) {
        this.manager = manager;

    }
    @Override
    public void onAdLoaded() {
        manager.facebookInterstitialLoaded = true;
        manager.adMobInterstitialLoaded = false;
        Logger.logDebug("AdManager", "Load initInterstitialAd Facebook done");
    }

    @Override
    public void onLoadError() {
        manager.facebookInterstitialLoaded = false;
        manager.adMobInterstitialLoaded = false;
        Logger.logDebug("AdManager", "Load initInterstitialAd Facebook Error");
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
