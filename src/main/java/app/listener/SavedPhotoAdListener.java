/*
 * Adjusts SavedPhotoActivity's recommended-photo area when an ad loads: one AdView2 type resizes
 * the container to the ad height, and any other type hides the rate image. Failures and close
 * events do nothing.
 */
package app.listener;

import android.view.View;
import android.widget.LinearLayout;

import com.draromex.photoeditor.photocollage.ui.activity.SavedPhotoActivity;

import app.shared.common.utils.view.helpers.BitmapSaver;

import adkit.AdSize2;
import adkit.listener.AdView2;
import adkit.listener.AdsListener;

public class SavedPhotoAdListener extends AdsListener {
    public final SavedPhotoActivity activity;
    public final AdSize2 adInfo;

    public SavedPhotoAdListener(SavedPhotoActivity activity, AdSize2 adInfo) {
        this.activity = activity;
        this.adInfo = adInfo;
    }

    @Override
    public void OnLoaded(AdView2 adView) {
        // The touch listener is cleared for every loaded ad, before the ad type is checked.
        activity.layoutPhotoRecommended.setOnTouchListener(null);
        if (adView == AdView2.ADMOB) {
            // The cast requires layoutPhotoRecommended to sit in a LinearLayout; params from any
            // other kind of parent would throw ClassCastException.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) activity.layoutPhotoRecommended.getLayoutParams();
            // For ADMOB the container height is taken from adInfo.height, passed through BitmapSaver.dpToPx
            // with the activity.
            params.height = (int) BitmapSaver.dpToPx(adInfo.height, activity);
            activity.layoutPhotoRecommended.setLayoutParams(params);
        } else {
            activity.imgPhotoRate.setVisibility(View.GONE);
        }
    }

    @Override
    public void OnLoadFail() {

    }

    @Override
    public void OnCloseAds() {

    }
}
