/*
 * Shows an update dialog when remote update info carries a higher version code than the installed
 * app. checkCachedUpdate reads an AppUpdate JSON cached under the APP_UPDATE preference, parses it
 * with Gson and hands its AppInfo to showUpdateDialog on the checker's activity. The dialog is
 * inflated from a layout with a notes area capped at a quarter of screen height, HTML notes in
 * Vietnamese or English, and Later and Update buttons; a forced update makes it non-cancelable and
 * hides Later. Logging goes through logMessage and logCheck, both gated by debugLog.
 */
package app.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galvofen.networklibs.core.model.AppInfo;
import com.galvofen.networklibs.core.model.AppUpdate;
import com.draromex.photoeditor.photocollage.R;

import com.galvofen.remoteconfig.RemoteConfigHelper;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.gson.Gson;

import app.shared.common.utils.data.prefs.AppUtils;
import app.shared.common.utils.view.helpers.BitmapSaver;

import common.util.Logger;

public class UpdateChecker {
    public Activity activity;
    public AppUpdateManager updateManager;
    public RemoteConfigHelper remoteConfig;

    public boolean forceUpdate = false;
    public boolean showDialog = false;
    /**
     * Gates every log line from this class; starts true.
     */
    public boolean debugLog = true;
    public UpdateChecker(Activity activity) {
        this.activity = activity;
        updateManager = AppUpdateManagerFactory.create(this.activity);
        remoteConfig = RemoteConfigHelper.getInstance(this.activity);
    }

    /**
     * Static form of logMessage; it logs only while the checker's debugLog is true.
     */
    public static void logCheck(UpdateChecker checker, String message) {
        if (checker.debugLog) Logger.log("CheckUpdateController", message);
    }

    /**
     * Does nothing when the cached string is empty. Gson parse errors are not caught here, and a
     * null activity skips the dialog after parsing.
     */
    public static void checkCachedUpdate(UpdateChecker checker) {
        String cachedJsonUrl = AppUtils.getString("APP_UPDATE", "");
        if (!TextUtils.isEmpty(cachedJsonUrl)) {
            if (checker.debugLog) {
                Logger.log("CheckUpdateController", "LOAD PHOTO FRAMES FROM CACHED");
            }
            checker.logMessage("JSON: " + cachedJsonUrl);

            Gson jsonParser = new Gson();
            AppUpdate appUpdate = jsonParser.fromJson(cachedJsonUrl, AppUpdate.class);

            Activity current = checker.activity;
            if (current != null) {
                AppInfo appInfo = appUpdate.getAppInfo();
                checker.showUpdateDialog(current, appInfo);
            }
        }
    }

    /**
     * Does nothing when info is null or its version code is not above the installed one; e.g.
     * installed 12 with remote 13 shows the dialog, remote 12 does not.
     */
    public final void showUpdateDialog(Activity activity, AppInfo info) {
        if (info != null) {
            int newVCode = info.getVersionCode();
            logMessage("NEW VERSION: " + newVCode);

            // This fallback of 1 stays if the package lookup fails, so any remote version above 1
            // still shows the dialog.
            int versionCode = 1;

            try {
                PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
                versionCode = packageInfo.versionCode;
                logMessage("currentVersionCode : " + versionCode);
            } catch (
                    PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // Show update dialog if newVersionCode is bigger
            if (newVCode > versionCode) {
                String FORCE_STRING = "yes"; //ignore case
                // Matches yes in any letter case, e.g. YES; the force value must be non-null since
                // equalsIgnoreCase is called on it.
                boolean forceUpdate = info.getForceUpdate().equalsIgnoreCase(FORCE_STRING);


                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
                // A forced update cannot be canceled with the back key.
                dialogBuilder.setCancelable(!forceUpdate);

                DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();

                View dialogView = LayoutInflater.from(activity).inflate(R.layout.layout_check_update, null);


                dialogBuilder.setView(dialogView);

                final AlertDialog dialog = dialogBuilder.create();

                ScrollView updateInfoScroll = dialogView.findViewById(R.id.scroll_dialog_update);

                ViewGroup.LayoutParams params = updateInfoScroll.getLayoutParams();
                // E.g. 480 px tall on a 1920 px high screen.
                double height = displayMetrics.heightPixels * 0.25;
                params.height = (int) height;

                TextView infoView = dialogView.findViewById(R.id.text_update_info);
                String updateInfo = BitmapSaver.isVietnamese()? info.getUpdateVi() : info.getUpdateEn();
                // The flags overload of fromHtml exists only from API 24 (N).
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    infoView.setText(Html.fromHtml(updateInfo, Html.FROM_HTML_MODE_COMPACT));
                } else {
                    infoView.setText(Html.fromHtml(updateInfo));
                }

                TextView btnLater = dialogView.findViewById(R.id.text_button_later);
                btnLater.setOnClickListener(new LaterClickListener(this, dialog));
                btnLater.setVisibility(forceUpdate ? View.GONE : View.VISIBLE);

                TextView btnUpdate = dialogView.findViewById(R.id.text_button_update);
                btnUpdate.setOnClickListener(new UpdateClickListener(this, dialog, info, activity));

                // Window features must be requested before show(), so this call has to stay ahead
                // of it.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.show();

                WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();

                // 90% of screen width, e.g. 972 px on a 1080 px wide screen, with the area behind
                // dimmed to 0.4.
                double width = displayMetrics.widthPixels * 0.90;
                layoutParams.width = (int) width;
                layoutParams.dimAmount = 0.4f; //set dark screen level
                // Assignment replaces every existing window flag with FLAG_DIM_BEHIND alone.
                layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;

                dialog.getWindow().setAttributes(layoutParams);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            }
        }
    }

    /**
     * Instance logger; writes under tag CheckUpdateController only while debugLog is true.
     */
    public final void logMessage(String message) {
        if (debugLog){
            Logger.log("CheckUpdateController", message);
        }
    }

}
