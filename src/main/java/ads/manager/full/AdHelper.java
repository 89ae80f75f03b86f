/*
 * Keeps one cool-down timer on a main-thread Handler. markAdShown, or dismiss, sets isLoaded and
 * posts endCoolDown to clear it after reloadDelay ms, and release cancels the timer. isAvailable
 * reads only AdManager's two interstitial-loaded flags and does not look at the cool-down.
 */
package ads.manager.full;

import android.os.Handler;
import android.os.Looper;

import app.ads2.AdManager;

/**
 * Cool-down between full-screen ads: after one was shown, isLoaded stays true for reloadDelay ms
 * and no further interstitial is offered meanwhile.
 */
public class AdHelper {
    public static AdHelper instance;
    /** Cool-down length in ms. */
    public int reloadDelay = 15000;
    /** True while the cool-down runs. */
    public boolean isLoaded = false;
    /** Lets an ad through although the cool-down runs. */
    public boolean isDisplayed = false;
    /**
     * Built on the main looper, so endCoolDown always runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable endCoolDown = new Runnable() {
        @Override
        public void run() {
            isLoaded = false;
        }
    };

    public static AdHelper getInstance() {
        if (instance == null)
            instance = new AdHelper();
        return instance;
    }

    /** An interstitial is loaded by either network. */
    public boolean isAvailable() {
        AdManager adManager = AdManager.getInstance();
        return adManager.adMobInterstitialLoaded || adManager.facebookInterstitialLoaded;
    }

    /** Called after a full-screen ad was shown: starts the cool-down. */
    public void markAdShown() {
        // Removing the pending runnable first restarts the timer. For example, a second ad shown
        // 10 s into a 15 s cool-down keeps isLoaded true until 15 s after that second ad.
        handler.removeCallbacks(endCoolDown);
        isLoaded = true;
        handler.postDelayed(endCoolDown, reloadDelay);
    }

    public void dismiss() {
        markAdShown();
    }

    public void release() {
        handler.removeCallbacks(endCoolDown);
        isLoaded = false;
        isDisplayed = false;
    }
}
