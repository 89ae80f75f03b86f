/*
 * Assigns IntroActivity's five public view fields by looking each one up by id, and nulls them
 * again on unbind. The one-argument constructor searches the activity's whole window, while the
 * two-argument one takes any root view. Unbind drops the target first, so it can succeed only once
 * per binding.
 */
package com.draromex.photoeditor.photocollage.ui.intro;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.draromex.photoeditor.photocollage.R;

import me.relex.circleindicator.CircleIndicator;

public class IntroActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the views were already released.
     */
    public IntroActivity target;

    @UiThread
    public IntroActivity_ViewBinding(IntroActivity target) {
        // The decor view is the window's root, so views placed by setContentView can all be found
        // under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntroActivity_ViewBinding(IntroActivity target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing or the view has another type, quoting the
        // field name in the error.
        target.vpTip = Utils.findRequiredViewAsType(source, R.id.vpTip, "field 'vpTip'", ViewPager.class);
        target.indicatorTip = Utils.findRequiredViewAsType(source, R.id.indicatorTip, "field 'indicatorTip'", CircleIndicator.class);
        target.tvSkip = Utils.findRequiredViewAsType(source, R.id.tvSkip, "field 'tvSkip'", TextView.class);
        target.tvStart = Utils.findRequiredViewAsType(source, R.id.tvStart, "field 'tvStart'", TextView.class);
        target.btn_tvStart = Utils.findRequiredViewAsType(source, R.id.btn_tvStart, "field 'btn_tvStart'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IntroActivity target = this.target;
        // A second unbind finds the target cleared and throws instead of repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null again, as they were before binding.
        target.vpTip = null;
        target.indicatorTip = null;
        target.tvSkip = null;
        target.tvStart = null;
        target.btn_tvStart = null;
    }
}
