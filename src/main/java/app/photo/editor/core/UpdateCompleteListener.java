/*
 * Completion callback of a Firebase Remote Config fetch that goes on to drive the app-update
 * check. It issues the backend update request whatever the fetch result was. Both network outcomes
 * end in UpdateChecker.checkCachedUpdate, so each completion triggers exactly one check.
 */
package app.photo.editor.core;

import androidx.annotation.NonNull;

import com.galvofen.networklibs.core.model.AppUpdate;
import com.galvofen.networklibs.core.network.NetResponse;
import com.galvofen.networklibs.core.network.NetworkCallback;
import com.galvofen.networklibs.core.network.NetworkError;
import com.galvofen.networklibs.core.network.RestClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import java.util.Locale;

import app.ads.UpdateChecker;
import app.shared.common.utils.data.prefs.AppUtils;

/**
 * Runs when the menu's remote-config fetch ends: activates what was fetched, requests the update
 * record from the backend, caches it under APP_UPDATE, then checks the cached record. A failed
 * request checks the record cached before.
 */
public class UpdateCompleteListener implements OnCompleteListener<Void> {
    public final UpdateChecker checker;
    public final FirebaseRemoteConfig remoteConfig;

    public UpdateCompleteListener(UpdateChecker checker, FirebaseRemoteConfig remoteConfig) {
        this.checker = checker;
        this.remoteConfig = remoteConfig;
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        // A failed fetch leaves the previously activated config values in effect.
        if (task.isSuccessful()) {
            remoteConfig.activateFetched();
        }
        UpdateChecker.logCheck(checker, "FETCH DONE: " + task.isSuccessful());
        // The request names this app's package and the device language code, such as "en", so the
        // backend can return a matching record.
        RestClient.getInstance().getService()
                .getCheckUpdate(checker.activity.getPackageName(), Locale.getDefault().getLanguage())
                .enqueue(new NetworkCallback<NetResponse<AppUpdate>>() {
                    @Override
                    public void onSuccess(NetResponse<AppUpdate> response) {
                        // A response without data keeps the earlier cached record instead of
                        // erasing it. The record is stored as Gson JSON for the checker to read
                        // back.
                        if (response.getData() != null) {
                            AppUtils.putString("APP_UPDATE", new Gson().toJson(response.getData()));
                        }
                        // Runs after the cache write so the check sees the new record;
                        // AppUtils.putString applies the change to the in-memory preferences at
                        // once.
                        UpdateChecker.checkCachedUpdate(checker);
                    }

                    @Override
                    public void onFailed(NetworkError error) {
                        UpdateChecker.logCheck(checker, "UPDATE ERROR: " + error.getMessage());
                        // Falls back to the same check, run against whatever an earlier run
                        // cached.
                        UpdateChecker.checkCachedUpdate(checker);
                    }
                });
    }
}
