/*
 * Marks the SDK as initialized once MobileAds reports completion, so later
 * AdMobInitializer.initialize calls return early. The status argument is not inspected.
 */
package ads.admob;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import common.util.Logger;

public final class InitializationListener implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
        AdMobInitializer.initialized = true;
        Logger.debug("AppOpenAdsUtils", "initialize SUCCESSFULLY");
    }
}
