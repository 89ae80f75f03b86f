/*
 * Shows MoreAppFullBannerDialog over a bare FragmentActivity, with the local backend serving its
 * data, and checks three outcomes: the banner shows and a tap starts a view of its store page; the
 * dialog removes itself when the advertised package is installed; and a cached answer with no data
 * closes it. The dialog's data arrives from another thread, so the polling loops idle the main
 * looper with 10 ms sleeps for up to 20 s. show builds every dialog with the same arguments,
 * naming the preference key that holds its reload counter.
 */
package com.raltavan.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import app.shared.common.utils.data.prefs.AppUtils;
import backend.LocalBackend;

@RunWith(RobolectricTestRunner.class)
public class MoreAppFullBannerDialogTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        LocalBackend.start();
    }

    @Test
    public void showsServerBannerAndTapOpensItsStorePage() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MoreAppFullBannerDialog dialog = show(activity);
        long end = System.currentTimeMillis() + 20000;
        // contentLayout is null until the dialog's view exists, so both conditions are needed
        // before its visibility can be read.
        while ((dialog.contentLayout == null || dialog.contentLayout.getVisibility() != View.VISIBLE)
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(View.VISIBLE, dialog.contentLayout.getVisibility());
        // The fetched answer is cached in preferences under FULL_BANNER_APP, so the advertised
        // package must appear in it.
        assertTrue(AppUtils.getString("FULL_BANNER_APP", "").contains("com.example.stub.notes"));

        dialog.bannerImage.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The store intent is taken from the application shadow, and its data must be the details
        // URL for the advertised package.
        Intent store = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.stub.notes", store.getDataString());
    }

    @Test
    public void dismissesItselfWhenTheAdvertisedAppIsInstalled() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.stub.notes";
        // The package is installed before show, so it is already present when the dialog checks
        // the loaded list.
        shadowOf(activity.getPackageManager()).installPackage(installed);
        MoreAppFullBannerDialog dialog = show(activity);
        long end = System.currentTimeMillis() + 20000;
        while (!dialog.allInstalled && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One more idle runs the removal that follows allInstalled being set.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
    }

    @Test
    public void aCachedAnswerWithoutDataClosesTheDialog() throws Exception {
        // A successful answer with no data is cached as the JSON text "null".
        AppUtils.putString("FULL_BANNER_APP", "null");
        // The counter sits under the key the dialog's KEY_RELOAD argument names, next to the
        // cached answer.
        AppUtils.putInt("RELOAD_FULL_BANNER_APP", 0);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MoreAppFullBannerDialog dialog = show(activity);
        // No polling here: a single idle must be enough for the dialog to read the cache and
        // close.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.allInstalled);
        assertFalse(dialog.isAdded());
    }

    private static MoreAppFullBannerDialog show(FragmentActivity activity) {
        MoreAppFullBannerDialog dialog = new MoreAppFullBannerDialog();
        Bundle args = new Bundle();
        args.putString("KEY_RELOAD", "RELOAD_FULL_BANNER_APP");
        // DEFAULT_ID is an empty map, so no default value is supplied for the reload key.
        args.putSerializable("DEFAULT_ID", new HashMap<String, Object>());
        dialog.setArguments(args);
        // show commits a fragment transaction; the dialog is added and its view created only when
        // the looper runs.
        dialog.show(activity.getSupportFragmentManager(), "banner");
        return dialog;
    }
}
