/*
 * Builds lists of Cell rectangles that tile or overlay a width-by-height box, one list per
 * numbered template. Each call makes a new helper layout object, uses its unit-size, position,
 * size and current-cell fields as scratch space, builds one Cell per step and appends it to the
 * helper's cells list, which is what the caller gets back. Units are fractions of the box (halves,
 * thirds, quarters or twelfths), and positions are either multiples of a unit or offsets from the
 * far edge. Outside the seven-cell hexagon template, the last cell of each branch is appended
 * after the if-chain, so every such branch must leave it in the helper's cell field. The hexagon
 * template and six-cell templates 13 to 15 also tag their cells with a ShapeType.
 */
package app.layout;

import app.collage.model.Cell;
import app.collage.type.ShapeType;
import java.util.ArrayList;

/**
 * HexLayout picks one of a fixed set of cell arrangements inside a width × height box, chosen by a
 * numeric template code. createLayouts accepts codes 1 to 13 and always yields seven cells.
 * createLayoutsForSix accepts codes 1 to 15 and always yields six. Any other code, including zero and
 * negatives, yields null. The code is a template number, not a cell count: row quantity 1 still
 * produces seven cells.
 */
public class HexLayout extends BaseLayout {
    /**
     * Hands the box size to BaseLayout. Both layout methods later pass the width and height fields
     * to the helper they create, so every coordinate they produce is in the same units as these
     * two arguments.
     */
    public HexLayout(float width, float height) {
        super(width, height);
    }

    /**
     * Returns seven cells whose list positions match their cellIndex values 0 to 6, because each
     * branch assigns indices in ascending order and appends in that same order. The list belongs
     * to a new HexRowLayout, not to this object, and this method does not fill this object's own
     * cells list. A new template code needs a branch that either leaves its last cell in
     * hexRowLayout.cell for the shared add near the end, as codes 1 to 12 do, or appends all seven
     * and returns, as code 13 does.
     */
    public ArrayList<Cell> createLayouts(int quantity) {
        // The clear runs before the code is examined, so even a call with an unknown code, which
        // returns null, leaves this object's list emptied.
        cells.clear();

        // A fresh helper on every call means a later call builds a new list rather than refilling
        // one handed out by an earlier call.
        HexRowLayout hexRowLayout = new HexRowLayout(width, height);

        // Empties the helper list whatever its constructor may have put there, so the size
        // returned is exactly the number of cells appended below.
        hexRowLayout.cells.clear();
        if(quantity == 1) {
            // Template 1 with a 900 by 600 box: unitWidth 300 and unitHeight 200. Cells 0 to 2
            // stack in the x = 0 column at y 0, 200 and 400, each 300 by 200. Cells 3 to 6 are 300
            // by 300 and form a two-by-two grid over the other two thirds of the width, at x 300
            // and 600 and y 0 and 300. The seven rectangles cover the box with no gap or overlap.
            hexRowLayout.unitWidth = hexRowLayout.width/3f;
            hexRowLayout.unitHeight = hexRowLayout.height/3f;

            //计算单元格的位置和尺寸
            hexRowLayout.cellIndex = 0;
            hexRowLayout.x = 0;
            hexRowLayout.y = 0;
            hexRowLayout.cellWidth = hexRowLayout.unitWidth;
            hexRowLayout.cellHeight = hexRowLayout.unitHeight;
            hexRowLayout.cell = new Cell(hexRowLayout.cellIndex, hexRowLayout.x, hexRowLayout.y, hexRowLayout.cellWidth, hexRowLayout.cellHeight);
            hexRowLayout.cells.add(hexRowLayout.cell);

            //计算单元格的位置和尺寸
            hexRowLayout.cellIndex = 1;
            hexRowLayout.x = 0;
            hexRowLayout.y = hexRowLayout.unitHeight;
            hexRowLayout.cellWidth = hexRowLayout.unitWidth;
            hexRowLayout.cellHeight = hexRowLayout.unitHeight;
            hexRowLayout.cell = new Cell(hexRowLayout.cellIndex, hexRowLayout.x, hexRowLayout.y, hexRowLayout.cellWidth, hexRowLayout.cellHeight);
            hexRowLayout.cells.add(hexRowLayout.cell);

            //计算单元格的位置和尺寸
            hexRowLayout.cellIndex = 2;
            hexRowLayout.x = 0;
            // The third cell is placed from the far edge, height minus unitHeight, rather than at
            // twice unitHeight; at height 600 both give 400, and the edge form keeps the cell
            // ending at the height edge even when a third does not divide evenly in float.
            hexRowLayout.y = hexRowLayout.height - hexRowLayout.unitHeight;
            hexRowLayout.cellWidth = hexRowLayout.unitWidth;
            hexRowLayout.cellHeight = hexRowLayout.unitHeight;
            hexRowLayout.cell = new Cell(hexRowLayout.cellIndex, hexRowLayout.x, hexRowLayout.y, hexRowLayout.cellWidth, hexRowLayout.cellHeight);
            hexRowLayout.cells.add(hexRowLayout.cell);

            //计算单元格的位置和尺寸
            hexRowLayout.cellIndex = 3;
            hexRowLayout.x = hexRowLayout.unitWidth;
            hexRowLayout.y = 0;
            hexRowLayout.cellWidth = hexRowLayout.unitWidth;
            // Cells 3 to 6 use height/2f rather than unitHeight, so the right two columns hold two
            // cells each instead of three; changing unitHeight alone does not resize them.
            hexRowLayout.cellHeight = (hexRowLayout.height/2f);
            hexRowLayout.cell = new Cell(hexRowLayout.cellIndex, hexRowLayout.x, hexRowLayout.y, hexRowLayout.cellWidth, hexRowLayout.cellHeight);
            hexRowLayout.cells.add(hexRowLayout.cell);

            //计算单元格的位置和尺寸
            hexRowLayout.cellIndex = 4;
            // width minus unitWidth is 600 in the 900-wide example, the third column; cell 6 below
            // repeats this x with y at half the height.
            hexRowLayout.x = hexRowLayout.width - hexRowLayout.unitWidth;
            hexRowLayout.y = 0;
            hexRowLayout.cellWidth = hexRowLayout.unitWidth;
            hexRowLayout.cellHeight = (hexRowLayout.height/2f);
            hexRowLayout.cell = new Cell(hexRowLayout.cellIndex, hexRowLayout.x, hexRowLayout.y, hexRowLayout.cellWidth, hexRowLayout.cellHeight);
            hexRowLayout.cells.add(hexRowLayout.cell);

            //计算单元格的位置和尺寸
            hexRowLayout.cellIndex = 5;
            hexRowLayout.x = hexRowLayout.unitWidth;
            hexRowLayout.y = (hexRowLayout.height/2f);
            hexRowLayout.cellWidth = hexRowLayout.unitWidth;
            hexRowLayout.cellHeight = (hexRowLayout.height/2f);
            hexRowLayout.cell = new Cell(hexRowLayout.cellIndex, hexRowLayout.x, hexRowLayout.y, hexRowLayout.cellWidth, hexRowLayout.cellHeight);
            hexRowLayout.cells.add(hexRowLayout.cell);

            //计算单元格的位置和尺寸
            hexRowLayout.cellIndex = 6;
            hexRowLayout.x = hexRowLayout.width - hexRowLayout.unitWidth;
            hexRowLayout.y = (hexRowLayout.height/2f);
            hexRowLayout.cellWidth = hexRowLayout.unitWidth;
            hexRowLayout.cellHeight = (hexRowLayout.height/2f);
            // Cell 6 is built but not appended in this branch; the add after the if-chain appends
            // it. Appending it here as well would put the same cell in the list twice and return
            // eight entries.
            hexRowLayout.cell = new Cell(hexRowLayout.cellIndex, hexRowLayout.x, hexRowLayout.y, hexRowLayout.cellWidth, hexRowLayout.cellHeight);

        } else if(quantity == 2) {
            // Template 2 mirrors template 1 across the vertical centre line. At 900 by 600, cells
            // 0 to 2 stack in the x 600 column at y 0, 200 and 400, cells 3 and 5 sit at x 300 and
            // cells 4 and 6 at x 0, each 300 by 300. The inner column (x 300) gets lower indices
            // than the outer one (x 0), so index order differs from template 1's.
            hexRowLayout.unitWidth = hexRowLayout.width/3f;
            hexRowLayout.unitHeight = hexRowLayout.height/3f;

            //计算单元格的位置和尺寸
            hexRowLayout.cellIndex = 0;
            hexRowLayout.x = hexRowLayout.width - hexRowLayout.unitWidth;
            hexRowLayout.y = 0;
            hexRowLayout.cellWidth = hexRowLayout.unitWidth;
            hexRowLayout.cellHeight = hexRowLayout.unitHeight;
            hexRowLayout.cell = new Cell(hexRowLayout.cellIndex, hexRowLayout.x, hexRowLayout.y, hexRowLayout.cellWidth, hexRowLayout.cellHeight);
            hexRowLayout.cells.add(hexRowLayout.cell);

            //计算单元格的位置和尺寸
            hexRowLayout.cellIndex = 1;
            hexRowLayout.x = hexRowLayout.width - hexRowLayout.unitWidth;
            hexRowLayout.y = hexRowLayout.unitHeight;
            hexRowLayout.cellWidth = hexRowLayout.unitWidth;
            hexRowLayout.cellHeight = hexRowLayout.unitHeight;
            hexRowLayout.cell = new Cell(hexRowLayout.cellIndex, hexRowLayout.x, hexRowLayout.y, hexRowLayout.cellWidth, hexRowLayout.cellHeight);
            hexRowLayout.cells.add(hexRowLayout.cell);

            //计算单元格的位置和尺寸
            hexRowLayout.cellIndex = 2;
            hexRowLayout.x = hexRowLayout.width - hexRowLayout.unitWidth;
            hexRowLayout.y = hexRowLayout.height - hexRowLayout.unitHeight;
            hexRowLayout.cellWidth = hexRowLayout.unitWidth;
            hexRowLayout.cellHeight = (hexRowLayout.unitHeight);
            hexRowLayout.cell = new Cell(hexRowLayout.cellIndex, hexRowLayout.x, hexRowLayout.y, hexRowLayout.cellWidth, hexRowLayout.cellHeight);
            hexRowLayout.cells.add(hexRowLayout.cell);

            //计算单元格的位置和尺寸
            hexRowLayout.cellIndex = 3;
            hexRowLayout.x = hexRowLayout.unitWidth;
            hexRowLayout.y = 0;
            hexRowLayout.cellWidth = hexRowLayout.unitWidth;
            hexRowLayout.cellHeight = hexRowLayout.height/2f;
            hexRowLayout.cell = new Cell(hexRowLayout.cellIndex, hexRowLayout.x, hexRowLayout.y, hexRowLayout.cellWidth, hexRowLayout.cellHeight);
            hexRowLayout.cells.add(hexRowLayout.cell);

            //计算单元格的位置和尺寸
            hexRowLayout.cellIndex = 4;
            // Cell 4 starts at the origin even though it is listed after cell 3; list position
            // follows cellIndex, not position in the box.
            hexRowLayout.x = 0;
            hexRowLayout.y = 0;
            hexRowLayout.cellWidth = hexRowLayout.unitWidth;
            hexRowLayout.cellHeight = hexRowLayout.height/2f;
            hexRowLayout.cell = new Cell(hexRowLayout.cellIndex, hexRowLayout.x, hexRowLayout.y, hexRowLayout.cellWidth, hexRowLayout.cellHeight);
            hexRowLayout.cells.add(hexRowLayout.cell);

            //计算单元格的位置和尺寸
            hexRowLayout.cellIndex = 5;
            hexRowLayout.x = hexRowLayout.unitWidth;
            hexRowLayout.y = hexRowLayout.height/2f;
            hexRowLayout.cellWidth = hexRowLayout.unitWidth;
            hexRowLayout.cellHeight = hexRowLayout.height/2f;
            hexRowLayout.cell = new Cell(hexRowLayout.cellIndex, hexRowLayout.x, hexRowLayout.y, hexRowLayout.cellWidth, hexRowLayout.cellHeight);
            hexRowLayout.cells.add(hexRowLayout.cell);

            //计算单元格的位置和尺寸
            hexRowLayout.cellIndex = 6;
            // Last cell of template 2, at (0, 300) in the example, handed to the shared add after
            // the chain.
            hexRowLayout.x = 0;
            hexRowLayout.y = hexRowLayout.height/2f;
            hexRowLayout.cellWidth = hexRowLayout.unitWidth;
            hexRowLayout.cellHeight = hexRowLayout.height/2f;
            hexRowLayout.cell = new Cell(hexRowLayout.cellIndex, hexRowLayout.x, hexRowLayout.y, hexRowLayout.cellWidth, hexRowLayout.cellHeight);

        } else if(quantity == 3) {
            // Template 3 stacks three bands of height unitHeight. At 900 by 600 the y 0 band holds
            // three 300 by 200 cells, while the y 200 and y 400 bands hold two 450 by 200 halves
            // each, at x 0 and 450, for seven cells that cover the box.
            hexRowLayout.unitWidth = hexRowLayout.width/3f;
            hexRowLayout.unitHeight = hexRowLayout.height/3f;

            //计算单元格的位置和尺寸
            hexRowLayout.cellIndex = 0;
            hexRowLayout.x = 0;
            hexRowLayout.y = 0;
            hexRowLayout.cellWidth = hexRowLayout.unitWidth;
            hexRowLayout.cellHeight = hexRowLayout.unitHeight;
            hexRowLayout.cell = new Cell(hexRowLayout.cellIndex, hexRowLayout.x, hexRowLayout.y, hexRowLayout.cellWidth, hexRowLayout.cellHeight);
            hexRowLayout.cells.add(hexRowLayout.cell);

            //计算单元格的位置和尺寸
            hexRowLayout.cellIndex = 1;
            hexRowLayout.x = hexRowLayout.unitWidth;
            hexRowLayout.y = 0;
            hexRowLayout.cellWidth = hexRowLayout.unitWidth;
            hexRowLayout.cellHeight = hexRowLayout.unitHeight;
            hexRowLayout.cell = new Cell(hexRowLayout.cellIndex, hexRowLayout.x, hexRowLayout.y, hexRowLayout.cellWidth, hexRowLayout.cellHeight);
            hexRowLayout.cells.add(hexRowLayout.cell);

            //计算单元格的位置和尺寸
            hexRowLayout.cellIndex = 2;
            hexRowLayout.x = hexRowLayout.width - hexRowLayout.unitWidth;
            hexRowLayout.y = 0;
            hexRowLayout.cellWidth = hexRowLayout.unitWidth;
            hexRowLayout.cellHeight = hexRowLayout.unitHeight;
            hexRowLayout.cell = new Cell(hexRowLayout.cellIndex, hexRowLayout.x, hexRowLayout.y, hexRowLayout.cellWidth, hexRowLayout.cellHeight);
            hexRowLayout.cells.add(hexRowLayout.cell);

            //计算单元格的位置和尺寸
            hexRowLayout.cellIndex = 3;
            hexRowLayout.x = 0;
            hexRowLayout.y = hexRowLayout.unitHeight;
            // The middle and last bands use width/2f rather than a unit, so their cells are one
            // and a half units wide and their shared edge at x 450 does not line up with the 300
            // and 600 edges of the first band.
            hexRowLayout.cellWidth = (hexRowLayout.width/2f);
            hexRowLayout.cellHeight = hexRowLayout.unitHeight;
            hexRowLayout.cell = new Cell(hexRowLayout.cellIndex, hexRowLayout.x, hexRowLayout.y, hexRowLayout.cellWidth, hexRowLayout.cellHeight);
            hexRowLayout.cells.add(hexRowLayout.cell);

            //计算单元格的位置和尺寸
            hexRowLayout.cellIndex = 4;
            hexRowLayout.x = hexRowLayout.width/2f;
            hexRowLayout.y = hexRowLayout.unitHeight;
            hexRowLayout.cellWidth = hexRowLayout.width/2f;
            hexRowLayout.cellHeight = hexRowLayout.unitHeight;
            hexRowLayout.cell = new Cell(hexRowLayout.cellIndex, hexRowLayout.x, hexRowLayout.y, hexRowLayout.cellWidth, hexRowLayout.cellHeight);
            hexRowLayout.cells.add(hexRowLayout.cell);

            //计算单元格的位置和尺寸
            hexRowLayout.cellIndex = 5;
            hexRowLayout.x = 0;
            hexRowLayout.y = hexRowLayout.height - hexRowLayout.unitHeight;
            hexRowLayout.cellWidth = (hexRowLayout.width/2f);
            hexRowLayout.cellHeight = hexRowLayout.unitHeight;
            hexRowLayout.cell = new Cell(hexRowLayout.cellIndex, hexRowLayout.x, hexRowLayout.y, hexRowLayout.cellWidth, hexRowLayout.cellHeight);
            hexRowLayout.cells.add(hexRowLayout.cell);

            //计算单元格的位置和尺寸
            hexRowLayout.cellIndex = 6;
            // Cell 6 is the right half of the last band, (450, 400) sized 450 by 200 in the
            // example, left in hexRowLayout.cell for the shared add.
            hexRowLayout.x = hexRowLayout.width/2f;
            hexRowLayout.y = hexRowLayout.height - hexRowLayout.unitHeight;
            hexRowLayout.cellWidth = hexRowLayout.width/2f;
            hexRowLayout.cellHeight = hexRowLayout.unitHeight;
            hexRowLayout.cell = new Cell(hexRowLayout.cellIndex, hexRowLayout.x, hexRowLayout.y, hexRowLayout.cellWidth, hexRowLayout.cellHeight);

        } else if(quantity == 4) {
            // Template 4 flips template 3 vertically: the three-cell band sits at height minus
            // unitHeight (y 400 at height 600) and the pairs of halves sit at y 200 and y 0.
            // Indices start in the three-cell band, so cell 0 is at (0, 400) and cell 6 at (450,
            // 0).
            hexRowLayout.unitWidth = hexRowLayout.width/3f;
            hexRowLayout.unitHeight = hexRowLayout.height/3f;

            //计算单元格的位置和尺寸
            hexRowLayout.cellIndex = 0;
            hexRowLayout.x = 0;
            hexRowLayout.y = hexRowLayout.height - hexRowLayout.unitHeight;
            hexRowLayout.cellWidth = hexRowLayout.unitWidth;
            hexRowLayout.cellHeight = hexRowLayout.unitHeight;
            hexRowLayout.cell = new Cell(hexRowLayout.cellIndex, hexRowLayout.x, hexRowLayout.y, hexRowLayout.cellWidth, hexRowLayout.cellHeight);
            hexRowLayout.cells.add(hexRowLayout.cell);

            //计算单元格的位置和尺寸
            hexRowLayout.cellIndex = 1;
            hexRowLayout.x = hexRowLayout.unitWidth;
            hexRowLayout.y = hexRowLayout.height - hexRowLayout.unitHeight;
            hexRowLayout.cellWidth = hexRowLayout.unitWidth;
            hexRowLayout.cellHeight = hexRowLayout.unitHeight;
            hexRowLayout.cell = new Cell(hexRowLayout.cellIndex, hexRowLayout.x, hexRowLayout.y, hexRowLayout.cellWidth, hexRowLayout.cellHeight);
            hexRowLayout.cells.add(hexRowLayout.cell);

            //计算单元格的位置和尺寸
            hexRowLayout.cellIndex = 2;
            hexRowLayout.x = hexRowLayout.width - hexRowLayout.unitWidth;
            hexRowLayout.y = hexRowLayout.height - hexRowLayout.unitHeight;
            hexRowLayout.cellWidth = hexRowLayout.unitWidth;
            hexRowLayout.cellHeight = hexRowLayout.unitHeight;
            hexRowLayout.cell = new Cell(hexRowLayout.cellIndex, hexRowLayout.x, hexRowLayout.y, hexRowLayout.cellWidth, hexRowLayout.cellHeight);
            hexRowLayout.cells.add(hexRowLayout.cell);

            //计算单元格的位置和尺寸
            hexRowLayout.cellIndex = 3;
            hexRowLayout.x = 0;
            hexRowLayout.y = hexRowLayout.unitHeight;
            hexRowLayout.cellWidth = (hexRowLayout.width/2f);
            hexRowLayout.cellHeight = hexRowLayout.unitHeight;
            hexRowLayout.cell = new Cell(hexRowLayout.cellIndex, hexRowLayout.x, hexRowLayout.y, hexRowLayout.cellWidth, hexRowLayout.cellHeight);
            hexRowLayout.cells.add(hexRowLayout.cell);

            //计算单元格的位置和尺寸
            hexRowLayout.cellIndex = 4;
            hexRowLayout.x = hexRowLayout.width/2f;
            hexRowLayout.y = hexRowLayout.unitHeight;
            hexRowLayout.cellWidth = hexRowLayout.width/2f;
            hexRowLayout.cellHeight = hexRowLayout.unitHeight;
            hexRowLayout.cell = new Cell(hexRowLayout.cellIndex, hexRowLayout.x, hexRowLayout.y, hexRowLayout.cellWidth, hexRowLayout.cellHeight);
            hexRowLayout.cells.add(hexRowLayout.cell);

            //计算单元格的位置和尺寸
            hexRowLayout.cellIndex = 5;
            // Cells 5 and 6 fill the y 0 band last although that band is first by position; a
            // caller matching images by index sees this order.
            hexRowLayout.x = 0;
            hexRowLayout.y = 0;
            hexRowLayout.cellWidth = (hexRowLayout.width/2f);
            hexRowLayout.cellHeight = hexRowLayout.unitHeight;
            hexRowLayout.cell = new Cell(hexRowLayout.cellIndex, hexRowLayout.x, hexRowLayout.y, hexRowLayout.cellWidth, hexRowLayout.cellHeight);
            hexRowLayout.cells.add(hexRowLayout.cell);

            //计算单元格的位置和尺寸
            hexRowLayout.cellIndex = 6;
            hexRowLayout.x = hexRowLayout.width/2f;
            hexRowLayout.y = 0;
            hexRowLayout.cellWidth = hexRowLayout.width/2f;
            hexRowLayout.cellHeight = hexRowLayout.unitHeight;
            hexRowLayout.cell = new Cell(hexRowLayout.cellIndex, hexRowLayout.x, hexRowLayout.y, hexRowLayout.cellWidth, hexRowLayout.cellHeight);

        } else if(quantity == 5) {
            // Template 5 at 900 by 600: three 300 by 200 cells at y 0, one 900 by 200 band at y
            // 200, and three 300 by 200 cells at y 400. Cell 3 alone spans the whole width.
            hexRowLayout.unitWidth = hexRowLayout.width/3f;
            hexRowLayout.unitHeight = hexRowLayout.height/3f;

            //计算单元格的位置和尺寸
            hexRowLayout.cellIndex = 0;
            hexRowLayout.x = 0;
            hexRowLayout.y = 0;
            hexRowLayout.cellWidth = hexRowLayout.unitWidth;
            hexRowLayout.cellHeight = hexRowLayout.unitHeight;
            hexRowLayout.cell = new Cell(hexRowLayout.cellIndex, hexRowLayout.x, hexRowLayout.y, hexRowLayout.cellWidth, hexRowLayout.cellHeight);
            hexRowLayout.cells.add(hexRowLayout.cell);

            //计算单元格的位置和尺寸
            hexRowLayout.cellIndex = 1;
            hexRowLayout.x = hexRowLayout.unitWidth;
            hexRowLayout.y = 0;
            hexRowLayout.cellWidth = hexRowLayout.unitWidth;
            hexRowLayout.cellHeight = hexRowLayout.unitHeight;
            hexRowLayout.cell = new Cell(hexRowLayout.cellIndex, hexRowLayout.x, hexRowLayout.y, hexRowLayout.cellWidth, hexRowLayout.cellHeight);
            hexRowLayout.cells.add(hexRowLayout.cell);

            //计算单元格的位置和尺寸
            hexRowLayout.cellIndex = 2;
            hexRowLayout.x = hexRowLayout.width - hexRowLayout.unitWidth;
            hexRowLayout.y = 0;
            hexRowLayout.cellWidth = hexRowLayout.unitWidth;
            hexRowLayout.cellHeight = hexRowLayout.unitHeight;
            hexRowLayout.cell = new Cell(hexRowLayout.cellIndex, hexRowLayout.x, hexRowLayout.y, hexRowLayout.cellWidth, hexRowLayout.cellHeight);
            hexRowLayout.cells.add(hexRowLayout.cell);

            //计算单元格的位置和尺寸
            hexRowLayout.cellIndex = 3;
            hexRowLayout.x = 0;
            hexRowLayout.y = hexRowLayout.unitHeight;
            // cellWidth is the full box width, so this band has no column breaks; it only fits
            // because x stays 0.
            hexRowLayout.cellWidth = hexRowLayout.width;
            hexRowLayout.cellHeight = hexRowLayout.unitHeight;
            hexRowLayout.cell = new Cell(hexRowLayout.cellIndex, hexRowLayout.x, hexRowLayout.y, hexRowLayout.cellWidth, hexRowLayout.cellHeight);
            hexRowLayout.cells.add(hexRowLayout.cell);

            //计算单元格的位置和尺寸
            hexRowLayout.cellIndex = 4;
            hexRowLayout.x = 0;
            hexRowLayout.y = hexRowLayout.height - hexRowLayout.unitHeight;
            hexRowLayout.cellWidth = hexRowLayout.unitWidth;
            hexRowLayout.cellHeight = hexRowLayout.unitHeight;
            hexRowLayout.cell = new Cell(hexRowLayout.cellIndex, hexRowLayout.x, hexRowLayout.y, hexRowLayout.cellWidth, hexRowLayout.cellHeight);
            hexRowLayout.cells.add(hexRowLayout.cell);

            //计算单元格的位置和尺寸
            hexRowLayout.cellIndex = 5;
            hexRowLayout.x = hexRowLayout.unitWidth;
            hexRowLayout.y = hexRowLayout.height - hexRowLayout.unitHeight;
            hexRowLayout.cellWidth = hexRowLayout.unitWidth;
            hexRowLayout.cellHeight = hexRowLayout.unitHeight;
            hexRowLayout.cell = new Cell(hexRowLayout.cellIndex, hexRowLayout.x, hexRowLayout.y, hexRowLayout.cellWidth, hexRowLayout.cellHeight);
            hexRowLayout.cells.add(hexRowLayout.cell);

            //计算单元格的位置和尺寸
            hexRowLayout.cellIndex = 6;
            // Cell 6 closes the last row at (600, 400) and is appended by the shared add.
            hexRowLayout.x = hexRowLayout.width - hexRowLayout.unitWidth;
            hexRowLayout.y = hexRowLayout.height - hexRowLayout.unitHeight;
            hexRowLayout.cellWidth = hexRowLayout.unitWidth;
            hexRowLayout.cellHeight = hexRowLayout.unitHeight;
            hexRowLayout.cell = new Cell(hexRowLayout.cellIndex, hexRowLayout.x, hexRowLayout.y, hexRowLayout.cellWidth, hexRowLayout.cellHeight);

        } else if(quantity == 6) {
            // Template 6 puts two rows of three unit cells at y 0 and y unitHeight and ends with a
            // full-width band at height minus unitHeight. At 900 by 600 that is six 300 by 200
            // cells, then cell 6 at (0, 400) sized 900 by 200.
            hexRowLayout.unitWidth = hexRowLayout.width/3f;
            hexRowLayout.unitHeight = hexRowLayout.height/3f;

            //计算单元格的位置和尺寸
            hexRowLayout.cellIndex = 0;
            hexRowLayout.x = 0;
            hexRowLayout.y = 0;
            hexRowLayout.cellWidth = hexRowLayout.unitWidth;
            hexRowLayout.cellHeight = hexRowLayout.unitHeight;
            hexRowLayout.cell = new Cell(hexRowLayout.cellIndex, hexRowLayout.x, hexRowLayout.y, hexRowLayout.cellWidth, hexRowLayout.cellHeight);
            hexRowLayout.cells.add(hexRowLayout.cell);

            //计算单元格的位置和尺寸
            hexRowLayout.cellIndex = 1;
            hexRowLayout.x = hexRowLayout.unitWidth;
            hexRowLayout.y = 0;
            hexRowLayout.cellWidth = hexRowLayout.unitWidth;
            hexRowLayout.cellHeight = hexRowLayout.unitHeight;
            hexRowLayout.cell = new Cell(hexRowLayout.cellIndex, hexRowLayout.x, hexRowLayout.y, hexRowLayout.cellWidth, hexRowLayout.cellHeight);
            hexRowLayout.cells.add(hexRowLayout.cell);

            //计算单元格的位置和尺寸
            hexRowLayout.cellIndex = 2;
            hexRowLayout.x = hexRowLayout.width - hexRowLayout.unitWidth;
            hexRowLayout.y = 0;
            hexRowLayout.cellWidth = hexRowLayout.unitWidth;
            hexRowLayout.cellHeight = hexRowLayout.unitHeight;
            hexRowLayout.cell = new Cell(hexRowLayout.cellIndex, hexRowLayout.x, hexRowLayout.y, hexRowLayout.cellWidth, hexRowLayout.cellHeight);
            hexRowLayout.cells.add(hexRowLayout.cell);

            //计算单元格的位置和尺寸
            hexRowLayout.cellIndex = 3;
            hexRowLayout.x = 0;
            hexRowLayout.y = hexRowLayout.unitHeight;
            hexRowLayout.cellWidth = hexRowLayout.unitWidth;
            hexRowLayout.cellHeight = hexRowLayout.unitHeight;
            hexRowLayout.cell = new Cell(hexRowLayout.cellIndex, hexRowLayout.x, hexRowLayout.y, hexRowLayout.cellWidth, hexRowLayout.cellHeight);
            hexRowLayout.cells.add(hexRowLayout.cell);

            //计算单元格的位置和尺寸
            hexRowLayout.cellIndex = 4;
            hexRowLayout.x = hexRowLayout.unitWidth;
            hexRowLayout.y = hexRowLayout.unitHeight;
            hexRowLayout.cellWidth = hexRowLayout.unitWidth;
            hexRowLayout.cellHeight = hexRowLayout.unitHeight;
            hexRowLayout.cell = new Cell(hexRowLayout.cellIndex, hexRowLayout.x, hexRowLayout.y, hexRowLayout.cellWidth, hexRowLayout.cellHeight);
            hexRowLayout.cells.add(hexRowLayout.cell);

            //计算单元格的位置和尺寸
            hexRowLayout.cellIndex = 5;
            hexRowLayout.x = hexRowLayout.width - hexRowLayout.unitWidth;
            hexRowLayout.y = hexRowLayout.unitHeight;
            hexRowLayout.cellWidth = hexRowLayout.unitWidth;
            hexRowLayout.cellHeight = hexRowLayout.unitHeight;
            hexRowLayout.cell = new Cell(hexRowLayout.cellIndex, hexRowLayout.x, hexRowLayout.y, hexRowLayout.cellWidth, hexRowLayout.cellHeight);
            hexRowLayout.cells.add(hexRowLayout.cell);

            //计算单元格的位置和尺寸
            hexRowLayout.cellIndex = 6;
            hexRowLayout.x = 0;
            hexRowLayout.y = hexRowLayout.height - hexRowLayout.unitHeight;
            // width/1f is simply the full width as a float; this band is the cell left for the
            // shared add.
            hexRowLayout.cellWidth = (hexRowLayout.width/1f);
            hexRowLayout.cellHeight = hexRowLayout.unitHeight;
            hexRowLayout.cell = new Cell(hexRowLayout.cellIndex, hexRowLayout.x, hexRowLayout.y, hexRowLayout.cellWidth, hexRowLayout.cellHeight);

        } else if(quantity == 7) {
            // Template 7 switches to quarters across and halves down: at 900 by 600, unitWidth 225
            // and unitHeight 300. Cell 0 is a full-height column 225 by 600 at x 0; cells 1 to 3
            // fill the y 0 row at x 225, 450 and 675, and cells 4 to 6 fill the y 300 row at the
            // same x values, covering the box.
            hexRowLayout.unitWidth = hexRowLayout.width/4f;
            hexRowLayout.unitHeight = hexRowLayout.height/2f;

            //计算单元格的位置和尺寸
            hexRowLayout.cellIndex = 0;
            hexRowLayout.x = 0;
            hexRowLayout.y = 0;
            hexRowLayout.cellWidth = hexRowLayout.unitWidth;
            // Full box height, so cell 0 spans both rows that the other six cells divide.
            hexRowLayout.cellHeight = hexRowLayout.height;
            hexRowLayout.cell = new Cell(hexRowLayout.cellIndex, hexRowLayout.x, hexRowLayout.y, hexRowLayout.cellWidth, hexRowLayout.cellHeight);
            hexRowLayout.cells.add(hexRowLayout.cell);

            //计算单元格的位置和尺寸
            hexRowLayout.cellIndex = 1;
            hexRowLayout.x = hexRowLayout.unitWidth;
            hexRowLayout.y = 0;
            hexRowLayout.cellWidth = hexRowLayout.unitWidth;
            hexRowLayout.cellHeight = hexRowLayout.unitHeight;
            hexRowLayout.cell = new Cell(hexRowLayout.cellIndex, hexRowLayout.x, hexRowLayout.y, hexRowLayout.cellWidth, hexRowLayout.cellHeight);
            hexRowLayout.cells.add(hexRowLayout.cell);

            //计算单元格的位置和尺寸
            hexRowLayout.cellIndex = 2;
            hexRowLayout.x = hexRowLayout.unitWidth * 2;
            hexRowLayout.y = 0;
            hexRowLayout.cellWidth = hexRowLayout.unitWidth;
            hexRowLayout.cellHeight = hexRowLayout.unitHeight;
            hexRowLayout.cell = new Cell(hexRowLayout.cellIndex, hexRowLayout.x, hexRowLayout.y, hexRowLayout.cellWidth, hexRowLayout.cellHeight);
            hexRowLayout.cells.add(hexRowLayout.cell);

            //计算单元格的位置和尺寸
            hexRowLayout.cellIndex = 3;
            // The last column is reached as unitWidth * 3 here; since unitWidth is width/4 this is
            // the same position as width minus unitWidth, the form most other branches use.
            hexRowLayout.x = hexRowLayout.unitWidth * 3;
            hexRowLayout.y = 0;
            hexRowLayout.cellWidth = hexRowLayout.unitWidth;
            hexRowLayout.cellHeight = hexRowLayout.unitHeight;
            hexRowLayout.cell = new Cell(hexRowLayout.cellIndex, hexRowLayout.x, hexRowLayout.y, hexRowLayout.cellWidth, hexRowLayout.cellHeight);
            hexRowLayout.cells.add(hexRowLayout.cell);

            //计算单元格的位置和尺寸
            hexRowLayout.cellIndex = 4;
            hexRowLayout.x = hexRowLayout.unitWidth;
            hexRowLayout.y = hexRowLayout.unitHeight;
            hexRowLayout.cellWidth = hexRowLayout.unitWidth;
            hexRowLayout.cellHeight = hexRowLayout.unitHeight;
            hexRowLayout.cell = new Cell(hexRowLayout.cellIndex, hexRowLayout.x, hexRowLayout.y, hexRowLayout.cellWidth, hexRowLayout.cellHeight);
            hexRowLayout.cells.add(hexRowLayout.cell);

            //计算单元格的位置和尺寸
            hexRowLayout.cellIndex = 5;
            hexRowLayout.x = hexRowLayout.unitWidth * 2;
            hexRowLayout.y = hexRowLayout.unitHeight;
            hexRowLayout.cellWidth = hexRowLayout.unitWidth;
            hexRowLayout.cellHeight = hexRowLayout.unitHeight;
            hexRowLayout.cell = new Cell(hexRowLayout.cellIndex, hexRowLayout.x, hexRowLayout.y, hexRowLayout.cellWidth, hexRowLayout.cellHeight);
            hexRowLayout.cells.add(hexRowLayout.cell);

            //计算单元格的位置和尺寸
            hexRowLayout.cellIndex = 6;
            // Cell 6 at (675, 300) in the example is the corner unit appended by the shared add.
            hexRowLayout.x = hexRowLayout.unitWidth * 3;
            hexRowLayout.y = hexRowLayout.unitHeight;
            hexRowLayout.cellWidth = hexRowLayout.unitWidth;
            hexRowLayout.cellHeight = hexRowLayout.unitHeight;
            hexRowLayout.cell = new Cell(hexRowLayout.cellIndex, hexRowLayout.x, hexRowLayout.y, hexRowLayout.cellWidth, hexRowLayout.cellHeight);

        } else if(quantity == 8) {
            // Template 8 uses three columns of width unitWidth. At 900 by 600, the x 0 column
            // holds cells 0 to 2 at y 0, 200 and 400, cell 3 fills the x 300 column at full height
            // (300 by 600), and cells 4 to 6 stack in the x 600 column.
            hexRowLayout.unitWidth = hexRowLayout.width/3f;
            hexRowLayout.unitHeight = hexRowLayout.height/3f;

            //计算单元格的位置和尺寸
            hexRowLayout.cellIndex = 0;
            hexRowLayout.x = 0;
            hexRowLayout.y = 0;
            hexRowLayout.cellWidth = hexRowLayout.unitWidth;
            hexRowLayout.cellHeight = hexRowLayout.unitHeight;
            hexRowLayout.cell = new Cell(hexRowLayout.cellIndex, hexRowLayout.x, hexRowLayout.y, hexRowLayout.cellWidth, hexRowLayout.cellHeight);
            hexRowLayout.cells.add(hexRowLayout.cell);

            //计算单元格的位置和尺寸
            hexRowLayout.cellIndex = 1;
            hexRowLayout.x = 0;
            hexRowLayout.y = hexRowLayout.unitHeight;
            hexRowLayout.cellWidth = hexRowLayout.unitWidth;
            hexRowLayout.cellHeight = hexRowLayout.unitHeight;
            hexRowLayout.cell = new Cell(hexRowLayout.cellIndex, hexRowLayout.x, hexRowLayout.y, hexRowLayout.cellWidth, hexRowLayout.cellHeight);
            hexRowLayout.cells.add(hexRowLayout.cell);

            //计算单元格的位置和尺寸
            hexRowLayout.cellIndex = 2;
            hexRowLayout.x = 0;
            hexRowLayout.y = hexRowLayout.height - hexRowLayout.unitHeight;
            hexRowLayout.cellWidth = hexRowLayout.unitWidth;
            hexRowLayout.cellHeight = hexRowLayout.unitHeight;
            hexRowLayout.cell = new Cell(hexRowLayout.cellIndex, hexRowLayout.x, hexRowLayout.y, hexRowLayout.cellWidth, hexRowLayout.cellHeight);
            hexRowLayout.cells.add(hexRowLayout.cell);

            //计算单元格的位置和尺寸
            hexRowLayout.cellIndex = 3;
            hexRowLayout.x = hexRowLayout.unitWidth;
            hexRowLayout.y = 0;
            hexRowLayout.cellWidth = hexRowLayout.unitWidth;
            // Full box height, so this middle cell matches the combined height of the three cells
            // on each side.
            hexRowLayout.cellHeight = hexRowLayout.height;
            hexRowLayout.cell = new Cell(hexRowLayout.cellIndex, hexRowLayout.x, hexRowLayout.y, hexRowLayout.cellWidth, hexRowLayout.cellHeight);
            hexRowLayout.cells.add(hexRowLayout.cell);

            //计算单元格的位置和尺寸
            hexRowLayout.cellIndex = 4;
            hexRowLayout.x = hexRowLayout.width - hexRowLayout.unitWidth;
            hexRowLayout.y = 0;
            hexRowLayout.cellWidth = hexRowLayout.unitWidth;
            hexRowLayout.cellHeight = hexRowLayout.unitHeight;
            hexRowLayout.cell = new Cell(hexRowLayout.cellIndex, hexRowLayout.x, hexRowLayout.y, hexRowLayout.cellWidth, hexRowLayout.cellHeight);
            hexRowLayout.cells.add(hexRowLayout.cell);

            //计算单元格的位置和尺寸
            hexRowLayout.cellIndex = 5;
            hexRowLayout.x = hexRowLayout.width - hexRowLayout.unitWidth;
            hexRowLayout.y = hexRowLayout.unitHeight;
            hexRowLayout.cellWidth = hexRowLayout.unitWidth;
            hexRowLayout.cellHeight = hexRowLayout.unitHeight;
            hexRowLayout.cell = new Cell(hexRowLayout.cellIndex, hexRowLayout.x, hexRowLayout.y, hexRowLayout.cellWidth, hexRowLayout.cellHeight);
            hexRowLayout.cells.add(hexRowLayout.cell);

            //计算单元格的位置和尺寸
            hexRowLayout.cellIndex = 6;
            // Cell 6 is the last unit of the x 600 column, at y 400, appended after the chain.
            hexRowLayout.x = hexRowLayout.width - hexRowLayout.unitWidth;
            hexRowLayout.y = hexRowLayout.height - hexRowLayout.unitHeight;
            hexRowLayout.cellWidth = hexRowLayout.unitWidth;
            hexRowLayout.cellHeight = hexRowLayout.unitHeight;
            hexRowLayout.cell = new Cell(hexRowLayout.cellIndex, hexRowLayout.x, hexRowLayout.y, hexRowLayout.cellWidth, hexRowLayout.cellHeight);

        } else if(quantity == 9) {
            // Template 9: cell 0 is a full-width 900 by 200 band at y 0 in a 900 by 600 box, and
            // the six cells under it form a three-by-two grid of 300 by 200 units. Indices go down
            // the x 0 column first (cells 1 and 2), then along the rest of the y 200 row (3 and
            // 4), then the rest of the y 400 row (5 and 6).
            hexRowLayout.unitWidth = hexRowLayout.width/3f;
            hexRowLayout.unitHeight = hexRowLayout.height/3f;

            //计算单元格的位置和尺寸
            hexRowLayout.cellIndex = 0;
            hexRowLayout.x = 0;
            hexRowLayout.y = 0;
            // cellWidth is the whole width, so only this first cell spans all three columns.
            hexRowLayout.cellWidth = hexRowLayout.width;
            hexRowLayout.cellHeight = hexRowLayout.unitHeight;
            hexRowLayout.cell = new Cell(hexRowLayout.cellIndex, hexRowLayout.x, hexRowLayout.y, hexRowLayout.cellWidth, hexRowLayout.cellHeight);
            hexRowLayout.cells.add(hexRowLayout.cell);

            //计算单元格的位置和尺寸
            hexRowLayout.cellIndex = 1;
            hexRowLayout.x = 0;
            hexRowLayout.y = hexRowLayout.unitHeight;
            hexRowLayout.cellWidth = hexRowLayout.unitWidth;
            hexRowLayout.cellHeight = hexRowLayout.unitHeight;
            hexRowLayout.cell = new Cell(hexRowLayout.cellIndex, hexRowLayout.x, hexRowLayout.y, hexRowLayout.cellWidth, hexRowLayout.cellHeight);
            hexRowLayout.cells.add(hexRowLayout.cell);

            //计算单元格的位置和尺寸
            hexRowLayout.cellIndex = 2;
            hexRowLayout.x = 0;
            hexRowLayout.y = hexRowLayout.height - hexRowLayout.unitHeight;
            hexRowLayout.cellWidth = hexRowLayout.unitWidth;
            hexRowLayout.cellHeight = hexRowLayout.unitHeight;
            hexRowLayout.cell = new Cell(hexRowLayout.cellIndex, hexRowLayout.x, hexRowLayout.y, hexRowLayout.cellWidth, hexRowLayout.cellHeight);
            hexRowLayout.cells.add(hexRowLayout.cell);

            //计算单元格的位置和尺寸
            hexRowLayout.cellIndex = 3;
            hexRowLayout.x = hexRowLayout.unitWidth;
            hexRowLayout.y = hexRowLayout.unitHeight;
            hexRowLayout.cellWidth = hexRowLayout.unitWidth;
            hexRowLayout.cellHeight = hexRowLayout.unitHeight;
            hexRowLayout.cell = new Cell(hexRowLayout.cellIndex, hexRowLayout.x, hexRowLayout.y, hexRowLayout.cellWidth, hexRowLayout.cellHeight);
            hexRowLayout.cells.add(hexRowLayout.cell);

            //计算单元格的位置和尺寸
            hexRowLayout.cellIndex = 4;
            hexRowLayout.x = hexRowLayout.width - hexRowLayout.unitWidth;
            hexRowLayout.y = hexRowLayout.unitHeight;
            hexRowLayout.cellWidth = hexRowLayout.unitWidth;
            hexRowLayout.cellHeight = hexRowLayout.unitHeight;
            hexRowLayout.cell = new Cell(hexRowLayout.cellIndex, hexRowLayout.x, hexRowLayout.y, hexRowLayout.cellWidth, hexRowLayout.cellHeight);
            hexRowLayout.cells.add(hexRowLayout.cell);

            //计算单元格的位置和尺寸
            hexRowLayout.cellIndex = 5;
            hexRowLayout.x = hexRowLayout.unitWidth;
            hexRowLayout.y = hexRowLayout.height - hexRowLayout.unitHeight;
            hexRowLayout.cellWidth = hexRowLayout.unitWidth;
            hexRowLayout.cellHeight = hexRowLayout.unitHeight;
            hexRowLayout.cell = new Cell(hexRowLayout.cellIndex, hexRowLayout.x, hexRowLayout.y, hexRowLayout.cellWidth, hexRowLayout.cellHeight);
            hexRowLayout.cells.add(hexRowLayout.cell);

            //计算单元格的位置和尺寸
            hexRowLayout.cellIndex = 6;
            // Cell 6 at (600, 400) in the example is the corner unit appended by the shared add.
            hexRowLayout.x = hexRowLayout.width - hexRowLayout.unitWidth;
            hexRowLayout.y = hexRowLayout.height - hexRowLayout.unitHeight;
            hexRowLayout.cellWidth = hexRowLayout.unitWidth;
            hexRowLayout.cellHeight = hexRowLayout.unitHeight;
            hexRowLayout.cell = new Cell(hexRowLayout.cellIndex, hexRowLayout.x, hexRowLayout.y, hexRowLayout.cellWidth, hexRowLayout.cellHeight);

        } else if(quantity == 10) {
            // Template 10: cell 0 is a full-height column at x width minus unitWidth (600 at width
            // 900), 300 by 600. Cells 1 to 6 fill the other two columns row by row at (0, 0),
            // (300, 0), (0, 200), (300, 200), (0, 400) and (300, 400).
            hexRowLayout.unitWidth = hexRowLayout.width/3f;
            hexRowLayout.unitHeight = hexRowLayout.height/3f;

            //计算单元格的位置和尺寸
            hexRowLayout.cellIndex = 0;
            hexRowLayout.x = hexRowLayout.width - hexRowLayout.unitWidth;
            hexRowLayout.y = 0;
            hexRowLayout.cellWidth = hexRowLayout.unitWidth;
            hexRowLayout.cellHeight = hexRowLayout.height;
            hexRowLayout.cell = new Cell(hexRowLayout.cellIndex, hexRowLayout.x, hexRowLayout.y, hexRowLayout.cellWidth, hexRowLayout.cellHeight);
            hexRowLayout.cells.add(hexRowLayout.cell);

            //计算单元格的位置和尺寸
            hexRowLayout.cellIndex = 1;
            hexRowLayout.x = 0;
            hexRowLayout.y = 0;
            hexRowLayout.cellWidth = hexRowLayout.unitWidth;
            hexRowLayout.cellHeight = hexRowLayout.unitHeight;
            hexRowLayout.cell = new Cell(hexRowLayout.cellIndex, hexRowLayout.x, hexRowLayout.y, hexRowLayout.cellWidth, hexRowLayout.cellHeight);
            hexRowLayout.cells.add(hexRowLayout.cell);

            //计算单元格的位置和尺寸
            hexRowLayout.cellIndex = 2;
            hexRowLayout.x = hexRowLayout.unitWidth;
            hexRowLayout.y = 0;
            hexRowLayout.cellWidth = hexRowLayout.unitWidth;
            hexRowLayout.cellHeight = hexRowLayout.unitHeight;
            hexRowLayout.cell = new Cell(hexRowLayout.cellIndex, hexRowLayout.x, hexRowLayout.y, hexRowLayout.cellWidth, hexRowLayout.cellHeight);
            hexRowLayout.cells.add(hexRowLayout.cell);

            //计算单元格的位置和尺寸
            hexRowLayout.cellIndex = 3;
            hexRowLayout.x = 0;
            hexRowLayout.y = hexRowLayout.unitHeight;
            hexRowLayout.cellWidth = hexRowLayout.unitWidth;
            hexRowLayout.cellHeight = hexRowLayout.unitHeight;
            hexRowLayout.cell = new Cell(hexRowLayout.cellIndex, hexRowLayout.x, hexRowLayout.y, hexRowLayout.cellWidth, hexRowLayout.cellHeight);
            hexRowLayout.cells.add(hexRowLayout.cell);

            //计算单元格的位置和尺寸
            hexRowLayout.cellIndex = 4;
            hexRowLayout.x = hexRowLayout.unitWidth;
            hexRowLayout.y = hexRowLayout.unitHeight;
            hexRowLayout.cellWidth = hexRowLayout.unitWidth;
            hexRowLayout.cellHeight = hexRowLayout.unitHeight;
            hexRowLayout.cell = new Cell(hexRowLayout.cellIndex, hexRowLayout.x, hexRowLayout.y, hexRowLayout.cellWidth, hexRowLayout.cellHeight);
            hexRowLayout.cells.add(hexRowLayout.cell);

            //计算单元格的位置和尺寸
            hexRowLayout.cellIndex = 5;
            hexRowLayout.x = 0;
            hexRowLayout.y = hexRowLayout.height - hexRowLayout.unitHeight;
            hexRowLayout.cellWidth = hexRowLayout.unitWidth;
            hexRowLayout.cellHeight = hexRowLayout.unitHeight;
            hexRowLayout.cell = new Cell(hexRowLayout.cellIndex, hexRowLayout.x, hexRowLayout.y, hexRowLayout.cellWidth, hexRowLayout.cellHeight);
            hexRowLayout.cells.add(hexRowLayout.cell);

            //计算单元格的位置和尺寸
            hexRowLayout.cellIndex = 6;
            // Cell 6 at (300, 400) closes the two-column grid and is added after the chain.
            hexRowLayout.x = hexRowLayout.unitWidth;
            hexRowLayout.y = hexRowLayout.height - hexRowLayout.unitHeight;
            hexRowLayout.cellWidth = hexRowLayout.unitWidth;
            hexRowLayout.cellHeight = hexRowLayout.unitHeight;
            hexRowLayout.cell = new Cell(hexRowLayout.cellIndex, hexRowLayout.x, hexRowLayout.y, hexRowLayout.cellWidth, hexRowLayout.cellHeight);

        } else if(quantity == 11) {
            // Template 11 mirrors template 10: cell 0 is the full-height column at x 0 and cells 1
            // to 6 fill the columns at x unitWidth and width minus unitWidth (300 and 600 at width
            // 900) row by row.
            hexRowLayout.unitWidth = hexRowLayout.width/3f;
            hexRowLayout.unitHeight = hexRowLayout.height/3f;

            //计算单元格的位置和尺寸
            hexRowLayout.cellIndex = 0;
            hexRowLayout.x = 0;
            hexRowLayout.y = 0;
            hexRowLayout.cellWidth = hexRowLayout.unitWidth;
            hexRowLayout.cellHeight = hexRowLayout.height;
            hexRowLayout.cell = new Cell(hexRowLayout.cellIndex, hexRowLayout.x, hexRowLayout.y, hexRowLayout.cellWidth, hexRowLayout.cellHeight);
            hexRowLayout.cells.add(hexRowLayout.cell);

            //计算单元格的位置和尺寸
            hexRowLayout.cellIndex = 1;
            hexRowLayout.x = hexRowLayout.unitWidth;
            hexRowLayout.y = 0;
            hexRowLayout.cellWidth = hexRowLayout.unitWidth;
            hexRowLayout.cellHeight = hexRowLayout.unitHeight;
            hexRowLayout.cell = new Cell(hexRowLayout.cellIndex, hexRowLayout.x, hexRowLayout.y, hexRowLayout.cellWidth, hexRowLayout.cellHeight);
            hexRowLayout.cells.add(hexRowLayout.cell);

            //计算单元格的位置和尺寸
            hexRowLayout.cellIndex = 2;
            hexRowLayout.x = hexRowLayout.width - hexRowLayout.unitWidth;
            hexRowLayout.y = 0;
            hexRowLayout.cellWidth = hexRowLayout.unitWidth;
            hexRowLayout.cellHeight = hexRowLayout.unitHeight;
            hexRowLayout.cell = new Cell(hexRowLayout.cellIndex, hexRowLayout.x, hexRowLayout.y, hexRowLayout.cellWidth, hexRowLayout.cellHeight);
            hexRowLayout.cells.add(hexRowLayout.cell);

            //计算单元格的位置和尺寸
            hexRowLayout.cellIndex = 3;
            hexRowLayout.x = hexRowLayout.unitWidth;
            hexRowLayout.y = hexRowLayout.unitHeight;
            hexRowLayout.cellWidth = hexRowLayout.unitWidth;
            hexRowLayout.cellHeight = hexRowLayout.unitHeight;
            hexRowLayout.cell = new Cell(hexRowLayout.cellIndex, hexRowLayout.x, hexRowLayout.y, hexRowLayout.cellWidth, hexRowLayout.cellHeight);
            hexRowLayout.cells.add(hexRowLayout.cell);

            //计算单元格的位置和尺寸
            hexRowLayout.cellIndex = 4;
            hexRowLayout.x = hexRowLayout.width - hexRowLayout.unitWidth;
            hexRowLayout.y = hexRowLayout.unitHeight;
            hexRowLayout.cellWidth = hexRowLayout.unitWidth;
            hexRowLayout.cellHeight = hexRowLayout.unitHeight;
            hexRowLayout.cell = new Cell(hexRowLayout.cellIndex, hexRowLayout.x, hexRowLayout.y, hexRowLayout.cellWidth, hexRowLayout.cellHeight);
            hexRowLayout.cells.add(hexRowLayout.cell);

            //计算单元格的位置和尺寸
            hexRowLayout.cellIndex = 5;
            hexRowLayout.x = hexRowLayout.unitWidth;
            hexRowLayout.y = hexRowLayout.height - hexRowLayout.unitHeight;
            hexRowLayout.cellWidth = hexRowLayout.unitWidth;
            hexRowLayout.cellHeight = hexRowLayout.unitHeight;
            hexRowLayout.cell = new Cell(hexRowLayout.cellIndex, hexRowLayout.x, hexRowLayout.y, hexRowLayout.cellWidth, hexRowLayout.cellHeight);
            hexRowLayout.cells.add(hexRowLayout.cell);

            //计算单元格的位置和尺寸
            hexRowLayout.cellIndex = 6;
            // Cell 6 at (600, 400) in the example, left for the shared add.
            hexRowLayout.x = hexRowLayout.width - hexRowLayout.unitWidth;
            hexRowLayout.y = hexRowLayout.height - hexRowLayout.unitHeight;
            hexRowLayout.cellWidth = hexRowLayout.unitWidth;
            hexRowLayout.cellHeight = hexRowLayout.unitHeight;
            hexRowLayout.cell = new Cell(hexRowLayout.cellIndex, hexRowLayout.x, hexRowLayout.y, hexRowLayout.cellWidth, hexRowLayout.cellHeight);

        } else if(quantity == 12) {
            // Template 12 uses quarters across and halves down. At 900 by 600, unitWidth 225 and
            // unitHeight 300: cells 0 to 2 sit at x 0, 225 and 450 in the y 0 row, cell 3 is the
            // full-height column at x 675, and cells 4 to 6 repeat x 0, 225 and 450 in the y 300
            // row.
            hexRowLayout.unitWidth = hexRowLayout.width/4f;
            hexRowLayout.unitHeight = hexRowLayout.height/2f;

            //计算单元格的位置和尺寸
            hexRowLayout.cellIndex = 0;
            hexRowLayout.x = 0;
            hexRowLayout.y = 0;
            hexRowLayout.cellWidth = hexRowLayout.unitWidth;
            hexRowLayout.cellHeight = hexRowLayout.unitHeight;
            hexRowLayout.cell = new Cell(hexRowLayout.cellIndex, hexRowLayout.x, hexRowLayout.y, hexRowLayout.cellWidth, hexRowLayout.cellHeight);
            hexRowLayout.cells.add(hexRowLayout.cell);

            //计算单元格的位置和尺寸
            hexRowLayout.cellIndex = 1;
            hexRowLayout.x = hexRowLayout.unitWidth;
            hexRowLayout.y = 0;
            hexRowLayout.cellWidth = hexRowLayout.unitWidth;
            hexRowLayout.cellHeight = hexRowLayout.unitHeight;
            hexRowLayout.cell = new Cell(hexRowLayout.cellIndex, hexRowLayout.x, hexRowLayout.y, hexRowLayout.cellWidth, hexRowLayout.cellHeight);
            hexRowLayout.cells.add(hexRowLayout.cell);

            //计算单元格的位置和尺寸
            hexRowLayout.cellIndex = 2;
            // width/2f equals 2 * unitWidth because unitWidth is width/4, so this is the third
            // quarter column.
            hexRowLayout.x = hexRowLayout.width/2f;
            hexRowLayout.y = 0;
            hexRowLayout.cellWidth = hexRowLayout.unitWidth;
            hexRowLayout.cellHeight = hexRowLayout.unitHeight;
            hexRowLayout.cell = new Cell(hexRowLayout.cellIndex, hexRowLayout.x, hexRowLayout.y, hexRowLayout.cellWidth, hexRowLayout.cellHeight);
            hexRowLayout.cells.add(hexRowLayout.cell);

            //计算单元格的位置和尺寸
            hexRowLayout.cellIndex = 3;
            hexRowLayout.x = hexRowLayout.width - hexRowLayout.unitWidth;
            hexRowLayout.y = 0;
            hexRowLayout.cellWidth = hexRowLayout.unitWidth;
            // Full height, so cell 3 stands beside both rows of three.
            hexRowLayout.cellHeight = hexRowLayout.height;
            hexRowLayout.cell = new Cell(hexRowLayout.cellIndex, hexRowLayout.x, hexRowLayout.y, hexRowLayout.cellWidth, hexRowLayout.cellHeight);
            hexRowLayout.cells.add(hexRowLayout.cell);

            //计算单元格的位置和尺寸
            hexRowLayout.cellIndex = 4;
            hexRowLayout.x = 0;
            hexRowLayout.y = hexRowLayout.unitHeight;
            hexRowLayout.cellWidth = hexRowLayout.unitWidth;
            hexRowLayout.cellHeight = hexRowLayout.unitHeight;
            hexRowLayout.cell = new Cell(hexRowLayout.cellIndex, hexRowLayout.x, hexRowLayout.y, hexRowLayout.cellWidth, hexRowLayout.cellHeight);
            hexRowLayout.cells.add(hexRowLayout.cell);

            //计算单元格的位置和尺寸
            hexRowLayout.cellIndex = 5;
            hexRowLayout.x = hexRowLayout.unitWidth;
            hexRowLayout.y = hexRowLayout.unitHeight;
            hexRowLayout.cellWidth = hexRowLayout.unitWidth;
            hexRowLayout.cellHeight = hexRowLayout.unitHeight;
            hexRowLayout.cell = new Cell(hexRowLayout.cellIndex, hexRowLayout.x, hexRowLayout.y, hexRowLayout.cellWidth, hexRowLayout.cellHeight);
            hexRowLayout.cells.add(hexRowLayout.cell);

            //计算单元格的位置和尺寸
            hexRowLayout.cellIndex = 6;
            // Cell 6 is the third quarter of the y 300 row, left for the shared add.
            hexRowLayout.x = hexRowLayout.width/2f;
            hexRowLayout.y = hexRowLayout.unitHeight;
            hexRowLayout.cellWidth = hexRowLayout.unitWidth;
            hexRowLayout.cellHeight = hexRowLayout.unitHeight;
            hexRowLayout.cell = new Cell(hexRowLayout.cellIndex, hexRowLayout.x, hexRowLayout.y, hexRowLayout.cellWidth, hexRowLayout.cellHeight);

        } else if(quantity == 13) {
            // Template 13 sizes every cell from the box height alone: three rows of unitHeight. At
            // height 600, unitHeight is 200 and unitWidth is 200000 / 866, about 230.95.
            hexRowLayout.unitHeight = hexRowLayout.height / 3f;
            // hexagon width derived from its height (height = width * 0.866)
            hexRowLayout.unitWidth = (1000f * hexRowLayout.unitHeight) / 866f;
            // Left edge of the central column, centring one hexagon width in the box: at width 900
            // this is 450 minus 115.47, about 334.53. The box width enters only here; no cell size
            // depends on it.
            float x = hexRowLayout.width / 2f - hexRowLayout.unitWidth / 2f;
            // A quarter of a hexagon width, about 57.74 in the example. Because of this, 3 *
            // paddingLeft and unitWidth - paddingLeft are the same amount (about 173.21), so cells
            // 3 and 5 sit at equal distances on either side of topCell's right edge.
            float paddingLeft = hexRowLayout.unitWidth / 4f;
            // Half a row, 100 at height 600; cell 3 starts this far down, which staggers the side
            // cells half a row against the central column.
            float paddingTop = hexRowLayout.unitHeight / 2f;

            //计算单元格的位置和尺寸
            hexRowLayout.cellIndex = 0;
            // The central cells are kept in locals (topCell, middleCell, bottomCell) instead of
            // hexRowLayout.cell because the side cells read their edges later, so these must be
            // built before cells 3 to 6.
            hexRowLayout.x = x;
            hexRowLayout.y = 0;
            hexRowLayout.cellWidth = hexRowLayout.unitWidth;
            hexRowLayout.cellHeight = hexRowLayout.unitHeight;
            Cell topCell = new Cell(hexRowLayout.cellIndex, hexRowLayout.x, hexRowLayout.y, hexRowLayout.cellWidth, hexRowLayout.cellHeight);
            // Every cell in this template gets ShapeType.HEXAGON_SHAPE_7; the seven-cell templates
            // 1 to 12 set no shape type.
            topCell.setShapeType(ShapeType.HEXAGON_SHAPE_7);
            hexRowLayout.cells.add(topCell);

            //计算单元格的位置和尺寸
            hexRowLayout.cellIndex = 1;
            hexRowLayout.x = x;
            // Rows at y unitHeight and 2 * unitHeight (200 and 400 in the example) stack the three
            // central cells one directly under another.
            hexRowLayout.y = hexRowLayout.unitHeight;
            hexRowLayout.cellWidth = hexRowLayout.unitWidth;
            hexRowLayout.cellHeight = hexRowLayout.unitHeight;
            Cell middleCell = new Cell(hexRowLayout.cellIndex, hexRowLayout.x, hexRowLayout.y, hexRowLayout.cellWidth, hexRowLayout.cellHeight);
            middleCell.setShapeType(ShapeType.HEXAGON_SHAPE_7);
            hexRowLayout.cells.add(middleCell);

            //计算单元格的位置和尺寸
            hexRowLayout.cellIndex = 2;
            hexRowLayout.x = x;
            hexRowLayout.y = hexRowLayout.unitHeight * 2;
            hexRowLayout.cellWidth = hexRowLayout.unitWidth;
            hexRowLayout.cellHeight = hexRowLayout.unitHeight;
            Cell bottomCell = new Cell(hexRowLayout.cellIndex, hexRowLayout.x, hexRowLayout.y, hexRowLayout.cellWidth, hexRowLayout.cellHeight);
            bottomCell.setShapeType(ShapeType.HEXAGON_SHAPE_7);
            hexRowLayout.cells.add(bottomCell);

            //计算单元格的位置和尺寸
            hexRowLayout.cellIndex = 3;
            // Cell 3's x is topCell's right edge minus 3 * paddingLeft, about 173.21 less in the
            // example, and its y is paddingTop. Every side cell is placed from this one, so
            // changing what Cell reports through getRight moves all four of them.
            hexRowLayout.x = topCell.getRight() - paddingLeft * 3;
            hexRowLayout.y = paddingTop;
            hexRowLayout.cellWidth = hexRowLayout.unitWidth;
            hexRowLayout.cellHeight = hexRowLayout.unitHeight;
            Cell leftTopCell = new Cell(hexRowLayout.cellIndex, hexRowLayout.x, hexRowLayout.y, hexRowLayout.cellWidth, hexRowLayout.cellHeight);
            leftTopCell.setShapeType(ShapeType.HEXAGON_SHAPE_7);
            hexRowLayout.cells.add(leftTopCell);

            //计算单元格的位置和尺寸
            hexRowLayout.cellIndex = 4;
            // Cell 4 takes its x from cell 3's right edge and its y from cell 3's bottom edge plus
            // one whole row; it tracks cell 3, which is why cell 3 must exist first.
            hexRowLayout.x = leftTopCell.getRight();
            hexRowLayout.y = leftTopCell.getBottom() + hexRowLayout.unitHeight;
            hexRowLayout.cellWidth = hexRowLayout.unitWidth;
            hexRowLayout.cellHeight = hexRowLayout.unitHeight;
            Cell leftBottomCell = new Cell(hexRowLayout.cellIndex, hexRowLayout.x, hexRowLayout.y, hexRowLayout.cellWidth, hexRowLayout.cellHeight);
            leftBottomCell.setShapeType(ShapeType.HEXAGON_SHAPE_7);
            hexRowLayout.cells.add(leftBottomCell);

            //计算单元格的位置和尺寸
            hexRowLayout.cellIndex = 5;
            // Cell 5's x is topCell's right edge plus unitWidth - paddingLeft, three quarters of a
            // hexagon width (about 173.21), and its y is cell 3's bottom edge.
            hexRowLayout.x = topCell.getRight() + hexRowLayout.unitWidth - paddingLeft;
            hexRowLayout.y = leftTopCell.getBottom();
            hexRowLayout.cellWidth = hexRowLayout.unitWidth;
            hexRowLayout.cellHeight = hexRowLayout.unitHeight;
            Cell rightTopCell = new Cell(hexRowLayout.cellIndex, hexRowLayout.x, hexRowLayout.y, hexRowLayout.cellWidth, hexRowLayout.cellHeight);
            rightTopCell.setShapeType(ShapeType.HEXAGON_SHAPE_7);
            hexRowLayout.cells.add(rightTopCell);

            //计算单元格的位置和尺寸
            hexRowLayout.cellIndex = 6;
            // Cell 6 takes x from cell 5 and y from cell 4, so all four side cells derive from
            // topCell and cell 3 in construction order.
            hexRowLayout.x = rightTopCell.getRight();
            hexRowLayout.y = leftBottomCell.getBottom();
            hexRowLayout.cellWidth = hexRowLayout.unitWidth;
            hexRowLayout.cellHeight = hexRowLayout.unitHeight;
            Cell rightBottomCell = new Cell(hexRowLayout.cellIndex, hexRowLayout.x, hexRowLayout.y, hexRowLayout.cellWidth, hexRowLayout.cellHeight);
            rightBottomCell.setShapeType(ShapeType.HEXAGON_SHAPE_7);
            hexRowLayout.cells.add(rightBottomCell);

            // This branch has appended all seven cells itself and never assigns hexRowLayout.cell,
            // so it returns here to skip the shared add after the chain.
            return hexRowLayout.cells;
        } else {
            // Returns before the shared add, so nothing is appended for an unknown code.
            return null;
        }

        // Appends the index-6 cell that each of branches 1 to 12 built but did not add, bringing
        // the list to seven. It depends on hexRowLayout.cell still holding that cell, so no step
        // may reassign cell after the index-6 Cell is created.
        hexRowLayout.cells.add(hexRowLayout.cell);

        // Returns the helper's own list object; nothing here moves the cells into this object's
        // list.
        return hexRowLayout.cells;
    }

    /**
     * Returns six cells with indices 0 to 5 for quantity 1 to 15, or null for any other value. As
     * in createLayouts, the list comes from a fresh HexColumnLayout, and this object's own cells
     * list is only cleared. Every branch leaves its last cell, index 5, in hexColumnLayout.cell
     * for the shared add at the end. There is no early return apart from the null case.
     */
    public ArrayList<Cell> createLayoutsForSix(int quantity) {
        // Runs before the code is examined, so an unknown code that returns null still empties
        // this object's list.
        cells.clear();
        // HexColumnLayout supplies the scratch fields and the returned list here, with the same
        // field names the seven-cell method uses on HexRowLayout.
        HexColumnLayout hexColumnLayout = new HexColumnLayout(width, height);

        // Starts the helper list empty so the returned size is exactly the cells appended below.
        hexColumnLayout.cells.clear();
        if(quantity == 1) {
            // Six-cell template 1 in a 900 by 600 box: three 300 by 200 cells along y 0, a 600 by
            // 400 block at (0, 200) as cell 3, and cells 4 and 5 stacked in the x 600 column at y
            // 200 and 400. The six rectangles cover the box with no overlap.
            hexColumnLayout.unitWidth = hexColumnLayout.width/3f;
            hexColumnLayout.unitHeight = hexColumnLayout.height/3f;

            //计算单元格的位置和尺寸
            hexColumnLayout.cellIndex = 0;
            hexColumnLayout.x = 0;
            hexColumnLayout.y = 0;
            hexColumnLayout.cellWidth = hexColumnLayout.unitWidth;
            hexColumnLayout.cellHeight = hexColumnLayout.unitHeight;
            hexColumnLayout.cell = new Cell(hexColumnLayout.cellIndex, hexColumnLayout.x, hexColumnLayout.y, hexColumnLayout.cellWidth, hexColumnLayout.cellHeight);
            hexColumnLayout.cells.add(hexColumnLayout.cell);

            //计算单元格的位置和尺寸
            hexColumnLayout.cellIndex = 1;
            hexColumnLayout.x = hexColumnLayout.unitWidth;
            hexColumnLayout.y = 0;
            hexColumnLayout.cellWidth = hexColumnLayout.unitWidth;
            hexColumnLayout.cellHeight = hexColumnLayout.unitHeight;
            hexColumnLayout.cell = new Cell(hexColumnLayout.cellIndex, hexColumnLayout.x, hexColumnLayout.y, hexColumnLayout.cellWidth, hexColumnLayout.cellHeight);
            hexColumnLayout.cells.add(hexColumnLayout.cell);

            //计算单元格的位置和尺寸
            hexColumnLayout.cellIndex = 2;
            hexColumnLayout.x = hexColumnLayout.unitWidth * 2;
            hexColumnLayout.y = 0;
            hexColumnLayout.cellWidth = hexColumnLayout.unitWidth;
            hexColumnLayout.cellHeight = hexColumnLayout.unitHeight;
            hexColumnLayout.cell = new Cell(hexColumnLayout.cellIndex, hexColumnLayout.x, hexColumnLayout.y, hexColumnLayout.cellWidth, hexColumnLayout.cellHeight);
            hexColumnLayout.cells.add(hexColumnLayout.cell);

            //计算单元格的位置和尺寸
            hexColumnLayout.cellIndex = 3;
            hexColumnLayout.x = 0;
            hexColumnLayout.y = hexColumnLayout.unitHeight;
            // Doubling both unit sizes gives one large cell that covers four grid units; the other
            // five cells fill the L-shaped remainder.
            hexColumnLayout.cellWidth = hexColumnLayout.unitWidth * 2;
            hexColumnLayout.cellHeight = hexColumnLayout.unitHeight * 2;
            hexColumnLayout.cell = new Cell(hexColumnLayout.cellIndex, hexColumnLayout.x, hexColumnLayout.y, hexColumnLayout.cellWidth, hexColumnLayout.cellHeight);
            hexColumnLayout.cells.add(hexColumnLayout.cell);

            //计算单元格的位置和尺寸
            hexColumnLayout.cellIndex = 4;
            hexColumnLayout.x = hexColumnLayout.unitWidth * 2;
            hexColumnLayout.y = hexColumnLayout.unitHeight;
            hexColumnLayout.cellWidth = hexColumnLayout.unitWidth;
            hexColumnLayout.cellHeight = hexColumnLayout.unitHeight;
            hexColumnLayout.cell = new Cell(hexColumnLayout.cellIndex, hexColumnLayout.x, hexColumnLayout.y, hexColumnLayout.cellWidth, hexColumnLayout.cellHeight);
            hexColumnLayout.cells.add(hexColumnLayout.cell);

            //计算单元格的位置和尺寸
            hexColumnLayout.cellIndex = 5;
            hexColumnLayout.x = hexColumnLayout.unitWidth * 2;
            hexColumnLayout.y = hexColumnLayout.unitHeight * 2;
            hexColumnLayout.cellWidth = hexColumnLayout.unitWidth;
            hexColumnLayout.cellHeight = hexColumnLayout.unitHeight;
            hexColumnLayout.cell = new Cell(hexColumnLayout.cellIndex, hexColumnLayout.x, hexColumnLayout.y, hexColumnLayout.cellWidth, hexColumnLayout.cellHeight);

        } else if(quantity == 2) {
            // Template 2 moves the large block to the origin: at 900 by 600, cell 3 is at (0, 0)
            // sized 600 by 400, cells 0 and 1 are the units at (0, 400) and (300, 400), and cells
            // 2, 4 and 5 stack down the x 600 column at y 0, 200 and 400.
            hexColumnLayout.unitWidth = hexColumnLayout.width/3f;
            hexColumnLayout.unitHeight = hexColumnLayout.height/3f;

            //计算单元格的位置和尺寸
            hexColumnLayout.cellIndex = 0;
            hexColumnLayout.x = 0;
            hexColumnLayout.y = hexColumnLayout.unitHeight * 2;
            hexColumnLayout.cellWidth = hexColumnLayout.unitWidth;
            hexColumnLayout.cellHeight = hexColumnLayout.unitHeight;
            hexColumnLayout.cell = new Cell(hexColumnLayout.cellIndex, hexColumnLayout.x, hexColumnLayout.y, hexColumnLayout.cellWidth, hexColumnLayout.cellHeight);
            hexColumnLayout.cells.add(hexColumnLayout.cell);

            //计算单元格的位置和尺寸
            hexColumnLayout.cellIndex = 1;
            hexColumnLayout.x = hexColumnLayout.unitWidth;
            hexColumnLayout.y = hexColumnLayout.unitHeight * 2;
            hexColumnLayout.cellWidth = hexColumnLayout.unitWidth;
            hexColumnLayout.cellHeight = hexColumnLayout.unitHeight;
            hexColumnLayout.cell = new Cell(hexColumnLayout.cellIndex, hexColumnLayout.x, hexColumnLayout.y, hexColumnLayout.cellWidth, hexColumnLayout.cellHeight);
            hexColumnLayout.cells.add(hexColumnLayout.cell);

            //计算单元格的位置和尺寸
            hexColumnLayout.cellIndex = 2;
            hexColumnLayout.x = hexColumnLayout.unitWidth * 2;
            hexColumnLayout.y = 0;
            hexColumnLayout.cellWidth = hexColumnLayout.unitWidth;
            hexColumnLayout.cellHeight = hexColumnLayout.unitHeight;
            hexColumnLayout.cell = new Cell(hexColumnLayout.cellIndex, hexColumnLayout.x, hexColumnLayout.y, hexColumnLayout.cellWidth, hexColumnLayout.cellHeight);
            hexColumnLayout.cells.add(hexColumnLayout.cell);

            //计算单元格的位置和尺寸
            hexColumnLayout.cellIndex = 3;
            hexColumnLayout.x = 0;
            hexColumnLayout.y = 0;
            // Two units each way, 600 by 400 in the example, starting at the origin.
            hexColumnLayout.cellWidth = hexColumnLayout.unitWidth * 2;
            hexColumnLayout.cellHeight = hexColumnLayout.unitHeight * 2;
            hexColumnLayout.cell = new Cell(hexColumnLayout.cellIndex, hexColumnLayout.x, hexColumnLayout.y, hexColumnLayout.cellWidth, hexColumnLayout.cellHeight);
            hexColumnLayout.cells.add(hexColumnLayout.cell);

            //计算单元格的位置和尺寸
            hexColumnLayout.cellIndex = 4;
            hexColumnLayout.x = hexColumnLayout.unitWidth * 2;
            hexColumnLayout.y = hexColumnLayout.unitHeight;
            hexColumnLayout.cellWidth = hexColumnLayout.unitWidth;
            hexColumnLayout.cellHeight = hexColumnLayout.unitHeight;
            hexColumnLayout.cell = new Cell(hexColumnLayout.cellIndex, hexColumnLayout.x, hexColumnLayout.y, hexColumnLayout.cellWidth, hexColumnLayout.cellHeight);
            hexColumnLayout.cells.add(hexColumnLayout.cell);

            //计算单元格的位置和尺寸
            hexColumnLayout.cellIndex = 5;
            hexColumnLayout.x = hexColumnLayout.unitWidth * 2;
            hexColumnLayout.y = hexColumnLayout.unitHeight * 2;
            hexColumnLayout.cellWidth = hexColumnLayout.unitWidth;
            hexColumnLayout.cellHeight = hexColumnLayout.unitHeight;
            hexColumnLayout.cell = new Cell(hexColumnLayout.cellIndex, hexColumnLayout.x, hexColumnLayout.y, hexColumnLayout.cellWidth, hexColumnLayout.cellHeight);

        } else if(quantity == 3) {
            // Template 3 puts the block at (unitWidth, 0), that is (300, 0) at 900 by 600, sized
            // 600 by 400. The x 0 column holds cells 2, 4 and 5 at y 0, 200 and 400, and cells 1
            // and 0 finish the y 400 row at x 300 and 600, so cell 0 is the far corner rather than
            // the origin.
            hexColumnLayout.unitWidth = hexColumnLayout.width/3f;
            hexColumnLayout.unitHeight = hexColumnLayout.height/3f;

            //计算单元格的位置和尺寸
            hexColumnLayout.cellIndex = 0;
            hexColumnLayout.x = hexColumnLayout.unitWidth * 2;
            hexColumnLayout.y = hexColumnLayout.unitHeight * 2;
            hexColumnLayout.cellWidth = hexColumnLayout.unitWidth;
            hexColumnLayout.cellHeight = hexColumnLayout.unitHeight;
            hexColumnLayout.cell = new Cell(hexColumnLayout.cellIndex, hexColumnLayout.x, hexColumnLayout.y, hexColumnLayout.cellWidth, hexColumnLayout.cellHeight);
            hexColumnLayout.cells.add(hexColumnLayout.cell);

            //计算单元格的位置和尺寸
            hexColumnLayout.cellIndex = 1;
            hexColumnLayout.x = hexColumnLayout.unitWidth;
            hexColumnLayout.y = hexColumnLayout.unitHeight * 2;
            hexColumnLayout.cellWidth = hexColumnLayout.unitWidth;
            hexColumnLayout.cellHeight = hexColumnLayout.unitHeight;
            hexColumnLayout.cell = new Cell(hexColumnLayout.cellIndex, hexColumnLayout.x, hexColumnLayout.y, hexColumnLayout.cellWidth, hexColumnLayout.cellHeight);
            hexColumnLayout.cells.add(hexColumnLayout.cell);

            //计算单元格的位置和尺寸
            hexColumnLayout.cellIndex = 2;
            hexColumnLayout.x = 0;
            hexColumnLayout.y = 0;
            hexColumnLayout.cellWidth = hexColumnLayout.unitWidth;
            hexColumnLayout.cellHeight = hexColumnLayout.unitHeight;
            hexColumnLayout.cell = new Cell(hexColumnLayout.cellIndex, hexColumnLayout.x, hexColumnLayout.y, hexColumnLayout.cellWidth, hexColumnLayout.cellHeight);
            hexColumnLayout.cells.add(hexColumnLayout.cell);

            //计算单元格的位置和尺寸
            hexColumnLayout.cellIndex = 3;
            hexColumnLayout.x = hexColumnLayout.unitWidth;
            hexColumnLayout.y = 0;
            // The block spans from x 300 to the width edge and from y 0 to 400 in the example.
            hexColumnLayout.cellWidth = hexColumnLayout.unitWidth * 2;
            hexColumnLayout.cellHeight = hexColumnLayout.unitHeight * 2;
            hexColumnLayout.cell = new Cell(hexColumnLayout.cellIndex, hexColumnLayout.x, hexColumnLayout.y, hexColumnLayout.cellWidth, hexColumnLayout.cellHeight);
            hexColumnLayout.cells.add(hexColumnLayout.cell);

            //计算单元格的位置和尺寸
            hexColumnLayout.cellIndex = 4;
            hexColumnLayout.x = 0;
            hexColumnLayout.y = hexColumnLayout.unitHeight;
            hexColumnLayout.cellWidth = hexColumnLayout.unitWidth;
            hexColumnLayout.cellHeight = hexColumnLayout.unitHeight;
            hexColumnLayout.cell = new Cell(hexColumnLayout.cellIndex, hexColumnLayout.x, hexColumnLayout.y, hexColumnLayout.cellWidth, hexColumnLayout.cellHeight);
            hexColumnLayout.cells.add(hexColumnLayout.cell);

            //计算单元格的位置和尺寸
            hexColumnLayout.cellIndex = 5;
            hexColumnLayout.x = 0;
            hexColumnLayout.y = hexColumnLayout.unitHeight * 2;
            hexColumnLayout.cellWidth = hexColumnLayout.unitWidth;
            hexColumnLayout.cellHeight = hexColumnLayout.unitHeight;
            hexColumnLayout.cell = new Cell(hexColumnLayout.cellIndex, hexColumnLayout.x, hexColumnLayout.y, hexColumnLayout.cellWidth, hexColumnLayout.cellHeight);

        } else if(quantity == 4) {
            // Template 4 at 900 by 600: cells 0 to 2 fill the y 0 row, cell 3 is the 600 by 400
            // block at (300, 200), and cells 4 and 5 stack in the x 0 column at y 200 and 400.
            hexColumnLayout.unitWidth = hexColumnLayout.width/3f;
            hexColumnLayout.unitHeight = hexColumnLayout.height/3f;

            //计算单元格的位置和尺寸
            hexColumnLayout.cellIndex = 0;
            hexColumnLayout.x = 0;
            hexColumnLayout.y = 0;
            hexColumnLayout.cellWidth = hexColumnLayout.unitWidth;
            hexColumnLayout.cellHeight = hexColumnLayout.unitHeight;
            hexColumnLayout.cell = new Cell(hexColumnLayout.cellIndex, hexColumnLayout.x, hexColumnLayout.y, hexColumnLayout.cellWidth, hexColumnLayout.cellHeight);
            hexColumnLayout.cells.add(hexColumnLayout.cell);

            //计算单元格的位置和尺寸
            hexColumnLayout.cellIndex = 1;
            hexColumnLayout.x = hexColumnLayout.unitWidth;
            hexColumnLayout.y = 0;
            hexColumnLayout.cellWidth = hexColumnLayout.unitWidth;
            hexColumnLayout.cellHeight = hexColumnLayout.unitHeight;
            hexColumnLayout.cell = new Cell(hexColumnLayout.cellIndex, hexColumnLayout.x, hexColumnLayout.y, hexColumnLayout.cellWidth, hexColumnLayout.cellHeight);
            hexColumnLayout.cells.add(hexColumnLayout.cell);

            //计算单元格的位置和尺寸
            hexColumnLayout.cellIndex = 2;
            hexColumnLayout.x = hexColumnLayout.unitWidth * 2;
            hexColumnLayout.y = 0;
            hexColumnLayout.cellWidth = hexColumnLayout.unitWidth;
            hexColumnLayout.cellHeight = hexColumnLayout.unitHeight;
            hexColumnLayout.cell = new Cell(hexColumnLayout.cellIndex, hexColumnLayout.x, hexColumnLayout.y, hexColumnLayout.cellWidth, hexColumnLayout.cellHeight);
            hexColumnLayout.cells.add(hexColumnLayout.cell);

            //计算单元格的位置和尺寸
            hexColumnLayout.cellIndex = 3;
            hexColumnLayout.x = hexColumnLayout.unitWidth;
            hexColumnLayout.y = hexColumnLayout.unitHeight;
            // This block reaches the far corner: 300 + 600 = 900 across and 200 + 400 = 600 down.
            hexColumnLayout.cellWidth = hexColumnLayout.unitWidth * 2;
            hexColumnLayout.cellHeight = hexColumnLayout.unitHeight * 2;
            hexColumnLayout.cell = new Cell(hexColumnLayout.cellIndex, hexColumnLayout.x, hexColumnLayout.y, hexColumnLayout.cellWidth, hexColumnLayout.cellHeight);
            hexColumnLayout.cells.add(hexColumnLayout.cell);

            //计算单元格的位置和尺寸
            hexColumnLayout.cellIndex = 4;
            hexColumnLayout.x = 0;
            hexColumnLayout.y = hexColumnLayout.unitHeight;
            hexColumnLayout.cellWidth = hexColumnLayout.unitWidth;
            hexColumnLayout.cellHeight = hexColumnLayout.unitHeight;
            hexColumnLayout.cell = new Cell(hexColumnLayout.cellIndex, hexColumnLayout.x, hexColumnLayout.y, hexColumnLayout.cellWidth, hexColumnLayout.cellHeight);
            hexColumnLayout.cells.add(hexColumnLayout.cell);

            //计算单元格的位置和尺寸
            hexColumnLayout.cellIndex = 5;
            hexColumnLayout.x = 0;
            hexColumnLayout.y = hexColumnLayout.unitHeight * 2;
            hexColumnLayout.cellWidth = hexColumnLayout.unitWidth;
            hexColumnLayout.cellHeight = hexColumnLayout.unitHeight;
            hexColumnLayout.cell = new Cell(hexColumnLayout.cellIndex, hexColumnLayout.x, hexColumnLayout.y, hexColumnLayout.cellWidth, hexColumnLayout.cellHeight);

        } else if(quantity == 5) {
            // Template 5 is a plain grid of two columns and three rows: unitWidth width/2 and
            // unitHeight height/3 give 450 by 200 cells at 900 by 600, indexed row by row.
            hexColumnLayout.unitWidth = hexColumnLayout.width/2f;
            hexColumnLayout.unitHeight = hexColumnLayout.height/3f;

            //计算单元格的位置和尺寸
            hexColumnLayout.cellIndex = 0;
            hexColumnLayout.x = 0;
            hexColumnLayout.y = 0;
            hexColumnLayout.cellWidth = hexColumnLayout.unitWidth;
            hexColumnLayout.cellHeight = hexColumnLayout.unitHeight;
            hexColumnLayout.cell = new Cell(hexColumnLayout.cellIndex, hexColumnLayout.x, hexColumnLayout.y, hexColumnLayout.cellWidth, hexColumnLayout.cellHeight);
            hexColumnLayout.cells.add(hexColumnLayout.cell);

            //计算单元格的位置和尺寸
            hexColumnLayout.cellIndex = 1;
            hexColumnLayout.x = hexColumnLayout.unitWidth;
            hexColumnLayout.y = 0;
            hexColumnLayout.cellWidth = hexColumnLayout.unitWidth;
            hexColumnLayout.cellHeight = hexColumnLayout.unitHeight;
            hexColumnLayout.cell = new Cell(hexColumnLayout.cellIndex, hexColumnLayout.x, hexColumnLayout.y, hexColumnLayout.cellWidth, hexColumnLayout.cellHeight);
            hexColumnLayout.cells.add(hexColumnLayout.cell);

            //计算单元格的位置和尺寸
            hexColumnLayout.cellIndex = 2;
            hexColumnLayout.x = 0;
            hexColumnLayout.y = hexColumnLayout.unitHeight;
            hexColumnLayout.cellWidth = hexColumnLayout.unitWidth;
            hexColumnLayout.cellHeight = hexColumnLayout.unitHeight;
            hexColumnLayout.cell = new Cell(hexColumnLayout.cellIndex, hexColumnLayout.x, hexColumnLayout.y, hexColumnLayout.cellWidth, hexColumnLayout.cellHeight);
            hexColumnLayout.cells.add(hexColumnLayout.cell);

            //计算单元格的位置和尺寸
            hexColumnLayout.cellIndex = 3;
            hexColumnLayout.x = hexColumnLayout.unitWidth;
            hexColumnLayout.y = hexColumnLayout.unitHeight;
            hexColumnLayout.cellWidth = hexColumnLayout.unitWidth;
            hexColumnLayout.cellHeight = hexColumnLayout.unitHeight;
            hexColumnLayout.cell = new Cell(hexColumnLayout.cellIndex, hexColumnLayout.x, hexColumnLayout.y, hexColumnLayout.cellWidth, hexColumnLayout.cellHeight);
            hexColumnLayout.cells.add(hexColumnLayout.cell);

            //计算单元格的位置和尺寸
            hexColumnLayout.cellIndex = 4;
            hexColumnLayout.x = 0;
            hexColumnLayout.y = hexColumnLayout.unitHeight * 2;
            hexColumnLayout.cellWidth = hexColumnLayout.unitWidth;
            hexColumnLayout.cellHeight = hexColumnLayout.unitHeight;
            hexColumnLayout.cell = new Cell(hexColumnLayout.cellIndex, hexColumnLayout.x, hexColumnLayout.y, hexColumnLayout.cellWidth, hexColumnLayout.cellHeight);
            hexColumnLayout.cells.add(hexColumnLayout.cell);

            //计算单元格的位置和尺寸
            hexColumnLayout.cellIndex = 5;
            hexColumnLayout.x = hexColumnLayout.unitWidth;
            hexColumnLayout.y = hexColumnLayout.unitHeight * 2;
            hexColumnLayout.cellWidth = hexColumnLayout.unitWidth;
            hexColumnLayout.cellHeight = hexColumnLayout.unitHeight;
            hexColumnLayout.cell = new Cell(hexColumnLayout.cellIndex, hexColumnLayout.x, hexColumnLayout.y, hexColumnLayout.cellWidth, hexColumnLayout.cellHeight);

        } else if(quantity == 6) {
            // Template 6 is the transposed grid: three columns and two rows, 300 by 300 at 900 by
            // 600, indexed row by row.
            hexColumnLayout.unitWidth = hexColumnLayout.width/3f;
            hexColumnLayout.unitHeight = hexColumnLayout.height/2f;

            //计算单元格的位置和尺寸
            hexColumnLayout.cellIndex = 0;
            hexColumnLayout.x = 0;
            hexColumnLayout.y = 0;
            hexColumnLayout.cellWidth = hexColumnLayout.unitWidth;
            hexColumnLayout.cellHeight = hexColumnLayout.unitHeight;
            hexColumnLayout.cell = new Cell(hexColumnLayout.cellIndex, hexColumnLayout.x, hexColumnLayout.y, hexColumnLayout.cellWidth, hexColumnLayout.cellHeight);
            hexColumnLayout.cells.add(hexColumnLayout.cell);

            //计算单元格的位置和尺寸
            hexColumnLayout.cellIndex = 1;
            hexColumnLayout.x = hexColumnLayout.unitWidth;
            hexColumnLayout.y = 0;
            hexColumnLayout.cellWidth = hexColumnLayout.unitWidth;
            hexColumnLayout.cellHeight = hexColumnLayout.unitHeight;
            hexColumnLayout.cell = new Cell(hexColumnLayout.cellIndex, hexColumnLayout.x, hexColumnLayout.y, hexColumnLayout.cellWidth, hexColumnLayout.cellHeight);
            hexColumnLayout.cells.add(hexColumnLayout.cell);

            //计算单元格的位置和尺寸
            hexColumnLayout.cellIndex = 2;
            hexColumnLayout.x = hexColumnLayout.unitWidth * 2;
            hexColumnLayout.y = 0;
            hexColumnLayout.cellWidth = hexColumnLayout.unitWidth;
            hexColumnLayout.cellHeight = hexColumnLayout.unitHeight;
            hexColumnLayout.cell = new Cell(hexColumnLayout.cellIndex, hexColumnLayout.x, hexColumnLayout.y, hexColumnLayout.cellWidth, hexColumnLayout.cellHeight);
            hexColumnLayout.cells.add(hexColumnLayout.cell);

            //计算单元格的位置和尺寸
            hexColumnLayout.cellIndex = 3;
            hexColumnLayout.x = 0;
            hexColumnLayout.y = hexColumnLayout.unitHeight;
            hexColumnLayout.cellWidth = hexColumnLayout.unitWidth;
            hexColumnLayout.cellHeight = hexColumnLayout.unitHeight;
            hexColumnLayout.cell = new Cell(hexColumnLayout.cellIndex, hexColumnLayout.x, hexColumnLayout.y, hexColumnLayout.cellWidth, hexColumnLayout.cellHeight);
            hexColumnLayout.cells.add(hexColumnLayout.cell);

            //计算单元格的位置和尺寸
            hexColumnLayout.cellIndex = 4;
            hexColumnLayout.x = hexColumnLayout.unitWidth;
            hexColumnLayout.y = hexColumnLayout.unitHeight;
            hexColumnLayout.cellWidth = hexColumnLayout.unitWidth;
            hexColumnLayout.cellHeight = hexColumnLayout.unitHeight;
            hexColumnLayout.cell = new Cell(hexColumnLayout.cellIndex, hexColumnLayout.x, hexColumnLayout.y, hexColumnLayout.cellWidth, hexColumnLayout.cellHeight);
            hexColumnLayout.cells.add(hexColumnLayout.cell);

            //计算单元格的位置和尺寸
            hexColumnLayout.cellIndex = 5;
            hexColumnLayout.x = hexColumnLayout.unitWidth * 2;
            hexColumnLayout.y = hexColumnLayout.unitHeight;
            hexColumnLayout.cellWidth = hexColumnLayout.unitWidth;
            hexColumnLayout.cellHeight = hexColumnLayout.unitHeight;
            hexColumnLayout.cell = new Cell(hexColumnLayout.cellIndex, hexColumnLayout.x, hexColumnLayout.y, hexColumnLayout.cellWidth, hexColumnLayout.cellHeight);

        } else if(quantity == 7) {
            // Template 7 at 900 by 600: two halves, 450 by 300, in the y 0 row, then the y 300 row
            // split into four quarter-width cells of 225 by 300 at x 0, 225, 450 and 675.
            hexColumnLayout.unitWidth = hexColumnLayout.width/2f;
            hexColumnLayout.unitHeight = hexColumnLayout.height/2f;

            //计算单元格的位置和尺寸
            hexColumnLayout.cellIndex = 0;
            hexColumnLayout.x = 0;
            hexColumnLayout.y = 0;
            hexColumnLayout.cellWidth = hexColumnLayout.unitWidth;
            hexColumnLayout.cellHeight = hexColumnLayout.unitHeight;
            hexColumnLayout.cell = new Cell(hexColumnLayout.cellIndex, hexColumnLayout.x, hexColumnLayout.y, hexColumnLayout.cellWidth, hexColumnLayout.cellHeight);
            hexColumnLayout.cells.add(hexColumnLayout.cell);

            //计算单元格的位置和尺寸
            hexColumnLayout.cellIndex = 1;
            hexColumnLayout.x = hexColumnLayout.unitWidth;
            hexColumnLayout.y = 0;
            hexColumnLayout.cellWidth = hexColumnLayout.unitWidth;
            hexColumnLayout.cellHeight = hexColumnLayout.unitHeight;
            hexColumnLayout.cell = new Cell(hexColumnLayout.cellIndex, hexColumnLayout.x, hexColumnLayout.y, hexColumnLayout.cellWidth, hexColumnLayout.cellHeight);
            hexColumnLayout.cells.add(hexColumnLayout.cell);

            //计算单元格的位置和尺寸
            hexColumnLayout.cellIndex = 2;
            hexColumnLayout.x = 0;
            hexColumnLayout.y = hexColumnLayout.unitHeight;
            // The second row uses width/4f directly so four cells fit across while unitWidth stays
            // at a half for the row above.
            hexColumnLayout.cellWidth = hexColumnLayout.width/4f;
            hexColumnLayout.cellHeight = hexColumnLayout.unitHeight;
            hexColumnLayout.cell = new Cell(hexColumnLayout.cellIndex, hexColumnLayout.x, hexColumnLayout.y, hexColumnLayout.cellWidth, hexColumnLayout.cellHeight);
            hexColumnLayout.cells.add(hexColumnLayout.cell);

            //计算单元格的位置和尺寸
            hexColumnLayout.cellIndex = 3;
            hexColumnLayout.x = hexColumnLayout.width/4f;
            hexColumnLayout.y = hexColumnLayout.unitHeight;
            hexColumnLayout.cellWidth = hexColumnLayout.width/4f;
            hexColumnLayout.cellHeight = hexColumnLayout.unitHeight;
            hexColumnLayout.cell = new Cell(hexColumnLayout.cellIndex, hexColumnLayout.x, hexColumnLayout.y, hexColumnLayout.cellWidth, hexColumnLayout.cellHeight);
            hexColumnLayout.cells.add(hexColumnLayout.cell);

            //计算单元格的位置和尺寸
            hexColumnLayout.cellIndex = 4;
            hexColumnLayout.x = hexColumnLayout.unitWidth;
            hexColumnLayout.y = hexColumnLayout.unitHeight;
            hexColumnLayout.cellWidth = hexColumnLayout.width/4f;
            hexColumnLayout.cellHeight = hexColumnLayout.unitHeight;
            hexColumnLayout.cell = new Cell(hexColumnLayout.cellIndex, hexColumnLayout.x, hexColumnLayout.y, hexColumnLayout.cellWidth, hexColumnLayout.cellHeight);
            hexColumnLayout.cells.add(hexColumnLayout.cell);

            //计算单元格的位置和尺寸
            hexColumnLayout.cellIndex = 5;
            // width/4f + unitWidth is 225 + 450 = 675 at width 900, the last quarter column.
            hexColumnLayout.x = hexColumnLayout.width/4f + hexColumnLayout.unitWidth;
            hexColumnLayout.y = hexColumnLayout.unitHeight;
            hexColumnLayout.cellWidth = hexColumnLayout.width/4f;
            hexColumnLayout.cellHeight = hexColumnLayout.unitHeight;
            hexColumnLayout.cell = new Cell(hexColumnLayout.cellIndex, hexColumnLayout.x, hexColumnLayout.y, hexColumnLayout.cellWidth, hexColumnLayout.cellHeight);

        } else if(quantity == 8) {
            // Template 8 at 900 by 600: cells 0 and 1 are 450 by 300 halves stacked in the x 450
            // column, and cells 2 to 5 split the x 0 column into four strips of height/4 (150
            // each) at y 0, 150, 300 and 450.
            hexColumnLayout.unitWidth = hexColumnLayout.width/2f;
            hexColumnLayout.unitHeight = hexColumnLayout.height/2f;

            //计算单元格的位置和尺寸
            hexColumnLayout.cellIndex = 0;
            hexColumnLayout.x = hexColumnLayout.unitWidth;
            hexColumnLayout.y = 0;
            hexColumnLayout.cellWidth = hexColumnLayout.unitWidth;
            hexColumnLayout.cellHeight = hexColumnLayout.unitHeight;
            hexColumnLayout.cell = new Cell(hexColumnLayout.cellIndex, hexColumnLayout.x, hexColumnLayout.y, hexColumnLayout.cellWidth, hexColumnLayout.cellHeight);
            hexColumnLayout.cells.add(hexColumnLayout.cell);

            //计算单元格的位置和尺寸
            hexColumnLayout.cellIndex = 1;
            hexColumnLayout.x = hexColumnLayout.unitWidth;
            hexColumnLayout.y = hexColumnLayout.unitHeight;
            hexColumnLayout.cellWidth = hexColumnLayout.unitWidth;
            hexColumnLayout.cellHeight = hexColumnLayout.unitHeight;
            hexColumnLayout.cell = new Cell(hexColumnLayout.cellIndex, hexColumnLayout.x, hexColumnLayout.y, hexColumnLayout.cellWidth, hexColumnLayout.cellHeight);
            hexColumnLayout.cells.add(hexColumnLayout.cell);

            //计算单元格的位置和尺寸
            hexColumnLayout.cellIndex = 2;
            hexColumnLayout.x = 0;
            hexColumnLayout.y = 0;
            hexColumnLayout.cellWidth = hexColumnLayout.unitWidth;
            // Strips use height/4f so four stack in one column while unitHeight stays at a half
            // for cells 0 and 1.
            hexColumnLayout.cellHeight = hexColumnLayout.height/4f;
            hexColumnLayout.cell = new Cell(hexColumnLayout.cellIndex, hexColumnLayout.x, hexColumnLayout.y, hexColumnLayout.cellWidth, hexColumnLayout.cellHeight);
            hexColumnLayout.cells.add(hexColumnLayout.cell);

            //计算单元格的位置和尺寸
            hexColumnLayout.cellIndex = 3;
            hexColumnLayout.x = 0;
            hexColumnLayout.y = hexColumnLayout.height/4f;
            hexColumnLayout.cellWidth = hexColumnLayout.unitWidth;
            hexColumnLayout.cellHeight = hexColumnLayout.height/4f;
            hexColumnLayout.cell = new Cell(hexColumnLayout.cellIndex, hexColumnLayout.x, hexColumnLayout.y, hexColumnLayout.cellWidth, hexColumnLayout.cellHeight);
            hexColumnLayout.cells.add(hexColumnLayout.cell);

            //计算单元格的位置和尺寸
            hexColumnLayout.cellIndex = 4;
            hexColumnLayout.x = 0;
            hexColumnLayout.y = hexColumnLayout.unitHeight;
            hexColumnLayout.cellWidth = hexColumnLayout.unitWidth;
            hexColumnLayout.cellHeight = hexColumnLayout.height/4f;
            hexColumnLayout.cell = new Cell(hexColumnLayout.cellIndex, hexColumnLayout.x, hexColumnLayout.y, hexColumnLayout.cellWidth, hexColumnLayout.cellHeight);
            hexColumnLayout.cells.add(hexColumnLayout.cell);

            //计算单元格的位置和尺寸
            hexColumnLayout.cellIndex = 5;
            hexColumnLayout.x = 0;
            // height/4f + unitHeight is 150 + 300 = 450 at height 600, the last of the four
            // strips.
            hexColumnLayout.y = hexColumnLayout.height/4f + hexColumnLayout.unitHeight;
            hexColumnLayout.cellWidth = hexColumnLayout.unitWidth;
            hexColumnLayout.cellHeight = hexColumnLayout.height/4f;
            hexColumnLayout.cell = new Cell(hexColumnLayout.cellIndex, hexColumnLayout.x, hexColumnLayout.y, hexColumnLayout.cellWidth, hexColumnLayout.cellHeight);

        } else if(quantity == 9) {
            // Template 9 mirrors template 8: the two halves are in the x 0 column and the four
            // height/4 strips in the x unitWidth column.
            hexColumnLayout.unitWidth = hexColumnLayout.width/2f;
            hexColumnLayout.unitHeight = hexColumnLayout.height/2f;

            //计算单元格的位置和尺寸
            hexColumnLayout.cellIndex = 0;
            hexColumnLayout.x = 0;
            hexColumnLayout.y = 0;
            hexColumnLayout.cellWidth = hexColumnLayout.unitWidth;
            hexColumnLayout.cellHeight = hexColumnLayout.unitHeight;
            hexColumnLayout.cell = new Cell(hexColumnLayout.cellIndex, hexColumnLayout.x, hexColumnLayout.y, hexColumnLayout.cellWidth, hexColumnLayout.cellHeight);
            hexColumnLayout.cells.add(hexColumnLayout.cell);

            //计算单元格的位置和尺寸
            hexColumnLayout.cellIndex = 1;
            hexColumnLayout.x = 0;
            hexColumnLayout.y = hexColumnLayout.unitHeight;
            hexColumnLayout.cellWidth = hexColumnLayout.unitWidth;
            hexColumnLayout.cellHeight = hexColumnLayout.unitHeight;
            hexColumnLayout.cell = new Cell(hexColumnLayout.cellIndex, hexColumnLayout.x, hexColumnLayout.y, hexColumnLayout.cellWidth, hexColumnLayout.cellHeight);
            hexColumnLayout.cells.add(hexColumnLayout.cell);

            //计算单元格的位置和尺寸
            hexColumnLayout.cellIndex = 2;
            hexColumnLayout.x = hexColumnLayout.unitWidth;
            hexColumnLayout.y = 0;
            hexColumnLayout.cellWidth = hexColumnLayout.unitWidth;
            hexColumnLayout.cellHeight = hexColumnLayout.height/4f;
            hexColumnLayout.cell = new Cell(hexColumnLayout.cellIndex, hexColumnLayout.x, hexColumnLayout.y, hexColumnLayout.cellWidth, hexColumnLayout.cellHeight);
            hexColumnLayout.cells.add(hexColumnLayout.cell);

            //计算单元格的位置和尺寸
            hexColumnLayout.cellIndex = 3;
            hexColumnLayout.x = hexColumnLayout.unitWidth;
            hexColumnLayout.y = hexColumnLayout.height/4f;
            hexColumnLayout.cellWidth = hexColumnLayout.unitWidth;
            hexColumnLayout.cellHeight = hexColumnLayout.height/4f;
            hexColumnLayout.cell = new Cell(hexColumnLayout.cellIndex, hexColumnLayout.x, hexColumnLayout.y, hexColumnLayout.cellWidth, hexColumnLayout.cellHeight);
            hexColumnLayout.cells.add(hexColumnLayout.cell);

            //计算单元格的位置和尺寸
            hexColumnLayout.cellIndex = 4;
            hexColumnLayout.x = hexColumnLayout.unitWidth;
            hexColumnLayout.y = hexColumnLayout.unitHeight;
            hexColumnLayout.cellWidth = hexColumnLayout.unitWidth;
            hexColumnLayout.cellHeight = hexColumnLayout.height/4f;
            hexColumnLayout.cell = new Cell(hexColumnLayout.cellIndex, hexColumnLayout.x, hexColumnLayout.y, hexColumnLayout.cellWidth, hexColumnLayout.cellHeight);
            hexColumnLayout.cells.add(hexColumnLayout.cell);

            //计算单元格的位置和尺寸
            hexColumnLayout.cellIndex = 5;
            hexColumnLayout.x = hexColumnLayout.unitWidth;
            // As in template 8, 150 + 300 puts this last strip at y 450 in the example.
            hexColumnLayout.y = hexColumnLayout.height/4f + hexColumnLayout.unitHeight;
            hexColumnLayout.cellWidth = hexColumnLayout.unitWidth;
            hexColumnLayout.cellHeight = hexColumnLayout.height/4f;
            hexColumnLayout.cell = new Cell(hexColumnLayout.cellIndex, hexColumnLayout.x, hexColumnLayout.y, hexColumnLayout.cellWidth, hexColumnLayout.cellHeight);

        } else if(quantity == 10) {
            // Template 10 flips template 7 vertically: cells 0 and 1 are halves in the y
            // unitHeight row (y 300 at height 600), and the y 0 row splits into four quarterWidth
            // cells, 225 wide at width 900, as cells 2 to 5.
            hexColumnLayout.unitWidth = hexColumnLayout.width/2f;
            hexColumnLayout.unitHeight = hexColumnLayout.height/2f;
            float quarterWidth = hexColumnLayout.width/4f;

            //计算单元格的位置和尺寸
            hexColumnLayout.cellIndex = 0;
            hexColumnLayout.x = 0;
            hexColumnLayout.y = hexColumnLayout.unitHeight;
            hexColumnLayout.cellWidth = hexColumnLayout.unitWidth;
            hexColumnLayout.cellHeight = hexColumnLayout.unitHeight;
            hexColumnLayout.cell = new Cell(hexColumnLayout.cellIndex, hexColumnLayout.x, hexColumnLayout.y, hexColumnLayout.cellWidth, hexColumnLayout.cellHeight);
            hexColumnLayout.cells.add(hexColumnLayout.cell);

            //计算单元格的位置和尺寸
            hexColumnLayout.cellIndex = 1;
            hexColumnLayout.x = hexColumnLayout.unitWidth;
            hexColumnLayout.y = hexColumnLayout.unitHeight;
            hexColumnLayout.cellWidth = hexColumnLayout.unitWidth;
            hexColumnLayout.cellHeight = hexColumnLayout.unitHeight;
            hexColumnLayout.cell = new Cell(hexColumnLayout.cellIndex, hexColumnLayout.x, hexColumnLayout.y, hexColumnLayout.cellWidth, hexColumnLayout.cellHeight);
            hexColumnLayout.cells.add(hexColumnLayout.cell);

            //计算单元格的位置和尺寸
            hexColumnLayout.cellIndex = 2;
            hexColumnLayout.x = 0;
            hexColumnLayout.y = 0;
            hexColumnLayout.cellWidth = quarterWidth;
            hexColumnLayout.cellHeight = hexColumnLayout.unitHeight;
            hexColumnLayout.cell = new Cell(hexColumnLayout.cellIndex, hexColumnLayout.x, hexColumnLayout.y, hexColumnLayout.cellWidth, hexColumnLayout.cellHeight);
            hexColumnLayout.cells.add(hexColumnLayout.cell);

            //计算单元格的位置和尺寸
            hexColumnLayout.cellIndex = 3;
            hexColumnLayout.x = quarterWidth;
            hexColumnLayout.y = 0;
            hexColumnLayout.cellWidth = quarterWidth;
            hexColumnLayout.cellHeight = hexColumnLayout.unitHeight;
            hexColumnLayout.cell = new Cell(hexColumnLayout.cellIndex, hexColumnLayout.x, hexColumnLayout.y, hexColumnLayout.cellWidth, hexColumnLayout.cellHeight);
            hexColumnLayout.cells.add(hexColumnLayout.cell);

            //计算单元格的位置和尺寸
            hexColumnLayout.cellIndex = 4;
            hexColumnLayout.x = hexColumnLayout.unitWidth;
            hexColumnLayout.y = 0;
            hexColumnLayout.cellWidth = quarterWidth;
            hexColumnLayout.cellHeight = hexColumnLayout.unitHeight;
            hexColumnLayout.cell = new Cell(hexColumnLayout.cellIndex, hexColumnLayout.x, hexColumnLayout.y, hexColumnLayout.cellWidth, hexColumnLayout.cellHeight);
            hexColumnLayout.cells.add(hexColumnLayout.cell);

            //计算单元格的位置和尺寸
            hexColumnLayout.cellIndex = 5;
            // unitWidth + quarterWidth is 450 + 225 = 675 at width 900, the fourth quarter.
            hexColumnLayout.x = hexColumnLayout.unitWidth + quarterWidth;
            hexColumnLayout.y = 0;
            hexColumnLayout.cellWidth = quarterWidth;
            hexColumnLayout.cellHeight = hexColumnLayout.unitHeight;
            hexColumnLayout.cell = new Cell(hexColumnLayout.cellIndex, hexColumnLayout.x, hexColumnLayout.y, hexColumnLayout.cellWidth, hexColumnLayout.cellHeight);

        } else if(quantity == 11) {
            // Template 11 forms rows of one, two and three unit cells. At 900 by 600 with 300 by
            // 200 units: cell 0 centred at (300, 0), cells 1 and 2 side by side at x 150 and 450
            // in the y 200 row, and cells 3 to 5 along the y 400 row. The first two rows leave the
            // corners of the box uncovered, so this template does not fill it.
            hexColumnLayout.unitWidth = hexColumnLayout.width/3f;
            hexColumnLayout.unitHeight = hexColumnLayout.height/3f;

            //计算单元格的位置和尺寸
            hexColumnLayout.cellIndex = 0;
            // width/2 - unitWidth/2 centres one unit; it lands on the middle third only because
            // unitWidth is width/3.
            hexColumnLayout.x = hexColumnLayout.width/2f - hexColumnLayout.unitWidth/2f;
            hexColumnLayout.y = 0;
            hexColumnLayout.cellWidth = hexColumnLayout.unitWidth;
            hexColumnLayout.cellHeight = hexColumnLayout.unitHeight;
            hexColumnLayout.cell = new Cell(hexColumnLayout.cellIndex, hexColumnLayout.x, hexColumnLayout.y, hexColumnLayout.cellWidth, hexColumnLayout.cellHeight);
            hexColumnLayout.cells.add(hexColumnLayout.cell);

            //计算单元格的位置和尺寸
            hexColumnLayout.cellIndex = 1;
            // width/2 - unitWidth and width/2 put cells 1 and 2 edge to edge on the centre line,
            // half a unit away from the thirds used in the full row.
            hexColumnLayout.x = hexColumnLayout.width/2f - hexColumnLayout.unitWidth;
            hexColumnLayout.y = hexColumnLayout.unitHeight;
            hexColumnLayout.cellWidth = hexColumnLayout.unitWidth;
            hexColumnLayout.cellHeight = hexColumnLayout.unitHeight;
            hexColumnLayout.cell = new Cell(hexColumnLayout.cellIndex, hexColumnLayout.x, hexColumnLayout.y, hexColumnLayout.cellWidth, hexColumnLayout.cellHeight);
            hexColumnLayout.cells.add(hexColumnLayout.cell);

            //计算单元格的位置和尺寸
            hexColumnLayout.cellIndex = 2;
            hexColumnLayout.x = hexColumnLayout.width/2f;
            hexColumnLayout.y = hexColumnLayout.unitHeight;
            hexColumnLayout.cellWidth = hexColumnLayout.unitWidth;
            hexColumnLayout.cellHeight = hexColumnLayout.unitHeight;
            hexColumnLayout.cell = new Cell(hexColumnLayout.cellIndex, hexColumnLayout.x, hexColumnLayout.y, hexColumnLayout.cellWidth, hexColumnLayout.cellHeight);
            hexColumnLayout.cells.add(hexColumnLayout.cell);

            //计算单元格的位置和尺寸
            hexColumnLayout.cellIndex = 3;
            hexColumnLayout.x = 0;
            hexColumnLayout.y = hexColumnLayout.height - hexColumnLayout.unitHeight;
            hexColumnLayout.cellWidth = hexColumnLayout.unitWidth;
            hexColumnLayout.cellHeight = hexColumnLayout.unitHeight;
            hexColumnLayout.cell = new Cell(hexColumnLayout.cellIndex, hexColumnLayout.x, hexColumnLayout.y, hexColumnLayout.cellWidth, hexColumnLayout.cellHeight);
            hexColumnLayout.cells.add(hexColumnLayout.cell);

            //计算单元格的位置和尺寸
            hexColumnLayout.cellIndex = 4;
            hexColumnLayout.x = hexColumnLayout.unitWidth;
            hexColumnLayout.y = hexColumnLayout.height - hexColumnLayout.unitHeight;
            hexColumnLayout.cellWidth = hexColumnLayout.unitWidth;
            hexColumnLayout.cellHeight = hexColumnLayout.unitHeight;
            hexColumnLayout.cell = new Cell(hexColumnLayout.cellIndex, hexColumnLayout.x, hexColumnLayout.y, hexColumnLayout.cellWidth, hexColumnLayout.cellHeight);
            hexColumnLayout.cells.add(hexColumnLayout.cell);

            //计算单元格的位置和尺寸
            hexColumnLayout.cellIndex = 5;
            hexColumnLayout.x = hexColumnLayout.width - hexColumnLayout.unitWidth;
            hexColumnLayout.y = hexColumnLayout.height - hexColumnLayout.unitHeight;
            hexColumnLayout.cellWidth = hexColumnLayout.unitWidth;
            hexColumnLayout.cellHeight = hexColumnLayout.unitHeight;
            hexColumnLayout.cell = new Cell(hexColumnLayout.cellIndex, hexColumnLayout.x, hexColumnLayout.y, hexColumnLayout.cellWidth, hexColumnLayout.cellHeight);

        } else if(quantity == 12) {
            // Template 12 inverts template 11: cell 0 is the centred unit in the row at height
            // minus unitHeight (y 400 at height 600), cells 1 and 2 are the centred pair at y
            // unitHeight, and cells 3 to 5 form the full row at y 0.
            hexColumnLayout.unitWidth = hexColumnLayout.width/3f;
            hexColumnLayout.unitHeight = hexColumnLayout.height/3f;

            //计算单元格的位置和尺寸
            hexColumnLayout.cellIndex = 0;
            hexColumnLayout.x = hexColumnLayout.width/2f - hexColumnLayout.unitWidth/2f;
            hexColumnLayout.y = hexColumnLayout.height - hexColumnLayout.unitHeight;
            hexColumnLayout.cellWidth = hexColumnLayout.unitWidth;
            hexColumnLayout.cellHeight = hexColumnLayout.unitHeight;
            hexColumnLayout.cell = new Cell(hexColumnLayout.cellIndex, hexColumnLayout.x, hexColumnLayout.y, hexColumnLayout.cellWidth, hexColumnLayout.cellHeight);
            hexColumnLayout.cells.add(hexColumnLayout.cell);

            //计算单元格的位置和尺寸
            hexColumnLayout.cellIndex = 1;
            hexColumnLayout.x = hexColumnLayout.width/2f - hexColumnLayout.unitWidth;
            hexColumnLayout.y = hexColumnLayout.unitHeight;
            hexColumnLayout.cellWidth = hexColumnLayout.unitWidth;
            hexColumnLayout.cellHeight = hexColumnLayout.unitHeight;
            hexColumnLayout.cell = new Cell(hexColumnLayout.cellIndex, hexColumnLayout.x, hexColumnLayout.y, hexColumnLayout.cellWidth, hexColumnLayout.cellHeight);
            hexColumnLayout.cells.add(hexColumnLayout.cell);

            //计算单元格的位置和尺寸
            hexColumnLayout.cellIndex = 2;
            hexColumnLayout.x = hexColumnLayout.width/2f;
            hexColumnLayout.y = hexColumnLayout.unitHeight;
            hexColumnLayout.cellWidth = hexColumnLayout.unitWidth;
            hexColumnLayout.cellHeight = hexColumnLayout.unitHeight;
            hexColumnLayout.cell = new Cell(hexColumnLayout.cellIndex, hexColumnLayout.x, hexColumnLayout.y, hexColumnLayout.cellWidth, hexColumnLayout.cellHeight);
            hexColumnLayout.cells.add(hexColumnLayout.cell);

            //计算单元格的位置和尺寸
            hexColumnLayout.cellIndex = 3;
            hexColumnLayout.x = 0;
            hexColumnLayout.y = 0;
            hexColumnLayout.cellWidth = hexColumnLayout.unitWidth;
            hexColumnLayout.cellHeight = hexColumnLayout.unitHeight;
            hexColumnLayout.cell = new Cell(hexColumnLayout.cellIndex, hexColumnLayout.x, hexColumnLayout.y, hexColumnLayout.cellWidth, hexColumnLayout.cellHeight);
            hexColumnLayout.cells.add(hexColumnLayout.cell);

            //计算单元格的位置和尺寸
            hexColumnLayout.cellIndex = 4;
            hexColumnLayout.x = hexColumnLayout.unitWidth;
            hexColumnLayout.y = 0;
            hexColumnLayout.cellWidth = hexColumnLayout.unitWidth;
            hexColumnLayout.cellHeight = hexColumnLayout.unitHeight;
            hexColumnLayout.cell = new Cell(hexColumnLayout.cellIndex, hexColumnLayout.x, hexColumnLayout.y, hexColumnLayout.cellWidth, hexColumnLayout.cellHeight);
            hexColumnLayout.cells.add(hexColumnLayout.cell);

            //计算单元格的位置和尺寸
            hexColumnLayout.cellIndex = 5;
            hexColumnLayout.x = hexColumnLayout.width - hexColumnLayout.unitWidth;
            hexColumnLayout.y = 0;
            hexColumnLayout.cellWidth = hexColumnLayout.unitWidth;
            hexColumnLayout.cellHeight = hexColumnLayout.unitHeight;
            hexColumnLayout.cell = new Cell(hexColumnLayout.cellIndex, hexColumnLayout.x, hexColumnLayout.y, hexColumnLayout.cellWidth, hexColumnLayout.cellHeight);

        } else if(quantity == 13) {
            // Template 13 measures in twelfths: at 900 by 600, unitWidth is 75 and unitHeight 50.
            // Every rectangle stays inside the box and touches at least one of its edges, but the
            // rectangles overlap one another instead of tiling, and each gets its own shape type,
            // PATH_6_1 to PATH_6_6 in index order.
            hexColumnLayout.unitWidth = hexColumnLayout.width/12f;
            hexColumnLayout.unitHeight = hexColumnLayout.height/12f;

            //计算单元格的位置和尺寸
            hexColumnLayout.cellIndex = 0;
            hexColumnLayout.x = 0;
            hexColumnLayout.y = 0;
            // Cell 0 covers the quarter at the origin, 6 by 6 units: 450 by 300 in the example.
            hexColumnLayout.cellWidth = hexColumnLayout.unitWidth * 6;
            hexColumnLayout.cellHeight = hexColumnLayout.unitHeight * 6;
            hexColumnLayout.cell = new Cell(hexColumnLayout.cellIndex, hexColumnLayout.x, hexColumnLayout.y, hexColumnLayout.cellWidth, hexColumnLayout.cellHeight);
            hexColumnLayout.cell.setShapeType(ShapeType.PATH_6_1);
            hexColumnLayout.cells.add(hexColumnLayout.cell);

            //计算单元格的位置和尺寸
            hexColumnLayout.cellIndex = 1;
            hexColumnLayout.x = hexColumnLayout.unitWidth * 4;
            hexColumnLayout.y = 0;
            // Cell 1 starts 4 units in and is 8 wide, 4 + 8 = 12, so it reaches the width edge; 5
            // units tall, 250 at height 600.
            hexColumnLayout.cellWidth = hexColumnLayout.unitWidth * 8;
            hexColumnLayout.cellHeight = hexColumnLayout.unitHeight * 5;
            hexColumnLayout.cell = new Cell(hexColumnLayout.cellIndex, hexColumnLayout.x, hexColumnLayout.y, hexColumnLayout.cellWidth, hexColumnLayout.cellHeight);
            hexColumnLayout.cell.setShapeType(ShapeType.PATH_6_2);
            hexColumnLayout.cells.add(hexColumnLayout.cell);

            //计算单元格的位置和尺寸
            hexColumnLayout.cellIndex = 2;
            hexColumnLayout.x = hexColumnLayout.unitWidth * 5;
            hexColumnLayout.y = 0;
            // Cell 2 starts 5 units in and is 7 wide, again ending at the width edge, and is 10 of
            // 12 units tall: 525 by 500 in the example.
            hexColumnLayout.cellWidth = hexColumnLayout.unitWidth * 7;
            hexColumnLayout.cellHeight = hexColumnLayout.unitHeight * 10;
            hexColumnLayout.cell = new Cell(hexColumnLayout.cellIndex, hexColumnLayout.x, hexColumnLayout.y, hexColumnLayout.cellWidth, hexColumnLayout.cellHeight);
            hexColumnLayout.cell.setShapeType(ShapeType.PATH_6_3);
            hexColumnLayout.cells.add(hexColumnLayout.cell);

            //计算单元格的位置和尺寸
            hexColumnLayout.cellIndex = 3;
            hexColumnLayout.x = hexColumnLayout.unitWidth * 6;
            hexColumnLayout.y = hexColumnLayout.unitHeight * 6;
            // Width and height reuse x and y, which are both 6 units; since 6 + 6 = 12 the cell
            // ends at the far corner (450 + 450, 300 + 300). Changing x or y here would also
            // change the size.
            hexColumnLayout.cellWidth = hexColumnLayout.x;
            hexColumnLayout.cellHeight = hexColumnLayout.y;
            hexColumnLayout.cell = new Cell(hexColumnLayout.cellIndex, hexColumnLayout.x, hexColumnLayout.y, hexColumnLayout.cellWidth, hexColumnLayout.cellHeight);
            hexColumnLayout.cell.setShapeType(ShapeType.PATH_6_4);
            hexColumnLayout.cells.add(hexColumnLayout.cell);

            //计算单元格的位置和尺寸
            hexColumnLayout.cellIndex = 4;
            hexColumnLayout.x = 0;
            // Cell 4 starts 7 units down and is 5 tall, ending at the height edge (350 + 250 = 600
            // in the example).
            hexColumnLayout.y = hexColumnLayout.unitHeight * 7;
            hexColumnLayout.cellWidth = hexColumnLayout.unitWidth * 8;
            hexColumnLayout.cellHeight = hexColumnLayout.unitHeight * 5;
            hexColumnLayout.cell = new Cell(hexColumnLayout.cellIndex, hexColumnLayout.x, hexColumnLayout.y, hexColumnLayout.cellWidth, hexColumnLayout.cellHeight);
            hexColumnLayout.cell.setShapeType(ShapeType.PATH_6_5);
            hexColumnLayout.cells.add(hexColumnLayout.cell);

            //计算单元格的位置和尺寸
            hexColumnLayout.cellIndex = 5;
            hexColumnLayout.x = 0;
            // Cell 5 starts 2 units down and is 10 tall, also ending at 600; it is 7 units wide,
            // 525.
            hexColumnLayout.y = hexColumnLayout.unitHeight * 2;
            hexColumnLayout.cellWidth = hexColumnLayout.unitWidth * 7;
            hexColumnLayout.cellHeight = hexColumnLayout.unitHeight * 10;
            hexColumnLayout.cell = new Cell(hexColumnLayout.cellIndex, hexColumnLayout.x, hexColumnLayout.y, hexColumnLayout.cellWidth, hexColumnLayout.cellHeight);
            hexColumnLayout.cell.setShapeType(ShapeType.PATH_6_6);

        } else if(quantity == 14) {
            // Template 14 uses quarters: 225 by 150 units at 900 by 600. Cells 0 and 1 are 3 by 3
            // unit blocks at (0, unitHeight) and (unitWidth, 0), and cells 2 to 5 are single units
            // running diagonally from the origin to (675, 450). Shape types PATH_6_7 to PATH_6_12
            // go to cells 0 to 5 in order.
            hexColumnLayout.unitWidth = hexColumnLayout.width/4f;
            hexColumnLayout.unitHeight = hexColumnLayout.height/4f;

            //计算单元格的位置和尺寸
            hexColumnLayout.cellIndex = 0;
            hexColumnLayout.x = 0;
            hexColumnLayout.y = hexColumnLayout.unitHeight;
            // Three units each way from (0, 150): 675 by 450, ending at the height edge.
            hexColumnLayout.cellWidth = hexColumnLayout.unitWidth * 3;
            hexColumnLayout.cellHeight = hexColumnLayout.unitHeight * 3;
            hexColumnLayout.cell = new Cell(hexColumnLayout.cellIndex, hexColumnLayout.x, hexColumnLayout.y, hexColumnLayout.cellWidth, hexColumnLayout.cellHeight);
            hexColumnLayout.cell.setShapeType(ShapeType.PATH_6_7);
            hexColumnLayout.cells.add(hexColumnLayout.cell);

            //计算单元格的位置和尺寸
            hexColumnLayout.cellIndex = 1;
            hexColumnLayout.x = hexColumnLayout.unitWidth;
            hexColumnLayout.y = 0;
            // This block from (225, 0) ends at the width edge; it shares the 2 by 2 unit square at
            // (225, 150) with cell 0, 450 by 300 in the example.
            hexColumnLayout.cellWidth = hexColumnLayout.unitWidth * 3;
            hexColumnLayout.cellHeight = hexColumnLayout.unitHeight * 3;
            hexColumnLayout.cell = new Cell(hexColumnLayout.cellIndex, hexColumnLayout.x, hexColumnLayout.y, hexColumnLayout.cellWidth, hexColumnLayout.cellHeight);
            hexColumnLayout.cell.setShapeType(ShapeType.PATH_6_8);
            hexColumnLayout.cells.add(hexColumnLayout.cell);

            //计算单元格的位置和尺寸
            hexColumnLayout.cellIndex = 2;
            hexColumnLayout.x = 0;
            // The single units start at the origin and step one unit across and one unit down per
            // cell.
            hexColumnLayout.y = 0;
            hexColumnLayout.cellWidth = hexColumnLayout.unitWidth;
            hexColumnLayout.cellHeight = hexColumnLayout.unitHeight;
            hexColumnLayout.cell = new Cell(hexColumnLayout.cellIndex, hexColumnLayout.x, hexColumnLayout.y, hexColumnLayout.cellWidth, hexColumnLayout.cellHeight);
            hexColumnLayout.cell.setShapeType(ShapeType.PATH_6_9);
            hexColumnLayout.cells.add(hexColumnLayout.cell);

            //计算单元格的位置和尺寸
            hexColumnLayout.cellIndex = 3;
            hexColumnLayout.x = hexColumnLayout.unitWidth;
            hexColumnLayout.y = hexColumnLayout.unitHeight;
            hexColumnLayout.cellWidth = hexColumnLayout.unitWidth;
            hexColumnLayout.cellHeight = hexColumnLayout.unitHeight;
            hexColumnLayout.cell = new Cell(hexColumnLayout.cellIndex, hexColumnLayout.x, hexColumnLayout.y, hexColumnLayout.cellWidth, hexColumnLayout.cellHeight);
            hexColumnLayout.cell.setShapeType(ShapeType.PATH_6_10);
            hexColumnLayout.cells.add(hexColumnLayout.cell);

            //计算单元格的位置和尺寸
            hexColumnLayout.cellIndex = 4;
            hexColumnLayout.x = hexColumnLayout.unitWidth * 2;
            hexColumnLayout.y = hexColumnLayout.unitHeight * 2;
            hexColumnLayout.cellWidth = hexColumnLayout.unitWidth;
            hexColumnLayout.cellHeight = hexColumnLayout.unitHeight;
            hexColumnLayout.cell = new Cell(hexColumnLayout.cellIndex, hexColumnLayout.x, hexColumnLayout.y, hexColumnLayout.cellWidth, hexColumnLayout.cellHeight);
            hexColumnLayout.cell.setShapeType(ShapeType.PATH_6_11);
            hexColumnLayout.cells.add(hexColumnLayout.cell);

            //计算单元格的位置和尺寸
            hexColumnLayout.cellIndex = 5;
            hexColumnLayout.x = hexColumnLayout.unitWidth * 3;
            hexColumnLayout.y = hexColumnLayout.unitHeight * 3;
            hexColumnLayout.cellWidth = hexColumnLayout.unitWidth;
            hexColumnLayout.cellHeight = hexColumnLayout.unitHeight;
            hexColumnLayout.cell = new Cell(hexColumnLayout.cellIndex, hexColumnLayout.x, hexColumnLayout.y, hexColumnLayout.cellWidth, hexColumnLayout.cellHeight);
            hexColumnLayout.cell.setShapeType(ShapeType.PATH_6_12);

        } else if(quantity == 15) {
            // Template 15 swaps the diagonal: 3 by 3 blocks at the origin and at (unitWidth,
            // unitHeight), which overlap in a 2 by 2 square at (225, 150) for 900 by 600, and
            // single units on the other diagonal from (675, 0) to (0, 450). Shape types PATH_6_13
            // to PATH_6_18 follow the indices.
            hexColumnLayout.unitWidth = hexColumnLayout.width/4f;
            hexColumnLayout.unitHeight = hexColumnLayout.height/4f;

            //计算单元格的位置和尺寸
            hexColumnLayout.cellIndex = 0;
            hexColumnLayout.x = 0;
            hexColumnLayout.y = 0;
            hexColumnLayout.cellWidth = hexColumnLayout.unitWidth * 3;
            hexColumnLayout.cellHeight = hexColumnLayout.unitHeight * 3;
            hexColumnLayout.cell = new Cell(hexColumnLayout.cellIndex, hexColumnLayout.x, hexColumnLayout.y, hexColumnLayout.cellWidth, hexColumnLayout.cellHeight);
            hexColumnLayout.cell.setShapeType(ShapeType.PATH_6_13);
            hexColumnLayout.cells.add(hexColumnLayout.cell);

            //计算单元格的位置和尺寸
            hexColumnLayout.cellIndex = 1;
            hexColumnLayout.x = hexColumnLayout.unitWidth;
            hexColumnLayout.y = hexColumnLayout.unitHeight;
            // 225 + 675 = 900 and 150 + 450 = 600 in the example, so this block ends at the far
            // corner.
            hexColumnLayout.cellWidth = hexColumnLayout.unitWidth * 3;
            hexColumnLayout.cellHeight = hexColumnLayout.unitHeight * 3;
            hexColumnLayout.cell = new Cell(hexColumnLayout.cellIndex, hexColumnLayout.x, hexColumnLayout.y, hexColumnLayout.cellWidth, hexColumnLayout.cellHeight);
            hexColumnLayout.cell.setShapeType(ShapeType.PATH_6_14);
            hexColumnLayout.cells.add(hexColumnLayout.cell);

            //计算单元格的位置和尺寸
            hexColumnLayout.cellIndex = 2;
            // Each single unit steps one unit left and one unit down from the previous: x goes 3,
            // 2, 1, 0 units while y goes 0, 1, 2, 3.
            hexColumnLayout.x = hexColumnLayout.unitWidth * 3;
            hexColumnLayout.y = 0;
            hexColumnLayout.cellWidth = hexColumnLayout.unitWidth;
            hexColumnLayout.cellHeight = hexColumnLayout.unitHeight;
            hexColumnLayout.cell = new Cell(hexColumnLayout.cellIndex, hexColumnLayout.x, hexColumnLayout.y, hexColumnLayout.cellWidth, hexColumnLayout.cellHeight);
            hexColumnLayout.cell.setShapeType(ShapeType.PATH_6_15);
            hexColumnLayout.cells.add(hexColumnLayout.cell);

            //计算单元格的位置和尺寸
            hexColumnLayout.cellIndex = 3;
            hexColumnLayout.x = hexColumnLayout.unitWidth * 2;
            hexColumnLayout.y = hexColumnLayout.unitHeight;
            hexColumnLayout.cellWidth = hexColumnLayout.unitWidth;
            hexColumnLayout.cellHeight = hexColumnLayout.unitHeight;
            hexColumnLayout.cell = new Cell(hexColumnLayout.cellIndex, hexColumnLayout.x, hexColumnLayout.y, hexColumnLayout.cellWidth, hexColumnLayout.cellHeight);
            hexColumnLayout.cell.setShapeType(ShapeType.PATH_6_16);
            hexColumnLayout.cells.add(hexColumnLayout.cell);

            //计算单元格的位置和尺寸
            hexColumnLayout.cellIndex = 4;
            hexColumnLayout.x = hexColumnLayout.unitWidth;
            hexColumnLayout.y = hexColumnLayout.unitHeight * 2;
            hexColumnLayout.cellWidth = hexColumnLayout.unitWidth;
            hexColumnLayout.cellHeight = hexColumnLayout.unitHeight;
            hexColumnLayout.cell = new Cell(hexColumnLayout.cellIndex, hexColumnLayout.x, hexColumnLayout.y, hexColumnLayout.cellWidth, hexColumnLayout.cellHeight);
            hexColumnLayout.cell.setShapeType(ShapeType.PATH_6_17);
            hexColumnLayout.cells.add(hexColumnLayout.cell);

            //计算单元格的位置和尺寸
            hexColumnLayout.cellIndex = 5;
            hexColumnLayout.x = 0;
            hexColumnLayout.y = hexColumnLayout.unitHeight * 3;
            hexColumnLayout.cellWidth = hexColumnLayout.unitWidth;
            hexColumnLayout.cellHeight = hexColumnLayout.unitHeight;
            hexColumnLayout.cell = new Cell(hexColumnLayout.cellIndex, hexColumnLayout.x, hexColumnLayout.y, hexColumnLayout.cellWidth, hexColumnLayout.cellHeight);
            hexColumnLayout.cell.setShapeType(ShapeType.PATH_6_18);

        } else {
            // Codes outside 1 to 15 leave here before any cell reaches the helper list.
            return null;
        }

        // In templates 13 to 15 this last cell already carries its shape type, set before the
        // append here.
        hexColumnLayout.cells.add(hexColumnLayout.cell);

        // Six entries for every accepted code, in index order 0 to 5.
        return hexColumnLayout.cells;
    }
}
