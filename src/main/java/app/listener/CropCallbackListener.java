/*
 * Ad callback for the crop save flow: when the ad finishes, it returns the crop result for the
 * owning task's activity, passing whether the ad was watched.
 */
package app.listener;

import com.draromex.photoeditor.photocollage.ui.activity.CropActivity;

import app.ads.AdCallback;

public class CropCallbackListener implements AdCallback {
    public final CropSaveTask owner;

    public CropCallbackListener(CropSaveTask task) {
        this.owner = task;
    }

    @Override
    public void onAdFinished(boolean watched) {
        CropActivity.returnResult(owner.activity, watched);
    }
}
