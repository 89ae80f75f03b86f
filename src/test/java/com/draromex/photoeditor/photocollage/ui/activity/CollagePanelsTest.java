/*
 * Checks the collage editor's bottom tools by reading pixels, under Robolectric with native
 * graphics. The border and background tests read the collage as shown, and the filter overlay
 * tests read the file that Save writes. Each test opens a collage of three photos, each written in
 * one colour. It reaches a panel through click, which waits out the tool bar's one-second guard,
 * then works the panel's lists, sliders and buttons and idles the main looper. A pixel that
 * matches none of the three photo colours counts as gap, so no background colour used here may
 * equal a photo colour.
 */
package com.draromex.photoeditor.photocollage.ui.activity;

import static com.draromex.photoeditor.photocollage.ui.activity.TestDevice.blend;
import static com.draromex.photoeditor.photocollage.ui.activity.TestDevice.assertColor;
import static com.draromex.photoeditor.photocollage.ui.activity.TestDevice.waitFor;
import static com.draromex.photoeditor.photocollage.ui.activity.TestDevice.openCollage;
import static com.draromex.photoeditor.photocollage.ui.activity.TestDevice.shownCollage;
import static com.draromex.photoeditor.photocollage.ui.activity.TestDevice.writePhoto;
import static com.draromex.photoeditor.photocollage.ui.activity.TestDevice.idle;
import static com.draromex.photoeditor.photocollage.ui.activity.TestDevice.tick;
import static com.draromex.photoeditor.photocollage.ui.activity.TestDevice.halves;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.draromex.photoeditor.photocollage.R;
import com.draromex.photoeditor.photocollage.ui.components.ListBackground;
import com.draromex.photoeditor.photocollage.ui.components.ListFilter;

import com.piclistphotofromgallery.activity.PickImageExtendsActivity;

import java.io.File;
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

import app.ads.AppPaths;
import app.collage.model.Cell;
import backend.LocalBackend;

/** The collage editor's panels (border, background, filter overlay; layouts). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollagePanelsTest {
    /**
     * Three distinct opaque colours, one per cell; gapPixels counts anything else as gap, and the
     * overlay tests expect COLORS[0] at the centre of the first cell.
     */
    private static final int[] COLORS = {0xffd02020, 0xff20a040, 0xff2040d0};
    /**
     * Filled again before each test, since JUnit makes a new instance for every test method.
     */
    private final ArrayList<String> photos = new ArrayList<>();

    @BeforeClass
    public static void startBackend() throws Exception {
        // Started once for the class, before any editor opens.
        LocalBackend.start();
    }

    @Before
    public void putPhotosOnDevice() throws Exception {
        // The same colour is passed for both arguments, where the blur test passes two, so each
        // cell shows one flat colour.
        for (int color : COLORS) {
            photos.add(writePhoto("photo", color, color));
        }
    }

    /** Border: dragging the space slider widens the gaps between the cells. */
    @Test
    public void spaceSliderWidensTheGaps() {
        PhotoEditorActivity editor = openCollage(photos);
        click(editor.toolsMasterBottom.btnBorder);
        assertEquals(View.VISIBLE, editor.borderLayout.layoutBorder.getVisibility());
        // Gap count at the spacing the collage opens with, the baseline for the widened one.
        int before = gapPixels(editor);
        // Maximum progress gives the widest spacing the slider allows.
        editor.borderLayout.seekBarSpaceBorder.setProgress(editor.borderLayout.seekBarSpaceBorder.getMax());
        idle();
        assertTrue(gapPixels(editor) > before);
    }

    /** Background: a preset colour, then the colour picker's colour, fills the gaps. */
    @Test
    public void presetAndPickedColoursFillTheGaps() {
        PhotoEditorActivity editor = openCollage(photos);
        click(editor.toolsMasterBottom.btnColor);
        ListBackground panel = editor.listBackground;
        assertEquals(View.VISIBLE, panel.layoutBackground.getVisibility());

        // Position 6 is a preset colour; position 0 opens the picker instead, as the next step
        // shows.
        tapItem(panel.mListColor, 6);
        // The corner pixel lies in the border gap, so it shows the background and not a photo.
        assertEquals(0xfff44336, shownCollage(editor).getPixel(0, 0));

        tapItem(panel.mListColor, 0);
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        // The swatch is found by its tag: the int colour is boxed to an Integer, and withTag's
        // equals matches only an Integer tag of the same value.
        View swatch = withTag(picker.getWindow().getDecorView(), Color.HSVToColor(new float[]{120f, 1f, 0.5f}));
        swatch.performClick();
        // The colour reaches the collage only on OK; the swatch tap alone selects it.
        picker.findViewById(R.id.color_picker_ok).performClick();
        idle();
        assertEquals(Color.HSVToColor(new float[]{120f, 1f, 0.5f}), shownCollage(editor).getPixel(0, 0));
    }

    /** Background: a pattern from the server's list is downloaded and tiled behind the cells. */
    @Test
    public void downloadedPatternFillsTheGaps() {
        PhotoEditorActivity editor = openCollage(photos);
        click(editor.toolsMasterBottom.btnColor);
        ListBackground panel = editor.listBackground;
        // The adapter is null until the pattern list has loaded, and the test needs all three
        // entries bound before tapping one.
        waitFor(() -> panel.mListBkg.getAdapter() != null && panel.mListBkg.getAdapter().getItemCount() == 3);

        // Position 1 is a downloaded pattern; position 0 starts the photo picker, as the blur test
        // shows.
        tapItem(panel.mListBkg, 1);
        // The pattern is fetched off the main thread, so the test polls loadingEnabled before it
        // reads a pixel.
        waitFor(() -> editor.loadingEnabled);
        assertEquals(0xff145aaa, shownCollage(editor).getPixel(0, 0));
    }

    /**
     * Filter overlay: the list shows the overlays; a tap lays one over the collage at the slider's
     * opacity; Original removes it and Cancel restores the one last applied.
     */
    @Test
    public void overlayOpacityShowsInTheSavedCollageAndCancelRestoresIt() throws Exception {
        PhotoEditorActivity editor = openCollage(photos);
        click(editor.toolsMasterBottom.btnFilter);
        ListFilter panel = editor.listFilter;
        assertEquals(View.VISIBLE, panel.layoutListFilter.getVisibility());
        // The overlay list holds a single child, a ViewGroup whose children are the overlay items.
        waitFor(() -> panel.listFilter.getChildCount() == 1);
        ViewGroup overlays = (ViewGroup) panel.listFilter.getChildAt(0);
        assertEquals(3, overlays.getChildCount());

        // Item 1 is an overlay; the test expects it to tint the cell with 0xff00acc1.
        overlays.getChildAt(1).performClick();
        idle();
        // Both conditions are needed: the editor flag, and the panel's currentBitmap, which is the
        // overlay image.
        waitFor(() -> editor.loadingEnabled && panel.currentBitmap != null);
        panel.seekBarAlphaFilter.setProgress(50);
        // Expected pixel: COLORS[0] under the overlay colour at alpha 127, the alpha the test
        // expects progress 50 to give.
        int blended = blend(COLORS[0], 0xff00acc1, 127);
        // Read from the saved file, so this checks that Save includes the overlay at the slider's
        // opacity.
        assertColor(blended, savedCenterOfFirstCell(editor));
        // Apply makes this overlay the state that a later Cancel returns to.
        panel.filterApply.performClick();
        idle();

        click(editor.toolsMasterBottom.btnFilter);
        // Original drops the overlay, and the cell is back to its plain colour.
        panel.filterOriginal.performClick();
        idle();
        assertColor(COLORS[0], savedCenterOfFirstCell(editor));
        // Cancel throws away the unapplied Original and brings back the overlay applied before.
        panel.filterCancel.performClick();
        idle();
        assertColor(blended, savedCenterOfFirstCell(editor));
    }

    /** Background: a photo from the picker, blurred, fills the gaps. */
    @Test
    public void pickedPhotoBlurredFillsTheGaps() throws Exception {
        String photo = writePhoto("halves", 0xffe0c000, 0xff8000c0);
        PhotoEditorActivity editor = openCollage(photos);
        // The widest spacing leaves wide gaps, so the blurred photo has room to show between the
        // cells.
        editor.borderLayout.seekBarSpaceBorder.setProgress(editor.borderLayout.seekBarSpaceBorder.getMax());
        click(editor.toolsMasterBottom.btnColor);
        ListBackground panel = editor.listBackground;
        // Only the adapter is awaited: item 0, the picker entry, is tapped, not a downloaded
        // pattern.
        waitFor(() -> panel.mListBkg.getAdapter() != null);

        tapItem(panel.mListBkg, 0);
        // Robolectric records the started picker without running it, so the test builds the picker
        // from that intent itself.
        Intent pickIntent = shadowOf(editor).getNextStartedActivityForResult().intent;
        PickImageExtendsActivity picker = Robolectric.buildActivity(PickImageExtendsActivity.class, pickIntent).setup().get();
        tick(picker, photo);
        // The picker's own result intent is handed to the editor as an OK result, as the system
        // would deliver it.
        shadowOf(editor).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // The picked photo is set off the main thread; it is in place once the background becomes
        // a BitmapDrawable.
        waitFor(() -> editor.viewBackgroundCollage.getBackground() instanceof BitmapDrawable);
        Bitmap shown = shownCollage(editor);
        // Near the left edge the yellow half keeps its colour.
        assertColor(0xffe0c000, shown.getPixel(1, 1));
        // At mid-width the halves meet. Red runs from 0xe0 to 0x80 and blue from 0x00 to 0xc0, so
        // red between 0x90 and 0xd0 and blue between 0x20 and 0xa0 holds only for a mix, never for
        // a sharp edge.
        int middle = shown.getPixel(shown.getWidth() / 2, 1);
        assertTrue(Integer.toHexString(middle), Color.red(middle) < 0xd0 && Color.red(middle) > 0x90
                && Color.blue(middle) > 0x20 && Color.blue(middle) < 0xa0);
    }

    /** Filter overlay: after applying Original, Cancel on a newly tapped overlay leaves the collage without one. */
    @Test
    public void cancelAfterApplyingOriginalRemovesTheNewOverlay() {
        PhotoEditorActivity editor = openCollage(photos);
        click(editor.toolsMasterBottom.btnFilter);
        ListFilter panel = editor.listFilter;
        // Original then Apply makes "no overlay" the applied state that Cancel returns to.
        panel.filterOriginal.performClick();
        panel.filterApply.performClick();
        idle();

        click(editor.toolsMasterBottom.btnFilter);
        // The list fills only after the panel opens again, so the test waits before tapping item
        // 2.
        waitFor(() -> panel.listFilter.getChildCount() == 1);
        ((ViewGroup) panel.listFilter.getChildAt(0)).getChildAt(2).performClick();
        idle();
        waitFor(() -> editor.loadingEnabled && panel.currentBitmap != null);
        panel.filterCancel.performClick();
        idle();
        // Cancel must clear the new overlay: the cell keeps its plain first colour.
        assertColor(COLORS[0], savedCenterOfFirstCell(editor));
    }

    /** Pixels of the collage that show none of the photos. */
    private static int gapPixels(PhotoEditorActivity editor) {
        // Every second pixel on both axes is sampled, a quarter of the bitmap: 400 x 300 gives 200
        // x 150 = 30000 samples. Only the count going up matters, so the sampling stays the same
        // across calls.
        Bitmap shown = shownCollage(editor);
        int gaps = 0;
        for (int y = 0; y < shown.getHeight(); y += 2) {
            for (int x = 0; x < shown.getWidth(); x += 2) {
                int pixel = shown.getPixel(x, y);
                // Exact match only, so a blended edge pixel between a cell and a gap also counts
                // as gap.
                if (pixel != COLORS[0] && pixel != COLORS[1] && pixel != COLORS[2]) {
                    gaps++;
                }
            }
        }
        return gaps;
    }

    /** Saves the collage and reads the saved file's pixel at the middle of the first cell. */
    private static int savedCenterOfFirstCell(PhotoEditorActivity editor) {
        File folder = new File(AppPaths.saveFolder);
        // The folder may not exist before the first save, which counts as zero files.
        int before = folder.exists() ? folder.list().length : 0;
        editor.findViewById(R.id.btn_top_save).performClick();
        // A save is done once the folder holds more files than before.
        waitFor(() -> folder.exists() && folder.list().length > before);
        File[] files = folder.listFiles();
        // File sorts by path name, so the last entry is taken as the newest; this holds only if
        // new names sort after old ones.
        java.util.Arrays.sort(files);
        File file = files[files.length - 1];
        // The file is written on a background thread: it is whole once its size stops changing.
        long[] size = {-1};
        waitFor(() -> {
            long now = file.length();
            boolean settled = now > 0 && now == size[0];
            size[0] = now;
            return settled;
        });
        Bitmap saved = BitmapFactory.decodeFile(file.getPath());
        // The first cell view's tag is its Cell. Its centre is x + w / 2, y + h / 2, truncated by
        // the int cast: x 10 and w 180 give 100.
        Cell cell = (Cell) editor.managerCollage.listViewItemCollage.get(0).getTag();
        return saved.getPixel((int) (cell.x + cell.w / 2), (int) (cell.y + cell.h / 2));
    }

    /** Lays the list out and taps the item at position. */
    private static void tapItem(RecyclerView list, int position) {
        // Without a measure and layout the RecyclerView binds no holders and
        // findViewHolderForAdapterPosition returns null. 2000 x 200 exactly is wide enough to lay
        // out position 6.
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 2000, 200);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("item " + position + " shows", holder);
        View color = holder.itemView.findViewById(R.id.view_color);
        // Colour items carry view_color, pattern items carry image_background; the tap goes to
        // whichever the holder has.
        View item = color != null ? color : holder.itemView.findViewById(R.id.image_background);
        item.performClick();
        idle();
    }

    /**
     * Depth-first search that returns the first view whose tag equals the given one, or null if
     * none does; a view with a null tag never matches.
     */
    private static View withTag(View view, Object tag) {
        if (tag.equals(view.getTag())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withTag(((ViewGroup) view).getChildAt(i), tag);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A tap on a tool button; the bar ignores taps less than a second apart. */
    private static void click(View view) {
        // Moves the paused main looper 1100 ms ahead, just over the guard's second, and runs what
        // falls due in that time, before every tool tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        view.performClick();
        idle();
    }

}
