/*
 * Fills LoadingActivity's imgLogoApp field from the root view by id and type, and unbind sets it
 * back to null. The bindings can be cleared only once: a second unbind throws.
 */
package com.draromex.photoeditor.photocollage.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draromex.photoeditor.photocollage.R;

public class LoadingActivity_ViewBinding implements Unbinder {
  public LoadingActivity target;

  @UiThread
  public LoadingActivity_ViewBinding(LoadingActivity target) {
    // Uses the window's decor view as the root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoadingActivity_ViewBinding(LoadingActivity target, View source) {
    this.target = target;

    target.imgLogoApp = Utils.findRequiredViewAsType(source, R.id.img_logo_app, "field 'imgLogoApp'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLogoApp = null;
  }
}
