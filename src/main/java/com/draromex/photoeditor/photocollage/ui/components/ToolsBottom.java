/*
 * Drives the bottom tool strip of PhotoEditorActivity. It binds its views from the activity's
 * window, attaches click and touch handlers, and turns each tap into a call on the activity
 * through the OnLayoutTools interface. Showing and hiding the strip are not done inline: each
 * request is wrapped in a UiTask and sent to the BitmapResizer singleton's handler, and the view
 * changes and listener notice happen when that message is processed. showLayoutTools picks which
 * buttons appear and how wide they are from the target app, and keeps that width in buttonWidth.
 * The constructor needs the activity's content in place, because every bound view is looked up
 * during construction.
 */
package com.draromex.photoeditor.photocollage.ui.components;

import android.animation.ObjectAnimator;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.draromex.photoeditor.photocollage.R;
import com.draromex.photoeditor.photocollage.ui.activity.PhotoEditorActivity;
import com.draromex.photoeditor.photocollage.ui.interfaces.OnLayoutTools;

import app.shared.common.utils.view.helpers.BitmapSaver;
import app.ui.component.listeners.ToolsBottomClickListener;
import app.ui.component.listeners.ZoomInTouchListener;
import app.ui.component.listeners.ZoomOutTouchListener;
import app.model.type.TargetApp;

import libs.callback.UiTask;
import common.util.ScreenSize;
import common.util.BitmapResizer;

/**
 * Registered as a SeekBar listener by type, but its three SeekBar callbacks are empty; the work
 * happens in onClick, dispatchZoom and the show and hide methods.
 */
public class ToolsBottom implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {
    @BindView(R.id.layoutToolsClick)
    public LinearLayout layoutToolsClick;

    @BindView(R.id.btnChangePhoto)
    public LinearLayout btnChangePhoto;
    @BindView(R.id.btnFlipV)
    public LinearLayout btnFlipV;
    @BindView(R.id.btnFlipH)
    public LinearLayout btnFlipH;
    @BindView(R.id.btnZoomIn)
    public LinearLayout btnZoomIn;
    @BindView(R.id.btnZoomOut)
    public LinearLayout btnZoomOut;
    @BindView(R.id.btnRotateL)
    public LinearLayout btnRotateL;
    @BindView(R.id.btnRotateR)
    public LinearLayout btnRotateR;
    @BindView(R.id.btnRotate360)
    public LinearLayout btnRotate360;

    @BindView(R.id.layoutTools)
    public RelativeLayout layoutTools;
    @BindView(R.id.layout_click)
    public RelativeLayout layoutClick;

    @BindView(R.id.iconChangePhoto)
    public ImageView iconChangePhoto;
    @BindView(R.id.iconZoomIn)
    public ImageView iconZoomIn;
    @BindView(R.id.iconZoomOut)
    public ImageView iconZoomOut;
    @BindView(R.id.iconFlipH)
    public ImageView iconFlipH;
    @BindView(R.id.iconFlipV)
    public ImageView iconFlipV;
    @BindView(R.id.iconRotateL)
    public ImageView iconRotateL;
    @BindView(R.id.iconRotateR)
    public ImageView iconRotateR;
    @BindView(R.id.icon_rotate_360)
    public ImageView iconRotate360;

    @BindView(R.id.txt_btnChangePhoto)
    public TextView txt_btnChangePhoto;
    @BindView(R.id.txt_btnFlipV)
    public TextView txt_btnFlipV;
    @BindView(R.id.txt_btnFlipH)
    public TextView txt_btnFlipH;
    @BindView(R.id.txt_btnZoomIn)
    public TextView txt_btnZoomIn;
    @BindView(R.id.txt_btnZoomOut)
    public TextView txt_btnZoomOut;
    @BindView(R.id.txt_btnRotateL)
    public TextView txt_btnRotateL;
    @BindView(R.id.txt_btnRotateR)
    public TextView txt_btnRotateR;
    @BindView(R.id.txt_btnRotate360)
    public TextView txt_btnRotate360;

    /**
     * Receives every action from this strip, plus the GONE or VISIBLE notice when the strip is
     * hidden or shown; the constructor sets it to the activity, which therefore has to implement
     * OnLayoutTools.
     */
    public OnLayoutTools layoutToolsListener;
    @BindView(R.id.toolsCancel)
    public LinearLayout toolsCancel;
    @BindView(R.id.toolsApply)
    public LinearLayout toolsApply;

    @BindView(R.id.icon_blur_apply_new)
    public ImageView iconBlurApplyNew;
    @BindView(R.id.icon_blur_cancel_new)
    public ImageView iconBlurCancelNew;

    public PhotoEditorActivity activity;
    /**
     * Width in pixels given to each tool button; it stays 0 until showLayoutTools runs, and a
     * target app other than the two handled keeps the last value.
     */
    public int buttonWidth = 0;

    public ToolsBottom(PhotoEditorActivity activity) {
        this.activity = activity;
        // Binding must come first, because every line below reads fields that stay null until
        // ButterKnife fills them from the decor view.
        ButterKnife.bind(this, this.activity.getWindow().getDecorView());

        // The outer click area gets its own listener object rather than this class's onClick.
        layoutToolsClick.setOnClickListener(new ToolsBottomClickListener(this));

        btnChangePhoto.setOnClickListener(this);
        btnFlipV.setOnClickListener(this);
        btnRotateL.setOnClickListener(this);
        btnRotateR.setOnClickListener(this);
        btnRotate360.setOnClickListener(this);
        toolsCancel.setOnClickListener(this);
        toolsApply.setOnClickListener(this);
        btnFlipH.setOnClickListener(this);
        layoutClick.setOnClickListener(this);
        btnRotateR.setOnClickListener(this);
        btnRotateR.setOnClickListener(this);

        // The zoom buttons take touch listeners instead of this click handler, which is why
        // onClick has no zoom cases.
        btnZoomIn.setOnTouchListener(new ZoomInTouchListener(this, btnZoomIn));
        btnZoomOut.setOnTouchListener(new ZoomOutTouchListener(this, btnZoomOut));
        layoutToolsListener = this.activity;

        BitmapSaver.resizeSquare(iconChangePhoto, 64);
        BitmapSaver.resizeSquare(iconZoomOut, 64);
        BitmapSaver.resizeSquare(iconZoomIn, 64);
        BitmapSaver.resizeSquare(iconRotateR, 64);
        BitmapSaver.resizeSquare(iconRotateL, 64);
        BitmapSaver.resizeSquare(iconFlipV, 64);
        BitmapSaver.resizeSquare(iconFlipH, 64);
        BitmapSaver.resizeSquare(iconRotate360, 64);
        // The apply icon is the only one sized with two separate values; the others each get a
        // single square size.
        BitmapSaver.resize(iconBlurApplyNew, 110, 75);
        BitmapSaver.resizeSquare(iconBlurCancelNew, 64);
    }

    /**
     * Static helper that uses the ToolsBottom only to reach its activity for the color lookup;
     * true selects on_selector and false selects off_selector.
     */
    public static void setTextColorState(ToolsBottom bottom, TextView view, boolean state) {
        int colorId = state ? R.color.on_selector : R.color.off_selector;
        view.setTextColor(BitmapSaver.getColor(bottom.activity, colorId));
    }

    /**
     * Returns before anything changes on screen; the posted task hides layoutTools and then
     * reports GONE to the listener, in that order.
     */
    public void hideLayoutTools() {
        BitmapResizer resizer = BitmapResizer.getInstance();
        UiTask task = new UiTask() {
            public void doWork() {
                layoutTools.setVisibility(View.GONE);

                layoutToolsListener.OnShowHideLayoutToolsBottom(View.GONE);
            }
        };
        // The task is run by the handler's owner on its thread
        Message message = resizer.handler.obtainMessage(0, task);
        resizer.handler.sendMessage(message);
    }

    /**
     * targetApp is final so the posted task can read it later. The photo editor shows six buttons
     * and hides rotate left and right, while the collage shows seven and hides the 360 rotation;
     * the divisors 6 and 7 match those counts, so the visible buttons together fill the screen
     * width.
     */
    public void showLayoutTools(final TargetApp targetApp) {
        BitmapResizer resizer = BitmapResizer.getInstance();
        UiTask task = new UiTask() {
            public void doWork() {
                if (targetApp == TargetApp.FOR_PHOTO_EDITOR) {
                    // Integer division: a 1080 pixel wide screen gives 180 here, and the collage
                    // branch gives 1080 / 7 = 154, dropping the remainder.
                    buttonWidth = ScreenSize.width / 6;
                } else if (targetApp == TargetApp.FOR_PHOTO_COLLAGE) {
                    buttonWidth = ScreenSize.width / 7;
                }


                // Any other target leaves each button's visibility as it was.
                if (targetApp == TargetApp.FOR_PHOTO_EDITOR) {
                    btnChangePhoto.setVisibility(View.VISIBLE);
                    btnRotate360.setVisibility(View.VISIBLE);
                    btnFlipH.setVisibility(View.VISIBLE);
                    btnFlipV.setVisibility(View.VISIBLE);
                    btnZoomIn.setVisibility(View.VISIBLE);
                    btnZoomOut.setVisibility(View.VISIBLE);
                    btnRotateL.setVisibility(View.GONE);
                    btnRotateR.setVisibility(View.GONE);
                } else if (targetApp == TargetApp.FOR_PHOTO_COLLAGE) {
                    btnChangePhoto.setVisibility(View.VISIBLE);
                    btnFlipH.setVisibility(View.VISIBLE);
                    btnFlipV.setVisibility(View.VISIBLE);
                    btnZoomIn.setVisibility(View.VISIBLE);
                    btnZoomOut.setVisibility(View.VISIBLE);
                    btnRotateL.setVisibility(View.VISIBLE);
                    btnRotateR.setVisibility(View.VISIBLE);
                    btnRotate360.setVisibility(View.GONE);
                }

                // Widths go into each button's existing layout params, hidden buttons included; a
                // GONE button takes no space whatever its width.
                btnChangePhoto.getLayoutParams().width = buttonWidth;
                btnRotate360.getLayoutParams().width = buttonWidth;
                btnFlipH.getLayoutParams().width = buttonWidth;
                btnFlipV.getLayoutParams().width = buttonWidth;
                btnZoomIn.getLayoutParams().width = buttonWidth;
                btnZoomOut.getLayoutParams().width = buttonWidth;
                btnRotateL.getLayoutParams().width = buttonWidth;
                btnRotateR.getLayoutParams().width = buttonWidth;

                // The strip becomes visible only after visibility and widths are set, and the
                // listener hears VISIBLE last.
                layoutTools.setVisibility(View.VISIBLE);

                layoutToolsListener.OnShowHideLayoutToolsBottom(View.VISIBLE);
            }
        };
        // Uses the same handler as hideLayoutTools, so show and hide requests take effect in the
        // order they were sent.
        Message message = resizer.handler.obtainMessage(0, task);
        resizer.handler.sendMessage(message);
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * id is a view id. Ids other than the two zoom buttons are ignored, and size is passed on
     * unchanged.
     */
    public void dispatchZoom(int id, int size) {
        switch (id) {
            case R.id.btnZoomIn:
                layoutToolsListener.OnZoomIn(size);
            break;
            case R.id.btnZoomOut:
                layoutToolsListener.OnZoomOut(size);
            break;
            default:
        }
    }

    /**
     * Animates the view's alpha from 0 to 1 over 500 ms, starting after delay milliseconds; each
     * call starts a new animator and does not cancel one already running on the same layout.
     */
    public final void fadeIn(LinearLayout layout, int delay) {
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(layout, "alpha", new float[]{0.0f, 1.0f});
        fadeIn.setStartDelay(delay);
        fadeIn.setDuration(500);
        fadeIn.start();
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id; ids not listed here, including layoutClick's id and the zoom
        // buttons' ids, do nothing.
        switch (view.getId()) {
            case R.id.btnChangePhoto:
                layoutToolsListener.OnChangePhoto();
                break;
            case R.id.btnFlipH:
                layoutToolsListener.OnFlipH();
                break;
            case R.id.btnFlipV:
                layoutToolsListener.OnFlipV();
                break;
            case R.id.btnRotate360:
                layoutToolsListener.OnRotate360(1);
                break;
            case R.id.btnRotateL:
                layoutToolsListener.OnRotateL(1);
                break;
            case R.id.btnRotateR:
                layoutToolsListener.OnRotateR(1);
                break;
            // Cancel and apply both only hide the strip; no listener method tells the activity
            // which of the two was tapped.
            case R.id.toolsCancel:
                hideLayoutTools();
                // falls through
            case R.id.toolsApply:
                hideLayoutTools();
                break;
            default:
        }
    }
}
