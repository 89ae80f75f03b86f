/*
 * Four no-argument hooks to show, hide, cancel or apply the sticker tools.
 */
package com.draromex.photoeditor.photocollage.ui.interfaces;

public interface OnToolsSticker {
    void OnShowToolsSticker();

    void OnHideToolsSticker();

    void OnCancelToolsSticker();

    void OnApplyToolsSticker();
}
