/*
 * Callback that receives one finished Bitmap through its only method.
 */
package com.draromex.photoeditor.photocollage.ui.interfaces;

import android.graphics.Bitmap;

public interface IBitmap {
    void onCompleted(Bitmap bm);
}
