package app.listener;

import com.draromex.photoeditor.photocollage.ui.activity.PhotoEditorActivity;
import com.draromex.photoeditor.photocollage.ui.interfaces.OnLoadImageFromURL;

import d.h.a.b.r.a;

/**
 * Event listener for loading task
 */
public class PhotoEditorUrlLoadListener implements a {

    /**
     * Keeps the editor and the image callback; declares no callback methods of its own.
     */
    public final PhotoEditorActivity activity;
    public final OnLoadImageFromURL imageCallback;

    public PhotoEditorUrlLoadListener(PhotoEditorActivity activity, OnLoadImageFromURL imageCallback) {
        this.activity = activity;
        this.imageCallback = imageCallback;
    }

}
