package app.moreapps.dialog;

import androidx.annotation.NonNull;

import app.util.log.support.LogSupport;

import com.raltavan.fragment.MoreAppFullBannerDialog;

import common.log.Logger;

import d.d.b.b.d.l.o_2;
import d.d.b.b.l.i_2;

/**
 * Completion callback for the banner reload. It races FullBannerTimeout, and whichever runs first
 * decides the data load.
 */
public class FullBannerLoadCallback implements d.d.b.b.l.d_2<Void> {

    public final MoreAppFullBannerDialog dialog;
    public final d.d.d.u.f_2 counter;
    public final int initialTimes;

    public FullBannerLoadCallback(MoreAppFullBannerDialog dialog, d.d.d.u.f_2 counter, int initialTimes) {
        this.dialog = dialog;
        this.counter = counter;
        this.initialTimes = initialTimes;
    }

    @Override
    public void a(@NonNull i_2<Void> task) throws NumberFormatException {
        // The timeout already fired and loaded data, so this late result is dropped.
        if (dialog.reloadPending) return;
        // Records that this callback ran, so a later timeout only clears reloadPending.
        dialog.loadFailed = true;
        counter.a();
        if (task.d()) {
            int fullBannerTimesChanged = (int) counter.a(dialog.reloadKey);
            LogSupport.logValue("TIMES CHANGED: ", fullBannerTimesChanged, "MoreAppFullBannerDialog");
            // If the value under reloadKey differs from initialTimes, it is stored and a fresh
            // fetch replaces the normal load.
            if (fullBannerTimesChanged != initialTimes) {
                Logger.log("MoreAppFullBannerDialog", ">> REQUEST NEW...");
                o_2.b("RELOAD_FULL_BANNER_APP", fullBannerTimesChanged);
                dialog.fetchMoreApps();
                return;
            }
        } else {
            Logger.log("MoreAppFullBannerDialog", "Task UNSUCCESSFUL: ");
        }
        // Reached on failure or on an unchanged value.
        MoreAppFullBannerDialog.loadData(dialog);
    }
}
