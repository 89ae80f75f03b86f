package app.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import com.galvofen.networklibs.core.model.AppInfo;

import app.shared.common.utils.view.helpers.BitmapSaver;

/**
 * "Update" on the update dialog: opens the app's store page; a forced update keeps the dialog up.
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
        checker.logMessage("UPDATE TO " + info.getVersionCode());
        BitmapSaver.openAppInStore(activity, activity.getPackageName());
        if (!"yes".equalsIgnoreCase(info.getForceUpdate())) dialog.dismiss();
    }
}
