/*
 * Builds a blurred, screen-sized copy of a photo file for the editor's background. onDoBackGround
 * writes each stage into activity.singlePhotoBitmap, and onCompleted sets that bitmap as the
 * background and hides the loading indicator.
 */
package app.listener;

import android.graphics.BitmapFactory;

import com.draromex.photoeditor.photocollage.R;
import com.draromex.photoeditor.photocollage.ui.activity.PhotoEditorActivity;

import app.shared.common.utils.data.prefs.AppUtils;
import app.shared.common.utils.view.helpers.BitmapSaver;

import libs.callback.BlurTaskCallback;
import common.util.BitmapResizer;
import common.util.ScreenSize;

public class PhotoEditorBitmapLoadTask implements BlurTaskCallback {
    public final PhotoEditorActivity activity;
    public final String photoPath;

    public PhotoEditorBitmapLoadTask(PhotoEditorActivity activity, String photoPath) {
        this.activity = activity;
        this.photoPath = photoPath;
    }

    /**
     * Decodes photoPath, turns it upright by its EXIF orientation, fits it to half the screen width on both sides
     * (1080 px screen gives 540 x 540), then blurs it (scale 1.0f, radius 50).
     */
    @Override
    public void onDoBackGround(boolean cancelled) {
        try {
            // Each stage overwrites singlePhotoBitmap, so if memory runs out midway the field
            // keeps the last finished stage, for example the rotated but unblurred bitmap, and
            // onCompleted still applies it.
            activity.singlePhotoBitmap = BitmapFactory.decodeFile(photoPath);
            activity.singlePhotoBitmap = BitmapSaver.rotateByExif(activity.singlePhotoBitmap, photoPath);
            // The halving is integer division, so a 1081 px wide screen also gives 540.
            activity.singlePhotoBitmap =
                    BitmapResizer.getInstance().resize(activity.singlePhotoBitmap, ScreenSize.width / 2, ScreenSize.width / 2);
            activity.singlePhotoBitmap = BitmapSaver.blur(activity.singlePhotoBitmap, 1.0f, 50);

        } catch (OutOfMemoryError e) {
            AppUtils.showToast(R.string.error_view_photo);
            e.printStackTrace();
        }
    }

    @Override
    public void onCompleted() {
        // A null field skips the background update; the loading indicator is hidden either way.
        if (activity.singlePhotoBitmap != null) {
            PhotoEditorActivity.setBackgroundBitmap(activity, activity.singlePhotoBitmap, true);
        }
        BitmapResizer.getInstance().hideLoading();
    }
}
