/*
 * The empty default lets an implementer ignore events it doesn't need; each call carries one
 * AdEvent load step.
 */
package ads.admob.listener;

import app.ads.events.AdEvent;

/**
 * Told of each app open ad load step by AppOpenAdsUtils.
 */
public interface AppOpenAdCallback {
    default void onAppOpenAdEvent(AdEvent event) {
    }
}
