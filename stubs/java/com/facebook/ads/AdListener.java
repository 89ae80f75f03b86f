/*
 * Stand-in for the Facebook Audience Network SDK, which is not served to this build. It never
 * fills: every load reports error 1001 "No fill" later on the main looper.
 */
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError error);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
