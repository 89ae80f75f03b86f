/*
 * A dialog button listener that, for any button, calls
 * PhotoDetailActivity.requestStoragePermission with the held activity, so the click goes straight
 * to the storage permission request.
 */
package app.listener;

import android.content.DialogInterface;

import com.draromex.photoeditor.photocollage.ui.activity.PhotoDetailActivity;

public class PhotoDetailClickListener implements DialogInterface.OnClickListener {
    public final PhotoDetailActivity activity;

    public PhotoDetailClickListener(PhotoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PhotoDetailActivity.requestStoragePermission(activity);
    }
}
