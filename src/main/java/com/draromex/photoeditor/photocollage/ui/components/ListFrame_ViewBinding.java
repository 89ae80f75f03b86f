/*
 * Binding helper for ListFrame: the constructor looks up six required views under the source view
 * and stores them in the target's fields, and unbind() clears the same six and refuses a second
 * call.
 */
package com.draromex.photoeditor.photocollage.ui.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draromex.photoeditor.photocollage.R;

public class ListFrame_ViewBinding implements Unbinder {
    /**
     * Null once unbound.
     */
    public ListFrame target;

    @UiThread
    public ListFrame_ViewBinding(ListFrame target, View source) {
        this.target = target;

        // Each lookup fails on a missing id or a view of another class, so the layout must hold
        // all six ids with these types.
        target.layoutListFrame = Utils.findRequiredViewAsType(source, R.id.layoutListFrame, "field 'layoutListFrame'", RelativeLayout.class);
        target.layoutBottomListFrame = Utils.findRequiredViewAsType(source, R.id.layoutBottomListFrame, "field 'layoutBottomListFrame'", LinearLayout.class);
        target.frameCancel = Utils.findRequiredViewAsType(source, R.id.frameCancel, "field 'frameCancel'", ImageView.class);
        target.frameApply = Utils.findRequiredViewAsType(source, R.id.frameApply, "field 'frameApply'", ImageView.class);
        target.loadingListFrame = Utils.findRequiredViewAsType(source, R.id.loadingListFrame, "field 'loadingListFrame'", ProgressBar.class);
        // The field name differs from the id; only the id has to match the layout.
        target.recyclerViewListFrame = Utils.findRequiredViewAsType(source, R.id.horizontal_recycler_view, "field 'recyclerViewListFrame'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ListFrame target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Cleared before the fields, so the null check above catches a repeat call.
        this.target = null;

        // Only view fields are reset; the listener, sizes and activity reference on the target
        // stay set.
        target.layoutListFrame = null;
        target.layoutBottomListFrame = null;
        target.frameCancel = null;
        target.frameApply = null;
        target.loadingListFrame = null;
        target.recyclerViewListFrame = null;
    }
}
