/*
 * Attaches the six views of one frame-category row to a FrameCategoryAdapter.ViewHolder and
 * detaches them again. The constructor resolves each id under the row's root view, which
 * ButterKnife.bind in ViewHolder passes in, and unbind() nulls those fields once.
 */
package com.draromex.photoeditor.photocollage.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.draromex.photoeditor.photocollage.R;

public class FrameCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  public FrameCategoryAdapter.ViewHolder target;

  /**
   * A missing id or a wrong view class in the row layout throws here, so the item layout and these
   * ids must change together.
   */
  @UiThread
  public FrameCategoryAdapter$ViewHolder_ViewBinding(FrameCategoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imageCover = Utils.findRequiredViewAsType(source, R.id.image_frame_cover, "field 'imageCover'", ImageView.class);
    target.imageIcon = Utils.findRequiredViewAsType(source, R.id.image_frame_icon, "field 'imageIcon'", ImageView.class);
    target.tvCateName = Utils.findRequiredViewAsType(source, R.id.text_category_name, "field 'tvCateName'", TextView.class);
    target.layoutAds = Utils.findRequiredViewAsType(source, R.id.layout_ads_category, "field 'layoutAds'", LinearLayout.class);
    target.rootAdsWaiting = Utils.findRequiredViewAsType(source, R.id.relative_ads_loading, "field 'rootAdsWaiting'", RelativeLayout.class);
    target.imgLoading = Utils.findRequiredViewAsType(source, R.id.image_ads_loading, "field 'imgLoading'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FrameCategoryAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageCover = null;
    target.imageIcon = null;
    target.tvCateName = null;
    target.layoutAds = null;
    target.rootAdsWaiting = null;
    target.imgLoading = null;
  }
}
