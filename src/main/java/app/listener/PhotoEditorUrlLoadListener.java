package app.listener;

import com.draromex.photoeditor.photocollage.ui.activity.PhotoEditorActivity;
import com.draromex.photoeditor.photocollage.ui.interfaces.OnLoadImageFromURL;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

/**
 * Event listener for loading task
 */
public class PhotoEditorUrlLoadListener implements ImageLoadingProgressListener {

    /**
     * Keeps the editor and the image callback, which receives the download progress in percent.
     */
    public final PhotoEditorActivity activity;
    public final OnLoadImageFromURL imageCallback;

    public PhotoEditorUrlLoadListener(PhotoEditorActivity activity, OnLoadImageFromURL imageCallback) {
        this.activity = activity;
        this.imageCallback = imageCallback;
    }

    @Override
    public void onProgressUpdate(String imageUri, View view, int current, int total) {
        imageCallback.onDownloadProgress(current * 100 / total);
    }

}
