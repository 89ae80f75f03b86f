/*
 * On doWork, shows the manager's interstitial if it has finished loading. Otherwise it sends
 * onAdClosed to the interstitial listener, the same signal it gets when a shown ad is dismissed.
 */
package ads.admob;

import libs.callback.UiTask;

public class InterstitialTimeoutTask implements UiTask {

    public final AdMobAdManager manager;

    public InterstitialTimeoutTask(AdMobAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void doWork() {

        // Show Interstitial right away
        if (manager.interstitialAd != null && manager.interstitialAd.isLoaded())
            manager.interstitialAd.show();

        // Not ready
        else if (manager.interstitialListener != null)
            manager.interstitialListener.onAdClosed();
    }
}
