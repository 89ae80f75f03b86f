/*
 * Capture result callback: a URI string on success, nothing at all on failure.
 */
package com.draromex.photoeditor.photocollage.ui.interfaces;

public interface OnCapture {
    void onSuccess(String uri);

    void onFail();
}
