/*
 * Requests one Facebook NativeAd per loadNativeAd call. On load it moves the caller's
 * RelativeLayout into the container and reports to the ProviderListener. Loaded ads are kept in
 * nativeAds by key on the shared instance from getInstance, and failures pass the SDK message on.
 */
package ads.facebook;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

import adkit.AdSize2;

import common.util.Logger;

import java.util.HashMap;

/**
 * Loads Facebook native ads shown in a given layout and keeps each loaded ad under its placement
 * key until AdManager.destroyAd releases it.
 */
public class BannerAdProvider {
    public static BannerAdProvider instance;
    /**
     * Entries are added only on a successful load; loading again under the same key replaces the
     * earlier ad.
     */
    public HashMap<String, NativeAd> nativeAds = new HashMap<>();
    public BannerEventListener listener;

    public static BannerAdProvider getInstance() {
        if (instance == null)
            instance = new BannerAdProvider();
        return instance;
    }

    /**
     * On load the layout becomes the only child of container. helper is unused.
     */
    public void loadNativeAd(Activity activity, String placementId, final LinearLayout container,
                             final RelativeLayout layout, AdSize2 adSize, final ProviderListener providerListener,
                             NativeAdHelper helper, final String key) {
        // Final so that the load callback can store this exact ad object in nativeAds.
        final NativeAd nativeAd = new NativeAd(activity, placementId);
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
            // Media, click and impression callbacks are ignored; only load success and error reach
            // the ProviderListener.
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Logger.logWarning("FacebookAdvanced", "onError keyManager = " + key + " code = " + adError.getErrorCode());
                // On error the container and the map stay unchanged, and only the message, not the
                // code, goes to the listener.
                if (providerListener != null)
                    providerListener.onLoadFailed(adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Logger.logInfo("FacebookAdvanced", "onAdLoaded keyManager = " + key);
                if (key != null && key.length() > 0)
                    nativeAds.put(key, nativeAd);
                // The layout is detached from any current parent first, because addView throws for
                // a view that already has one.
                ViewGroup parent = (ViewGroup) layout.getParent();
                if (parent != null)
                    parent.removeView(layout);
                container.removeAllViews();
                container.addView(layout);
                if (providerListener != null)
                    providerListener.onLoaded();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        }).build());
    }
}
