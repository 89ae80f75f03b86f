/*
 * A Runnable that shows the given bitmap in the editor, then removes all stickers and calls
 * showToolOnTop(true), in that order.
 */
package app.listener;

import android.graphics.Bitmap;

import com.draromex.photoeditor.photocollage.ui.activity.PhotoEditorActivity;

public class PhotoEditorShowBitmapRunnable implements Runnable {

    public final Bitmap bitmap;
    public final PhotoEditorActivity activity;

    public PhotoEditorShowBitmapRunnable(PhotoEditorActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        PhotoEditorActivity.showPhotoBitmap(activity, bitmap);
        activity.removeAllStickers();
        activity.showToolOnTop(true);
    }
}
