/*
 * Drives the start path's network-facing jobs under Robolectric: the splash caching its ad config,
 * the menu's house banner and update dialog, and the idle-days reminder receiver. A local backend
 * is started once for the class, so activities that fetch records get an answer. Work that
 * finishes off the main thread is observed by pumping the main looper in idleUntil until a
 * condition holds. State is read back through AppUtils preference keys and Robolectric shadows of
 * dialogs, notifications and started intents.
 */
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
import com.galvofen.networklibs.core.model.AppInfo;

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

import app.ads.UpdateChecker;
import app.shared.common.utils.data.prefs.AppUtils;

/** The start path's jobs that reach the backend, remote config or the alarm. */
@RunWith(RobolectricTestRunner.class)
public class NetworkJobsTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Run in a static hook so the backend is up before the first activity of any test asks it
        // for data.
        LocalBackend.start();
    }

    /**
     * Alternates a check of the condition, a run of every due main-looper task, and a 10 ms real
     * sleep, so results posted from background threads get delivered; it returns silently at the
     * deadline, leaving the caller's assertion to report a timeout.
     */
    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        // The deadline is wall-clock time (20 s), not looper time, because the awaited work runs
        // on real threads.
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void splashCachesAdConfigWithDeviceCountryWhenLookupFails() throws Exception {
        // The expected "local" field comes from the device locale, e.g. a US locale makes the
        // cache contain "local":"US".
        Robolectric.buildActivity(LoadingActivity.class).setup();
        idleUntil(() -> AppUtils.getString("CACHE_NAVIGATE_APP", "").contains("\"local\":\"" + Locale.getDefault().getCountry() + "\""));
        // Asserted again because idleUntil does not fail on timeout.
        assertTrue(AppUtils.getString("CACHE_NAVIGATE_APP", "").contains("\"local\":\"" + Locale.getDefault().getCountry() + "\""));
        // An empty result shows the failed lookup stored no locale value.
        assertEquals("", AppUtils.getString("CACHE_LOCALE_APP", ""));
    }

    @Test
    public void menuShowsHouseBannerWhenSplashAsksForIt() {
        // This extra is the flag the splash passes; with it true the menu adds the fragment tagged
        // MoreAppFullBannerDialog.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MenuActivity.class)
                .putExtra("IS_SHOW_FULL_DIALOG_MY_ADS", true);
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, intent).setup().get();
        assertNotNull(menu.getSupportFragmentManager().findFragmentByTag("MoreAppFullBannerDialog"));
        // Built with no intent extras, so the flag reads as absent and no banner fragment is
        // added.
        MenuActivity plain = Robolectric.buildActivity(MenuActivity.class).setup().get();
        assertNull(plain.getSupportFragmentManager().findFragmentByTag("MoreAppFullBannerDialog"));
    }

    /** The backend's update record (version 1000, above the app's) reaches the menu as a dialog. */
    @Test
    public void menuFetchesUpdateRecordAndNewerVersionShowsDialog() throws Exception {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        // The dialog appears only after the update record has been fetched and compared, so the
        // test polls for it.
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // A visible Later button shows the record was not treated as forced.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.text_button_later).getVisibility());
        dialog.findViewById(R.id.text_button_update).performClick();
        // Update starts a store link ending in "id=" plus this app's package name.
        assertTrue(shadowOf(menu).getNextStartedActivity().getDataString().endsWith("id=" + menu.getPackageName()));
    }

    /** A record no newer than the app shows nothing; a forced one hides Later. */
    @Test
    public void sameVersionShowsNoDialogAndForcedHidesLater() throws Exception {
        // Built but not set up, so onCreate never runs and no fetch or dialog can interfere;
        // showUpdateDialog is called directly instead.
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).get();
        AppInfo info = new AppInfo();
        // A version equal to the installed one must count as not newer.
        info.versionCode = menu.getPackageManager().getPackageInfo(menu.getPackageName(), 0).versionCode;
        info.forceUpdate = "YES";
        info.updateEn = "<b>New</b>";
        info.updateVi = "Moi";
        UpdateChecker checker = new UpdateChecker(menu);
        checker.showUpdateDialog(menu, info);
        // Equal versions produce no dialog even though forceUpdate is set.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Now one above the installed version, so the dialog is shown, and forceUpdate "YES"
        // removes Later.
        info.versionCode++;
        checker.showUpdateDialog(menu, info);
        assertEquals(View.GONE, ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.text_button_later).getVisibility());
    }

    @Test
    public void reminderPostsAfterThreeIdleDaysOnly() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Two idle days sits below the threshold, so no notification is posted.
        AppUtils.preferences.edit().putLong("LAST_OPEN_APP", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(2)).commit();
        new CheckUseAppReceiver().onReceive(context, new Intent());
        assertEquals(0, shadowOf(manager).size());

        // Three idle days crosses it; the boundary therefore lies between two and three days.
        AppUtils.preferences.edit().putLong("LAST_OPEN_APP", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(3)).commit();
        new CheckUseAppReceiver().onReceive(context, new Intent());
        Notification notification = shadowOf(manager).getNotification(0);
        assertNotNull(notification);
        // The receiver must have created the channel the notification names.
        assertNotNull(manager.getNotificationChannel(notification.getChannelId()));
        // The saved intent behind the content PendingIntent shows that tapping the notification
        // opens MenuActivity.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MenuActivity.class.getName(), open.getComponent().getClassName());
    }
}
