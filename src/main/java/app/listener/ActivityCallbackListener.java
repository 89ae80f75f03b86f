/*
 * Runs as the photo editor activity's collage setup callback, holding the activity reference and
 * adding no methods of its own.
 */
package app.listener;

import com.draromex.photoeditor.photocollage.ui.activity.PhotoEditorActivity;

public class ActivityCallbackListener implements PhotoEditorActivity.CollageSetup {
    public final PhotoEditorActivity activity;

    public ActivityCallbackListener(PhotoEditorActivity activity) {
        this.activity = activity;
    }
}
