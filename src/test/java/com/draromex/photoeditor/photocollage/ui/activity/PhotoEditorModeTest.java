package com.draromex.photoeditor.photocollage.ui.activity;

import static com.draromex.photoeditor.photocollage.ui.activity.TestDevice.idle;
import static com.draromex.photoeditor.photocollage.ui.activity.TestDevice.putPhoto;
import static com.draromex.photoeditor.photocollage.ui.activity.TestDevice.halves;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.model.type.AppMode;
import backend.LocalBackend;

/** The editor in single-photo mode: the pinch hint and Save. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoEditorModeTest {
    private static final int COLOR = 0xff2080c0;
    private String photo;

    @BeforeClass
    public static void startBackend() throws Exception {
        LocalBackend.start();
    }

    @Before
    public void putPhotoOnDevice() throws Exception {
        photo = putPhoto("single", halves(COLOR, COLOR));
    }

    /** The pinch hint shows on a photo until the user closes it once. */
    @Test
    public void pinchHintShowsUntilClosedOnce() {
        PhotoEditorActivity editor = open();
        assertEquals(View.VISIBLE, editor.photoTutZoom.getVisibility());
        editor.onBackPressed();
        assertEquals(View.GONE, editor.photoTutZoom.getVisibility());

        PhotoEditorActivity again = open();
        assertEquals(View.GONE, again.photoTutZoom.getVisibility());
    }

    /** Save writes the photo as shown and opens SavedPhotoActivity with it. */
    @Test
    public void saveWritesThePhoto() throws Exception {
        PhotoEditorActivity editor = open();
        editor.findViewById(R.id.btn_top_save).performClick();
        Intent saved = null;
        for (int i = 0; i < 3000 && saved == null; i++) {
            idle();
            saved = shadowOf(editor).getNextStartedActivity();
            Thread.sleep(10);
        }
        assertNotNull("SavedPhotoActivity opens", saved);
        Bitmap file;
        try (FileInputStream in = new FileInputStream(saved.getStringExtra("BUNDLE_KEY_PHOTO_SAVED_PATH"))) {
            file = BitmapFactory.decodeStream(in);
        }
        int pixel = file.getPixel(file.getWidth() / 2, file.getHeight() / 2);
        for (int shift = 0; shift < 32; shift += 8) {
            assertEquals(Integer.toHexString(pixel), (COLOR >> shift) & 0xff, (pixel >> shift) & 0xff, 6);
        }
    }

    private PhotoEditorActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoEditorActivity.class);
        intent.putExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR", AppMode.PHOTO_EDITOR);
        intent.putExtra("BUNDLE_KEY_PATH_FILE_EDITOR", photo);
        PhotoEditorActivity editor = Robolectric.buildActivity(PhotoEditorActivity.class, intent).setup().get();
        for (int i = 0; i < 3000 && (editor.editorBitmap == null || editor.toolsBottom == null); i++) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
        return editor;
    }

}
