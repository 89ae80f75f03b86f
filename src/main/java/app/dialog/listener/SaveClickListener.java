/*
 * Save button handler: dismisses the dialog, then asks the editor activity to save.
 */
package app.dialog.listener;

import android.content.DialogInterface;

import com.draromex.photoeditor.photocollage.ui.activity.PhotoEditorActivity;

public class SaveClickListener implements DialogInterface.OnClickListener {

    public final SaveConfirmDialog dialog;

    public SaveClickListener(SaveConfirmDialog _dialog) {
        dialog = _dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        PhotoEditorActivity activity = dialog.activity;
        // A null activity reference skips the save, leaving only the dismissal.
        if (activity != null) {
            activity.OnSaveClick();
        }
    }
}
