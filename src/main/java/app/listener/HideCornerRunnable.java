/*
 * Runnable that hides the corner controls of the editor's border layout using GONE, so they no
 * longer take layout space.
 */
package app.listener;

import android.view.View;

import com.draromex.photoeditor.photocollage.ui.activity.PhotoEditorActivity;

public class HideCornerRunnable implements Runnable {
    public final PhotoEditorActivity activity;

    public HideCornerRunnable(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.borderLayout.layoutBorderCorner.setVisibility(View.GONE);
    }
}
