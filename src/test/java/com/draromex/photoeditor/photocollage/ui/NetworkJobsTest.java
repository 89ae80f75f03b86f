package com.draromex.photoeditor.photocollage.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.draromex.photoeditor.photocollage.R;
import com.draromex.photoeditor.photocollage.ui.activity.LoadingActivity;
import com.draromex.photoeditor.photocollage.ui.activity.MenuActivity;
import com.draromex.photoeditor.photocollage.ui.broadcast.CheckUseAppReceiver;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import backend.LocalBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import app.shared.common.utils.data.prefs.AppUtils;

/** The start path's jobs that reach the backend, remote config or the alarm. */
@RunWith(RobolectricTestRunner.class)
public class NetworkJobsTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        LocalBackend.start();
    }

    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void splashCachesAdConfigWithDeviceCountryWhenLookupFails() throws Exception {
        Robolectric.buildActivity(LoadingActivity.class).setup();
        idleUntil(() -> AppUtils.getString("CACHE_NAVIGATE_APP", "").contains("\"local\":\"" + Locale.getDefault().getCountry() + "\""));
        assertTrue(AppUtils.getString("CACHE_NAVIGATE_APP", "").contains("\"local\":\"" + Locale.getDefault().getCountry() + "\""));
        assertEquals("", AppUtils.getString("CACHE_LOCALE_APP", ""));
    }

    @Test
    public void menuShowsHouseBannerWhenSplashAsksForIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MenuActivity.class)
                .putExtra("IS_SHOW_FULL_DIALOG_MY_ADS", true);
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, intent).setup().get();
        assertNotNull(menu.getSupportFragmentManager().findFragmentByTag("MoreAppFullBannerDialog"));
        MenuActivity plain = Robolectric.buildActivity(MenuActivity.class).setup().get();
        assertNull(plain.getSupportFragmentManager().findFragmentByTag("MoreAppFullBannerDialog"));
    }

    @Test
    public void newerCachedVersionShowsUpdateDialogAndForcedHidesLater() {
        AppUtils.putString("APP_UPDATE", "{\"appInfo\":{\"versionCode\":0,\"forceUpdate\":\"no\",\"updateEn\":\"same\",\"updateVi\":\"same\"}}");
        Robolectric.buildActivity(MenuActivity.class).setup();
        ShadowLooper.idleMainLooper();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        AppUtils.putString("APP_UPDATE", "{\"appInfo\":{\"versionCode\":99,\"forceUpdate\":\"yes\",\"updateEn\":\"<b>New</b>\",\"updateVi\":\"Moi\"}}");
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, dialog.findViewById(R.id.text_button_later).getVisibility());
        dialog.findViewById(R.id.text_button_update).performClick();
        assertTrue(shadowOf(menu).getNextStartedActivity().getDataString().endsWith("id=" + menu.getPackageName()));
    }

    @Test
    public void reminderPostsAfterThreeIdleDaysOnly() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        AppUtils.preferences.edit().putLong("LAST_OPEN_APP", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(2)).commit();
        new CheckUseAppReceiver().onReceive(context, new Intent());
        assertEquals(0, shadowOf(manager).size());

        AppUtils.preferences.edit().putLong("LAST_OPEN_APP", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(3)).commit();
        new CheckUseAppReceiver().onReceive(context, new Intent());
        Notification notification = shadowOf(manager).getNotification(0);
        assertNotNull(notification);
        assertNotNull(manager.getNotificationChannel(notification.getChannelId()));
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MenuActivity.class.getName(), open.getComponent().getClassName());
    }
}
