/*
 * Paired no-argument hooks for loading resources and later unloading them.
 */
package com.draromex.photoeditor.photocollage.ui.interfaces;

public interface ILoadUnLoadResource {
    void loadResource();

    void unLoadResource();
}
