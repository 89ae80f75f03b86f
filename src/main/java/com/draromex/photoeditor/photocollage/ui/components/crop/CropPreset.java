/*
 * Only CIRCULAR also makes CropFragment cut the result to an oval.
 */
package com.draromex.photoeditor.photocollage.ui.components.crop;

/**
 * The crop window shape a CropFragment starts with: RECT crops a rectangle, CIRCULAR an oval.
 */
public enum CropPreset {
    RECT,
    CIRCULAR
}
