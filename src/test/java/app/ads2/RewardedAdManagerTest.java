/*
 * Drives RewardedAdManager under Robolectric with no ad able to fill and checks that the AdMob
 * retry chain ends by itself: the main looper becomes idle, the listener sees exactly one failure
 * and the load state no longer reports loading.
 */
package app.ads2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RewardedAdManagerTest {

    /** With nothing filling, AdMob-only retries must end instead of reloading forever. */
    @Test
    public void admobRetriesStopWhenNothingFills() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        RewardedAdManager manager = new RewardedAdManager().initAds(activity, "admob", "facebook", false);
        // Forces the AdMob path whatever initAds chose.
        manager.useAdmob = true;
        // One-element array so the anonymous listener can count failures.
        final int[] failed = {0};
        manager.showRewardedVideo(new RewardListener() {
            @Override public void onAdLoaded() { }
            @Override public void onAdShowed() { }
            @Override public void onRewarded() { }
            @Override public void onFailed() { failed[0]++; }
        });

        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Twenty tasks is the cap: if retries kept posting new work, the looper would never go
        // idle and the first assertion below would fail.
        for (int i = 0; i < 20 && !looper.isIdle(); i++) looper.runOneTask();

        assertTrue(looper.isIdle());
        assertEquals(1, failed[0]);
        assertFalse(manager.loadState.loading);
    }
}
