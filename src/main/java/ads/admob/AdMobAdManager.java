/*
 * Loads AdMob interstitials and banners through one shared instance from getInstance.
 * loadInterstitial keeps a single InterstitialAd in interstitialAd and reports readiness to
 * interstitialListener in one of three ways: at once, through a 5 s timeout check, or through the
 * ad's InterstitialAdListener. loadBanner creates a fresh AdView per call and maps AdSize2 to an
 * AdMob size. It moves the view into the container only once the view loads, then reports to the
 * caller's AdsListener. bannerViews keeps each banner under its key after the call returns, and
 * enabled gates only the interstitial path.
 */
package ads.admob;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;

import adkit.AdSize2;
import adkit.listener.AdView2;
import adkit.listener.AdsListener;

import app.shared.common.utils.view.helpers.BitmapSaver;

import common.util.BitmapResizer;
import common.util.Logger;

import libs.callback.UiTask;

import java.util.HashMap;

/**
 * Lazily created single instance that holds the interstitial state and the banners created by
 * loadBanner.
 */
public class AdMobAdManager {

    /**
     * Created by the first getInstance call and reused afterwards, so all callers share the
     * interstitial state and bannerViews.
     */
    public static AdMobAdManager instance;
    public BannerListener bannerListener;
    public InterstitialListener interstitialListener;
    /**
     * Checked only by loadInterstitial; loadBanner requests banners whether or not this is false.
     */
    public boolean enabled = true;
    public AdView bannerView;
    public AdEvent lastEvent;
    /**
     * Kept across calls: loadInterstitial reuses it while it is loaded or still loading, and
     * replaces it otherwise.
     */
    public InterstitialAd interstitialAd;
    /**
     * Maps keyManager to the AdView that loadBanner made for it. The entry is added when the
     * request starts, before its outcome is known.
     */
    public HashMap<String, AdView> bannerViews = new HashMap<>();
    /**
     * True while a 5 s check is pending. Only the branch of that check that finds the ad loaded
     * sets it back to false.
     */
    public boolean interstitialLoading = false;

    public AdMobAdManager() {
        bannerViews = new HashMap<>();
        interstitialLoading = false;
    }

    public static AdMobAdManager getInstance() {
        if (instance == null)
            instance = new AdMobAdManager();
        return instance;
    }

    /*** Loads an interstitial Ad unless one is already ready or still loading. */
    public void loadInterstitial(Activity activity, String adUnit) {

        // When disabled, nothing is requested and no listener is called.
        if (!enabled)
            return;

        // A non-null ad that is neither loaded nor loading, for example after a failed request,
        // falls through and is replaced below.
        if (interstitialAd != null) {

            // Ad is ready -> notify the listener
            if (interstitialAd.isLoaded()) {

                Logger.info("AdMobAd", "iniInterstitialAd Ready for Show");
                if (interstitialListener != null)
                    interstitialListener.onAdLoaded();
                return;
            }

            // Ad still loading -> check again in 5s
            else if (interstitialAd.isLoading()) {

                Logger.info("AdMobAd", "iniInterstitialAd still loading...");
                // The flag stops repeated calls during one load from scheduling more than one 5 s
                // check.
                if (!interstitialLoading) {

                    interstitialLoading = true;

                    // If the Ad is not ready after 5s, report a failure
                    BitmapResizer.getInstance().postDelayed(new UiTask() {

                        @Override
                        public void doWork() {

                            // Reads the field when the check fires, so it tests whichever ad is
                            // current then, not necessarily the one that was loading when the
                            // check was scheduled.
                            if (interstitialAd != null && interstitialAd.isLoaded()) {

                                // Ad is ready!
                                interstitialLoading = false;
                                Logger.info("AdMobAd", "initInterstitialAd ready for show (in TimeOut Progress)");
                                return;
                            }

                            // TimeOut
                            Logger.error("AdMobAd", "initInterstitialAd TIMEOUT > Return Failed...");
                            // A timeout only reports failure and does not stop the load, so
                            // onAdLoaded can still arrive later through InterstitialAdListener.
                            if (interstitialListener != null)
                                interstitialListener.onAdFailedToLoad();

                        }
                    }, 5000);
                }

                return;
            }
        }

        // No usable Ad: create and load a new one
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(adUnit);
        interstitialAd.setAdListener(new InterstitialAdListener(this));

        if (interstitialAd != null) {
            // The request carries no targeting or extras.
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
    }

    /**
     * Builds a banner of the requested size. It is put into container only after it has loaded. It
     * is stored in bannerViews when keyManager is non-empty.
     */
    public void loadBanner(Activity activity, String adUnit, final LinearLayout container, AdSize2 size, final AdsListener loadListener, final String keyManager){

        // Each call makes a new AdView, so calling again for the same container starts a second,
        // independent request.
        AdView adView = new AdView(activity);
        AdSize adSize;
        // A null size falls back to the 50dp banner, and any size not listed gets
        // MEDIUM_RECTANGLE.
        if (size == null || size == AdSize2.HEIGHT_50DP)
            adSize = AdSize.BANNER;
        else if (size == AdSize2.HEIGHT_100DP)
            adSize = AdSize.LARGE_BANNER;
        else if (size == AdSize2.HEIGHT_ADAPTIVE_BANNER) {
            DisplayMetrics displayMetrics = BitmapSaver.getDisplayMetrics();
            float widthPixels = displayMetrics.widthPixels, density = displayMetrics.density;
            // The adaptive size takes the width in dp: 1080 px at density 3.0 gives 360.
            float adWidth = widthPixels / density;
            // The cast truncates toward zero: 1080 px at density 2.75 is 392.7 dp and is passed as
            // 392.
            adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) adWidth);
        } else adSize = AdSize.MEDIUM_RECTANGLE;
        adView.setAdSize(adSize);
        adView.setAdUnitId(adUnit);

        adView.setAdListener(
                new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // Code to be executed when an ad request fails.
                        super.onAdFailedToLoad(adError);
                        Logger.info("loadBannerAdMob",
                                new StringBuilder("onAdFailedToLoad, keyManager = ")
                                        .append(keyManager).append("\terrorCode = ")
                                        .append(adError.getCode()).toString());
                        // On failure the container is left as it was, so an earlier banner in it
                        // stays visible. This view still stays in bannerViews, because it was
                        // stored when the request started.
                        if (loadListener != null)
                            loadListener.OnLoadFail();
                    }

                    @Override
                    public void onAdOpened() {
                        // Code to be executed when the ad is displayed.
                        super.onAdOpened();
                    }

                    @Override
                    public void onAdClosed() {
                        // Code to be executed when the user has dismissed any overlays caused by ad interactions.
                        super.onAdClosed();
                    }

                    @Override
                    public void onAdLeftApplication() {
                        // Code to be executed when the user has left the app.
                        super.onAdLeftApplication();
                    }

                    @Override
                    public void onAdLoaded() {
                        // Code to be executed when an ad finishes loading.
                        super.onAdLoaded();
                        Logger.info("loadBannerAdMob",
                                new StringBuilder("onAdLoaded, keyManager = ")
                                .append(keyManager).toString());
                        // The view is detached from any earlier parent first, because addView
                        // throws if the child already has a parent.
                        ViewGroup vgParent = (ViewGroup) adView.getParent();
                        if (vgParent != null)
                            vgParent.removeView(adView);

                        // Afterwards container holds only this banner.
                        container.removeAllViews();
                        container.addView(adView);
                        // The listener is told only after the view is attached, so OnLoaded code
                        // can rely on the banner being in the container.
                        if (loadListener != null)
                            loadListener.OnLoaded(AdView2.ADMOB);
                    }
                }
        );

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // A repeated keyManager replaces the earlier view under that key, and a null or empty key
        // stores nothing.
        if (keyManager != null && keyManager.length() > 0)
            bannerViews.put(keyManager, adView);

    }

    /*** Ad lifecycle event */
    public enum AdEvent {onAdClosed, onAdFailedToLoad, onAdLeftApplication, onAdLoaded, onAdOpened}

    /**
     * Call back for interstitial and banner Ad
     */
    public interface InterstitialListener {
        void onAdClosed();

        /**
         * Also raised by the 5 s check in loadInterstitial when the ad is still not loaded, which
         * can happen before the SDK itself reports a result.
         */
        void onAdFailedToLoad();

        void onAdLeftApplication();

        /**
         * Raised at once by loadInterstitial when the existing ad is already loaded, without a new
         * request.
         */
        void onAdLoaded();

        void onAdOpened();
    }


    /**
     * Fed by AdViewListener, while InterstitialListener is fed by InterstitialAdListener and by
     * the timeout in showInterstitial.
     */
    public interface BannerListener {
        void onAdClosed();

        void onAdFailedToLoad();

        void onAdLeftApplication();

        void onAdLoaded();

        void onAdOpened();
    }
}
