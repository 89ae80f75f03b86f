package com.draromex.photoeditor.photocollage.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;


import com.draromex.photoeditor.photocollage.R;
import com.piclistphotofromgallery.activity.PickImageExtendsActivity;
import com.telvivo.ManagerCollage;
import com.telvivo.customview.CollageItemContainer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.collage.model.Cell;
import app.layout.StripLayout;

/** Menu "Collage": the photos picked go, in pick order, into the cells of template 1. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageEditorTest {
    private static final int[] COLORS = {0xffd02020, 0xff20a040, 0xff2040d0};

    @Test
    public void pickedPhotosFillTemplateOneInPickOrder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        List<String> photos = new ArrayList<>();
        for (int color : COLORS) {
            photos.add(writePhoto(color));
        }

        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        menu.findViewById(R.id.btnPhotoCollage).performClick();
        idle();
        Intent pickIntent = shadowOf(menu).getNextStartedActivityForResult().intent;
        PickImageExtendsActivity picker = Robolectric.buildActivity(PickImageExtendsActivity.class, pickIntent).setup().get();
        GridView grid = picker.findViewById(R.id.picker_grid);
        for (String photo : photos) {
            int position = indexOf(grid, photo);
            grid.performItemClick(null, position, position);
        }
        picker.findViewById(R.id.picker_done).performClick();
        shadowOf(menu).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        Intent editorIntent = null;
        for (int i = 0; i < 100 && editorIntent == null; i++) {
            idle();
            editorIntent = shadowOf(menu).getNextStartedActivity();
        }
        assertNotNull("the editor opens after the interstitial step", editorIntent);

        PhotoEditorActivity editor = Robolectric.buildActivity(PhotoEditorActivity.class, editorIntent).setup().get();
        ManagerCollage collage = editor.managerCollage;
        for (int i = 0; i < 500 && !loaded(collage); i++) {
            idle();
            Thread.sleep(10);
        }
        assertTrue("every cell gets its photo", loaded(collage));
        idle();

        int size = (int) collage.width;
        ArrayList<Cell> template = new StripLayout(size, size).createLayouts(1);
        Bitmap shown = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        editor.rootCollage.draw(new Canvas(shown));
        for (int i = 0; i < COLORS.length; i++) {
            CollageItemContainer cell = collage.listViewItemCollage.get(i);
            Cell expected = template.get(i);
            Cell actual = (Cell) cell.getTag();
            assertEquals(expected.x, actual.x, 0.5f);
            assertEquals(expected.y, actual.y, 0.5f);
            assertEquals(expected.w, actual.w, 0.5f);
            assertEquals(expected.h, actual.h, 0.5f);
            int pixel = shown.getPixel((int) (expected.x + expected.w / 2), (int) (expected.y + expected.h / 2));
            assertEquals("cell " + i + " shows photo " + i, Integer.toHexString(COLORS[i]), Integer.toHexString(pixel));
        }
    }

    private static boolean loaded(ManagerCollage collage) {
        if (collage.listViewItemCollage.size() != COLORS.length) {
            return false;
        }
        for (CollageItemContainer cell : collage.listViewItemCollage) {
            if (cell.imageViewCollage.getBitmapOrigin() == null) {
                return false;
            }
        }
        return true;
    }

    private static int indexOf(GridView grid, String path) {
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (path.equals(grid.getAdapter().getItem(i))) {
                return i;
            }
        }
        throw new AssertionError("picker does not list " + path);
    }

    private static String writePhoto(int color) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, "photo_" + Integer.toHexString(color) + ".png");
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
