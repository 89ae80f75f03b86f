/*
 * Install-state listener that passes each state's string form, with the checker, to
 * UpdateChecker.logCheck and changes nothing else.
 */
package app.photo.editor.core;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import app.ads.UpdateChecker;

/**
 * Logs the install states of an in-app update.
 */
public class UpdateTrackerListener implements InstallStateUpdatedListener {
    public final UpdateChecker checker;

    public UpdateTrackerListener(UpdateChecker checker) {
        this.checker = checker;
    }

    @Override
    public void onStateUpdate(InstallState state) {
        UpdateChecker.logCheck(checker, "INSTALL STATE: " + state);
    }
}
