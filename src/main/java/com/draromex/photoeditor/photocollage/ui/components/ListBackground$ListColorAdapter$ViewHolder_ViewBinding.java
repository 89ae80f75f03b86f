/*
 * Binds the single swatch view of a color-list holder and releases it in unbind, which drops the
 * target first so any second call throws. ButterKnife.bind in ViewHolder's constructor reaches
 * this class by its name.
 */
package com.draromex.photoeditor.photocollage.ui.components;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.draromex.photoeditor.photocollage.R;

public class ListBackground$ListColorAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ListBackground.ListColorAdapter.ViewHolder target;

  @UiThread
  public ListBackground$ListColorAdapter$ViewHolder_ViewBinding(
      ListBackground.ListColorAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredView returns a plain View, so no type check or cast is needed for viewColor.
    target.viewColor = Utils.findRequiredView(source, R.id.view_color, "field 'viewColor'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ListBackground.ListColorAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewColor = null;
  }
}
