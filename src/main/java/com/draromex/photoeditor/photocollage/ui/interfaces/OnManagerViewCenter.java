package com.draromex.photoeditor.photocollage.ui.interfaces;

/**
 * Hide view center
 */
public interface OnManagerViewCenter {
    /**
     * Invoked with no arguments; the implementer does the actual hiding.
     */
    void onHideViewCenter();
}
