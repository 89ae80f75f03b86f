/*
 * Boots the app under Robolectric as a runnable entry point rather than a set of checks. start
 * fakes GLES 2 support, starts the local backend and builds the launcher activity, then steps the
 * main looper in a loop and swaps to each activity the current one starts. The step counter
 * restarts with every new screen, so the loop ends only after a full quiet period on the last one.
 * The showing screen is then printed through print and safeName and drawn into a PNG from its
 * decor view.
 */
package com.draromex.photoeditor.photocollage;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (see README): runs the app in Robolectric, its host here, from the manifest's
 * launcher activity as a device would, follows the activities it starts while the main looper and
 * its scheduled tasks run, then prints the showing activity with the ids and texts of its visible
 * views and writes target/screen.png. Not a test: surefire's default patterns leave it out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        reportGles2();
        backend.LocalBackend.start();
        // getLaunchIntentForPackage resolves the manifest's launcher activity, and launch then
        // loads that class by name.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = launch(launch);
        // Quiet time counts in steps of 100 ms, on the looper's clock and, for image loads on
        // background threads, on the wall clock too.
        long settleSteps = Long.getLong("start.seconds", 10) * 10;
        // With the default of 10 seconds this is 100 steps; step goes back to zero on every new
        // activity, so a chain of three screens runs at least 100 quiet steps after the third.
        for (long step = 0; step < settleSteps; step++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            // Each step therefore costs at least 20 ms of real time, so 100 steps take about two
            // seconds of wall clock.
            Thread.sleep(20);
            Intent next = shadowOf(activity).getNextStartedActivity();
            // An intent with no component, such as an implicit share or view intent, is ignored
            // and the current activity stays.
            if (next != null && next.getComponent() != null) {
                activity = launch(next);
                step = 0;
            }
        }
        System.out.println("Showing: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        print(root, "  ");
        File png = new File("target/screen.png");
        // createBitmap throws for a zero width or height, so this relies on the activity having
        // been laid out by setup.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // The quality value is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + png.getAbsolutePath());
    }

    /** The host reports OpenGL ES 2.0, as every device does (GPUImage, on the effects screen, needs it). */
    public static void reportGles2() {
        ConfigurationInfo gles2 = new ConfigurationInfo();
        gles2.reqGlEsVersion = 0x20000;
        // The shadow ActivityManager returns this from getDeviceConfigurationInfo, which is where
        // checks for the GLES version read it.
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setDeviceConfigurationInfo(gles2);
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup takes the activity through create, start, post-create, resume and visible, so it
        // is laid out and drawn like a shown screen.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        System.out.println("Started: " + type.getName());
        return controller.get();
    }

    private static void print(View view, String indent) {
        // A view that is invisible or gone is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        String id = view.getId() == View.NO_ID ? "" : safeName(view);
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // A view with neither an id nor text is not printed, but its children still are, one level
        // deeper in indent.
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + " " + id + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }

    private static String safeName(View view) {
        // Ids made at runtime have no resource entry, so getResourceEntryName throws and the hex
        // id is printed instead.
        try {
            return "@id/" + view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "#" + Integer.toHexString(view.getId());
        }
    }
}
