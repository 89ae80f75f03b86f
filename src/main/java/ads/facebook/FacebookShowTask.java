/*
 * A UiTask that shows the manager's Facebook interstitial if one is loaded. It reads
 * highInterstitial and listener from the manager when doWork runs, not when the task is built.
 */
package ads.facebook;

import libs.callback.UiTask;

public class FacebookShowTask implements UiTask {

    public final FacebookAdManager manager;

    public FacebookShowTask(FacebookAdManager manager) {
        this.manager = manager;
    }

    /**
     * If the ad is not loaded, onClosed is reported so the caller carries on as if the ad had
     * been dismissed.
     */
    @Override
    public void doWork() {
        if (manager.highInterstitial != null && manager.highInterstitial.isAdLoaded())
            manager.highInterstitial.show();
        else if (manager.listener != null)
            manager.listener.onClosed();
    }
}
