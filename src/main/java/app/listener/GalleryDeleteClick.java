/*
 * Dialog click listener in the gallery that calls PhotoGalleryActivity.requestStoragePermission
 * for its activity, whichever button was pressed.
 */
package app.listener;

import android.content.DialogInterface;

import com.draromex.photoeditor.photocollage.ui.activity.PhotoGalleryActivity;

public class GalleryDeleteClick implements DialogInterface.OnClickListener  {
    public final PhotoGalleryActivity activity;

    public GalleryDeleteClick(PhotoGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PhotoGalleryActivity.requestStoragePermission(activity);
    }
}
