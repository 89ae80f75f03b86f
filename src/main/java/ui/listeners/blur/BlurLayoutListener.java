/*
 * After the next global layout of manager.layoutBlur, reports that view's height through
 * manager.callback.onValueChanged when a callback is set, then unregisters itself through
 * BitmapSaver so this runs once.
 */
package ui.listeners.blur;

import android.view.ViewTreeObserver;

import com.draromex.photoeditor.photocollage.ui.components.blur.ManagerToolsBlur;

import app.shared.common.utils.view.helpers.BitmapSaver;

public class BlurLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ManagerToolsBlur manager;

    @Override
    public void onGlobalLayout() {

        if (manager.callback != null) {
            manager.callback.onValueChanged(manager.layoutBlur.getHeight());
        }

        BitmapSaver.removeGlobalLayoutListener(manager.layoutBlur, this);
    }

    public BlurLayoutListener(ManagerToolsBlur manager) {
        this.manager = manager;
    }
}
