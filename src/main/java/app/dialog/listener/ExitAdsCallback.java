package app.dialog.listener;

import com.draromex.photoeditor.photocollage.ui.dialog.DialogExitApp;

import j.g.AdView2;
import j.g.AdsListener;

/**
 * Ad callbacks for the exit dialog. Every callback does nothing, and the dialog argument is not
 * kept.
 */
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
