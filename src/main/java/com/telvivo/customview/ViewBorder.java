/*
 * Renders the frame through three bitmaps. bitmapDraw holds the background; bitmapMask is filled
 * black wherever a cell's shape lies, with the outlines of uninset cells cleared out of it;
 * bitmapBorder is bitmapDraw with the mask removed through DST_OUT. setSpace is the only render
 * path, and setCorner and setPathOneShape re-run it. Until ManagerCollage has supplied the three
 * canvases, setSpace only records the value. onDraw just copies bitmapBorder to the screen.
 */
package com.telvivo.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.collage.model.Cell;
import app.collage.type.BorderType;

import java.util.ArrayList;

/**
 * The collage's frame, drawn over the cells: the background (colour or bitmap) everywhere except
 * where a cell shows its photo. ManagerCollage creates the paints, bitmaps and canvases. Cells that
 * the space does not inset (their shape paths split the collage) are separated by their outlines,
 * drawn space wide. A single-photo collage draws only the white outline of its shape.
 * <p>
 * Rendering may run on a worker thread (initCollage), so it only draws into the bitmaps and posts
 * the invalidate.
 */
public class ViewBorder extends View {
    public int widthView;
    public int heightView;
    public int backgroundColor = Color.WHITE;
    public int space;
    public int corner;
    public int size = 100;
    public Paint paintFill;
    public Paint paintStroke;
    public Paint paintMask;
    public Paint paintBorder;
    // holes where the cells show
    public Bitmap bitmapMask;
    // the background, full size
    public Bitmap bitmapDraw;
    // the background with the holes cut out: what this view shows
    public Bitmap bitmapBorder;
    public Bitmap bitmapBackground;
    public Bitmap bitmapBackgroundOrigin;
    public Canvas canvasMask;
    public Canvas canvasDraw;
    public Canvas canvasBorder;
    /**
     * The order of this list is the drawing order in setSpace, which decides which cell's outline
     * survives where cells overlap.
     */
    public ArrayList<CollageItemContainer> listItemCollage;
    public Path pathOneShape;
    // The outline set of the current template. The outlines are drawn from the cells' own paths,
    // which already carry any mirroring, so type and scale are kept for reference only.
    public BorderType typeBorderDraw = BorderType.NONE;
    public float borderScaleX = 1f;
    public float borderScaleY = 1f;
    public float borderRotation = 0f;

    public ViewBorder(Context context) {
        super(context);
    }

    public ViewBorder(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewBorder(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListItemCollage(ArrayList<CollageItemContainer> listItemCollage) {
        this.listItemCollage = listItemCollage;
    }

    public void setTypeBorderDraw(BorderType typeBorderDraw) {
        this.typeBorderDraw = typeBorderDraw;
    }

    public void setScale(float scaleX, float scaleY, float rotation) {
        this.borderScaleX = scaleX;
        this.borderScaleY = scaleY;
        this.borderRotation = rotation;
    }

    public void setPathOneShape(Path pathOneShape) {
        this.pathOneShape = pathOneShape;
        // Re-renders with the current space, so switching to or from a single shape takes effect
        // at once.
        setSpace(space);
    }

    public void setSize(int size) {
        this.size = size;
    }

    /**
     * Stores the value without rendering, unlike setCorner; a later setSpace call is needed before
     * anything is redrawn.
     */
    public void setCornerNotCallSetSpace(int corner) {
        this.corner = corner;
    }

    public void setCorner(int corner) {
        this.corner = corner;
        setSpace(space);
    }

    /** Fills bitmapDraw with the background bitmap (scaled to cover) or the background colour. */
    public void drawBackground() {
        if (canvasDraw == null) {
            return;
        }
        // Clears first, so that a background bitmap with transparent areas does not show the
        // previous frame through them.
        canvasDraw.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        if (bitmapBackground != null) {
            // Scales the bitmap to cover the view and centres it. For a 1000×500 view and a
            // 500×500 bitmap, the scale is max(2, 1) = 2, giving 1000×1000, and the translation is
            // (0, -250), which crops the top and bottom.
            float scale = Math.max((float) widthView / bitmapBackground.getWidth(), (float) heightView / bitmapBackground.getHeight());
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            matrix.postTranslate((widthView - bitmapBackground.getWidth() * scale) / 2f,
                    (heightView - bitmapBackground.getHeight() * scale) / 2f);
            canvasDraw.drawBitmap(bitmapBackground, matrix, paintFill);
        } else {
            canvasDraw.drawColor(backgroundColor);
        }
    }

    /** Stores the space, renders the frame for it and posts a redraw. */
    public void setSpace(int space) {
        this.space = space;
        // Before the canvases exist, only the value is kept; the first setSpace call after they
        // are set performs the render.
        if (canvasMask == null || canvasDraw == null || canvasBorder == null) {
            return;
        }
        drawBackground();
        canvasMask.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        canvasBorder.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        // In single-shape mode, the mask and the background copy are skipped entirely.
        if (pathOneShape != null) {
            // The photo behind the shape is the collage background, so only the outline shows.
            canvasBorder.drawPath(pathOneShape, paintBorder);
            postInvalidate();
            return;
        }
        // paintFill may still carry state from drawBackground. Its colour matters only through its
        // alpha, because DST_OUT takes nothing from the mask except its alpha.
        paintFill.setXfermode(null);
        paintFill.setColor(Color.BLACK);
        if (listItemCollage != null) {
            // A CLEAR stroke erases the mask along a cell's outline. The stroke is centred on the
            // path, so a space of 10 clears 5 px on each side.
            paintStroke.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            paintStroke.setStrokeWidth(space);
            // In drawing order, so a cell over another hides that one's outline.
            for (CollageItemContainer item : listItemCollage) {
                Path shape = itemShape(item);
                if (shape == null) {
                    continue;
                }
                // Each cell's shape is filled again in drawing order, so a later cell covers any
                // part of an earlier cell's cleared outline that lies inside it.
                canvasMask.drawPath(shape, paintFill);
                // An uninset cell gets its outline cut back out of the holes, so it stays apart
                // from its neighbours.
                Cell cell = (Cell) item.getTag();
                // Cells with clipEnabled set are left as they are, and a space of 0 would clear
                // nothing.
                if (cell != null && !cell.clipEnabled && space > 0) {
                    canvasMask.drawPath(shape, paintStroke);
                }
            }
            // Resets the transfer mode so that later uses of paintStroke do not erase.
            paintStroke.setXfermode(null);
        }
        // Starts from the full background; the next step removes it wherever the mask is opaque,
        // which leaves the holes where the cells show.
        canvasBorder.drawBitmap(bitmapDraw, 0, 0, null);
        paintMask.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        canvasBorder.drawBitmap(bitmapMask, 0, 0, paintMask);
        // Resets paintMask so its next use draws normally.
        paintMask.setXfermode(null);
        postInvalidate();
    }

    /** The cell's clip, as CollageItemContainer.onDraw uses it, placed where the cell sits. */
    public final Path itemShape(CollageItemContainer item) {
        // A cell that has not been laid out yet has no size, so it is left out of the mask.
        if (item.getLayoutParams() == null) {
            return null;
        }
        Path shape = new Path();
        if (item.pathDefine != null) {
            // pathDefine is taken in the item's own coordinates and moved into place by the offset
            // below, just like the rounded rectangle.
            shape.addPath(item.pathDefine);
        } else {
            float radius = item.getRadius();
            shape.addRoundRect(new RectF(0, 0, item.getLayoutParams().width, item.getLayoutParams().height),
                    radius, radius, Path.Direction.CW);
        }
        // realPx and realPy place the item in the collage's coordinates, which are the same as
        // this view's bitmap.
        shape.offset(item.realPx, item.realPy);
        return shape;
    }

    public void endRender() {
        postInvalidate();
    }

    public void refresh() {
        postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until the first render has created bitmapBorder.
        if (bitmapBorder != null) {
            canvas.drawBitmap(bitmapBorder, 0, 0, null);
        }
    }
}
