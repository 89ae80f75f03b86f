/*
 * Opens the single-photo editor through the menu on a photo with two colour halves, and checks the
 * pinch hint and what Save writes. open goes through fromMenu and waits until the editor has its
 * bitmap and tool bar, so tests act only on a ready screen. The save test adds a flat sticker,
 * taps Save, and decodes the path carried in the next started activity's intent.
 */
package com.draromex.photoeditor.photocollage.ui.activity;

import static com.draromex.photoeditor.photocollage.ui.activity.TestDevice.assertColor;
import static com.draromex.photoeditor.photocollage.ui.activity.TestDevice.fromMenu;
import static com.draromex.photoeditor.photocollage.ui.activity.TestDevice.idle;
import static com.draromex.photoeditor.photocollage.ui.activity.TestDevice.putPhoto;
import static com.draromex.photoeditor.photocollage.ui.activity.TestDevice.waitFor;
import static com.draromex.photoeditor.photocollage.ui.activity.TestDevice.halves;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.draromex.photoeditor.photocollage.R;

import java.io.FileInputStream;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import backend.LocalBackend;

/** The editor in single-photo mode: the pinch hint and Save. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoEditorModeTest {
    /**
     * COLOR fills the left half, RIGHT the right half and STICKER the sticker; the three must
     * differ for the pixel checks to tell them apart.
     */
    private static final int COLOR = 0xff2080c0;
    private static final int RIGHT = 0xffc08020;
    private static final int STICKER = 0xff20c040;
    private String photo;

    @BeforeClass
    public static void startBackend() throws Exception {
        LocalBackend.start();
    }

    @Before
    public void putPhotoOnDevice() throws Exception {
        photo = putPhoto("single", halves(COLOR, RIGHT));
    }

    /** The pinch hint shows on a photo until the user closes it once. */
    @Test
    public void pinchHintShowsUntilClosedOnce() {
        PhotoEditorActivity editor = open();
        assertEquals(View.VISIBLE, editor.photoTutZoom.getVisibility());
        // Back with the hint showing closes the hint.
        editor.onBackPressed();
        assertEquals(View.GONE, editor.photoTutZoom.getVisibility());

        // A second editor in the same test starts with the hint hidden, so the closed state
        // outlives the first editor.
        PhotoEditorActivity again = open();
        assertEquals(View.GONE, again.photoTutZoom.getVisibility());
    }

    /** Save writes the photo as shown, with its proportions and a sticker where it lies, and opens SavedPhotoActivity with it. */
    @Test
    public void saveWritesThePhotoWithItsStickerAndNoBand() throws Exception {
        PhotoEditorActivity editor = open();
        Bitmap green = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        green.eraseColor(STICKER);
        editor.addStickerBitmap(green, 255, false);
        idle();
        // The sticker layer must match the photo's height so that a sticker's place maps onto the
        // photo.
        assertEquals(editor.photoMain.getHeight(), editor.stickerView.getHeight());
        editor.findViewById(R.id.btn_top_save).performClick();
        // Saving finishes off the main thread and then starts the next activity, so the test polls
        // for that intent.
        waitFor(() -> shadowOf(editor).peekNextStartedActivity() != null);
        Intent saved = shadowOf(editor).getNextStartedActivity();
        Bitmap file;
        try (FileInputStream in = new FileInputStream(saved.getStringExtra("BUNDLE_KEY_PHOTO_SAVED_PATH"))) {
            file = BitmapFactory.decodeStream(in);
        }
        // The saved image keeps the photo's 4:3 shape: width 400 gives height 300, with 1 pixel of
        // rounding allowed.
        assertEquals(file.getWidth() * 3 / 4, file.getHeight(), 1);
        // Bottom corners, three pixels in, show the photo's own halves; a band along the edge
        // would show another colour here.
        assertColor(COLOR, file.getPixel(2, file.getHeight() - 3));
        assertColor(RIGHT, file.getPixel(file.getWidth() - 3, file.getHeight() - 3));
        // The sticker is expected at the centre, where it was placed.
        assertColor(STICKER, file.getPixel(file.getWidth() / 2, file.getHeight() / 2));
    }

    /** Menu "Photo Editor", the photo picked: the editor the menu starts, once it shows the photo. */
    private PhotoEditorActivity open() {
        PhotoEditorActivity editor = fromMenu(R.id.btnPhotoEditor, photo);
        waitFor(() -> editor.editorBitmap != null && editor.toolsBottom != null);
        return editor;
    }

}
