/*
 * Binding helper for ListLayout: the constructor fills the target's six view fields with required
 * lookups under the source view, and unbind() nulls them again, throwing if called a second time.
 */
package com.draromex.photoeditor.photocollage.ui.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draromex.photoeditor.photocollage.R;

public class ListLayout_ViewBinding implements Unbinder {
    /**
     * Null once unbound.
     */
    public ListLayout target;

    @UiThread
    public ListLayout_ViewBinding(ListLayout target, View source) {
        this.target = target;

        // Each lookup fails on a missing id or a view of another class, so the panel's layout must
        // hold all six ids with these types.
        target.layoutListLayout = Utils.findRequiredViewAsType(source, R.id.layoutListLayout, "field 'layoutListLayout'", RelativeLayout.class);
        target.layoutCancel = Utils.findRequiredViewAsType(source, R.id.layoutCancel, "field 'layoutCancel'", ImageView.class);
        target.layoutApply = Utils.findRequiredViewAsType(source, R.id.layoutApply, "field 'layoutApply'", ImageView.class);
        target.loadingListLayout = Utils.findRequiredViewAsType(source, R.id.loadingListLayout, "field 'loadingListLayout'", ProgressBar.class);
        target.listLayout = Utils.findRequiredViewAsType(source, R.id.listLayout, "field 'listLayout'", LinearLayout.class);
        target.layoutBottomLayout = Utils.findRequiredViewAsType(source, R.id.layoutBottomLayout, "field 'layoutBottomLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ListLayout target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Cleared first, so the null check above catches a repeat call.
        this.target = null;

        // Only view fields are reset; selectedLayoutView, the index and the sizes keep their
        // values.
        target.layoutListLayout = null;
        target.layoutCancel = null;
        target.layoutApply = null;
        target.loadingListLayout = null;
        target.listLayout = null;
        target.layoutBottomLayout = null;
    }
}
