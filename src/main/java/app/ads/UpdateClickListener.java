/*
 * Click handler that logs the choice and opens the store page for the running app's own package
 * through BitmapResizer.openStore. It then closes the dialog unless the AppInfo marks the update
 * as forced.
 */
package app.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import com.galvofen.networklibs.core.model.AppInfo;

import common.util.BitmapResizer;

/**
 * "Update" in the update dialog: opens the app's store page. A forced update keeps the dialog
 * open.
 */
public class UpdateClickListener implements View.OnClickListener {
    public final UpdateChecker checker;
    public final AlertDialog dialog;
    public final AppInfo info;
    public final Activity activity;

    public UpdateClickListener(UpdateChecker checker, AlertDialog dialog, AppInfo info, Activity activity) {
        this.checker = checker;
        this.dialog = dialog;
        this.info = info;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        checker.logMessage("Update");
        BitmapResizer.getInstance().openStore(activity, activity.getPackageName());
        // The check ignores case, so yes or YES keeps the dialog open and any other value closes
        // it.
        if (!info.getForceUpdate().equalsIgnoreCase("yes")) dialog.dismiss();
    }
}
