/*
 * Drives the filter panel of the photo editor: it binds the panel views, sizes the thumbnail strip
 * from the screen height, and hands a FilterLoadTask and FilterCallbackRegistrar to the shared
 * runner from BitmapResizer.getInstance(). The preview is held in currentBitmap, Apply copies it
 * into savedBitmap, and cancel() later restores savedBitmap; the applied and isScaled flags follow
 * that state. The seek bar maps a 0–100 percent to the target image's 0–255 alpha, and
 * setSeekProgress maps back. Visibility changes are not made at once but posted as UiTask messages
 * to the shared handler.
 */
package com.draromex.photoeditor.photocollage.ui.components;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.draromex.photoeditor.photocollage.R;
import com.draromex.photoeditor.photocollage.ui.activity.PhotoEditorActivity;
import com.draromex.photoeditor.photocollage.ui.interfaces.OnListFilter;

import app.util.CommonUtils;
import app.ui.component.listeners.EmptyFilterClickListener;
import app.ui.component.listeners.FilterCallbackRegistrar;
import app.ui.component.listeners.FilterLoadTask;

import app.shared.common.utils.view.helpers.BitmapSaver;

import libs.callback.BlurAsyncTask;
import libs.callback.CustomClickListener;
import libs.callback.UiTask;
import common.util.BitmapResizer;
import common.util.ScreenSize;

/**
 * Generating Filter List
 */
public class ListFilter implements SeekBar.OnSeekBarChangeListener, CustomClickListener {

    @BindView(R.id.layoutListFilter)
    public RelativeLayout layoutListFilter;
    @BindView(R.id.filterCancel)
    public ImageView filterCancel;
    @BindView(R.id.filterApply)
    public ImageView filterApply;
    @BindView(R.id.txtAlphaFilter)
    public TextView txtAlphaFilter;
    @BindView(R.id.txtTitleAlphaFilter)
    public TextView txtTitleAlphaFilter;
    @BindView(R.id.filterOriginal)
    public RelativeLayout filterOriginal;
    @BindView(R.id.bgOriginFilter)
    public ImageView bgOriginFilter;
    @BindView(R.id.seekBarAlphaFilter)
    public SeekBar seekBarAlphaFilter;
    @BindView(R.id.loadingListFilter)
    public ProgressBar loadingListFilter;
    @BindView(R.id.listFilter)
    public LinearLayout listFilter;

    /**
     * currentBitmap is the preview being edited; savedBitmap holds what Apply last accepted and is
     * what cancel() puts back; placeholderBitmap is decoded once and used only by
     * scaleToPlaceholder().
     */
    public Bitmap currentBitmap, savedBitmap, placeholderBitmap;
    public ImageView targetImage;
    public BlurAsyncTask filterHelper;
    /**
     * isScaled is set when savedBitmap was replaced by the scaled placeholder and cleared by Apply
     * and the unsaved Cancel path; applied records that Apply was pressed and is never reset in
     * this class.
     */
    public boolean isScaled = false, applied = false;
    public OnListFilter filterListener;
    /**
     * Share of the screen height, in percent, given to the thumbnail strip.
     */
    public float heightPercent = 12.0f;
    public int listHeight, itemHeight, itemWidth;

    public PhotoEditorActivity activity;

    /**
     * Views must be bound before any listener or layout param is set on them, and the load task is
     * started last, so the sizes are already set when it receives this object.
     */
    public ListFilter(PhotoEditorActivity activity, ImageView displayedImage) {
        this.activity = activity;
        targetImage = displayedImage;
        placeholderBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.zensaria_bg_null);
        filterListener = activity;

        // Binds against the whole window's decor view, so every bound id must exist somewhere in
        // the activity's layout.
        ButterKnife.bind(this, this.activity.getWindow().getDecorView());
        layoutListFilter.setOnClickListener(new EmptyFilterClickListener(this));

        BitmapSaver.resizeView(filterApply, 92, 64);
        BitmapResizer.getInstance().setOnCustomClickListener(filterCancel, this);
        BitmapResizer.getInstance().setOnCustomClickListener(filterApply, this);
        BitmapResizer.getInstance().setOnCustomClickListener(filterOriginal, this);

        seekBarAlphaFilter.setOnSeekBarChangeListener(this);

        // With a 1920 px tall screen: 1920 / 100 * 12 = 230.4, cast to 230.
        listHeight = (int) (ScreenSize.height / 100f * heightPercent);
        listFilter.getLayoutParams().height = listHeight;

        itemHeight = listHeight;
        // Items are 8:10 width to height; for 230 that gives 230 / 10 * 8 = 184.
        itemWidth = (int) (itemHeight / 10f * 8f);

        // The Original tile gets the same size as the list items.
        filterOriginal.getLayoutParams().width = itemWidth;
        filterOriginal.getLayoutParams().height = itemHeight;

        BitmapResizer.getInstance().runTask(new FilterLoadTask(this), new FilterCallbackRegistrar(this));
    }

    @Override
    public void OnCustomClick(View view, MotionEvent event) {
        // Dispatches by view id; taps on any other view fall through and do nothing.
        switch (view.getId()) {
            case R.id.filterCancel:
                cancel();
                break;
            case R.id.filterApply:
                // Apply commits the preview: the current bitmap becomes the one a later Cancel
                // restores, and the placeholder flag is cleared.
                applied = true;
                isScaled = false;
                savedBitmap = currentBitmap;
                animateVisibility(View.GONE);
                activity.toolsTop.setToolVisibility(View.VISIBLE);
                break;
            case R.id.filterOriginal:
                // Original drops the preview and tells the activity to stop showing the filter,
                // leaving savedBitmap untouched so a later Cancel can still restore an applied
                // result.
                currentBitmap = null;
                activity.showPhotoFilter(false);
                break;
            default:
                break;
        }
    }

    /**
     * Cancel restores the saved result if there is one. If not, it clears the preview (after an
     * Apply of Original too). Every branch then hides the panel and shows the top tools.
     */
    public final void cancel() {
        if (savedBitmap == null) {
            if (applied) {
                currentBitmap = null;
                activity.showPhotoFilter(false);
            } else {
                currentBitmap = null;
                activity.showPhotoFilter(false);
                isScaled = false;
                savedBitmap = currentBitmap;
                animateVisibility(View.GONE);
                activity.toolsTop.setToolVisibility(View.VISIBLE);
            }
        } else {
            // With a saved result, the preview and the displayed image are set back to it and the
            // activity is told to show the filter again.
            currentBitmap = savedBitmap;
            targetImage.setImageBitmap(savedBitmap);
            activity.updateFilterBitmap();
            activity.showPhotoFilter(true);
        }

        animateVisibility(View.GONE);
        activity.toolsTop.setToolVisibility(View.VISIBLE);
    }

    public void animateVisibility(final int visibility) {
        // Does nothing if the panel is not bound or already has the requested visibility, so
        // repeated calls post no extra messages.
        if (layoutListFilter != null && layoutListFilter.getVisibility() != visibility) {
            BitmapResizer resizer = BitmapResizer.getInstance();
            UiTask task = new UiTask() {
                @Override
                public void doWork() {
                    layoutListFilter.setVisibility(visibility);

                    if (visibility == View.VISIBLE) {
                        Animation fadeInAnimation = AnimationUtils.loadAnimation(activity, R.anim.fade_in);
                        layoutListFilter.startAnimation(fadeInAnimation);

                        if (targetImage != null) {
                            // The seek bar is synced on show: from the image's current alpha if a
                            // result is saved, otherwise from 63.75, which setSeekProgress turns
                            // into 25.
                            setSeekProgress(ListFilter.this, savedBitmap != null
                                    ? targetImage.getImageAlpha()
                                    : 63.75f);
                        }
                    }
                }
            };
            // the change is posted to the shared handler and run there
            Message message = resizer.handler.obtainMessage(0, task);
            resizer.handler.sendMessage(message);
        }
    }

    public void scaleToPlaceholder() {
        // Replaces the saved result with the placeholder scaled to the same width and height and
        // makes it current; with nothing saved it does nothing.
        if (savedBitmap != null) {
            savedBitmap = Bitmap.createScaledBitmap(placeholderBitmap, savedBitmap.getWidth(), savedBitmap.getHeight(), true);
            currentBitmap = savedBitmap;
            isScaled = true;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (targetImage != null) {
            // percent to 0..255 alpha
            int fix = (int) (progress * 2.55f);
            CommonUtils.logConcat("ALPHA: ", fix, "PHOTOFILTER");
            targetImage.setImageAlpha(fix);
            txtAlphaFilter.setText(progress + " %");
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    public static void setSeekProgress(ListFilter listFilter, float alpha) {
        // Inverse of the mapping in onProgressChanged, truncated by the cast: alpha 255 gives 100
        // and 127 gives 49.
        int progress = (int) (alpha / 2.55f);
        CommonUtils.logConcat("PROGRESS: ", progress, "PHOTOFILTER");
        listFilter.seekBarAlphaFilter.setProgress(progress);
    }
}
