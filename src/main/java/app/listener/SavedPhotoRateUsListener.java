/*
 * Holds SavedPhotoActivity as a RateUsDialogFragment.OnRateListener and overrides none of that
 * interface's methods.
 */
package app.listener;

import com.draromex.photoeditor.photocollage.ui.activity.SavedPhotoActivity;
import com.draromex.photoeditor.photocollage.ui.dialog.RateUsDialogFragment;

public class SavedPhotoRateUsListener implements RateUsDialogFragment.OnRateListener {

    public final SavedPhotoActivity activity;

    public SavedPhotoRateUsListener(SavedPhotoActivity activity) {
        this.activity = activity;
    }

}
