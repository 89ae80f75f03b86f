package com.draromex.photoeditor.photocollage.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.draromex.photoeditor.photocollage.R;
import com.galvofen.networklibs.core.model.PhotoFrames;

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
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import app.ads.AppPaths;
import app.model.type.AppMode;
import app.shared.common.utils.data.prefs.AppUtils;
import backend.LocalBackend;

/** Photo frames from the menu: the frame picker (PhotoFrameActivity) against the local backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoFrameActivityTest {
    private static final String FRAMES = "stubs/server/data/App/PhotoEditor/PhotoFrames/";

    @Before
    public void setUp() throws Exception {
        LocalBackend.start();
        // the permissions the menu asks for at start, storage among them
        for (Object permission : AppPaths.requiredPermissions) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions((String) permission);
        }
    }

    private static void idleUntil(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200 && !done.call(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue("timed out", done.call());
    }

    private static int pixel(Drawable drawable) {
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap().getPixel(0, 0) : 0;
    }

    /** The category list is filled once the list has come from the server or the cache. */
    private static boolean shown(Activity activity) {
        ListView categories = activity.findViewById(R.id.list_frame_category);
        return categories != null && categories.getChildCount() > 0;
    }

    private static View row(Activity activity) {
        return ((ListView) activity.findViewById(R.id.list_frame_category)).getChildAt(0);
    }

    private static Bitmap decode(String path) throws Exception {
        byte[] bytes = Files.readAllBytes(new File(path).toPath());
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    private static int pixel(String file) throws Exception {
        return decode(FRAMES + file).getPixel(0, 0);
    }

    private MenuActivity menu;
    private Intent pickerIntent;

    /** Menu "Photo Frame": the menu starts the frame picker for request 106. */
    private PhotoFrameActivity openFramePicker() {
        menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // past the menu's 1 s click debounce
        menu.findViewById(R.id.btnPhotoFrame).performClick();
        ShadowActivity.IntentForResult started = shadowOf(menu).getNextStartedActivityForResult();
        assertEquals(106, started.requestCode);
        pickerIntent = started.intent;
        return Robolectric.buildActivity(PhotoFrameActivity.class, pickerIntent).setup().get();
    }

    @Test
    public void categoryFromServer_thenFrame_returnsSavedFrame() throws Exception {
        final PhotoFrameActivity activity = openFramePicker();
        idleUntil(() -> shown(activity) && pixel(((ImageView) row(activity).findViewById(R.id.image_frame_icon)).getDrawable()) == pixel("Category_Icon/love_icon.png"));
        ListView categories = activity.findViewById(R.id.list_frame_category);
        assertEquals(1, categories.getAdapter().getCount());
        assertEquals("Love", ((TextView) categories.getChildAt(0).findViewById(R.id.text_category_name)).getText().toString());
        assertTrue(AppUtils.getString("CACHE_FRAMES", "").contains("\"Love\""));

        categories.performItemClick(categories.getChildAt(0), 0, 0);
        final GridView grid = activity.findViewById(R.id.grid_photo_Frames);
        idleUntil(() -> grid.getChildCount() == 2
                && pixel(((ImageView) grid.getChildAt(1).findViewById(R.id.image_sticker)).getDrawable()) == pixel("Love/Thumb/frame2.png"));
        assertEquals(1, activity.mViewPager.getCurrentItem());
        assertEquals("Love", activity.textTitle.getText().toString());

        grid.performItemClick(grid.getChildAt(1), 1, 1);
        idleUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        Bitmap saved = decode(result.getStringExtra("BUNDLE_KEY_FRAME_PATH"));
        assertEquals(pixel("Love/frame2.png"), saved.getPixel(0, 0));
        PhotoFrames frame = (PhotoFrames) result.getSerializableExtra("BUNDLE_KEY_FRAME_SELECTED");
        assertEquals("Love", frame.getFolder());
        assertEquals(2, frame.getPhotoFramePosition());

        // back in the menu, the picked frame opens the editor in frame mode
        shadowOf(menu).receiveResult(pickerIntent, Activity.RESULT_OK, result);
        idleUntil(() -> shadowOf(menu).peekNextStartedActivity() != null);
        Intent editor = shadowOf(menu).getNextStartedActivity();
        assertEquals(PhotoEditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(AppMode.PHOTO_FRAME, editor.getSerializableExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR"));
        assertEquals(result.getStringExtra("BUNDLE_KEY_FRAME_PATH"), editor.getStringExtra("BUNDLE_KEY_PATH_FILE_FRAME"));
    }

    @Test
    public void cachedList_remoteCounterChanged_reloadsFromServer() throws Exception {
        AppUtils.putString("CACHE_FRAMES", "{\"listPhotoFrames\":[{\"name\":\"Cached\",\"folder\":\"Love\",\"totalImage\":1}]}");
        AppUtils.putInt("RELOAD_PHOTO_FRAME", 1);
        final PhotoFrameActivity activity = openFramePicker();
        idleUntil(() -> shown(activity));
        assertEquals("Love", ((TextView) row(activity).findViewById(R.id.text_category_name)).getText().toString());
        assertEquals(0, AppUtils.getInt("RELOAD_PHOTO_FRAME", 1));
    }

    @Test
    public void noNetworkAndNoCache_closesWithMessage() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        PhotoFrameActivity activity = openFramePicker();
        assertTrue(activity.isFinishing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.message_not_connect_network), ShadowToast.getTextOfLatestToast());
    }
}
