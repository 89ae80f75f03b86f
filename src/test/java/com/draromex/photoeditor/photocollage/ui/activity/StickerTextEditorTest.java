/*
 * Tests the single-photo editor's sticker, text and font-pack tools, reaching the editor from the
 * menu through TestDevice.fromMenu with a photo put on the device before each test. The backend
 * starts once for the class. Every wait goes through waitFor with LOOPER_STEP, and every tool-bar
 * tap goes through click, which first lets the bar's tap gap pass. Results are read back from the
 * saved photo and compared by colour with PHOTO, STICKER and their blend.
 */
package com.draromex.photoeditor.photocollage.ui.activity;

import static com.draromex.photoeditor.photocollage.ui.activity.TestDevice.blend;
import static com.draromex.photoeditor.photocollage.ui.activity.TestDevice.assertColor;
import static com.draromex.photoeditor.photocollage.ui.activity.TestDevice.waitFor;
import static com.draromex.photoeditor.photocollage.ui.activity.TestDevice.idle;
import static com.draromex.photoeditor.photocollage.ui.activity.TestDevice.putPhoto;
import static com.draromex.photoeditor.photocollage.ui.activity.TestDevice.halves;
import static com.draromex.photoeditor.photocollage.ui.activity.TestDevice.fromMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draromex.photoeditor.photocollage.R;
import com.draromex.photoeditor.photocollage.ui.fragment.InputTextFragment;
import com.draromex.photoeditor.photocollage.ui.sticker.StickerFragmentList;
import com.draromex.photoeditor.photocollage.ui.sticker.StickerFragmentLib;
import com.galvofen.libpackfonts.FontsManagerActivity;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.ads.AppPaths;
import app.ads2.RewardedAdManager;
import backend.LocalBackend;

/** Stickers, text and font packs in the single-photo editor. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerTextEditorTest {
    /**
     * Both halves of the test photo get this colour, so any point a sticker does not cover reads
     * PHOTO.
     */
    private static final int PHOTO = 0xff2040d0;
    private static final int STICKER = 0xff1ea03c; // Emoji/image_2.png on the stub server
    /** Each wait also lets the looper's clock run, for the tool bars' delayed posts. */
    private static final Duration LOOPER_STEP = Duration.ofMillis(50);
    /**
     * Path from putPhoto, handed to fromMenu as the photo to pick.
     */
    private String photo;

    @BeforeClass
    public static void startBackend() throws Exception {
        // One start serves every test in the class.
        LocalBackend.start();
    }

    @Before
    public void putPhotoOnDevice() throws Exception {
        // A fresh photo before each test, so no test depends on files another left.
        photo = putPhoto("photo", halves(PHOTO, PHOTO));
    }

    /** The Sticker button shows the library; a tapped server image becomes a sticker and the sticker tools show. */
    @Test
    public void tappedLibraryStickerLandsOnThePhotoWithTheStickerTools() {
        PhotoEditorActivity editor = open();
        addSticker(editor);
        // The library closes once a sticker is chosen, and the sticker tool bar takes its place.
        assertEquals(View.GONE, editor.layout_WaterMarkFragmentLib.getVisibility());
        assertEquals(View.VISIBLE, editor.stickerTools.layoutToolSticker.getVisibility());
        assertEquals(editor.getString(R.string.text_tool_sticker), editor.stickerTools.tvTitle.getText().toString());
    }

    /** The alpha slider sets the sticker's opacity, Apply flattens it into the saved photo where it lies; Cancel removes it. */
    @Test
    public void alphaThenApplyFlattensTheStickerAndCancelRemovesIt() {
        PhotoEditorActivity editor = open();
        addSticker(editor);
        // Progress maps straight to the drawable's alpha: 128 gives 128, about half.
        editor.stickerTools.seekBarAlphaForStickerView.setProgress(128);
        assertEquals(128, editor.stickerView.getCurrentSticker().getDrawable().getAlpha());
        editor.stickerTools.layoutApply.performClick();
        // Apply writes the flattened picture to a temp file named with .tmp_photo_sticker.jpg and
        // points editorFilePath at it; the wait needs both.
        waitFor(() -> editor.editorFilePath.endsWith(".tmp_photo_sticker.jpg") && new File(editor.editorFilePath).exists(), LOOPER_STEP);
        Bitmap saved = saved(editor);
        // The new sticker sits at the centre, so the centre reads PHOTO blended with STICKER at
        // 128 while the corner stays PHOTO.
        assertColor(blend(PHOTO, STICKER, 128), saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
        assertColor(PHOTO, saved.getPixel(2, 2));

        addSticker(editor);
        editor.stickerTools.layoutCancel.performClick();
        idle();
        // Empty after Cancel, so the sticker flattened earlier is not kept as a live sticker
        // either.
        assertTrue(editor.stickerView.stickers.isEmpty());
    }

    /** The menu's Tattoo button goes through the picker to the editor, whose sticker library shows Tattoo first. */
    @Test
    public void menuTattooOpensTheEditorWithTheTattooTabFirst() {
        PhotoEditorActivity editor = open(R.id.btnTattoo);
        // The Tattoo entry relabels the sticker button.
        assertEquals(editor.getString(R.string.text_tool_tattoo), editor.toolsMasterBottom.txtSticker.getText().toString());
        click(editor.toolsMasterBottom.btnSticker);
        StickerFragmentLib lib = (StickerFragmentLib) editor.getSupportFragmentManager().findFragmentById(R.id.fragment_sticker_lib);
        // Two tabs, with Tattoo put first.
        waitFor(() -> lib.tabLayout.tabStrip.getChildCount() == 2, LOOPER_STEP);
        assertEquals("Tattoo", ((TextView) lib.tabLayout.tabStrip.getChildAt(0)).getText().toString());
    }

    /** Typed text, a size step and Apply give a text sticker; an empty text applies nothing. */
    @Test
    public void typedTextBecomesAStickerAndEmptyTextAddsNone() {
        PhotoEditorActivity editor = open();
        click(editor.toolsMasterBottom.btnText);
        InputTextFragment text = editor.inputTextFragment;
        assertNotNull(text);
        text.inputTextApply.performClick();
        idle();
        // Applying with nothing typed adds no sticker.
        assertTrue(editor.stickerView.stickers.isEmpty());

        click(editor.toolsMasterBottom.btnText);
        text = editor.inputTextFragment;
        text.edtInput.setText("Hello");
        text.image_text_size_plus.performClick();
        // One press of the plus button leaves the size at 25.
        assertEquals(25, text.textSize);
        idle();
        text.inputTextApply.performClick();
        idle();
        assertEquals(1, editor.stickerView.stickers.size());
        assertEquals(editor.getString(R.string.text_tool_text), editor.stickerTools.tvTitle.getText().toString());
    }

    /** The text screen's footer opens the font packs; the downloaded pack's fonts join the open text screen's list. */
    @Test
    public void downloadedPackFontsJoinTheOpenTextScreen() throws Exception {
        PhotoEditorActivity editor = open();
        click(editor.toolsMasterBottom.btnText);
        InputTextFragment text = editor.inputTextFragment;
        int fonts = text.fontAdapter.getCount();
        // Before any download the list holds one entry per file in assets/fonts.
        assertEquals(editor.getAssets().list("fonts").length, fonts);

        text.footerView.performClick();
        Intent intent = shadowOf(editor).getNextStartedActivity();
        // The footer's start is only recorded, so the fonts manager is built by hand from its
        // intent.
        FontsManagerActivity manager = Robolectric.buildActivity(FontsManagerActivity.class, intent).setup().get();
        RecyclerView packs = manager.fontPacksList;
        // layOut always returns true, so it can sit in the condition and lay the list out again on
        // each poll before its children are counted.
        waitFor(() -> layOut(packs) && packs.getChildCount() == 1, LOOPER_STEP);
        packs.getChildAt(0).findViewById(R.id.button_download_font_pack).performClick();
        // the video's reward, as the ad network would report it
        RewardedAdManager.getInstance().listener.onRewarded();
        // The pack adds two fonts to the text screen that stayed open, without reopening it.
        waitFor(() -> text.fontAdapter.getCount() == fonts + 2, LOOPER_STEP);
    }

    private PhotoEditorActivity open() {
        return open(R.id.btnPhotoEditor);
    }

    /** The menu's button, the photo picked: the editor the menu starts, once it shows the photo. */
    private PhotoEditorActivity open(int menuButton) {
        PhotoEditorActivity editor = fromMenu(menuButton, photo);
        // Ready once the tool bars exist and the photo is loaded into editorBitmap.
        waitFor(() -> editor.stickerTools != null && editor.editorBitmap != null, LOOPER_STEP);
        return editor;
    }

    /** Sticker button, then the second image of the first category. */
    private static void addSticker(PhotoEditorActivity editor) {
        click(editor.toolsMasterBottom.btnSticker);
        assertEquals(View.VISIBLE, editor.layout_WaterMarkFragmentLib.getVisibility());
        StickerFragmentLib lib = (StickerFragmentLib) editor.getSupportFragmentManager().findFragmentById(R.id.fragment_sticker_lib);
        waitFor(() -> lib.viewPager.getAdapter() != null, LOOPER_STEP);
        // instantiateItem returns the page fragment for position 0, the first category.
        StickerFragmentList page = (StickerFragmentList) lib.viewPager.getAdapter().instantiateItem(lib.viewPager, 0);
        // Position 1 is the second image; its view holder exists only after the list is laid out.
        waitFor(() -> page.recyclerView != null && layOut(page.recyclerView)
                && page.recyclerView.findViewHolderForAdapterPosition(1) != null, LOOPER_STEP);
        int before = editor.stickerView.stickers.size();
        page.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.image_sticker).performClick();
        // Counting from the earlier size lets this helper run again after a sticker was already
        // added.
        waitFor(() -> editor.stickerView.stickers.size() == before + 1, LOOPER_STEP);
    }

    /** Saves the photo and reads the saved file. */
    private static Bitmap saved(PhotoEditorActivity editor) {
        File folder = new File(AppPaths.saveFolder);
        // The count before saving tells when a new file has appeared.
        int before = folder.exists() ? folder.list().length : 0;
        editor.findViewById(R.id.btn_top_save).performClick();
        waitFor(() -> folder.exists() && folder.list().length > before, LOOPER_STEP);
        File[] files = folder.listFiles();
        // Files are sorted by path, and the last one is decoded.
        java.util.Arrays.sort(files);
        return BitmapFactory.decodeFile(files[files.length - 1].getPath());
    }

    private static boolean layOut(RecyclerView list) {
        // Laid out by hand at 1080×400, since the list is not in a laid-out window.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 400);
        return true;
    }

    /** A tap on a tool button; the bar ignores taps less than a second apart. */
    private static void click(View view) {
        // 1.1 s of looper time first, so the bar's one-second gap has passed and the tap is not
        // ignored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        view.performClick();
        idle();
    }

}
