/*
 * Stand-in for the Google Mobile Ads SDK, which is not served to this build. It never fills:
 * every load reports "No fill" later on the main looper.
 */
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
