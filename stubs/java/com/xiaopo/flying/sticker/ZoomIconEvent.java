// Stand-in for the sticker library com.xiaopo.flying.sticker, which is not served: the icon event
// that scales and rotates the current sticker about its centre as the icon is dragged.
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

/**
 * Unlike the library's ZoomIconEvent, nothing here calls the listener's onStickerZoomFinished when
 * the drag ends.
 */
public class ZoomIconEvent implements StickerIconEvent {

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
        stickerView.zoomAndRotateCurrentSticker(event);
    }
}
