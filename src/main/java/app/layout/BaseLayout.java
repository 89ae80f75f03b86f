package app.layout;

import app.collage.model.Cell;
import java.util.ArrayList;

/**
 * A template builder for a width x height collage. Subclasses fill cells through the scratch
 * fields below (each builder uses its own subset) and return the list from createLayouts.
 */
public class BaseLayout {
    public float width;
    public float height;
    public ArrayList<Cell> cells = new ArrayList<>();

    public int index;
    public int cellIndex;
    public float x;
    public float y;
    public float cellX;
    public float cellY;
    public float offsetY;
    public float cellWidth;
    public float cellHeight;
    public float unitWidth;
    public float unitHeight;
    public float curX;
    public float curY;
    public float curW;
    public float curHeight;
    public Cell cell;
    public Cell currentCell;
    public Cell lastCell;

    public BaseLayout(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /** Adds cell index at (x, y), w x h, through the scratch fields. */
    protected void addCell(int index, float x, float y, float w, float h) {
        this.index = index;
        cellX = x;
        cellY = y;
        cellWidth = w;
        cellHeight = h;
        cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
        cells.add(cell);
    }

    /** The cells of template number template (1-based), or null if this builder has none. */
    public ArrayList<Cell> createLayouts(int template) {
        return null;
    }
}
