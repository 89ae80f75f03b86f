/*
 * UI task that shows or hides the sticker tool's alpha layout. It posts the visibility change to
 * that view, so the change runs on the UI thread after the task.
 */
package app.ui.component.listeners;

import android.view.View;

import com.draromex.photoeditor.photocollage.ui.components.ToolsSticker;

import libs.callback.UiTask;

public class ToolsStickerVisibilityTask implements UiTask {
    public final ToolsSticker sticker;
    public final boolean visible;

    public ToolsStickerVisibilityTask(ToolsSticker sticker, boolean visible) {
        this.sticker = sticker;
        this.visible = visible;
    }

    @Override
    public void doWork() {
        // A false value maps to INVISIBLE rather than GONE, so the hidden layout still keeps its
        // space and nearby views do not shift.
        final int visibility = visible ? View.VISIBLE : View.INVISIBLE;
        sticker.layoutAlpha.post(new Runnable() {
            @Override
            public void run() {
                sticker.layoutAlpha.setVisibility(visibility);
            }
        });
    }
}
