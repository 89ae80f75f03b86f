package app.ads.init;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import adkit.AdSize2;
import adkit.listener.AdsListener;

import app.ads.AdConfig;
import app.ads2.AdManager;
import app.shared.common.utils.data.prefs.AppUtils;

import lib.shared.core.common.ads.config.AdUnitConfig;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdsInitializerTest {

    /** After the splash's ad setup a native slot hears OnLoadFail when nothing fills. */
    @Test
    public void nativeSlotReportsFailureAfterAdSetup() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        AppUtils.init(activity);
        AdConfig.loadAdIds(activity);
        AdsInitializer.init(activity);
        AdsInitializer.getInstance().setAdvertisement(AdConfig.createAdvertisement());
        AdsInitializer.getInstance().loadAd(activity, null);

        final int[] failed = {0};
        AdManager.getInstance().createNativeAd(activity, new LinearLayout(activity),
                AdUnitConfig.getPrimaryId(activity), AdUnitConfig.getSecondaryId(activity),
                AdSize2.HEIGHT_300DP, new AdsListener() {
                    @Override
                    public void OnLoadFail() {
                        failed[0]++;
                    }
                }, "key");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, failed[0]);
    }
}
