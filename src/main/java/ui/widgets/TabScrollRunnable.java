package ui.widgets;

import android.view.View;

import com.draromex.photoeditor.photocollage.ui.sticker.TabIconIndicatorWaterMark;

/**
 * Smoothly scrolls the {@link TabIconIndicatorWaterMark} so that the given tab is centred, then clears
 * the indicator's pending scroll runnable.
 */
public class TabScrollRunnable implements Runnable {
    public final TabIconIndicatorWaterMark indicator;
    public final View tab;

    @Override
    public void run() {
        // This centres the tab. For example, tab left 300, tab width 100 and indicator width 500
        // give 300 - 200 = 100.
        final int scrollPos = tab.getLeft() - (indicator.getWidth() - tab.getWidth()) / 2;
        indicator.smoothScrollTo(scrollPos, 0);
        // Setting this to null marks that no scroll is pending any more.
        indicator.scrollRunnable = null;
    }

    public TabScrollRunnable(TabIconIndicatorWaterMark indicator, View tab) {
        this.indicator = indicator;
        this.tab = tab;
    }
}
