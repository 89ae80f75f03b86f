/*
 * Carries one percentage to BitmapResizer.setLoadingProgress as a UiTask; the value is fixed at
 * construction, so each progress update needs its own task instance.
 */
package common.util;

import libs.callback.UiTask;

/**
 * Shows a download percentage in the shared loading dialog from the main-thread handler.
 */
public class LoadingProgressTask implements UiTask {
    public final BitmapResizer resizer;
    public final int percent;

    public LoadingProgressTask(BitmapResizer resizer, int percent) {
        this.resizer = resizer;
        this.percent = percent;
    }

    @Override
    public void doWork() {
        resizer.setLoadingProgress(percent);
    }
}
