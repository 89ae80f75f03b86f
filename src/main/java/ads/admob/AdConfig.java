package ads.admob;

/**
 * Extra native-ad options for NativeAdProvider.loadNativeAd; every caller passes null.
 */
public class AdConfig {
}
