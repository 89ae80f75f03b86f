/*
 * Stand-in for the Google Mobile Ads SDK, which is not served to this build. It never fills:
 * every load reports "No fill" later on the main looper.
 */
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
