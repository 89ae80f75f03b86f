/*
 * Runnable that puts a prepared frame bitmap into the editor's frame view. Posting it lets the
 * image change run on whichever thread handles the runnable.
 */
package app.listener;

import android.graphics.Bitmap;

import com.draromex.photoeditor.photocollage.ui.activity.PhotoEditorActivity;

public class SetFrameBitmapRunnable implements Runnable {
    public final PhotoEditorActivity activity;
    public final Bitmap frameBmp;

    public SetFrameBitmapRunnable(PhotoEditorActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.frameBmp = bitmap;
    }

    @Override
    public void run() {
        activity.frameView.setImageBitmap(frameBmp);
    }
}
