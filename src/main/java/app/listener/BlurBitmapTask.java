/*
 * Blurs the activity's blurredBitmap at a strength chosen by its Level and shows the result in
 * blurPhoto, then hides the shared loading indicator when the task completes.
 */
package app.listener;

import android.graphics.Bitmap;

import com.draromex.photoeditor.photocollage.ui.activity.BlurActivity;

import app.model.type.Level;

import app.shared.common.utils.view.helpers.BitmapSaver;

import libs.callback.BlurTaskCallback;
import common.util.BitmapResizer;

public class BlurBitmapTask implements BlurTaskCallback {

    public final Level blurLevel;
    public final BlurActivity activity;

    public BlurBitmapTask(BlurActivity activity, Level blurLevel) {
        this.activity = activity;
        this.blurLevel = blurLevel;
    }

    /**
     * Level sets the BitmapSaver.blur radius: 1 to 20, 2 to 40, 3 to 50, 4 to 60, 5 to 80; any other
     * level leaves the result null.
     */
    @Override
    public void onDoBackGround(boolean cancelled) {
        // The source is read from the activity when the task runs, not at construction, so it is
        // whatever blurredBitmap holds at that moment.
        Bitmap source = activity.blurredBitmap;
        Bitmap bitmap = null;
        if (blurLevel == Level.LEVEL_1) {
            bitmap = BitmapSaver.blur(source, 1.0f, 20);
        } else if (blurLevel == Level.LEVEL_2) {
            bitmap = BitmapSaver.blur(source, 1.0f, 40);
        } else if (blurLevel == Level.LEVEL_3) {
            bitmap = BitmapSaver.blur(source, 1.0f, 50);
        } else if (blurLevel == Level.LEVEL_4) {
            bitmap = BitmapSaver.blur(source, 1.0f, 60);
        } else if (blurLevel == Level.LEVEL_5) {
            bitmap = BitmapSaver.blur(source, 1.0f, 80);
        }
        final Bitmap result = bitmap;
        // View.post moves setImageBitmap onto the UI thread, where view updates must happen; a
        // null result clears the image.
        activity.blurPhoto.post(new Runnable() {
            @Override
            public void run() {
                activity.blurPhoto.setImageBitmap(result);
            }
        });
    }

    @Override
    public void onCompleted() {
        BitmapResizer.getInstance().hideLoading();
    }
}
