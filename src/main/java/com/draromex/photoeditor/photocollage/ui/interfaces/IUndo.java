/*
 * Two no-argument notifications, noItem and addItem, for an implementing listener.
 */
package com.draromex.photoeditor.photocollage.ui.interfaces;

public interface IUndo {
    void noItem();

    void addItem();
}
