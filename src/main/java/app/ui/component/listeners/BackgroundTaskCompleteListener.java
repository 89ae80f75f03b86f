/*
 * Handles the finished remote config fetch for the background list and decides between loading the
 * current list and reloading a new one. It shares the hasLocalList and networkPending flags with
 * BackgroundTimeoutRunnable; between the two, whichever runs first decides the outcome, so the
 * list is loaded by only one of them.
 */
package app.ui.component.listeners;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.draromex.photoeditor.photocollage.ui.components.ListBackground;

import app.shared.common.utils.data.prefs.AppUtils;
import app.util.CommonUtils;
import common.util.Logger;

/**
 * Task to handle background list
 */
public class BackgroundTaskCompleteListener implements OnCompleteListener<Void> {
    public final ListBackground background;
    public final FirebaseRemoteConfig config;
    public final int timesRequest;

    /**
     * Task to handle when the Firebase remote config task completes
     *
     * @param background   The ListBackground
     * @param config       The remote config
     * @param timesRequest This time data request
     */
    public BackgroundTaskCompleteListener(ListBackground background,
                                          FirebaseRemoteConfig config,
                                          int timesRequest) {
        this.background = background;
        this.config = config;
        this.timesRequest = timesRequest;
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) throws NumberFormatException {
        // If the timeout already loaded the list, the fetch result is ignored.
        if (!background.hasLocalList) {
            // Marks that the network answered, so a later timeout run will not load the list a
            // second time.
            background.networkPending = true;
            // Fetched values are activated before being read, so getLong sees the new values.
            config.activateFetched();
            if (task.isSuccessful()) {
                // The remote long is cast to int, so values outside the int range wrap.
                int times = (int) config.getLong("PHOTOCOLLAGE_REQUEST_LIST_BACKGROUND");
                CommonUtils.logConcat("TIMES CHANGED: ", times, "ListBackground");
                // Example: with timesRequest 3, a remote value of 3 loads the current list, while
                // 4 stores 4 under RELOAD_LIST_BACKGROUND and reloads.
                if (times == timesRequest) {
                    background.loadBackgroundList();
                } else {
                    Logger.log("ListBackground", ">> REQUEST NEW...");
                    AppUtils.putInt("RELOAD_LIST_BACKGROUND", times);
                    background.reloadList();
                }
            } else {
                Logger.log("ListBackground", "Task UNSUCCESSFUL: ");
                // On a failed fetch, the existing list is still loaded, so the screen is not left
                // empty.
                background.loadBackgroundList();
            }
        }
    }
}
