/*
 * Full-screen onboarding screen that pages through the four intro fragments and then hands over to
 * LoadingActivity. A stored boolean under "KEY_OFF_INTRO", true by default, decides whether the
 * intro shows; both exits from the intro write it as false, so later launches go straight to
 * loading. Three text buttons feed OnCustomClick: skip leaves at once, tvStart moves one page
 * forward, and btn_tvStart leaves only from the last page. The pager, indicator and page list are
 * set up once in onCreate, and all click handling reads the pager's current item.
 */
package com.draromex.photoeditor.photocollage.ui.intro;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.draromex.photoeditor.photocollage.R;
import com.draromex.photoeditor.photocollage.ui.activity.LoadingActivity;

import app.shared.common.utils.data.prefs.AppUtils;
import app.listener.BaseActivity;
import app.ui.intro.IntroPageChangeListener;
import app.ui.intro.IntroPagerAdapter;
import app.ui.intro.IntroPage;

import libs.callback.CustomClickListener;
import common.util.BitmapResizer;

import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator;

public class IntroActivity extends BaseActivity implements CustomClickListener {
    /**
     * Created in onCreate over the fragments list; its count decides which page is last.
     */
    public IntroPagerAdapter pagerAdapter;
    /**
     * Filled with four pages in onCreate; list order is the order shown in the pager.
     */
    public ArrayList<IntroPage> fragments = new ArrayList<>();

    /**
     * Public so IntroActivity_ViewBinding can assign it when ButterKnife.bind runs.
     */
    public ViewPager vpTip;
    public CircleIndicator indicatorTip;
    public TextView tvSkip;
    public TextView tvStart;
    public TextView btn_tvStart;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features must be requested before setContentView, and this runs before it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // With the default true a first launch shows the intro; once skip or finish stores false,
        // this branch opens LoadingActivity instead.
        if (!AppUtils.getBoolean("KEY_OFF_INTRO", true)) {
            startActivity(new Intent(this, LoadingActivity.class));
            finish();
        }
        setContentView(R.layout.activity_tip);

        // Fills vpTip, indicatorTip and the three text views; they are null before this call.
        ButterKnife.bind(this);

        fragments.add(new IntroPage(new Intro1()));
        fragments.add(new IntroPage(new Intro2()));
        fragments.add(new IntroPage(new Intro3()));
        fragments.add(new IntroPage(new Intro4()));

        // Each of the three buttons goes to the shared helper with this activity, whose
        // OnCustomClick then switches on the view id.
        BitmapResizer.getInstance().setClickListener(tvSkip, IntroActivity.this);
        BitmapResizer.getInstance().setClickListener(tvStart, IntroActivity.this);
        BitmapResizer.getInstance().setClickListener(btn_tvStart, IntroActivity.this);

        pagerAdapter = new IntroPagerAdapter(getSupportFragmentManager(), fragments);
        // The indicator is attached after the adapter is set, so it can use the adapter's page
        // count.
        vpTip.setAdapter(pagerAdapter);
        indicatorTip.setViewPager(vpTip);
        vpTip.setCurrentItem(0);
        // Receives this activity so page changes can be reported back to it.
        vpTip.addOnPageChangeListener(new IntroPageChangeListener(IntroActivity.this));

    }

    @Override
    public void OnCustomClick(View v, MotionEvent event) {
        // Dispatches on the clicked view's id; any id not listed below is ignored.
        switch (v.getId()) {
            case R.id.tvSkip:
                // Storing false makes the next launch skip the intro through the check in
                // onCreate.
                AppUtils.saveBoolean("KEY_OFF_INTRO", false);
                startActivity(new Intent(this, LoadingActivity.class));
                finish();
                break;
            case R.id.tvStart:
                // Moves one page forward with smooth scrolling; on the last page, index 3 of four,
                // asking for 4 leaves the pager at 3, since ViewPager clamps to its last item.
                this.vpTip
                        .setCurrentItem(this.vpTip.getCurrentItem() + 1, true);
                break;
            // With four pages getCount() - 1 is 3, so taps on pages 0, 1 and 2 fall through
            // without leaving.
            case R.id.btn_tvStart:
                // Only the last page finishes the intro
                if (vpTip.getCurrentItem() == pagerAdapter.getCount() - 1) {
                    AppUtils.saveBoolean("KEY_OFF_INTRO", false);
                    startActivity(new Intent(this, LoadingActivity.class));
                    finish();
                }
                break;
        }

    }
}
