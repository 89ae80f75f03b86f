/*
 * Once the success layout has been measured, loads the saved photo into imagePhotoSaved with Glide
 * as a square sized from that layout's height, center-cropped with rounded corners. It then passes
 * itself to removeOnGlobalLayoutListener.
 */
package app.listener;

import android.view.ViewTreeObserver;

import com.draromex.photoeditor.photocollage.R;
import com.draromex.photoeditor.photocollage.ui.activity.SavedPhotoActivity;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import app.shared.common.utils.view.helpers.BitmapSaver;

public class SavedPhotoLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final SavedPhotoActivity activity;

    public SavedPhotoLayoutListener(SavedPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // getHeight is nonzero only after layout, which is why the load waits for a global layout
        // pass.
        int heightAd = activity.lnSaveSuccess.getHeight();
        // square size of 80% of the container height
        int size = heightAd / 100 * 80;
        // size uses integer math: a 250 px layout gives 250 / 100 = 2, times 80 = 160, and any
        // height under 100 gives 0.
        Glide.with(activity).load(activity.photoSavedPath).placeholder(R.drawable.zensaria_bg_null).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transition(GenericTransitionOptions.with(R.anim.fade_in)).override(size, size).centerCrop().apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(16)))
                .into(activity.imagePhotoSaved);
        BitmapSaver.removeOnGlobalLayoutListener(activity.lnSaveSuccess, this);

    }
}
