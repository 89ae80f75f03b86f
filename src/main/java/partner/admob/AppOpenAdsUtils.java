/*
 * Loads and shows app-open ads through a single shared instance. init registers it for activity
 * callbacks, which track the current and last stopped activity, and for process lifecycle events.
 * Each process ON_START calls showAdIfAvailable, which either shows a cached ad or starts a
 * reload. The load and show callbacks update shared flags and timestamps that gate later loads and
 * shows. init must run before loadAd can do anything.
 */
package partner.admob;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.ads.events.AdEvent;

import common.util.Logger;

import java.util.Date;

import ads.admob.listener.AppOpenAdCallback;
import ads.admob.listener.AppOpenShowListener;

public class AppOpenAdsUtils implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private static final String TAG = "AppOpenAdsUtils";
    /**
     * Set lazily by getInstance; init returns this field, not the receiver.
     */
    public static AppOpenAdsUtils instance;
    public String adUnitId = "";
    public Application application = null;
    public AppOpenAd appOpenAd = null;
    public Activity currentActivity = null, stoppedActivity = null;
    public AppOpenShowListener showListener = null;

    /**
     * Minimum gap used by isIntervalElapsed; 2 minutes gives 120000 ms.
     */
    public static int adIntervalMinutes = 2;

    public AppOpenAdCallback callback = null;

    /**
     * isLoading guards against overlapping loads; isShowing is set only once the SDK reports the
     * ad on screen.
     */
    public boolean isLoading = false, isShowing = false, isFullShowed = false;
    /**
     * Epoch milliseconds; showTime stays 0 until the first ad is shown.
     */
    public long loadTime = 0, showTime = 0;

    /**
     * ActivityLifecycleCallback methods.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Logger.info(TAG, "onActivityCreated: " + activity.getLocalClassName());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Logger.info(TAG, "onActivityStarted: " + activity.getLocalClassName());
        // Kept fresh on start and resume so show() always receives the foreground activity.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Logger.info(TAG, "onActivityResumed: " + activity.getLocalClassName());
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Remembered so showAdIfAvailable can skip showing when the app returns from an ad screen.
        stoppedActivity = activity;
        Logger.info(TAG, "onActivityStopped: " + activity.getLocalClassName());
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Logger.info(TAG, "onActivityPaused:" + activity.getLocalClassName());
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Logger.info(TAG, "onActivitySaveInstanceState");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Logger.info(TAG, "onActivityDestroyed: " + activity.getLocalClassName());
        // Any destroyed activity clears the reference, so showing is skipped until another
        // activity starts or resumes.
        currentActivity = null;
    }

    /**
     * Shortcut for all instance creation.
     */
    public static synchronized AppOpenAdsUtils getInstance() {
        if (instance == null) {
            instance = new AppOpenAdsUtils();
        }
        return instance;
    }

    /**
     * Registers both observers; without the process observer, onStart never fires and ads are only
     * shown through direct calls.
     */
    public AppOpenAdsUtils init(Application application, String adUnitId) {
        this.application = application;
        // register activity lifecycle
        this.application.registerActivityLifecycleCallbacks(this);
        // register ad lifecycle
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        this.adUnitId = adUnitId;
        return instance;
    }


    /**
     * Called by the generated lifecycle adapter each time the whole app comes to the foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        Log.d(TAG, ">> ON_START() <<");
        showAdIfAvailable();
    }

    public void setCallback(AppOpenAdCallback callback) {
        this.callback = callback;
    }


    public void loadAd() {
        // Do not load ad if there is an unused ad or one is already loading.
        if (isLoading) {
            Logger.info(TAG, "fetchAd > RELOAD is Loading... > Stop load");
            return;
        }
        if (isAdAvailable()) {
            Logger.info(TAG, "fetchAd > AD AVAILABLE > READY FOR SHOW");
            return;
        }
        Logger.info(TAG, "START fetchAd() RELOAD AD");
        // start load ads
        if (application != null) {
            Logger.info(TAG, "start load AD..." + adUnitId);
            // The result arrives later in loadCallback, which clears isLoading on both success and
            // failure.
            AppOpenAd.load(application, adUnitId, new AdRequest.Builder().build(), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
            // Set after the request starts; if application is null, no flag or event is set and
            // the call does nothing.
            isLoading = true;
            if (callback != null) {
                callback.onAppOpenAdEvent(AdEvent.AOA_START_LOAD);
            }
        }
    }


    public final AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
        @Override
        public void onAppOpenAdLoaded(AppOpenAd ad) {
            Logger.debug(TAG, "onAppOpenAdLoaded");
            if (callback != null) {
                callback.onAppOpenAdEvent(AdEvent.AOA_LOADED_SUCCESS);
            }
            // Storing the ad and its load time makes isAdAvailable true until it expires or is
            // dismissed.
            appOpenAd = ad;
            loadTime = (new Date()).getTime();
            isLoading = false;
            super.onAppOpenAdLoaded(ad);
        }

        @Override
        public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
            // Handle the error.
            Logger.debug(TAG, "onAppOpenAdFailedToLoad");
            if (callback != null) {
                callback.onAppOpenAdEvent(AdEvent.AOA_LOADED_FAILED);
            }
            // The ad is left as is, so the next ON_START retries the load through
            // showAdIfAvailable.
            isLoading = false;
            super.onAppOpenAdFailedToLoad(loadAdError);
        }
    };

    public final boolean isAdAvailable() {
        // A loaded ad expires after four hours.
        return (appOpenAd != null) && ((new Date()).getTime() - loadTime < 14400000L);
    }

    public final boolean isIntervalElapsed() {
        // Before any ad has been shown, the interval check passes right away.
        if (showTime == 0) {
            return true;
        }
        long dateDifference = (new Date()).getTime() - loadTime;
        long intervalMilliSeconds = adIntervalMinutes * 60000L;
        return dateDifference >= intervalMilliSeconds;
    }

    /**
     * Shows the cached ad over currentActivity only if it is not already showing, is loaded and
     * unexpired, the interval has passed, and no ad screen is involved.
     */
    public void showAdIfAvailable() {
        if (isShowing || !isAdAvailable() || !isIntervalElapsed()) {
            Logger.info(TAG, "showAdIfAvailable >> Can not show AD. Not Ready");
            // An ad on screen returns early, without notifying the listener or reloading.
            if (isShowing) {
                Logger.info(TAG, "Ad is showing...");
                return;
            }
            // Every other failed gate tells the listener before an expired or missing ad is
            // reloaded.
            if (showListener != null) showListener.onAdNotShown();

            if (!isAdAvailable()) {
                Logger.debug(TAG, "Ad is null or Ad is Expired. RELOAD");
                loadAd();
            } else if (!isIntervalElapsed()) {
                Logger.debug(TAG, "Ad is available. But in time limit!");
            }
            return;

        } // AD AVALIABLE

        Logger.debug(TAG, "APP OPEN: Ad can SHOW");
        Logger.debug(TAG, "APP OPEN: isAdFullShowed: " + isFullShowed);

        // This and the later early returns exit without calling the show listener.
        if (isFullShowed) {
            Logger.info(TAG, "Can't Show! This is an Ad Activity class!");
            return;
        }
        // Only show ad if no ad activity is current or was just stopped.
        boolean isCurrentAd = false;
        boolean isStoppedAd = false;

        // Matching is by substring, so a class named, for example, "MainAdActivity" is also
        // treated as an ad screen.
        if (currentActivity != null && (currentActivity.getLocalClassName().contains("AdActivity") || currentActivity.getLocalClassName().contains("AudienceNetworkActivity"))) {
            isCurrentAd = true;
        }

        if (stoppedActivity != null && (stoppedActivity.getLocalClassName().contains("AdActivity") || stoppedActivity.getLocalClassName().contains("AudienceNetworkActivity"))) {
            isStoppedAd = true;
        }

        if (isCurrentAd || isStoppedAd) {
            Logger.info(TAG, "Can't Show! This is an Ad Activity class!");
            return;
        }

        // No foreground activity means nowhere to show the ad, so it stays cached for the next
        // ON_START.
        if (null == currentActivity) {
            return;
        }
        Logger.debug(TAG, "APP OPEN: Start Show Ad.... :" + currentActivity.getLocalClassName());

        // Show the ad if one isn't already showing.

        FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when fullscreen content is dismissed.
                // Set the reference to null so isAdAvailable() returns false.
                super.onAdDismissedFullScreenContent();
                Logger.info(TAG, "onAdDismissedFullScreenContent");
                if (showListener != null) showListener.onAdDismissed();

                // Clearing the ad forces loadAd to fetch a new one instead of returning at the
                // availability check.
                appOpenAd = null;
                isShowing = false;
                loadAd();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when fullscreen content failed to show.
                super.onAdFailedToShowFullScreenContent(adError);
                // The ad is kept, so a later ON_START can try showing it again while it is
                // unexpired.
                isShowing = false;
                Logger.info(TAG, "onAdFailedToShowFullScreenContent");
                if (showListener != null) showListener.onAdNotShown();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Called when fullscreen content is shown.
                super.onAdShowedFullScreenContent();
                Logger.info(TAG, "onAdShowedFullScreenContent");

                if (showListener != null) showListener.onAdShowed();

                // This timestamp makes isIntervalElapsed stop passing unconditionally after the
                // first show.
                showTime = new Date().getTime();
                isShowing = true;
            }
        };

        // isShowing stays false until onAdShowedFullScreenContent runs.
        appOpenAd.show(currentActivity, fullScreenContentCallback);


    }

}
