/*
 * Fills each view field of CropActivity by finding its id under the root view and casting it to
 * the field's type. unbind sets them back to null. Butter Knife's ButterKnife.bind(activity)
 * locates this class by its name. A second unbind throws, so an activity's bindings can be cleared
 * only once.
 */
package com.draromex.photoeditor.photocollage.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draromex.photoeditor.photocollage.R;

public class CropActivity_ViewBinding implements Unbinder {
  public CropActivity target;

  /**
   * With only the activity given, the window's decor view is the root, so every id in the
   * activity's layout can be found.
   */
  @UiThread
  public CropActivity_ViewBinding(CropActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CropActivity_ViewBinding(CropActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type. The quoted
    // field name goes into that error message. Each id must match the type declared on the
    // CropActivity field.
    target.frameCrop = Utils.findRequiredViewAsType(source, R.id.frameCrop, "field 'frameCrop'", FrameLayout.class);
    target.cropCancel = Utils.findRequiredViewAsType(source, R.id.cropCancel, "field 'cropCancel'", LinearLayout.class);
    target.cropApply = Utils.findRequiredViewAsType(source, R.id.cropApply, "field 'cropApply'", LinearLayout.class);
    target.cropRec = Utils.findRequiredViewAsType(source, R.id.cropRec, "field 'cropRec'", ImageView.class);
    target.cropOval = Utils.findRequiredViewAsType(source, R.id.cropOval, "field 'cropOval'", ImageView.class);
    target.imageRotateCrop = Utils.findRequiredViewAsType(source, R.id.imageRotateCrop, "field 'imageRotateCrop'", ImageView.class);
    target.imgApplyCrop = Utils.findRequiredViewAsType(source, R.id.img_apply_crop, "field 'imgApplyCrop'", ImageView.class);
    target.imgCancelCrop = Utils.findRequiredViewAsType(source, R.id.img_cancel_crop, "field 'imgCancelCrop'", ImageView.class);
    target.btnCustomCrop = Utils.findRequiredViewAsType(source, R.id.btnCustomCrop, "field 'btnCustomCrop'", LinearLayout.class);
    target.cropRotate = Utils.findRequiredViewAsType(source, R.id.cropRotate, "field 'cropRotate'", LinearLayout.class);
    target.hRatio = Utils.findRequiredViewAsType(source, R.id.hRatio, "field 'hRatio'", HorizontalScrollView.class);
    target.listRatio = Utils.findRequiredViewAsType(source, R.id.listRatio, "field 'listRatio'", LinearLayout.class);
    target.layoutAds = Utils.findRequiredViewAsType(source, R.id.layoutAds, "field 'layoutAds'", LinearLayout.class);
    target.txt_cropRec = Utils.findRequiredViewAsType(source, R.id.txt_cropRec, "field 'txt_cropRec'", TextView.class);
    target.txt_cropOval = Utils.findRequiredViewAsType(source, R.id.txt_cropOval, "field 'txt_cropOval'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CropActivity target = this.target;
    // A null target means unbind already ran, and a second call fails here before it touches any
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the guard above trips on any later call even though the
    // fields are nulled afterwards.
    this.target = null;

    target.frameCrop = null;
    target.cropCancel = null;
    target.cropApply = null;
    target.cropRec = null;
    target.cropOval = null;
    target.imageRotateCrop = null;
    target.imgApplyCrop = null;
    target.imgCancelCrop = null;
    target.btnCustomCrop = null;
    target.cropRotate = null;
    target.hRatio = null;
    target.listRatio = null;
    target.layoutAds = null;
    target.txt_cropRec = null;
    target.txt_cropOval = null;
  }
}
