/*
 * Controls the sticker and text tool panel of the photo editor. It binds its views from the
 * activity's window, routes taps on cancel, apply and the two add buttons, and sets the opacity of
 * the selected sticker from a seek bar. The same panel serves both stickers and text; updateTitle
 * switches the header and which add button appears. Showing and hiding go through a task posted to
 * the shared BitmapResizer handler. Apply and cancel both hide the panel, restore the top toolbar
 * and report to the activity, which also acts as the OnToolsSticker listener.
 */
package com.draromex.photoeditor.photocollage.ui.components;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.draromex.photoeditor.photocollage.R;
import com.draromex.photoeditor.photocollage.ui.activity.PhotoEditorActivity;
import com.draromex.photoeditor.photocollage.ui.interfaces.OnToolsSticker;
import com.xiaopo.flying.sticker.StickerView;

import app.shared.common.utils.view.helpers.BitmapSaver;
import app.ui.component.listeners.ToolsStickerClickListener;
import com.xiaopo.flying.sticker.Sticker;

import libs.callback.UiTask;
import libs.callback.CustomClickListener;
import common.util.BitmapResizer;

public class ToolsSticker implements CustomClickListener, SeekBar.OnSeekBarChangeListener {

    @BindView(R.id.image_sticker_cancel)
    public ImageView layoutCancel;
    @BindView(R.id.image_sticker_apply)
    public ImageView layoutApply;
    @BindView(R.id.image_add_sticker)
    public ImageView imageAddSticker;

    @BindView(R.id.layout_tool_sticker)
    public LinearLayout layoutToolSticker;
    @BindView(R.id.layoutListener)
    public LinearLayout layoutListener;

    @BindView(R.id.layoutAlphaStickerView)
    public LinearLayout layoutAlpha;
    @BindView(R.id.seekBarAlphaStickerView)
    public SeekBar seekBarAlphaForStickerView;
    @BindView(R.id.text_title_sticker)
    public TextView tvTitle;

    @BindView(R.id.layout_icon_add_sticker)
    public LinearLayout layoutIconAddSticker;
    @BindView(R.id.layout_image_add_text)
    public LinearLayout layoutImageAddText;

    /**
     * The editor screen; it is also stored as listener, so it must implement OnToolsSticker.
     */
    public PhotoEditorActivity activity;

    public OnToolsSticker listener;
    /**
     * Source of the currently selected sticker, whose alpha the seek bar changes.
     */
    public StickerView stickerView;

    public enum ToolMode{
        STICKER,TEXT
    };

    public ToolsSticker(PhotoEditorActivity activity, StickerView stickerView) {
        this.activity = activity;
        this.stickerView = stickerView;
        this.listener = activity;

        // Fills the @BindView fields from the whole window. It must come before every line below
        // that uses those fields, or those lines throw NullPointerException.
        ButterKnife.bind(this, activity.getWindow().getDecorView());

        layoutListener.setOnClickListener(new ToolsStickerClickListener(this));

        BitmapResizer.getInstance().addClickListener(layoutCancel, this);
        BitmapResizer.getInstance().addClickListener(layoutApply, this);
        BitmapResizer.getInstance().addClickListener(layoutIconAddSticker, this);
        BitmapResizer.getInstance().addClickListener(layoutImageAddText, this);

        // Sizes cancel as a 64 square and apply as 110 by 75, in whatever units BitmapSaver uses.
        BitmapSaver.resizeSquare(layoutCancel, 64);
        BitmapSaver.resize(layoutApply, 110, 75);

        seekBarAlphaForStickerView.setOnSeekBarChangeListener(this);
    }

    //region Listener

    @Override
    public void OnCustomClick(View v, MotionEvent event) {
        // Dispatches on the view id; ids other than these four fall through with no effect.
        switch (v.getId()) {
            case R.id.image_sticker_cancel:
                this.cancelTool();
                break;
            case R.id.image_sticker_apply:
                // Apply hides the panel and brings back the top toolbar but, unlike cancel, keeps
                // the stickers already placed.
                setToolVisibility(View.GONE);
                activity.showToolOnTop(true);
                listener.OnApplyToolsSticker();
                break;
            case R.id.layout_icon_add_sticker:
                activity.OnStickerClick();
                break;
            case R.id.layout_image_add_text:
                activity.showInputTextFragment();
                break;
        }
    }

    /**
     * Skips the work when the panel already has the requested visibility, so repeated calls do not
     * restart the animation.
     */
    public void setToolVisibility(final int visibility) {
        if (layoutToolSticker.getVisibility() == visibility) return;

        BitmapResizer resizer = BitmapResizer.getInstance();
        // The change is wrapped in a UiTask and sent as a message with what set to 0 to the shared
        // handler, instead of being applied directly.
        resizer.handler.sendMessage(resizer.handler.obtainMessage(0,new UiTask() {
            @Override
            public void doWork() {
                layoutToolSticker.setVisibility(visibility);
                // Only showing is animated with a fade; hiding takes effect without animation.
                if (visibility == View.VISIBLE) {
                    Animation slide = AnimationUtils.loadAnimation(activity, R.anim.fade_in);
                    layoutToolSticker.startAnimation(slide);
                }
            }
        }));
    }

    /**
     * Returns true when the panel was showing and has now been closed, after removing every
     * sticker from the editor. A false result means nothing was open and nothing changed.
     */
    public boolean cancelTool() {
        if (isToolShown()) {
            setToolVisibility(View.GONE);
            activity.showToolOnTop(true);
            activity.removeAllStickers();
            listener.OnCancelToolsSticker();
            return true;
        }
        return false;
    }

    /**
     * Any name other than PUSH_HASH_MAP_STICKER puts the panel in text mode; for example "TEXT"
     * shows the add-text button and the text title. A null name throws NullPointerException at
     * equals.
     */
    public void updateTitle(String name) {
        if (!name.equals("PUSH_HASH_MAP_STICKER")) {
            tvTitle.setText(R.string.text_tool_text);
            layoutIconAddSticker.setVisibility(View.GONE);
            layoutImageAddText.setVisibility(View.VISIBLE);
        } else {
            layoutIconAddSticker.setVisibility(View.VISIBLE);
            layoutImageAddText.setVisibility(View.GONE);
            tvTitle.setText(R.string.text_tool_sticker);
        }
    }

    /**
     * isShown is true only if this layout and all its ancestors are visible and it is attached to
     * a window, so a hidden parent also counts as not shown.
     */
    public boolean isToolShown() {
        return layoutToolSticker.isShown();
    }

    //endregion

    //region OnSeekBarChangeListener
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Applies the seek bar value directly as the sticker's alpha, whether the user moved the
        // bar or code set it. With no selected sticker the change is ignored.
        Sticker item = stickerView.getCurrentSticker();
        if (item != null) {
            item.setAlpha(progress);
            // Forces a redraw so the new alpha appears on screen.
            stickerView.invalidate();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
    //endregion
}
