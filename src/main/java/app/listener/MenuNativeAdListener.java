package app.listener;

import com.draromex.photoeditor.photocollage.ui.activity.MenuNative;

import base.callback.AdView2;
import base.callback.AdsListener;

/**
 * Ad callbacks for the MenuNative screen; every callback is a no-op and the activity argument is
 * not stored.
 */
public class MenuNativeAdListener extends AdsListener {
    public MenuNativeAdListener(MenuNative activity) {
    }

    @Override
    public void OnLoaded(AdView2 adView) {
    }

    @Override
    public void OnLoadFail() {
    }

    @Override
    public void OnCloseAds() {
    }
}
