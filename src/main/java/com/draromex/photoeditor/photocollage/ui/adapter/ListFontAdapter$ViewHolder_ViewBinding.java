/*
 * Wires a font row's two TextViews into ListFontAdapter.ViewHolder: txtIndex from txtStt for the
 * running number and txtContent from txt_name for the sample text. A missing or mistyped id throws
 * during construction, and unbind() clears both fields and may be called only once.
 */
package com.draromex.photoeditor.photocollage.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.draromex.photoeditor.photocollage.R;

public class ListFontAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ListFontAdapter.ViewHolder target;

  @UiThread
  public ListFontAdapter$ViewHolder_ViewBinding(ListFontAdapter.ViewHolder target, View source) {
    this.target = target;

    target.txtIndex = Utils.findRequiredViewAsType(source, R.id.txtStt, "field 'txtIndex'", TextView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListFontAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtIndex = null;
    target.txtContent = null;
  }
}
