/*
 * Binds the views of the master bottom toolbar into the public fields of a ToolsMasterBottom, and
 * later clears them again. The constructor looks up each view by resource id under the given
 * source view and casts it to the field's type. It fails at once if a required view is absent or
 * has another type. unbind reverses that work and may run only once per binding, because it drops
 * its own reference to the target before nulling the fields.
 */
package com.draromex.photoeditor.photocollage.ui.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.draromex.photoeditor.photocollage.R;

public class ToolsMasterBottom_ViewBinding implements Unbinder {
    /**
     * Holds the target between construction and unbind; a null value marks a binding that has
     * already been cleared.
     */
    public ToolsMasterBottom target;

    /**
     * Must run on the UI thread. Every lookup searches the tree under source, so source must
     * already contain the inflated toolbar layout. The quoted description strings only feed the
     * error message that names the field whose lookup failed.
     */
    @UiThread
    public ToolsMasterBottom_ViewBinding(ToolsMasterBottom target, View source) {
        this.target = target;

        // Each lookup is independent, so the order of these lines only decides which missing view
        // is reported first.
        target.layoutToolsMaster = Utils.findRequiredViewAsType(source, R.id.layoutToolsMaster, "field 'layoutToolsMaster'", LinearLayout.class);
        target.btnFrame = Utils.findRequiredViewAsType(source, R.id.btnFrame, "field 'btnFrame'", LinearLayout.class);
        target.btnSticker = Utils.findRequiredViewAsType(source, R.id.btnSticker, "field 'btnSticker'", LinearLayout.class);
        target.btnFilter = Utils.findRequiredViewAsType(source, R.id.btnFilter, "field 'btnFilter'", LinearLayout.class);
        target.btnEffect = Utils.findRequiredViewAsType(source, R.id.btnEffect, "field 'btnEffect'", LinearLayout.class);
        target.btnText = Utils.findRequiredViewAsType(source, R.id.btnText, "field 'btnText'", LinearLayout.class);
        // The field name and the id differ here: btnColor is wired to the btnBackground view, so
        // renaming either side needs the other checked.
        target.btnColor = Utils.findRequiredViewAsType(source, R.id.btnBackground, "field 'btnColor'", LinearLayout.class);
        target.btnShare = Utils.findRequiredViewAsType(source, R.id.btnShare, "field 'btnShare'", LinearLayout.class);
        target.btnBlur = Utils.findRequiredViewAsType(source, R.id.btnBlur, "field 'btnBlur'", LinearLayout.class);
        target.btnLayout = Utils.findRequiredViewAsType(source, R.id.btnLayout, "field 'btnLayout'", LinearLayout.class);
        target.btnBorder = Utils.findRequiredViewAsType(source, R.id.btnBorder, "field 'btnBorder'", LinearLayout.class);
        target.btnCrop = Utils.findRequiredViewAsType(source, R.id.btnCrop, "field 'btnCrop'", LinearLayout.class);
        target.btnTriggerAds = Utils.findRequiredViewAsType(source, R.id.btnTriggerAds, "field 'btnTriggerAds'", LinearLayout.class);

        target.iconFrame = Utils.findRequiredViewAsType(source, R.id.iconFrame, "field 'iconFrame'", ImageView.class);
        target.iconSticker = Utils.findRequiredViewAsType(source, R.id.iconSticker, "field 'iconSticker'", ImageView.class);
        target.iconFilter = Utils.findRequiredViewAsType(source, R.id.iconFilter, "field 'iconFilter'", ImageView.class);
        target.iconEffect = Utils.findRequiredViewAsType(source, R.id.iconEffect, "field 'iconEffect'", ImageView.class);
        target.iconText = Utils.findRequiredViewAsType(source, R.id.iconText, "field 'iconText'", ImageView.class);
        // As with the button above, iconColor reads the iconBackground id rather than an id
        // matching its own name.
        target.iconColor = Utils.findRequiredViewAsType(source, R.id.iconBackground, "field 'iconColor'", ImageView.class);
        target.iconShare = Utils.findRequiredViewAsType(source, R.id.iconShare, "field 'iconShare'", ImageView.class);
        target.iconBlur = Utils.findRequiredViewAsType(source, R.id.iconBlur, "field 'iconBlur'", ImageView.class);
        target.iconLayout = Utils.findRequiredViewAsType(source, R.id.iconLayout, "field 'iconLayout'", ImageView.class);
        target.iconCrop = Utils.findRequiredViewAsType(source, R.id.iconCrop, "field 'iconCrop'", ImageView.class);
        target.iconTriggerAds = Utils.findRequiredViewAsType(source, R.id.iconTriggerAds, "field 'iconTriggerAds'", ImageView.class);

        // Only the sticker label is bound among text views, and it is a TextView rather than an
        // ImageView like the icons above.
        target.txtSticker = Utils.findRequiredViewAsType(source, R.id.txtSticker, "field 'txtSticker'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local first so the fields can still be cleared after this.target is set to
        // null.
        ToolsMasterBottom target = this.target;
        // A second call to unbind finds null here and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field lets the target drop its view references, so any use of these fields
        // after unbind throws NullPointerException rather than touching stale views.
        target.layoutToolsMaster = null;
        target.btnFrame = null;
        target.btnSticker = null;
        target.btnFilter = null;
        target.btnEffect = null;
        target.btnText = null;
        target.btnColor = null;
        target.btnShare = null;
        target.btnBlur = null;
        target.btnLayout = null;
        target.btnBorder = null;
        target.btnCrop = null;
        target.btnTriggerAds = null;

        target.iconFrame = null;
        target.iconSticker = null;
        target.iconFilter = null;
        target.iconEffect = null;
        target.iconText = null;
        target.iconColor = null;
        target.iconShare = null;
        target.iconBlur = null;
        target.iconLayout = null;
        target.iconCrop = null;
        target.iconTriggerAds = null;

        target.txtSticker = null;
    }
}
