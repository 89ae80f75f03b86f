/*
 * Dialog button listener for the crop screen; its click handler takes no action for any button.
 */
package app.listener;

import android.content.DialogInterface;

import com.draromex.photoeditor.photocollage.ui.activity.CropActivity;

public class CropNoopClick implements DialogInterface.OnClickListener {
  public final CropActivity activity;

  public CropNoopClick(CropActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // do nothing
  }
}
