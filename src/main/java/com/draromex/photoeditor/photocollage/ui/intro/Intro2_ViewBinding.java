/*
 * Fills Intro2's three public view fields from views looked up by id under a root view, and nulls
 * them on unbind. After unbind the target reference is gone, so releasing the same binding twice
 * throws.
 */
package com.draromex.photoeditor.photocollage.ui.intro;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.draromex.photoeditor.photocollage.R;

public class Intro2_ViewBinding implements Unbinder {
    /**
     * Cleared to null by unbind; a null value means the binding was already released.
     */
    public Intro2 target;

    @UiThread
    public Intro2_ViewBinding(Intro2 target, View source) {
        this.target = target;

        // Throws if the layout lacks this id or the view has another type; the field name is
        // quoted for the error text.
        target.ivTips = Utils.findRequiredViewAsType(source, R.id.ivTip, "field 'ivTips'", ImageView.class);
        target.tvIntroTitle = Utils.findRequiredViewAsType(source, R.id.tvIntroTitle, "field 'tvIntroTitle'", TextView.class);
        target.tvIntroDetail = Utils.findRequiredViewAsType(source, R.id.tvIntroDetail, "field 'tvIntroDetail'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Intro2 target = this.target;
        // Guards against a repeated unbind by failing loudly once the target was cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTips = null;
        target.tvIntroTitle = null;
        target.tvIntroDetail = null;
    }
}
