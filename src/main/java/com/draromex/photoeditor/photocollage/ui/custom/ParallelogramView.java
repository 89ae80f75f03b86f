/*
 * setBorder computes an outer rect from the current size and an inner rect inset by the thickness.
 * onDraw then fills the outer rect minus an inner rectangle or quadrilateral in the paint colour.
 * EVEN_ODD filling turns the inner shape into a hole, so only the frame band is painted. setBorder
 * reads getWidth and getHeight, so it must run after layout, and nothing here recomputes the rects
 * when the size changes.
 */
package com.draromex.photoeditor.photocollage.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Coloured frame drawn over the blur screen's photo: the area between the view's outer rect and
 * an inner shape. The level (0..100) sets the frame's thickness, the shape sets how the inner
 * opening is slanted.
 */
public class ParallelogramView extends View {

    /** NONE hides the border, COLOR opens the colour picker; BORDER_1..4 are the frame shapes. */
    public enum Shape {
        NONE, COLOR, BORDER_1, BORDER_2, BORDER_3, BORDER_4
    }

    public RectF outerRect = new RectF();
    public RectF innerRect = new RectF();
    public float borderWidth, borderHeight, borderOffset;
    public Shape borderType = Shape.BORDER_1;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();

    public ParallelogramView(Context context) {
        this(context, null);
    }

    public ParallelogramView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
    }

    public int getColor() {
        return paint.getColor();
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    /**
     * level 0..100 is the thickness as a percentage of a quarter of the shorter side; the slant
     * of BORDER_2..4 is as large again as the thickness.
     */
    public void setBorder(int level, Shape shape) {
        borderType = shape;
        outerRect.set(0, 0, getWidth(), getHeight());
        // For example, a 400x300 view gives max 75, and level 40 then gives a 30px border, so
        // innerRect spans 30..370 by 30..270.
        float max = Math.min(outerRect.width(), outerRect.height()) / 4f;
        borderWidth = max * level / 100f;
        borderHeight = borderWidth;
        // BORDER_1 gets no slant, so it draws the same plain rectangular opening as the default
        // case.
        borderOffset = shape == Shape.BORDER_1 ? 0f : borderWidth;
        innerRect.set(outerRect.left + borderWidth, outerRect.top + borderHeight,
                outerRect.right - borderWidth, outerRect.bottom - borderHeight);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Before setBorder first runs, outerRect is still empty, so nothing is drawn.
        if (outerRect.isEmpty() || innerRect.isEmpty()) {
            return;
        }
        path.reset();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(outerRect, Path.Direction.CW);
        RectF in = innerRect;
        float o = borderOffset;
        switch (borderType) {
            case BORDER_2: // leaning right: top edge shifted right, bottom edge left
                // In the 400x300 example at level 40 (o = 30), the opening is (60,30), (370,30),
                // (340,270), (30,270).
                polygon(in.left + o, in.top, in.right, in.top, in.right - o, in.bottom, in.left, in.bottom);
                break;
            case BORDER_3: // leaning left
                polygon(in.left, in.top, in.right - o, in.top, in.right, in.bottom, in.left + o, in.bottom);
                break;
            case BORDER_4: // sides kept upright, top and bottom edges slanted
                polygon(in.left, in.top + o, in.right, in.top, in.right, in.bottom - o, in.left, in.bottom);
                break;
            // NONE and COLOR also land here and draw the same rectangular frame as BORDER_1.
            default:
                path.addRect(in, Path.Direction.CW);
                break;
        }
        canvas.drawPath(path, paint);
    }

    /**
     * Takes x,y pairs in order and closes the outline back to the first point. Each call adds a
     * subpath, so the reset at the start of onDraw keeps shapes from piling up across frames.
     */
    private void polygon(float... xy) {
        path.moveTo(xy[0], xy[1]);
        for (int i = 2; i < xy.length; i += 2) {
            path.lineTo(xy[i], xy[i + 1]);
        }
        path.close();
    }
}
