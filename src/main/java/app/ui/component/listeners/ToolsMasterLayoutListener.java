/*
 * Waits for a global layout pass of toolsMasterBottom.layoutToolsMaster and copies that view's
 * laid-out height into toolsMasterBottom.mode. It then unregisters itself through BitmapSaver, so
 * later layout passes no longer overwrite the value.
 */
package app.ui.component.listeners;

import android.view.ViewTreeObserver;

import com.draromex.photoeditor.photocollage.ui.components.ToolsMasterBottom;

import app.shared.common.utils.view.helpers.BitmapSaver;

/**
 * Stores the height of the tools master layout once it has been laid out.
 */
public class ToolsMasterLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ToolsMasterBottom toolsMasterBottom;

    @Override
    public void onGlobalLayout() {
        toolsMasterBottom.mode = toolsMasterBottom.layoutToolsMaster.getHeight();
        BitmapSaver.removeOnGlobalLayoutListener(toolsMasterBottom.layoutToolsMaster, this);
    }

    public ToolsMasterLayoutListener(ToolsMasterBottom toolsMasterBottom) {
        this.toolsMasterBottom = toolsMasterBottom;
    }
}
