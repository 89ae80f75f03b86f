/*
 * Drives the layout-picker panel: it binds the panel views under the given anchor, sizes the list
 * strip from the screen height, keeps the selected index passed in, and hands a LayoutLoadTask and
 * LayoutCallbackRegistrar to the shared runner from BitmapResizer.getInstance(). Cancel and Apply
 * both only hide the panel and bring back the top tools. Each visibility change is posted as a
 * UiTask to the shared handler and, when it runs, first tints the selected item's image with the
 * on_selector color.
 */
package com.draromex.photoeditor.photocollage.ui.components;

import android.content.Context;
import android.os.Build;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.draromex.photoeditor.photocollage.R;
import com.draromex.photoeditor.photocollage.ui.activity.PhotoEditorActivity;
import com.draromex.photoeditor.photocollage.ui.interfaces.OnListLayout;

import app.ui.component.listeners.EmptyLayoutClickListener;
import app.ui.component.listeners.LayoutCallbackRegistrar;
import app.ui.component.listeners.LayoutLoadTask;

import app.shared.common.utils.view.helpers.BitmapSaver;

import libs.callback.BlurAsyncTask;
import libs.callback.CustomClickListener;
import libs.callback.UiTask;
import common.util.BitmapResizer;
import common.util.ScreenSize;

/**
 * Generating Layout List
 */
public class ListLayout implements CustomClickListener {

    @BindView(R.id.layoutBottomLayout)
    public LinearLayout layoutBottomLayout;
    @BindView(R.id.layoutListLayout)
    public RelativeLayout layoutListLayout;
    @BindView(R.id.layoutCancel)
    public ImageView layoutCancel;
    @BindView(R.id.layoutApply)
    public ImageView layoutApply;
    @BindView(R.id.loadingListLayout)
    public ProgressBar loadingListLayout;
    @BindView(R.id.listLayout)
    public LinearLayout listLayout;

    public OnListLayout layoutListener;
    public BlurAsyncTask helper;
    /**
     * The item view marked as selected; animateVisibility reads its imageLayout child, so it must
     * be set before the panel is shown or hidden.
     */
    public RelativeLayout selectedLayoutView = null;

    public float heightPercent = 12.0f;
    /**
     * selectedIndex starts at -1 but is overwritten by the constructor argument.
     */
    public int listHeight, itemHeight, itemWidth, selectedIndex = -1;

    public PhotoEditorActivity activity;

    public ListLayout(PhotoEditorActivity activity, FrameLayout anchor, int selectedIndex) {

        this.activity = activity;
        this.selectedIndex = selectedIndex;
        layoutListener = activity;

        ButterKnife.bind(this, anchor);
        layoutBottomLayout.setOnClickListener(new EmptyLayoutClickListener(this));

        BitmapResizer.getInstance().setOnCustomClickListener(layoutCancel, this);
        BitmapResizer.getInstance().setOnCustomClickListener(layoutApply, this);

        BitmapSaver.resizeSquare(layoutCancel, 64);
        BitmapSaver.resizeView(layoutApply, 110, 75);

        listHeight = (int) (ScreenSize.height / 100f * heightPercent);
        listLayout.getLayoutParams().height = listHeight;

        // Items are square at 70 % of the list height: 230 gives 230 / 100 * 70 = 161.
        itemHeight = (int) (listHeight / 100f * 70f);
        itemWidth = itemHeight;

        BitmapResizer.getInstance().runTask(new LayoutLoadTask(this), new LayoutCallbackRegistrar(this));
    }

    @Override
    public void OnCustomClick(View view, MotionEvent event) {
        // Both buttons only hide the panel; nothing about the chosen layout is changed here.
        switch (view.getId()) {
            case R.id.layoutCancel:
                hide();
                break;
            case R.id.layoutApply:
                hide();
                break;
            default:
                break;
        }
    }

    public final void hide() {
        animateVisibility(View.GONE);
        activity.toolsTop.setToolVisibility(View.VISIBLE);
    }

    public void animateVisibility(final int visibility) {
        // An unchanged visibility returns early, so no message is posted and no re-tint or fade
        // happens.
        if (layoutListLayout.getVisibility() == visibility)
            return;

        BitmapResizer resizer = BitmapResizer.getInstance();
        UiTask task = new UiTask() {
            @Override
            public void doWork() {
                // Runs on every show or hide, re-applying the selection tint before the visibility
                // change.
                ImageView thumb = selectedLayoutView.findViewById(R.id.imageLayout);
                thumb.setColorFilter(resolveColor(activity, R.color.on_selector));

                layoutListLayout.setVisibility(visibility);

                if (visibility == View.VISIBLE) {
                    Animation fadeInAnimation = AnimationUtils.loadAnimation(activity, R.anim.fade_in);
                    layoutListLayout.startAnimation(fadeInAnimation);
                }
            }
        };
        // the change is posted to the shared handler and run there
        Message message = resizer.handler.obtainMessage(0, task);
        resizer.handler.sendMessage(message);
    }

    /**
     * Returns the color for a resource id: from API 23 (M) the theme-aware overload is used, below
     * it the older single-argument one.
     */
    public static int resolveColor(Context context, int colorRes) {
        int colorRef;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            colorRef = context.getResources().getColor(colorRes, context.getTheme());
        else
            colorRef = context.getResources().getColor(colorRes);

        return colorRef;
    }
}
