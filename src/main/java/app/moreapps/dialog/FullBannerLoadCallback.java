/*
 * Handles completion of a remote-config fetch for the full-banner dialog, in a race with
 * FullBannerTimeout. Each side checks a flag the other sets on the dialog. The timeout sets
 * reloadPending, which makes this callback return early. This callback sets loadFailed, which
 * makes the timeout only reset reloadPending. Whichever runs first loads the data.
 */
package app.moreapps.dialog;

import androidx.annotation.NonNull;

import app.shared.common.utils.data.prefs.AppUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.raltavan.fragment.MoreAppFullBannerDialog;

import common.util.Logger;

public class FullBannerLoadCallback implements OnCompleteListener<Void> {

    public final MoreAppFullBannerDialog dialog;
    public final FirebaseRemoteConfig counter;
    public final int initialTimes;

    public FullBannerLoadCallback(MoreAppFullBannerDialog dialog, FirebaseRemoteConfig counter, int initialTimes) {
        this.dialog = dialog;
        this.counter = counter;
        this.initialTimes = initialTimes;
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) throws NumberFormatException {
        // The timeout has already fired and loaded data, so this late callback does nothing.
        if (dialog.reloadPending) return;
        // Tells FullBannerTimeout that this callback ran first, so the timeout will not load the
        // data again.
        dialog.loadFailed = true;
        counter.activateFetched();
        if (task.isSuccessful()) {
            // The long value is cast to int. If it differs from initialTimes (for example 3 stored
            // and 4 now), the new value is saved under RELOAD_FULL_BANNER_APP and the apps are
            // fetched again. Otherwise the current data is loaded.
            int fullBannerTimesChanged = (int) counter.getLong(dialog.reloadKey);
            Logger.log("MoreAppFullBannerDialog", "TIMES CHANGED: " + fullBannerTimesChanged);
            if (fullBannerTimesChanged != initialTimes) {
                Logger.log("MoreAppFullBannerDialog", ">> REQUEST NEW...");
                AppUtils.putInt("RELOAD_FULL_BANNER_APP", fullBannerTimesChanged);
                dialog.fetchMoreApps();
                return;
            }
        } else {
            Logger.log("MoreAppFullBannerDialog", "Task UNSUCCESSFUL: ");
        }
        MoreAppFullBannerDialog.loadData(dialog);
    }
}
