/*
 * Receives each BlurAsyncTask as it is created and adds it to PhotoEditorActivity.asyncTasks, the
 * same way BlurLoadRunnable records tasks for BlurActivity.
 */
package app.listener;

import com.draromex.photoeditor.photocollage.ui.activity.PhotoEditorActivity;

import libs.callback.BlurAsyncTask;
import libs.callback.TaskResultCallback;

// keeps track of the tasks started for the editor
public class PhotoEditorAddListener implements TaskResultCallback {

    public final PhotoEditorActivity activity;

    public PhotoEditorAddListener(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTaskCreated(BlurAsyncTask task) {
        activity.asyncTasks.add(task);
    }

}
