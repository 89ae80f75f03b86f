/*
 * Provides a horizontally scrolling tab strip bound to a ViewPager. notifyDataSetChanged builds
 * one TabView per adapter page, and both taps and swipes go through setCurrentItem, which marks
 * the selected tab, moves the pager and posts a ScrollToTabRunnable. The strip registers itself as
 * the pager's page listener and forwards every event to an optional outer listener. onMeasure sets
 * tabWidth, which each TabView reads when measuring itself. The pending scroll runnable is posted
 * again on attach and removed on detach.
 */
package com.draromex.photoeditor.photocollage.ui.sticker;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.IconPagerAdapter;
import com.viewpagerindicator.PageIndicator;
import com.viewpagerindicator.TabPageIndicator;
import com.draromex.photoeditor.photocollage.R;

import app.collage.sticker.DividerLinearLayout;
import app.collage.sticker.ScrollToTabRunnable;

import java.util.Locale;

public class TabIconIndicatorWaterMark extends HorizontalScrollView implements PageIndicator {

    /**
     * Title used for pages whose adapter returns a null title.
     */
    public static final CharSequence EMPTY_TITLE = "";
    /**
     * Most recent scroll-to-tab task, kept so that a newer selection or detaching can cancel it.
     */
    public Runnable scrollRunnable;

    /**
     * Tapping a tab selects its page; tapping the page that is already current also calls the
     * reselected listener.
     */
    public final View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            TabView tabView = (TabView) view;
            final int oldSelected = viewPager.getCurrentItem();
            final int newSelected = tabView.tabIndex;
            viewPager.setCurrentItem(newSelected);
            if (oldSelected == newSelected && reselectedListener != null) {
                reselectedListener.onTabReselected(newSelected);
            }
        }
    };

    public final DividerLinearLayout tabContainer;
    public ViewPager viewPager;
    public ViewPager.OnPageChangeListener pageChangeListener;
    public TabPageIndicator.OnTabReselectedListener reselectedListener;
    /**
     * Width of each tab in pixels, set in onMeasure; it is -1 when there are fewer than two tabs
     * or the width is unbounded.
     */
    public int tabWidth;

    /**
     * Index of the selected tab, kept so that measuring and rebuilding can reselect it.
     */
    public int selectedIndex;

    public String[] folderIcons;


    public TabIconIndicatorWaterMark(final Context context) {
        this(context, null);
    }

    public TabIconIndicatorWaterMark(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);

        // All tabs live in this single container, which wraps its content horizontally so the
        // scroll view can scroll it.
        tabContainer = new DividerLinearLayout(context, R.attr.vpiTabPageIndicatorStyle);
        addView(tabContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (scrollRunnable != null) {
            post(scrollRunnable);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (scrollRunnable != null) {
            removeCallbacks(scrollRunnable);
        }
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // The strip fills the viewport only when the parent fixes its width exactly.
        final boolean lockedExpanded = widthMode == MeasureSpec.EXACTLY;
        setFillViewport(lockedExpanded);

        final int childCount = tabContainer.getChildCount();
        // For example, with a bounded width of 1080 px, two tabs get 540 each and five tabs get
        // 1080 × 0.16 = 172 each, after truncation.
        if (childCount > 1
                && (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST)) {
            if (childCount <= 2) {
                tabWidth = MeasureSpec.getSize(widthMeasureSpec) / 2;

            } else {
                tabWidth = (int) (MeasureSpec.getSize(widthMeasureSpec) * 0.16f);
            }
        } else {
            tabWidth = -1;
        }

        final int oldWidth = getMeasuredWidth();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int newWidth = getMeasuredWidth();

        if (lockedExpanded && oldWidth != newWidth) {
            // Recenter the tab display if we're at a new (scrollable) size.
            setCurrentItem(selectedIndex);
        }
    }


    @Override
    public void setViewPager(ViewPager view) {
        // Rebinding the same pager returns early, so this strip is never added as its listener
        // twice; a previous pager is detached first.
        if (viewPager == view) {
            return;
        }
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        PagerAdapter adapter = view.getAdapter();
        // Tabs are built from the adapter, so the pager must have one before binding.
        if (adapter == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        viewPager = view;
        viewPager.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }


    @Override
    public void notifyDataSetChanged() {

        // Tabs are rebuilt from scratch, so this must be called again whenever the adapter's count
        // or titles change.
        tabContainer.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        IconPagerAdapter iconPagerAdapter = null;
        if (adapter instanceof IconPagerAdapter) {
            iconPagerAdapter = (IconPagerAdapter) adapter;
        }
        final int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            if (title == null) {
                title = EMPTY_TITLE;
            }
            int iconResId = 0;
            if (iconPagerAdapter != null) {
                iconResId = iconPagerAdapter.getIconResId(i);
            }
            TabView tabView = new TabView(getContext());
            tabView.tabIndex = i;
            tabView.setFocusable(true);
            tabView.setOnClickListener(tabClickListener);
            tabView.setText(title);

            String icon = String.format(Locale.getDefault(), "http://203.0.113.10/App/PhotoEditor/Stickers/Sticker_Icon/%s", folderIcons[i]);

            // Each tab gets weight 1 over a zero base width, sharing space when the strip fills
            // the viewport; TabView's own measure then sets its width.
            tabContainer.addView(tabView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));

        }
        if (selectedIndex > count) {
            selectedIndex = count - 1;
        }
        setCurrentItem(selectedIndex);
        requestLayout();
    }

    @Override
    public void setCurrentItem(int item) {
        // A bound pager is required because selecting a tab also moves the pager.
        if (viewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }
        selectedIndex = item;
        viewPager.setCurrentItem(item);

        int tabCount = tabContainer.getChildCount();
        for (int i = 0; i < tabCount; i++) {
            View child = tabContainer.getChildAt(i);
            boolean isSelected = (i == item);
            child.setSelected(isSelected);
            // Only the selected tab schedules a scroll, and any earlier pending scroll is
            // cancelled so that only the newest selection scrolls.
            if (isSelected) {
                View selectedChild = tabContainer.getChildAt(item);
                if (scrollRunnable != null) {
                    removeCallbacks(scrollRunnable);
                }
                scrollRunnable = new ScrollToTabRunnable(this, selectedChild);
                post(scrollRunnable);
            }
        }
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // A swipe updates the tab selection before the outer listener hears about it.
        setCurrentItem(position);
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(position);
        }
    }

    public void setLayoutHeight(final int newHeight) {
    }

    public void setFolderIcon(final String[] list) {
        this.folderIcons = list;
    }

    public void setOnTabReselectedListener(TabPageIndicator
                                                   .OnTabReselectedListener listener) {
        reselectedListener = listener;
    }

    @Override
    public void setViewPager(ViewPager view, int initialPosition) {
        // Binding first builds the tabs, so the initial selection can then be applied to them.
        setViewPager(view);
        setCurrentItem(initialPosition);
    }

    public class TabView extends AppCompatTextView {
        public int tabIndex;

        public TabView(Context context) {
            super(context, null, R.attr.vpiTabPageIndicatorStyle);
            // Titles stay on one line and scroll as a marquee instead of wrapping.
            setEllipsize(TextUtils.TruncateAt.MARQUEE);
            setSingleLine();
        }

        @Override
        public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
            // Each tab is measured at exactly 1.3 × tabWidth: 172 px gives 223 px and 540 px gives
            // 702 px. The row can therefore be wider than the strip, for example five tabs at 1115
            // px in 1080, and it scrolls.
            float textSize = tabWidth + (tabWidth * 0.3f);
            super.onMeasure(MeasureSpec.makeMeasureSpec((int) (textSize), MeasureSpec.EXACTLY), heightMeasureSpec);
        }
    }


}
