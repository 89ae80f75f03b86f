/*
 * After layout, gives txtTattoo the measured height of txtFrame and requests a new layout so the
 * change takes effect. It then passes itself to removeOnGlobalLayoutListener on txtFrame.
 */
package app.listener;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.draromex.photoeditor.photocollage.ui.activity.SavedPhotoActivity;

import app.shared.common.utils.view.helpers.BitmapSaver;

public class TattooHeightLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final SavedPhotoActivity activity;

    public TattooHeightLayoutListener(SavedPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        ViewGroup.LayoutParams params = activity.txtTattoo.getLayoutParams();
        // txtFrame's height is valid only after layout; a 300 px frame makes txtTattoo exactly 300
        // px tall.
        params.height = activity.txtFrame.getHeight();
        activity.txtTattoo.setLayoutParams(params);
        activity.txtTattoo.requestLayout();
        BitmapSaver.removeOnGlobalLayoutListener(activity.txtFrame, this);
    }
}
