/*
 * A dialog button listener that, for any button, dismisses the dialog and then calls
 * SavedPhotoActivity.startMenuActivity with the held activity.
 */
package app.listener;

import android.content.DialogInterface;

import com.draromex.photoeditor.photocollage.ui.activity.SavedPhotoActivity;

public class SavedPhotoDeleteClickListener implements DialogInterface.OnClickListener {
    public final SavedPhotoActivity activity;

    public SavedPhotoDeleteClickListener(SavedPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        SavedPhotoActivity.startMenuActivity(activity);
    }
}
