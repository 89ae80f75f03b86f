/*
 * Layout listener that records the height of the editor's top tool layout once it has been
 * measured, storing it in savedState.
 */
package app.ui.component.listeners;

import android.view.ViewTreeObserver;

import com.draromex.photoeditor.photocollage.ui.components.ToolsTop;

import app.shared.common.utils.view.helpers.BitmapSaver;

public class TopLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ToolsTop top;

    public TopLayoutListener(ToolsTop toolsTop) {
        this.top = toolsTop;
    }

    @Override
    public void onGlobalLayout() {
        // getHeight is read inside a global layout callback, after measurement, when it no longer
        // returns 0 as it does before layout.
        this.top.savedState = top.layoutTopPhotoEditor.getHeight();
        // Removing the listener right away makes the first measured height the only one recorded,
        // so later layout passes do not overwrite it.
        BitmapSaver.removeOnGlobalLayoutListener(top.layoutTopPhotoEditor, this);
    }
}
