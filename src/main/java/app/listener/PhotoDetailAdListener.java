package app.listener;

import android.view.View;
import android.widget.LinearLayout;

import com.draromex.photoeditor.photocollage.ui.activity.PhotoDetailActivity;

import d.d.b.b.g.a.mm1;

import base.callback.AdView2;
import base.callback.AdsListener;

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
        // Read once into a local; when the layout is null the loaded ad is dropped and nothing
        // becomes visible.
        LinearLayout layoutAds = activity.mLayoutAds;
        if (layoutAds != null) {
            mm1.a(layoutAds, adView, true);
            // Made visible only after the ad view has been handed to mm1.a.
            activity.mLayoutAds.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Failures and closes leave the ad layout unchanged.
     */
    @Override
    public void OnLoadFail() {
    }

    @Override
    public void OnCloseAds() {
    }
}
