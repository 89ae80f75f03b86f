/*
 * Links the single photo ImageView of a gallery cell to GalleryAdapter.ViewHolder.imgPhoto and
 * throws if image_sticker is missing or is not an ImageView. unbind() clears that link once; a
 * second call throws because target is already null.
 */
package com.draromex.photoeditor.photocollage.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.draromex.photoeditor.photocollage.R;

public class GalleryAdapter$ViewHolder_ViewBinding implements Unbinder {
  public GalleryAdapter.ViewHolder target;

  @UiThread
  public GalleryAdapter$ViewHolder_ViewBinding(GalleryAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.image_sticker, "field 'imgPhoto'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPhoto = null;
  }
}
