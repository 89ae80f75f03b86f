// Stand-in for the sticker library com.xiaopo.flying.sticker, which is not served: the icon event
// that removes the current sticker when the finger lifts.
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

public class DeleteIconEvent implements StickerIconEvent {

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.remove(stickerView.getCurrentSticker());
    }
}
