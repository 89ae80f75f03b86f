/*
 * Turns native load results into AdsListener calls: a success is reported as AdView2.ADMOB and a
 * failure as OnLoadFail. A null listener makes both calls no-ops.
 */
package app.ads2;

import adkit.listener.AdView2;
import adkit.listener.AdsListener;

import ads.admob.NativeLoadListener;

public class AdMobNativeListener implements NativeLoadListener {
    public final AdsListener listener;

    public AdMobNativeListener(AdManager adManager, AdsListener listener) {
        this.listener = listener;
    }

    @Override
    public void onLoaded() {
        if (listener != null) listener.OnLoaded(AdView2.ADMOB);
    }

    @Override
    public void onLoadFailed(String message) {
        if(listener != null)
            listener.OnLoadFail();
    }
}
