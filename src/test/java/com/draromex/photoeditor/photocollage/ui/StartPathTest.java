/*
 * Walks the launch sequence the way a device runs it: the launcher intent opens IntroActivity,
 * which leads to LoadingActivity, which leads to MenuActivity. launch builds the first activity;
 * follow takes the next intent the previous activity started, checks its target class and builds
 * that activity from the same intent, so every step sees exactly the extras its predecessor set.
 * openMenu chains these steps with the splash's 3-second wait. Tests inspect public activity
 * fields, AppUtils preferences and shadows of alarms and started intents.
 */
package com.draromex.photoeditor.photocollage.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;


import com.draromex.photoeditor.photocollage.GlobalApplication;
import com.draromex.photoeditor.photocollage.R;
import com.draromex.photoeditor.photocollage.ui.activity.LoadingActivity;
import com.draromex.photoeditor.photocollage.ui.activity.MenuActivity;
import com.draromex.photoeditor.photocollage.ui.broadcast.CheckUseAppReceiver;
import com.draromex.photoeditor.photocollage.ui.dialog.DialogExitApp;
import com.draromex.photoeditor.photocollage.ui.intro.IntroActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import app.ads.AppPaths;
import app.shared.common.utils.data.prefs.AppUtils;
import partner.admob.AppOpenAdsUtils;

/** The start path as a device runs it: application, intro, splash, main menu. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    private static Activity launch() {
        // The intent resolved for the package is handed to IntroActivity, so the activity receives
        // what a home-screen tap would deliver; the class is fixed here, not resolved.
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(IntroActivity.class, launcher).setup().get();
    }

    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Names the source activity in the failure, which helps when a chain of steps breaks.
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        // Building from the started intent carries its extras into the next activity.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static MenuActivity openMenu() {
        // With KEY_OFF_INTRO false the intro finishes at once and starts the splash, as the second
        // half of introPagesThroughToStartThenGoesStraightToSplash shows.
        AppUtils.putBoolean("KEY_OFF_INTRO", false);
        LoadingActivity splash = follow(launch(), LoadingActivity.class);
        // The splash starts the menu after 3 s of looper time on this path.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        return follow(splash, MenuActivity.class);
    }

    @Test
    public void applicationStartsAndIntroShowsPageOne() {
        // Launching also creates the application, which sets the app-open ad callback and the save
        // folder checked below.
        IntroActivity intro = (IntroActivity) launch();
        assertTrue(RuntimeEnvironment.getApplication() instanceof GlobalApplication);
        assertNotNull(AppOpenAdsUtils.getInstance().callback);
        assertNotNull(AppPaths.saveFolder);
        // On page 0 both Skip and the final start button are hidden.
        assertEquals(0, intro.vpTip.getCurrentItem());
        assertEquals(View.GONE, intro.tvSkip.getVisibility());
        assertEquals(View.GONE, intro.btn_tvStart.getVisibility());
    }

    @Test
    public void introPagesThroughToStartThenGoesStraightToSplash() {
        IntroActivity intro = (IntroActivity) launch();
        // tvStart moves forward one page, and Skip appears from page 1.
        intro.tvStart.performClick();
        assertEquals(1, intro.vpTip.getCurrentItem());
        assertEquals(View.VISIBLE, intro.tvSkip.getVisibility());
        // Index 3 is treated as the last page: Skip and tvStart hide and btn_tvStart shows.
        intro.vpTip.setCurrentItem(3);
        assertEquals(View.GONE, intro.tvSkip.getVisibility());
        assertEquals(View.GONE, intro.tvStart.getVisibility());
        assertEquals(View.VISIBLE, intro.btn_tvStart.getVisibility());
        intro.btn_tvStart.performClick();
        // The default of true means a false result proves the tap wrote the key.
        assertFalse(AppUtils.getBoolean("KEY_OFF_INTRO", true));
        follow(intro, LoadingActivity.class);

        // A second launch finishes the intro immediately and goes on to the splash.
        Activity again = launch();
        assertTrue(again.isFinishing());
        follow(again, LoadingActivity.class);
    }

    @Test
    public void splashRecordsOpenSetsReminderAndOpensMenuAfterThreeSecondsThenTwo() {
        AppUtils.putBoolean("KEY_OFF_INTRO", false);
        LoadingActivity splash = follow(launch(), LoadingActivity.class);
        // The splash stamps LAST_OPEN_APP, which the reminder receiver later measures against.
        assertTrue(AppUtils.preferences.getLong("LAST_OPEN_APP", 0) > 0);
        // The next scheduled alarm repeats daily and targets CheckUseAppReceiver.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) splash.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        assertEquals(CheckUseAppReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        // At 2900 ms nothing has started yet; the further 100 ms reaches the 3000 ms mark at which
        // the menu opens.
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        MenuActivity menu = follow(splash, MenuActivity.class);
        // The default of true means false proves the first splash set the banner flag false.
        assertFalse(menu.getIntent().getBooleanExtra("IS_SHOW_FULL_DIALOG_MY_ADS", true));

        // A second splash run in the same test opens the menu after 2 s and asks for the house
        // banner.
        LoadingActivity second = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent menuAgain = shadowOf(second).getNextStartedActivity();
        // A default of false means true proves the flag was set.
        assertTrue(menuAgain.getBooleanExtra("IS_SHOW_FULL_DIALOG_MY_ADS", false));
    }

    @Test
    public void backOnMenuAsksToExitStayDismissesExitLeaves() {
        MenuActivity menu = openMenu();
        menu.onBackPressed();
        // Lets the dialog fragment transaction commit before isAdded is checked.
        ShadowLooper.idleMainLooper();
        DialogExitApp dialog = menu.exitDialog;
        assertTrue(dialog.isAdded());
        // tvHomeDiscard dismisses the dialog and keeps the menu open.
        dialog.getView().findViewById(R.id.tvHomeDiscard).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isAdded());
        assertFalse(menu.isFinishing());

        menu.onBackPressed();
        ShadowLooper.idleMainLooper();
        // tvNoDiscard finishes the menu, which is the exit path.
        menu.exitDialog.getView().findViewById(R.id.tvNoDiscard).performClick();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void menuLinksOpenStorePolicyAndMoreApps() {
        MenuActivity menu = openMenu();
        // Each tap is preceded by a second of looper time, which spaces the taps apart.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        menu.findViewById(R.id.btnRate).performClick();
        Intent rate = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Rate opens a view intent ending in "id=" plus the package name.
        assertTrue(rate.getDataString().endsWith("id=" + menu.getPackageName()));

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        menu.findViewById(R.id.btn_text_privacy).performClick();
        Intent policy = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        // The policy button opens a fixed address as a view intent.
        assertEquals("https://example.com/privacy-policy", policy.getDataString());

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        menu.findViewById(R.id.btnShop).performClick();
        // Shop opens whatever AppPaths.moreAppsUrl holds, compared as the intent's data string.
        assertEquals(AppPaths.moreAppsUrl, shadowOf(menu).getNextStartedActivity().getDataString());
    }
}
