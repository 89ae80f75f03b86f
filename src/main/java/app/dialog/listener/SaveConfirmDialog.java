/*
 * Builds the save prompt for the photo editor, with save, cancel and discard buttons, each wired
 * to a listener that holds this object.
 */
package app.dialog.listener;

import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import com.draromex.photoeditor.photocollage.R;
import com.draromex.photoeditor.photocollage.ui.activity.PhotoEditorActivity;

public class SaveConfirmDialog {
    public PhotoEditorActivity activity;
    public AlertDialog dialog;
    /**
     * -1 means no theme override, so the builder uses the activity's default dialog theme.
     */
    public int theme = -1;
    public SaveConfirmDialog(PhotoEditorActivity _activity, int _theme) {
        this.activity = _activity;
        this.theme = _theme;
        AlertDialog.Builder dialogBuilder;
        if (theme != -1) {
            dialogBuilder = new AlertDialog.Builder(activity, theme);
        } else {
            dialogBuilder = new AlertDialog.Builder(activity);
        }

        // Cancelable, so the back key also closes it with no action.
        dialogBuilder.setCancelable(true);
        dialogBuilder.setMessage(R.string.message_confirm_save);
        dialogBuilder.setPositiveButton(R.string.text_button_save, new SaveClickListener(this));
        // cancel button only dismisses the dialog
        DismissListener dismissListener = new DismissListener(this);
        dialogBuilder.setNeutralButton(R.string.text_button_cancel_dialog, dismissListener);
        dialogBuilder.setNegativeButton(R.string.text_button_discard_photo, new DiscardClickListener(this));


        dialog = dialogBuilder.create();
        // Window features must be requested before content is installed, which for this dialog
        // happens when it is first shown.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    }
}
