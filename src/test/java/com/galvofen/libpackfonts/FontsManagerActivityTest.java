/*
 * Opens FontsManagerActivity over a one-pack font list placed in the preferences cache and taps
 * that pack's download button. One test fires the stored rewarded-ad listener by hand, so the
 * download runs against a checksum that cannot match and an error dialog with a retry button
 * appears. The other delivers no reward and expects only the busy toast. Both check that nothing
 * landed on disk and no broadcast went out. The local waitFor advances the looper clock by 100 ms
 * each round, because the list and dialog appear through delayed or background work.
 */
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

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.draromex.photoeditor.photocollage.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import app.ads2.RewardedAdManager;
import app.shared.common.utils.data.prefs.AppUtils;
import app.shared.common.utils.view.helpers.BitmapSaver;
import backend.LocalBackend;

/** Font packs (the download path from the text screen runs in StickerTextEditorTest). */
@RunWith(RobolectricTestRunner.class)
public class FontsManagerActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        LocalBackend.start();
    }

    /** A cached list with a stale checksum (its reload counter unchanged): the rewarded download fails the check and offers a retry. */
    @Test
    public void badChecksumShowsTheErrorWithRetry() {
        Application app = RuntimeEnvironment.getApplication();
        // The same folder path is passed to the activity as PATH_TO_SAVE_FONT, so the file check
        // below looks where the font would be saved.
        String fontPath = BitmapSaver.getAppFolderPath(app) + ".Font";
        tapDownload(app, "0123456789abcdef0123456789abcdef");
        // the video's reward, as the ad network would report it
        RewardedAdManager.getInstance().listener.onRewarded();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals(app.getString(R.string.title_dialog_download_error), title.getText().toString());
        assertNotNull(dialog.getButton(Dialog.BUTTON_POSITIVE));
        // The checked name equals the checksum given to tapDownload.
        assertFalse(new File(fontPath, "0123456789abcdef0123456789abcdef").exists());
        // An empty broadcast list shows no completion was announced.
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
    }

    /** No ad fills: the user is told the video system is busy, and nothing is downloaded. */
    @Test
    public void failedAdDownloadsNothing() {
        Application app = RuntimeEnvironment.getApplication();
        // No reward is fired here, so the download never begins.
        tapDownload(app, "bd01ba66c25b7e8d6a6e2b224800783b");
        String busy = app.getString(R.string.text_video_system_busy);
        waitFor(() -> busy.equals(ShadowToast.getTextOfLatestToast()));

        // pack1 is the nameZip in the cached list, and .Pack is the zip folder handed to the
        // activity.
        assertFalse(new File(BitmapSaver.getAppFolderPath(app) + ".Pack", "pack1.zip").exists());
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
    }

    /** Opens the font packs over a cached one-pack list with the given checksum and taps its download. */
    private static void tapDownload(Application app, String md5) {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The cached JSON holds a single pack whose md5Code is the given checksum, so the list
        // shows exactly one row.
        AppUtils.putString("CACHE_JSON_FONT_DATA",
                "{\"fontPacks\":[{\"name\":\"Block Pack\",\"nameZip\":\"pack1\",\"md5Code\":\"" + md5 + "\",\"totalFonts\":2}]}");
        HashMap<String, Object> defaults = new HashMap<>();
        // KEY_FIREBASE_RELOAD_DATA names this entry, so the activity reads the reload counter 1
        // from the defaults map.
        defaults.put("ALL_REQUEST_RELOAD_FONTS", 1);
        Intent intent = new Intent(app, FontsManagerActivity.class)
                .putExtra("PATH_TO_SAVE_FONT", BitmapSaver.getAppFolderPath(app) + ".Font")
                .putExtra("PATH_TO_SAVE_ZIP", BitmapSaver.getAppFolderPath(app) + ".Pack")
                .putExtra("KEY_FIREBASE_RELOAD_DATA", "ALL_REQUEST_RELOAD_FONTS")
                .putExtra("FIREBASE_DEFAULT_ID", defaults);
        FontsManagerActivity activity = Robolectric.buildActivity(FontsManagerActivity.class, intent).setup().get();

        RecyclerView list = activity.fontPacksList;
        waitFor(() -> {
            // The list has no window, so each round measures it and lays it out at 1080 × 1920
            // until one row is bound.
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            return list.getChildCount() == 1;
        });
        list.getChildAt(0).findViewById(R.id.button_download_font_pack).performClick();
    }

    /**
     * Up to 2000 rounds, each advancing the looper clock 100 ms and sleeping 10 ms; unlike
     * TestDevice.waitFor it ends with no extra idle.
     */
    private static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 2000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // The condition is evaluated once more, so the test fails only if it still does not hold.
        assertTrue(condition.getAsBoolean());
    }
}
