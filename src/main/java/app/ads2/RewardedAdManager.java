/*
 * Loads and shows rewarded video ads from Facebook and AdMob behind one listener, as a lazily
 * created singleton. Loading starts with Facebook unless useAdmob is set. A Facebook error or an
 * 8-second timeout switches to AdMob, and each close or failure runs reloadAds, which allows a
 * limited number of retries before stopReloading clears everything. loadState records which
 * network is loading, and showPending marks a show request that the next successful load must
 * carry out. initAds must run first, because with no activity the load paths call stopReloading
 * instead.
 */
package app.ads2;

import android.app.Activity;
import android.os.Build;
import android.os.CountDownTimer;

import androidx.annotation.RequiresApi;

import com.facebook.ads.RewardedVideoAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import common.util.Logger;

public class RewardedAdManager {
    public RewardListener listener;
    //Admob
    public RewardedAd rewardedAd;
    public String admobAdUnitId;
    //Facebook
    public RewardedVideoAd facebookAd;
    public String facebookPlacementId;
    public CountDownTimer killTimer;
    public Activity activity;
    public boolean testMode = false;
    public int retryCount = 0;
    public boolean showPending = false;
    public boolean released = false;
    public boolean useAdmob = false;
    public LoadState loadState = new LoadState(false, Provider.NONE);
    /**
     * Shared singleton; destroy sets it back to null, so the next getInstance builds a new
     * manager.
     */
    public static RewardedAdManager instance;
    /**
     * When false, showRewardedVideo reports failure at once, and loadRewardedVideo, loadAdmobAd
     * and destroy return early.
     */
    public boolean enabled = true;


    public RewardedAdManager() {
    }

    public static RewardedAdManager getInstance() {
        if (instance == null) {
            instance = new RewardedAdManager();
        }
        return instance;
    }

    public RewardedAdManager initAds(Activity activity, String adUnitId, String facebookPlacementId, boolean testMode) {
        Logger.debug("ManagerRewardedVideoAd", "Ad Init");
        retryCount = 0;
        this.testMode = testMode;
        this.activity = activity;
        this.admobAdUnitId = adUnitId;
        this.facebookPlacementId = facebookPlacementId;
        return this;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void showRewardedVideo(RewardListener listener) {
        if(!enabled) {
            if(listener != null) listener.onFailed();
            return;
        }
        this.listener = listener;
        // A ready Facebook ad takes precedence over a ready AdMob ad.
        if (isFacebookAdLoaded())
            facebookAd.show();
        else if (rewardedAd != null && rewardedAd.isLoaded())
            showAdmobAd();
        else {
            // Nothing is ready, so the timer bounds the wait and showPending lets the load
            // callback show the ad when it arrives.
            startTimer();
            showPending = true;
            if (!loadState.loading) {
                Logger.debug("ManagerRewardedVideoAd", "showRewardedVideo > RELOAD");
                // An idle manager restarts with a full retry budget.
                retryCount = 0;
            } else {
                // Returns and leaves the pending show to the running load, unless the state names
                // Facebook or AdMob and that network's ad object is null; in that case the stale
                // state is cleared and loading starts over.
                if ((loadState.provider != Provider.FACEBOOK || facebookAd != null)
                        && (loadState.provider != Provider.ADMOB || rewardedAd != null)) {
                    //pending & still loading
                    return;
                }
                stopReloading();
                // stopReloading cleared the listener and the pending flag, so both are set again
                // before loading.
                this.listener = listener;
                showPending = true;
            }
            loadRewardedVideo();
        }
    }


    public void destroy() {
        if(!enabled) return;
        // released makes loadRewardedVideo skip its early return for an existing Facebook object;
        // the next Facebook load sets it back to false.
        released = true;
        //facebook
        destroyFacebookAd();
        //admob
        clearAdmobAd();
        useAdmob = false;
        retryCount = 0;
        activity = null;
        rewardedAd = null;
        facebookAd = null;
        listener = null;
        loadState = new LoadState(false, Provider.NONE);
        RewardedAdManager.instance = null;
        Logger.debug("ManagerRewardedVideoAd", "Ad onDestroy");
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public final void showAdmobAd() {
        if (activity != null && !activity.isFinishing()) {
            // isDestroyed exists only from API 17, hence the version check; a finishing or
            // destroyed activity gets no ad.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed())
                return;
            if (rewardedAd != null && rewardedAd.isLoaded()) {
                Logger.debug("ManagerRewardedVideoAd", "Admob: SHOW AD >>>> ");
                rewardedAd.show(activity, new AdmobRewardCallback(this));
            }
        }
    }

    public final void startTimer() {
        Logger.debug("ManagerRewardedVideoAd", "killTimer() ..." );
        // Any earlier countdown is cancelled, so only the newest one reaches onFinish.
        if (killTimer != null) {
            killTimer.cancel();
        }
        // 8000 ms with 500 ms ticks gives up to 16 checks before onFinish runs.
        killTimer = new CountDownTimer(8000, 500) {
            @Override
            public void onFinish() {
                // Example: if Facebook is still loading at 8 s, it is destroyed, a new 8 s timer
                // starts and AdMob loads. loadAdmobAd switches the provider to ADMOB, so if AdMob
                // is still not ready when the second timer ends, the listener gets onFailed.
                if (loadState.provider == Provider.FACEBOOK) {
                    if (!isFacebookAdLoaded()) {
                        Logger.debug("ManagerRewardedVideoAd", "TIMER STICK: TIMEOUT => STOP FB && START LOAD ADMOB");
                        destroyFacebookAd();
                        startTimer();
                        loadAdmobAd();
                    }
                } else if (loadState.provider == Provider.ADMOB) {
                    if (!(rewardedAd != null && rewardedAd.isLoaded()) && listener != null) {
                        Logger.debug("ManagerRewardedVideoAd", "TIMER STICK: TIMEOUT => STOP LOADED");
                        showPending = false;
                        listener.onFailed();
                    }
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {
                boolean adLoaded = (facebookAd != null && facebookAd.isAdLoaded()) ||
                        (rewardedAd != null && rewardedAd.isLoaded());
                // A loaded ad from either network cancels the countdown, so onFinish does not run.
                if (adLoaded) {
                    Logger.debug("ManagerRewardedVideoAd", "killTimer() ...");
                    if (killTimer != null) {
                        killTimer.cancel();
                    }
                }
                else Logger.debug("ManagerRewardedVideoAd", "onTick");
            }
        };
        killTimer.start();
    }


    public final boolean isFacebookAdLoaded() {
        return (facebookAd != null && facebookAd.isAdLoaded());
    }

    public final void setLoadState(boolean loading, Provider provider) {
        // A new LoadState object replaces the old one instead of changing it in place.
        loadState = new LoadState(loading, provider);
    }

    public final void loadRewardedVideo() {
        if(!enabled) return; else {
            // While a Facebook object exists, a loaded ad or any ongoing load from either network
            // blocks a new start, unless released is set.
            if ((facebookAd != null && (isFacebookAdLoaded() || loadState.loading)) && !released) {
                return;
            }
            // useAdmob sends this load to AdMob instead of Facebook.
            if (useAdmob)
                loadAdmobAd();
            else if (enabled) {
                if (activity == null) {
                    stopReloading();
                } else if (facebookAd != null && isFacebookAdLoaded() && !facebookAd.isAdInvalidated()) {
                    Logger.debug("ManagerRewardedVideoAd", "Admob: Ad Available > Ready for show");
                } else {
                    Logger.debug("ManagerRewardedVideoAd", "starting loadVideoFacebook() ..." );
                    released = false;
                    setLoadState(true, Provider.FACEBOOK);
                    String id = facebookPlacementId;
                    // Test mode uses the fixed literal id in place of facebookPlacementId.
                    if (this.testMode)
                        id = "YOUR_PLACEMENT_ID";
                    facebookAd = new RewardedVideoAd(activity, id);
                    facebookAd.loadAd(facebookAd.buildLoadAdConfig().withAdListener(new FacebookRewardListener(this)).build());
                }
            }
        }
    }

    public final void loadAdmobAd() {
        if(!enabled) return;
        if (activity == null) {
            stopReloading();
            return;
        }
        // A loaded AdMob ad is kept rather than replaced.
        if (rewardedAd != null && rewardedAd.isLoaded()) {
            Logger.debug("ManagerRewardedVideoAd", "Admob: Ad Available > Ready for show");
            return;
        }
        Logger.debug("ManagerRewardedVideoAd", "starting loadVideoAdmob() ..." );
        setLoadState(true, Provider.ADMOB);
        // A new RewardedAd replaces any unloaded one; the callbacks below read the manager's
        // fields when they fire, not when they are created.
        rewardedAd = new RewardedAd(activity, admobAdUnitId);
        RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            public void onRewardedAdLoaded() {
                Logger.trace("ManagerRewardedVideoAd", "Admob : onAdLoaded >> READY FOR SHOW ADS");
                setLoadState(false, Provider.ADMOB);
                retryCount = 0;
                if (listener != null) listener.onAdLoaded();
                if (showPending) {
                    showPending = false;
                    showAdmobAd();
                }
            }
            @Override
            public void onRewardedAdFailedToLoad(LoadAdError adError) {
                setLoadState(false, Provider.NONE);
                Logger.trace("ManagerRewardedVideoAd", "Admob return Failed()");
                // Only a pending show is reported as failed; a failed background load stays
                // silent.
                if (listener != null && showPending) listener.onFailed();
                showPending = false;
                // With useAdmob false, this retries Facebook, not AdMob.
                reloadAds(RewardedAdManager.this);
            }
        };
        AdRequest request = new AdRequest.Builder().build();
        rewardedAd.loadAd(request, adLoadCallback);
    }

    public final void clearAdmobAd() {
        if (rewardedAd != null) {
            // Only the reference is dropped; no destroy call is made on the AdMob ad.
            rewardedAd = null;
        }
    }

    public final void destroyFacebookAd(){
        if (facebookAd != null) {
            // The Facebook reference is kept; callers that need it gone set facebookAd to null
            // themselves.
            facebookAd.destroy();
        }
    }

    public final void stopReloading() {
        Logger.debug("ManagerRewardedVideoAd", "stopReloadAndLoopAds");
        destroyFacebookAd();
        clearAdmobAd();
        retryCount = 0;
        rewardedAd = null;
        facebookAd = null;
        // With the listener cleared, no further events reach the caller after a stop.
        listener = null;
        showPending = false;
        setLoadState(false, Provider.NONE);
    }

    /**
     * retryCount counts reloads of either network. From 0 it allows reloads at 0 and 1; the call
     * after reaching 2 stops all loading.
     */
    public static void reloadAds(RewardedAdManager manager) {
        Logger.debug("ManagerRewardedVideoAd", "call RELOAD ADS() ");
        if (manager.retryCount >= 2) {
            manager.stopReloading();
        } else {
            if (manager.useAdmob) {
                boolean isAdmobPresentAndLoaded = manager.rewardedAd != null && manager.rewardedAd.isLoaded();
                // An AdMob load already running, or an ad already loaded, is left alone and does
                // not use up a retry.
                if (!isAdmobPresentAndLoaded && !manager.loadState.loading) {
                    manager.retryCount++;
                    manager.clearAdmobAd();
                    manager.loadAdmobAd();
                }
            } else if (!manager.isFacebookAdLoaded()) {
                manager.retryCount++;
                try {
                    Logger.debug("ManagerRewardedVideoAd", "start Reload Facebook" );
                    manager.destroyFacebookAd();
                    // Nulling facebookAd keeps loadRewardedVideo from returning early because of
                    // the old object.
                    manager.facebookAd = null;
                    manager.setLoadState(true, Provider.FACEBOOK);
                    manager.loadRewardedVideo();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Logger.debug("ManagerRewardedVideoAd", "start Reload AdMob" );
                    manager.clearAdmobAd();
                    manager.loadAdmobAd();
                }
                Logger.debug("ManagerRewardedVideoAd", "RELOAD ADS: " + manager.retryCount );
            } else if (manager.facebookAd == null) {
                manager.loadRewardedVideo();
            }
        }
    }

    public enum Provider {
        NONE, ADMOB, FACEBOOK;
        Provider() {
        }
    }
    public static class LoadState {
        /**
         * loading tells whether a request is in progress; provider names the network it belongs
         * to, or NONE when idle.
         */
        public boolean loading = false;
        public Provider provider;
        public LoadState(boolean loading, Provider provider) {
            this.loading = loading;
            this.provider = provider;
        }
    }
}
