package app.listener;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.draromex.photoeditor.photocollage.ui.activity.PhotoEditorActivity;
import com.draromex.photoeditor.photocollage.ui.interfaces.OnLoadImageFromURL;

import app.ui.component.listeners.ImageViewHolder;
import app.model.type.ToolCategory;

import com.nostra13.universalimageloader.core.assist.FailReason;

/**
 * Image-load callbacks bound to one ImageView; results are forwarded to imageCallback.
 */
public class PhotoEditorImageLoadListener extends ImageViewHolder {

    public final ToolCategory listener;
    public final PhotoEditorActivity activity;
    public final OnLoadImageFromURL imageCallback;

    public PhotoEditorImageLoadListener(PhotoEditorActivity activity,
                                        ImageView imageView,
                                        OnLoadImageFromURL imageCallback,
                                        ToolCategory listener) {
        super(imageView);
        this.activity = activity;
        this.imageCallback = imageCallback;
        this.listener = listener;
    }

    /**
     * A cancelled load: passes the URI and the ToolCategory on to PhotoEditorActivity.loadImageFor,
     * which starts it again.
     */
    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        PhotoEditorActivity.loadImageFor(activity, imageUri, listener);
    }

    /**
     * The loaded bitmap goes to the callback as is.
     */
    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        imageCallback.onCompleted(loadedImage);
    }

    /**
     * The fail reason is dropped, the callback only learns that loading failed.
     */
    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        imageCallback.onFail();
    }

}
