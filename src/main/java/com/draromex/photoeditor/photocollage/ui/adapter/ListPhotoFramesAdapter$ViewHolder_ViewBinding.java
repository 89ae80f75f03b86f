/*
 * Binds the view holder's single image field to the image_sticker view of an inflated grid item,
 * and nulls it again on unbind so the holder stops referencing the view. Each binding instance can
 * unbind only once.
 */
package com.draromex.photoeditor.photocollage.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draromex.photoeditor.photocollage.R;

public class ListPhotoFramesAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ListPhotoFramesAdapter.ViewHolder target;

  @UiThread
  public ListPhotoFramesAdapter$ViewHolder_ViewBinding(ListPhotoFramesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgPhotoFrame = Utils.findRequiredViewAsType(source, R.id.image_sticker, "field 'imgPhotoFrame'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListPhotoFramesAdapter.ViewHolder target = this.target;
    // A second unbind call fails fast instead of silently clearing a holder that is already empty.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPhotoFrame = null;
  }
}
