/*
 * Binds the eight view fields of the background panel and releases them. ButterKnife.bind(this,
 * editorActivity) in the ListBackground constructor reaches this class by name and passes the
 * activity's window decor view as source, so every id must exist in the activity layout.
 * findRequiredViewAsType fails with the quoted field description when a view is missing or has
 * another type. unbind drops the target first, so any second call throws, then nulls each field.
 */
package com.draromex.photoeditor.photocollage.ui.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.draromex.photoeditor.photocollage.R;

public class ListBackground_ViewBinding implements Unbinder {
  public ListBackground target;

  @UiThread
  public ListBackground_ViewBinding(ListBackground target, View source) {
    this.target = target;

    target.backgroundCancel = Utils.findRequiredViewAsType(source, R.id.image_bkg_cancel, "field 'backgroundCancel'", ImageView.class);
    target.backgroundApply = Utils.findRequiredViewAsType(source, R.id.image_bkg_apply, "field 'backgroundApply'", ImageView.class);
    target.layoutBackground = Utils.findRequiredViewAsType(source, R.id.layout_background, "field 'layoutBackground'", RelativeLayout.class);
    target.linearContainer = Utils.findRequiredViewAsType(source, R.id.linear_container_bkg, "field 'linearContainer'", LinearLayout.class);
    target.mListBkg = Utils.findRequiredViewAsType(source, R.id.recycle_list_bkg, "field 'mListBkg'", RecyclerView.class);
    target.mListColor = Utils.findRequiredViewAsType(source, R.id.recycle_list_color, "field 'mListColor'", RecyclerView.class);
    target.textReload = Utils.findRequiredViewAsType(source, R.id.text_reload_bkg, "field 'textReload'", TextView.class);
    target.progressLoading = Utils.findRequiredViewAsType(source, R.id.progress_loading_bkg, "field 'progressLoading'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListBackground target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, ListBackground methods that read these fields, such as setReloadVisible or
    // setPanelVisibility, would throw NullPointerException.
    target.backgroundCancel = null;
    target.backgroundApply = null;
    target.layoutBackground = null;
    target.linearContainer = null;
    target.mListBkg = null;
    target.mListColor = null;
    target.textReload = null;
    target.progressLoading = null;
  }
}
