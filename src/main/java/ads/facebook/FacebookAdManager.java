/*
 * Loads Facebook interstitials and banners through one shared instance from getInstance.
 * loadInterstitial keeps the current ad in highInterstitial and forwards its SDK events to the
 * single listener, which FacebookShowTask also uses when it shows the ad. loadBanner maps AdSize2
 * to a Facebook size and makes a new AdView per call. It moves that view into the container only
 * once the view loads, and stores it in bannerViews by key. enabled gates only the interstitial
 * path.
 */
package ads.facebook;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import adkit.AdSize2;
import adkit.listener.AdView2;
import adkit.listener.AdsListener;

import common.util.Logger;

import java.util.HashMap;

/**
 * Facebook half of the ad managers: holds the interstitial and the banners created by
 * loadBanner, like AdMobAdManager does for AdMob.
 */
public class FacebookAdManager {

    public static FacebookAdManager instance;
    /**
     * Read only by loadInterstitial; banners load regardless.
     */
    public boolean enabled = true;
    public HashMap<String, AdView> bannerViews = new HashMap<>();
    /**
     * Receives every interstitial event, and FacebookShowTask also reports onClosed through it.
     * While it is null, the events go nowhere.
     */
    public AdListener listener;
    /**
     * Replaced on each loadInterstitial call unless the current ad is already loaded;
     * FacebookShowTask shows it.
     */
    public InterstitialAd highInterstitial;

    public static FacebookAdManager getInstance() {
        if (instance == null)
            instance = new FacebookAdManager();
        return instance;
    }

    /*** Loads an interstitial Ad unless one is already ready. */
    public void loadInterstitial(Activity activity, String placementId) {
        if (!enabled)
            return;

        // A loaded ad is reused and reported at once. Anything else, including an ad still
        // loading, is replaced by a new request below, so repeated calls during a load each start
        // a new request.
        if (highInterstitial != null && highInterstitial.isAdLoaded()) {
            Logger.info("FacebookAd", "initInterstitialAd Ready for Show");
            if (listener != null)
                listener.onAdLoaded();
            return;
        }

        highInterstitial = new InterstitialAd(activity, placementId);
        // Each SDK callback maps to one AdListener method: displayed to onDisplayed, dismissed to
        // onClosed, error to onLoadError, loaded to onAdLoaded and clicked to onAdClicked.
        // Impressions are dropped.
        highInterstitial.loadAd(highInterstitial.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                if (listener != null)
                    listener.onDisplayed();
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                if (listener != null)
                    listener.onClosed();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Logger.info("FacebookAd", "initInterstitialAd onError " + adError.getErrorMessage());
                if (listener != null)
                    listener.onLoadError();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (listener != null)
                    listener.onAdLoaded();
            }

            @Override
            public void onAdClicked(Ad ad) {
                if (listener != null)
                    listener.onAdClicked();
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        }).build());
    }

    /**
     * Builds a banner of the requested size. It is put into container only after it has loaded. It
     * is stored in bannerViews when keyManager is non-empty.
     */
    public void loadBanner(Activity activity, String placementId, final LinearLayout container, AdSize2 size, final AdsListener loadListener, final String keyManager) {
        AdSize adSize;
        // AdSize2 heights are approximated. Null, 50 dp and the adaptive size all get the 50-high
        // banner, 100 dp gets the 90-high one, and 300 dp gets the 250-high rectangle.
        if (size == null || size == AdSize2.HEIGHT_50DP || size == AdSize2.HEIGHT_ADAPTIVE_BANNER)
            adSize = AdSize.BANNER_HEIGHT_50;
        else if (size == AdSize2.HEIGHT_100DP)
            adSize = AdSize.BANNER_HEIGHT_90;
        else adSize = AdSize.RECTANGLE_HEIGHT_250;
        // Final so that the load callback can move this view into the container.
        final AdView adView = new AdView(activity, placementId, adSize);
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Logger.info("loadBannerFacebook", "onError, keyManager = " + keyManager + "\terrorCode = " + adError.getErrorCode());
                // On error the container keeps whatever it showed. The view stays in bannerViews,
                // since it was stored when the request started.
                if (loadListener != null)
                    loadListener.OnLoadFail();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Logger.info("loadBannerFacebook", "onAdLoaded, keyManager = " + keyManager);
                // Afterwards the container holds only this banner. Detaching first avoids addView
                // throwing for a view that still has a parent.
                ViewGroup vgParent = (ViewGroup) adView.getParent();
                if (vgParent != null)
                    vgParent.removeView(adView);
                container.removeAllViews();
                container.addView(adView);
                if (loadListener != null)
                    loadListener.OnLoaded(AdView2.FACEBOOK);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        }).build());

        if (keyManager != null && keyManager.length() > 0)
            bannerViews.put(keyManager, adView);
    }

    /**
     * Interstitial events, told to AdManager's listeners.
     */
    public interface AdListener {
        void onAdLoaded();

        void onLoadError();

        void onAdClicked();

        void onDisplayed();

        void onClosed();
    }
}
