/*
 * Drives the photo-frame flow end to end under Robolectric with native graphics: menu, frame
 * picker, result back to the menu, then the editor and its save. The helpers chain in a fixed
 * order: openFramePicker sets the shared menu and pickerIntent fields, and returnToMenu needs
 * both, so it only works after openFramePicker in the same test. Images are told apart by their
 * top-left pixel, compared with the same pixel of the files under FRAMES, so a drawable is
 * identified by the server file it came from. All waiting goes through idleUntil, which pumps the
 * main looper and sleeps so background loads can finish.
 */
package com.draromex.photoeditor.photocollage.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draromex.photoeditor.photocollage.R;
import com.galvofen.networklibs.core.model.PhotoFrames;
import com.piclistphotofromgallery.activity.PickImageExtendsActivity;
import com.telvivo.customview.CollageItemContainer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import app.ads.AppPaths;
import app.model.type.AppMode;
import app.shared.common.utils.data.prefs.AppUtils;
import backend.LocalBackend;

/** Photo frames, from the menu, against the local backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoFramesTest {
    /**
     * Relative path of the files the local backend serves; pixel(String) reads expected colours
     * straight from here, so checks compare against the same bytes the server sends.
     */
    private static final String FRAMES = "stubs/server/data/App/PhotoEditor/PhotoFrames/";
    /**
     * Fill colour of the photo fillWithPhoto writes; editor and saved-file checks expect it at the
     * centre of the cell, where the frame lets the photo show.
     */
    private static final int PHOTO = 0xff20a040;

    /**
     * Kept so returnToMenu can deliver the picker's result to the same menu that started the
     * picker.
     */
    private MenuActivity menu;
    /**
     * receiveResult is given this exact intent so the shadow can match it to the menu's pending
     * request.
     */
    private Intent pickerIntent;

    @Before
    public void setUp() throws Exception {
        LocalBackend.start();
        // the permissions the menu asks for at start, storage among them
        for (Object permission : AppPaths.requiredPermissions) {
            // Granted before any activity is built, so the menu's start-up permission request is
            // already met; entries are cast because the loop reads them as Object.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions((String) permission);
        }
    }

    /** The categories and frames come from the server; the picked frame opens the editor in frame mode. */
    @Test
    public void categoryFromServer_thenFrame_returnsSavedFrame() throws Exception {
        final PhotoFrameActivity activity = openFramePicker();
        // Waiting on the icon's pixel, not just on a row, makes sure the icon image has loaded
        // rather than only the category text.
        idleUntil(() -> shown(activity) && pixel(((ImageView) row(activity).findViewById(R.id.image_frame_icon)).getDrawable()) == pixel("Category_Icon/love_icon.png"));
        ListView categories = activity.findViewById(R.id.list_frame_category);
        assertEquals(1, categories.getAdapter().getCount());
        assertEquals("Love", ((TextView) categories.getChildAt(0).findViewById(R.id.text_category_name)).getText().toString());
        // The server's list is written to the CACHE_FRAMES preference; the cached-list test seeds
        // this same key.
        assertTrue(AppUtils.getString("CACHE_FRAMES", "").contains("\"Love\""));

        categories.performItemClick(categories.getChildAt(0), 0, 0);
        final GridView grid = activity.findViewById(R.id.grid_photo_Frames);
        // Both the count and the second thumbnail's pixel are awaited, since the cells can exist
        // before their thumbnails finish loading.
        idleUntil(() -> grid.getChildCount() == 2
                && pixel(((ImageView) grid.getChildAt(1).findViewById(R.id.image_sticker)).getDrawable()) == pixel("Love/Thumb/frame2.png"));
        // Page 1 of the pager is the frame grid, shown after the category tap; the title switches
        // to the category name.
        assertEquals(1, activity.mViewPager.getCurrentItem());
        assertEquals("Love", activity.textTitle.getText().toString());

        // Grid index 1 is the second frame; the result reports it as frame position 2, so
        // positions are one-based: index 1 gives 2.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        idleUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        Bitmap saved = decode(result.getStringExtra("BUNDLE_KEY_FRAME_PATH"));
        // Matching the full Love/frame2.png rather than its thumbnail shows the picker saved the
        // full-size frame.
        assertEquals(pixel("Love/frame2.png"), saved.getPixel(0, 0));
        PhotoFrames frame = (PhotoFrames) result.getSerializableExtra("BUNDLE_KEY_FRAME_SELECTED");
        assertEquals("Love", frame.getFolder());
        assertEquals(2, frame.getPhotoFramePosition());

        // The menu turns the picker's result into an editor start in PHOTO_FRAME mode, carrying
        // the same file path under another key.
        Intent editor = returnToMenu(result);
        assertEquals(PhotoEditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(AppMode.PHOTO_FRAME, editor.getSerializableExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR"));
        assertEquals(result.getStringExtra("BUNDLE_KEY_FRAME_PATH"), editor.getStringExtra("BUNDLE_KEY_PATH_FILE_FRAME"));
    }

    /** A locale whose digits differ still asks the server for frame1, frame2, ... */
    @Test
    public void arabicLocale_frameThumbAndFrameStillLoad() throws Exception {
        // Kept so the finally block restores it; an Arabic default left behind would affect later
        // tests in the same JVM.
        Locale locale = Locale.getDefault();
        // Set as the JVM default so any locale-sensitive formatting inside the app sees it; the
        // frame and thumbnail files must still be found on the server.
        Locale.setDefault(Locale.forLanguageTag("ar"));
        try {
            final PhotoFrameActivity activity = openFramePicker();
            idleUntil(() -> shown(activity));
            ListView categories = activity.findViewById(R.id.list_frame_category);
            categories.performItemClick(categories.getChildAt(0), 0, 0);
            final GridView grid = activity.findViewById(R.id.grid_photo_Frames);
            idleUntil(() -> grid.getChildCount() == 2
                    && pixel(((ImageView) grid.getChildAt(1).findViewById(R.id.image_sticker)).getDrawable()) == pixel("Love/Thumb/frame2.png"));
            grid.performItemClick(grid.getChildAt(1), 1, 1);
            idleUntil(activity::isFinishing);
            assertEquals(pixel("Love/frame2.png"), decode(shadowOf(activity).getResultIntent().getStringExtra("BUNDLE_KEY_FRAME_PATH")).getPixel(0, 0));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void cachedList_remoteCounterChanged_reloadsFromServer() throws Exception {
        // The cached list names its category "Cached" while the preference RELOAD_PHOTO_FRAME is
        // 1; the row reading "Love" shows the picker fetched from the server instead of showing
        // the cache.
        AppUtils.putString("CACHE_FRAMES", "{\"listPhotoFrames\":[{\"name\":\"Cached\",\"folder\":\"Love\",\"totalImage\":1}]}");
        AppUtils.putInt("RELOAD_PHOTO_FRAME", 1);
        final PhotoFrameActivity activity = openFramePicker();
        idleUntil(() -> shown(activity));
        assertEquals("Love", ((TextView) row(activity).findViewById(R.id.text_category_name)).getText().toString());
        // The counter goes back to 0 after the reload; the default of 1 means a missing key would
        // also fail this check.
        assertEquals(0, AppUtils.getInt("RELOAD_PHOTO_FRAME", 1));
    }

    @Test
    public void noNetworkAndNoCache_closesWithMessage() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network, and nothing was put in CACHE_FRAMES in this test, so the picker has
        // neither source.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        PhotoFrameActivity activity = openFramePicker();
        // It finishes during setup itself, so no idling is needed before the check.
        assertTrue(activity.isFinishing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.message_not_connect_network), ShadowToast.getTextOfLatestToast());
    }

    /** The frame shows over an empty cell; the photo picked for it fills it and a drag moves it under the frame. */
    @Test
    public void frameEditor_pickedPhotoFillsTheCellAndMovesUnderTheFrame() throws Exception {
        // Frame 1 has a single cell, which starts empty with its add-photo icon shown.
        PhotoEditorActivity editor = openFrameEditor(1);
        List<CollageItemContainer> cells = editor.managerCollage.listViewItemCollage;
        assertEquals(1, cells.size());
        CollageItemContainer cell = cells.get(0);
        assertTrue(cell.addPhotoIcon.isShown());

        fillWithPhoto(editor, cell);
        Bitmap shown = draw(editor.layoutZoom);
        // (2,2) lies under the frame and must show frame1's colour, while the centre shows the
        // photo through the cell.
        assertColor(pixel("Love/frame1.png"), shown.getPixel(2, 2));
        assertColor(PHOTO, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));

        // A drag from x=50 to x=90 at a fixed y should move the photo 40 px: with a start of 0,
        // translationX ends near 40, within 0.5.
        float before = cell.imageViewCollage.getTranslationX();
        touch(cell, MotionEvent.ACTION_DOWN, 50);
        touch(cell, MotionEvent.ACTION_MOVE, 90);
        touch(cell, MotionEvent.ACTION_UP, 90);
        assertEquals(before + 40, cell.imageViewCollage.getTranslationX(), 0.5f);
    }

    /** The frame list lists the category's frames; a tap shows that frame and re-places the cells from its define. */
    @Test
    public void frameList_tappedFrameReplacesFrameAndCells() throws Exception {
        final PhotoEditorActivity editor = openFrameEditor(1);
        // 1.1 s of looper time first, so the tool bar's one-second gap between taps has passed and
        // the click counts.
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        editor.toolsMasterBottom.btnFrame.performClick();
        idleUntil(() -> editor.listFrame.layoutListFrame.getVisibility() == View.VISIBLE);
        RecyclerView list = editor.listFrame.recyclerViewListFrame;
        // The list is not in a laid-out window, so it is measured and laid out by hand at
        // 2000×200, wide enough for both view holders to exist.
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 2000, 200);
        assertEquals(2, list.getAdapter().getItemCount());

        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.image_thumb_frame).performClick();
        final int frame2 = pixel("Love/frame2.png");
        // Both the loading flag and frame2's pixel are awaited, so the cells are read only after
        // the new frame is applied.
        idleUntil(() -> editor.loadingEnabled && pixel(editor.frameView.getDrawable()) == frame2);
        List<CollageItemContainer> cells = editor.managerCollage.listViewItemCollage;
        assertEquals(2, cells.size());
        // frame 2's define: two photos side by side (template 1)
        float half = editor.managerCollage.width / 2;
        for (int i = 0; i < 2; i++) {
            assertEquals(i * half, cells.get(i).getX(), 0.5f);
            assertEquals(half, cells.get(i).getLayoutParams().width, 1f);
        }
    }

    /** Save writes the frame around the picked photo to the save folder and opens the saved-photo screen. */
    @Test
    public void save_writesFramedPhotoAndOpensSavedPhoto() throws Exception {
        final PhotoEditorActivity editor = openFrameEditor(1);
        fillWithPhoto(editor, editor.managerCollage.listViewItemCollage.get(0));
        final File folder = new File(AppPaths.saveFolder);
        // Past the tool bar's tap gap again, so btnSave's click is not ignored.
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        editor.toolsTop.btnSave.performClick();
        // Saving finishes by starting the saved-photo screen; waiting on that start means the file
        // is written.
        idleUntil(() -> shadowOf(editor).peekNextStartedActivity() != null);

        Intent saved = shadowOf(editor).getNextStartedActivity();
        assertEquals(SavedPhotoActivity.class.getName(), saved.getComponent().getClassName());
        File file = new File(saved.getStringExtra("BUNDLE_KEY_PHOTO_SAVED_PATH"));
        // Canonical paths make the folder comparison hold even if one path is relative or goes
        // through a link.
        assertEquals(folder.getCanonicalPath(), file.getParentFile().getCanonicalPath());
        Bitmap picture = decode(file.getPath());
        // Frame colour at the corner and photo colour at the centre show the file holds the
        // composed picture, not just one layer.
        assertColor(pixel("Love/frame1.png"), picture.getPixel(2, 2));
        assertColor(PHOTO, picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2));
    }

    /** Menu "Photo Frame": the menu starts the frame picker for request 106. */
    private PhotoFrameActivity openFramePicker() {
        menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // past the menu's 1 s click debounce
        menu.findViewById(R.id.btnPhotoFrame).performClick();
        // Robolectric records the start instead of launching it, so the picker is built by hand
        // from the recorded intent.
        ShadowActivity.IntentForResult started = shadowOf(menu).getNextStartedActivityForResult();
        // Pins the request code the menu uses for the frame picker; the menu's result handling is
        // reached with this request.
        assertEquals(106, started.requestCode);
        pickerIntent = started.intent;
        return Robolectric.buildActivity(PhotoFrameActivity.class, pickerIntent).setup().get();
    }

    /** Hands the picker's result back to the menu and returns the activity the menu starts. */
    private Intent returnToMenu(Intent result) throws Exception {
        // Drains every recorded start, so the wait below only sees what the menu starts in answer
        // to the result.
        while (shadowOf(menu).getNextStartedActivity() != null) {
            // the picker's own start
        }
        shadowOf(menu).receiveResult(pickerIntent, Activity.RESULT_OK, result);
        idleUntil(() -> shadowOf(menu).peekNextStartedActivity() != null);
        // Only the recorded intent is returned; callers build the started activity themselves.
        return shadowOf(menu).getNextStartedActivity();
    }

    /** Menu, frame picker, first category, frame n, then the editor the menu opens. */
    private PhotoEditorActivity openFrameEditor(int n) throws Exception {
        final PhotoFrameActivity picker = openFramePicker();
        // n is one-based: frame n is grid index n - 1, so the wait needs at least n cells.
        idleUntil(() -> shown(picker));
        ((ListView) picker.findViewById(R.id.list_frame_category)).performItemClick(row(picker), 0, 0);
        final GridView grid = picker.findViewById(R.id.grid_photo_Frames);
        idleUntil(() -> grid.getChildCount() >= n);
        grid.performItemClick(grid.getChildAt(n - 1), n - 1, n - 1);
        idleUntil(picker::isFinishing);
        Intent intent = returnToMenu(shadowOf(picker).getResultIntent());
        final PhotoEditorActivity editor = Robolectric.buildActivity(PhotoEditorActivity.class, intent).setup().get();
        // The editor is ready once its frame list exists and the frame drawable has loaded.
        idleUntil(() -> editor.listFrame != null && editor.frameView.getDrawable() != null);
        return editor;
    }

    /** Taps the empty cell, picks a photo of colour PHOTO in the picker and waits until it fills the cell. */
    private static void fillWithPhoto(PhotoEditorActivity editor, final CollageItemContainer cell) throws Exception {
        // A 400×300 PNG in the public Pictures folder, where the image picker lists photos from.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File photo = new File(dir, "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(PHOTO);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Clears older recorded starts so the next started-for-result is the picker this tap
        // opens.
        while (shadowOf(editor).getNextStartedActivity() != null) {
            // earlier starts
        }
        // A tap at (10, 10) on the empty cell opens the image picker, recorded with request code
        // 110.
        touch(cell, MotionEvent.ACTION_DOWN, 10);
        touch(cell, MotionEvent.ACTION_UP, 10);
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(110, pick.requestCode);
        PickImageExtendsActivity picker = Robolectric.buildActivity(PickImageExtendsActivity.class, pick.intent).setup().get();
        GridView grid = picker.findViewById(R.id.picker_grid);
        // Finds the written photo by absolute path and clicks it; if it is not listed nothing is
        // clicked and the wait below times out.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (photo.getAbsolutePath().equals(grid.getAdapter().getItem(i))) {
                grid.performItemClick(null, i, i);
            }
        }
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // Filled once the cell has its original bitmap and its add-photo icon field has been
        // cleared to null.
        idleUntil(() -> cell.imageViewCollage.getBitmapOrigin() != null && cell.addPhotoIcon == null);
        while (shadowOf(editor).getNextStartedActivity() != null) {
            // the picker's start
        }
    }

    private static void touch(View view, int action, float x) {
        long now = SystemClock.uptimeMillis();
        // Down and event time are both now; y is fixed at 10, so only x varies between calls.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, 10, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        // Lets the work the touch posts to the main thread run before the caller checks its
        // effect.
        ShadowLooper.idleMainLooper();
    }

    private static void idleUntil(Callable<Boolean> done) throws Exception {
        // At most 200 rounds, each advancing the looper 50 ms and sleeping 20 ms of real time for
        // background threads: up to 10 s of looper time and about 4 s of sleep.
        for (int i = 0; i < 200 && !done.call(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        // The condition is checked once more, so a last round that made it true still passes.
        assertTrue("timed out", done.call());
    }

    /** The category list is filled once the list has come from the server or the cache. */
    private static boolean shown(Activity activity) {
        ListView categories = activity.findViewById(R.id.list_frame_category);
        // findViewById can return null before the picker's layout holds the list; a laid-out row
        // means the list has come in.
        return categories != null && categories.getChildCount() > 0;
    }

    private static View row(Activity activity) {
        // Null when no row is laid out yet.
        return ((ListView) activity.findViewById(R.id.list_frame_category)).getChildAt(0);
    }

    private static Bitmap draw(View view) {
        // createBitmap throws if the view has not been laid out, since its width or height is then
        // 0.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static int pixel(Drawable drawable) {
        // A null or non-bitmap drawable gives 0, so a check against a file's pixel keeps failing
        // until a bitmap is shown.
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap().getPixel(0, 0) : 0;
    }

    private static Bitmap decode(String path) throws Exception {
        // Read whole and decoded; a file that does not decode gives a null bitmap, and the
        // caller's getPixel then throws.
        byte[] bytes = Files.readAllBytes(new File(path).toPath());
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    private static int pixel(String file) throws Exception {
        return decode(FRAMES + file).getPixel(0, 0);
    }

    /** Colours compared within JPEG's rounding. */
    private static void assertColor(int expected, int actual) {
        // Each channel may differ by up to 8 and alpha is ignored: 0x20 against 0x28 passes,
        // against 0x29 fails.
        boolean close = Math.abs(Color.red(expected) - Color.red(actual)) <= 8
                && Math.abs(Color.green(expected) - Color.green(actual)) <= 8
                && Math.abs(Color.blue(expected) - Color.blue(actual)) <= 8;
        assertTrue(Integer.toHexString(expected) + " vs " + Integer.toHexString(actual), close);
    }
}
