/*
 * Completion callback of a Firebase Remote Config fetch, which races FontDataLoadListener through
 * the activity's dataLoaded and cachePending flags. It first activates the fetched values, then
 * compares the reload counter against lastChanged. A changed value is saved under
 * CACHE_RELOAD_FONT_DATA and sends control to requestFontPacks. A failed fetch or an unchanged
 * value falls through to loadFontPacksFromCache.
 */
package com.galvofen.libpackfonts;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.shared.common.utils.data.prefs.AppUtils;
import common.util.Logger;

/**
 * End of the remote-config fetch: a reload counter other than the stored one stores it and asks
 * the server for the font packs again; otherwise the cached packs are shown. Ignored once the
 * timeout has already shown them.
 */
public class RemoteConfigFetchListener implements OnCompleteListener<Void> {
    public final FontsManagerActivity activity;
    public final FirebaseRemoteConfig remoteConfig;
    /**
     * The counter value the caller knew before the fetch began; any other fetched value triggers a
     * new request.
     */
    public final int lastChanged;

    public RemoteConfigFetchListener(FontsManagerActivity activity, FirebaseRemoteConfig remoteConfig, int lastChanged) {
        this.activity = activity;
        this.remoteConfig = remoteConfig;
        this.lastChanged = lastChanged;
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        // The timeout has already shown the cache, so acting now would load the list a second
        // time.
        if (activity.dataLoaded) return;
        // Set before any other work, so a timeout that fires after this point leaves dataLoaded
        // false and loads nothing.
        activity.cachePending = true;
        // Activating first lets getLong below read the values just fetched rather than the ones
        // active before.
        remoteConfig.activateFetched();
        if (task.isSuccessful()) {
            // The remote value is a long, narrowed to int to match lastChanged and the stored
            // preference.
            int times = (int) remoteConfig.getLong(activity.reloadKey);
            Logger.debug("FontsManagerActivity12", "TIMES CHANGED: " + times);
            if (times != lastChanged) {
                AppUtils.putInt("CACHE_RELOAD_FONT_DATA", times);
                // Returning here keeps the cache load below from also running for this fetch.
                activity.requestFontPacks();
                return;
            }
        }
        // Reached when the fetch failed or the counter matched, for example a fetched 3 with
        // lastChanged 3.
        FontsManagerActivity.loadFontPacksFromCache(activity);
    }
}
