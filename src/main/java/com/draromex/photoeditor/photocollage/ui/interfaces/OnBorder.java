/*
 * Three callbacks that each pass one integer progress value, for size, corner or space.
 */
package com.draromex.photoeditor.photocollage.ui.interfaces;

public interface OnBorder {
    void OnSizeChange(int progress);

    void OnCornerChange(int progress);

    void OnSpaceChange(int progress);
}
