/*
 * Layout editing callbacks: rotations and zooms pass an integer progress, flips and photo change
 * pass nothing, and visibility is an int.
 */
package com.draromex.photoeditor.photocollage.ui.interfaces;

public interface OnLayoutTools {
    void OnRotateL(int progress);

    void OnRotateR(int progress);

    void OnRotate360(int progress);

    void OnFlipH();

    void OnFlipV();

    void OnShowHideLayoutToolsBottom(int visibility);

    void OnZoomOut(int progress);

    void OnZoomIn(int progress);

    void OnChangePhoto();
}
