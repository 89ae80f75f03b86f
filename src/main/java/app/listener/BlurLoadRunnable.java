/*
 * Starts a blur task for BlurActivity: it shows the loading indicator, runs the given callback
 * through BitmapResizer and stores the created task in activity.asyncTasks.
 */
package app.listener;

import com.draromex.photoeditor.photocollage.ui.activity.BlurActivity;

import libs.callback.BlurAsyncTask;
import libs.callback.BlurTaskCallback;
import libs.callback.TaskResultCallback;
import common.util.BitmapResizer;

public class BlurLoadRunnable implements Runnable {
    public final BlurActivity activity;
    public final BlurTaskCallback task;

    public BlurLoadRunnable(BlurActivity activity, BlurTaskCallback task) {
        this.activity = activity;
        this.task = task;
    }

    @Override
    public void run() {
        // The indicator shown here is hidden by onCompleted in the BlurTaskCallback classes of
        // this package, such as BlurBitmapTask.
        BitmapResizer.getInstance().showLoading(activity);

        BitmapResizer.getInstance().execute(task, new TaskResultCallback() {
            @Override
            public void onTaskCreated(BlurAsyncTask blurTask) {
                activity.asyncTasks.add(blurTask);
            }
        });
    }
}
