/*
 * Sets up every screen built on it. onCreate removes the title bar, goes fullscreen and records
 * the screen size, and unless the class name contains LoadingActivity it installs app-open ad
 * hooks through shared static listeners. trackScreen and trackEvent log through the Tracker
 * singleton, and getApiService returns the REST client's service. initAds runs a fallback ad setup
 * when AdManager's keys are missing, then loads an interstitial. onDestroy runs ActivityCleaner
 * before the platform teardown.
 */
package app.listener;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.galvofen.networklibs.core.ApiService;
import com.galvofen.networklibs.core.network.RestClient;

import app.tracking.Tracker;
import app.tracking.TrackingEvent;
import app.ads.init.AdsInitializer;
import app.ads.AdConfig;

import app.ads2.AdKeys;
import app.ads2.AdManager;

import base.util.ActivityCleaner;
import common.util.Logger;
import common.util.ScreenSize;

import ads.admob.listener.AppOpenShowListener;

import app.ads.InterstitialAds;

import partner.admob.AppOpenAdsUtils;

/**
 * Common UI behaviour
 * Initialize other configurations
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature below must run before any content is added, so a subclass has to
        // call super.onCreate before setContentView or the platform throws.
        super.onCreate(savedInstanceState);

        // hide title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // fullscreen
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );

        // initialized Screen Size
        ScreenSize.init(this);

        // showAOA runs on every create, so each new screen replaces the shared app-open listener
        // that the previous screen installed.
        showAOA();
    }

    // region Report
    public void trackScreen(TrackingEvent screenName) {
        // The simple class name goes under cls_name_log, so the same TrackingEvent logged from
        // different screens carries which screen sent it.
        String className = this.getClass().getSimpleName();
        Bundle bundle = new Bundle();
        bundle.putString("cls_name_log", className);
        Tracker.getInstance(this).logEvent(screenName, bundle);
    }

    public void trackEvent(String code, Bundle bundle) {
        Tracker.getInstance(this).logEvent(code, bundle);
    }
    // endregion

    // region Api
    public ApiService getApiService() {
        return RestClient.getInstance().getService();
    }
    // endregion

    // region AOA
    private void showAOA() {
        // A class named LoadingActivity, or any name containing it, skips both hooks and leaves in
        // place whatever listeners were set before.
        if (!getClass().getSimpleName().contains("LoadingActivity")) {
            AppOpenAdsUtils.getInstance().showListener = new AppOpenShowListener() {
                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdShowed() {
                    Logger.debug("AppOpenAdsUtils", "BaseActivity: > Show from Background");

                    trackScreen(TrackingEvent.AOA_SHOW_FROM_START);
                }
            };

            // Copies each shown state that the interstitial reports through this static hook into
            // AppOpenAdsUtils.isFullShowed.
            InterstitialAds.adStateListener = isFullShowed -> AppOpenAdsUtils.getInstance().isFullShowed = isFullShowed;
        }
    }
    // endregion

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        ActivityCleaner.cleanUp(this);
        super.onDestroy();
    }

    public void initAds() {

        AdManager adManager = AdManager.getInstance();
        AdKeys adKeys = adManager.config;

        // If any one of the three is null, either the config or one of its two key sets, the
        // fallback setup below runs.
        boolean isEmptyInfo = adKeys == null || adKeys.admobKeys == null || adKeys.facebookKeys == null;
        if (isEmptyInfo) {
            Logger.warn(
                    "BaseActivity",
                    "INIT AD WHEN EMPTY AD INFO FROM SPLASH");

            AdsInitializer.getInstance().init(this);
            AdsInitializer.getInstance().setAdvertisement(AdConfig.createAdvertisement());
            AdsInitializer.getInstance().loadAd(this, null);
        }

        // AdManager is fetched again after the fallback, and loadInterstitial runs whether or not
        // the fallback ran.
        adManager = AdManager.getInstance();
        adManager.loadInterstitial(this);
    }
}
