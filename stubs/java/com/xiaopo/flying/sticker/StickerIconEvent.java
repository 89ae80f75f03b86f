// Stand-in for the sticker library com.xiaopo.flying.sticker, which is not served: what a
// BitmapStickerIcon does when the user touches it (StickerView calls these).
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

public interface StickerIconEvent {

    default void onActionDown(StickerView stickerView, MotionEvent event) {
    }

    default void onActionMove(StickerView stickerView, MotionEvent event) {
    }

    default void onActionUp(StickerView stickerView, MotionEvent event) {
    }
}
