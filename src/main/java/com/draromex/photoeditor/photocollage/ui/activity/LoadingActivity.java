/*
 * Runs the splash screen. It sets up ad settings from saved preferences, records the launch time,
 * schedules a daily inexact broadcast to CheckUseAppReceiver and loads the advertisement
 * configuration from cache or defaults. Either an app-open ad is shown through LoadingAdCallback,
 * or MenuActivity opens after a fixed delay. adInitialized and nextActivityStarted together decide
 * when the splash finishes: whichever of initLoadAd and openMenu runs second calls finish(). The
 * country code is cached in CACHE_LOCALE_APP and is also written into the advertisement, whose
 * JSON is cached in CACHE_NAVIGATE_APP for the next launch.
 */
package com.draromex.photoeditor.photocollage.ui.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.galvofen.networklibs.core.model.Advertisement;
import com.draromex.photoeditor.photocollage.R;
import com.draromex.photoeditor.photocollage.ui.broadcast.CheckUseAppReceiver;

import app.ads2.AdManager;
import ads.manager.full.AdHelper;

import app.ads.init.AdsInitializer;
import app.tracking.TrackingEvent;
import app.ads.AdConfig;
import app.listener.BaseActivity;
import app.listener.LoadingAdCallback;

import app.shared.common.utils.data.prefs.AppUtils;
import app.shared.common.utils.view.helpers.BitmapSaver;

import common.util.BitmapResizer;
import common.util.Logger;
import common.util.ScreenSize;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import partner.admob.AppOpenAdsUtils;

public class LoadingActivity extends BaseActivity {

    @BindView(R.id.img_logo_app)
    public ImageView imgLogoApp;



    /**
     * Hands the activity and the advertisement to AdsInitializer, starts its load and loads an
     * interstitial. If openMenu already ran, it skipped finish(), so the splash closes here
     * instead.
     */
    public final void initLoadAd(Advertisement ad) {
        Logger.logDebug("LoadingActivity1", "initLoadAd()");
        AdsInitializer.getInstance().bindActivity(this);
        AdsInitializer.getInstance().setAdvertisement(ad);
        AdsInitializer.getInstance().loadAd(this, null);

        AdManager.getInstance().loadInterstitial(this);
        adInitialized = true;
        if (nextActivityStarted) {
            Logger.logDebug("LoadingActivity1", "Finish when init Ad()");
            finish();
        }
    }

    /**
     * adInitialized is set by initLoadAd and nextActivityStarted by openMenu. Each checks the
     * other's flag before finishing.
     */
    public boolean adInitialized = false, nextActivityStarted = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);
        ButterKnife.bind(this);
        ScreenSize.init(this);
        AdsInitializer.init(this);

        // The full-ad reload delay defaults to 15000 when the preference is missing. The open-ad
        // interval keeps its current value as the default.
        AdHelper.getInstance().reloadDelay = AppUtils.getInt("RELOAD_TIMER_SHOW_FULL_AD", 15000);
        AppOpenAdsUtils.getInstance();
        AppOpenAdsUtils.adIntervalMinutes = AppUtils.getInt("BETWEEN_SHOW_OPEN_AD", AppOpenAdsUtils.adIntervalMinutes);
        int width = 548;
        int height = 339;
        BitmapSaver.setViewDimensions(imgLogoApp, width, height);

        long currentTimeMillis = System.currentTimeMillis();
        // commit() writes synchronously, so LAST_OPEN_APP is stored before the rest of startup
        // runs.
        SharedPreferences.Editor editor = AppUtils.preferences.edit();
        editor.putLong("LAST_OPEN_APP", currentTimeMillis);
        editor.commit();

        // Schedule a daily broadcast to CheckUseAppReceiver
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

        Intent intent = new Intent(LoadingActivity.this, CheckUseAppReceiver.class);

        // Request code 0 and the same intent give a matching PendingIntent on each launch, so the
        // new alarm replaces the earlier one instead of adding another. FLAG_IMMUTABLE exists only
        // from API 23, so older versions pass 0.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(LoadingActivity.this, 0, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
        // The first broadcast is due immediately, then about once a day. Being inexact, the system
        // may shift it, and RTC_WAKEUP can wake the device.
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);

        // Must run before the branch below, because it normally calls initLoadAd and sets
        // adInitialized.
        loadAdInfoFromCache();

        if (AppOpenAdsUtils.getInstance().isAdAvailable() && AppOpenAdsUtils.getInstance().isIntervalElapsed()) {
            trackScreen(TrackingEvent.AOA_LOAD_IN_SPLASH);
            Logger.logDebug("LoadingActivity1", "showOpenAdAndNextScreen() >>>");
            final boolean isFirstOpen = AppUtils.getBoolean("OPEN_FIRST_APP", true);
            AppOpenAdsUtils.getInstance().showListener = new LoadingAdCallback(this, isFirstOpen);
            AppOpenAdsUtils.getInstance().showAdIfAvailable();
        } else {
            final boolean isFirstOpen = AppUtils.getBoolean("OPEN_FIRST_APP", true);
            // Example: on a first launch the menu opens after 3000 ms with
            // IS_SHOW_FULL_DIALOG_MY_ADS false, and on later launches after 2000 ms with it true.
            int delay = isFirstOpen ? 3000 : 2000;
            BitmapResizer.getInstance().postDelayed(() -> proceedToMenu(isFirstOpen, false), delay);
        }
    }

    /**
     * Leaving out super.onBackPressed keeps back from closing the splash while the ad or the
     * delayed jump is pending.
     */
    @Override
    public void onBackPressed() {
        // Vo hieu hoa nut back
    }

    /**
     * The menu starts at once, but the splash finishes here only if ads are already initialised.
     * Otherwise initLoadAd finishes it.
     */
    public final void openMenu(boolean isShowFullDialog) {
        nextActivityStarted = true;
        Intent intent = new Intent(LoadingActivity.this, MenuActivity.class);
        intent.putExtra("IS_SHOW_FULL_DIALOG_MY_ADS", isShowFullDialog);
        startActivity(intent);
        if (adInitialized) {
            Logger.logDebug("LoadingActivity1", "Finish When next Activity >>");
            finish();
        }
    }

    /**
     * With nothing cached, a default advertisement is built, its locale replaced by the cached one
     * when present, and a network lookup is run if no locale is cached. With cached JSON, the
     * lookup runs only when both the advertisement's locale and the cached locale are empty. For
     * example, an empty ad locale with "US" cached skips it. If the JSON does not parse,
     * initLoadAd is not called.
     */
    private void loadAdInfoFromCache() {
        Logger.logDebug("LoadingActivity1", "loadAdInfoFromCache");
        Advertisement ad = null;
        String adNav = AppUtils.getString("CACHE_NAVIGATE_APP", "");
        if (BitmapSaver.isEmpty(adNav)) {
            ad = AdConfig.createAdvertisement();
            String locale = getCachedLocale();
            ad.setLocal(BitmapSaver.isEmpty(locale) ? ad.getLocal() : locale);

            initLoadAd(ad);
            if (BitmapSaver.isEmpty(getCachedLocale())) {
                if (BitmapResizer.getInstance().isNetworkAvailable(this)) resolveCountryLocale(ad);
            }

        } else {
            Logger.logInfo("LoadingActivity1", "LOAD [NAVIGATE AD] FROM CACHED");
            ad = BitmapSaver.parseAdvertisement(adNav);
            if (ad != null) {
                initLoadAd(ad);
                if (BitmapSaver.isEmpty(BitmapSaver.isEmpty(ad.getLocal()) ? getCachedLocale() : ad.getLocal())) {
                    if (BitmapResizer.getInstance().isNetworkAvailable(this))
                        resolveCountryLocale(ad);
                }
            }
        }
    }

    public final String getCachedLocale() {
        return AppUtils.getString("CACHE_LOCALE_APP", "");
    }

    /**
     * The advertisement already held by AdManager takes precedence over the argument. The chosen
     * one gets the locale, becomes AdManager's current advertisement and is cached as JSON, which
     * sends the next launch down the cached branch. When both are null, nothing is stored.
     */
    public final void saveNavigateAd(String locale, Advertisement ad) {
        Advertisement newAd = AdManager.getInstance().advertisement;
        if (newAd != null) {
            ad = newAd;
        }
        if (ad != null) {
            ad.setLocal(locale);
            AdManager.getInstance().advertisement = ad;
            AppUtils.putString("CACHE_NAVIGATE_APP", new Gson().toJson(ad));
        }
    }

    /**
     * Stores the country code that getCachedLocale and getCachedLocaleOrDefault read back.
     */
    public static void saveLocale(LoadingActivity activity, String locale) {
        AppUtils.putString("CACHE_LOCALE_APP", locale);
    }

    /**
     * Falls back to the device locale's country when nothing is cached.
     */
    public static String getCachedLocaleOrDefault(LoadingActivity act) {
        return AppUtils.getString("CACHE_LOCALE_APP", Locale.getDefault().getCountry());
    }


    /**
     * First saves the advertisement with the cached or device country, so a locale is set before
     * the request returns. The request returns the country code as a plain string.
     */
    public final void resolveCountryLocale(final Advertisement ad) {
        if (ad != null) {
            String locale = AppUtils.getString("CACHE_LOCALE_APP", Locale.getDefault().getCountry());
            saveNavigateAd(locale, ad);
        }
        getApiService().getLocalISO("https://ipinfo.io/country").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Logger.logInfo("LoadingActivity1", "ISO: " + response.body());
                String locale = response.body();
                if (ad != null) {
                    // An empty answer keeps the cached or device country and does not overwrite
                    // CACHE_LOCALE_APP. A non-empty answer is cached and then written into the
                    // advertisement.
                    if (BitmapSaver.isEmpty(locale)) {
                        locale = getCachedLocaleOrDefault(LoadingActivity.this);
                    } else {
                        saveLocale(LoadingActivity.this, locale);
                    }

                    Logger.logInfo("LoadingActivity1", "start getCurrentCountryISO > $locale");
                    saveNavigateAd(locale, ad);
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Logger.logDebug("LoadingActivity1", "start getCurrentCountryISO > onFailure");
                // A failed request falls back to the same cached or device country.
                if (ad != null) {
                    String locale = getCachedLocaleOrDefault(LoadingActivity.this);
                    saveNavigateAd(locale, ad);

                }
            }
        });

    }


    /**
     * isFirstOpen is inverted for the menu flag. isRate adds a 1500 ms wait before the menu opens.
     */
    public final void proceedToMenu(boolean isFirstOpen, boolean isRate) {


        if (isRate) {
            BitmapResizer.getInstance().postDelayed(() -> openMenu(!isFirstOpen), 1500);
        } else {
            openMenu(!isFirstOpen);
        }

    }
}
