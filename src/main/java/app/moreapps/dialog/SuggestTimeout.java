/*
 * Runs when the suggestion config fetch takes too long. It loads suggestions unless
 * SuggestLoadCallback has already handled the result.
 */
package app.moreapps.dialog;

import com.raltavan.fragment.MoreAppSuggestDialog;

import common.util.Logger;

public class SuggestTimeout implements Runnable {

    public final MoreAppSuggestDialog dialog;

    @Override
    public void run() {
        if (!dialog.skipReload) {
            // Set before loading so that a fetch callback arriving afterwards returns early and
            // does not load twice.
            dialog.skipRefresh = true;
            Logger.log("MoreAppSuggestDialog", "TIMES OUT");
            MoreAppSuggestDialog.loadSuggestions(dialog);
        } else {
            // The callback ran first; clearing the flag leaves the next callback free to run.
            dialog.skipRefresh = false;
        }
    }

    public SuggestTimeout(MoreAppSuggestDialog dialog) {
        this.dialog = dialog;
    }
}
