/*
 * Stand-in for the Facebook Audience Network SDK, which is not served to this build. It never
 * fills: every load reports error 1001 "No fill" later on the main looper.
 */
package com.facebook.ads;

public interface Ad {
}
