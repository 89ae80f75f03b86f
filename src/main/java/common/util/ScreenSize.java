/*
 * Keeps the display size in static fields that init fills from the activity's default display;
 * both read as zero until init has run, and each call overwrites them.
 */
package common.util;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Screen width and height in pixels, read once from the first activity that starts.
 */
public class ScreenSize {
    public static int width;
    public static int height;

    public static void init(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        width = metrics.widthPixels;
        height = metrics.heightPixels;
    }
}
