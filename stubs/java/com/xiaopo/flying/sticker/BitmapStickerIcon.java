// Stand-in for the sticker library com.xiaopo.flying.sticker, which is not served: a handle drawn on
// one corner of the current sticker (gravity 0 left-top, 1 right-top, 2 left-bottom, 3 right-bottom)
// that runs its iconEvent when touched.
package com.xiaopo.flying.sticker;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class BitmapStickerIcon {

    public final Drawable drawable;
    public final int gravity;
    public StickerIconEvent iconEvent;

    public BitmapStickerIcon(Drawable drawable, int gravity) {
        this.drawable = drawable;
        this.gravity = gravity;
    }

    /** Icon width in pixels (a bitmap icon shows at its bitmap's size). */
    public float getWidth() {
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap().getWidth() : drawable.getIntrinsicWidth();
    }

    public float getHeight() {
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap().getHeight() : drawable.getIntrinsicHeight();
    }
}
