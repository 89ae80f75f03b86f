package app.moreapps.dialog;

import androidx.annotation.NonNull;

import app.util.log.support.LogSupport;

import com.raltavan.fragment.MoreAppSuggestDialog;

import common.log.Logger;

import d.d.b.b.d.l.o_2;
import d.d.b.b.l.i_2;

/**
 * Completion callback for the suggestion reload. It races SuggestTimeout, and whichever runs first
 * decides the load.
 */
public class SuggestLoadCallback implements d.d.b.b.l.d_2<Void> {

    public final MoreAppSuggestDialog dialog;
    public final d.d.d.u.f_2 counter;
    public final int initialTimes;

    public SuggestLoadCallback(MoreAppSuggestDialog dialog, d.d.d.u.f_2 counter, int initialTimes) {
        this.dialog = dialog;
        this.counter = counter;
        this.initialTimes = initialTimes;
    }

    @Override
    public void a(@NonNull i_2<Void> task) throws NumberFormatException {
        // The timeout already loaded suggestions, so this result is dropped.
        if (dialog.skipRefresh) return;
        // Tells a later timeout that this callback already ran.
        dialog.skipReload = true;
        counter.a();
        if (task.d()) {
            int changed = (int) counter.a(dialog.reloadKey);
            LogSupport.logValue("TIMES CHANGED: ", changed, "MoreAppSuggestDialog");
            // A changed value is stored and triggers a new fetch instead of the normal load.
            if (changed != initialTimes) {
                Logger.log("MoreAppSuggestDialog", ">> REQUEST NEW...");
                o_2.b("RELOAD_SUGGEST_APP", changed);
                dialog.fetchSuggestions();
                return;
            }
        } else {
            Logger.log("MoreAppSuggestDialog", "Task UNSUCCESSFUL: ");
        }

        MoreAppSuggestDialog.loadSuggestions(dialog);
    }
}
