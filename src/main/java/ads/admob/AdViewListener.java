/*
 * Relays banner ad callbacks to an AdMobAdManager. Each callback runs the superclass method and
 * logs. It then stores the matching AdEvent in manager.lastEvent and calls the same method on
 * manager.bannerListener when one is set. On close it also asks manager.bannerView for a fresh ad,
 * so the banner reloads after every dismissal.
 */
package ads.admob;

import ads.admob.AdMobAdManager.AdEvent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import common.util.Logger;

public class AdViewListener extends AdListener {

    public final AdMobAdManager manager;

    public AdViewListener(AdMobAdManager objectManager) {
        super();
        this.manager = objectManager;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        super.onAdFailedToLoad(adError);
        Logger.info("AdMobAd", "iniAdView300x250 onAdFailedToLoad");
        // lastEvent is written before the listener is called, so a listener that reads the manager
        // already sees this event.
        this.manager.lastEvent = AdEvent.onAdFailedToLoad;
        if (this.manager.bannerListener != null) {
            this.manager.bannerListener.onAdFailedToLoad();
        }
    }

    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();
        Logger.info("AdMobAd", "iniAdView300x250 onAdLeftApplication");
        this.manager.lastEvent = AdEvent.onAdLeftApplication;
        if (this.manager.bannerListener != null) {
            this.manager.bannerListener.onAdLeftApplication();
        }
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        Logger.info("AdMobAd", "iniAdView300x250 onAdOpened");
        this.manager.lastEvent = AdEvent.onAdOpened;
        if (this.manager.bannerListener != null) {
            this.manager.bannerListener.onAdOpened();
        }
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        Logger.info("AdMobAd", "iniAdView300x250 onAdLoaded");
        this.manager.lastEvent = AdEvent.onAdLoaded;
        if (this.manager.bannerListener != null) {
            this.manager.bannerListener.onAdLoaded();
        }
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        Logger.info("AdMobAd", "iniAdView300x250 onAdClosed");
        this.manager.lastEvent = AdEvent.onAdClosed;
        if (this.manager.bannerListener != null) {
            this.manager.bannerListener.onAdClosed();
        }
        // manager.bannerView must be non-null by the time the ad closes. The new request uses
        // default builder settings.
        AdRequest adRequest = new AdRequest.Builder().build();
        this.manager.bannerView.loadAd(adRequest);
    }
}
