package app.photo.editor.core;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.ads.UpdateChecker;

/**
 * Runs when the menu's remote-config fetch ends: activates what was fetched, then checks the
 * cached update record.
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
        if (task.isSuccessful()) {
            remoteConfig.activateFetched();
        }
        UpdateChecker.logCheck(checker, "FETCH DONE: " + task.isSuccessful());
        UpdateChecker.checkCachedUpdate(checker);
    }
}
