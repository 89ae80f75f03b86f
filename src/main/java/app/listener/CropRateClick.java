package app.listener;

import android.content.Context;
import android.content.DialogInterface;

import com.draromex.photoeditor.photocollage.ui.activity.CropActivity;

import d.d.b.b.g.a.mm1;

/**
 * Passes this app's package name to mm1.a for whichever button was pressed.
 */
public class CropRateClick implements DialogInterface.OnClickListener {
  public final CropActivity activity;

  public CropRateClick(CropActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    mm1.a((Context) activity, activity.getPackageName());
  }
}
