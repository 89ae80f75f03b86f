package com.galvofen.libpackfonts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.draromex.photoeditor.photocollage.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.Callable;

import app.shared.common.utils.data.prefs.AppUtils;
import app.shared.common.utils.view.helpers.BitmapSaver;
import backend.LocalBackend;

/** Font packs, opened as the text screen's "more fonts" footer opens them. */
@RunWith(RobolectricTestRunner.class)
public class FontsManagerActivityTest {
    static final String MD5 = "98778cb9d1afccf36889debd577ff8e4";
    Application app;
    String fontPath;

    @BeforeClass
    public static void startBackend() throws Exception {
        LocalBackend.start();
    }

    @Before
    public void grant() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        fontPath = BitmapSaver.getAppFolderPath(app) + ".Font";
    }

    FontsManagerActivity open(HashMap<String, Object> defaults) {
        Intent intent = new Intent(app, FontsManagerActivity.class);
        intent.putExtra("ONLY_ADMOB_SHOW", true);
        intent.putExtra("PATH_TO_SAVE_FONT", fontPath);
        intent.putExtra("PATH_TO_SAVE_ZIP", BitmapSaver.getAppFolderPath(app) + ".Pack");
        intent.putExtra("KEY_FIREBASE_RELOAD_DATA", "ALL_REQUEST_RELOAD_FONTS");
        intent.putExtra("FIREBASE_DEFAULT_ID", defaults);
        return Robolectric.buildActivity(FontsManagerActivity.class, intent).setup().get();
    }

    void download(final FontsManagerActivity activity) throws Exception {
        final RecyclerView list = activity.fontPacksList;
        await(new Callable<Boolean>() {
            public Boolean call() {
                list.measure(0, 0);
                list.layout(0, 0, 1080, 1920);
                return list.getChildCount() > 0;
            }
        });
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Block Pack", ((TextView) list.getChildAt(0).findViewById(R.id.text_font_pack_name)).getText().toString());
        list.getChildAt(0).findViewById(R.id.button_download_font_pack).performClick();
    }

    @Test
    public void packFromTheServerDownloadsUnzipsAndReloadsTheFonts() throws Exception {
        FontsManagerActivity activity = open(BitmapSaver.defaultParams());
        download(activity);
        final File folder = new File(fontPath, MD5);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return !shadowOf(app).getBroadcastIntents().isEmpty();
            }
        });
        assertEquals("ACTION_RELOAD_FONTS", shadowOf(app).getBroadcastIntents().get(0).getAction());
        assertEquals(2, folder.listFiles().length);
        assertEquals(0, activity.fontPacksList.getAdapter().getItemCount());
    }

    @Test
    public void badChecksumShowsTheErrorWithRetry() throws Exception {
        // A cached list whose checksum is stale; the reload counter is unchanged, so the cache is shown.
        AppUtils.putString("CACHE_JSON_FONT_DATA",
                "{\"fontPacks\":[{\"name\":\"Block Pack\",\"nameZip\":\"pack1\",\"md5Code\":\"0123456789abcdef0123456789abcdef\",\"totalFonts\":2}]}");
        HashMap<String, Object> defaults = new HashMap<>();
        defaults.put("ALL_REQUEST_RELOAD_FONTS", 1);
        FontsManagerActivity activity = open(defaults);
        download(activity);
        await(new Callable<Boolean>() {
            public Boolean call() {
                Dialog dialog = ShadowDialog.getLatestDialog();
                return dialog instanceof androidx.appcompat.app.AlertDialog && dialog.isShowing();
            }
        });
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals(app.getString(R.string.title_dialog_download_error), title.getText().toString());
        assertNotNull(dialog.getButton(Dialog.BUTTON_POSITIVE));
        assertFalse(new File(fontPath, "0123456789abcdef0123456789abcdef").exists());
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
    }

    static void await(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertTrue("timed out", done.call());
    }
}
