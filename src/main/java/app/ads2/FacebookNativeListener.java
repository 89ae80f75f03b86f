/*
 * Turns Facebook provider results into AdsListener calls: a success is reported as
 * AdView2.FACEBOOK and a failure as OnLoadFail. A null listener makes both calls no-ops.
 */
package app.ads2;

import adkit.listener.AdView2;
import adkit.listener.AdsListener;

import ads.facebook.ProviderListener;

public class FacebookNativeListener implements ProviderListener {
    public final AdsListener listener;

    public FacebookNativeListener(AdManager adManager, AdsListener listener) {
        this.listener = listener;
    }

    @Override
    public void onLoaded() {
        if (listener != null) listener.OnLoaded(AdView2.FACEBOOK);
    }

    @Override
    public void onLoadFailed(String message) {
        if(listener != null)
            listener.OnLoadFail();
    }
}
