package ads.admob;

import lib.listener.UiTask;

public class InterstitialTimeoutTask implements UiTask {

    public final AdManager manager;

    public InterstitialTimeoutTask(AdManager manager) {
        this.manager = manager;
    }

    /**
     * If the ad is not loaded, onAdClosed is reported so the caller carries on as if the ad had
     * been dismissed.
     */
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
