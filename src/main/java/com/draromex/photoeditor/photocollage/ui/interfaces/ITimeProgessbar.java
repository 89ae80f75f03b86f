/*
 * Single no-argument callback, endTimeAttach, that carries no data to the implementer.
 */
package com.draromex.photoeditor.photocollage.ui.interfaces;

public interface ITimeProgessbar {
    void endTimeAttach();
}
