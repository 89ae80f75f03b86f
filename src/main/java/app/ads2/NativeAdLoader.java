/*
 * Receives the result of a Facebook native ad load and, on failure, loads an AdMob native ad
 * through NativeAdProvider. It uses the AdMob advancedId with the same container, view, size and
 * key. The caller's listener gets OnLoaded tagged with the network that succeeded, or one
 * OnLoadFail after both networks have failed.
 */
package app.ads2;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import ads.admob.AdConfig;
import ads.admob.NativeAdProvider;
import ads.admob.NativeLoadListener;

import adkit.AdSize2;
import adkit.listener.AdView2;
import adkit.listener.AdsListener;
import common.util.Logger;

import ads.facebook.ProviderListener;

public class NativeAdLoader implements ProviderListener {
    public final AdManager manager;
    public final Activity activity;
    public final AdSize2 adSize;
    public final LinearLayout container;
    public final AdsListener listener;
    public final UnifiedNativeAdView adView;
    public final AdConfig adLoader;
    public final String key;

    public NativeAdLoader(AdManager manager, Activity activity, AdSize2 adSize, LinearLayout container, UnifiedNativeAdView adView, AdsListener listener, String key) {
        this.manager = manager;
        this.activity = activity;
        this.adSize = adSize;
        this.container = container;
        this.adView = adView;
        this.listener = listener;
        // Always null in this class.
        this.adLoader = null;
        this.key = key;
    }

    @Override
    public void onLoaded() {
        if (listener != null)
            listener.OnLoaded(AdView2.FACEBOOK);
    }

    @Override
    public void onLoadFailed(String message) {
        Logger.logDebug("AdManager", "LOAD_FACEBOOK_FAIL_LOAD_ADMOB \t Load Facebook fail, start load AdMob");
        // Reading manager.config here means config must still be set when the Facebook failure
        // arrives.
        NativeAdProvider.getInstance().loadNativeAd(activity, manager.config.admobKeys.advancedId, adSize, container, adView, new NativeLoadListener() {

            @Override
            public void onLoaded() {
                if (listener != null) listener.OnLoaded(AdView2.ADMOB);
            }

            @Override
            public void onLoadFailed(String message) {
                Logger.logDebug("AdManager", "LOAD_FACEBOOK_FAIL_LOAD_ADMOB \t Load AdMob fail messageError = " + message);
                // The AdMob failure is the end of the chain; no further network is tried.
                if (listener != null) {
                    listener.OnLoadFail();
                }
            }

        }, null, key);
    }
}
