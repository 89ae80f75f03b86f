package app.listener;

import android.graphics.BitmapFactory;

import com.draromex.photoeditor.photocollage.R;
import com.draromex.photoeditor.photocollage.ui.activity.PhotoEditorActivity;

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
     * Decodes photoPath, passes it through mm1.a, fits it to half the screen width on both sides
     * (1080 px screen gives 540 x 540), then mm1.a with 1.0f and 50.
     */
    @Override
    public void onDoBackGround(boolean isSliding) {
        try {
            activity.singlePhotoBitmap = BitmapFactory.decodeFile(photoPath);
            activity.singlePhotoBitmap = mm1.a(activity.singlePhotoBitmap, photoPath);
            activity.singlePhotoBitmap =
                    BitmapResizer.getInstance().resize(activity.singlePhotoBitmap, ScreenSize.width / 2, ScreenSize.width / 2);
            activity.singlePhotoBitmap = mm1.a(activity.singlePhotoBitmap, 1.0f, 50);

        } catch (OutOfMemoryError e) {
            // On out of memory an error message is shown; singlePhotoBitmap keeps the value from
            // the last step that finished.
            d.d.b.b.d.l.o_2.a(R.string.error_view_photo);
            e.printStackTrace();
        }
    }

    @Override
    public void onCompleted() {
        // A null bitmap skips the background update, but the loading indicator is still hidden.
        if (activity.singlePhotoBitmap != null) {
            PhotoEditorActivity.setBackgroundBitmap(activity, activity.singlePhotoBitmap, true);
        }
        BitmapResizer.getInstance().hideLoading();
    }
}
