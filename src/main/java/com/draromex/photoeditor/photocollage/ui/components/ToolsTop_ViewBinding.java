/*
 * Binds and clears the three view fields of a ToolsTop by resource id. The lookups fail if any
 * view is missing or has another type, and unbind throws if called a second time.
 */
package com.draromex.photoeditor.photocollage.ui.components;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.draromex.photoeditor.photocollage.R;

public class ToolsTop_ViewBinding implements Unbinder {
    public ToolsTop target;

    @UiThread
    public ToolsTop_ViewBinding(ToolsTop target, View source) {
        this.target = target;

        target.layoutTopPhotoEditor = Utils.findRequiredViewAsType(source, R.id.layoutTopPhotoEditor, "field 'layoutTopPhotoEditor'", RelativeLayout.class);
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_top_back, "field 'btnBack'", LinearLayout.class);
        target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_top_save, "field 'btnSave'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets this.target be cleared first, which is what makes a repeated call
        // detectable.
        ToolsTop target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutTopPhotoEditor = null;
        target.btnBack = null;
        target.btnSave = null;
    }
}
