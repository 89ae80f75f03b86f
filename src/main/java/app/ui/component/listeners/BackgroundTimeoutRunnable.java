/*
 * Timeout step for loading the background list, paired with BackgroundTaskCompleteListener through
 * shared flags on ListBackground.
 */
package app.ui.component.listeners;

import com.draromex.photoeditor.photocollage.ui.components.ListBackground;

import common.util.Logger;

public class BackgroundTimeoutRunnable implements Runnable {
    public final ListBackground background;

    public BackgroundTimeoutRunnable(ListBackground background) {
        this.background = background;
    }

    @Override
    public void run() {
        if (!background.networkPending) {
            // Setting hasLocalList makes a later fetch completion skip its own load.
            background.hasLocalList = true;
            Logger.log("ListBackground", "TIMES OUT");
            background.loadBackgroundList();
        } else {
            // The network answered first and handles loading, so this only clears the flag.
            background.hasLocalList = false;
        }
    }
}
