/*
 * Binding helper for ListFilter in the ButterKnife style: the constructor looks up the ten panel
 * views under a source view and writes them into the target's public fields, and unbind() clears
 * the same fields again. Each lookup is a required one, so a missing id or a view of another class
 * makes the constructor fail rather than leave a field null.
 */
package com.draromex.photoeditor.photocollage.ui.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draromex.photoeditor.photocollage.R;

public class ListFilter_ViewBinding implements Unbinder {
    /**
     * The bound ListFilter; null after unbind(), which is how a repeated unbind is detected.
     */
    public ListFilter target;

    @UiThread
    public ListFilter_ViewBinding(ListFilter target, View source) {
        this.target = target;

        // Declared as RelativeLayout, so the view with this id in the layout must be one.
        target.layoutListFilter = Utils.findRequiredViewAsType(source, R.id.layoutListFilter, "field 'layoutListFilter'", RelativeLayout.class);
        target.txtAlphaFilter = Utils.findRequiredViewAsType(source, R.id.txtAlphaFilter, "field 'txtAlphaFilter'", TextView.class);
        target.txtTitleAlphaFilter = Utils.findRequiredViewAsType(source, R.id.txtTitleAlphaFilter, "field 'txtTitleAlphaFilter'", TextView.class);
        target.filterOriginal = Utils.findRequiredViewAsType(source, R.id.filterOriginal, "field 'filterOriginal'", RelativeLayout.class);
        target.bgOriginFilter = Utils.findRequiredViewAsType(source, R.id.bgOriginFilter, "field 'bgOriginFilter'", ImageView.class);
        target.seekBarAlphaFilter = Utils.findRequiredViewAsType(source, R.id.seekBarAlphaFilter, "field 'seekBarAlphaFilter'", SeekBar.class);
        target.filterCancel = Utils.findRequiredViewAsType(source, R.id.filterCancel, "field 'filterCancel'", ImageView.class);
        target.filterApply = Utils.findRequiredViewAsType(source, R.id.filterApply, "field 'filterApply'", ImageView.class);
        target.loadingListFilter = Utils.findRequiredViewAsType(source, R.id.loadingListFilter, "field 'loadingListFilter'", ProgressBar.class);
        target.listFilter = Utils.findRequiredViewAsType(source, R.id.listFilter, "field 'listFilter'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local and nulling the field before clearing the views makes a second call
        // throw instead of clearing again.
        ListFilter target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Only the ten view fields are reset; bitmaps, flags and sizes on the target keep their
        // values.
        target.layoutListFilter = null;
        target.txtAlphaFilter = null;
        target.txtTitleAlphaFilter = null;
        target.filterOriginal = null;
        target.bgOriginFilter = null;
        target.seekBarAlphaFilter = null;
        target.filterCancel = null;
        target.filterApply = null;
        target.loadingListFilter = null;
        target.listFilter = null;
    }
}
