/*
 * Binds Intro3's three public view fields to views found by id beneath a given root, and releases
 * them on unbind. Unbind first clears its own target, then nulls each field, so a later unbind
 * call throws.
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

public class Intro3_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, which uses that null to detect a second release.
     */
    public Intro3 target;

    @UiThread
    public Intro3_ViewBinding(Intro3 target, View source) {
        this.target = target;

        // Fails on a missing id or a non-ImageView; the quoted name identifies the field in the
        // error.
        target.ivTips = Utils.findRequiredViewAsType(source, R.id.ivTip, "field 'ivTips'", ImageView.class);
        target.tvIntroTitle = Utils.findRequiredViewAsType(source, R.id.tvIntroTitle, "field 'tvIntroTitle'", TextView.class);
        target.tvIntroDetail = Utils.findRequiredViewAsType(source, R.id.tvIntroDetail, "field 'tvIntroDetail'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Intro3 target = this.target;
        // Once cleared, any further unbind throws instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTips = null;
        target.tvIntroTitle = null;
        target.tvIntroDetail = null;
    }
}
