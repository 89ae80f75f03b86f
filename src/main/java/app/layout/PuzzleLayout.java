/*
 * Turns a numbered template id into the rectangles of five collage cells on a canvas whose size is
 * fixed at construction. createLayouts empties the cell list it inherits from BaseLayout and picks
 * one branch by id. That branch derives a grid unit from the canvas size, then for each cell
 * writes an index, origin and size into inherited scratch fields and builds a Cell from them. Each
 * branch appends four cells itself and leaves the fifth in the cell field, and a single add after
 * the branch chain appends that fifth cell, so each recognised id yields indices 0 to 4 in order.
 * Some templates also set a shape type on cells, clear a flag, or let cell bounds overlap.
 */
package app.layout;

import app.collage.type.ShapeType;
import app.collage.model.Cell;
import java.util.ArrayList;

/**
 * Declares no fields of its own. The canvas size, the unit sizes, the scratch index and rectangle
 * fields, the current cell and the cell list are all inherited, and each branch overwrites the
 * scratch fields before it reads them.
 */
public class PuzzleLayout extends BaseLayout {

    /**
     * Every rectangle produced later is a fraction or multiple of these two values. A zero size
     * therefore gives zero-size cells, and nothing here checks for zero or negative sizes.
     */
    public PuzzleLayout(float width, float height) {
        super(width, height);
    }

    /**
     * Builds the five cells of the layout with the given id (1..24).
     * Returns null for an unknown id.
     */
    public ArrayList<Cell> createLayouts(int id) {
        // Clearing first means the list holds only this call's cells. The method returns the
        // inherited field itself, so a list a caller got from an earlier call is emptied and
        // refilled by the next call. The clear also runs for an unknown id, so the list is left
        // empty when null comes back.
        cells.clear();
        // Two columns by three rows. On a 600 by 900 canvas the unit is 300 by 300: cells 0 to 3
        // form a two by two block of 300-square cells covering y 0 to 600, and cell 4 spans the
        // full 600 width at y 600.
        if (id == 1) {
            unitWidth = width / 2f;
            unitHeight = height / 3f;

            index = 0;
            cellX = 0;
            cellY = 0;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            // The Cell constructor reads the scratch fields at this moment, so all five must be
            // assigned before it. A field left unassigned would silently carry over the previous
            // cell's value.
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cells.add(cell);

            index = 1;
            cellX = unitWidth;
            cellY = 0;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cells.add(cell);

            index = 2;
            cellX = 0;
            cellY = unitHeight;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cells.add(cell);

            index = 3;
            cellX = unitWidth;
            cellY = unitHeight;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cells.add(cell);

            index = 4;
            cellX = 0;
            cellY = unitHeight * 2;
            cellWidth = width;
            cellHeight = unitHeight;
            // Cell 4 is built here but not added. The shared add after the if-else chain appends
            // it, which is why each branch must leave its fifth cell in the cell field.
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
        } else if (id == 2) {
            unitWidth = width / 3f;
            unitHeight = height / 3f;

            index = 0;
            cellX = 0;
            cellY = 0;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cells.add(cell);

            index = 1;
            cellX = unitWidth;
            cellY = 0;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cells.add(cell);

            index = 2;
            cellX = 0;
            cellY = unitHeight;
            cellWidth = width / 3f * 2f;
            cellHeight = unitHeight * 2f;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cells.add(cell);

            index = 3;
            cellX = unitWidth * 2f;
            cellY = 0;
            cellWidth = unitWidth;
            // Half the height rather than a multiple of the unit, so this column's cut at 450 on a
            // 900 canvas falls between the 300 and 600 cuts of the columns beside it.
            cellHeight = height / 2f;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cells.add(cell);

            index = 4;
            cellX = unitWidth * 2f;
            cellY = height / 2f;
            cellWidth = unitWidth;
            cellHeight = height / 2f;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
        } else if (id == 3) {
            unitWidth = width / 3f;
            unitHeight = height / 3f;

            index = 0;
            cellX = 0;
            cellY = 0;
            cellWidth = unitWidth * 2f;
            cellHeight = unitHeight * 2f;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cells.add(cell);

            index = 1;
            cellX = unitWidth * 2f;
            cellY = 0;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cells.add(cell);

            index = 2;
            cellX = unitWidth * 2f;
            cellY = unitHeight;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cells.add(cell);

            index = 3;
            cellX = 0;
            cellY = unitHeight * 2f;
            // On a 600-wide canvas this band is cut at 300, while the block above it ends at 400.
            cellWidth = width / 2f;
            cellHeight = unitHeight;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cells.add(cell);

            index = 4;
            cellX = width / 2f;
            cellY = unitHeight * 2f;
            cellWidth = width / 2f;
            cellHeight = unitHeight;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
        } else if (id == 4) {
            unitWidth = width / 3f;
            unitHeight = height / 3f;

            index = 0;
            cellX = 0;
            cellY = 0;
            cellWidth = unitWidth;
            cellHeight = height / 2f;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cells.add(cell);

            index = 1;
            cellX = 0;
            cellY = height / 2f;
            cellWidth = unitWidth;
            cellHeight = height / 2f;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cells.add(cell);

            index = 2;
            cellX = unitWidth;
            cellY = 0;
            cellWidth = unitWidth * 2f;
            cellHeight = unitHeight * 2f;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cells.add(cell);

            index = 3;
            cellX = unitWidth;
            cellY = unitHeight * 2f;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cells.add(cell);

            index = 4;
            cellX = unitWidth * 2f;
            cellY = unitHeight * 2f;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
        } else if (id == 5) {
            unitWidth = width / 3f;
            unitHeight = height / 3f;

            index = 0;
            cellX = 0;
            cellY = 0;
            cellWidth = width / 2f;
            cellHeight = unitHeight;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cells.add(cell);

            index = 1;
            cellX = width / 2f;
            cellY = 0;
            cellWidth = width / 2f;
            cellHeight = unitHeight;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cells.add(cell);

            index = 2;
            cellX = 0;
            cellY = unitHeight;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cells.add(cell);

            index = 3;
            cellX = 0;
            cellY = unitHeight * 2f;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cells.add(cell);

            index = 4;
            cellX = unitWidth;
            cellY = unitHeight;
            cellWidth = unitWidth * 2f;
            cellHeight = unitHeight * 2f;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
        } else if (id == 6) {
            unitWidth = width / 2f;
            unitHeight = height / 3f;

            index = 0;
            cellX = 0;
            cellY = 0;
            cellWidth = unitWidth;
            cellHeight = height / 2f;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cells.add(cell);

            index = 1;
            cellX = 0;
            cellY = height / 2f;
            cellWidth = unitWidth;
            cellHeight = height / 2f;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cells.add(cell);

            index = 2;
            cellX = unitWidth;
            cellY = 0;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cells.add(cell);

            index = 3;
            cellX = unitWidth;
            cellY = unitHeight;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cells.add(cell);

            index = 4;
            cellX = unitWidth;
            cellY = unitHeight * 2f;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
        } else if (id == 7) {
            unitWidth = width / 2f;
            unitHeight = height / 3f;

            index = 0;
            cellX = unitWidth;
            cellY = 0;
            cellWidth = unitWidth;
            cellHeight = height / 2f;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cells.add(cell);

            index = 1;
            cellX = unitWidth;
            cellY = height / 2f;
            cellWidth = unitWidth;
            cellHeight = height / 2f;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cells.add(cell);

            index = 2;
            cellX = 0;
            cellY = 0;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cells.add(cell);

            index = 3;
            cellX = 0;
            cellY = unitHeight;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cells.add(cell);

            index = 4;
            cellX = 0;
            cellY = unitHeight * 2;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
        } else if (id == 8) {
            unitWidth = width / 2f;
            unitHeight = height / 2f;

            index = 0;
            cellX = 0;
            cellY = 0;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cells.add(cell);

            index = 1;
            cellX = unitWidth;
            cellY = 0;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cells.add(cell);

            index = 2;
            cellX = 0;
            cellY = unitHeight;
            cellWidth = width / 3f;
            cellHeight = unitHeight;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cells.add(cell);

            index = 3;
            cellX = width / 3f;
            cellY = unitHeight;
            cellWidth = width / 3f;
            cellHeight = unitHeight;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cells.add(cell);

            index = 4;
            cellX = width / 3f * 2f;
            cellY = unitHeight;
            cellWidth = width / 3f;
            cellHeight = unitHeight;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
        } else if (id == 9) {
            unitWidth = width / 2f;
            unitHeight = height / 2f;
            float thirdWidth = width / 3f;

            index = 0;
            cellX = 0;
            cellY = unitHeight;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cells.add(cell);

            index = 1;
            cellX = unitWidth;
            cellY = unitHeight;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cells.add(cell);

            index = 2;
            cellX = 0;
            cellY = 0;
            cellWidth = thirdWidth;
            cellHeight = unitHeight;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cells.add(cell);

            index = 3;
            cellX = thirdWidth;
            cellY = 0;
            cellWidth = thirdWidth;
            cellHeight = unitHeight;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cells.add(cell);

            index = 4;
            cellX = thirdWidth * 2f;
            cellY = 0;
            cellWidth = thirdWidth;
            cellHeight = unitHeight;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
        } else if (id == 10) {
            unitWidth = width / 2f;
            unitHeight = height / 4f;

            index = 0;
            cellX = 0;
            cellY = 0;
            cellWidth = unitWidth;
            cellHeight = height;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cells.add(cell);

            index = 1;
            cellX = unitWidth;
            cellY = 0;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cells.add(cell);

            index = 2;
            cellX = unitWidth;
            cellY = unitHeight;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cells.add(cell);

            index = 3;
            cellX = unitWidth;
            cellY = height / 2f;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cells.add(cell);

            index = 4;
            cellX = unitWidth;
            cellY = height - unitHeight;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
        } else if (id == 11) {
            unitWidth = width / 2f;
            unitHeight = height / 4f;

            index = 0;
            cellX = 0;
            cellY = 0;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cells.add(cell);

            index = 1;
            cellX = 0;
            cellY = unitHeight;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cells.add(cell);

            index = 2;
            cellX = 0;
            cellY = height / 2f;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cells.add(cell);

            index = 3;
            cellX = 0;
            cellY = height - unitHeight;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cells.add(cell);

            index = 4;
            cellX = unitWidth;
            cellY = 0;
            cellWidth = unitWidth;
            cellHeight = height;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
        } else if (id == 12) {
            unitWidth = width / 2f;
            unitHeight = height / 3f;

            index = 0;
            cellX = 0;
            cellY = 0;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cells.add(cell);

            index = 1;
            cellX = 0;
            cellY = unitHeight;
            cellWidth = unitWidth;
            cellHeight = unitHeight * 2f;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cells.add(cell);

            index = 2;
            cellX = unitWidth;
            cellY = 0;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cells.add(cell);

            index = 3;
            cellX = unitWidth;
            cellY = unitHeight;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cells.add(cell);

            index = 4;
            cellX = unitWidth;
            cellY = height - unitHeight;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
        } else if (id == 13) {
            unitWidth = width / 2f;
            unitHeight = height / 2f;

            index = 0;
            cellX = 0;
            cellY = 0;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cells.add(cell);

            index = 1;
            cellX = unitWidth;
            cellY = 0;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cells.add(cell);

            index = 2;
            cellX = 0;
            cellY = unitHeight;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cells.add(cell);

            index = 3;
            cellX = unitWidth;
            cellY = unitHeight;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cells.add(cell);

            index = 4;
            cellX = (width - width / 5f * 4f) / 2f;
            cellY = (height - height / 5f * 4f) / 2f;
            cellWidth = width / 5f * 4f;
            cellHeight = height / 5f * 4f;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            // Only the centred cell has its flag cleared and a shape set. The quadrants keep
            // whatever values Cell gives them by default.
            cell.setFlag(false);
            cell.setShape(ShapeType.HEART);
        } else if (id == 14) {
            unitWidth = width / 2f;
            unitHeight = height / 2f;

            index = 0;
            cellX = 0;
            cellY = 0;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cells.add(cell);

            index = 1;
            cellX = unitWidth;
            cellY = 0;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cells.add(cell);

            index = 2;
            cellX = 0;
            cellY = unitHeight;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cells.add(cell);

            index = 3;
            cellX = unitWidth;
            cellY = unitHeight;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cells.add(cell);

            index = 4;
            cellX = (width - width / 2f) / 2f;
            cellY = (height - height / 2f) / 2f;
            cellWidth = width / 2f;
            cellHeight = height / 2f;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cell.setShape(ShapeType.RECT);
        } else if (id == 15) {
            unitWidth = width / 2f;
            unitHeight = height / 2f;

            index = 0;
            cellX = 0;
            cellY = 0;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cells.add(cell);

            index = 1;
            cellX = unitWidth;
            cellY = 0;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cells.add(cell);

            index = 2;
            cellX = 0;
            cellY = unitHeight;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cells.add(cell);

            index = 3;
            cellX = unitWidth;
            cellY = unitHeight;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cells.add(cell);

            index = 4;
            cellX = (width - width / 5f * 3f) / 2f;
            cellY = (height - height / 5f * 3f) / 2f;
            cellWidth = width / 5f * 3f;
            cellHeight = height / 5f * 3f;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cell.setShape(ShapeType.CIRCLE);
        } else if (id == 16) {
            unitWidth = width / 3f;
            unitHeight = height / 3f;

            index = 0;
            cellX = 0;
            cellY = 0;
            cellWidth = width;
            cellHeight = unitHeight;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cell.setShape(ShapeType.PATH_5_1);
            cells.add(cell);

            index = 1;
            cellX = unitWidth * 2f;
            cellY = 0;
            cellWidth = unitWidth;
            cellHeight = height;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cell.setShape(ShapeType.PATH_5_2);
            cells.add(cell);

            index = 2;
            cellX = 0;
            cellY = unitHeight * 2f;
            cellWidth = width;
            cellHeight = unitHeight;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cell.setShape(ShapeType.PATH_5_3);
            cells.add(cell);

            index = 3;
            cellX = 0;
            cellY = 0;
            cellWidth = unitWidth;
            cellHeight = height;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cell.setShape(ShapeType.PATH_5_4);
            cells.add(cell);

            index = 4;
            cellX = unitWidth;
            cellY = unitHeight;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cell.setShape(ShapeType.PATH_5_5);
        } else if (id == 17) {
            unitWidth = width / 3f;
            unitHeight = height / 3f;

            index = 0;
            cellX = 0;
            cellY = 0;
            cellWidth = unitWidth * 2f;
            cellHeight = unitHeight * 2f;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cell.setFlag(false);
            cell.setShape(ShapeType.PATH_RECT);
            cells.add(cell);

            index = 1;
            cellX = unitWidth * 2f;
            cellY = 0;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cell.setFlag(false);
            cell.setShape(ShapeType.PATH_RECT);
            cells.add(cell);

            index = 2;
            cellX = unitWidth;
            cellY = unitHeight;
            cellWidth = unitWidth * 2f;
            cellHeight = unitHeight * 2f;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cell.setFlag(false);
            cell.setShape(ShapeType.PATH_RECT);
            cells.add(cell);

            index = 3;
            cellX = 0;
            cellY = unitHeight * 2f;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cell.setFlag(false);
            cell.setShape(ShapeType.PATH_RECT);
            cells.add(cell);

            index = 4;
            cellX = unitWidth;
            cellY = unitHeight;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cell.setFlag(false);
            cell.setShape(ShapeType.PATH_5_55);
        } else if (id == 18) {
            unitWidth = width / 3f;
            unitHeight = height / 3f;

            index = 0;
            cellX = 0;
            cellY = 0;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cell.setShape(ShapeType.PATH_RECT);
            cell.setFlag(false);
            cells.add(cell);

            index = 1;
            cellX = unitWidth;
            cellY = 0;
            cellWidth = unitWidth * 2f;
            cellHeight = unitHeight * 2f;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cell.setShape(ShapeType.PATH_RECT);
            cell.setFlag(false);
            cells.add(cell);

            index = 2;
            cellX = unitWidth * 2f;
            cellY = unitHeight * 2f;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cell.setShape(ShapeType.PATH_RECT);
            cell.setFlag(false);
            cells.add(cell);

            index = 3;
            cellX = 0;
            cellY = unitHeight;
            cellWidth = unitWidth * 2f;
            cellHeight = unitHeight * 2f;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cell.setShape(ShapeType.PATH_RECT);
            cell.setFlag(false);
            cells.add(cell);

            index = 4;
            cellX = unitWidth;
            cellY = unitHeight;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cell.setShape(ShapeType.PATH_5_66);
            cell.setFlag(false);
        } else if (id == 19) {
            unitWidth = width / 2f;
            unitHeight = height / 2f;

            index = 0;
            cellX = 0;
            cellY = 0;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cell.setShape(ShapeType.RECT);
            cell.setFlag(false);
            cells.add(cell);

            index = 1;
            cellX = unitWidth;
            cellY = 0;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cell.setShape(ShapeType.RECT);
            cell.setFlag(false);
            cells.add(cell);

            index = 2;
            cellX = unitWidth;
            cellY = unitHeight;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cell.setShape(ShapeType.RECT);
            cell.setFlag(false);
            cells.add(cell);

            index = 3;
            cellX = 0;
            cellY = unitHeight;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cell.setShape(ShapeType.PATH_RECT);
            cell.setFlag(false);
            cells.add(cell);

            index = 4;
            cellX = 0;
            cellY = 0;
            cellWidth = width;
            cellHeight = height;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cell.setShape(ShapeType.PATH_5_6);
            cell.setFlag(false);
        } else if (id == 20) {
            unitWidth = width / 2f;
            unitHeight = height / 2f;

            index = 0;
            cellX = 0;
            cellY = 0;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cell.setShape(ShapeType.RECT);
            cells.add(cell);

            index = 1;
            cellX = unitWidth;
            cellY = 0;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cell.setShape(ShapeType.RECT);
            cells.add(cell);

            index = 2;
            cellX = unitWidth;
            cellY = unitHeight;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cell.setShape(ShapeType.RECT);
            cells.add(cell);

            index = 3;
            cellX = 0;
            cellY = unitHeight;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cell.setShape(ShapeType.RECT);
            cells.add(cell);

            // The units are reassigned only after the four quadrants are built, because the
            // quadrants read the half-size values. With quarter units cell 4 is the middle two by
            // two block, spanning 200 to 600 on an 800 canvas.
            unitWidth = width / 4f;
            unitHeight = height / 4f;

            index = 4;
            cellX = unitWidth;
            cellY = unitHeight;
            cellWidth = unitWidth * 2f;
            cellHeight = unitHeight * 2f;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cell.setShape(ShapeType.PATH_5_7);
        } else if (id == 21) {
            unitWidth = width / 4f;
            unitHeight = height / 4;

            index = 0;
            cellX = 0;
            cellY = 0;
            cellWidth = unitWidth * 3f;
            cellHeight = unitHeight * 2f;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cell.setShape(ShapeType.PATH_5_8);
            cells.add(cell);

            index = 1;
            cellX = unitWidth * 2f;
            cellY = 0;
            cellWidth = unitWidth * 2f;
            cellHeight = unitHeight * 3f;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cell.setShape(ShapeType.PATH_5_9);
            cells.add(cell);

            index = 2;
            cellX = unitWidth;
            cellY = unitHeight * 2f;
            cellWidth = unitWidth * 3f;
            cellHeight = unitHeight * 2f;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cell.setShape(ShapeType.PATH_5_10);
            cells.add(cell);

            index = 3;
            cellX = 0;
            cellY = unitHeight;
            cellWidth = unitWidth * 2f;
            cellHeight = unitHeight * 3f;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cell.setShape(ShapeType.PATH_5_11);
            cells.add(cell);

            index = 4;
            cellX = unitWidth;
            cellY = unitHeight;
            cellWidth = unitWidth * 2;
            cellHeight = unitHeight * 2f;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cell.setShape(ShapeType.PATH_5_12);
        } else if (id == 22) {
            unitWidth = width / 12f;
            unitHeight = height / 2f;

            index = 0;
            cellX = 0;
            cellY = 0;
            cellWidth = unitWidth * 7f;
            cellHeight = unitHeight;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cell.setShape(ShapeType.PATH_5_13);
            cells.add(cell);

            index = 1;
            cellX = unitWidth * 6f;
            cellY = 0;
            cellWidth = unitWidth * 6f;
            cellHeight = unitHeight;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cell.setShape(ShapeType.PATH_5_14);
            cells.add(cell);

            index = 2;
            cellX = unitWidth * 8f;
            cellY = unitHeight;
            cellWidth = unitWidth * 4f;
            cellHeight = unitHeight;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cell.setShape(ShapeType.PATH_5_15);
            cells.add(cell);

            index = 3;
            cellX = unitWidth * 3f;
            cellY = unitHeight;
            cellWidth = unitWidth * 6f;
            cellHeight = unitHeight;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cell.setShape(ShapeType.PATH_5_16);
            cells.add(cell);

            index = 4;
            cellX = 0;
            cellY = unitHeight;
            cellWidth = unitWidth * 4f;
            cellHeight = unitHeight;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cell.setShape(ShapeType.PATH_5_17);
        } else if (id == 23) {
            unitWidth = width / 12f;
            unitHeight = height / 3f;

            index = 0;
            cellX = 0;
            cellY = 0;
            cellWidth = unitWidth * 5f;
            cellHeight = unitHeight;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cell.setShape(ShapeType.PATH_5_18);
            cells.add(cell);

            index = 1;
            cellX = unitWidth * 4f;
            cellY = 0;
            cellWidth = unitWidth * 8f;
            cellHeight = unitHeight;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cell.setShape(ShapeType.PATH_5_19);
            cells.add(cell);

            index = 2;
            cellX = 0;
            cellY = unitHeight;
            cellWidth = width;
            cellHeight = unitHeight;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cell.setShape(ShapeType.PATH_RECT);
            cells.add(cell);

            index = 3;
            cellX = unitWidth * 7f;
            cellY = unitHeight * 2f;
            cellWidth = unitWidth * 5f;
            cellHeight = unitHeight;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cell.setShape(ShapeType.PATH_5_21);
            cells.add(cell);

            index = 4;
            cellX = 0;
            cellY = unitHeight * 2f;
            cellWidth = unitWidth * 8f;
            cellHeight = unitHeight;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cell.setShape(ShapeType.PATH_5_22);
        } else if (id == 24) {
            unitWidth = width / 2f;
            unitHeight = height / 2f;

            index = 0;
            cellX = 0;
            cellY = 0;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cells.add(cell);

            index = 1;
            cellX = unitWidth;
            cellY = 0;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cells.add(cell);

            index = 2;
            cellX = 0;
            cellY = unitHeight;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cells.add(cell);

            index = 3;
            cellX = unitWidth;
            cellY = unitHeight;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cells.add(cell);

            // Sevenths are taken only after the quadrants have read the half-size units. Cell 4 is
            // four sevenths on each axis and is centred by stepping two units back from the
            // midpoint. For 700 by 700 the unit is 100, the origin is 350 - 200 = 150, and the
            // size is 400.
            unitWidth = width / 7f;
            unitHeight = height / 7f;

            index = 4;
            cellX = width / 2f - unitWidth * 2f;
            cellY = height / 2f - unitHeight * 2f;
            cellWidth = unitWidth * 4f;
            cellHeight = unitHeight * 4f;
            cell = new Cell(index, cellX, cellY, cellWidth, cellHeight);
            cell.setShape(ShapeType.PATH_5_23);
        } else {
            // Returning here skips the shared add below, so no cell left over from an earlier call
            // is appended to the list that was just cleared.
            return null;
        }
        // Appends the fifth cell left in the cell field by whichever branch ran. This is the only
        // add for index 4, so a new branch must end with its fifth cell in the cell field and must
        // not add that cell itself, or it would appear twice.
        cells.add(cell);
        // For every recognised id the list holds exactly five cells in index order 0 to 4.
        return cells;
    }
}
