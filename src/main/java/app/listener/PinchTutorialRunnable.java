/*
 * Runnable that shows or hides the pinch-zoom tutorial overlay on the editor. When asked to show
 * it, a stored preference decides whether the tutorial already ran; when asked to hide it, the
 * overlay is simply set to GONE.
 */
package app.listener;

import android.os.Handler;
import android.view.View;

import com.draromex.photoeditor.photocollage.ui.activity.PhotoEditorActivity;
import com.draromex.photoeditor.photocollage.ui.custom.TutPinchZoomOverlay;

import app.shared.common.utils.data.prefs.AppUtils;
import ui.widgets.TutOverlayRunnable;

public class PinchTutorialRunnable implements Runnable {
    public final PhotoEditorActivity activity;
    public final boolean showTutorial;

    public PinchTutorialRunnable(PhotoEditorActivity activity, boolean show) {
        this.activity = activity;
        this.showTutorial = show;
    }

    @Override
    public void run() {
        if (showTutorial) {
            TutPinchZoomOverlay photoTutZoom = this.activity.photoTutZoom;
            // The preference defaults to false, so the overlay shows until something stores
            // TUT_ZOOM_DONE as true.
            if (AppUtils.getBoolean("TUT_ZOOM_DONE", false)) {
                photoTutZoom.dismiss();
            } else {
                photoTutZoom.setVisibility(View.VISIBLE);
                // The Handler is bound to the calling thread's looper, and the overlay runnable
                // starts 300 ms after the view becomes visible.
                new Handler().postDelayed(new TutOverlayRunnable(photoTutZoom), 300L);
            }
        } else {
            this.activity.photoTutZoom.setVisibility(View.GONE);
        }
    }
}
