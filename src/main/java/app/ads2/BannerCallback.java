/*
 * Carries out the four LoadCallback strategies for banners, using the ids from manager.config. The
 * single-network methods hand the caller's listener straight to that network. The Then methods
 * pass a fallback listener wrapping this object, which reads the public fields below to retry on
 * the other network with the same arguments.
 */
package app.ads2;

import android.app.Activity;
import android.widget.LinearLayout;

import ads.admob.AdMobAdManager;

import adkit.AdSize2;
import adkit.listener.AdsListener;

import ads.facebook.FacebookAdManager;

public class BannerCallback implements AdManager.LoadCallback {
    public final Activity activity;
    public final LinearLayout container;
    public final AdSize2 adSize;
    public final AdsListener listener;
    public final String key;
    public final AdManager manager;

    public BannerCallback(AdManager manager, Activity activity, LinearLayout container, AdSize2 adSize, AdsListener listener, String key) {
        this.manager = manager;
        this.activity = activity;
        this.container = container;
        this.adSize = adSize;
        this.listener = listener;
        this.key = key;
    }

    @Override
    public void loadAdMob() {
        AdMobAdManager.getInstance().loadBanner(activity, manager.config.admobKeys.bannerId, container, adSize, listener, key);
    }

    @Override
    public void loadFacebook() {
        FacebookAdManager.getInstance().loadBanner(activity, manager.config.facebookKeys.bannerId, container, adSize, listener, key);
    }

    @Override
    public void loadAdMobThenFacebook() {
        // On an AdMob failure, FacebookFallbackListener loads the Facebook banner with the
        // original listener, so at most two loads happen.
        AdMobAdManager.getInstance().loadBanner(activity, manager.config.admobKeys.bannerId, container, adSize, new FacebookFallbackListener(this), key);
    }

    @Override
    public void loadFacebookThenAdMob() {
        // Mirrors the method above: AdMobFallbackListener retries on AdMob after a Facebook
        // failure.
        FacebookAdManager.getInstance().loadBanner(activity, manager.config.facebookKeys.bannerId, container, adSize, new AdMobFallbackListener(this), key);
    }

}
