/*
 * Serves as the Facebook-first banner listener: a Facebook failure starts an AdMob banner load
 * into the same container with the same size and key, and the caller's own listener gets the
 * result. A Facebook success is forwarded directly; close events are ignored.
 */
package app.ads2;

import ads.admob.AdMobAdManager;

import adkit.listener.AdView2;
import adkit.listener.AdsListener;

public class AdMobFallbackListener extends AdsListener {
    public final BannerCallback bannerCallback;

    public AdMobFallbackListener(BannerCallback callback) {
        this.bannerCallback = callback;
    }

    @Override
    public void OnLoadFail() {
        AdMobAdManager.getInstance().loadBanner(bannerCallback.activity, bannerCallback.manager.config.admobKeys.bannerId, bannerCallback.container, bannerCallback.adSize, bannerCallback.listener, bannerCallback.key);
    }

    @Override
    public void OnCloseAds() {

    }

    @Override
    public void OnLoaded(AdView2 adView2) {
        if (bannerCallback.listener != null) bannerCallback.listener.OnLoaded(adView2);
    }
}
