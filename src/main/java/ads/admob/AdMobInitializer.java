/*
 * Starts the Mobile Ads SDK unless InitializationListener has already reported completion by
 * setting initialized.
 */
package ads.admob;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

public final class AdMobInitializer {

    public static boolean initialized = false;

    public static void initialize(Context context) {

        if (initialized)
            return;

        MobileAds.initialize(context, new InitializationListener());
    }

}
