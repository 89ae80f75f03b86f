/*
 * Reports a chosen frame as its image URL string plus an integer frame id.
 */
package com.draromex.photoeditor.photocollage.ui.interfaces;

public interface OnListFrame {
    void OnItemFrameClick(String imgUrl, int frameId);
}
