package app.listener;

import com.draromex.photoeditor.photocollage.R;
import com.draromex.photoeditor.photocollage.ui.activity.CropActivity;

import app.ads.InterstitialAds;

import common.listener.BlurTaskCallback;
import common.util.BitmapResizer;
import common.util.Logger;

import d.d.b.b.g.a.mm1;

/**
 * Saves the cropped bitmap in the background step, then handles the result on the UI thread.
 */
public class CropSaveTask implements BlurTaskCallback {
  public final CropActivity activity;

  public CropSaveTask(CropActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDoBackGround(boolean initialized) {
    mm1.d(activity.adPlacement);

    boolean saved = mm1.b(activity.croppedBitmap, activity.cropPath);

    // On success the resizer is stopped and an interstitial shown. On failure only the error
    // message appears.
    activity.runOnUiThread(() -> {
      if (saved) {
        BitmapResizer.getInstance().stop();
        InterstitialAds.showInterstitial(activity, new CropCallbackListener(this));

        Logger.logInfo("CropActivity", "save crop = " + activity.cropPath);
      } else {
        d.d.b.b.d.l.o_2.a(R.string.error_save_image);
      }
    });
  }

  @Override
  public void onCompleted() {

  }
}
