/*
 * Opens the single-photo editor from the menu on a 400 x 300 photo with four coloured quarters. It
 * checks rotate, flip and pinch by where the quarter colours end up, and checks Crop by starting
 * CropActivity from the editor's intent and passing its result back. Each transform swaps in a new
 * bitmap off the main thread, so every step waits for editorBitmap to become a different object
 * before checking. Crop taps come after 1100 ms of looper time, since the tool bar ignores taps
 * less than a second apart.
 */
package com.draromex.photoeditor.photocollage.ui.activity;

import static com.draromex.photoeditor.photocollage.ui.activity.TestDevice.waitFor;
import static com.draromex.photoeditor.photocollage.ui.activity.TestDevice.idle;
import static com.draromex.photoeditor.photocollage.ui.activity.TestDevice.putPhoto;
import static com.draromex.photoeditor.photocollage.ui.activity.TestDevice.fromMenu;
import static com.draromex.photoeditor.photocollage.ui.activity.TestDevice.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.draromex.photoeditor.photocollage.R;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import app.model.type.AppMode;
import backend.LocalBackend;

/** The single-photo editor from the menu, its rotate/flip/pinch, and Crop. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoEditorToolsTest {
    /** The photo's quarters: top left, top right, bottom left, bottom right. */
    private static final int TL = 0xffd02020, TR = 0xff20a040, BL = 0xff2040d0, BR = 0xffe0c000;
    /**
     * Path of the quarters photo, written again before each test.
     */
    private String photo;

    @BeforeClass
    public static void startBackend() throws Exception {
        LocalBackend.start();
    }

    @Before
    public void putPhotoOnDevice() throws Exception {
        // Each fill covers a 200 x 150 quarter of the 400 x 300 bitmap, starting at the given
        // corner.
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        fill(bitmap, 0, 0, TL);
        fill(bitmap, 200, 0, TR);
        fill(bitmap, 0, 150, BL);
        fill(bitmap, 200, 150, BR);
        photo = putPhoto("quarters", bitmap);
    }

    /** Menu "Photo Editor", pick one photo; the editor shows it, turns and flips it, and a pinch zooms it. */
    @Test
    public void menuPhotoEditorShowsThePhotoTurnsFlipsAndZooms() {
        PhotoEditorActivity editor = open();
        assertEquals(AppMode.PHOTO_EDITOR, editor.getIntent().getSerializableExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR"));
        assertQuarters(editor, TL, TR, BL, BR);
        // The view must show the very bitmap the editor holds, not a copy.
        assertSame(editor.editorBitmap, ((BitmapDrawable) editor.photoMain.getDrawable()).getBitmap());

        // A tap on the zoom layout brings up the tools bar that holds rotate and flip.
        touch(editor.layoutZoom, MotionEvent.ACTION_DOWN);
        touch(editor.layoutZoom, MotionEvent.ACTION_UP);
        idle();
        assertEquals(View.VISIBLE, editor.toolsBottom.layoutTools.getVisibility());
        Bitmap before = editor.editorBitmap;
        editor.toolsBottom.btnRotate360.performClick();
        waitFor(() -> editor.editorBitmap != before);
        // A clockwise turn moves each quarter one corner round: the old bottom left comes to the
        // top left, and so on.
        assertQuarters(editor, BL, TL, BR, TR);
        Bitmap turned = editor.editorBitmap;
        editor.toolsBottom.btnFlipH.performClick();
        waitFor(() -> editor.editorBitmap != turned);
        // A horizontal flip of BL, TL, BR, TR swaps left and right, giving TL, BL, TR, BR.
        assertQuarters(editor, TL, BL, TR, BR);
        Bitmap flipped = editor.editorBitmap;
        editor.toolsBottom.btnFlipV.performClick();
        waitFor(() -> editor.editorBitmap != flipped);
        // A vertical flip then swaps top and bottom, giving TR, BR, TL, BL.
        assertQuarters(editor, TR, BR, TL, BL);

        // The span triples from 100 to 300, well past the 1.5 scale asserted.
        pinch(editor.layoutZoom, 100, 300);
        assertTrue("a pinch zooms the photo", editor.layoutZoom.getChildView().getScaleX() > 1.5f);
        // A pinch that eases off at its end still leaves the photo zoomed: the next Rotate resets it.
        pinch(editor.layoutZoom, 300, 260);
        Bitmap zoomed = editor.editorBitmap;
        editor.toolsBottom.btnRotate360.performClick();
        waitFor(() -> editor.editorBitmap != zoomed);
        // Exactly 1, with no tolerance: Rotate resets the zoom fully.
        assertEquals(1f, editor.layoutZoom.getChildView().getScaleX(), 0f);
    }

    /** Crop opens CropActivity on the photo; its 1:1 result is shown square; Cancel leaves the photo. */
    @Test
    public void cropResultIsShownAndCancelKeepsThePhoto() {
        PhotoEditorActivity editor = open();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // A 400 x 300 photo shows at 4 / 3, about 1.333, within 0.02.
        assertEquals(4 / 3f, editor.photoMain.getWidth() / (float) editor.photoMain.getHeight(), 0.02f);
        editor.toolsMasterBottom.btnCrop.performClick();
        // Crop starts CropActivity for a result, carrying the photo's file Uri.
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(CropActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(Uri.fromFile(new File(photo)), started.intent.getParcelableExtra("BUNDLE_KEY_URI_CROP"));

        CropActivity crop = openCrop(started.intent);
        LinearLayout chips = (LinearLayout) crop.listRatio.getChildAt(crop.listRatio.getChildCount() - 1);
        chips.getChildAt(0).performClick(); // 1 : 1
        idle();
        crop.cropApply.performClick();
        waitFor(crop::isFinishing);
        // The crop's code and intent are passed back as if the system had returned them.
        shadowOf(editor).receiveResult(started.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        // The square result replaces editorBitmap off the main thread.
        waitFor(() -> editor.editorBitmap.getWidth() == editor.editorBitmap.getHeight());
        idle();
        Bitmap cropped = editor.editorBitmap;
        assertSame(cropped, ((BitmapDrawable) editor.photoMain.getDrawable()).getBitmap());
        assertEquals(editor.photoMain.getWidth(), editor.photoMain.getHeight());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        editor.toolsMasterBottom.btnCrop.performClick();
        started = shadowOf(editor).getNextStartedActivityForResult();
        crop = openCrop(started.intent);
        crop.cropCancel.performClick();
        waitFor(crop::isFinishing);
        shadowOf(editor).receiveResult(started.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        idle();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(crop).getResultCode());
        // After Cancel the editor keeps the same bitmap object.
        assertSame(cropped, editor.editorBitmap);
    }

    /** Crop after a turn starts from the turned photo, not from the file first opened. */
    @Test
    public void cropAfterATurnStartsFromTheTurnedPhoto() {
        PhotoEditorActivity editor = open();
        touch(editor.layoutZoom, MotionEvent.ACTION_DOWN);
        touch(editor.layoutZoom, MotionEvent.ACTION_UP);
        idle();
        Bitmap before = editor.editorBitmap;
        editor.toolsBottom.btnRotate360.performClick();
        waitFor(() -> editor.editorBitmap != before);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        editor.toolsMasterBottom.btnCrop.performClick();
        Uri source = shadowOf(editor).getNextStartedActivityForResult().intent.getParcelableExtra("BUNDLE_KEY_URI_CROP");
        Bitmap sent = BitmapFactory.decodeFile(source.getPath());
        // 400 x 300 turned once gives 300 x 400, so the file sent to Crop is the turned photo.
        assertEquals(300, sent.getWidth());
        assertEquals(400, sent.getHeight());
    }

    /** Menu "Photo Editor", the photo picked: the editor the menu starts, once it shows the photo. */
    private PhotoEditorActivity open() {
        PhotoEditorActivity editor = fromMenu(R.id.btnPhotoEditor, photo);
        waitFor(() -> editor.editorBitmap != null && editor.toolsBottom != null);
        return editor;
    }

    private static CropActivity openCrop(Intent intent) {
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, intent).setup().get();
        // The same readiness test as CropActivityTest: ratio chips in place and a loaded image
        // Uri.
        waitFor(() -> crop.listRatio.getChildCount() > 1 && crop.cropFragment != null
                && crop.cropFragment.getCropView() != null && crop.cropFragment.getCropView().loadedImageUri != null);
        return crop;
    }

    /** The editor's photo has the given colours in its four quarters. */
    private static void assertQuarters(PhotoEditorActivity editor, int tl, int tr, int bl, int br) {
        Bitmap shown = editor.editorBitmap;
        int w = shown.getWidth(), h = shown.getHeight();
        // Samples the centre of each quarter; comparing hex strings makes a failure show readable
        // colours.
        assertEquals(Integer.toHexString(tl), Integer.toHexString(shown.getPixel(w / 4, h / 4)));
        assertEquals(Integer.toHexString(tr), Integer.toHexString(shown.getPixel(w * 3 / 4, h / 4)));
        assertEquals(Integer.toHexString(bl), Integer.toHexString(shown.getPixel(w / 4, h * 3 / 4)));
        assertEquals(Integer.toHexString(br), Integer.toHexString(shown.getPixel(w * 3 / 4, h * 3 / 4)));
    }

    private static void fill(Bitmap bitmap, int left, int top, int color) {
        Canvas canvas = new Canvas(bitmap);
        // The clip limits drawColor to the 200 x 150 block at left, top.
        canvas.clipRect(left, top, left + 200, top + 150);
        canvas.drawColor(color);
    }

    /** Two fingers on the view's centre line move apart from the given span to the other. */
    private static void pinch(View view, float fromSpan, float toSpan) {
        // Both fingers sit on the horizontal line through the centre, span / 2 either side.
        float cx = view.getWidth() / 2f, cy = view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        ids[0].id = 0;
        ids[1].id = 1;
        // The first finger goes down alone with a count of 1, so only its coordinates are read.
        dispatch(view, down, MotionEvent.ACTION_DOWN, 1, ids, cx, cy, fromSpan);
        // Pointer index 1 is shifted into the action, marking the second finger going down.
        dispatch(view, down, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, ids, cx, cy, fromSpan);
        for (int step = 1; step <= 10; step++) {
            // Ten moves 20 ms apart; step 10 lands on toSpan, so 100 to 300 passes 120, 140 and so
            // on up to 300.
            dispatch(view, down + step * 20, MotionEvent.ACTION_MOVE, 2, ids, cx, cy, fromSpan + (toSpan - fromSpan) * step / 10);
        }
        // The second finger lifts at 220 ms and the first at 240 ms, ending the gesture in order.
        dispatch(view, down + 220, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, ids, cx, cy, toSpan);
        dispatch(view, down + 240, MotionEvent.ACTION_UP, 1, ids, cx, cy, toSpan);
        idle();
    }

    private static void dispatch(View view, long time, int action, int count, MotionEvent.PointerProperties[] ids,
                                 float cx, float cy, float span) {
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        coords[0].x = cx - span / 2;
        coords[1].x = cx + span / 2;
        coords[0].y = coords[1].y = cy;
        coords[0].pressure = coords[1].pressure = coords[0].size = coords[1].size = 1;
        // Precision 1 on both axes; meta state, buttons, device, edge flags, source and flags are
        // all 0.
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), time, action, count, ids, coords,
                0, 0, 1, 1, 0, 0, 0, 0);
        view.dispatchTouchEvent(event);
        // Safe to recycle once dispatch returns, since the view handled the event synchronously.
        event.recycle();
    }

}
