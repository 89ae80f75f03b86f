/*
 * An AdsListener for the menu's native ad whose constructor stores nothing and whose load, failure
 * and close callbacks do nothing.
 */
package app.listener;

import com.draromex.photoeditor.photocollage.ui.activity.MenuNative;

import adkit.listener.AdView2;
import adkit.listener.AdsListener;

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
