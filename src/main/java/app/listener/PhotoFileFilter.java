/*
 * Accepts a file name when it ends with any suffix in AppPaths.extensions, compared
 * case-sensitively; the directory and the stored activity play no part in the test.
 */
package app.listener;

import com.draromex.photoeditor.photocollage.ui.activity.PhotoGalleryActivity;

import app.ads.AppPaths;

import java.io.File;
import java.io.FilenameFilter;

public class PhotoFileFilter implements FilenameFilter {
    public final PhotoGalleryActivity activity;

    public PhotoFileFilter(PhotoGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean accept(File dir, String filename) {
        for (String extension : AppPaths.extensions)
            if (filename.endsWith(extension)) {
                return true;
            }
        return false;
    }
}
