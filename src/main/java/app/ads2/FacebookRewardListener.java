/*
 * Handles events for one Facebook rewarded video. A load error hands over to an AdMob load, and a
 * successful load marks Facebook ready and shows the ad at once if a show was requested. Closing
 * the ad reports either the reward or a plain close, then reloads. loadRewardedVideo builds a new
 * instance for each load, so rewardEarned starts false for every ad.
 */
package app.ads2;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAdListener;

import common.util.Logger;

public class FacebookRewardListener implements RewardedVideoAdListener {
    public final RewardedAdManager manager;
    public boolean rewardEarned = false;

    public FacebookRewardListener(RewardedAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        if (adError != null) {
            Logger.debug("ManagerRewardedVideoAd", "Facebook : Failed onError: " + adError.getErrorMessage() + "; code = " + adError.getErrorCode());
        }
        // This fallback does not change retryCount; only reloadAds counts attempts.
        manager.loadAdmobAd();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        manager.setLoadState(false, RewardedAdManager.Provider.FACEBOOK);
        // A successful load restores the full retry budget that reloadAds uses.
        manager.retryCount = 0;
        Logger.debug("ManagerRewardedVideoAd", "Facebook : onAdLoaded >> READY FOR SHOW ADS");
        if (manager.listener != null) manager.listener.onAdLoaded();
        if (manager.showPending) {
            manager.showPending = false;
            // The ad is checked again because show needs a non-null, loaded ad.
            if (manager.facebookAd != null && manager.facebookAd.isAdLoaded()) {
                Logger.debug("ManagerRewardedVideoAd", "Facbook: FORCE SHOW ADS");
                manager.facebookAd.show();
            }
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
        Logger.debug("ManagerRewardedVideoAd", "onAdClicked");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Logger.debug("ManagerRewardedVideoAd", "Facebook : onLoggingImpression Start Video >>>");
        // For Facebook, the impression event is what reports onAdShowed, since no open event is
        // handled here.
        if (manager.listener != null) manager.listener.onAdShowed();
    }

    @Override
    public void onRewardedVideoCompleted() {
        Logger.debug("ManagerRewardedVideoAd", "Facebook : onRewardedVideoCompleted Video DONE >>>");
        rewardEarned = true;
    }

    @Override
    public void onRewardedVideoClosed() {
        Logger.debug("ManagerRewardedVideoAd", "Facebook : onRewardedVideoClosed >>>");
        if (rewardEarned) {
            if (manager.listener != null) manager.listener.onRewarded();
        } else {
            // The rewarded video ad was closed without playing till the end.
            // the user didn't fully watch the video, don't reward them
            if (manager.listener != null) manager.listener.onAdClosed();
        }
        RewardedAdManager.reloadAds(manager);
    }
}
