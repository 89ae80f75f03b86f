/*
 * Relays interstitial ad callbacks to manager.interstitialListener when one is set, and logs each
 * one. Unlike the banner listener, it does not record manager.lastEvent. After a close it starts
 * loading the next interstitial on manager.interstitialAd, so a later show can find an ad ready.
 */
package ads.admob;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import common.util.Logger;

public class InterstitialAdListener extends AdListener {

    public final AdMobAdManager manager;

    public InterstitialAdListener(AdMobAdManager objectManager) {
        super();
        this.manager = objectManager;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        // A failed load is only reported here; nothing retries it, unlike the reload that follows
        // a close.
        super.onAdFailedToLoad(adError);

        if (manager.interstitialListener != null)
            manager.interstitialListener.onAdFailedToLoad();
        Logger.info("AdMobAd", "iniInterstitialAd onAdFailedToLoad");
    }

    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();
        if (manager.interstitialListener != null)
            manager.interstitialListener.onAdLeftApplication();
        Logger.info("AdMobAd", "iniInterstitialAd onAdLeftApplication");
    }

    @Override
    public void onAdOpened() {

        super.onAdOpened();
        if (manager.interstitialListener != null)
            manager.interstitialListener.onAdOpened();
        Logger.info("AdMobAd", "iniInterstitialAd onAdOpened");
    }

    @Override
    public void onAdLoaded() {

        super.onAdLoaded();
        if (manager.interstitialListener != null)
            manager.interstitialListener.onAdLoaded();
        Logger.info("AdMobAd", "iniInterstitialAd onAdLoaded");
    }

    @Override
    public void onAdClosed() {

        // The listener hears onAdClosed before the reload starts, so it can act on the dismissal
        // without waiting for the next ad.
        super.onAdClosed();
        Logger.info("AdMobAd", "iniInterstitialAd onAdClosed Reload");
        if (manager.interstitialListener != null)
            manager.interstitialListener.onAdClosed();

        // The null check lets the close callback finish even when the manager holds no
        // interstitial.
        if (manager.interstitialAd != null) {

            AdRequest adRequest = new AdRequest.Builder().build();
            manager.interstitialAd.loadAd(adRequest);
        }
    }
}
