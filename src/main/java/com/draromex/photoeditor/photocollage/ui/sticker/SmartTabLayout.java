/*
 * setViewPager rebuilds one TextView tab per adapter page inside tabStrip and subscribes to the
 * pager. Page callbacks then feed tabStrip's selectedPosition and positionOffset, and scroll this
 * view to keep the moving tab centred. The pager must already have its adapter when setViewPager
 * is called, because the count and titles are read at once. Calling it again replaces every tab.
 */
package com.draromex.photoeditor.photocollage.ui.sticker;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.draromex.photoeditor.photocollage.R;

import app.collage.sticker.TabIndicatorLayout;

/**
 * Title strip of the sticker library's pager: one tab per page title in a horizontally scrolling
 * TabIndicatorLayout, which draws the indicator under the current tab (it reads the stl_*
 * attributes given to this view). A tap on a tab selects its page; paging moves the indicator.
 */
public class SmartTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    /** Colours of the indicator and dividers by tab position. */
    public interface TabColorizer {
    }

    public final TabIndicatorLayout tabStrip;
    public ViewPager viewPager;
    /** stl_defaultTabTextColor: the tabs' text colours (selected and not); null keeps the theme's. */
    public final ColorStateList tabTextColor;

    public SmartTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        tabStrip = new TabIndicatorLayout(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.stl_SmartTabLayout);
        tabTextColor = a.getColorStateList(R.styleable.stl_SmartTabLayout_stl_defaultTabTextColor);
        a.recycle();
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setViewPager(ViewPager viewPager) {
        tabStrip.removeAllViews();
        this.viewPager = viewPager;
        // Removing before adding keeps a repeated setViewPager on the same pager from registering
        // this listener twice.
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // A final copy is needed because the click listener captures it while i keeps
            // changing.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            if (tabTextColor != null) tab.setTextColor(tabTextColor);
            int padding = (int) (16 * getResources().getDisplayMetrics().density);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    SmartTabLayout.this.viewPager.setCurrentItem(position);
                }
            });
            tabStrip.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // Marks the starting tab selected and scrolls to it without waiting for a page change.
        onPageSelected(viewPager.getCurrentItem());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Ignores callbacks for pages that have no tab, for example if the adapter grew after
        // setViewPager.
        if (position >= tabStrip.getChildCount()) return;
        tabStrip.selectedPosition = position;
        tabStrip.positionOffset = positionOffset;
        tabStrip.invalidate();
        View tab = tabStrip.getChildAt(position);
        // Centres the tab by taking its left edge plus the part of its width already passed, minus
        // half the free space. For example, left 300, width 100, offset 0.5 and view width 400
        // give 300 + 50 - 150 = 200.
        scrollTo(tab.getLeft() + (int) (tab.getWidth() * positionOffset) - (getWidth() - tab.getWidth()) / 2, 0);
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            tabStrip.getChildAt(i).setSelected(i == position);
        }
        // Reuses onPageScrolled with offset 0 to snap the indicator and the scroll to the new
        // page.
        onPageScrolled(position, 0f, 0);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
