/*
 * Lazily created singleton for the whole process. Every call to getRemoteConfig returns the same
 * default FirebaseRemoteConfig and replaces its defaults with the map passed in.
 */
package com.galvofen.remoteconfig;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashMap;

/**
 * Hands out the app's remote config with the caller's in-app defaults set.
 */
public class RemoteConfigHelper {
    private static RemoteConfigHelper instance;

    public static synchronized RemoteConfigHelper getInstance(Context context) {
        // The method is synchronized, so two threads asking at once cannot create two helpers.
        if (instance == null) instance = new RemoteConfigHelper();
        return instance;
    }

    public FirebaseRemoteConfig getRemoteConfig(boolean developerMode, HashMap<String, Object> defaults) {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // Defaults apply only to keys the active config lacks, so fetched values still win once
        // they are activated.
        remoteConfig.setDefaults(defaults);
        return remoteConfig;
    }
}
