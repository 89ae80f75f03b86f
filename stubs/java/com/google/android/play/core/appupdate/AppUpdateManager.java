/*
 * Stand-in for Play Core, which is not served to this build. Without a Play Store there is no
 * in-app review or update: requests fail, reported later on the main looper.
 */
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.InstallStateUpdatedListener;

/** No update flow can start here, so a registered listener never hears a state. */
public class AppUpdateManager {
    public void registerListener(InstallStateUpdatedListener listener) {
    }
}
