/*
 * Mutable holder read by CropFragment.setCropImageViewOptions. The defaults give a free window,
 * and 1:1 applies once the ratio is fixed.
 */
package com.draromex.photoeditor.photocollage.ui.components.crop;

import android.util.Pair;

/**
 * The crop settings chosen on the crop screen: a free crop window, or one fixed to
 * aspectRatio (width, height).
 */
public class CropImageViewOptions {
    public boolean fixAspectRatio = false;
    public Pair<Integer, Integer> aspectRatio = new Pair<>(1, 1);
}
