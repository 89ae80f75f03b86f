// Stand-in for the sticker library com.xiaopo.flying.sticker, which is not served: the icon event
// that mirrors the current sticker left-right when the finger lifts.
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

public class FlipHorizontallyEvent implements StickerIconEvent {

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.flipCurrentSticker(true);
    }
}
