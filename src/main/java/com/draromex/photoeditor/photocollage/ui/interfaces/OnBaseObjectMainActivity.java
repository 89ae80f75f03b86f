/*
 * Two no-argument hooks, onAttach and onLoadResource, that an implementing object provides.
 */
package com.draromex.photoeditor.photocollage.ui.interfaces;

public interface OnBaseObjectMainActivity {
    void onAttach();

    void onLoadResource();
}
