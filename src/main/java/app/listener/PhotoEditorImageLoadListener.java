package app.listener;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.draromex.photoeditor.photocollage.ui.activity.PhotoEditorActivity;
import com.draromex.photoeditor.photocollage.ui.interfaces.OnLoadImageFromURL;

import app.ui.component.listeners.ImageViewHolder;
import app.model.type.ToolCategory;

import d.h.a.b.m.b;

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
     * Overload with only URI and view: passes the URI and the ToolCategory on to
     * PhotoEditorActivity.loadImageFor.
     */
    @Override
    public void a(String imageUri, View view) {
        PhotoEditorActivity.loadImageFor(activity, imageUri, listener);
    }

    /**
     * Overload with a Bitmap: the loaded bitmap goes to the callback as is.
     */
    @Override
    public void a(String imageUri, View view, Bitmap loadedImage) {
        imageCallback.onCompleted(loadedImage);
    }

    /**
     * Overload with a fail reason: the reason is dropped, the callback only learns that loading
     * failed.
     */
    @Override
    public void a(String imageUri, View view, b failReason) {
        imageCallback.onFail();
    }

}
