/*
 * Opens the saved-photo screen for photoPath after trying to show an interstitial, hiding the
 * loading indicator and marking the editor as unchanged.
 */
package app.listener;

import android.content.Intent;

import com.draromex.photoeditor.photocollage.ui.activity.PhotoEditorActivity;
import com.draromex.photoeditor.photocollage.ui.activity.SavedPhotoActivity;

import app.ads.InterstitialAds;

import ads.manager.full.AdHelper;

import common.util.BitmapResizer;

public class PhotoEditorOpenSavedRunnable implements Runnable {
    public final PhotoEditorActivity activity;
    public final String photoPath;

    public PhotoEditorOpenSavedRunnable(PhotoEditorActivity activity, String photoPath) {
        this.activity = activity;
        this.photoPath = photoPath;
    }

    @Override
    public void run() {
        // The callback runs the same steps whether or not an ad appeared; only markAdShown depends
        // on isAdShown, and SavedPhotoActivity starts in both cases.
        InterstitialAds.showInterstitial(activity, isAdShown -> {
            BitmapResizer.getInstance().hideLoading();
            activity.noChangesMade = true;
            if (isAdShown) {
                AdHelper.getInstance().markAdShown();
            }

            Intent intent = new Intent(activity, SavedPhotoActivity.class);
            intent.putExtra("BUNDLE_KEY_PHOTO_SAVED_PATH", photoPath);
            activity.startActivity(intent);
        });
    }
}
