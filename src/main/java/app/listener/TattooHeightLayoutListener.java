package app.listener;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.draromex.photoeditor.photocollage.ui.activity.SavedPhotoActivity;

import d.d.b.b.g.a.mm1;

public class TattooHeightLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final SavedPhotoActivity activity;

    public TattooHeightLayoutListener(SavedPhotoActivity activity) {
        this.activity = activity;
    }

    /**
     * Copies txtFrame's measured height onto txtTattoo so both match; only meaningful once
     * txtFrame has been laid out.
     */
    @Override
    public void onGlobalLayout() {
        ViewGroup.LayoutParams params = activity.txtTattoo.getLayoutParams();
        params.height = activity.txtFrame.getHeight();
        activity.txtTattoo.setLayoutParams(params);
        activity.txtTattoo.requestLayout();
        mm1.a(activity.txtFrame, this);
    }
}
