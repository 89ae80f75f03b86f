package app.listener;

import android.util.Log;

import androidx.annotation.NonNull;

import com.draromex.photoeditor.photocollage.ui.activity.PhotoFrameActivity;

import common.util.Logger;

import d.d.b.b.d.l.o_2;
import d.d.b.b.l.d_2;
import d.d.b.b.l.i_2;
import d.d.d.u.f_2;

/**
 * Runs when the task completes. It either refetches frames from the server or loads them.
 */
public class PhotoFrameLoadCallback implements d_2<Void> {
    public final PhotoFrameActivity activity;
    public final f_2 configFetch;
    public final int lastChangeCount;
    public PhotoFrameLoadCallback(
            PhotoFrameActivity activity, f_2 configFetch,
            int lastChangeCount) {
        this.activity = activity;
        this.configFetch = configFetch;
        this.lastChangeCount = lastChangeCount;
    }

    @Override
    public void a(@NonNull i_2<Void> task) throws NumberFormatException {
        // Once the timeout has set needsReload, frames are already loading and a late result is
        // dropped. Setting isRefreshing tells PhotoFrameTimeout the result arrived.
        if (activity.needsReload) return;
        activity.isRefreshing = true;

        configFetch.a();
        if (task.d()) {

            int changeCount = (int)
                    configFetch.a("PHOTOCOLLAGE_REQUEST_LIST_PHOTO_FRAME");
            Log.d("PhotoFrameActivity", "TIMES CHANGED: " + changeCount);

            // A changed count is stored under "RELOAD_PHOTO_FRAME" and leads to a server fetch. An
            // unchanged count or a failed task falls through to loadFrames.
            if (changeCount != lastChangeCount) {
                Logger.log("PhotoFrameActivity", ">> REQUEST NEW...");

                o_2.b("RELOAD_PHOTO_FRAME", changeCount);
                activity.fetchFramesFromServer();
                return;
            }
        } else {
            Logger.log("PhotoFrameActivity", "Task UNSUCCESSFUL: ");
        }
        PhotoFrameActivity.loadFrames(activity);
    }
}
