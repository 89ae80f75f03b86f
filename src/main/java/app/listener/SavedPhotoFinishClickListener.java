/*
 * A dialog button listener that dismisses the dialog first and then finishes SavedPhotoActivity,
 * whichever button is clicked.
 */
package app.listener;

import android.content.DialogInterface;

import com.draromex.photoeditor.photocollage.ui.activity.SavedPhotoActivity;

public class SavedPhotoFinishClickListener implements DialogInterface.OnClickListener {
    public final SavedPhotoActivity activity;

    public SavedPhotoFinishClickListener(SavedPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
