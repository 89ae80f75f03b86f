package app.collage.model;

import app.collage.type.ShapeType;

/**
 * One cell of a collage template: its box in collage pixels, the shape that clips it and the edge
 * factors ManagerCollage uses to inset it by the space (1 on the frame edge, 0.5 on an inner edge).
 */
public class Cell {
    public int index;
    public float x;
    public float y;
    public float w;
    public float h;
    public float left = 1f;
    public float top = 1f;
    public float right = 1f;
    public float bottom = 1f;
    // No shape path: the cell clips to a rectangle rounded by the corner value, or to the
    // single-photo outline (CollageItemContainer.onDraw).
    public ShapeType shapeType = ShapeType.NONE;
    // true: the space insets the cell; false: the cell keeps its box and its shape path does the work.
    public boolean clipEnabled = true;

    public Cell(int index, float x, float y, float w, float h) {
        this.index = index;
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
    }

    public void setShape(ShapeType shapeType) {
        this.shapeType = shapeType;
    }

    public void setShapeType(ShapeType shapeType) {
        this.shapeType = shapeType;
    }

    public void setPathType(ShapeType shapeType) {
        this.shapeType = shapeType;
    }

    public void setFlag(boolean clipEnabled) {
        this.clipEnabled = clipEnabled;
    }

    public void setResizable(boolean clipEnabled) {
        this.clipEnabled = clipEnabled;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getWidth() {
        return w;
    }

    public float getHeight() {
        return h;
    }

    /**
     * The x the next cell of a chain starts from. HexLayout's honeycomb offsets its side columns
     * from this by three quarters of a cell width, so it is the cell's x, not x + w.
     */
    public float getRight() {
        return x;
    }

    /** The y the next cell of a chain starts from (the cell's y; see getRight). */
    public float getBottom() {
        return y;
    }
}
