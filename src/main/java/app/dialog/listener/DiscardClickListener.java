/*
 * Discard button handler for the save dialog: closes the dialog and returns to the menu screen
 * with no save step.
 */
package app.dialog.listener;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.draromex.photoeditor.photocollage.ui.activity.MenuActivity;

public class DiscardClickListener implements DialogInterface.OnClickListener {
    public final SaveConfirmDialog dialog;

    public DiscardClickListener(SaveConfirmDialog _dialog) {
        dialog = _dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        Activity activity = dialog.activity;
        if (activity != null) {
            Intent intent = new Intent(activity, MenuActivity.class);
            // CLEAR_TOP with SINGLE_TOP reuses an existing menu activity in the task, removing the
            // activities above it, instead of stacking a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
