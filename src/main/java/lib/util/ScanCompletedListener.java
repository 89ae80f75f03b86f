/*
 * Receives the MediaScannerConnection completion callback and only logs the scanned path with its
 * resulting Uri, which is null when the scan failed.
 */
package lib.util;

import android.media.MediaScannerConnection;
import android.net.Uri;

import common.util.Logger;

/**
 * Logs the end of a media scan started after a photo was deleted.
 */
public class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public void onScanCompleted(String path, Uri uri) {
        Logger.debug("ScanCompletedListener", "scanned " + path + " -> " + uri);
    }
}
