/*
 * Places a loaded ad view in PhotoDetailActivity's ad container and reveals it. Load failures and
 * close events change nothing, so the container keeps the visibility it had before.
 */
package app.listener;

import android.view.View;
import android.widget.LinearLayout;

import com.draromex.photoeditor.photocollage.ui.activity.PhotoDetailActivity;

import app.shared.common.utils.view.helpers.BitmapSaver;

import adkit.listener.AdView2;
import adkit.listener.AdsListener;

/**
 * Ad Listener binder
 */
public class PhotoDetailAdListener extends AdsListener {

    public final PhotoDetailActivity activity;

    public PhotoDetailAdListener(PhotoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnLoaded(AdView2 adView) {
        LinearLayout layoutAds = activity.mLayoutAds;
        // If the activity has no mLayoutAds, the loaded ad is neither attached nor shown.
        if (layoutAds != null) {
            BitmapSaver.attachAdView(layoutAds, adView, true);
            // Made visible only after the ad view has been handed to BitmapSaver.attachAdView.
            activity.mLayoutAds.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void OnLoadFail() {
    }

    @Override
    public void OnCloseAds() {
    }
}
