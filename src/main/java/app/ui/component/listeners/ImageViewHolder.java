/*
 * Image loading listener that only carries a target ImageView and inherits empty callbacks from
 * SimpleImageLoadingListener.
 */
package app.ui.component.listeners;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class ImageViewHolder extends SimpleImageLoadingListener {
    public ImageView imageView;

    public ImageViewHolder(ImageView imageView) {
        this.imageView = imageView;
    }
}
