/*
 * Serves as the AdMob-first banner listener: an AdMob failure starts a Facebook banner load with
 * the same container, size and key, and the caller's own listener gets that result. An AdMob
 * success is forwarded directly; close events are ignored.
 */
package app.ads2;

import adkit.listener.AdView2;
import adkit.listener.AdsListener;

import ads.facebook.FacebookAdManager;

public class FacebookFallbackListener extends AdsListener {
    public final BannerCallback bannerCallback;

    public FacebookFallbackListener(BannerCallback bannerCallback) {
        this.bannerCallback = bannerCallback;
    }

    @Override
    public void OnLoadFail() {
        FacebookAdManager.getInstance().loadBanner(bannerCallback.activity, bannerCallback.manager.config.facebookKeys.bannerId, bannerCallback.container, bannerCallback.adSize, bannerCallback.listener, bannerCallback.key);
    }

    @Override
    public void OnCloseAds() {

    }

    @Override
    public void OnLoaded(AdView2 adView2) {
        if (bannerCallback.listener != null) bannerCallback.listener.OnLoaded(adView2);
    }
}
