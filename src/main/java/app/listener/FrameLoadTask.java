/*
 * UI task that builds the frame list for the editor and then hands a background bitmap to the
 * activity. The list is created from the activity's main view and frame collection and stored on
 * the activity before setFrameBitmap is called with the saved bitmap.
 */
package app.listener;

import android.graphics.Bitmap;

import com.draromex.photoeditor.photocollage.ui.activity.PhotoEditorActivity;
import com.draromex.photoeditor.photocollage.ui.components.ListFrame;

import libs.callback.UiTask;

/**
 * Builds the frame list, then hands the bitmap to the activity
 */
public class FrameLoadTask implements UiTask {
    public final PhotoEditorActivity activity;
    public final Bitmap bitmap;

    public FrameLoadTask(PhotoEditorActivity activity, Bitmap background) {
        this.activity = activity;
        this.bitmap = background;
    }

    @Override
    public void doWork() {
        activity.listFrame = new ListFrame(activity, activity.mainView, activity.photoFrames);
        PhotoEditorActivity.setFrameBitmap(activity, bitmap);
    }
}
