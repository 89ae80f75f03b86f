/*
 * Holds the ad unit IDs as static fields and builds the Advertisement settings from them.
 * loadAdIds copies each ID from string resources, overwriting the fields; until it runs, every
 * field keeps its initial empty value. createAdvertisement sets the AdMob flag to true and the
 * Facebook and first-ad-type flags to false, passes the Facebook IDs, and takes the country from
 * getCountryCode, so it should be called after loadAdIds.
 */
package app.ads;

import android.content.Context;

import com.galvofen.networklibs.core.model.Advertisement;
import com.draromex.photoeditor.photocollage.R;

import app.shared.common.utils.data.prefs.AppUtils;

import java.util.Locale;

public class AdConfig {
    public static String admobAppId = "";

    public static String admobBannerId = "";
    public static String admobFullId = "";
    public static String admobNativeId = "";
    public static String admobRewardedId = "";

    public static String admobOpenAdsId = "";

    public static String facebookBannerId = "";
    public static String facebookNativeId = "";
    public static String facebookFullId = "";
    public static String facebookRewardedId = "";
    public static String facebookBannerNativeId = "";

    /**
     * Prefers the country cached under CACHE_LOCALE_APP; without it the default locale's country
     * is used, e.g. US for en_US.
     */
    public static String getCountryCode() {
        Locale defaultLocale = Locale.getDefault();
        return AppUtils.getString(
                // Key
                "CACHE_LOCALE_APP",
                // Default value
                defaultLocale.getCountry()
        );
    }

    public static Advertisement createAdvertisement() {
        Advertisement ad = new Advertisement();
        ad.setAdMob(true);
        ad.setFacebook(false);
        ad.setTypeAdFirst(false);

        ad.setFbAdsBanner(facebookBannerId);
        ad.setFbAdsNative(facebookNativeId);
        ad.setFbAdsFull(facebookFullId);
        ad.setFbAdsRewarded(facebookRewardedId);
        ad.setFbAdsNativeBanner(facebookBannerNativeId);

        ad.setListCountryFacebookTarget("");

        ad.setLocal(getCountryCode());

        return ad;
    }

    /**
     * Needs a Context that can read the app's string resources; each call reads them again and
     * overwrites every field.
     */
    public static void loadAdIds(Context context) {
        admobAppId = context.getString(R.string.admob_ad_app_id);

        admobBannerId = context.getString(R.string.id_admob_banner);
        admobFullId = context.getString(R.string.id_admob_full);
        admobNativeId = context.getString(R.string.id_admob_native);
        admobRewardedId = context.getString(R.string.id_admob_rewarded);

        admobOpenAdsId = context.getString(R.string.id_admob_open_ads);

        facebookBannerId = context.getString(R.string.id_facebook_banner);
        facebookNativeId = context.getString(R.string.id_facebook_native);
        facebookFullId = context.getString(R.string.id_facebook_full);
        facebookRewardedId = context.getString(R.string.id_facebook_rewarded);
        facebookBannerNativeId = context.getString(R.string.id_facebook_banner_native);
    }
}
