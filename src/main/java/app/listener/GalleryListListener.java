/*
 * Appends each task it is handed to PhotoGalleryActivity.tasks; repeated calls add more entries
 * rather than replacing one.
 */
package app.listener;

import com.draromex.photoeditor.photocollage.ui.activity.PhotoGalleryActivity;

import libs.callback.BlurAsyncTask;
import libs.callback.TaskResultCallback;

public class GalleryListListener implements TaskResultCallback {
  public final PhotoGalleryActivity activity;

  public GalleryListListener(PhotoGalleryActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTaskCreated(BlurAsyncTask blurTask) {
    activity.tasks.add(blurTask);
  }
}
