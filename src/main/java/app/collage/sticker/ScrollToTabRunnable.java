package app.collage.sticker;

import android.view.View;

import com.draromex.photoeditor.photocollage.ui.sticker.TabIconIndicatorWaterMark;

/**
 * Smoothly scrolls the tab strip so that the given tab is centered horizontally,
 * then clears the strip's pending scroll task.
 */
public class ScrollToTabRunnable implements Runnable {

    public final TabIconIndicatorWaterMark tabLayout;
    public final View tabView;

    public ScrollToTabRunnable(final TabIconIndicatorWaterMark tabLayout, final View tabView) {
        this.tabLayout = tabLayout;
        this.tabView = tabView;
    }

    @Override
    public void run() {
        // Centers the tab, e.g. a 1000 px strip and a 200 px tab at left 700 scroll to 300,
        // leaving the tab at 400..600.
        final int scrollPosition = tabView.getLeft() - (tabLayout.getWidth() - tabView.getWidth()) / 2;
        tabLayout.smoothScrollTo(scrollPosition, 0);
        // Cleared after scrolling, so the strip can tell that no scroll task is pending.
        tabLayout.scrollRunnable = null;
    }
}
