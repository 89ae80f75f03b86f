/*
 * Wires BorderLayout's seven view fields to views found by id under the source view. On unbind it
 * nulls all of them and drops the target, so the panel stops holding the views. A binding instance
 * can unbind only once; a second call throws.
 */
package com.draromex.photoeditor.photocollage.ui.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draromex.photoeditor.photocollage.R;

public class BorderLayout_ViewBinding implements Unbinder {
  public BorderLayout target;

  @UiThread
  public BorderLayout_ViewBinding(BorderLayout target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has a different type, so the layout must contain all seven ids.
    target.layoutBorder = Utils.findRequiredViewAsType(source, R.id.layoutBorder, "field 'layoutBorder'", RelativeLayout.class);
    target.borderCancel = Utils.findRequiredViewAsType(source, R.id.borderCancel, "field 'borderCancel'", ImageView.class);
    target.borderApply = Utils.findRequiredViewAsType(source, R.id.borderApply, "field 'borderApply'", ImageView.class);
    target.seekBarSizeBorder = Utils.findRequiredViewAsType(source, R.id.seekBarSizeBorder, "field 'seekBarSizeBorder'", SeekBar.class);
    target.seekBarCornerBorder = Utils.findRequiredViewAsType(source, R.id.seekBarCornerBorder, "field 'seekBarCornerBorder'", SeekBar.class);
    target.seekBarSpaceBorder = Utils.findRequiredViewAsType(source, R.id.seekBarSpaceBorder, "field 'seekBarSpaceBorder'", SeekBar.class);
    target.layoutBorderCorner = Utils.findRequiredViewAsType(source, R.id.layoutBorderCorner, "field 'layoutBorderCorner'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BorderLayout target = this.target;
    // Because target is cleared before the fields, any later unbind reaches this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutBorder = null;
    target.borderCancel = null;
    target.borderApply = null;
    target.seekBarSizeBorder = null;
    target.seekBarCornerBorder = null;
    target.seekBarSpaceBorder = null;
    target.layoutBorderCorner = null;
  }
}
