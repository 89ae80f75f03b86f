/*
 * Empty default methods let a subclass handle only the app open ad show events it cares about.
 */
package ads.admob.listener;

/**
 * Show events of the app open ad; subclasses override the ones they need.
 */
public abstract class AppOpenShowListener {
    public void onAdLoaded() {
    }

    public void onAdShowed() {
    }

    public void onAdDismissed() {
    }

    public void onAdNotShown() {
    }
}
