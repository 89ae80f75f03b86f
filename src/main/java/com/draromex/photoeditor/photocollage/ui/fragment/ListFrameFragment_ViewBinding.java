/*
 * Connects mGridFrames and mLayoutAdMob to the grid and ad container views by id when
 * ButterKnife.bind runs, failing at once if either is missing or of another type. unbind sets both
 * back to null and marks the binding cleared; calling it again throws IllegalStateException.
 */
package com.draromex.photoeditor.photocollage.ui.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.draromex.photoeditor.photocollage.R;

public class ListFrameFragment_ViewBinding implements Unbinder {
    public ListFrameFragment target;

    @UiThread
    public ListFrameFragment_ViewBinding(ListFrameFragment listFrameFragment, View source) {
        this.target = listFrameFragment;
        listFrameFragment.mGridFrames = Utils.findRequiredViewAsType(source, R.id.grid_photo_Frames, "field 'mGridFrames'", GridView.class);
        listFrameFragment.mLayoutAdMob = Utils.findRequiredViewAsType(source, R.id.layout_ads_photo_frames, "field 'mLayoutAdMob'", LinearLayout.class);
    }

    @CallSuper
    public void unbind() {
        ListFrameFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mGridFrames = null;
            target.mLayoutAdMob = null;
        }
    }
}
