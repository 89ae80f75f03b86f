/*
 * Checks that a Glide bitmap load from the local backend passes through the module's progress
 * hook. A listener registered in ProgressDispatcher.listeners under the exact URL records
 * bytesRead only when it equals expectedLength. The loop idles the main looper until the load is
 * done and a full-length report has arrived, or 20 s of wall time pass. The bitmap must then be 48
 * wide and the reported count must equal the served file's size on disk.
 */
package com.draromex.photoeditor.photocollage.ui.widget.Glide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import com.bumptech.glide.Glide;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicLong;

import backend.LocalBackend;

@RunWith(RobolectricTestRunner.class)
public class OkHttpProgressGlideModuleTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        LocalBackend.start();
    }

    @Test
    public void glideLoadsServerImageThroughOkHttpWithProgress() throws Exception {
        String url = "http://203.0.113.64/App/PhotoEditor/Background/Thumb/bg1.png";
        // -1 means no complete report yet; an empty body would report 0, which still ends the
        // wait.
        final AtomicLong reported = new AtomicLong(-1);
        OkHttpProgressGlideModule.ProgressDispatcher.listeners.put(url, new OkHttpProgressGlideModule.ProgressListener() {
            @Override
            public void onProgress(long bytesRead, long expectedLength) {
                if (bytesRead == expectedLength) reported.set(bytesRead);
            }

            @Override
            public float getPercentage() {
                return 0;
            }
        });
        Future<Bitmap> future = Glide.with(RuntimeEnvironment.getApplication()).asBitmap().load(url).submit();
        long end = System.currentTimeMillis() + 20000;
        while (!(future.isDone() && reported.get() >= 0) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Rethrows the load's failure if the load did not succeed.
        Bitmap bitmap = future.get();
        assertNotNull(bitmap);
        assertEquals(48, bitmap.getWidth());
        // Comparing against the file's byte count shows the listener counted the raw response
        // body, not decoded pixels.
        assertEquals(new File("stubs/server/data/App/PhotoEditor/Background/Thumb/bg1.png").length(), reported.get());
    }
}
