/*
 * Tests the collage editor on three uniform photos written to the device before each test.
 * openCollage runs the pick-and-open path through TestDevice. The checks compare each cell's Cell
 * tag with StripLayout's geometry for the template number and sample the rendered collage at each
 * cell's centre, expecting the photo colours in tick order. The backend starts once for the class,
 * while photos is refilled for each test instance.
 */
package com.draromex.photoeditor.photocollage.ui.activity;

import static com.draromex.photoeditor.photocollage.ui.activity.TestDevice.waitFor;
import static com.draromex.photoeditor.photocollage.ui.activity.TestDevice.openCollage;
import static com.draromex.photoeditor.photocollage.ui.activity.TestDevice.shownCollage;
import static com.draromex.photoeditor.photocollage.ui.activity.TestDevice.writePhoto;
import static com.draromex.photoeditor.photocollage.ui.activity.TestDevice.idle;
import static com.draromex.photoeditor.photocollage.ui.activity.TestDevice.tick;
import static com.draromex.photoeditor.photocollage.ui.activity.TestDevice.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.draromex.photoeditor.photocollage.R;
import com.piclistphotofromgallery.activity.PickImageExtendsActivity;
import com.telvivo.ManagerCollage;
import com.telvivo.customview.CollageItemContainer;

import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.collage.model.Cell;
import backend.LocalBackend;
import app.layout.StripLayout;

/** The collage editor on photos the test puts in the device's Pictures folder. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageEditorTest {
    /**
     * Three distinct opaque colours; their order is the tick order and therefore the expected cell
     * order.
     */
    private static final int[] COLORS = {0xffd02020, 0xff20a040, 0xff2040d0};
    /**
     * An instance field, so every test starts from a fresh list that putPhotosOnDevice fills.
     */
    private final ArrayList<String> photos = new ArrayList<>();

    /** The editor's panels load their lists from the backend: the local stand-in answers them. */
    @BeforeClass
    public static void startBackend() throws Exception {
        // Started before any editor is created, so panel lists can load.
        LocalBackend.start();
    }

    @Before
    public void putPhotosOnDevice() throws Exception {
        for (int color : COLORS) {
            // The same colour is passed for both halves, which makes each photo one flat colour.
            photos.add(writePhoto("photo", color, color));
        }
    }

    /** Menu "Collage", tick 3 photos; the editor shows them in template 1, in tick order. */
    @Test
    public void pickedPhotosFillTemplateOneInPickOrder() {
        PhotoEditorActivity editor = openCollage(photos);
        // The collage is square, with the manager's width used for both sides of the expected
        // layout.
        int size = (int) editor.managerCollage.width;
        // Template 1 is the layout the editor opens with for three photos.
        assertCellsShowPhotos(editor, new StripLayout(size, size).createLayouts(1));
    }

    /** The Layout button lists the templates for 3 photos; a tap re-lays the cells and keeps the photos. */
    @Test
    public void otherTemplateKeepsThePhotos() throws Exception {
        PhotoEditorActivity editor = openCollage(photos);
        // Lets a second of looper time pass before the Layout button is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        editor.findViewById(R.id.btnLayout).performClick();
        idle();
        assertEquals(View.VISIBLE, editor.listLayout.layoutListLayout.getVisibility());
        ViewGroup row = (ViewGroup) editor.listLayout.listLayout.getChildAt(0);
        // One entry per file under the assets folder layout/3, so the list offers every
        // three-photo template.
        assertEquals(editor.getAssets().list("layout/3").length, row.getChildCount());

        // Child 1 is the second entry, which the manager numbers as template 2.
        row.getChildAt(1).performClick();
        // Waits for both the new index and the first cell's tag matching the new layout's first
        // item, so the re-layout has actually been applied and not just recorded.
        waitFor(() -> editor.managerCollage.indexDefineCollage == 2
                && editor.managerCollage.listViewItemCollage.get(0).getTag() == editor.managerCollage.itemLayouts.get(0));
        int size = (int) editor.managerCollage.width;
        assertCellsShowPhotos(editor, new StripLayout(size, size).createLayouts(2));
    }

    /** A tapped cell is selected (others dim), flips, zooms while held, turns, and takes a new photo from the picker. */
    @Test
    public void tappedCellFlipsAndChangesPhoto() throws Exception {
        // Cell 1 gets a two-tone photo so that a horizontal flip shows up in its pixels.
        photos.set(1, writePhoto("split", 0xff101010, 0xfff0f0f0));
        PhotoEditorActivity editor = openCollage(photos);
        ManagerCollage collage = editor.managerCollage;
        CollageItemContainer cell = collage.listViewItemCollage.get(1);

        // A down and up pair on the image is a tap, which selects the cell.
        touch(cell.imageViewCollage, MotionEvent.ACTION_DOWN);
        touch(cell.imageViewCollage, MotionEvent.ACTION_UP);
        idle();
        assertSame(cell, collage.itemCollageSelected);
        // Unselected cells show their mask and the selected one hides it, and the bottom tools
        // appear.
        assertEquals(View.VISIBLE, collage.listViewItemCollage.get(0).maskView.getVisibility());
        assertEquals(View.GONE, cell.maskView.getVisibility());
        assertEquals(View.VISIBLE, editor.toolsBottom.layoutTools.getVisibility());

        editor.toolsBottom.btnFlipH.performClick();
        Bitmap flipped = cell.imageViewCollage.getBitmapOrigin();
        // After a horizontal flip, the light half that was on the right now sits at x = 0.
        assertEquals(0xfff0f0f0, flipped.getPixel(0, flipped.getHeight() / 2));

        float[] before = new float[9];
        // The matrix scale before zooming is kept for comparison.
        cell.imageViewCollage.getImageMatrix().getValues(before);
        touch(editor.toolsBottom.btnZoomIn, MotionEvent.ACTION_DOWN);
        // Holding the button for 200 ms of looper time lets the repeated zoom steps run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        touch(editor.toolsBottom.btnZoomIn, MotionEvent.ACTION_UP);
        idle();
        float[] zoomed = new float[9];
        cell.imageViewCollage.getImageMatrix().getValues(zoomed);
        assertTrue("held zoom-in enlarges the photo", zoomed[Matrix.MSCALE_X] > before[Matrix.MSCALE_X]);
        // A press that a parent takes over ends in a cancel, which stops the zoom as a lift does.
        touch(editor.toolsBottom.btnZoomIn, MotionEvent.ACTION_DOWN);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        touch(editor.toolsBottom.btnZoomIn, MotionEvent.ACTION_CANCEL);
        idle();
        cell.imageViewCollage.getImageMatrix().getValues(zoomed);
        // The scale right after the cancel becomes the baseline.
        float cancelled = zoomed[Matrix.MSCALE_X];
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        cell.imageViewCollage.getImageMatrix().getValues(zoomed);
        // 500 ms more must leave the scale exactly unchanged (delta 0), proving the cancel stopped
        // the zoom.
        assertEquals(cancelled, zoomed[Matrix.MSCALE_X], 0f);

        editor.toolsBottom.btnRotateR.performClick();
        Bitmap turned = cell.imageViewCollage.getBitmapOrigin();
        // A quarter turn swaps the sides, so the new width equals the old height.
        assertEquals(flipped.getHeight(), turned.getWidth());

        // A new uniform photo is written before the picker opens, so the picker can list it.
        String newPhoto = writePhoto("new", 0xffe0c000, 0xffe0c000);
        editor.toolsBottom.btnChangePhoto.performClick();
        Intent pickIntent = shadowOf(editor).getNextStartedActivityForResult().intent;
        PickImageExtendsActivity picker = Robolectric.buildActivity(PickImageExtendsActivity.class, pickIntent).setup().get();
        tick(picker, newPhoto);
        // The result is delivered against pickIntent so the editor matches it to its request.
        shadowOf(editor).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        idle();
        Bitmap changed = cell.imageViewCollage.getBitmapOrigin();
        // Only the selected cell takes the new colour; cell 2 keeps its own.
        assertEquals(0xffe0c000, changed.getPixel(changed.getWidth() / 2, changed.getHeight() / 2));
        Bitmap other = collage.listViewItemCollage.get(2).imageViewCollage.getBitmapOrigin();
        assertEquals(COLORS[2], other.getPixel(other.getWidth() / 2, other.getHeight() / 2));
    }

    /**
     * Back on an unsaved collage asks first; its Save writes the collage as shown to the save
     * folder and opens SavedPhotoActivity with it; Back then returns to the menu without asking.
     */
    @Test
    public void saveWritesTheCollageAndOpensIt() throws Exception {
        PhotoEditorActivity editor = openCollage(photos);
        // Back on an unsaved collage shows a confirm dialog, and its positive button saves.
        editor.onBackPressed();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // A one-element array lets the lambda store the intent it sees.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the poll keeps the first one it
        // finds instead of asking again.
        waitFor(() -> (next[0] = shadowOf(editor).getNextStartedActivity()) != null);
        Intent saved = next[0];
        assertEquals(SavedPhotoActivity.class.getName(), saved.getComponent().getClassName());
        String path = saved.getStringExtra("BUNDLE_KEY_PHOTO_SAVED_PATH");
        // The saved name must be "Picture" plus digits plus ".jpg"; the path is used as the
        // failure message.
        assertTrue(path, new File(path).getName().matches("Picture\\d+\\.jpg"));
        Bitmap file;
        // try-with-resources closes the stream once the bitmap is decoded.
        try (FileInputStream in = new FileInputStream(path)) {
            file = BitmapFactory.decodeStream(in);
        }
        int size = (int) editor.managerCollage.width;
        // The saved file has the same square size as the collage on screen.
        assertEquals(size, file.getWidth());
        assertEquals(size, file.getHeight());
        ArrayList<Cell> template = new StripLayout(size, size).createLayouts(1);
        for (int i = 0; i < COLORS.length; i++) {
            Cell cell = template.get(i);
            // Each cell is sampled at its centre in template 1 with a tolerance of 6, which allows
            // for JPEG shifting a flat colour.
            int pixel = file.getPixel((int) (cell.x + cell.w / 2), (int) (cell.y + cell.h / 2));
            assertColor("cell " + i, COLORS[i], pixel, 6);
        }

        editor.onBackPressed();
        // After saving, Back starts the menu directly, without asking again.
        assertEquals(MenuActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Checks geometry to within 0.5 px and the on-screen centre pixel exactly, since the rendered
     * view is uncompressed.
     */
    private void assertCellsShowPhotos(PhotoEditorActivity editor, ArrayList<Cell> template) {
        ManagerCollage collage = editor.managerCollage;
        Bitmap shown = shownCollage(editor);
        for (int i = 0; i < COLORS.length; i++) {
            Cell expected = template.get(i);
            Cell actual = (Cell) collage.listViewItemCollage.get(i).getTag();
            assertEquals(expected.x, actual.x, 0.5f);
            assertEquals(expected.y, actual.y, 0.5f);
            assertEquals(expected.w, actual.w, 0.5f);
            assertEquals(expected.h, actual.h, 0.5f);
            int pixel = shown.getPixel((int) (expected.x + expected.w / 2), (int) (expected.y + expected.h / 2));
            // Hex strings make a colour mismatch readable in the failure message.
            assertEquals("cell " + i, Integer.toHexString(COLORS[i]), Integer.toHexString(pixel));
        }
    }

    /** JPEG keeps a flat colour within a few levels per channel. */
    private static void assertColor(String message, int expected, int actual, int tolerance) {
        // Compares all four bytes, alpha included: for expected 0xffd02020 and actual 0xffd41e22
        // the gaps 0, 4, 2 and 2 all stay within 6.
        for (int shift = 0; shift < 32; shift += 8) {
            int e = (expected >> shift) & 0xff;
            int a = (actual >> shift) & 0xff;
            assertTrue(message + ": " + Integer.toHexString(actual), Math.abs(e - a) <= tolerance);
        }
    }

}
