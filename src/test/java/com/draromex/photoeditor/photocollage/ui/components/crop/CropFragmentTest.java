package com.draromex.photoeditor.photocollage.ui.components.crop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.util.Pair;

import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application.class)
public class CropFragmentTest {

    private Bitmap result;

    @Test
    public void cropAfterRotateKeepsChosenRatioAndTurnsImage() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // 400x300 photo: left half red, right half blue.
        Bitmap photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        for (int x = 0; x < 200; x++) for (int y = 0; y < 300; y++) photo.setPixel(x, y, Color.RED);
        File file = new File(activity.getFilesDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        CropFragment fragment = new CropFragment(bitmap -> result = bitmap, CropPreset.RECT, Uri.fromFile(file));
        CropImageViewOptions options = new CropImageViewOptions();
        options.fixAspectRatio = true;
        options.aspectRatio = new Pair<>(9, 16);
        fragment.setCropImageViewOptions(options);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        waitFor(() -> fragment.getCropView().loadingTask == null);

        fragment.getCropView().rotateImage(90);
        idle();
        fragment.getCropView().getCroppedImageAsync();
        waitFor(() -> result != null);

        assertEquals(9 / 16f, result.getWidth() / (float) result.getHeight(), 0.01f);
        // Turned clockwise, the red left half is now on top.
        assertEquals(Color.RED, result.getPixel(result.getWidth() / 2, 2));
        assertEquals(Color.BLUE, result.getPixel(result.getWidth() / 2, result.getHeight() - 3));
    }

    private interface Condition {
        boolean met();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static void waitFor(Condition condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.met(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertNotNull(condition.met() ? "" : null);
    }
}
