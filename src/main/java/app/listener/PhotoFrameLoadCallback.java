/*
 * Handles the end of a remote config fetch for the photo frame screen. After activating the
 * fetched values it compares the PHOTOCOLLAGE_REQUEST_LIST_PHOTO_FRAME counter with
 * lastChangeCount: a changed counter is saved under RELOAD_PHOTO_FRAME and triggers
 * fetchFramesFromServer, while an equal counter or a failed task falls through to loadFrames.
 */
package app.listener;

import android.util.Log;

import androidx.annotation.NonNull;

import com.draromex.photoeditor.photocollage.ui.activity.PhotoFrameActivity;

import common.util.Logger;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.shared.common.utils.data.prefs.AppUtils;

public class PhotoFrameLoadCallback implements OnCompleteListener<Void> {
    public final PhotoFrameActivity activity;
    public final FirebaseRemoteConfig configFetch;
    public final int lastChangeCount;
    public PhotoFrameLoadCallback(
            PhotoFrameActivity activity, FirebaseRemoteConfig configFetch,
            int lastChangeCount) {
        this.activity = activity;
        this.configFetch = configFetch;
        this.lastChangeCount = lastChangeCount;
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) throws NumberFormatException {
        // If the timeout already set needsReload, frames were loaded there, so this result is
        // ignored.
        if (activity.needsReload) return;
        // Marks the refresh as started so a later timeout does not load frames as well.
        activity.isRefreshing = true;

        configFetch.activateFetched();
        if (task.isSuccessful()) {

            int changeCount = (int)
                    configFetch.getLong("PHOTOCOLLAGE_REQUEST_LIST_PHOTO_FRAME");
            Log.d("PhotoFrameActivity", "TIMES CHANGED: " + changeCount);

            if (changeCount != lastChangeCount) {
                Logger.log("PhotoFrameActivity", ">> REQUEST NEW...");

                AppUtils.putPrefInt("RELOAD_PHOTO_FRAME", changeCount);
                activity.fetchFramesFromServer();
                return;
            }
        } else {
            Logger.log("PhotoFrameActivity", "Task UNSUCCESSFUL: ");
        }
        PhotoFrameActivity.loadFrames(activity);
    }
}
