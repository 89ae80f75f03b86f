/*
 * Prepares the shared AdManager for loading. init stores the activity and fills AdManager's two
 * native view slots, setAdvertisement hands over the server-side Advertisement, and loadAd builds
 * the AdKeys that AdManager.config holds. setAdvertisement has to run before loadAd for the
 * Advertisement's Facebook ids to be used, since loadAd reads it once when building the keys.
 */
package app.ads.init;

import android.app.Activity;
import android.text.TextUtils;

import com.galvofen.networklibs.core.model.Advertisement;

import adkit.listener.AdsListener;

import app.ads.AdConfig;
import app.ads2.AdKeys;
import app.ads2.AdManager;
import app.ads2.AdmobKeys;
import app.ads2.FacebookKeys;

import lib.shared.core.common.ads.config.AdUnitConfig;

/**
 * Ad setup: gives AdManager its native ad views, its Advertisement and the ad unit ids (config),
 * without which AdManager loads nothing.
 */
public class AdsInitializer {
    public static AdsInitializer instance;
    public Activity activity;

    public static AdsInitializer getInstance() {
        if (instance == null)
            instance = new AdsInitializer();
        return instance;
    }

    /** Keeps the activity and creates AdManager's native ad views once. */
    public static void init(Activity activity) {
        getInstance().bindActivity(activity);
        AdManager adManager = AdManager.getInstance();
        // Each slot is filled only while it is null, so calling init again with another activity
        // keeps the first values.
        if (adManager.nativeAdView == null)
            adManager.nativeAdView = AdUnitConfig.getPrimaryId(activity);
        if (adManager.nativeAdViewBackup == null)
            adManager.nativeAdViewBackup = AdUnitConfig.getPrimaryId(activity);
    }

    public void bindActivity(Activity activity) {
        this.activity = activity;
    }

    public void setAdvertisement(Advertisement advertisement) {
        AdManager.getInstance().advertisement = advertisement;
    }

    /**
     * Sets AdManager.config: AdMob ids from AdConfig, Facebook ids from the Advertisement, each
     * empty one falling back to AdConfig. listener is unused.
     */
    public void loadAd(Activity activity, AdsListener listener) {
        // AdMob ids always come from AdConfig; the Advertisement is not consulted for them.
        AdmobKeys admobKeys = new AdmobKeys();
        admobKeys.bannerId = AdConfig.admobBannerId;
        admobKeys.fullId = AdConfig.admobFullId;
        admobKeys.advancedId = AdConfig.admobNativeId;
        admobKeys.rewardId = AdConfig.admobRewardedId;

        Advertisement ad = AdManager.getInstance().advertisement;
        FacebookKeys facebookKeys = new FacebookKeys();
        // With no Advertisement, every Facebook id comes from AdConfig. With one, each null or
        // empty field such as fbAdsBanner falls back on its own to the matching AdConfig id.
        facebookKeys.bannerId = pick(ad == null ? null : ad.fbAdsBanner, AdConfig.facebookBannerId);
        facebookKeys.advancedId = pick(ad == null ? null : ad.fbAdsNative, AdConfig.facebookNativeId);
        facebookKeys.fullId = pick(ad == null ? null : ad.fbAdsFull, AdConfig.facebookFullId);
        facebookKeys.extraId = pick(ad == null ? null : ad.fbAdsRewarded, AdConfig.facebookRewardedId);
        facebookKeys.advancedBannerId = pick(ad == null ? null : ad.fbAdsNativeBanner, AdConfig.facebookBannerNativeId);

        // A new AdKeys replaces any earlier config, so calling loadAd again after setting a new
        // Advertisement updates the ids.
        AdManager.getInstance().config = new AdKeys(admobKeys, facebookKeys);
    }

    private static String pick(String value, String fallback) {
        return TextUtils.isEmpty(value) ? fallback : value;
    }
}
