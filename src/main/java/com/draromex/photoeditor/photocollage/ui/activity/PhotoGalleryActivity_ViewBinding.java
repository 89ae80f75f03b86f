/*
 * Links PhotoGalleryActivity's @BindView fields and its image_back click handler to views under a
 * root view, and clears those links again. The one-argument constructor uses the window's decor
 * view as the root; the other looks up each id with Utils.findRequired*, which throws if a view is
 * missing or has the wrong type. unbind nulls every field and detaches the click listener, and a
 * second call throws.
 */
package com.draromex.photoeditor.photocollage.ui.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draromex.photoeditor.photocollage.R;

public class PhotoGalleryActivity_ViewBinding implements Unbinder {
    public PhotoGalleryActivity target;
    /**
     * Kept so that unbind can remove the click listener it set on image_back.
     */
    public View view7f0901a7;

    @UiThread
    public PhotoGalleryActivity_ViewBinding(PhotoGalleryActivity photoGalleryActivity) {
        this(photoGalleryActivity, photoGalleryActivity.getWindow().getDecorView());
    }

    @UiThread
    public PhotoGalleryActivity_ViewBinding(final PhotoGalleryActivity galleryActivity, View view) {
        this.target = galleryActivity;
        galleryActivity.mLayoutAds = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.layoutAdMob, "field 'mLayoutAds'", LinearLayout.class);
        galleryActivity.textTitle = (TextView) Utils.findRequiredViewAsType(view, R.id.text_action_bar_title, "field 'textTitle'", TextView.class);
        galleryActivity.btnBack = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.btnBack, "field 'btnBack'", LinearLayout.class);
        galleryActivity.btnHome = (ImageView) Utils.findRequiredViewAsType(view, R.id.btnHome, "field 'btnHome'", ImageView.class);
        galleryActivity.txtAd = (TextView) Utils.findRequiredViewAsType(view, R.id.text_ad_top, "field 'txtAd'", TextView.class);
        galleryActivity.viewShadow = Utils.findRequiredView(view, R.id.view_shadow_top_common, "field 'viewShadow'");
        galleryActivity.rootEmptyPhoto = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.linear_root_photo_empty, "field 'rootEmptyPhoto'", LinearLayout.class);
        galleryActivity.gridPhoto = (GridView) Utils.findRequiredViewAsType(view, R.id.grid_gallery_photo, "field 'gridPhoto'", GridView.class);
        View findRequiredView = Utils.findRequiredView(view, R.id.image_back, "method 'onClick'");
        this.view7f0901a7 = findRequiredView;
        // DebouncingOnClickListener drops further clicks until the next frame, so a rapid double
        // tap cannot call onBackPressed twice.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                galleryActivity.onClick(view);
            }
        });
    }

    @CallSuper
    public void unbind() {
        PhotoGalleryActivity photoGalleryActivity = this.target;
        // A null target marks bindings already cleared, so a repeated unbind fails at once instead
        // of silently running again.
        if (photoGalleryActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        photoGalleryActivity.mLayoutAds = null;
        photoGalleryActivity.textTitle = null;
        photoGalleryActivity.btnBack = null;
        photoGalleryActivity.btnHome = null;
        photoGalleryActivity.txtAd = null;
        photoGalleryActivity.viewShadow = null;
        photoGalleryActivity.rootEmptyPhoto = null;
        photoGalleryActivity.gridPhoto = null;
        // The listener is detached before the reference is dropped, so the view can no longer call
        // into the activity after unbinding.
        this.view7f0901a7.setOnClickListener(null);
        this.view7f0901a7 = null;
    }
}
