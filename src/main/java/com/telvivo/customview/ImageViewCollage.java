/*
 * Shows one photo inside a collage cell and moves, scales and, in frame mode, rotates it through a
 * single image matrix. Gestures in onTouch rebuild transformMatrix from the savedMatrix snapshot
 * plus the gesture offset, and constrainMatrix then clamps the result and applies it to the view.
 * Flip, rotate and zoom requests go through setBITMAP_TRANSFORM, which rewrites bitmapOrigin (and
 * displayBitmap for flips) or edits the scale entries. Every new image passes through
 * setImageBitmap, which resets the matrix, so any step that swaps bitmaps must save and restore
 * the transform it wants to keep. The fit and fill sizing compares against widthImageView and
 * heightImageView, which onLayout sets.
 */
package com.telvivo.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import app.collage.util.TouchGeometry;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.telvivo.ManagerCollage;

import app.collage.AppConfig;
import app.collage.listener.ItemPanel;
import app.collage.type.CollageMode;
import app.collage.type.TransformType;

import common.util.BitmapResizer;
import common.util.Logger;

public class ImageViewCollage extends AppCompatImageView implements View.OnTouchListener {

    /**
     * Source bitmap that flips and rotations rewrite and that fit and fill resize from.
     */
    public Bitmap bitmapOrigin;
    /**
     * Whatever setImageBitmap last received; its size times the matrix scale drives every clamp.
     */
    public Bitmap displayBitmap;
    public CollageItemContainer collageItemContainer;
    /*
    Luu danh sach cac diem cua path
     */

    public PointF[] listPointOfPath = null;
    /**
     * When true, setImageBitmap skips copying the image into the background drawable.
     */
    public boolean freeTouch = false;

    /**
     * Acts only in PHOTO_COLLAGE mode: free mode detaches the touch listener and uses FIT_CENTER,
     * so the image matrix no longer applies; leaving it restores the listener and MATRIX scaling.
     */
    public void setFreeTouch(boolean free) {
        freeTouch = free;
        if (AppConfig.collageMode == CollageMode.PHOTO_COLLAGE) {
            if (free) {
                setOnTouchListener(null);
                setScaleType(ScaleType.FIT_CENTER);
            }else {
                if (AppConfig.collageMode == CollageMode.PHOTO_COLLAGE) {
                    setOnTouchListener(this);
                    setScaleType(ScaleType.MATRIX);
                }
            }
        }
    }

    public ImageViewCollage(Context context) {
        super(context);
        init();
    }

    public ImageViewCollage(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ImageViewCollage(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The view handles its own touches only in PHOTO_COLLAGE mode; in other modes init attaches
     * nothing.
     */
    public final void init() {
        if (AppConfig.collageMode == CollageMode.PHOTO_COLLAGE) {
            setOnTouchListener(this);
            setScaleType(ScaleType.MATRIX);
        }
    }

    /**
     * Holds the rotation delta since the second finger went down, not a running total.
     */
    public float rotationAngle = 0;

    /**
     * setImageBitmap resets the matrix, so flips bracket it with saveTransform and
     * restoreTransform to keep the image's scale and position.
     */
    private void setBITMAP_TRANSFORM(TransformType transformType) {
        switch (transformType) {
            case FLIP_H:
                saveTransform();

                // Both bitmaps are flipped so that a later rotate or fit, which starts from
                // bitmapOrigin, keeps the flip.
                displayBitmap = flipBitmap(displayBitmap, TransformType.FLIP_H);
                bitmapOrigin = flipBitmap(bitmapOrigin, TransformType.FLIP_H);
                setImageBitmap(displayBitmap);

                restoreTransform();
                break;
            case FLIP_V:
                saveTransform();

                displayBitmap = flipBitmap(displayBitmap, TransformType.FLIP_V);
                bitmapOrigin = flipBitmap(bitmapOrigin, TransformType.FLIP_V);
                setImageBitmap(displayBitmap);

                restoreTransform();
                break;
            case ZOOM_IN:
                // One step adds 0.02 to the scale entries, for example 1.00 to 1.02.
                applyScaleDelta(0.02f);
                break;
            case ZOOM_OUT:
                applyScaleDelta(-0.02f);
                break;
            case ROTATE_L:
                // Only bitmapOrigin is rotated; fitOriginalBitmap displays it, and forcing
                // autoFillPending makes autoFillBitmap run even if an earlier call already cleared
                // it.
                bitmapOrigin = rotateBitmap(bitmapOrigin, TransformType.ROTATE_L);

                fitOriginalBitmap();

                autoFillPending = true;
                autoFillBitmap();
                break;
            case ROTATE_R:
                bitmapOrigin = rotateBitmap(bitmapOrigin, TransformType.ROTATE_R);

                fitOriginalBitmap();

                autoFillPending = true;
                autoFillBitmap();
                break;
        }
    }

    /**
     * A FLIP_V or FLIP_H type mirrors the bitmap through a -1 scale on one axis; any other type
     * copies it unchanged.
     */
    public final Bitmap flipBitmap(Bitmap source, TransformType type) {
        Matrix matrix = new Matrix();
        if (type == TransformType.FLIP_V) {
            matrix.postScale(1f, -1f); // lật dọc
        }
        if (type == TransformType.FLIP_H) {
            matrix.postScale(-1f, 1f); // lật ngang
        }

        return Bitmap.createBitmap(
                source,
                0,
                0,
                source.getWidth(),
                source.getHeight(),
                matrix,
                false
        );
    }

    /**
     * Writes the scale entries directly rather than calling postScale, so the translation stays
     * fixed and the image scales about its top-left corner. In PHOTO_COLLAGE mode, a result
     * narrower or shorter than the view snaps back to 1; for example, a 1000x800 bitmap in a
     * 1000x800 view zoomed out to 0.98 measures 980 wide and returns to 1. PHOTO_FRAME mode floors
     * both scales at 0.1, checking X only.
     */
    public final void applyScaleDelta(float delta) {
        float[] m = new float[9];
        transformMatrix.getValues(m);

        m[Matrix.MSCALE_X] += delta;
        m[Matrix.MSCALE_Y] += delta;

        if (AppConfig.collageMode == CollageMode.PHOTO_COLLAGE) {
            if (displayBitmap != null) {
                float scaledWidth = displayBitmap.getWidth() * m[Matrix.MSCALE_X];
                float scaledHeight = displayBitmap.getHeight() * m[Matrix.MSCALE_Y];

                if (scaledWidth < widthImageView || scaledHeight < heightImageView) {
                    m[Matrix.MSCALE_X] = 1f;
                    m[Matrix.MSCALE_Y] = 1f;
                }
            }
        } else if (AppConfig.collageMode == CollageMode.PHOTO_FRAME) {
            if (m[Matrix.MSCALE_X] < 0.1f) {
                m[Matrix.MSCALE_X] = 0.1f;
                m[Matrix.MSCALE_Y] = 0.1f;
            }
        }

        transformMatrix.setValues(m);
        setImageMatrix(transformMatrix);
    }

    /**
     * A ±90 degree rotation swaps the width and height of the returned bitmap.
     */
    public final Bitmap rotateBitmap(Bitmap source, TransformType type) {
        Matrix matrix = new Matrix();
        if (type == TransformType.ROTATE_R) {
            matrix.postRotate(90); // Xoay 90 độ theo chiều kim đồng hồ
        }
        if (type == TransformType.ROTATE_L) {
            matrix.postRotate(-90); // Xoay 90 độ ngược chiều kim đồng hồ
        }

        return Bitmap.createBitmap(
                source,
                0,
                0,
                source.getWidth(),
                source.getHeight(),
                matrix,
                false
        );
    }


    /**
     * transformMatrix is the live matrix; savedMatrix is its snapshot at gesture start, and every
     * move rebuilds from it so that offsets don't build up from one event to the next.
     */
    public Matrix transformMatrix  = new Matrix();
    public Matrix savedMatrix      = new Matrix();

    private static final int NONE    = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;

    public int touchMode = NONE;

    /**
     * Set only on ACTION_DOWN, so drag offsets are measured from where the gesture began.
     */
    public PointF lastTouchPoint   = new PointF();
    /**
     * Two-finger midpoint at the second finger's down event, used as the zoom pivot.
     */
    public PointF scaleCenter      = new PointF();

    /**
     * Finger spacing when the second finger goes down; the divisor for the zoom ratio.
     */
    public float initialDistance = 1.0f;

    /**
     * Finger angle when the second finger goes down; rotation is applied relative to it.
     */
    public float rotateOld = 0;
    public float rotateNew = 0;
    public float[] arrPointerCoords = null;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every event is forwarded before local handling.
        if (AppConfig.touchCallback != null) {
            // Runs for every event, including ones this listener then rejects.
            AppConfig.touchCallback.handleTouch(v, event);
        }

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                PointF touchPoint = new PointF(event.getX(), event.getY());

                // A touch outside the cell's polygon returns false without changing any gesture
                // state.
                if (!ManagerCollage.isPointInPolygon(listPointOfPath, touchPoint)) {

                    Logger.debug("CLICK", "Click ngoai vung");
                    return false;
                }

                if (AppConfig.touchCallback != null) {
                    AppConfig.touchCallback.selectItem(collageItemContainer);

                    ItemPanel itemPanel = AppConfig.touchCallback.getItemPanel();
                    if (itemPanel != null) {
                        itemPanel.onCollageTouched(false);
                    }
                }

                // autoFillBitmap may call setImageBitmap, which resets the matrix, so it has to
                // run before the snapshot is taken.
                autoFillBitmap();

                savedMatrix.set(transformMatrix);

                lastTouchPoint.set(event.getX(), event.getY());
                touchMode = DRAG;
                arrPointerCoords = null;
            }
                break;

            case MotionEvent.ACTION_POINTER_DOWN: {
                // khoang cach giua hai ngon tay
                initialDistance = TouchGeometry.spacing(event);
                // Below 10 px the mode stays DRAG, which keeps a tiny divisor out of the zoom
                // ratio.
                if (initialDistance > 10) {
                    savedMatrix.set(transformMatrix);
                    TouchGeometry.midPoint(scaleCenter, event);
                    touchMode = ZOOM;
                }
                arrPointerCoords = new float[4];
                arrPointerCoords[0] = event.getX(0);
                arrPointerCoords[1] = event.getX(1);
                arrPointerCoords[2] = event.getY(0);
                arrPointerCoords[3] = event.getY(1);

                // goc giua hai ngon tay
                rotateOld = TouchGeometry.rotation(event);
            }
            break;

            case MotionEvent.ACTION_MOVE: {

                if (touchMode == DRAG) {
                    // Example: down at (100,100) and move to (130,90) gives a (30,-10) shift from
                    // the snapshot.
                    transformMatrix.set(savedMatrix);

                    float dx = event.getX() - lastTouchPoint.x;
                    float dy = event.getY() - lastTouchPoint.y;

                    transformMatrix.postTranslate(dx, dy);
                }

                else if (touchMode == ZOOM) {
                    float currentDistance = TouchGeometry.spacing(event);

                    if (currentDistance > 10f) {
                        transformMatrix.set(savedMatrix);

                        // Example: spacing 200 at the second finger's down event and 300 now gives
                        // 1.5, applied about scaleCenter.
                        float scale = currentDistance / initialDistance;

                        Logger.debug("ImageViewCollage", " scale = " + scale);

                        transformMatrix.postScale(scale, scale, scaleCenter.x, scaleCenter.y);
                    }

                    if (arrPointerCoords != null) {
                        // Rotates only in PHOTO_FRAME mode, after the scale. The pivot is the
                        // translation plus half the view size times the X scale on both axes; for
                        // example, tx=0, ty=0, sx=2 on a 300x200 view pivots at (300,200).
                        if (event.getPointerCount() >= 2 && AppConfig.collageMode == CollageMode.PHOTO_FRAME) {
                            rotateNew = TouchGeometry.rotation(event);
                            float rotateAdjusted = rotateNew - rotateOld;

                            float[] values = new float[9];
                            transformMatrix.getValues(values);

                            float tx = values[Matrix.MTRANS_X];
                            float ty = values[Matrix.MTRANS_Y];
                            float sx = values[Matrix.MSCALE_X];

                            float pivotX = tx + (getWidth() / 2 * sx);
                            float pivotY = ty + (getHeight() / 2 * sx);

                            transformMatrix.postRotate(rotateAdjusted, pivotX, pivotY);

                            rotationAngle = rotateAdjusted;
                            Logger.debug("ImageViewCollage", "rotateOld : " + rotationAngle);
                        }
                    }
                }
            }
            break;

            // Lifting either finger ends the gesture, and dragging resumes only after a new
            // ACTION_DOWN.
            case MotionEvent.ACTION_POINTER_UP:
                touchMode = NONE;
                arrPointerCoords = null;
                break;
        }

        // Also applies the matrix to the view, so every handled event ends here.
        constrainMatrix();

        return true;
    }

    public PointF saveScale         = new PointF();
    public PointF saveTranslate     = new PointF();
    /**
     * Captures only the scale and translation entries.
     */
    public final void saveTransform() {
        float[] m = new float[9];
        transformMatrix.getValues(m);

        saveScale.set(m[Matrix.MSCALE_X], m[Matrix.MSCALE_Y]);
        saveTranslate.set(m[Matrix.MTRANS_X], m[Matrix.MTRANS_Y]);
    }

    /**
     * Writes them back onto the current matrix, normally the one setImageBitmap just reset, and
     * leaves the other entries as they are.
     */
    public final void restoreTransform() {
        float[] m = new float[9];
        transformMatrix.getValues(m);

        m[Matrix.MTRANS_X] = saveTranslate.x;
        m[Matrix.MTRANS_Y] = saveTranslate.y;
        m[Matrix.MSCALE_X] = saveScale.x;
        m[Matrix.MSCALE_Y] = saveScale.y;

        transformMatrix.setValues(m);
        setImageMatrix(transformMatrix);
    }

    /**
     * With constrainMove set in PHOTO_COLLAGE mode, translation is clamped to between -(scaled
     * size - view size) and 0. For example, a 1200-wide image at scale 1 in a 1000-wide view
     * clamps -350 to -200 and 50 to 0.
     */
    public void constrainMatrix() {
        if (displayBitmap != null && AppConfig.collageMode == CollageMode.PHOTO_COLLAGE && AppConfig.constrainMove) {
            float[] values = new float[9];
            transformMatrix.getValues(values);

            float scaleX = values[Matrix.MSCALE_X];
            float scaleY = values[Matrix.MSCALE_Y];
            float transX = values[Matrix.MTRANS_X];
            float transY = values[Matrix.MTRANS_Y];

            float scaledWidth = displayBitmap.getWidth() * scaleX;
            float scaledHeight = displayBitmap.getHeight() * scaleY;
            float maxTransX = scaledWidth - getWidth();
            float maxTransY = scaledHeight - getHeight();

            // If the image is smaller than the view, maxTransX is negative, so a negative transX
            // is first set positive and then to 0 by the next check.
            if (transX < 0 && Math.abs(transX) > maxTransX) {
                transX = -maxTransX;
            }
            if (transX > 0) {
                transX = 0;
            }

            if (transY < 0 && Math.abs(transY) > maxTransY) {
                transY = -maxTransY;
            }
            if (transY > 0) {
                transY = 0;
            }

            // This test uses the sizes measured before clamping, and it resets the scale to 1
            // without recomputing the translation.
            if (scaledWidth < getWidth() || scaledHeight < getHeight()) {
                values[Matrix.MSCALE_X] = 1f;
                values[Matrix.MSCALE_Y] = 1f;
            }

            values[Matrix.MTRANS_X] = transX;
            values[Matrix.MTRANS_Y] = transY;
            transformMatrix.setValues(values);
        }

        setImageMatrix(transformMatrix);
    }

    /**
     * Set by onLayout on a size change and by rotations; autoFillBitmap clears it, even when it
     * resizes nothing.
     */
    public boolean autoFillPending = false;

    public void setAutoFillBitmap(boolean autoFillPending) {
        this.autoFillPending = autoFillPending;
    }

    /**
     * Resizes bitmapOrigin to cover the view when the displayed image falls short on either axis.
     * Width is matched first, then height if needed. Example: a 400x300 origin in an 800x800 view
     * gives w=800, h=600, then h=800, w=1066.67, so 1066 by 800 is requested (height passed
     * first).
     */
    public void autoFillBitmap() {
        if (!autoFillPending) return;

        float[] values = new float[9];
        transformMatrix.getValues(values);
        if (displayBitmap != null) {
            float scaledWidth = displayBitmap.getWidth() * values[Matrix.MSCALE_X];
            float scaledHeight = displayBitmap.getHeight() * values[Matrix.MSCALE_Y];


            Logger.debug("ImageViewCollage", "autoFillBitmap width = " + scaledWidth);
            Logger.debug("ImageViewCollage", "autoFillBitmap height = " + scaledHeight);
            Logger.debug("ImageViewCollage", " ");

            if (scaledWidth < widthImageView || scaledHeight < heightImageView) {
                float w = widthImageView;
                float h = w * bitmapOrigin.getHeight() / bitmapOrigin.getWidth();

                if (h < heightImageView) {
                    h = heightImageView;
                    w = h * bitmapOrigin.getWidth() / bitmapOrigin.getHeight();
                }

                Logger.debug("ImageViewCollage", "autoFillBitmap w = " + w);
                Logger.debug("ImageViewCollage", "autoFillBitmap h = " + h);
                Logger.debug("ImageViewCollage", " ");

                setImageBitmap(BitmapResizer.getInstance().resize(bitmapOrigin, (int) h, (int) w));
            }
        }

        autoFillPending = false;
    }

    public void flipHorizontal() {
        setBITMAP_TRANSFORM(TransformType.FLIP_H);
    }

    public void flipVertical() {
        setBITMAP_TRANSFORM(TransformType.FLIP_V);
    }

    public void rotateLeft() {
        setBITMAP_TRANSFORM(TransformType.ROTATE_L);
    }

    public Bitmap getBitmapOrigin() {
        return bitmapOrigin;
    }

    public CollageItemContainer getCollageItemContainer() {
        return collageItemContainer;
    }

    public PointF[] getListPointOfPath() {
        return listPointOfPath;
    }

    /**
     * Stays 0 until the first layout that changes the view's bounds.
     */
    public int widthImageView = 0;
    public int heightImageView = 0;

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (changed) {
            // Only marks the refill; it happens on the next accepted touch-down or rotation.
            autoFillPending = true;
            // Stores the width and height from the layout pass, which the fit and cover code
            // compares against.
            widthImageView = right - left;
            heightImageView = bottom - top;
            Logger.debug("ImageViewCollage", "ImageViewCollage onLayout widthImageView = " + widthImageView);
            Logger.debug("ImageViewCollage", "ImageViewCollage onLayout heightImageView = " + heightImageView);
            Logger.debug("ImageViewCollage", " ");
        }
    }

    public void rotateRight() {
        setBITMAP_TRANSFORM(TransformType.ROTATE_R);
    }

    public void zoomIn() {
        setBITMAP_TRANSFORM(TransformType.ZOOM_IN);
    }

    public void zoomOut() {
        setBITMAP_TRANSFORM(TransformType.ZOOM_OUT);
    }

    /**
     * Downsizes only when the origin exceeds the view on either axis, and then covers the view
     * rather than fitting inside it. Example: 2000x1000 in 800x600 gives w=800, h=400, then h=600,
     * w=1200. Before the first layout both sizes are 0, so a non-empty bitmap requests 0 by 0.
     */
    public final void fitOriginalBitmap() {
        Bitmap bitmapFit = bitmapOrigin;

        if (bitmapFit != null) {
            float w = bitmapFit.getWidth();
            float h = bitmapFit.getHeight();

            if (w > widthImageView || h > heightImageView) {
                w = widthImageView;
                h = w * bitmapOrigin.getHeight() / bitmapOrigin.getWidth();
                if (h < heightImageView) {
                    h = heightImageView;
                    w = h * bitmapOrigin.getWidth() / bitmapOrigin.getHeight();
                }
                bitmapFit = BitmapResizer.getInstance().resize(bitmapOrigin, (int)h, (int)w);
            }

            setImageBitmap(bitmapFit);
        }
    }

    /**
     * Only stores the bitmap; nothing is shown until a fit, fill or setImageBitmap call.
     */
    public void setBitmapOrigin(Bitmap bitmap) {
        this.bitmapOrigin = bitmap;
    }

    public void setCollageItemContainer(CollageItemContainer collageItemContainer) {
        this.collageItemContainer = collageItemContainer;
    }

    /**
     * The polygon that ACTION_DOWN hit-tests against.
     */
    public void setListPointOfPath(PointF[] listPointOfPath) {
        this.listPointOfPath = listPointOfPath;
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        super.setBackgroundDrawable(background);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        displayBitmap = null;
        displayBitmap = bm;
        transformMatrix.reset();
        setImageMatrix(transformMatrix);
        if (!freeTouch) {
            if (AppConfig.collageMode == CollageMode.PHOTO_COLLAGE) {
                setBackgroundDrawable(new BitmapDrawable(getResources(), bm));

            }
        }
        Logger.debug("ImageViewCollage", "setImageBitmap" );
    }
}
