/*
 * Opens CropActivity directly on a PNG that is red on its left half and blue on its right, then
 * checks the image that Apply hands back. Each test first calls openCropScreen, which writes the
 * file, launches the screen and sets the activity field. The test then picks a ratio chip, may
 * rotate or switch to oval, and calls apply, which reads the result path from the finished
 * activity. waitFor polls in 20 ms real sleeps, each followed by 50 ms of main-looper time,
 * because loading and saving run off the main thread.
 */
package com.draromex.photoeditor.photocollage.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropActivityTest {

    /**
     * Set by openCropScreen; every test must call it before touching the screen.
     */
    private CropActivity activity;

    /**
     * Opens the crop screen as the editor's Crop tool does, on a width x height photo: left half
     * red, right half blue.
     */
    private void openCropScreen(int width, int height) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Bitmap photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The whole bitmap is painted blue first, then only the clipped left half is painted red:
        // at 400 wide, x 0 to 199 is red and 200 to 399 is blue.
        photo.eraseColor(Color.BLUE);
        Canvas left = new Canvas(photo);
        left.clipRect(0, 0, width / 2, height);
        left.drawColor(Color.RED);
        File file = new File(app.getFilesDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(app, CropActivity.class).putExtra("BUNDLE_KEY_URI_CROP", Uri.fromFile(file));
        activity = Robolectric.buildActivity(CropActivity.class, intent).setup().get();
        // The screen is ready once the chip row has been added to listRatio and the crop view
        // reports a loaded image Uri.
        waitFor(() -> activity.listRatio.getChildCount() > 1 && imageShown());
    }

    private boolean imageShown() {
        return activity.cropFragment != null && activity.cropFragment.getCropView() != null
                && activity.cropFragment.getCropView().loadedImageUri != null;
    }

    @Test
    public void ratioChipRotateAndApplyReturnTheCroppedPhoto() throws Exception {
        openCropScreen(400, 300);
        tapRatio(9); // 9 : 16
        long now = SystemClock.uptimeMillis();
        // Only a DOWN event is sent; the test relies on the rotate button acting on touch down,
        // not on a click.
        activity.cropRotate.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        idle();

        Bitmap cropped = apply();
        // 9 / 16 = 0.5625, with 0.01 allowed for pixel rounding of the window.
        assertEquals(9 / 16f, cropped.getWidth() / (float) cropped.getHeight(), 0.01f);
        // Turned clockwise, the red left half is now on top.
        assertEquals(Color.RED, cropped.getPixel(cropped.getWidth() / 2, 2));
        // Three pixels in from the bottom edge, clear of any edge blending.
        assertEquals(Color.BLUE, cropped.getPixel(cropped.getWidth() / 2, cropped.getHeight() - 3));
    }

    @Test
    public void ovalKeepsTheChosenRatioAndCutsTheCorners() throws Exception {
        openCropScreen(400, 300);
        tapRatio(11); // 16 : 9
        activity.cropOval.performClick();
        idle();
        // Switching to oval reloads the crop view, so the test waits for the image again before
        // Apply.
        waitFor(this::imageShown);

        Bitmap cropped = apply();
        assertEquals(16 / 9f, cropped.getWidth() / (float) cropped.getHeight(), 0.01f);
        // The oval leaves the corners transparent, which shows that the result keeps an alpha
        // channel.
        assertEquals(Color.TRANSPARENT, cropped.getPixel(0, 0));
        // A quarter of the width at mid-height is inside the oval and on the red side of the
        // unrotated photo.
        assertEquals(Color.RED, cropped.getPixel(cropped.getWidth() / 4, cropped.getHeight() / 2));
    }

    @Test
    public void photoShownSampledDownIsCroppedAtFullSize() throws Exception {
        openCropScreen(1600, 1200);
        // The 1600 x 1200 photo is shown decoded at sample size 2, that is 800 x 600.
        assertEquals(2, activity.cropFragment.getCropView().loadedSampleSize);
        tapRatio(0); // 1 : 1

        // The window starts at the photo less 10 % a side (1280 x 960), narrowed to 960 x 960.
        Bitmap cropped = apply();
        // 1600 x 0.8 = 1280 and 1200 x 0.8 = 960, so 1:1 gives 960 x 960 at full size; 2 pixels
        // allow for rounding when the window is scaled back up from sample size 2.
        assertEquals(960, cropped.getWidth(), 2);
        assertEquals(960, cropped.getHeight(), 2);
    }

    private void tapRatio(int index) {
        // The ratio chips are in the last child of listRatio.
        LinearLayout chips = (LinearLayout) activity.listRatio.getChildAt(activity.listRatio.getChildCount() - 1);
        chips.getChildAt(index).performClick();
        idle();
    }

    /** Taps Apply and returns the image the screen hands back to the editor. */
    private Bitmap apply() throws Exception {
        activity.cropApply.performClick();
        // Apply saves the image off the main thread and then calls finish, so isFinishing marks a
        // result as ready.
        waitFor(activity::isFinishing);
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        try (FileInputStream in = new FileInputStream(shadow.getResultIntent().getStringExtra("BUNDLE_KEY_PATH_FILE_CROP"))) {
            Bitmap cropped = BitmapFactory.decodeStream(in);
            assertTrue(cropped != null);
            return cropped;
        }
    }

    private interface Condition {
        boolean met();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /**
     * Up to 250 rounds of 20 ms real sleep plus 50 ms of looper time; the final check turns a
     * timeout into a failure.
     */
    private static void waitFor(Condition condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.met(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue("timed out", condition.met());
    }
}
