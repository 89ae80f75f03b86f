/*
 * Updates the intro screen's skip, start and indicator views whenever a page is selected.
 */
package app.ui.intro;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.draromex.photoeditor.photocollage.ui.intro.IntroActivity;

public class IntroPageChangeListener implements ViewPager.OnPageChangeListener {
    public final IntroActivity activity;

    public IntroPageChangeListener(IntroActivity _activity) {
        activity = _activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        // Skip is hidden only on the first page; the last-page branch below can hide it again.
        if (position > 0) {
            activity.tvSkip.setVisibility(View.VISIBLE);
        } else {
            activity.tvSkip.setVisibility(View.GONE);
        }

        // On the last page only btn_tvStart shows. With 3 pages, position 2 hides skip, tvStart
        // and the indicator; with a single page, position 0 is both first and last.
        if (position == activity.pagerAdapter.getCount() - 1) {
            activity.tvSkip.setVisibility(View.GONE);
            activity.tvStart.setVisibility(View.GONE);
            activity.indicatorTip.setVisibility(View.GONE);
            activity.btn_tvStart.setVisibility(View.VISIBLE);
        } else {
            activity.tvStart.setVisibility(View.VISIBLE);
            activity.indicatorTip.setVisibility(View.VISIBLE);
            activity.btn_tvStart.setVisibility(View.GONE);
        }
    }
}
