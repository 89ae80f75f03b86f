/*
 * Fills every view field of ToolsBottom from a source view by id, and empties them again on
 * unbind. ButterKnife.bind in ToolsBottom reaches this class by its Target_ViewBinding name. The
 * constructor looks up each id with Utils.findRequiredViewAsType, which throws if the view is
 * missing or of another type and names the quoted field in its message. The stored target doubles
 * as the bound state: unbind clears it, so a second unbind throws.
 */
package com.draromex.photoeditor.photocollage.ui.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.draromex.photoeditor.photocollage.R;

public class ToolsBottom_ViewBinding implements Unbinder {

    /**
     * Non-null while bound; unbind sets it to null, which is how a repeated unbind is detected.
     */
    public ToolsBottom target;

    /**
     * Must be called on the main thread. A failed lookup throws partway through, leaving the
     * fields assigned before it already set on the target.
     */
    @UiThread
    public ToolsBottom_ViewBinding(ToolsBottom target, View source) {
        this.target = target;

        // Each lookup is independent; the order here does not follow the field order in
        // ToolsBottom and does not matter.
        target.layoutToolsClick = Utils.findRequiredViewAsType(source, R.id.layoutToolsClick, "field 'layoutToolsClick'", LinearLayout.class);
        target.btnChangePhoto = Utils.findRequiredViewAsType(source, R.id.btnChangePhoto, "field 'btnChangePhoto'", LinearLayout.class);
        target.btnFlipV = Utils.findRequiredViewAsType(source, R.id.btnFlipV, "field 'btnFlipV'", LinearLayout.class);
        target.btnFlipH = Utils.findRequiredViewAsType(source, R.id.btnFlipH, "field 'btnFlipH'", LinearLayout.class);
        target.btnZoomIn = Utils.findRequiredViewAsType(source, R.id.btnZoomIn, "field 'btnZoomIn'", LinearLayout.class);
        target.btnZoomOut = Utils.findRequiredViewAsType(source, R.id.btnZoomOut, "field 'btnZoomOut'", LinearLayout.class);
        target.btnRotateL = Utils.findRequiredViewAsType(source, R.id.btnRotateL, "field 'btnRotateL'", LinearLayout.class);
        target.btnRotateR = Utils.findRequiredViewAsType(source, R.id.btnRotateR, "field 'btnRotateR'", LinearLayout.class);
        target.btnRotate360 = Utils.findRequiredViewAsType(source, R.id.btnRotate360, "field 'btnRotate360'", LinearLayout.class);
        target.layoutTools = Utils.findRequiredViewAsType(source, R.id.layoutTools, "field 'layoutTools'", RelativeLayout.class);
        target.iconChangePhoto = Utils.findRequiredViewAsType(source, R.id.iconChangePhoto, "field 'iconChangePhoto'", ImageView.class);
        target.iconFlipV = Utils.findRequiredViewAsType(source, R.id.iconFlipV, "field 'iconFlipV'", ImageView.class);
        target.iconFlipH = Utils.findRequiredViewAsType(source, R.id.iconFlipH, "field 'iconFlipH'", ImageView.class);
        target.iconZoomIn = Utils.findRequiredViewAsType(source, R.id.iconZoomIn, "field 'iconZoomIn'", ImageView.class);
        target.iconZoomOut = Utils.findRequiredViewAsType(source, R.id.iconZoomOut, "field 'iconZoomOut'", ImageView.class);
        target.iconRotateL = Utils.findRequiredViewAsType(source, R.id.iconRotateL, "field 'iconRotateL'", ImageView.class);
        target.iconRotateR = Utils.findRequiredViewAsType(source, R.id.iconRotateR, "field 'iconRotateR'", ImageView.class);
        target.toolsCancel = Utils.findRequiredViewAsType(source, R.id.toolsCancel, "field 'toolsCancel'", LinearLayout.class);
        target.toolsApply = Utils.findRequiredViewAsType(source, R.id.toolsApply, "field 'toolsApply'", LinearLayout.class);
        // Here the id name differs from the field name; the quoted string is the field name, so an
        // error message points at iconRotate360 rather than at the id.
        target.iconRotate360 = Utils.findRequiredViewAsType(source, R.id.icon_rotate_360, "field 'iconRotate360'", ImageView.class);
        target.iconBlurApplyNew = Utils.findRequiredViewAsType(source, R.id.icon_blur_apply_new, "field 'iconBlurApplyNew'", ImageView.class);
        target.iconBlurCancelNew = Utils.findRequiredViewAsType(source, R.id.icon_blur_cancel_new, "field 'iconBlurCancelNew'", ImageView.class);
        target.layoutClick = Utils.findRequiredViewAsType(source, R.id.layout_click, "field 'layoutClick'", RelativeLayout.class);
        target.txt_btnChangePhoto = Utils.findRequiredViewAsType(source, R.id.txt_btnChangePhoto, "field 'txt_btnChangePhoto'", TextView.class);
        target.txt_btnFlipH = Utils.findRequiredViewAsType(source, R.id.txt_btnFlipH, "field 'txt_btnFlipH'", TextView.class);
        target.txt_btnFlipV = Utils.findRequiredViewAsType(source, R.id.txt_btnFlipV, "field 'txt_btnFlipV'", TextView.class);
        target.txt_btnRotate360 = Utils.findRequiredViewAsType(source, R.id.txt_btnRotate360, "field 'txt_btnRotate360'", TextView.class);
        target.txt_btnRotateL = Utils.findRequiredViewAsType(source, R.id.txt_btnRotateL, "field 'txt_btnRotateL'", TextView.class);
        target.txt_btnRotateR = Utils.findRequiredViewAsType(source, R.id.txt_btnRotateR, "field 'txt_btnRotateR'", TextView.class);
        target.txt_btnZoomIn = Utils.findRequiredViewAsType(source, R.id.txt_btnZoomIn, "field 'txt_btnZoomIn'", TextView.class);
        target.txt_btnZoomOut = Utils.findRequiredViewAsType(source, R.id.txt_btnZoomOut, "field 'txt_btnZoomOut'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // The field is copied to a local and nulled before the views are cleared, so a second call
        // finds null and throws instead of clearing again.
        ToolsBottom target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        // Only the bound view fields are cleared; layoutToolsListener, activity and buttonWidth
        // keep their values, and listeners already attached to the views are not removed here.
        target.layoutToolsClick = null;
        target.btnChangePhoto = null;
        target.btnFlipV = null;
        target.btnFlipH = null;
        target.btnZoomIn = null;
        target.btnZoomOut = null;
        target.btnRotateL = null;
        target.btnRotateR = null;
        target.btnRotate360 = null;
        target.layoutTools = null;
        target.iconChangePhoto = null;
        target.iconFlipV = null;
        target.iconFlipH = null;
        target.iconZoomIn = null;
        target.iconZoomOut = null;
        target.iconRotateL = null;
        target.iconRotateR = null;
        target.toolsCancel = null;
        target.toolsApply = null;
        target.iconRotate360 = null;
        target.iconBlurApplyNew = null;
        target.iconBlurCancelNew = null;
        target.layoutClick = null;
        target.txt_btnChangePhoto = null;
        target.txt_btnFlipH = null;
        target.txt_btnFlipV = null;
        target.txt_btnRotate360 = null;
        target.txt_btnRotateL = null;
        target.txt_btnRotateR = null;
        target.txt_btnZoomIn = null;
        target.txt_btnZoomOut = null;
    }
}
