/*
 * Twelve no-argument click callbacks, one per bottom toolbar action such as layout, frame, text,
 * crop, filter, border and share.
 */
package com.draromex.photoeditor.photocollage.ui.interfaces;

public interface OnToolsMasterBottom {
    void OnLayoutClick();

    void OnFrameClick();

    void OnTextClick();

    void OnAddPhotoClick();

    void OnCropClick();

    void OnStickerClick();

    void OnColorClick();

    void OnBlurClick();

    void OnFilterClick();

    void OnEffectClick();

    void OnBorderClick();

    void OnShareClick();
}
