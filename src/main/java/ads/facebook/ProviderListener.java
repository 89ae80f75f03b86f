package ads.facebook;

/**
 * Result of BannerAdProvider.loadNativeAd.
 */
public interface ProviderListener {
    void onLoaded();

    void onLoadFailed(String message);
}
