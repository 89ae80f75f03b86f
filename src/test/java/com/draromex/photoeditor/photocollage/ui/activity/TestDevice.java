/*
 * Drives the app's screens under Robolectric for the editor tests. It writes test photos into the
 * Pictures folder, then walks splash, menu, picker and editor, building each activity from the
 * intent the previous one started, and finally reads pixels back. Every wait goes through waitFor,
 * which runs the paused main looper, sleeps so background threads can progress, and re-checks its
 * condition, failing the test if the condition never holds. fromMenu must run first; tapEditorTool
 * and openCollage build on it and then wait for fields the editor fills in later. blend predicts
 * alpha mixing and assertColor compares colours with a tolerance of 8 per channel.
 */
package com.draromex.photoeditor.photocollage.ui.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.draromex.photoeditor.photocollage.R;
import com.piclistphotofromgallery.activity.PickImageExtendsActivity;
import com.telvivo.ManagerCollage;
import com.telvivo.customview.CollageItemContainer;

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
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the editor tests share: running the main looper while other threads work, and pixel checks. */
public final class TestDevice {
    private TestDevice() {
    }

    /**
     * Runs every task already due on the paused main looper without moving its clock, so posts
     * delayed into the future stay queued.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds; collage building and downloads run on other threads. */
    static void waitFor(BooleanSupplier condition) {
        // With a zero step the looper clock never advances, so only undelayed posts and work
        // handed over from other threads get run.
        waitFor(condition, Duration.ZERO);
    }

    /** The same, letting the looper's clock run by step each round (for delayed posts). */
    public static void waitFor(BooleanSupplier condition, Duration step) {
        // Checked once before the loop so a condition that already holds costs no sleep.
        boolean done = condition.getAsBoolean();
        // At most 3000 rounds of 10 ms sleeps, about 30 s of wall time, plus 3000 × step of looper
        // time; with a 50 ms step, posts delayed up to 150 s can fire.
        for (int i = 0; i < 3000 && !done; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(step);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            done = condition.getAsBoolean();
        }
        // Fails the test when the rounds run out before the condition held.
        assertTrue(done);
        // A last idle runs whatever the final round posted, so the caller sees a settled UI.
        idle();
    }

    /** A 400 x 300 photo, its left half one colour and its right half another. */
    static Bitmap halves(int left, int right) {
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(left);
        Canvas canvas = new Canvas(bitmap);
        // The clip limits drawColor to x 200..399, so x 0..199 keeps the erased left colour.
        canvas.clipRect(200, 0, 400, 300);
        canvas.drawColor(right);
        return bitmap;
    }

    /** Grants the storage permissions and puts the photo in the device's Pictures folder as name.png. */
    public static String putPhoto(String name, Bitmap bitmap) throws IOException {
        // Permissions are granted before writing so the app's own checks pass when it later lists
        // the folder.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The result of mkdirs is ignored; an existing folder is fine, and a real failure surfaces
        // when the stream opens.
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The absolute path is what the picker lists and what tick compares against.
        return file.getAbsolutePath();
    }

    /**
     * Opens the single-photo editor from the menu on the photo and, once its tool bar takes taps,
     * taps the tool's button; returns the editor when the tool's screen has been started.
     */
    public static PhotoEditorActivity tapEditorTool(String photo, int button) {
        PhotoEditorActivity editor = fromMenu(R.id.btnPhotoEditor, photo);
        // editorBitmap is set once the editor has decoded the photo; a tool tapped before that
        // would have no image to work on.
        waitFor(() -> editor.editorBitmap != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the tool bar ignores taps in its first second
        editor.findViewById(button).performClick();
        // A pending start-for-result shows the tap was accepted; the intent is left in place for
        // the caller to take.
        waitFor(() -> shadowOf(editor).peekNextStartedActivityForResult() != null);
        return editor;
    }

    /**
     * Opens the menu from the splash and taps its button; in the picker it starts, ticks the photos
     * (and Done when more than one may be ticked). Returns the editor the menu then starts.
     */
    static PhotoEditorActivity fromMenu(int button, String... photos) {
        // 3 s of looper time lets the splash's delayed start of the menu fire.
        LoadingActivity splash = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The menu is built from the intent the splash started, so it receives the same extras.
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        // One more second lets the menu's delayed setup run before its button is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        menu.findViewById(button).performClick();
        idle();
        // The intent is kept because receiveResult below must be given the same intent to match
        // the pending request.
        Intent pickIntent = shadowOf(menu).getNextStartedActivityForResult().intent;
        PickImageExtendsActivity picker = Robolectric.buildActivity(PickImageExtendsActivity.class, pickIntent).setup().get();
        for (String photo : photos) {
            tick(picker, photo);
        }
        // A single-pick picker finishes itself on the tick, so Done is tapped only when it is
        // still open.
        if (!picker.isFinishing()) {
            picker.findViewById(R.id.picker_done).performClick();
        }
        // Hands the picker's result intent back to the menu as a RESULT_OK reply.
        shadowOf(menu).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // The menu starts the editor only after its own work, so this waits until the most recent
        // start names PhotoEditorActivity.
        waitFor(() -> {
            Intent next = shadowOf(menu).peekNextStartedActivity(); // the latest start
            return next != null && PhotoEditorActivity.class.getName().equals(next.getComponent().getClassName());
        });
        Intent editor = shadowOf(menu).getNextStartedActivity();
        // Cleared so later peeks on this menu see only new starts.
        shadowOf(menu).clearNextStartedActivities(); // the picker's start, under the editor's
        return Robolectric.buildActivity(PhotoEditorActivity.class, editor).setup().get();
    }

    /**
     * Menu "Collage", the photos ticked in order: the editor the menu starts, once every cell shows
     * its photo and the tool bars and panels are bound.
     */
    static PhotoEditorActivity openCollage(List<String> photos) {
        PhotoEditorActivity editor = fromMenu(R.id.btnPhotoCollage, photos.toArray(new String[0]));
        waitFor(() -> {
            ManagerCollage collage = editor.managerCollage;
            // The tool bar and background list stay null until bound, and the cell count must
            // equal the photo count before the cells are inspected.
            if (editor.toolsBottom == null || editor.listBackground == null
                    || collage.listViewItemCollage.size() != photos.size()) {
                return false;
            }
            for (CollageItemContainer cell : collage.listViewItemCollage) {
                // A null origin bitmap means that cell's photo has not loaded yet.
                if (cell.imageViewCollage.getBitmapOrigin() == null) {
                    return false;
                }
            }
            return true;
        });
        return editor;
    }

    /** The collage as it shows. */
    static Bitmap shownCollage(PhotoEditorActivity editor) {
        // The capture is a square whose side is managerCollage.width, truncated to whole pixels.
        int size = (int) editor.managerCollage.width;
        Bitmap shown = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        // Drawing the view tree captures what is laid out on screen, including shapes and
        // backgrounds, not the source photos.
        editor.rootCollage.draw(new Canvas(shown));
        return shown;
    }

    /** Puts a 400x300 photo, left half one colour and right half another, named after the left colour. */
    static String writePhoto(String name, int left, int right) throws IOException {
        // For example, name "a" with left 0xFFFF0000 writes a_ffff0000.png.
        return putPhoto(name + "_" + Integer.toHexString(left), halves(left, right));
    }

    /** Taps the photo in the picker's grid. */
    static void tick(PickImageExtendsActivity picker, String photo) {
        GridView grid = picker.findViewById(R.id.picker_grid);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (photo.equals(grid.getAdapter().getItem(i))) {
                // The view argument is null, so only position and id (both i) reach the grid's
                // item listener.
                grid.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("the picker does not list " + photo);
    }

    /** A touch of the given action at the view's centre. */
    static void touch(View view, int action) {
        // Down time and event time are equal, giving a single event at the view's centre.
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, view.getWidth() / 2f, view.getHeight() / 2f, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * Mixes over onto under per channel with alpha 0..255, truncating; under black, over white and
     * alpha 128 give 255 × 128 / 255 = 128 in each channel. The result is always opaque.
     */
    static int blend(int under, int over, int alpha) {
        int r = (Color.red(over) * alpha + Color.red(under) * (255 - alpha)) / 255;
        int g = (Color.green(over) * alpha + Color.green(under) * (255 - alpha)) / 255;
        int b = (Color.blue(over) * alpha + Color.blue(under) * (255 - alpha)) / 255;
        return Color.rgb(r, g, b);
    }

    /** Colours compared within JPEG's rounding. */
    static void assertColor(int expected, int actual) {
        // Alpha is not compared; each of red, green and blue may differ by at most 8.
        boolean close = Math.abs(Color.red(expected) - Color.red(actual)) <= 8
                && Math.abs(Color.green(expected) - Color.green(actual)) <= 8
                && Math.abs(Color.blue(expected) - Color.blue(actual)) <= 8;
        assertTrue(Integer.toHexString(expected) + " vs " + Integer.toHexString(actual), close);
    }
}
