/*
 * Runs when the frame fetch takes too long: if no fetch result has started refreshing, it sets
 * needsReload and loads frames itself; otherwise it clears needsReload and leaves loading to the
 * fetch callback.
 */
package app.listener;

import com.draromex.photoeditor.photocollage.ui.activity.PhotoFrameActivity;

import common.util.Logger;

public class PhotoFrameTimeout implements Runnable {
    public final PhotoFrameActivity activity;
    public PhotoFrameTimeout(PhotoFrameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isRefreshing) {
            activity.needsReload = true;
            Logger.log("PhotoFrameActivity", "TIMES OUT");

            PhotoFrameActivity.loadFrames(activity);
        } else {
            activity.needsReload = false;
        }
    }
}
