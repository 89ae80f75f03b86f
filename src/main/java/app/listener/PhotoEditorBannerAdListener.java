/*
 * Places a loaded banner ad in PhotoEditorActivity.layoutBannerAds through
 * BitmapSaver.attachAdView, then makes that layout visible; load failures and close events do
 * nothing.
 */
package app.listener;

import android.view.View;
import android.widget.LinearLayout;

import com.draromex.photoeditor.photocollage.ui.activity.PhotoEditorActivity;

import app.shared.common.utils.view.helpers.BitmapSaver;

import adkit.listener.AdView2;
import adkit.listener.AdsListener;

/**
 * Ad Listener binder
 */
public class PhotoEditorBannerAdListener extends AdsListener {

    public final PhotoEditorActivity activity;

    public PhotoEditorBannerAdListener(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnLoaded(AdView2 adView) {
        LinearLayout layoutBannerAds = activity.layoutBannerAds;
        // If the activity has no banner layout, the ad is dropped and nothing is shown; the layout
        // becomes visible only after the ad view is attached.
        if (layoutBannerAds != null) {
            BitmapSaver.attachAdView(layoutBannerAds, adView, true);
            activity.layoutBannerAds.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void OnLoadFail() {
    }

    @Override
    public void OnCloseAds() {
    }

}
