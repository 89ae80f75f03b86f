/*
 * Connects PhotoDetailActivity's @BindView fields to views in its window and routes clicks on
 * share, wallpaper and delete to its OnClick. The one-argument constructor searches the window's
 * decor view, and each lookup throws if the id is missing or has the wrong type. The three
 * clickable views are kept in fields so unbind can remove their listeners after nulling the
 * activity's fields; a second unbind throws.
 */
package com.draromex.photoeditor.photocollage.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draromex.photoeditor.photocollage.R;

public class PhotoDetailActivity_ViewBinding implements Unbinder {
    public PhotoDetailActivity target;

    /**
     * Kept only so unbind can clear the click listeners after the activity's own fields are
     * nulled.
     */
    public View shareView;
    public View wallpaperView;
    public View deleteView;

    @UiThread
    public PhotoDetailActivity_ViewBinding(PhotoDetailActivity target) {
        // The decor view is the window root, so the content must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhotoDetailActivity_ViewBinding(final PhotoDetailActivity target, View source) {
        this.target = target;

        target.mPager = Utils.findRequiredViewAsType(source, R.id.pager_photo, "field 'mPager'", ViewPager.class);
        target.mImageBack = Utils.findRequiredViewAsType(source, R.id.image_back_gallery, "field 'mImageBack'", ImageView.class);
        target.mImageEdit = Utils.findRequiredViewAsType(source, R.id.image_edit_photo, "field 'mImageEdit'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.image_share_photo, "field 'mImageShare' and method 'OnClick'");
        target.mImageShare = Utils.castView(view, R.id.image_share_photo, "field 'mImageShare'", ImageView.class);
        shareView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread runs the
        // re-enable it posts after a click, so a double tap calls OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });


        // The same local is reused for each clickable view; the field assignment just below keeps
        // each one for unbind.
        view = Utils.findRequiredView(source, R.id.image_set_wallpaper, "field 'mImageSetWallpaper' and method 'OnClick'");
        target.mImageSetWallpaper = Utils.castView(view, R.id.image_set_wallpaper, "field 'mImageSetWallpaper'", ImageView.class);
        wallpaperView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });


        view = Utils.findRequiredView(source, R.id.image_delete_photo, "field 'mImageDelete' and method 'OnClick'");
        target.mImageDelete = Utils.castView(view, R.id.image_delete_photo, "field 'mImageDelete'", ImageView.class);
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });


        // Plain lookups with no listener, as these views only need the field.
        target.rootFooter = Utils.findRequiredViewAsType(source, R.id.linear_root_footer, "field 'rootFooter'", LinearLayout.class);
        target.mLayoutAds = Utils.findRequiredViewAsType(source, R.id.layoutAdMob, "field 'mLayoutAds'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PhotoDetailActivity target = this.target;
        // Clearing target first means a second call reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPager = null;
        target.mImageBack = null;
        target.mImageEdit = null;
        target.mImageShare = null;
        target.mImageSetWallpaper = null;
        target.mImageDelete = null;

        target.rootFooter = null;
        target.mLayoutAds = null;

        // Listeners are removed through the stored views, because the activity's fields were
        // nulled just above.
        shareView.setOnClickListener(null);
        shareView = null;

        wallpaperView.setOnClickListener(null);
        wallpaperView = null;

        deleteView.setOnClickListener(null);
        deleteView = null;
    }
}
