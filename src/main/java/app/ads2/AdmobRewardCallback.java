/*
 * Relays one AdMob rewarded ad's show events to the manager's listener and starts the manager's
 * reload cycle once the ad closes or fails to show. rewardEarned is set when the user earns the
 * reward and is read at close to choose between onRewarded and onAdClosed. It is reset when the ad
 * opens, and showAdmobAd creates a new callback for each show.
 */
package app.ads2;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;

import common.util.Logger;

public class AdmobRewardCallback extends RewardedAdCallback {
    public final RewardedAdManager manager;
    public boolean rewardEarned = false;

    public AdmobRewardCallback(RewardedAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
        rewardEarned = true;
        Logger.trace("ManagerRewardedVideoAd", "Ad onUserEarnedReward REWARDED");
    }

    @Override
    public void onRewardedAdOpened() {
        Logger.trace("ManagerRewardedVideoAd", "Admob Opened");
        rewardEarned = false;
        if (manager.listener != null) manager.listener.onAdShowed();
    }

    @Override
    public void onRewardedAdClosed() {
        Logger.trace("ManagerRewardedVideoAd", "Admob Closed");
        if (rewardEarned) {
            if (manager.listener != null) manager.listener.onRewarded();
        } else {
            // The rewarded video ad was closed without playing till the end.
            // the user didn't fully watch the video, don't reward them
            if (manager.listener != null) manager.listener.onAdClosed();
        }
        RewardedAdManager.reloadAds(manager);
    }


    @Override
    public void onRewardedAdFailedToShow(AdError adError) {
        // Marks the manager idle with no provider before reloading, so reloadAds sees loading as
        // false.
        manager.setLoadState(false, RewardedAdManager.Provider.NONE);
        Logger.trace("ManagerRewardedVideoAd", "Admob return Failed()");
        // The failure reaches the listener only while a show request is pending.
        if (manager.listener != null && manager.showPending) manager.listener.onFailed();
        manager.showPending = false;
        RewardedAdManager.reloadAds(manager);
    }
}
