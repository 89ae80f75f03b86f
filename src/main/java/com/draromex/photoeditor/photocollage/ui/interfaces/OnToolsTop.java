/*
 * Two no-argument callbacks for the top bar's back and save clicks.
 */
package com.draromex.photoeditor.photocollage.ui.interfaces;

public interface OnToolsTop {
    void OnBackClick();

    void OnSaveClick();
}
