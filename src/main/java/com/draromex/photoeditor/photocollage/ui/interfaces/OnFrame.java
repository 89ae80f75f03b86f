/*
 * Single callback that reports a clicked frame entry by its integer list position.
 */
package com.draromex.photoeditor.photocollage.ui.interfaces;

public interface OnFrame {
    /**
     * Click item frame
     */
    void onItemFrameClick(int position);
}
