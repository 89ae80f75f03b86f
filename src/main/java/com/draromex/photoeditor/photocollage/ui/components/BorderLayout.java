/*
 * Controls the photo editor's border panel. It binds the panel's views from the given content view
 * and forwards each of the three sliders' progress straight to the activity, which acts as the
 * OnBorder listener. It hides the panel when cancel or apply is pressed. Visibility changes are
 * not applied directly: they are posted as a UiTask message to BitmapResizer's shared handler and
 * take effect when that handler processes the message.
 */
package com.draromex.photoeditor.photocollage.ui.components;

import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.component.listeners.EmptyBorderClickListener;
import com.draromex.photoeditor.photocollage.R;
import com.draromex.photoeditor.photocollage.ui.activity.PhotoEditorActivity;
import com.draromex.photoeditor.photocollage.ui.interfaces.OnBorder;

import libs.callback.CustomClickListener;
import libs.callback.UiTask;
import common.util.BitmapResizer;

import app.shared.common.utils.view.helpers.BitmapSaver;

public class BorderLayout implements CustomClickListener, SeekBar.OnSeekBarChangeListener {
    @BindView(R.id.borderCancel)
    public ImageView borderCancel;
    @BindView(R.id.borderApply)
    public ImageView borderApply;
    @BindView(R.id.seekBarSizeBorder)
    public SeekBar seekBarSizeBorder;
    @BindView(R.id.seekBarCornerBorder)
    public SeekBar seekBarCornerBorder;
    @BindView(R.id.seekBarSpaceBorder)
    public SeekBar seekBarSpaceBorder;
    @BindView(R.id.layoutBorderCorner)
    public LinearLayout layoutBorderCorner;
    @BindView(R.id.layoutBorder)
    public RelativeLayout layoutBorder;
    public OnBorder listener;
    public PhotoEditorActivity activity;

    /**
     * The activity serves as the host for animations and tool visibility and as the OnBorder
     * listener, so it must implement OnBorder.
     */
    public BorderLayout(PhotoEditorActivity activity, FrameLayout contentView) {
        this.activity = activity;
        listener = activity;
        ButterKnife.bind(this, contentView);

        // Clicks on the panel background go to an EmptyBorderClickListener that wraps this object.
        layoutBorder.setOnClickListener(new EmptyBorderClickListener(this));
        BitmapResizer.getInstance().setCustomClick(borderCancel, this);
        BitmapResizer.getInstance().setCustomClick(borderApply, this);
        // Fixes the button sizes in BitmapSaver's units: apply is 110 by 75 and cancel is a 64
        // square.
        BitmapSaver.resizeView(borderApply, 110, 75);
        BitmapSaver.resizeSquare(borderCancel, 64);
        seekBarSpaceBorder.setOnSeekBarChangeListener(this);
        seekBarCornerBorder.setOnSeekBarChangeListener(this);
        seekBarSizeBorder.setOnSeekBarChangeListener(this);
    }

    /**
     * Hides the panel and shows the top tool bar again.
     */
    public final void hideBorder() {
        setBorderVisibility(View.GONE);
        activity.toolsTop.setToolVisibility(View.VISIBLE);
    }

    public void setBorderVisibility(final int visibility) {
        // Compares against the visibility at call time, so a change already posted but not yet run
        // is not seen here.
        if (layoutBorder.getVisibility() == visibility) return;
        BitmapResizer resizer = BitmapResizer.getInstance();
        Message msg = resizer.handler.obtainMessage(0, new UiTask() {
            @Override
            public void doWork() {
                layoutBorder.setVisibility(visibility);
                // Only showing fades in; hiding takes effect at once.
                if (visibility == View.VISIBLE) {
                    Animation animation = AnimationUtils.loadAnimation(activity, R.anim.fade_in);
                    layoutBorder.startAnimation(animation);
                }
            }
        });
        resizer.handler.sendMessage(msg);
    }

    @Override
    public void OnCustomClick(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.borderCancel:
            case R.id.borderApply:
                hideBorder();
                break;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (seekBar.getId()) {
            case R.id.seekBarCornerBorder:
                if (listener != null) listener.OnCornerChange(progress);
                break;
            case R.id.seekBarSizeBorder:
                if (listener != null) listener.OnSizeChange(progress);
                break;
            case R.id.seekBarSpaceBorder:
                if (listener != null) listener.OnSpaceChange(progress);
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
