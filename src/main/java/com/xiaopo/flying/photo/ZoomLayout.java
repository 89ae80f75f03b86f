/*
 * Frame layout that pans and pinch-zooms its first child by setting that child's scale and
 * translation. Each constructor installs a touch listener. While touch is enabled, that listener
 * tracks a NONE, DRAG or ZOOM mode, updates dx and dy while dragging, and passes events to a
 * ScaleGestureDetector whose callbacks are this class. onScale changes scale, and updateTransform
 * clamps the offsets and applies everything to the child. When a listener is set, it is cast to
 * EditorListener to reach the editor activity, which is told about touch-down and about the final
 * scale.
 */
package com.xiaopo.flying.photo;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

import com.draromex.photoeditor.photocollage.ui.components.ToolsSticker;

import app.listener.EditorListener;
import app.zoom.ZoomListener;

import common.util.Logger;

public class ZoomLayout extends FrameLayout implements ScaleGestureDetector.OnScaleGestureListener {
    public ZoomListener listener;

    public enum TouchMode {
        NONE, DRAG, ZOOM;
    }

    public TouchMode touchMode = TouchMode.NONE;

    public float scale = 1.0f;
    /**
     * Zero means there is no previous factor, so the next onScale step is always accepted.
     */
    public float lastScaleFactor = 0f;

    // Touch position minus the previous translation when a drag starts
    public float dragStartX = 0;
    public float dragStartY = 0;

    // Transformation
    public float dx = 0f;
    public float dy = 0f;
    /**
     * Translation saved at the last ACTION_UP, so a new drag continues from where the previous one
     * ended.
     */
    public float prevDx = 0f;
    public float prevDy = 0f;
    public boolean touchEnabled = true;

    public ZoomLayout(final Context context) {
        super(context);
        initTouch(context);
    }

    public ZoomLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initTouch(context);
    }

    public ZoomLayout(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTouch(context);
    }

    public final void initTouch(final Context context) {
        final ScaleGestureDetector scaleDetector = new ScaleGestureDetector(context, ZoomLayout.this);

        this.setOnTouchListener(
                new OnTouchListener() {
                    @Override
                    public boolean onTouch(final View v, final MotionEvent event) {
                        // With touch disabled the event is still consumed, so the scale detector
                        // gets nothing and views beneath see nothing.
                        if(!touchEnabled)
                            return true;
                        final int action = event.getAction();

                        switch (action & MotionEvent.ACTION_MASK) {
                            case MotionEvent.ACTION_DOWN:
                                notifyTouch(ZoomLayout.this, 1);
                                Log.i("ZoomLayout", "DOWN");
                                // A drag starts only when zoomed in, so at scale 1 one finger does
                                // nothing. Subtracting prevDx resumes from the saved offset: with
                                // prevDx 50 and a touch at x 200, dragStartX is 150, so a move to
                                // 230 gives dx 80.
                                if (scale > 1f) {
                                    touchMode = TouchMode.DRAG;
                                    dragStartX = event.getX() - prevDx;
                                    dragStartY = event.getY() - prevDy;
                                }
                                break;
                            case MotionEvent.ACTION_UP:
                                Log.i("ZoomLayout", "UP");
                                notifyTouch(ZoomLayout.this, 2);
                                touchMode = TouchMode.NONE;
                                prevDx = dx;
                                prevDy = dy;
                                break;
                            // Lifting one of several fingers sets NONE, so the remaining finger
                            // does not pan until a new ACTION_DOWN.
                            case MotionEvent.ACTION_POINTER_UP:
                                touchMode = TouchMode.NONE;
                                break;
                            case MotionEvent.ACTION_MOVE:
                                if (touchMode == TouchMode.DRAG) {
                                    dx = event.getX() - dragStartX;
                                    dy = event.getY() - dragStartY;
                                }
                                break;
                            case MotionEvent.ACTION_POINTER_DOWN:
                                touchMode = TouchMode.ZOOM;
                                break;
                        }
                        scaleDetector.onTouchEvent(event);
                        // The transform is reapplied on every event in DRAG or ZOOM mode,
                        // including the ACTION_DOWN that starts a drag.
                        if ((touchMode == TouchMode.DRAG && scale >= 1) || touchMode == TouchMode.ZOOM) {
                            updateTransform();
                        }
                        return true;
                    }
                });

    }

    public static void notifyTouch(ZoomLayout zoomLayout, int i) {
        zoomLayout.setTouch(i);
    }

    // 1 = touch down, 2 = touch up
    private void setTouch(int stat) {
        // Only code 1 acts; code 2, sent on ACTION_UP, reaches this method but changes nothing.
        if(this.listener != null) {
            if (stat == 1) {
                EditorListener editorListener = (EditorListener) this.listener;
                Logger.log("PhotoEditorActivity1", "onTouchDown");
                ToolsSticker sticker = editorListener.activity.stickerTools;
                if (sticker != null) {
                    // A shown sticker tool is closed by leaving sticker editing; otherwise the
                    // main photo tools are shown.
                    if (sticker.isToolShown()) {
                        editorListener.activity.showStickerEditing(false);
                    } else {
                        editorListener.activity.showMainPhotoTools(true);
                    }
                }
            }
        }
    }


    public float getDx() {
        return dx;
    }

    public float getDy() {
        return dy;
    }

    public void setDx(float _dx) {
        this.dx = _dx;
    }

    public void setDy(float _dy) {
        this.dy = _dy;
    }

    public void setEnableTouch(boolean enableTouch) {this.touchEnabled = enableTouch;}

    public void setLastScale(float _scale) {
        this.scale = _scale;
    }

    public View getChildView() {
        return getChildAt(0);
    }

    public void updateTransform() {

        // Stops ancestors such as a scrolling parent from taking over the gesture while the child
        // is being moved.
        this.getParent().requestDisallowInterceptTouchEvent(true);
        // Scale and Translate
        float maxDx = (this.getChildView().getWidth() - (this.getChildView().getWidth() / scale)) / 2 * scale;
        float maxDy = (this.getChildView().getHeight() - (this.getChildView().getHeight() / scale)) / 2 * scale;

        dx = Math.min(Math.max(dx, -maxDx), maxDx);
        dy = Math.min(Math.max(dy, -maxDy), maxDy);

        Log.i("ZoomLayout", "Width: " + this.getChildView().getWidth() + ", scale " + scale + ", dx " + dx
                + ", max " + maxDx);

        final View view = this.getChildView();
        view.setScaleX(scale);
        view.setScaleY(scale);
        view.setTranslationX(dx);
        view.setTranslationY(dy);

    }


    public float getPrevDx() {
        return prevDx;
    }

    public float getPrevDy() {
        return prevDy;
    }

    /**
     * Sets both the live and the saved offsets, so the next drag also starts from this position.
     */
    public void setDxDy(float px, float py) {
        prevDx = px;
        prevDy = py;
        dx = px;
        dy = py;
    }

    @Override
    public boolean onScale(final ScaleGestureDetector scaleGestureDetector) {
        float scaleFactor = scaleGestureDetector.getScaleFactor();
        Log.i("ZoomLayout", "onScale" + scaleFactor);
        // A step is applied when there is no previous factor or when it has the same sign as the
        // last one. Otherwise lastScaleFactor is reset to 0 and this step is skipped, so the next
        // step is accepted.
        if (lastScaleFactor == 0
                || (Math.signum(scaleFactor) == Math.signum(lastScaleFactor))) {
            scale *= scaleFactor;
            // Clamped to the range 1 to 8: e.g. scale 6 times a factor of 1.5 gives 9, stored as
            // 8.
            scale = Math.max(1f, Math.min(scale, 8.0f));
            if(listener != null) ((EditorListener) this.listener).activity.stickerView.setZoomLayoutScale(scale);
            lastScaleFactor = scaleFactor;
        } else {
            lastScaleFactor = 0;
        }
        if(listener != null) Logger.log("PhotoEditorActivity1", "SCALE FACTOR X: " + lastScaleFactor);
        return true;
    }

    @Override
    public boolean onScaleBegin(final ScaleGestureDetector scaleGestureDetector) {
        Log.i("ZoomLayout", "onScaleBegin");
        return true;
    }

    @Override
    public void onScaleEnd(final ScaleGestureDetector scaleGestureDetector) {
        Log.i("ZoomLayout", "onScaleEnd");
        if(listener != null) {
            // Passes on the accumulated scale, which transformPhoto checks before a rotate or flip.
            final float final_scale = scale;
            EditorListener editorListener = (EditorListener) this.listener;
            Logger.log("PhotoEditorActivity1", "onScaleFinished: " + final_scale);
            editorListener.activity.layoutZoom.getPrevDx();
            editorListener.activity.layoutZoom.getPrevDy();
            editorListener.activity.currentZoom = final_scale;
        }
    }

    public void setListener(ZoomListener listener) {
        this.listener = listener;
    }
}
