/*
 * Exercises the editor's Effect screen, FilterEffectsActivity, with a solid-colour photo in the
 * Pictures folder. The first test reaches it from the editor and builds the screen from the intent
 * the editor started; the others start it directly with the photo's path. Each waits until the
 * effect list holds one child per FilterType value, then checks the previewed filter, the
 * percentage text, the thumbnail colour served by the local backend and the lock state. Lock state
 * is kept in preferences under AppConstEffects.SHARE_PREFS_EFFECTS_LOCK, so a second screen sees
 * unlocks made by the first, and a shorter stored list leaves the remaining filters with their own
 * lock.
 */
package com.renrenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.draromex.photoeditor.photocollage.R;
import com.draromex.photoeditor.photocollage.StartApp;
import com.draromex.photoeditor.photocollage.ui.activity.PhotoEditorActivity;
import com.draromex.photoeditor.photocollage.ui.activity.TestDevice;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import app.ads2.RewardedAdManager;
import app.shared.common.utils.data.prefs.AppUtils;
import backend.LocalBackend;

/**
 * Editor tool "Effect": the filter list, a filter previewed at the strength the slider sets, and a
 * locked filter that stays locked when the rewarded video does not fill. (Apply renders with
 * OpenGL, which this host lacks.)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FilterEffectsActivityTest {
    /** colour of the local backend's Sepia.png */
    private static final int SEPIA_THUMB = 0xFFE52D2D;

    @Test
    public void filterPreviewsAndLockedFilterStaysLockedWithoutReward() throws Exception {
        // Started in each test, before any screen that fetches thumbnails.
        LocalBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        // Called in every test before any effects screen is built.
        StartApp.reportGles2();
        PhotoEditorActivity editor = TestDevice.tapEditorTool(writePhoto(), R.id.btnEffect);
        Intent intent = shadowOf(editor).getNextStartedActivityForResult().intent;
        FilterEffectsActivity effects = Robolectric.buildActivity(FilterEffectsActivity.class, intent).setup().get();
        // The list is complete only when it has one child per FilterType value.
        int count = GPUImageFilterTools.FilterType.values().length;
        waitFor(() -> effects.linearListEffects.getChildCount() == count);

        // The first child is the sepia entry, as the filter check below confirms.
        LayoutEffects sepia = (LayoutEffects) effects.linearListEffects.getChildAt(0);
        sepia.performClick();
        GPUImageFilter shown = effects.gpuImage.getFilter();
        assertTrue(shown instanceof GPUImageSepiaToneFilter);
        assertEquals(View.VISIBLE, effects.layoutSeerBar.getVisibility());
        // A newly chosen filter starts at 100%; moving the slider to 30 changes the text to "30%"
        // at once.
        assertEquals("100%", effects.textPercent.getText().toString());
        effects.seekBarAdjuster.setProgress(30);
        assertEquals("30%", effects.textPercent.getText().toString());
        // its thumbnail comes from the effects server (here the local stand-in)
        waitFor(() -> sepia.imageThumb.getDrawable() instanceof BitmapDrawable && centre(sepia.imageThumb) == SEPIA_THUMB);

        // The last entry is the locked one in a fresh state.
        LayoutEffects locked = (LayoutEffects) effects.linearListEffects.getChildAt(count - 1);
        assertTrue(locked.isLocked());
        locked.performClick();
        // No reward is delivered, so the ad attempt ends with the busy toast.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(app.getString(R.string.text_video_system_busy), ShadowToast.getTextOfLatestToast());
        assertTrue(locked.isLocked());
        // The same filter instance as before shows the locked tap replaced nothing.
        assertSame(shown, effects.gpuImage.getFilter());
    }

    /** A reward unlocks the effect, and it is still unlocked when the screen opens again. */
    @Test
    public void rewardedUnlockIsKeptForTheNextVisit() throws Exception {
        LocalBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        StartApp.reportGles2();
        Intent intent = new Intent(app, FilterEffectsActivity.class)
                .putExtra(FilterEffectsActivity.KEY_PHOTO_APPLY_FILTER_PATH, writePhoto());
        int last = GPUImageFilterTools.FilterType.values().length - 1;

        FilterEffectsActivity first = open(intent);
        LayoutEffects locked = (LayoutEffects) first.linearListEffects.getChildAt(last);
        locked.performClick();
        // the video's reward, as the ad network would report it
        RewardedAdManager.getInstance().listener.onRewarded();
        // The unlock takes effect as soon as the listener returns, with no looper run.
        assertFalse(locked.isLocked());
        locked.performClick();
        // The second tap, now unlocked, previews that entry's own filter object.
        assertSame(locked.filter, first.gpuImage.getFilter());

        // A new screen reads the locks the first one stored: the last entry stays unlocked while
        // its neighbour keeps its lock.
        FilterEffectsActivity second = open(intent);
        assertFalse(((LayoutEffects) second.linearListEffects.getChildAt(last)).isLocked());
        assertTrue(((LayoutEffects) second.linearListEffects.getChildAt(last - 1)).isLocked());
    }

    /** A lock list stored by a version with fewer filters: the filters it lacks keep their own lock. */
    @Test
    public void aShorterStoredLockListStillListsEveryFilter() throws Exception {
        StartApp.reportGles2();
        // The stored JSON has one lock and one name, so every later filter falls back to its own
        // lock.
        AppUtils.putString(AppConstEffects.SHARE_PREFS_EFFECTS_LOCK, "{\"locks\":[{\"lock\":false}],\"names\":[\"Sepia\"]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FilterEffectsActivity.class)
                .putExtra(FilterEffectsActivity.KEY_PHOTO_APPLY_FILTER_PATH, writePhoto());
        FilterEffectsActivity effects = open(intent);
        int last = GPUImageFilterTools.FilterType.values().length - 1;
        assertTrue(((LayoutEffects) effects.linearListEffects.getChildAt(last)).isLocked());
    }

    private static FilterEffectsActivity open(Intent intent) {
        FilterEffectsActivity effects = Robolectric.buildActivity(FilterEffectsActivity.class, intent).setup().get();
        int count = GPUImageFilterTools.FilterType.values().length;
        waitFor(() -> effects.linearListEffects.getChildCount() == count);
        return effects;
    }

    private static String writePhoto() throws Exception {
        // A 120 × 90 photo of one colour, so any pixel of the preview shows the same colour.
        Bitmap photo = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(40, 160, 220));
        return TestDevice.putPhoto("effects", photo);
    }

    private static int centre(ImageView view) {
        // The centre is found with integer halves; a 120 × 90 bitmap gives pixel (60, 45).
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static void waitFor(BooleanSupplier condition) {
        // The 50 ms step lets delayed posts, such as thumbnail delivery, fire while waiting.
        TestDevice.waitFor(condition, Duration.ofMillis(50));
    }
}
