/*
 * Requests one AdMob unified native ad per loadNativeAd call. When it arrives, the ad is bound to
 * the caller's UnifiedNativeAdView and that view is moved into the container. Loaded ads are kept
 * in unifiedNativeAds by key on the shared instance from getInstance, and the result goes to the
 * NativeLoadListener.
 */
package ads.admob;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import adkit.AdSize2;

import common.util.Logger;

import java.util.HashMap;

/**
 * Loads AdMob native ads into a given UnifiedNativeAdView and keeps each loaded ad under its
 * placement key until AdManager.destroyAd releases it.
 */
public class NativeAdProvider {
    public static NativeAdProvider instance;
    /**
     * Only successfully loaded ads enter this map, and a second load under the same key replaces
     * the entry.
     */
    public HashMap<String, UnifiedNativeAd> unifiedNativeAds = new HashMap<>();

    public static NativeAdProvider getInstance() {
        if (instance == null)
            instance = new NativeAdProvider();
        return instance;
    }

    /**
     * On load the ad view becomes the only child of container. config is unused.
     */
    public void loadNativeAd(Activity activity, String adUnitId, AdSize2 adSize, final LinearLayout container,
                             final UnifiedNativeAdView adView, final NativeLoadListener listener, AdConfig config,
                             final String key) {
        // A new AdLoader is built per call. The native callback and the AdListener below share the
        // captured key, view, container and listener.
        AdLoader adLoader = new AdLoader.Builder(activity, adUnitId)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        Logger.logInfo("AdMobAdvanced", "onUnifiedNativeAdLoaded keyManager = " + key);
                        if (key != null && key.length() > 0)
                            unifiedNativeAds.put(key, unifiedNativeAd);
                        // The ad is bound before the view is moved, so by the time the listener
                        // below runs the view is both filled and attached.
                        adView.setNativeAd(unifiedNativeAd);
                        ViewGroup parent = (ViewGroup) adView.getParent();
                        // addView throws if the view still has a parent, so it is detached first.
                        // This also lets the same view move from one container to another.
                        if (parent != null)
                            parent.removeView(adView);
                        container.removeAllViews();
                        container.addView(adView);
                        if (listener != null)
                            listener.onLoaded();
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        Logger.logInfo("AdMobAdvanced", "onAdFailedToLoad keyManager = " + key + " code = " + adError.getCode());
                        // Failure leaves the container and the map untouched and passes only the
                        // SDK's message, not its code, to the listener.
                        if (listener != null)
                            listener.onLoadFailed(adError.getMessage());
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }
}
