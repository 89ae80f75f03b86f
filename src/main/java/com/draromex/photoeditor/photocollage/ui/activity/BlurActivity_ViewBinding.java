/*
 * ButterKnife binding that, when constructed, looks up each required view of BlurActivity under a
 * root view and stores it, cast to its type, in the matching public field; unbind later sets them
 * all to null. The one-argument constructor uses the activity window's decor view as that root.
 * Utils.findRequiredViewAsType fails when an id is missing or has the wrong type, and names the
 * field in its message. unbind works once; a second call throws because target is already null.
 */
package com.draromex.photoeditor.photocollage.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draromex.photoeditor.photocollage.R;
import com.draromex.photoeditor.photocollage.ui.custom.ParallelogramView;

public class BlurActivity_ViewBinding implements Unbinder
{
    /**
     * Activity whose fields are filled; unbind sets it to null, which marks the binding as
     * cleared.
     */
    public BlurActivity target;

    @UiThread
    public BlurActivity_ViewBinding(BlurActivity target)
    {
        // The decor view covers the whole window, so ids anywhere in the content view are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BlurActivity_ViewBinding(BlurActivity target, View source)
    {
        this.target = target;
        // Each lookup stands alone, so their order does not matter; every @BindView field of
        // BlurActivity gets a view here.
        target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layoutBottom, "field 'layoutBottom'", RelativeLayout.class);
        target.blurPhoto = Utils.findRequiredViewAsType(source, R.id.image_blur_photo, "field 'blurPhoto'", ImageView.class);
        target.overlayPhoto = Utils.findRequiredViewAsType(source, R.id.image_photo_overlay, "field 'overlayPhoto'", ImageView.class);
        target.overlayBorder = Utils.findRequiredViewAsType(source, R.id.view_border_overlay, "field 'overlayBorder'", ParallelogramView.class);
        target.rootOverlay = Utils.findRequiredViewAsType(source, R.id.root_overlay, "field 'rootOverlay'", FrameLayout.class);
        target.containerBlur = Utils.findRequiredViewAsType(source, R.id.frame_container_blur, "field 'containerBlur'", FrameLayout.class);
        target.layoutBorderSize = Utils.findRequiredViewAsType(source, R.id.linear_border_blur, "field 'layoutBorderSize'", LinearLayout.class);
        target.layoutAds = Utils.findRequiredViewAsType(source, R.id.layout_ad_blur, "field 'layoutAds'", LinearLayout.class);
        target.icBlurApply = Utils.findRequiredViewAsType(source, R.id.ic_blur_apply, "field 'icBlurApply'", ImageView.class);
        target.icBlurCancel = Utils.findRequiredViewAsType(source, R.id.ic_blur_cancel, "field 'icBlurCancel'", ImageView.class);
        target.imageBorderNone = Utils.findRequiredViewAsType(source, R.id.image_border_none, "field 'imageBorderNone'", ImageView.class);
        target.imgBorder_1 = Utils.findRequiredViewAsType(source, R.id.image_border_1, "field 'imgBorder_1'", ImageView.class);
        target.imgBorder_2 = Utils.findRequiredViewAsType(source, R.id.image_border_2, "field 'imgBorder_2'", ImageView.class);
        target.imgBorder_3 = Utils.findRequiredViewAsType(source, R.id.image_border_3, "field 'imgBorder_3'", ImageView.class);
        target.imgBorder_4 = Utils.findRequiredViewAsType(source, R.id.image_border_4, "field 'imgBorder_4'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        // A local copy lets target be cleared before the fields are reset.
        BlurActivity target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        else
        {
            // Clearing target first makes a repeated unbind throw instead of resetting the fields
            // again.
            this.target = null;
            target.layoutBottom = null;
            target.blurPhoto = null;
            target.overlayPhoto = null;
            target.overlayBorder = null;
            target.rootOverlay = null;
            target.containerBlur = null;
            target.layoutBorderSize = null;
            target.layoutAds = null;
            target.icBlurApply = null;
            target.icBlurCancel = null;
            target.imageBorderNone = null;
            target.imgBorder_1 = null;
            target.imgBorder_2 = null;
            target.imgBorder_3 = null;
            target.imgBorder_4 = null;
        }
    }
}
