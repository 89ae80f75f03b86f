/*
 * Each call inflates a new, unattached layout: the primary as a UnifiedNativeAdView for AdMob, the
 * secondary as a RelativeLayout. Because the parent is null, the root's XML layout params are not
 * applied until the caller adds the view to a container.
 */
package lib.shared.core.common.ads.config;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.draromex.photoeditor.photocollage.R;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Fresh native ad views for AdManager.createNativeAd: the AdMob one and the Facebook one.
 */
public class AdUnitConfig {
    public static UnifiedNativeAdView getPrimaryId(Activity activity) {
        // The cast throws ClassCastException if the layout's root is not a UnifiedNativeAdView.
        return (UnifiedNativeAdView) LayoutInflater.from(activity)
                .inflate(R.layout.admob_custom_ad_app_install_300dp_for_menuleft_or_save, null);
    }

    public static RelativeLayout getSecondaryId(Activity activity) {
        return (RelativeLayout) LayoutInflater.from(activity)
                .inflate(R.layout.facebook_custom_advanced_layout_300dp_for_menuleft_or_save, null);
    }
}
