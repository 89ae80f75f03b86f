/*
 * Loads the saved photo files and shows them in the gallery grid. listPhotoFiles runs on the
 * background thread; the result is then handled on the UI thread, which either builds a fresh list
 * and GalleryAdapter and shows the grid, or clears the grid and shows the empty-photo view.
 */
package app.listener;

import android.view.View;

import com.draromex.photoeditor.photocollage.ui.activity.PhotoGalleryActivity;
import com.draromex.photoeditor.photocollage.ui.adapter.GalleryAdapter;

import libs.callback.BlurTaskCallback;
import common.util.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class GalleryLoadTask implements BlurTaskCallback {
    public final PhotoGalleryActivity activity;

    public GalleryLoadTask(PhotoGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDoBackGround(boolean cancelled) {
        File[] photoFiles = PhotoGalleryActivity.listPhotoFiles(activity);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null result and an empty array both take the empty branch.
                if (photoFiles!= null && photoFiles.length > 0) {
                    activity.rootEmptyPhoto.setVisibility(View.INVISIBLE);  // hide no photo message
                    activity.gridPhoto.setVisibility(View.VISIBLE);  // show grid gallery

                    // flush list and update
                    activity.photoFiles = new ArrayList<>(Arrays.asList(photoFiles));

                    // new adapter with new file list
                    GalleryAdapter adapter = new GalleryAdapter(activity, activity.photoFiles);
                    activity.gridPhoto.setAdapter(adapter);

                    Logger.log("PhotoGalleryActivity", "showListPhoto: DONE " + activity.photoFiles.size());
                } else {
                    // Detaching the adapter drops the old file list from the grid.
                    activity.gridPhoto.setAdapter(null);
                    activity.gridPhoto.setVisibility(View.INVISIBLE); // hide grid gallery;
                    activity.rootEmptyPhoto.setVisibility(View.VISIBLE); // show no photo message
                }
            }
        });
    }

    @Override
    public void onCompleted() {

    }
}
