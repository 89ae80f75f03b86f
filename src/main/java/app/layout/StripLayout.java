/*
 * Builds the three-cell collage templates in the same way as the four-cell ones. The method clears
 * the inherited cells list, sets the unit fields a branch needs, appends through addCell and
 * returns that shared list. A new call therefore overwrites the result of the previous one.
 */
package app.layout;

import app.collage.model.Cell;
import java.util.ArrayList;

/**
 * Three-photo templates 1 to 8: rectangles that tile the width x height box. Cells are added in
 * index order, so a cell's list position is its index.
 */
public class StripLayout extends BaseLayout {

    public StripLayout(float width, float height) {
        super(width, height);
    }

    /** The three cells of template id (1..8), or null for another id. */
    @Override
    public ArrayList<Cell> createLayouts(int id) {
        cells.clear();
        if (id == 1) {
            // three columns
            unitWidth = width / 3f;
            // The third column takes width - 2 * unitWidth rather than a plain third, so any
            // remainder from dividing by 3 goes to it and its right edge meets width.
            addCell(0, 0, 0, unitWidth, height);
            addCell(1, unitWidth, 0, unitWidth, height);
            addCell(2, unitWidth * 2f, 0, width - unitWidth * 2f, height);
        } else if (id == 2) {
            // three rows
            unitHeight = height / 3f;
            addCell(0, 0, 0, width, unitHeight);
            addCell(1, 0, unitHeight, width, unitHeight);
            addCell(2, 0, unitHeight * 2f, width, height - unitHeight * 2f);
        } else if (id == 3) {
            // left half, right half split in two rows
            unitWidth = width / 2f;
            unitHeight = height / 2f;
            // For 1000 x 800, cell 0 is 500 x 800 on the left, and cells 1 and 2 are 500 x 400
            // stacked on the right.
            addCell(0, 0, 0, unitWidth, height);
            addCell(1, unitWidth, 0, unitWidth, unitHeight);
            addCell(2, unitWidth, unitHeight, unitWidth, unitHeight);
        } else if (id == 4) {
            // left half split in two rows, right half
            unitWidth = width / 2f;
            unitHeight = height / 2f;
            addCell(0, 0, 0, unitWidth, unitHeight);
            addCell(1, 0, unitHeight, unitWidth, unitHeight);
            addCell(2, unitWidth, 0, unitWidth, height);
        } else if (id == 5) {
            // top half, bottom half split in two columns
            unitWidth = width / 2f;
            unitHeight = height / 2f;
            addCell(0, 0, 0, width, unitHeight);
            addCell(1, 0, unitHeight, unitWidth, unitHeight);
            addCell(2, unitWidth, unitHeight, unitWidth, unitHeight);
        } else if (id == 6) {
            // top half split in two columns, bottom half
            unitWidth = width / 2f;
            unitHeight = height / 2f;
            addCell(0, 0, 0, unitWidth, unitHeight);
            addCell(1, unitWidth, 0, unitWidth, unitHeight);
            addCell(2, 0, unitHeight, width, unitHeight);
        } else if (id == 7) {
            // two thirds on the left, the right third split in two rows
            unitWidth = width / 3f;
            unitHeight = height / 2f;
            // For 900 x 600, cell 0 is 600 x 600, and cells 1 and 2 are 300 x 300, one above the
            // other in the right third.
            addCell(0, 0, 0, unitWidth * 2f, height);
            addCell(1, unitWidth * 2f, 0, width - unitWidth * 2f, unitHeight);
            addCell(2, unitWidth * 2f, unitHeight, width - unitWidth * 2f, unitHeight);
        } else if (id == 8) {
            // two thirds on top, the bottom third split in two columns
            unitWidth = width / 2f;
            unitHeight = height / 3f;
            // For 600 x 900, cell 0 is 600 x 600 across the top, and cells 1 and 2 split the
            // 300-high strip below into two 300-wide halves.
            addCell(0, 0, 0, width, unitHeight * 2f);
            addCell(1, 0, unitHeight * 2f, unitWidth, height - unitHeight * 2f);
            addCell(2, unitWidth, unitHeight * 2f, unitWidth, height - unitHeight * 2f);
        } else {
            // The list was cleared above, so an unknown id also leaves it empty.
            return null;
        }
        return cells;
    }
}
