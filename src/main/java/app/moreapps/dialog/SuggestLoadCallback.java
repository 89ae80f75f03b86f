/*
 * Handles completion of a remote-config fetch for the suggestion dialog, in a race with
 * SuggestTimeout. The timeout sets skipRefresh to make this callback return early. This callback
 * sets skipReload so the timeout does not load again. Either path ends in a refetch or in
 * loadSuggestions.
 */
package app.moreapps.dialog;

import androidx.annotation.NonNull;

import app.shared.common.utils.data.prefs.AppUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.raltavan.fragment.MoreAppSuggestDialog;

import common.util.Logger;

public class SuggestLoadCallback implements OnCompleteListener<Void> {

    public final MoreAppSuggestDialog dialog;
    public final FirebaseRemoteConfig counter;
    public final int initialTimes;

    public SuggestLoadCallback(MoreAppSuggestDialog dialog, FirebaseRemoteConfig counter, int initialTimes) {
        this.dialog = dialog;
        this.counter = counter;
        this.initialTimes = initialTimes;
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) throws NumberFormatException {
        // SuggestTimeout already loaded suggestions, so a late result is ignored.
        if (dialog.skipRefresh) return;
        // Marks the fetch as handled so SuggestTimeout only resets skipRefresh.
        dialog.skipReload = true;
        counter.activateFetched();
        if (task.isSuccessful()) {
            // A changed count, such as 5 against an initialTimes of 4, is saved under
            // RELOAD_SUGGEST_APP and triggers a new fetch. An equal value or a failed task falls
            // through to loadSuggestions.
            int changed = (int) counter.getLong(dialog.reloadKey);
            Logger.log("MoreAppSuggestDialog", "TIMES CHANGED: " + changed);
            if (changed != initialTimes) {
                Logger.log("MoreAppSuggestDialog", ">> REQUEST NEW...");
                AppUtils.putInt("RELOAD_SUGGEST_APP", changed);
                dialog.fetchSuggestions();
                return;
            }
        } else {
            Logger.log("MoreAppSuggestDialog", "Task UNSUCCESSFUL: ");
        }

        MoreAppSuggestDialog.loadSuggestions(dialog);
    }
}
