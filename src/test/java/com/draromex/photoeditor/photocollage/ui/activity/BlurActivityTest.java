/*
 * Runs the Blur tool end to end with native graphics, so pixel values are real. A checkered photo
 * is written to the device, the editor's Blur button starts BlurActivity for a result, and the
 * test raises the blur level, adds a coloured border, applies, then hands the result back to the
 * editor and inspects the saved file. click spaces taps past the tool's 300 ms guard and lets
 * posted work run, shown reads the preview's current bitmap, and waitFor polls through TestDevice
 * in 50 ms steps.
 */
package com.draromex.photoeditor.photocollage.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.draromex.photoeditor.photocollage.R;

import backend.LocalBackend;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Editor tool "Blur": blur levels, a coloured border, Apply returns the picture. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BlurActivityTest {
    /**
     * Opaque green; the colour picker's swatch for it is found by a view tag equal to this int.
     */
    private static final int GREEN = 0xFF00FF00;

    @Test
    public void applyReturnsSharpPhotoWithBorderOverBlurredCopy() throws Exception {
        LocalBackend.start(); // the editor loads its lists from the backend
        PhotoEditorActivity editor = TestDevice.tapEditorTool(writePhoto(), R.id.btnBlur);
        // The editor starts the tool for a result; reusing this same intent later lets
        // receiveResult match that request.
        Intent intent = shadowOf(editor).getNextStartedActivityForResult().intent;
        BlurActivity blur = Robolectric.buildActivity(BlurActivity.class, intent).setup().get();
        // The first blurred preview is produced asynchronously, so the test waits for a bitmap to
        // appear.
        waitFor(() -> shown(blur) != null);

        // a higher level spreads the checkered half further into the white half
        Bitmap level1 = shown(blur);
        click(blur, R.id.blurLevel5);
        // Compared by reference: the test waits until a new bitmap object replaces the level-1
        // one.
        waitFor(() -> shown(blur) != level1);
        // For a 200 px wide bitmap x is 125, 25 px into the white half; a stronger blur pulls more
        // black there, so red must drop by more than 10.
        int x = level1.getWidth() * 5 / 8, y = level1.getHeight() / 2;
        assertTrue(Color.red(shown(blur).getPixel(x, y)) < Color.red(level1.getPixel(x, y)) - 10);

        click(blur, R.id.btnBorder_1);
        ((SeekBar) blur.findViewById(R.id.seekBarToolsPhoto)).setProgress(50);
        click(blur, R.id.btn_chose_color_blur);
        Dialog picker = ShadowDialog.getLatestDialog();
        // The swatch is found in the picker dialog's decor view by its colour tag, then confirmed
        // with OK.
        picker.getWindow().getDecorView().findViewWithTag(GREEN).performClick();
        picker.findViewById(R.id.color_picker_ok).performClick();
        click(blur, R.id.blurApply);
        // Apply saves the picture and then finishes the activity, so finishing marks completion.
        waitFor(blur::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(blur).getResultCode());
        String path = shadowOf(blur).getResultIntent().getStringExtra("BUNDLE_KEY_PATH_FILE_BLUR");
        // Delivering the result to the editor is what makes it adopt the returned path.
        shadowOf(editor).receiveResult(intent, Activity.RESULT_OK, shadowOf(blur).getResultIntent());
        assertEquals(path, editor.editorFilePath);
        Bitmap result = BitmapFactory.decodeFile(path);
        // blurredBitmap is compared as the unblurred photo inside the border.
        Bitmap sharp = blur.blurredBitmap;
        // The overlay's offset places the photo within the full result image.
        int left = blur.rootOverlay.getLeft(), top = blur.rootOverlay.getTop();
        float border = blur.overlayBorder.borderWidth;
        assertTrue(border > 10);
        // the border, in the chosen colour, along the photo's edge
        assertClose(GREEN, result.getPixel(left + (int) border / 2, top + sharp.getHeight() / 2));
        // inside the border: the photo as it was
        for (int px = (int) border + 4; px < sharp.getWidth() - border - 4; px += 5) {
            // Samples every 5 px and stays 4 px clear of the border on each side.
            for (int py = (int) border + 4; py < sharp.getHeight() - border - 4; py += 5) {
                assertClose(sharp.getPixel(px, py), result.getPixel(left + px, top + py));
            }
        }
        // around the photo (left of it): the blurred copy, with no trace of the 10 px squares
        for (int py = 0; py < result.getHeight() - 5; py += 5) {
            // Stops at left - 7, so px + 5 stays at least 2 px left of the overlay.
            for (int px = 0; px < left - 7; px += 5) {
                int red = Color.red(result.getPixel(px, py));
                // Neighbours 5 px apart may differ by at most 16 in red; unblurred 10 px squares
                // would jump by up to 255.
                assertEquals(red, Color.red(result.getPixel(px + 5, py)), 16);
                assertEquals(red, Color.red(result.getPixel(px, py + 5)), 16);
            }
        }
    }

    /** 200x150: left half black and white 10 px squares, right half white. */
    private static String writePhoto() throws Exception {
        Bitmap photo = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);
        for (int x = 0; x < 100; x++) {
            for (int y = 0; y < 150; y++) {
                // The checker rule colours (0,0) black and (10,0) white, flipping every 10 px in
                // each direction.
                photo.setPixel(x, y, (x / 10 + y / 10) % 2 == 0 ? Color.BLACK : Color.WHITE);
            }
        }
        // TestDevice.putPhoto stores the bitmap on the device and returns the path used as the
        // editor's input.
        return TestDevice.putPhoto("checkered", photo);
    }

    private static Bitmap shown(BlurActivity blur) {
        ImageView view = blur.blurPhoto;
        // Returns null until the view holds a BitmapDrawable, which is what waitFor polls on.
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null;
    }

    /** The tools ignore a tap within 300 ms of the one before. */
    private static void click(BlurActivity blur, int id) throws InterruptedException {
        // A real 310 ms sleep clears the 300 ms window between taps.
        Thread.sleep(310);
        blur.findViewById(id).performClick();
        // 50 ms of looper time lets the work posted by the tap run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static void assertClose(int expected, int actual) {
        String message = Integer.toHexString(expected) + " vs " + Integer.toHexString(actual);
        // Each colour channel may differ by up to 24; alpha is not compared.
        assertEquals(message, Color.red(expected), Color.red(actual), 24);
        assertEquals(message, Color.green(expected), Color.green(actual), 24);
        assertEquals(message, Color.blue(expected), Color.blue(actual), 24);
    }

    private static void waitFor(BooleanSupplier condition) {
        // Every wait in this class polls in 50 ms steps.
        TestDevice.waitFor(condition, Duration.ofMillis(50));
    }
}
