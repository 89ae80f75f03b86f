/*
 * Callback that hands over a chosen Typeface through its single method.
 */
package com.draromex.photoeditor.photocollage.ui.interfaces;

import android.graphics.Typeface;

public interface IFont {
    void OnFont(Typeface typeface);
}
