/*
 * Ad listener whose loaded, load-failure and close callbacks all do nothing; the exit dialog given
 * to the constructor is not stored.
 */
package app.dialog.listener;

import com.draromex.photoeditor.photocollage.ui.dialog.DialogExitApp;

import adkit.listener.AdView2;
import adkit.listener.AdsListener;

public class ExitAdsCallback extends AdsListener {
    public ExitAdsCallback(DialogExitApp dialog) {
        super();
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
