/*
 * Empty default methods let a caller override only some callbacks. The banner loaders call
 * OnLoaded and OnLoadFail, and they skip a null listener.
 */
package adkit.listener;

/**
 * Ad callbacks; subclasses override the ones they need.
 */
public abstract class AdsListener {
    public void OnLoaded(AdView2 adView) {
    }

    public void OnLoadFail() {
    }

    public void OnCloseAds() {
    }

    public void OnDisplayed() {
    }
}
