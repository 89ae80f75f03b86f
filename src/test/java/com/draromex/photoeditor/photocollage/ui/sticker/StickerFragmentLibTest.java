package com.draromex.photoeditor.photocollage.ui.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.Callable;

import app.collage.sticker.OnBitmapReadyCallback;
import com.stickerlib.model.TabType;
import backend.LocalBackend;

/** The sticker library as the editor hosts it: categories and images from the stub server. */
@RunWith(RobolectricTestRunner.class)
public class StickerFragmentLibTest {

    public static class Host extends FragmentActivity implements OnBitmapReadyCallback {
        String path;
        Bitmap bitmap;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout root = new FrameLayout(this);
            root.setId(android.R.id.custom);
            setContentView(root);
        }

        @Override
        public void onBitmapReady(String path, Bitmap bitmap) {
            this.path = path;
            this.bitmap = bitmap;
        }
    }

    @BeforeClass
    public static void startBackend() throws Exception {
        LocalBackend.start();
    }

    @Test
    public void categoryTabFromTheServerAndATappedStickerReachTheHost() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        final Host host = Robolectric.buildActivity(Host.class, new Intent().putExtra("IS_SORT_TAB", false)).setup().get();
        final StickerFragmentLib lib = open(host);
        assertEquals(2, lib.tabLayout.tabStrip.getChildCount());
        assertEquals("Emoji", ((TextView) lib.tabLayout.tabStrip.getChildAt(0)).getText().toString());

        final StickerFragmentList page = (StickerFragmentList) lib.viewPager.getAdapter().instantiateItem(lib.viewPager, 0);
        await(new Callable<Boolean>() {
            public Boolean call() {
                RecyclerView list = page.recyclerView;
                if (list == null) return false;
                list.measure(0, 0);
                list.layout(0, 0, 1080, 300);
                return list.findViewHolderForAdapterPosition(1) != null;
            }
        });
        assertEquals(2, page.adapter.getItemCount());
        page.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(
                com.draromex.photoeditor.photocollage.R.id.image_sticker).performClick();

        await(new Callable<Boolean>() {
            public Boolean call() {
                return host.bitmap != null;
            }
        });
        assertTrue(host.path.endsWith("/.IMG/Stickers/Emoji/.image_2.png"));
        assertTrue(new File(host.path).exists());
        assertNotNull(host.bitmap);
    }

    /** The menu's Tattoo button asks for the Tattoo tab first. */
    @Test
    public void requestedTabComesFirst() throws Exception {
        Intent intent = new Intent().putExtra("IS_SORT_TAB", true).putExtra("BUNDLE_KEY_FIRST_TAB_NAME", TabType.TATTOO);
        StickerFragmentLib lib = open(Robolectric.buildActivity(Host.class, intent).setup().get());
        assertEquals("Tattoo", ((TextView) lib.tabLayout.tabStrip.getChildAt(0)).getText().toString());
        assertEquals("Emoji", ((TextView) lib.tabLayout.tabStrip.getChildAt(1)).getText().toString());
    }

    static StickerFragmentLib open(Host host) throws Exception {
        final StickerFragmentLib lib = new StickerFragmentLib();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.custom, lib).commitNow();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return lib.tabLayout.tabStrip.getChildCount() > 0;
            }
        });
        return lib;
    }

    static void await(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertTrue("timed out", done.call());
    }
}
