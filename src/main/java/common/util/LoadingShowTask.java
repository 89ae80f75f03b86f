/*
 * Defers BitmapResizer.showLoading for one activity as a UiTask; the activity is captured at
 * construction and passed through unchanged when doWork runs on the main thread.
 */
package common.util;

import android.app.Activity;

import libs.callback.UiTask;

/**
 * Shows the shared loading dialog from the main-thread handler.
 */
public class LoadingShowTask implements UiTask {
    public final BitmapResizer resizer;
    public final Activity activity;

    public LoadingShowTask(BitmapResizer resizer, Activity activity) {
        this.resizer = resizer;
        this.activity = activity;
    }

    @Override
    public void doWork() {
        resizer.showLoading(activity);
    }
}
