/*
 * Hands the activity's content view, found under android.R.id.content in the decor view, to
 * ViewCleaner.clearViews. Nothing happens when the activity has no window.
 */
package base.util;

import android.app.Activity;
import android.view.Window;

import toolkit.util.ViewCleaner;

/**
 * Frees the drawables of a destroyed activity's views.
 */
public class ActivityCleaner {
    public static void cleanUp(Activity activity) {
        Window window = activity.getWindow();
        if (window != null) {
            ViewCleaner.clearViews(window.getDecorView().findViewById(android.R.id.content));
        }
    }
}
