/*
 * Passed one at a time to AppOpenAdCallback.onAppOpenAdEvent to report the steps of an app open ad
 * load.
 */
package app.ads.events;

/**
 * App open ad load steps reported by AppOpenAdsUtils.
 */
public enum AdEvent {
    AOA_START_LOAD, AOA_LOADED_SUCCESS, AOA_LOADED_FAILED
}
