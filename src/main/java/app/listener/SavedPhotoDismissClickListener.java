/*
 * A dialog button listener that only dismisses the dialog, whichever button is clicked; the held
 * SavedPhotoActivity is left as it is.
 */
package app.listener;

import android.content.DialogInterface;

import com.draromex.photoeditor.photocollage.ui.activity.SavedPhotoActivity;

public class SavedPhotoDismissClickListener implements DialogInterface.OnClickListener {
    public final SavedPhotoActivity activity;

    public SavedPhotoDismissClickListener(SavedPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
