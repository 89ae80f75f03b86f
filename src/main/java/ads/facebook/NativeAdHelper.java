package ads.facebook;

/**
 * Extra native-ad options for BannerAdProvider.loadNativeAd; every caller passes null.
 */
public class NativeAdHelper {
}
