/*
 * Implements AdManager's four native-ad load strategies: AdMob alone, Facebook alone, AdMob first,
 * and Facebook first. Each call reads its ids from adManager.config at call time, so keys changed
 * on the manager apply to the next load. What happens after the first network responds depends on
 * the listener object handed to the first provider, not on this class.
 */
package app.ads2;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import adkit.AdSize2;
import adkit.listener.AdsListener;
import common.util.Logger;
import ads.admob.AdConfig;
import ads.admob.NativeAdProvider;
import ads.facebook.BannerAdProvider;
import ads.facebook.NativeAdHelper;

/**
 * Loads a native ad into the given containers through one network or a chain of two. Every entry
 * point does nothing while adManager.enabled is false.
 */
public class NativeAdLoader2 implements AdManager.LoadCallback{

	public final AdManager adManager;
	public final AdsListener loadCallback;
	public final Activity activity;
	public final AdSize2 adSize;
	public final NativeAdHelper adListener;
	public final AdConfig adConfig;
	public final RelativeLayout relativeContainer;
	public final LinearLayout bannerContainer;
	public final String placementId;
	public final UnifiedNativeAdView nativeAdView;

	public NativeAdLoader2(AdManager adManager, Activity activity, LinearLayout linearContainer, RelativeLayout relativeContainer, AdSize2 adSize, final AdsListener loadCallback, String placementId, UnifiedNativeAdView nativeAdView) {
		this.adManager = adManager;
		this.activity = activity;
		this.bannerContainer = linearContainer;
		this.adSize = adSize;
		// adListener and adConfig are always null in instances built by this constructor.
		this.adListener = null;
		this.adConfig = null;
		this.relativeContainer = relativeContainer;
		this.loadCallback = loadCallback;
		this.placementId = placementId;
		this.nativeAdView = nativeAdView;
	}


	@Override
	public void loadAdMob() {
		if (adManager.enabled) {
			// The AdMob id comes from admobKeys.advancedId, and results go to an
			// AdMobNativeListener bound to the manager and the caller's callback.
			NativeAdProvider.getInstance().loadNativeAd(activity, adManager.config.admobKeys.advancedId, adSize, bannerContainer, nativeAdView, new AdMobNativeListener(adManager, loadCallback), null, placementId);
		}
	}


	@Override
	public void loadFacebook() {
		if (adManager.enabled) {
			FacebookKeys facebookKeys = adManager.config.facebookKeys;
			String advancedId = facebookKeys.advancedId;
			// the advanced banner key is only used for 100dp high ads
			String facebookId = adManager.facebookFirst && adSize == AdSize2.HEIGHT_100DP ? facebookKeys.advancedBannerId : advancedId;
			BannerAdProvider.getInstance().loadNativeAd(activity, facebookId, bannerContainer, relativeContainer, adSize, new FacebookNativeListener(adManager, loadCallback), null, placementId);
		}
	}


	@Override
	public void loadAdMobThenFacebook() {
		if (adManager.enabled) {
			// The listener here is a BannerAdLoader given the same manager, size, containers,
			// callback and placement, rather than a plain AdMob native listener.
			NativeAdProvider.getInstance().loadNativeAd(activity, adManager.config.admobKeys.advancedId, adSize, bannerContainer, nativeAdView, new BannerAdLoader(adManager, adSize, activity, bannerContainer, relativeContainer, loadCallback, placementId), null, placementId);
		}
	}

	@Override
	public void loadFacebookThenAdMob() {
		if (adManager.enabled) {
			Logger.info("AdManager", "LOAD_FACEBOOK_FAIL_LOAD_ADMOB \t Start load Facebook if fail then load AdMob");
			FacebookKeys facebookKeys = adManager.config.facebookKeys;
			String advancedId = facebookKeys.advancedId;
			// the advanced banner key is only used for 100dp high ads
			String facebookId = adManager.facebookFirst && adSize == AdSize2.HEIGHT_100DP ? facebookKeys.advancedBannerId : advancedId;
			// Here the listener is a NativeAdLoader that also receives nativeAdView, the view that
			// the AdMob calls in this class pass to NativeAdProvider.
			BannerAdProvider.getInstance().loadNativeAd(activity, facebookId, bannerContainer, relativeContainer, adSize, new NativeAdLoader(adManager, activity, adSize, bannerContainer, nativeAdView, loadCallback, placementId), null, placementId);
		}
	}
}
