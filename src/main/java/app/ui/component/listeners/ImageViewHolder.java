package app.ui.component.listeners;

import android.widget.ImageView;

import imageloader.BaseImageCallback;

/**
 * Image-load callback that keeps its target ImageView in a mutable field.
 */
public class ImageViewHolder extends BaseImageCallback {
    public ImageView imageView;

    public ImageViewHolder(ImageView imageView) {
        this.imageView = imageView;
    }
}
