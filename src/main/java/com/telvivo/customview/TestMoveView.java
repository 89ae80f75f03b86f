/*
 * Drags its own first child by adding each move's pointer delta to that child's translation. A
 * second finger switches the mode to ZOOM when the fingers are more than 10 px apart, which stops
 * the drag, and then records the spacing, midpoint and coordinates; moves in ZOOM mode change
 * nothing. Lifting any pointer returns the mode to NONE until the next ACTION_DOWN.
 */
package com.telvivo.customview;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

public class TestMoveView extends FrameLayout implements View.OnTouchListener {

    private static final int NONE    = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;

    public int touchMode = NONE;

    /**
     * Updated after every drag move, so each delta is relative to the previous event, not the
     * gesture start.
     */
    public PointF lastTouchPoint   = new PointF();
    public PointF midPoint         = new PointF();

    public float startDistance     = 1.0f;
    public float[] pointerOldCoords = null;

    public TestMoveView(Context context) {
        super(context);
        setOnTouchListener(this);
    }

    public TestMoveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(this);
    }

    public TestMoveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                lastTouchPoint.set(event.getX(), event.getY());
                touchMode = DRAG;
                pointerOldCoords = null;
            }
            break;

            case MotionEvent.ACTION_POINTER_DOWN: {
                startDistance = spacing(event);
                // At 10 px or less the mode stays DRAG, so moves keep dragging the child.
                if (startDistance > 10f) {
                    midPoint.set(
                            (event.getX(0) + event.getX(1)) / 2,
                            (event.getY(0) + event.getY(1)) / 2
                    );
                    touchMode = ZOOM;
                }

                pointerOldCoords = new float[4];
                pointerOldCoords[0] = event.getX(0);
                pointerOldCoords[1] = event.getX(1);
                pointerOldCoords[2] = event.getY(0);
                pointerOldCoords[3] = event.getY(1);

                double xRise = event.getX(0) - event.getX(1);
                double yRise = event.getY(0) - event.getY(1);
                double degrees = Math.toDegrees(Math.atan2(yRise, xRise));

            }
            break;

            case MotionEvent.ACTION_MOVE: {

                // Example: last point (50,50) and event (55,47) add (5,-3) to the child's
                // translation. This needs at least one child, because getChildAt(0) returns null
                // otherwise.
                if (touchMode == DRAG) {

                    // Tính delta so với lần chạm trước
                    float dx = event.getX() - lastTouchPoint.x;
                    float dy = event.getY() - lastTouchPoint.y;

                    // Dịch chuyển view con đầu tiên
                    getChildAt(0).setTranslationX(getChildAt(0).getTranslationX() + dx);
                    getChildAt(0).setTranslationY(getChildAt(0).getTranslationY() + dy);
                    lastTouchPoint.set(event.getX(), event.getY());
                }

                else if (touchMode == ZOOM) {

                    float newDistance = spacing(event);
                    if (newDistance > 10f) {

                    }

                    if (pointerOldCoords != null) {
                        event.getPointerCount();
                    }
                }
            }
            break;

            // Lifting one of two fingers also ends dragging until a new ACTION_DOWN.
            case MotionEvent.ACTION_POINTER_UP:
                touchMode = NONE;
                pointerOldCoords = null;
                break;

            case MotionEvent.ACTION_UP:
                touchMode = NONE;
                pointerOldCoords = null;
                break;
        }

        return true;
    }

    /**
     * Straight-line distance between pointers 0 and 1, so it needs two pointers; for example,
     * offsets of 3 and 4 give 5.
     */
    public final float spacing(MotionEvent event) {
        double x = event.getX(0) - event.getX(1);
        double y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(y * y + x * x);
    }

}
