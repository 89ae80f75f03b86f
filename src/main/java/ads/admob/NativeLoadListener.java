/*
 * Callers of NativeAdProvider.loadNativeAd get onLoaded after the view is already in the
 * container, or onLoadFailed with the AdMob error message.
 */
package ads.admob;

/**
 * Result of NativeAdProvider.loadNativeAd.
 */
public interface NativeLoadListener {
    void onLoaded();

    void onLoadFailed(String message);
}
