/*
 * Background work that saves the cropped bitmap, then hands the outcome to the UI thread. It
 * creates the directory for activity.adPlacement, writes croppedBitmap to cropPath, and stops
 * BitmapResizer's progress; after a save, the interstitial's end is handled by a
 * CropCallbackListener wrapping this task.
 */
package app.listener;

import com.draromex.photoeditor.photocollage.R;
import com.draromex.photoeditor.photocollage.ui.activity.CropActivity;

import app.ads.InterstitialAds;

import app.shared.common.utils.data.prefs.AppUtils;
import app.shared.common.utils.view.helpers.BitmapSaver;

import libs.callback.BlurTaskCallback;
import common.util.BitmapResizer;
import common.util.Logger;

public class CropSaveTask implements BlurTaskCallback {
  public final CropActivity activity;

  public CropSaveTask(CropActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDoBackGround(boolean cancelled) {
    BitmapSaver.createDirectory(activity.adPlacement);

    // The write runs on the background thread; only its boolean result is carried into the UI
    // block.
    boolean saved = BitmapSaver.saveBitmap(activity.croppedBitmap, activity.cropPath);

    // The progress stops either way. On success an interstitial is shown, on failure the error
    // message appears.
    activity.runOnUiThread(() -> {
      BitmapResizer.getInstance().stop();
      if (saved) {
        InterstitialAds.showInterstitial(activity, new CropCallbackListener(this));

        Logger.logInfo("CropActivity", "save crop = " + activity.cropPath);
      } else {
        AppUtils.showToast(R.string.error_save_image);
      }
    });
  }

  @Override
  public void onCompleted() {

  }
}
