/*
 * Runs the editor's photo load as a task callback. onDoBackGround prepares the filter list and
 * calls loadPhoto on editorFilePath, and onCompleted hides the loading indicator, resets zoom,
 * hides the sticker options and logs the path.
 */
package app.listener;

import com.draromex.photoeditor.photocollage.ui.activity.PhotoEditorActivity;

import libs.callback.BlurTaskCallback;
import common.util.BitmapResizer;
import common.util.Logger;

/**
 * Reloads the photo at the editor's file path
 */
public class PhotoEditorLoadTask implements BlurTaskCallback {

    public final PhotoEditorActivity activity;

    public PhotoEditorLoadTask(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDoBackGround(boolean cancelled) {
        // With no filter list, the placeholder scaling is skipped and the photo still loads.
        if (activity.listFilter != null) {
            activity.listFilter.scaleToPlaceholder();
        }
        activity.loadPhoto(activity.editorFilePath, true);
    }

    @Override
    public void onCompleted() {
        BitmapResizer.getInstance().hideLoading();
        PhotoEditorActivity.resetZoom(activity);
        activity.showStickerOptions(false);
        Logger.debug("PhotoEditorActivity1", "NEW PHOTO LOADED" + activity.editorFilePath);
    }
}
