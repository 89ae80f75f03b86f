/*
 * Values passed to AdsListener.OnLoaded: ADMOB from AdMobAdManager.loadBanner and FACEBOOK from
 * FacebookAdManager.loadBanner.
 */
package adkit.listener;

/**
 * The network an ad was loaded from.
 */
public enum AdView2 {
    ADMOB,
    FACEBOOK
}
