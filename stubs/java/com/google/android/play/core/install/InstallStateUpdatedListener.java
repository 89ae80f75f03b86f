/*
 * Stand-in for Play Core, which is not served to this build. Without a Play Store there is no
 * in-app review or update: requests fail, reported later on the main looper.
 */
package com.google.android.play.core.install;

public interface InstallStateUpdatedListener {
    void onStateUpdate(InstallState state);
}
