/*
 * Tries a native ad through AdMob and falls back to a Facebook native ad from BannerAdProvider in
 * the same container and layout. Each outcome reaches the caller's listener exactly once: OnLoaded
 * tagged with the network that succeeded, or OnLoadFail when both fail.
 */
package app.ads2;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import adkit.AdSize2;
import adkit.listener.AdView2;
import adkit.listener.AdsListener;

import ads.facebook.BannerAdProvider;
import ads.facebook.NativeAdHelper;
import ads.facebook.ProviderListener;

import ads.admob.NativeLoadListener;

public class BannerAdLoader implements NativeLoadListener {
    public final AdManager manager;
    public final Activity activity;
    public final LinearLayout container;
    public final RelativeLayout bannerLayout;
    public final AdsListener listener;
    public final AdSize2 adSize;
    public final NativeAdHelper bannerLoader;
    public final String key;

    public BannerAdLoader(AdManager manager, AdSize2 adSize, Activity activity, LinearLayout container, RelativeLayout bannerLayout, AdsListener listener, String key) {
        this.manager = manager;
        this.adSize = adSize;
        this.activity = activity;
        this.container = container;
        this.bannerLayout = bannerLayout;
        this.listener = listener;
        // Always null in this class.
        this.bannerLoader = null;
        this.key = key;
    }

    @Override
    public void onLoaded() {
        if (listener != null) listener.OnLoaded(AdView2.ADMOB);
    }

    @Override
    public void onLoadFailed(String message) {
        // The placement id is chosen per failure: advancedId by default, or advancedBannerId when
        // facebookFirst is set and the size is HEIGHT_100DP.
        String placementId = manager.config.facebookKeys.advancedId;
        if(manager.facebookFirst) {
            if(adSize == AdSize2.HEIGHT_100DP) {
                placementId = manager.config.facebookKeys.advancedBannerId;
            }
        }
        BannerAdProvider.getInstance().loadNativeAd(activity, placementId, container, bannerLayout, adSize, new ProviderListener() {
            @Override
            public void onLoaded() {
                if(listener != null)
                    listener.OnLoaded(AdView2.FACEBOOK);
            }

            @Override
            public void onLoadFailed(String message) {
                // The second failure ends the chain; no further network is tried.
                if(listener != null)
                    listener.OnLoadFail();
            }
        }, null, key);
    }

}
