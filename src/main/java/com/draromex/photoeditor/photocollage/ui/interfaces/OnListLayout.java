/*
 * Reports the position of the layout entry that the user clicked.
 */
package com.draromex.photoeditor.photocollage.ui.interfaces;

public interface OnListLayout {
    void OnItemLayoutClick(int posLayout);
}
