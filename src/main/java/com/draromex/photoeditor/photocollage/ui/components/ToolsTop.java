/*
 * Manages the editor's top bar with its back and save buttons. It binds the views, forwards taps
 * to the activity as OnToolsTop callbacks, and fades the bar in or out. Visibility changes are
 * posted as a UiTask to the shared BitmapResizer handler. A TopLayoutListener is attached to the
 * bar's global layout events.
 */
package com.draromex.photoeditor.photocollage.ui.components;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.draromex.photoeditor.photocollage.R;
import com.draromex.photoeditor.photocollage.ui.activity.PhotoEditorActivity;
import com.draromex.photoeditor.photocollage.ui.interfaces.OnToolsTop;

import app.ui.component.listeners.TopLayoutListener;
import app.util.CommonUtils;

import libs.callback.UiTask;
import libs.callback.CustomClickListener;
import common.util.BitmapResizer;

public class ToolsTop implements CustomClickListener {

    @BindView(R.id.layoutTopPhotoEditor)
    public RelativeLayout layoutTopPhotoEditor;

    @BindView(R.id.btn_top_back)
    public LinearLayout btnBack;
    @BindView(R.id.btn_top_save)
    public LinearLayout btnSave;


    public PhotoEditorActivity activity;
    public OnToolsTop listener;

    public int savedState;

    public ToolsTop(PhotoEditorActivity activity) {
        this.activity = activity;
        this.listener = activity;

        // Must come before the next lines, which use the bound fields.
        ButterKnife.bind(this, activity.getWindow().getDecorView());

        // The listener is given this instance so it can reach the bar on each global layout pass.
        layoutTopPhotoEditor.getViewTreeObserver().addOnGlobalLayoutListener(new TopLayoutListener(this));

        BitmapResizer.getInstance().addClickListener(btnBack, this);
        BitmapResizer.getInstance().addClickListener(btnSave, this);
    }

    //region Listener

    @Override
    public void OnCustomClick(View v, MotionEvent event) {
        // listener starts as the activity but is a public field, so these checks allow it to be
        // set to null later without a crash.
        switch (v.getId()){
            case R.id.btn_top_back:
                if(listener!=null){
                    listener.OnBackClick();
                }
                break;
            case R.id.btn_top_save:
                if(listener!=null){
                    listener.OnSaveClick();
                }
                break;
        }
    }

    public void setToolVisibility(final int visibility) {
        // Logs every request, including ones the next line ignores.
        CommonUtils.logConcat("ToolsTop: ",visibility, "PhotoEditorActivity");
        // Returns early when the bar is already in the requested state, which avoids replaying the
        // fade.
        if (layoutTopPhotoEditor.getVisibility() == visibility) return;

        BitmapResizer resizer = BitmapResizer.getInstance();
        resizer.handler.sendMessage(resizer.handler.obtainMessage(0,new UiTask() {
            @Override
            public void doWork() {
                layoutTopPhotoEditor.setVisibility(visibility);
                // Unlike the sticker panel, both directions animate here: fade_in when showing and
                // fade_out otherwise. The visibility is set before the animation starts.
                Animation slide = AnimationUtils.loadAnimation(activity, visibility==View.VISIBLE ? R.anim.fade_in : R.anim.fade_out);
                layoutTopPhotoEditor.startAnimation(slide);
            }
        }));
    }


    public boolean isToolShown() {
        return layoutTopPhotoEditor.isShown();
    }

    //endregion
}
