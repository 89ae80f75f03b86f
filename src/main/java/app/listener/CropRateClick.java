/*
 * Dialog listener bound to the crop screen; the settings page is found from the activity's own
 * package name, so it targets this app.
 */
package app.listener;

import android.content.DialogInterface;

import com.draromex.photoeditor.photocollage.ui.activity.CropActivity;

import app.shared.common.utils.view.helpers.BitmapSaver;

/**
 * Opens this app's settings page for whichever button was pressed.
 */
public class CropRateClick implements DialogInterface.OnClickListener {
  public final CropActivity activity;

  public CropRateClick(CropActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    BitmapSaver.openAppSettings(activity, activity.getPackageName());
  }
}
