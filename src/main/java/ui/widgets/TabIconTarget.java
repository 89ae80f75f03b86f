/*
 * Receives a loaded bitmap and installs it as the top compound drawable of one tab in a
 * TabIconIndicatorWaterMark, as a square sized from the indicator's tabWidth. Any exception while
 * building or attaching the drawable is printed and swallowed, so a failed icon leaves the tab
 * without this drawable.
 */
package ui.widgets;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.draromex.photoeditor.photocollage.ui.sticker.TabIconIndicatorWaterMark;

import libs.callback.ResourceCallback;

public class TabIconTarget extends ResourceCallback {
    public final TabIconIndicatorWaterMark indicator;
    public final TabIconIndicatorWaterMark.TabView tabButton;


    @Override
    public void OnResourceReady(Bitmap resource) {
        try {
            // The icon is a square half the tab size, placed above the text. For example, tabWidth
            // 96 gives 48 by 48.
            int sz = indicator.tabWidth / 2;
            Drawable drawable = new BitmapDrawable(indicator.getContext().getResources(), resource);
            // setCompoundDrawables uses the drawable's own bounds and does not apply intrinsic
            // bounds, so the bounds must be set first.
            drawable.setBounds(0, 0, sz, sz);
            tabButton.setCompoundDrawables(null, drawable, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public TabIconTarget(TabIconIndicatorWaterMark indicator, TabIconIndicatorWaterMark.TabView tabButton) {
        this.indicator = indicator;
        this.tabButton = tabButton;
    }
}
