/*
 * Runs the blur tool panel of a BlurActivity window and forwards the user's choices to a
 * BlurCallback held in blurController. The constructor binds the panel's views with ButterKnife,
 * then attaches listeners. Every tap ends in onClick, which drops taps closer than 300 ms together
 * and then acts on the view id. Border and colour buttons send a shape, level buttons send a Level
 * and restyle the five level icons, cancel closes the activity, and apply saves once storage
 * permission is held. Seek bar moves send the raw progress as the blur amount and show it as a
 * percentage. blurController must be assigned before the first tap, because onClick uses it
 * without a null check.
 */
package com.draromex.photoeditor.photocollage.ui.components.blur;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.draromex.photoeditor.photocollage.R;
import com.draromex.photoeditor.photocollage.ui.activity.BlurActivity;
import com.draromex.photoeditor.photocollage.ui.custom.ParallelogramView;

import app.shared.common.utils.view.helpers.BitmapSaver;
import ui.listeners.blur.BlurLayoutListener;
import ui.listeners.blur.BlurCallback;

import app.model.type.Level;

import libs.callback.CustomClickListener;
import common.util.BitmapResizer;

import java.util.List;

/**
 * Acts as both the seek bar listener and the click listener for every control it binds.
 */
public class ManagerToolsBlur implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {
    /**
     * Used for colours, permission checks, finishing and starting the save.
     */
    public BlurActivity activity;
    public BlurActivity.OnBlurValueListener callback;
    @BindView(R.id.blurLevel1)
    public ImageView blurLevel1;
    @BindView(R.id.blurLevel2)
    public ImageView blurLevel2;
    @BindView(R.id.blurLevel3)
    public ImageView blurLevel3;
    @BindView(R.id.blurLevel4)
    public ImageView blurLevel4;
    @BindView(R.id.blurLevel5)
    public ImageView blurLevel5;
    /**
     * Time in milliseconds of the last accepted tap, used by the onClick debounce; 0 means no tap
     * has been accepted yet.
     */
    public double lastClickTime = 0;

    @BindView(R.id.layoutToolsPhoto) public LinearLayout layoutToolsPhoto;
    @BindView(R.id.seekBarToolsPhoto) public SeekBar seekBarToolsPhoto;
    @BindView(R.id.btn_chose_color_blur) public LinearLayout btnColor;
    @BindView(R.id.btnBorder_none) public LinearLayout btnBorder_none;
    @BindView(R.id.btnBorder_1) public LinearLayout btnBorder_1;
    @BindView(R.id.btnBorder_2) public LinearLayout btnBorder_2;
    @BindView(R.id.btnBorder_3) public LinearLayout btnBorder_3;
    @BindView(R.id.btnBorder_4) public LinearLayout btnBorder_4;
    @BindView(R.id.image_border_1) public ImageView imgBorder_1;
    @BindView(R.id.image_border_2) public ImageView imgBorder_2;
    @BindView(R.id.image_border_3) public ImageView imgBorder_3;
    @BindView(R.id.image_border_4) public ImageView imgBorder_4;
    @BindView(R.id.blurCancel) public LinearLayout btnCancel;
    @BindView(R.id.blurApply) public LinearLayout btnApply;
    @BindView(R.id.layoutBlur) public LinearLayout layoutBlur;
    /**
     * The same five views as blurLevel1 to blurLevel5, kept as a list so the constructor can wire
     * them in one loop.
     */
    @BindViews({R.id.blurLevel1, R.id.blurLevel2, R.id.blurLevel3, R.id.blurLevel4, R.id.blurLevel5})
    public List<ImageView> blurLevel;
    @BindView(R.id.txt_seek_bar) public TextView txtSeekBar;
    /**
     * Receives every shape, level and amount change; nothing in this class assigns it, so the
     * owner must set it after construction.
     */
    public BlurCallback blurController;



    /**
     * Views must already be in the activity's window when this runs, since bind resolves them from
     * the decor view.
     */
    public ManagerToolsBlur(BlurActivity activity, BlurActivity.OnBlurValueListener callback) {
        this.activity = activity;
        this.callback = callback;
        ButterKnife.bind(this, activity.getWindow().getDecorView());
        layoutToolsPhoto.setOnClickListener(this);
        seekBarToolsPhoto.setOnSeekBarChangeListener(this);

        // Level, cancel, apply and colour buttons go through the custom click helper, while the
        // border buttons and layoutToolsPhoto use a plain listener; both paths end in onClick.
        for (ImageView imageView : blurLevel) {
            bindClickListener(imageView);
        }
        bindClickListener(btnCancel);
        bindClickListener(btnApply);
        bindClickListener(btnColor);
        btnBorder_none.setOnClickListener(this);
        btnBorder_1.setOnClickListener(this);
        btnBorder_2.setOnClickListener(this);
        btnBorder_3.setOnClickListener(this);
        btnBorder_4.setOnClickListener(this);

        // Marks level 1 as the selected level before any tap.
        blurLevel1.setBackgroundResource(R.drawable.blur_level_new);
        // The listener receives this manager and runs on each layout pass of layoutBlur.
        layoutBlur.getViewTreeObserver().addOnGlobalLayoutListener(
                new BlurLayoutListener(this)
        );


    }




    /**
     * Taps on layoutToolsPhoto match no case, but they still pass the debounce and reset
     * lastClickTime.
     */
    @Override
    public void onClick(View v) {

        // ignore taps that come within 300 ms of the previous one
        if (lastClickTime != 0 && (System.currentTimeMillis() - lastClickTime) < 300) {
            return;
        }
        // Only accepted taps move the timer: with taps at 1000, 1200 and 1350 ms, the second is
        // dropped (200 < 300) and the third runs (350 since 1000).
        lastClickTime = System.currentTimeMillis();
        switch (v.getId()) {
            // The colour button sends COLOR without changing the border highlight.
            case R.id.btn_chose_color_blur:
                blurController.onShapeChanged(ParallelogramView.Shape.COLOR);
                break;
            case R.id.btnBorder_none:
                highlightBorder(ParallelogramView.Shape.NONE);
                blurController.onShapeChanged(ParallelogramView.Shape.NONE);
                break;
            case R.id.btnBorder_1:
                highlightBorder(ParallelogramView.Shape.BORDER_1);
                blurController.onShapeChanged(ParallelogramView.Shape.BORDER_1);
                break;
            case R.id.btnBorder_2:
                highlightBorder(ParallelogramView.Shape.BORDER_2);
                blurController.onShapeChanged(ParallelogramView.Shape.BORDER_2);
                break;
            case R.id.btnBorder_3:
                highlightBorder(ParallelogramView.Shape.BORDER_3);
                blurController.onShapeChanged(ParallelogramView.Shape.BORDER_3);
                break;
            case R.id.btnBorder_4:
                highlightBorder(ParallelogramView.Shape.BORDER_4);
                blurController.onShapeChanged(ParallelogramView.Shape.BORDER_4);
                break;
            // Level N fills icons 1 to N with blur_level_new and the rest with blur_leve, so
            // LEVEL_3 fills icons 1, 2 and 3 and leaves 4 and 5 plain.
            case R.id.blurLevel1:
                blurController.onBlurTypeChanged(Level.LEVEL_1);
                blurLevel1.setBackgroundResource(R.drawable.blur_level_new);
                blurLevel2.setBackgroundResource(R.drawable.blur_leve);
                blurLevel3.setBackgroundResource(R.drawable.blur_leve);
                blurLevel4.setBackgroundResource(R.drawable.blur_leve);
                blurLevel5.setBackgroundResource(R.drawable.blur_leve);

                break;
            case R.id.blurLevel2:
                blurController.onBlurTypeChanged(Level.LEVEL_2);
                blurLevel1.setBackgroundResource(R.drawable.blur_level_new);
                blurLevel2.setBackgroundResource(R.drawable.blur_level_new);
                blurLevel3.setBackgroundResource(R.drawable.blur_leve);
                blurLevel4.setBackgroundResource(R.drawable.blur_leve);
                blurLevel5.setBackgroundResource(R.drawable.blur_leve);
                break;
            case R.id.blurLevel3:
                blurController.onBlurTypeChanged(Level.LEVEL_3);
                blurLevel1.setBackgroundResource(R.drawable.blur_level_new);
                blurLevel2.setBackgroundResource(R.drawable.blur_level_new);
                blurLevel3.setBackgroundResource(R.drawable.blur_level_new);
                blurLevel4.setBackgroundResource(R.drawable.blur_leve);
                blurLevel5.setBackgroundResource(R.drawable.blur_leve);
                break;
            case R.id.blurLevel4:
                blurController.onBlurTypeChanged(Level.LEVEL_4);
                blurLevel1.setBackgroundResource(R.drawable.blur_level_new);
                blurLevel2.setBackgroundResource(R.drawable.blur_level_new);
                blurLevel3.setBackgroundResource(R.drawable.blur_level_new);
                blurLevel4.setBackgroundResource(R.drawable.blur_level_new);
                blurLevel5.setBackgroundResource(R.drawable.blur_leve);
                break;
            case R.id.blurLevel5:
                blurController.onBlurTypeChanged(Level.LEVEL_5);
                blurLevel1.setBackgroundResource(R.drawable.blur_level_new);
                blurLevel2.setBackgroundResource(R.drawable.blur_level_new);
                blurLevel3.setBackgroundResource(R.drawable.blur_level_new);
                blurLevel4.setBackgroundResource(R.drawable.blur_level_new);
                blurLevel5.setBackgroundResource(R.drawable.blur_level_new);
                break;
            case R.id.blurCancel:
                // Closes the activity without saving.
                activity.finish();
                break;
            case R.id.blurApply: {
                // saving needs storage permission; ask for it first when missing
                boolean granted;
                if (BitmapSaver.hasPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    granted = true;
                } else {
                    BitmapSaver.requestPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE", 101);
                    granted = false;
                }
                // When permission had to be requested, this tap does not save; the user must tap
                // apply again after granting it, with request code 101.
                if (granted) {
                    activity.startBlurSave();
                }
                break;
            }
        }

    }


    /**
     * Lets the custom click helper deliver taps into onClick, so they share its debounce and id
     * dispatch.
     */
    public final void bindClickListener(final View v) {
        BitmapResizer.getInstance().setOnCustomClick(v, new CustomClickListener() {
            @Override
            public void OnCustomClick(View v, MotionEvent event) {
                // The v here is the view handed in by the custom listener, which shadows the outer
                // parameter.
                onClick(v);
            }
        });
    }

    /**
     * Tints exactly one of the four border icons with on_selector and the others with
     * off_selector; NONE tints all four off, and any other shape, such as COLOR, changes nothing.
     */
    public void highlightBorder(ParallelogramView.Shape shape) {
        ImageView iv;
        int color;

        switch (shape) {
            case NONE:
                iv = imgBorder_1;
                color = BitmapSaver.getColor(activity, R.color.off_selector);
                iv.setColorFilter(color);
                iv = imgBorder_2;
                color = BitmapSaver.getColor(activity, R.color.off_selector);
                iv.setColorFilter(color);
                iv = imgBorder_3;
                color = BitmapSaver.getColor(activity, R.color.off_selector);
                iv.setColorFilter(color);
                iv = imgBorder_4;
                color = BitmapSaver.getColor(activity, R.color.off_selector);
                iv.setColorFilter(color);
                break;
            case BORDER_1:
                iv = imgBorder_1;
                color = BitmapSaver.getColor(activity, R.color.on_selector);
                iv.setColorFilter(color);
                iv = imgBorder_2;
                color = BitmapSaver.getColor(activity, R.color.off_selector);
                iv.setColorFilter(color);
                iv = imgBorder_3;
                color = BitmapSaver.getColor(activity, R.color.off_selector);
                iv.setColorFilter(color);
                iv = imgBorder_4;
                color = BitmapSaver.getColor(activity, R.color.off_selector);
                iv.setColorFilter(color);
                break;
            case BORDER_2:
                iv = imgBorder_1;
                color = BitmapSaver.getColor(activity, R.color.off_selector);
                iv.setColorFilter(color);
                iv = imgBorder_2;
                color = BitmapSaver.getColor(activity, R.color.on_selector);
                iv.setColorFilter(color);
                iv = imgBorder_3;
                color = BitmapSaver.getColor(activity, R.color.off_selector);
                iv.setColorFilter(color);
                iv = imgBorder_4;
                color = BitmapSaver.getColor(activity, R.color.off_selector);
                iv.setColorFilter(color);
                break;
            case BORDER_3:
                iv = imgBorder_1;
                color = BitmapSaver.getColor(activity, R.color.off_selector);
                iv.setColorFilter(color);
                iv = imgBorder_2;
                color = BitmapSaver.getColor(activity, R.color.off_selector);
                iv.setColorFilter(color);
                iv = imgBorder_3;
                color = BitmapSaver.getColor(activity, R.color.on_selector);
                iv.setColorFilter(color);
                iv = imgBorder_4;
                color = BitmapSaver.getColor(activity, R.color.off_selector);
                iv.setColorFilter(color);
                break;
            case BORDER_4:
                iv = imgBorder_1;
                color = BitmapSaver.getColor(activity, R.color.off_selector);
                iv.setColorFilter(color);
                iv = imgBorder_2;
                color = BitmapSaver.getColor(activity, R.color.off_selector);
                iv.setColorFilter(color);
                iv = imgBorder_3;
                color = BitmapSaver.getColor(activity, R.color.off_selector);
                iv.setColorFilter(color);
                iv = imgBorder_4;
                color = BitmapSaver.getColor(activity, R.color.on_selector);
                iv.setColorFilter(color);
                break;
        }
    }

    /**
     * Passes progress on whether or not the user moved the bar, so setting it from code also
     * changes the blur; for example, 40 sends 40 and shows "40 %".
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Does nothing while the seek bar field is null or no controller is set, so early changes
        // are neither sent nor shown.
        if (seekBarToolsPhoto != null) {
            if (blurController != null) {
                blurController.onLevelChanged(progress);
                txtSeekBar.setText(progress + " %");
            }
        }
    }

    /**
     * Empty because only progress changes matter; the interface requires both methods.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
