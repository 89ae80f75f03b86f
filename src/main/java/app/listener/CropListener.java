/*
 * Stores the task it is handed in CropActivity.cropTask, replacing whatever task was kept there
 * before.
 */
package app.listener;

import com.draromex.photoeditor.photocollage.ui.activity.CropActivity;

import libs.callback.BlurAsyncTask;
import libs.callback.TaskResultCallback;

public class CropListener implements TaskResultCallback {
  public final CropActivity activity;

  public CropListener(CropActivity activity) {
    this.activity = activity;
  }


  @Override
  public void onTaskCreated(BlurAsyncTask blurTask) {
    activity.cropTask = blurTask;
  }
}
