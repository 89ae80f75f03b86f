/*
 * Starts the pinch-zoom tutorial animation on the overlay's two views, calling
 * TutPinchZoomOverlay.runAnimation with true for the first view and false for the second.
 */
package ui.widgets;

import com.draromex.photoeditor.photocollage.ui.custom.TutPinchZoomOverlay;

public class TutOverlayRunnable implements Runnable {
    public final TutPinchZoomOverlay overlay;

    @Override
    public void run() {
        TutPinchZoomOverlay.runAnimation(overlay, overlay.firstView, true);
        TutPinchZoomOverlay.runAnimation(overlay, overlay.secondView, false);
    }

    public TutOverlayRunnable(TutPinchZoomOverlay overlay) {
        this.overlay = overlay;
    }
}
