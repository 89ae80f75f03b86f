/*
 * Holds the menu activity as a DialogExitApp.ExitListener and overrides none of its methods.
 */
package app.listener;

import com.draromex.photoeditor.photocollage.ui.activity.MenuActivity;
import com.draromex.photoeditor.photocollage.ui.dialog.DialogExitApp;

public class MenuExitListener implements DialogExitApp.ExitListener {
    public final MenuActivity activity;

    public MenuExitListener(MenuActivity activity) {
        this.activity = activity;
    }

}
