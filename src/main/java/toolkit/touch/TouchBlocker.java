/*
 * Returning true from onTouch marks every event as consumed, so neither the view's own click
 * handling nor the views beneath receive it.
 */
package toolkit.touch;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Consumes every touch, so the views under an overlay get none.
 */
public class TouchBlocker implements View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
