/*
 * Builds the four-cell collage templates from the width and height held by BaseLayout. Each call
 * empties the inherited cells list, sets the inherited unitWidth and unitHeight fields the branch
 * needs, and appends cells through addCell. It then returns that same list object. A later call
 * therefore clears and refills what an earlier caller received. A unit field the chosen branch
 * does not write keeps its value from the previous call.
 */
package app.layout;

import app.collage.model.Cell;
import java.util.ArrayList;

/**
 * Four-photo templates 1 to 8: rectangles that tile the width x height box. Cells are added in
 * index order, so a cell's list position is its index.
 */
public class RingLayout extends BaseLayout {

    public RingLayout(float width, float height) {
        super(width, height);
    }

    /** The four cells of template id (1..8), or null for another id. */
    @Override
    public ArrayList<Cell> createLayouts(int id) {
        // Clearing first means an unknown id leaves the shared list empty before null is returned.
        cells.clear();
        if (id == 1) {
            // two by two
            unitWidth = width / 2f;
            unitHeight = height / 2f;
            // For 1000 x 800 the cells are 500 x 400 at (0,0), (500,0), (0,400) and (500,400).
            addCell(0, 0, 0, unitWidth, unitHeight);
            addCell(1, unitWidth, 0, unitWidth, unitHeight);
            addCell(2, 0, unitHeight, unitWidth, unitHeight);
            addCell(3, unitWidth, unitHeight, unitWidth, unitHeight);
        } else if (id == 2) {
            // four columns
            unitWidth = width / 4f;
            for (int i = 0; i < 4; i++) {
                // Column i starts i quarter widths in: width 1000 gives x = 0, 250, 500 and 750,
                // each column 250 wide and full height.
                addCell(i, unitWidth * i, 0, unitWidth, height);
            }
        } else if (id == 3) {
            // four rows
            unitHeight = height / 4f;
            for (int i = 0; i < 4; i++) {
                addCell(i, 0, unitHeight * i, width, unitHeight);
            }
        } else if (id == 4) {
            // left half, right half split in three rows
            unitWidth = width / 2f;
            unitHeight = height / 3f;
            addCell(0, 0, 0, unitWidth, height);
            for (int i = 0; i < 3; i++) {
                // Indices 1 to 3 follow the full-height cell 0, stacked down the right half:
                // height 900 gives rows at y = 0, 300 and 600.
                addCell(i + 1, unitWidth, unitHeight * i, unitWidth, unitHeight);
            }
        } else if (id == 5) {
            // left half split in three rows, right half
            unitWidth = width / 2f;
            unitHeight = height / 3f;
            for (int i = 0; i < 3; i++) {
                addCell(i, 0, unitHeight * i, unitWidth, unitHeight);
            }
            addCell(3, unitWidth, 0, unitWidth, height);
        } else if (id == 6) {
            // top half, bottom half split in three columns
            unitWidth = width / 3f;
            unitHeight = height / 2f;
            addCell(0, 0, 0, width, unitHeight);
            for (int i = 0; i < 3; i++) {
                addCell(i + 1, unitWidth * i, unitHeight, unitWidth, unitHeight);
            }
        } else if (id == 7) {
            // top half split in three columns, bottom half
            unitWidth = width / 3f;
            unitHeight = height / 2f;
            for (int i = 0; i < 3; i++) {
                addCell(i, unitWidth * i, 0, unitWidth, unitHeight);
            }
            addCell(3, 0, unitHeight, width, unitHeight);
        } else if (id == 8) {
            // a large square top left, two thirds of each side, framed by an L of three cells
            unitWidth = width / 3f;
            unitHeight = height / 3f;
            // Cell 0 spans two units each way, so a 900 x 900 box gives a 600 x 600 square.
            addCell(0, 0, 0, unitWidth * 2f, unitHeight * 2f);
            // The right and bottom cells take what is left after two units (width - 2 *
            // unitWidth), so their far edges meet width and height whatever the rounding of the
            // thirds.
            addCell(1, unitWidth * 2f, 0, width - unitWidth * 2f, unitHeight * 2f);
            addCell(2, 0, unitHeight * 2f, unitWidth * 2f, height - unitHeight * 2f);
            addCell(3, unitWidth * 2f, unitHeight * 2f, width - unitWidth * 2f, height - unitHeight * 2f);
        } else {
            return null;
        }
        return cells;
    }
}
