/*
 * Binds the two views of a background-list row holder: the constructor looks up each id in the row
 * view and stores it on the holder, and unbind releases both fields. ButterKnife.bind in the
 * Holder constructor finds this class by name, which follows the holder's binary class name.
 */
package com.draromex.photoeditor.photocollage.ui.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.draromex.photoeditor.photocollage.R;

public class ListBackground$ListBackgroundAdapter$Holder_ViewBinding implements Unbinder {
  public ListBackground.ListBackgroundAdapter.Holder target;

  @UiThread
  public ListBackground$ListBackgroundAdapter$Holder_ViewBinding(
      ListBackground.ListBackgroundAdapter.Holder target, View source) {
    this.target = target;

    target.imgBackground = Utils.findRequiredViewAsType(source, R.id.image_background, "field 'imgBackground'", ImageView.class);
    // findRequiredViewAsType fails with the quoted field description when the id is missing or the
    // view has another type.
    target.isClick = Utils.findRequiredViewAsType(source, R.id.isClick, "field 'isClick'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListBackground.ListBackgroundAdapter.Holder target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBackground = null;
    target.isClick = null;
  }
}
