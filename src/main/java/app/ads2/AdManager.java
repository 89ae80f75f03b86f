/*
 * Coordinates loading and showing of AdMob and Facebook ads for interstitials, banners and native
 * ads through one shared instance. Each load entry point checks its switches and the network, then
 * hands a LoadCallback to callLoadAd. callLoadAd reads the remote advertisement settings and picks
 * one of four orders: AdMob only, Facebook only, or one network with the other as fallback.
 * Interstitial listeners write adMobInterstitialLoaded and facebookInterstitialLoaded, which
 * showInterstitial later reads to choose a network. Those listeners also forward open and close
 * events to the listener that showInterstitial stored. config must be set before any load, since
 * callLoadAd does nothing while it is null.
 */
package app.ads2;

import android.app.Activity;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.galvofen.networklibs.core.model.Advertisement;

import ads.admob.AdMobAdManager;
import ads.admob.InterstitialTimeoutTask;
import ads.admob.NativeAdProvider;

import adkit.AdSize2;
import adkit.AdSize2;
import adkit.listener.AdsListener;
import adkit.util.BitmapResizeCallback;
import common.util.BitmapResizer;
import common.util.Logger;

import ads.facebook.BannerAdProvider;
import ads.facebook.BannerEventListener;
import ads.facebook.FacebookAdManager;
import ads.facebook.FacebookShowTask;

import app.shared.common.utils.view.helpers.BitmapSaver;

import java.util.HashMap;

public class AdManager {

    /**
     * The four load strategies that callLoadAd chooses among; the Then variants try the first
     * network and move to the second only when the first reports a failure.
     */
    public interface LoadCallback {
        void loadAdMob();

        void loadFacebook();

        void loadAdMobThenFacebook();

        void loadFacebookThenAdMob();
    }

    /**
     * Holds the ad unit ids for both networks; while it is null, callLoadAd returns without
     * loading anything and without calling any listener.
     */
    public AdKeys config;

    /**
     * Set by the latest showInterstitial; the interstitial listener classes forward OnDisplayed
     * and OnCloseAds to whatever is stored here when the event arrives.
     */
    public AdsListener listener;

    public static AdManager instance;

    /**
     * Master switch checked by every entry point and again inside the static interstitial loaders,
     * so turning it off also stops a fallback load that has not started yet.
     */
    public boolean enabled = true;
    public boolean interstitialEnabled = true;
    public boolean bannerEnabled = true;
    public boolean nativeEnabled = true;
    public boolean adMobEnabled = true;
    /**
     * Read by BannerAdLoader: when true and the size is HEIGHT_100DP, its Facebook fallback uses
     * advancedBannerId instead of advancedId.
     */
    public boolean facebookFirst = false;

    public boolean showFull = true;

    public RelativeLayout bannerLayout;
    public RelativeLayout bannerLayoutBackup;
    public RelativeLayout bannerLayoutTemp;
    public UnifiedNativeAdView nativeAdView;
    public UnifiedNativeAdView nativeAdViewBackup;
    public UnifiedNativeAdView nativeAdViewTemp;

    /**
     * Remote settings that decide the network order in callLoadAd; null means Facebook first with
     * AdMob as fallback.
     */
    public Advertisement advertisement = null;

    /**
     * Set only by the interstitial listeners; showInterstitial checks the AdMob flag first, so
     * AdMob is shown if both are true.
     */
    public boolean adMobInterstitialLoaded = false;
    public boolean facebookInterstitialLoaded = false;

    public AdManager() {
        interstitialEnabled = true;
        bannerEnabled = true;
        nativeEnabled = true;
        adMobEnabled = true;
        showFull = true;
        adMobInterstitialLoaded = false;
        facebookInterstitialLoaded = false;
        listener = null;
        advertisement = null;

        // Each construction replaces the listener on the shared BannerAdProvider with an empty
        // one.
        BannerAdProvider.getInstance().listener = new BannerEventListener() {
        };
    }

    /**
     * Lazily creates the shared instance on the first call and returns that same instance
     * afterwards.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
            Logger.logDebug("AdManager", "Create new AdManager");
        }
        return instance;
    }

    /**
     * Releases every ad stored under key in four maps: AdMob native ads, Facebook native ads,
     * AdMob banner views and Facebook banner views. Each lookup is independent, so a key found in
     * only some maps is cleaned where present and skipped elsewhere.
     */
    public void destroyAd(String key) {
        // Native
        NativeAdProvider nativeAdProvider = NativeAdProvider.getInstance();
        UnifiedNativeAd unifiedNativeAd = nativeAdProvider.unifiedNativeAds.get(key);
        if(unifiedNativeAd != null) {
            Logger.logInfo("AdMobAdvanced", "destroy UnifiedNativeAd keyManager = " + key + " \t unifiedNativeAdViewHashMap.size = " + nativeAdProvider.unifiedNativeAds.size());
            // The entry is removed before destroy, so later lookups for this key miss even if
            // destroy throws.
            nativeAdProvider.unifiedNativeAds.remove(key);
            unifiedNativeAd.destroy();
        }

        BannerAdProvider bannerAdProvider = BannerAdProvider.getInstance();
        NativeAd ad = bannerAdProvider.nativeAds.get(key);
        if(ad != null) {
            bannerAdProvider.nativeAds.remove(key);
            ad.unregisterView();
            ad.destroy();
            Logger.logWarning("FacebookAdvanced", "destroy keyManager = " + key + " \t nativeAdHashMap.size = " + bannerAdProvider.nativeAds.size());
        }

        // AdMob banner
        AdMobAdManager adMobAdManager = AdMobAdManager.getInstance();
        AdView bannerView = adMobAdManager.bannerViews.get(key);
        if(bannerView != null) {
            bannerView.destroy();
            adMobAdManager.bannerViews.remove(key);
        }

        // Facebook banner
        FacebookAdManager fbAdManager = FacebookAdManager.getInstance();
        // Facebook banners are checked only while the Facebook manager is enabled; otherwise a
        // view stored under key stays in the map.
        if(fbAdManager.enabled) {
            HashMap<String, com.facebook.ads.AdView> adViews = fbAdManager.bannerViews;
            if(adViews != null) {
                com.facebook.ads.AdView bannerView2 = adViews.get(key);
                if(bannerView2 != null) {
                    // A NullPointerException from teardown is printed and swallowed, so the map
                    // entry is still removed below.
                    try {
                        bannerView2.removeAllViews();
                        bannerView2.destroy();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                    Logger.logInfo("AdManager", "Facebook : Destroy adView");
                    adViews.remove(key);
                }
            }
        }
    }

    // Load Inter
    public void loadInterstitial(final Activity activity) {
        Logger.logDebug("AdManager", "Start load initInterstitialAd");
        if (!enabled) {
            return;
        }

        // Interstitial loading also needs bannerEnabled and a network connection; without them
        // nothing loads and the loaded flags keep their earlier values.
        if (bannerEnabled && BitmapResizer.getInstance().isNetworkAvailable(activity)) {
            callLoadAd(new LoadCallback() {

                @Override
                public void loadAdMob() {
                    // The single-network strategies use the Init listeners, which record the
                    // result and never try the other network.
                    AdManager.loadInterstitialAdMob(AdManager.this, activity);
                }

                @Override
                public void loadFacebook() {
                    AdManager.loadInterstitialFacebook(AdManager.this, activity);
                }

                @Override
                public void loadAdMobThenFacebook() {
                    Logger.logDebug("AdManager", "Start load initInterstitialAd ADMOB");
                    if (enabled) {
                        AdMobAdManager admobInterstitial = AdMobAdManager.getInstance();
                        // On failure this listener calls loadInterstitialFacebook, which installs
                        // FacebookInitListener, so the chain stops after the second network.
                        admobInterstitial.interstitialListener = new AdMobInterstitialFallbackListener(AdManager.this, activity);
                        admobInterstitial.loadInterstitial(activity, config.admobKeys.fullId);
                    }
                }

                @Override
                public void loadFacebookThenAdMob() {
                    if (enabled) {
                        Logger.logDebug("AdManager", "Start load initInterstitialAd Facebook if fail then load initInterstitialAd AdMob");
                        FacebookAdManager fbAdManager = FacebookAdManager.getInstance();
                        // Mirrors the branch above: a Facebook error leads to
                        // loadInterstitialAdMob, whose AdMobInitListener ends the chain.
                        fbAdManager.listener = (new FacebookInterstitialListener(AdManager.this, activity));
                        fbAdManager.loadInterstitial(activity, config.facebookKeys.fullId);
                    }
                }

            });

        } else {
            Logger.logDebug("AdManager", "isShowFull = false or network not connect : Stop load initInterstitialAd");
        }
    }

    /**
     * Loads through FacebookInitListener, which sets the flags and never falls back; it also
     * serves as the second step of the AdMob-first chain.
     */
    public static void loadInterstitialFacebook(AdManager adManager, Activity activity) {
        Logger.logDebug("AdManager", "Start load initInterstitialAd Facebook");
        if (adManager.enabled) {
            FacebookAdManager fbAdManager = FacebookAdManager.getInstance();
            fbAdManager.listener = (new FacebookInitListener(adManager));
            fbAdManager.loadInterstitial(activity, adManager.config.facebookKeys.fullId);
        }
    }

    /**
     * Loads through AdMobInitListener, which sets the flags and never falls back; it also serves
     * as the second step of the Facebook-first chain.
     */
    public static void loadInterstitialAdMob(AdManager adManager, Activity activity) {
        Logger.logDebug("AdManager", "Start load initInterstitialAd AdMob");
        if (adManager.enabled) {
            AdMobAdManager admobInterstitial = AdMobAdManager.getInstance();
            admobInterstitial.interstitialListener = new AdMobInitListener(adManager);
            admobInterstitial.loadInterstitial(activity, adManager.config.admobKeys.fullId);
        }
    }



    // Show Full
    public void showInterstitial(final AdsListener listener) {
        // The listener is stored before any check, so close and display events from the
        // interstitial listeners reach this caller.
        this.listener = listener;
        // When ads are off, the caller gets OnCloseAds at once, so its flow continues as if an ad
        // had been closed.
        if (!enabled || !bannerEnabled) {
            if(listener != null)
                listener.OnCloseAds();
            return;
        }

        Logger.logDebug("AdManager", "Show InterstitialAd: \t  Call Show Full showInterstitialAdMob = " + adMobInterstitialLoaded + " showInterstitialFacebook = " + facebookInterstitialLoaded);

        if (adMobInterstitialLoaded) {
            Logger.logDebug("AdManager", "Show InterstitialAd: \t  Show Full AdMob");
            AdMobAdManager adManager = AdMobAdManager.getInstance();

            // With the AdMob manager disabled, its current interstitial listener gets onAdClosed;
            // for the listener classes here, that forwards OnCloseAds to the stored listener.
            if(!adManager.enabled) {
                if(adManager.interstitialListener != null)
                    adManager.interstitialListener.onAdClosed();
                return;
            }

            BitmapResizer bitmapResizer = BitmapResizer.getInstance();
            InterstitialTimeoutTask timeoutTask = new InterstitialTimeoutTask(adManager);
            // The show does not run inline. A message is sent to a Handler on the calling thread's
            // looper, and that Handler's callback wraps the resizer and the timeout task.
            new Handler(new BitmapResizeCallback(bitmapResizer, timeoutTask)).sendEmptyMessage(0);

        } else if (facebookInterstitialLoaded) {
            Logger.logDebug("AdManager", "Show InterstitialAd: \t  Show Full Facebook");

            FacebookAdManager fbAdManager = FacebookAdManager.getInstance();

            BitmapResizer bitmapResizer = BitmapResizer.getInstance();
            FacebookShowTask timeoutTask = new FacebookShowTask(fbAdManager);
            new Handler(new BitmapResizeCallback(bitmapResizer, timeoutTask)).sendEmptyMessage(0);

        } else {
            if (listener != null)
                listener.OnCloseAds();
        }
    }

    /**
     * Calls at most one method of callback. When both networks are on and isTypeAdFirst is set,
     * AdMob goes first only if the local country is in the comma-separated Facebook target list;
     * otherwise Facebook goes first. When neither isAdMob nor isFacebook is true, no method is
     * called.
     */
    private void callLoadAd(LoadCallback callback) {
        if (config == null)
            return;
        if (!enabled)
            return;

        if (advertisement != null) {
            if (advertisement.isAdMob() && advertisement.isFacebook()) {
                if (advertisement.isTypeAdFirst()) {
                    Logger.logDebug("AdManager", "CallLoadAd: \t  isTypeAdFirst = true");
                    String countryCode = advertisement.getLocal();
                    String listFacebookTargetCoutry = advertisement.getListCountryFacebookTarget();

                    String[] countryTarget = null;
                    if (!BitmapSaver.isEmpty(listFacebookTargetCoutry)) {
                        // Entries are compared exactly, without trimming: for local "VN", the list
                        // "US,VN" matches and puts AdMob first, while "US, VN" gives " VN" and
                        // does not match.
                        countryTarget = listFacebookTargetCoutry.split(",");
                    }

                    boolean isContainTargetFacebookCountry = false;
                    if (!BitmapSaver.isEmpty(countryCode) && countryTarget != null && countryTarget.length > 0) {
                        for (String country : countryTarget) {
                            if (country.equals(countryCode)) {
                                isContainTargetFacebookCountry = true;
                                break;
                            }
                        }
                    }

                    if (isContainTargetFacebookCountry) {
                        Logger.logDebug("AdManager", "CallLoadAd: \t  Load AdMob if fail load Facebook. isContainTargetFacebookCountry = true");
                        callback.loadAdMobThenFacebook();
                    } else {
                        Logger.logDebug("AdManager", "CallLoadAd: \t  Load Facebook if fail load AdMob");
                        callback.loadFacebookThenAdMob();
                    }

                } else {
                    Logger.logDebug("AdManager", "CallLoadAd: \t  isTypeAdFirst = false, Load AdMob if fail load Facebook");
                    callback.loadAdMobThenFacebook();
                }
            } else if (advertisement.isFacebook()) {
                Logger.logDebug("AdManager", "CallLoadAd: \t  Load only Facebook");
                callback.loadFacebook();
            } else if (advertisement.isAdMob()) {
                Logger.logDebug("AdManager", "CallLoadAd: \t  Load only AdMob");
                callback.loadAdMob();
            }
        } else {
            Logger.logDebug("AdManager", "CallLoadAd: \t advertisement = null, First load Facebook, fail load AdMob");
            callback.loadFacebookThenAdMob();
        }
    }

    public void createNativeAd(final Activity activity, final LinearLayout bannerContainer, UnifiedNativeAdView nativeAd, RelativeLayout bannerLayout, AdSize2 adSize, final AdsListener listener, String key) {
        // Native ads are gated by adMobEnabled; when that is off, ads are disabled or there is no
        // network, the caller gets OnCloseAds instead of a load result.
        if (!enabled || !adMobEnabled || !BitmapResizer.getInstance().isNetworkAvailable(activity)) {
            if(listener != null)
                listener.OnCloseAds();
            return;
        }

        callLoadAd(new NativeAdLoader2(this, activity, bannerContainer, bannerLayout, adSize, listener, key, nativeAd));

    }

    public void createBanner(Activity activity, LinearLayout container, AdSize2 adSize, AdsListener listener, String key) {
        Logger.logDebug("AdManager", "Start create banner");
        // Banners are gated by nativeEnabled, enabled and the network. If these pass but config is
        // null, the caller gets no callback at all, because callLoadAd returns silently.
        if (!enabled || !nativeEnabled || !BitmapResizer.getInstance().isNetworkAvailable(activity)) {
            if(listener != null)
                listener.OnCloseAds();
            Logger.logDebug("AdManager", "isShowBanner = false or network not connect. Stop create banner");
            return;
        }

        // BannerCallback keeps the arguments so its fallback listeners can retry on the other
        // network with the same container, size, listener and key.
        callLoadAd(new BannerCallback(this, activity, container, adSize, listener, key));

    }
}
