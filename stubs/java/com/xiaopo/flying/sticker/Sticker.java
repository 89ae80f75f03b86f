// Stand-in for the sticker library com.xiaopo.flying.sticker, which is not served: the base of a
// sticker drawn by StickerView. Only the members the app calls (release, getDrawable, the id field,
// setAlpha) plus what StickerView needs to place, hit-test and draw it.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;

public abstract class Sticker {

    /** The app's id for this sticker (it stores the time it was added). */
    public String id;

    /** Maps the sticker's own 0..width x 0..height box onto the StickerView. */
    public final Matrix matrix = new Matrix();
    /** Flips are applied inside the box, so the box corners (and the icons on them) stay put. */
    public boolean flippedHorizontally, flippedVertically;

    public abstract Drawable getDrawable();

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract void release();

    /** Sets the alpha (0..255) of the sticker's drawable. */
    public Sticker setAlpha(int alpha) {
        getDrawable().setAlpha(alpha);
        return this;
    }

    public void draw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        canvas.save();
        canvas.concat(matrix);
        canvas.scale(flippedHorizontally ? -1 : 1, flippedVertically ? -1 : 1, getWidth() / 2f, getHeight() / 2f);
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(canvas);
        canvas.restore();
    }

    /** Corners on the view: left-top, right-top, left-bottom, right-bottom as x,y pairs. */
    public float[] getMappedCorners() {
        float[] points = {0, 0, getWidth(), 0, 0, getHeight(), getWidth(), getHeight()};
        matrix.mapPoints(points);
        return points;
    }

    public PointF getMappedCenter() {
        float[] point = {getWidth() / 2f, getHeight() / 2f};
        matrix.mapPoints(point);
        return new PointF(point[0], point[1]);
    }

    /** Width on the view after scaling (rotation ignored). */
    public float getMappedWidth() {
        return matrix.mapRadius(1f) * getWidth();
    }

    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[0] <= getWidth() && point[1] >= 0 && point[1] <= getHeight();
    }
}
