/*
 * Shows a dialog the user cannot cancel and returns it, so the caller can later pass it to
 * dismiss. dismiss does nothing when the dialog is null, already hidden, or its activity is
 * finishing.
 */
package common.dialog;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.draromex.photoeditor.photocollage.R;

/**
 * The short "loading ad" dialog shown before an interstitial.
 */
public class AdLoadingDialog {
    public static AlertDialog show(Activity activity) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(R.string.message_loading_ads)
                .setCancelable(false)
                .create();
        dialog.show();
        return dialog;
    }

    public static void dismiss(Activity activity, AlertDialog dialog) {
        if (dialog != null && dialog.isShowing() && !activity.isFinishing()) {
            dialog.dismiss();
        }
    }
}
