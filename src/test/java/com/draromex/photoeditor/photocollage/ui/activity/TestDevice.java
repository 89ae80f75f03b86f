package com.draromex.photoeditor.photocollage.ui.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.draromex.photoeditor.photocollage.R;
import com.piclistphotofromgallery.activity.PickImageExtendsActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.model.type.AppMode;

/** What the editor tests share: running the main looper while other threads work, and pixel checks. */
public final class TestDevice {
    private TestDevice() {
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds; collage building and downloads run on other threads. */
    static void waitFor(BooleanSupplier condition) {
        waitFor(condition, Duration.ZERO);
    }

    /** The same, letting the looper's clock run by step each round (for delayed posts). */
    public static void waitFor(BooleanSupplier condition, Duration step) {
        boolean done = condition.getAsBoolean();
        for (int i = 0; i < 3000 && !done; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(step);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            done = condition.getAsBoolean();
        }
        assertTrue(done);
        idle();
    }

    /** A 400 x 300 photo, its left half one colour and its right half another. */
    static Bitmap halves(int left, int right) {
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(left);
        Canvas canvas = new Canvas(bitmap);
        canvas.clipRect(200, 0, 400, 300);
        canvas.drawColor(right);
        return bitmap;
    }

    /** Grants the storage permissions and puts the photo in the device's Pictures folder as name.png. */
    public static String putPhoto(String name, Bitmap bitmap) throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /**
     * Opens the single-photo editor on the photo and, once its tool bar takes taps, taps the tool's
     * button; returns the editor when the tool's screen has been started.
     */
    public static PhotoEditorActivity tapEditorTool(String photo, int button) {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PhotoEditorActivity.class)
                .putExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR", AppMode.PHOTO_EDITOR)
                .putExtra("BUNDLE_KEY_PATH_FILE_EDITOR", photo);
        PhotoEditorActivity editor = Robolectric.buildActivity(PhotoEditorActivity.class, open).setup().get();
        waitFor(() -> editor.editorBitmap != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the tool bar ignores taps in its first second
        editor.findViewById(button).performClick();
        waitFor(() -> shadowOf(editor).peekNextStartedActivityForResult() != null);
        return editor;
    }

    /** In the picker the menu started, taps the photo (single-image mode) and hands the result back. */
    static void pickOne(Activity menu, String photo) {
        Intent pickIntent = shadowOf(menu).getNextStartedActivityForResult().intent;
        PickImageExtendsActivity picker = Robolectric.buildActivity(PickImageExtendsActivity.class, pickIntent).setup().get();
        GridView grid = picker.findViewById(R.id.picker_grid);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (photo.equals(grid.getAdapter().getItem(i))) {
                grid.performItemClick(null, i, i);
            }
        }
        shadowOf(menu).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    static int blend(int under, int over, int alpha) {
        int r = (Color.red(over) * alpha + Color.red(under) * (255 - alpha)) / 255;
        int g = (Color.green(over) * alpha + Color.green(under) * (255 - alpha)) / 255;
        int b = (Color.blue(over) * alpha + Color.blue(under) * (255 - alpha)) / 255;
        return Color.rgb(r, g, b);
    }

    /** Colours compared within JPEG's rounding. */
    static void assertColor(int expected, int actual) {
        boolean close = Math.abs(Color.red(expected) - Color.red(actual)) <= 8
                && Math.abs(Color.green(expected) - Color.green(actual)) <= 8
                && Math.abs(Color.blue(expected) - Color.blue(actual)) <= 8;
        assertTrue(Integer.toHexString(expected) + " vs " + Integer.toHexString(actual), close);
    }
}
