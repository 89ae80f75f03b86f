/*
 * Splits a view's touch stream into down, move, up and cancel callbacks, each receiving the view
 * and the raw MotionEvent.
 */
package lib.listener;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch phases of a view wired by BitmapResizer.setTouchListener.
 */
public interface TouchListener {
    void onActionDown(View view, MotionEvent event);

    void onActionUp(View view, MotionEvent event);

    void onActionCancel(View view, MotionEvent event);

    void onActionMove(View view, MotionEvent event);
}
