/*
 * A UiTask whose doWork does nothing; it only carries a SavedPhotoActivity reference.
 */
package app.listener;

import com.draromex.photoeditor.photocollage.ui.activity.SavedPhotoActivity;

import libs.callback.UiTask;

public class SavedPhotoWorkTask implements UiTask {
    public final SavedPhotoActivity activity;

    public SavedPhotoWorkTask(SavedPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doWork() {
    }

}
