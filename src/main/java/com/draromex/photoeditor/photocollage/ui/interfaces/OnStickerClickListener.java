/*
 * Sticker click callback passing an untyped object together with an integer type code.
 */
package com.draromex.photoeditor.photocollage.ui.interfaces;

public interface OnStickerClickListener {
    void onStickerClick(Object object, int type);
}
