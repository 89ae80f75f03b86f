/*
 * Wraps BitmapResizer.hideLoading as a UiTask, so hiding the loading dialog can be queued for the
 * main thread instead of called directly.
 */
package common.util;

import libs.callback.UiTask;

/**
 * Hides the shared loading dialog from the main-thread handler.
 */
public class LoadingHideTask implements UiTask {
    public final BitmapResizer resizer;

    public LoadingHideTask(BitmapResizer resizer) {
        this.resizer = resizer;
    }

    @Override
    public void doWork() {
        resizer.hideLoading();
    }
}
