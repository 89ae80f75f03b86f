/*
 * Adapts a UiTask to Handler.Callback. handleMessage ignores the message contents, runs the task
 * on the handler's thread and returns true, so the handler's own handleMessage is skipped.
 */
package adkit.util;

import android.os.Handler;
import android.os.Message;

import common.util.BitmapResizer;
import libs.callback.UiTask;

/**
 * Handler callback that runs one UiTask when its handler gets a message.
 */
public class BitmapResizeCallback implements Handler.Callback {
    public final BitmapResizer resizer;
    public final UiTask task;

    public BitmapResizeCallback(BitmapResizer resizer, UiTask task) {
        this.resizer = resizer;
        this.task = task;
    }

    @Override
    public boolean handleMessage(Message msg) {
        task.doWork();
        return true;
    }
}
