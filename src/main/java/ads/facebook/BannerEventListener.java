package ads.facebook;

/**
 * Listener slot of BannerAdProvider; AdManager sets one that overrides nothing.
 */
public interface BannerEventListener {
}
