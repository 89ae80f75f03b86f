/*
 * The constructor builds a translucent dark backdrop with two identical white dots, both centred
 * on top of each other. runAnimation is called once per dot with opposite directions and makes the
 * dots drift apart and snap back endlessly. hide stores the done flag and then dismisses. dismiss
 * only stops the animations and removes the overlay from layout, so it can be made visible again
 * later.
 */
package com.draromex.photoeditor.photocollage.ui.custom;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import app.shared.common.utils.data.prefs.AppUtils;

/**
 * The pinch-zoom hint over the photo editor: two finger marks that move apart from the centre.
 * PinchTutorialRunnable shows it until the user has closed it once (pref TUT_ZOOM_DONE).
 */
public class TutPinchZoomOverlay extends FrameLayout {
    public View firstView;
    public View secondView;

    public TutPinchZoomOverlay(Context context) {
        this(context, null);
    }

    public TutPinchZoomOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0x99000000);
        // 48dp is converted to pixels, so the dots keep the same physical size across screen
        // densities.
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        firstView = addFinger(size);
        secondView = addFinger(size);
    }

    public final View addFinger(int size) {
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(0xccffffff);
        View finger = new View(getContext());
        finger.setBackground(dot);
        addView(finger, new LayoutParams(size, size, Gravity.CENTER));
        return finger;
    }

    /** Closed by the user: it is not shown again. */
    public void hide() {
        AppUtils.putBoolean("TUT_ZOOM_DONE", true);
        dismiss();
    }

    public void dismiss() {
        firstView.clearAnimation();
        secondView.clearAnimation();
        setVisibility(View.GONE);
    }

    /**
     * Moves a finger mark from the centre towards the top-left corner (outward) or the
     * bottom-right one, over and over, as two fingers spreading.
     */
    public static void runAnimation(TutPinchZoomOverlay overlay, View view, boolean outward) {
        // Uses the overlay's current size, so before layout the distance is 0 and the dots stay
        // still. For example, 800x600 gives 150px on each axis.
        float distance = Math.min(overlay.getWidth(), overlay.getHeight()) / 4f;
        float to = outward ? -distance : distance;
        TranslateAnimation spread = new TranslateAnimation(0, to, 0, to);
        spread.setDuration(1000);
        // Each repeat restarts from the centre, and only the clearAnimation calls in dismiss stop
        // it.
        spread.setRepeatCount(Animation.INFINITE);
        view.startAnimation(spread);
    }
}
