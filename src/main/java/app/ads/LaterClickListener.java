/*
 * Click handler that logs the choice through UpdateChecker.logMessage and then dismisses the
 * update dialog it was built with.
 */
package app.ads;

import android.app.AlertDialog;
import android.view.View;

/**
 * "Later" in the update dialog: closes it.
 */
public class LaterClickListener implements View.OnClickListener {
    public final UpdateChecker checker;
    public final AlertDialog dialog;

    public LaterClickListener(UpdateChecker checker, AlertDialog dialog) {
        this.checker = checker;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        checker.logMessage("Later");
        dialog.dismiss();
    }
}
