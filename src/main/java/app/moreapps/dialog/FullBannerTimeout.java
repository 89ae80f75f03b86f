/*
 * Runs when the full-banner config fetch takes too long. It loads the data unless
 * FullBannerLoadCallback has already handled the result.
 */
package app.moreapps.dialog;

import com.raltavan.fragment.MoreAppFullBannerDialog;

import common.util.Logger;

public class FullBannerTimeout implements Runnable {

    public final MoreAppFullBannerDialog dialog;

    @Override
    public void run() {
        if (!dialog.loadFailed) {
            // Setting reloadPending before loading makes a fetch callback that arrives later
            // return without loading a second time.
            dialog.reloadPending = true;
            Logger.log("MoreAppFullBannerDialog", "TIMES OUT");
            MoreAppFullBannerDialog.loadData(dialog);
        } else {
            // The callback got there first; resetting reloadPending keeps a later callback from
            // being skipped.
            dialog.reloadPending = false;
        }
    }

    public FullBannerTimeout(MoreAppFullBannerDialog dialog) {
        this.dialog = dialog;
    }
}
