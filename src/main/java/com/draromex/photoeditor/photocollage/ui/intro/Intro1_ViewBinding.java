/*
 * Connects Intro1's three public view fields to views found by id under the inflated root, and
 * clears them again on unbind. The constructor fills every field; unbind nulls them and drops the
 * target, so each binding can be released once.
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

public class Intro1_ViewBinding implements Unbinder {
    /**
     * Held only until unbind, which sets it to null to mark the binding as released.
     */
    public Intro1 target;

    @UiThread
    public Intro1_ViewBinding(Intro1 target, View source) {
        this.target = target;

        // Fails when the id is absent or the view is not an ImageView; the quoted field name
        // appears in that error message.
        target.ivTips = Utils.findRequiredViewAsType(source, R.id.ivTip, "field 'ivTips'", ImageView.class);
        target.tvIntroTitle = Utils.findRequiredViewAsType(source, R.id.tvIntroTitle, "field 'tvIntroTitle'", TextView.class);
        target.tvIntroDetail = Utils.findRequiredViewAsType(source, R.id.tvIntroDetail, "field 'tvIntroDetail'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Intro1 target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTips = null;
        target.tvIntroTitle = null;
        target.tvIntroDetail = null;
    }
}
