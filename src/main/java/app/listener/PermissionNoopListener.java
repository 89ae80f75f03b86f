/*
 * Dialog click handler whose onClick is empty, so the button only closes the dialog.
 */
package app.listener;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Cancel button of the gallery's and photo detail's permission dialogs: takes no action of its own.
 */
public class PermissionNoopListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public PermissionNoopListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // do nothing
    }
}
