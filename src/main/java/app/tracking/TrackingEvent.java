/*
 * Tracker.logEvent reports each constant by its name().
 */
package app.tracking;

/**
 * Screens and ad moments reported to Tracker.
 */
public enum TrackingEvent {
    AOA_SHOW_FROM_START,
    AOA_LOAD_IN_SPLASH,
    AOA_SHOW_IN_SPLASH,
    INTERSTITIAL_ADS
}
