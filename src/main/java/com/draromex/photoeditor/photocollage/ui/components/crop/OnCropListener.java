/*
 * CropFragment calls it for every crop result, and a circular crop arrives already oval-masked.
 */
package com.draromex.photoeditor.photocollage.ui.components.crop;

import android.graphics.Bitmap;

/**
 * Receives the cropped image, or null when cropping failed.
 */
public interface OnCropListener {
    void OnCropComplete(Bitmap croppedImage);
}
