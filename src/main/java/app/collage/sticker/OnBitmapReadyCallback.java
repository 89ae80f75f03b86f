/*
 * Callback interface handing over a Bitmap tagged with a direction string.
 */
package app.collage.sticker;

import android.graphics.Bitmap;

public interface OnBitmapReadyCallback {
    void onBitmapReady(String direction, Bitmap bitmap);
}
