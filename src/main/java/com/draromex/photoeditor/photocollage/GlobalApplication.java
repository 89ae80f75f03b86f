/*
 * Process-wide Application subclass that loads ad IDs in onCreate and then starts the ad,
 * preference and messaging helpers. It also sets the API base URL and logging flag and registers
 * app-open ads. attachBaseContext runs before onCreate and enables MultiDex first.
 * registerListener lets other code attach a MessageReceiver to the shared MessageManager.
 */
package com.draromex.photoeditor.photocollage;

import android.app.Application;
import android.content.Context;
import android.os.StrictMode;

import androidx.multidex.MultiDex;

import app.ads.AdConfig;
import app.config.ApiConfig;
import app.network.message.MessageManager;
import app.network.message.MessageReceiver;

import app.shared.common.utils.data.prefs.AppUtils;

import util.debug.DebugSettings;

import ads.admob.AdMobInitializer;
import ads.admob.listener.AppOpenAdCallback;

import partner.admob.AppOpenAdsUtils;

public class GlobalApplication extends Application {
    public void registerListener(MessageReceiver mMessageReceiver) {
        MessageManager.getInstance(this).registerReceiver(mMessageReceiver, null);
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex has to be installed here, before onCreate, so that classes kept in secondary
        // dex files can load.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        AdConfig.loadAdIds(this);
        AdMobInitializer.initialize(this);
        AppUtils.init(this);
        DebugSettings.setEnabled(false);

        ApiConfig.configure("http://203.0.113.10/", false);

        // Reads AdConfig.admobOpenAdsId, so it has to come after AdConfig.loadAdIds above.
        AppOpenAdsUtils.getInstance().init(this, AdConfig.admobOpenAdsId);
        AppOpenAdsUtils.getInstance().setCallback(new AppOpenAdCallback() {
        });


        MessageManager.getInstance(getApplicationContext());
        MessageManager.setDebug(true);

        StrictMode.setVmPolicy(new StrictMode.VmPolicy
                .Builder()
                .build());
    }
}
