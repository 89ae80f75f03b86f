/*
 * Lifecycle of one image load: start with the URI, integer progress updates, then either a Bitmap
 * or a failure.
 */
package com.draromex.photoeditor.photocollage.ui.interfaces;

import android.graphics.Bitmap;

public interface OnLoadImageFromURL {
    void onStart(String uri);

    void onCompleted(Bitmap bitmap);

    void onDownloadProgress(int progress);

    void onFail();
}
