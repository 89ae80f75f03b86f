/*
 * Saves the edited image to photoPath and shows the status text if the save succeeds. On
 * completion it hides the loading indicator and broadcasts a media scan request for the file.
 */
package app.listener;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.draromex.photoeditor.photocollage.ui.activity.PhotoEditorActivity;

import app.shared.common.utils.view.helpers.BitmapSaver;

import libs.callback.BlurTaskCallback;
import common.util.BitmapResizer;

import java.io.File;

public class PhotoEditorMediaScanTask implements BlurTaskCallback {
    public final PhotoEditorActivity activity;
    public final String photoPath;

    public PhotoEditorMediaScanTask(PhotoEditorActivity activity, String photoPath) {
        this.activity = activity;
        this.photoPath = photoPath;
    }

    @Override
    public void onDoBackGround(boolean cancelled) {
        boolean isExported = false;
        // If there is a filter list that is not yet scaled, the sticker view is drawn to a bitmap
        // and saved; with no filter list, or a scaled one, editorBitmap is saved directly.
        boolean needToResizeBitmap = activity.listFilter != null && !activity.listFilter.isScaled;
        if (needToResizeBitmap) {
            Bitmap bitmap = BitmapSaver.getBitmapFromView(activity.stickerView);
            isExported = BitmapSaver.saveBitmap(bitmap, photoPath);
        } else {
            isExported = BitmapSaver.saveBitmap(activity.editorBitmap, photoPath);
        }
        if (isExported) {
            PhotoEditorActivity.showStatusText(activity, photoPath);
        }
    }

    @Override
    public void onCompleted() {
        BitmapResizer.getInstance().hideLoading();

        // The scan broadcast is sent whether or not the save succeeded.
        Intent mediaIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        Uri contentUri = Uri.fromFile(new File(photoPath));
        mediaIntent.setData(contentUri);
        activity.sendBroadcast(mediaIntent);
    }
}
