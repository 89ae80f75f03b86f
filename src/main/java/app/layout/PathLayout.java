/*
 * Divides a width-by-height area into eight rectangular Cells, each with an index from 0 to 7 and
 * a position and size, arranged by an integer mode from 1 to 13. The constructor hands the size to
 * BaseLayout, and createLayouts then fills the inherited cells list. It uses the inherited fields
 * index, curX, curY, curW, curHeight and lastCell as scratch values that each step overwrites in
 * turn. Every mode branch adds its first seven cells itself and leaves the eighth in lastCell for
 * the single add after the branch chain. Mode 13 differs from the rest: its cells overlap in pairs
 * and each also gets a ShapeType.
 */
package app.layout;

import app.collage.model.Cell;
import app.collage.type.ShapeType;
import java.util.ArrayList;

/**
 * 按模式把区域划分为 8 个格子
 */
public class PathLayout extends BaseLayout {

    /**
     * Only passes the size on; createLayouts reads the width and height fields each time it runs,
     * so one instance can be asked for different modes in turn.
     */
    public PathLayout(float width, float height) {
        super(width, height);
    }

    /**
     * Builds the eight cells for mode into the cells list and returns that same list object on
     * every call, or returns null for any mode outside 1 to 13. The list is cleared at the start
     * of each call, so a list returned earlier is emptied and refilled by the next call; a caller
     * that needs to keep a result has to copy it first. In every mode the list position of a cell
     * equals the index given to it.
     */
    @Override
    public ArrayList<Cell> createLayouts(int mode) {
        // Clearing comes before the mode check, so an unknown mode leaves the list empty as well
        // as returning null.
        cells.clear();

        // Mode 1 uses three rows of equal height: the top and bottom rows hold three cells a third
        // of the width wide, and the middle row holds two cells half the width wide.
        if (mode == 1) {
            // 分镜模式1：
            // 0 1 2
            //  3 4
            // 5 6 7
            cellWidth = width / 3;
            // cellWidth and cellHeight hold one third of each side here and size every cell except
            // the two middle ones, which use width / 2; for 900 by 600 every cell is 300 by 200
            // except cells 3 and 4, which are 450 by 200.
            cellHeight = height / 3;
            // index is set explicitly before each Cell, and cells are added in index order, which
            // keeps list position and index equal.
            index = 0;
            curX = 0;
            curY = 0;
            curW = cellWidth;
            curHeight = cellHeight;
            // The Cell receives index, curX, curY, curW and curHeight in that order; because
            // lastCell is overwritten by the next step, each cell has to be added before the next
            // one is built.
            lastCell = new Cell(index, curX, curY, curW, curHeight);
            cells.add(lastCell);
            // 1
            index = 1;
            curX = cellWidth;
            curY = 0;
            curW = cellWidth;
            curHeight = cellHeight;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
            cells.add(lastCell);
            // 2
            index = 2;
            // The right column is placed at width minus one column rather than at two columns, so
            // its right edge lands exactly on width; for width 900 that gives x = 600 with width
            // 300.
            curX = width - cellWidth;
            curY = 0;
            curW = cellWidth;
            curHeight = cellHeight;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
            cells.add(lastCell);
            // 3
            index = 3;
            curX = 0;
            curY = cellHeight;
            // The middle row splits the width in half instead of thirds, so cell 3 spans 0 to
            // width / 2 and cell 4 spans width / 2 to width, crossing the column lines of the rows
            // above and below.
            curW = width / 2;
            curHeight = cellHeight;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
            cells.add(lastCell);
            // 4
            index = 4;
            curX = width / 2;
            curY = cellHeight;
            curW = width / 2;
            curHeight = cellHeight;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
            cells.add(lastCell);
            // 5
            index = 5;
            curX = 0;
            // The bottom row starts at height minus one row, so for height 600 it sits at y = 400
            // and ends at 600.
            curY = height - cellHeight;
            curW = cellWidth;
            curHeight = cellHeight;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
            cells.add(lastCell);
            // 6
            index = 6;
            curX = cellWidth;
            curY = height - cellHeight;
            curW = cellWidth;
            curHeight = cellHeight;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
            cells.add(lastCell);
            // 7
            index = 7;
            curX = width - cellWidth;
            curY = height - cellHeight;
            curW = cellWidth;
            curHeight = cellHeight;
            // Cell 7 is built but not added here; the add after the branch chain appends it, which
            // is why this branch adds only seven cells itself, and every other branch does the
            // same.
            lastCell = new Cell(index, curX, curY, curW, curHeight);
        } else if (mode == 2) {
            // 分镜模式2
            // 0  1  2  2
            // 0  1  3  3
            // 4  4  6  7
            // 5  5  6  7
            cellWidth = 0;
            // From mode 2 on, sizes are computed directly from width and height, and cellWidth and
            // cellHeight are set to 0 when a mode does not use them, so they keep no value from an
            // earlier call.
            cellHeight = 0;
            index = 0;
            curX = 0;
            curY = 0;
            // Cells 0 and 1 are a quarter wide and half high and fill the top-left half of the
            // area side by side; for 800 by 800 each is 200 by 400.
            curW = width / 4;
            curHeight = height / 2;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
            cells.add(lastCell);
            // 1
            index = 1;
            curX = width / 4;
            curY = 0;
            curW = width / 4;
            curHeight = height / 2;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
            cells.add(lastCell);
            // 2
            index = 2;
            // Cells 2 and 3 stack in the top-right half-width block, each a quarter of the height,
            // so for height 800 they span y 0 to 200 and 200 to 400.
            curX = width / 2;
            curY = 0;
            curW = width / 2;
            curHeight = height / 4;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
            cells.add(lastCell);
            // 3
            index = 3;
            curX = width / 2;
            curY = height / 4;
            curW = width / 2;
            curHeight = height / 4;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
            cells.add(lastCell);
            // 4
            index = 4;
            // Cells 4 and 5 are the bottom-left counterpart of 2 and 3: half wide, a quarter high,
            // stacked from y = height / 2.
            curX = 0;
            curY = height / 2;
            curW = width / 2;
            curHeight = height / 4;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
            cells.add(lastCell);
            // 5
            index = 5;
            curX = 0;
            // height - height / 4 places cell 5 so that its bottom edge meets the bottom of the
            // area.
            curY = height - height / 4;
            curW = width / 2;
            curHeight = height / 4;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
            cells.add(lastCell);
            // 6
            index = 6;
            // Cells 6 and 7 mirror 0 and 1 in the bottom-right block, each a quarter wide and half
            // high, side by side.
            curX = width / 2;
            curY = height / 2;
            curW = width / 4;
            curHeight = height / 2;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
            cells.add(lastCell);
            // 7
            index = 7;
            curX = width - width / 4;
            curY = height / 2;
            curW = width / 4;
            curHeight = height / 2;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
        } else if (mode == 3) {
            // 分镜模式3
            // 三列：左列 0/1/2 三等分，中列 3/4 上下各半，右列 5/6/7 三等分
            cellWidth = 0;
            // All three columns are a third of the width; the outer columns split into three rows
            // and the middle column into two.
            cellHeight = 0;
            // 0
            index = 0;
            curX = 0;
            curY = 0;
            curW = width / 3;
            curHeight = height / 3;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
            cells.add(lastCell);
            // 1
            index = 1;
            curX = 0;
            // Rows in the outer columns step by height / 3; for height 900, cells 0, 1 and 2 sit
            // at y 0, 300 and 600, each 300 high.
            curY = height / 3;
            curW = width / 3;
            curHeight = height / 3;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
            cells.add(lastCell);
            // 2
            index = 2;
            curX = 0;
            curY = height - height / 3;
            curW = width / 3;
            curHeight = height / 3;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
            cells.add(lastCell);
            // 3
            index = 3;
            // Cells 3 and 4 are half the height each, so for height 900 their shared edge is at
            // 450 and does not line up with the 300 and 600 row edges beside them.
            curX = width / 3;
            curY = 0;
            curW = width / 3;
            curHeight = height / 2;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
            cells.add(lastCell);
            // 4
            index = 4;
            curX = width / 3;
            curY = height / 2;
            curW = width / 3;
            curHeight = height / 2;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
            cells.add(lastCell);
            // 5
            index = 5;
            // The right column repeats the left column's three rows at x = width - width / 3, so
            // its right edge ends on width.
            curX = width - width / 3;
            curY = 0;
            curW = width / 3;
            curHeight = height / 3;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
            cells.add(lastCell);
            // 6
            index = 6;
            curX = width - width / 3;
            curY = height / 3;
            curW = width / 3;
            curHeight = height / 3;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
            cells.add(lastCell);
            // 7
            index = 7;
            curX = width - width / 3;
            curY = height - height / 3;
            curW = width / 3;
            curHeight = height / 3;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
        } else if (mode == 4) {
            // 分镜模式4
            // 0  0  1  2
            // 3  3  4  4
            // 3  3  4  4
            // 5  6  7  7
            cellWidth = 0;
            // Mode 4 stacks four bands a quarter of the height apart: cell 0 half wide with 1 and
            // 2 a quarter wide on top, 3 and 4 across the two middle quarters, and 5, 6 a quarter
            // wide with 7 half wide at the bottom.
            cellHeight = 0;
            // 0
            index = 0;
            curX = 0;
            curY = 0;
            // Cell 0 spans the left half of the top band; for 800 by 800 it is 400 by 200.
            curW = width / 2;
            curHeight = height / 4;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
            cells.add(lastCell);
            // 1
            index = 1;
            curX = width / 2;
            curY = 0;
            curW = width / 4;
            curHeight = height / 4;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
            cells.add(lastCell);
            // 2
            index = 2;
            curX = width - width / 4;
            curY = 0;
            curW = width / 4;
            curHeight = height / 4;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
            cells.add(lastCell);
            // 3
            index = 3;
            // Cells 3 and 4 start at height / 4 and are height / 2 tall, so together they cover
            // the middle half; for height 800 that is y 200 to 600.
            curX = 0;
            curY = height / 4;
            curW = width / 2;
            curHeight = height / 2;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
            cells.add(lastCell);
            // 4
            index = 4;
            curX = width / 2;
            curY = height / 4;
            curW = width / 2;
            curHeight = height / 2;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
            cells.add(lastCell);
            // 5
            index = 5;
            curX = 0;
            curY = height - height / 4;
            curW = width / 4;
            curHeight = height / 4;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
            cells.add(lastCell);
            // 6
            index = 6;
            curX = width / 4;
            curY = height - height / 4;
            curW = width / 4;
            curHeight = height / 4;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
            cells.add(lastCell);
            // 7
            index = 7;
            // Cell 7 begins at width / 2, directly after the two quarter-wide cells 5 and 6.
            curX = width / 2;
            curY = height - height / 4;
            curW = width / 2;
            curHeight = height / 4;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
        } else if (mode == 5) {
            // 2  3  3  7
            // 1  3  3  7
            // 0  4  4  6
            // 0  4  4  5
            cellWidth = 0;
            // In mode 5 both outer columns are numbered from the bottom up (0 at the lower left, 7
            // at the upper right), while the list still follows the index, not the position.
            cellHeight = 0;
            // 0
            index = 0;
            // Cell 0 is the lower half of the left quarter-width column; for 800 by 800 it is at
            // (0, 400), 200 by 400.
            curX = 0;
            curY = height / 2;
            curW = width / 4;
            curHeight = height / 2;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
            cells.add(lastCell);
            // 1
            index = 1;
            curX = 0;
            // Cells 1 and 2 split the upper half of the left column into quarter-height cells, 1
            // below 2.
            curY = height / 4;
            curW = width / 4;
            curHeight = height / 4;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
            cells.add(lastCell);
            // 2
            index = 2;
            curX = 0;
            curY = 0;
            curW = width / 4;
            curHeight = height / 4;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
            cells.add(lastCell);
            // 3
            index = 3;
            // Cells 3 and 4 take the middle two quarters of the width, 3 in the upper half and 4
            // in the lower half.
            curX = width / 4;
            curY = 0;
            curW = width / 2;
            curHeight = height / 2;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
            cells.add(lastCell);
            // 4
            index = 4;
            curX = width / 4;
            curY = height / 2;
            curW = width / 2;
            curHeight = height / 2;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
            cells.add(lastCell);
            // 5
            index = 5;
            // The right column reverses the left: small cells 5 and 6 fill the lower half, 5 at
            // the bottom, and the half-height cell 7 sits at the top.
            curX = width - width / 4;
            curY = height - height / 4;
            curW = width / 4;
            curHeight = height / 4;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
            cells.add(lastCell);
            // 6
            index = 6;
            curX = width - width / 4;
            curY = height / 2;
            curW = width / 4;
            curHeight = height / 4;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
            cells.add(lastCell);
            // 7
            index = 7;
            curX = width - width / 4;
            curY = 0;
            curW = width / 4;
            curHeight = height / 2;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
        } else if (mode == 6) {
            // 左侧 2/3 宽：0 1 / 2 3 各占 1/4 高，4 占下半
            // 右侧 1/3 宽：5 / 6 / 7 三等分
            cellWidth = width * 2 / 3;
            // cellWidth is the width of the left block, two thirds of the total; cells 0 to 4 are
            // sized from it while the right column uses width / 3. For width 900, cellWidth is
            // 600, cells 0 to 3 are 300 wide and cell 4 is 600 wide.
            cellHeight = 0;
            // 0
            index = 0;
            curX = 0;
            curY = 0;
            // Cells 0 to 3 form a 2 by 2 grid over the top half of the left block, each half of
            // cellWidth wide and a quarter of the height high.
            curW = cellWidth / 2;
            curHeight = height / 4;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
            cells.add(lastCell);
            // 1
            index = 1;
            curX = cellWidth / 2;
            curY = 0;
            curW = cellWidth / 2;
            curHeight = height / 4;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
            cells.add(lastCell);
            // 2
            index = 2;
            curX = 0;
            curY = height / 4;
            curW = cellWidth / 2;
            curHeight = height / 4;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
            cells.add(lastCell);
            // 3
            index = 3;
            curX = cellWidth / 2;
            curY = height / 4;
            curW = cellWidth / 2;
            curHeight = height / 4;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
            cells.add(lastCell);
            // 4
            index = 4;
            curX = 0;
            curY = height / 2;
            // Cell 4 spans the full left block width across the lower half.
            curW = cellWidth;
            curHeight = height / 2;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
            cells.add(lastCell);

            // 5
            index = 5;
            // The right column starts at width - width / 3, where the left block ends; for width
            // 900 both values are 600.
            curX = width - width / 3;
            curY = 0;
            curW = width / 3;
            curHeight = height / 3;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
            cells.add(lastCell);
            // 6
            index = 6;
            curX = width - width / 3;
            curY = height / 3;
            curW = width / 3;
            curHeight = height / 3;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
            cells.add(lastCell);
            // 7
            index = 7;
            curX = width - width / 3;
            curY = height - height / 3;
            curW = width / 3;
            curHeight = height / 3;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
        } else if (mode == 7) {
            // 0  1
            // 2  3
            // 4  5
            // 6  7
            cellWidth = 0;
            // Mode 7 is a grid of two columns and four rows, numbered left to right and then
            // downward; for 800 by 800 each cell is 400 by 200.
            cellHeight = 0;
            // 0
            index = 0;
            curX = 0;
            curY = 0;
            curW = width / 2;
            curHeight = height / 4;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
            cells.add(lastCell);
            // 1
            index = 1;
            curX = width / 2;
            curY = 0;
            curW = width / 2;
            curHeight = height / 4;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
            cells.add(lastCell);
            // 2
            index = 2;
            curX = 0;
            curY = height / 4;
            curW = width / 2;
            curHeight = height / 4;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
            cells.add(lastCell);
            // 3
            index = 3;
            curX = width / 2;
            curY = height / 4;
            curW = width / 2;
            curHeight = height / 4;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
            cells.add(lastCell);
            // 4
            index = 4;
            curX = 0;
            curY = height / 2;
            curW = width / 2;
            curHeight = height / 4;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
            cells.add(lastCell);
            // 5
            index = 5;
            curX = width / 2;
            curY = height / 2;
            curW = width / 2;
            curHeight = height / 4;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
            cells.add(lastCell);
            // 6
            index = 6;
            curX = 0;
            // The last row starts at height minus a quarter so that it ends on the bottom edge.
            curY = height - height / 4;
            curW = width / 2;
            curHeight = height / 4;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
            cells.add(lastCell);
            // 7
            index = 7;
            curX = width / 2;
            curY = height - height / 4;
            curW = width / 2;
            curHeight = height / 4;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
        } else if (mode == 8) {
            /**
             *                  0 1 2 3
             *                  4 5 6 7
             * */
            cellWidth = 0;
            // Mode 8 is a grid of four columns and two rows, the top row numbered first; for 800
            // by 600 each cell is 200 by 300.
            cellHeight = 0;
            // 0
            index = 0;
            curX = 0;
            curY = 0;
            curW = width / 4;
            curHeight = height / 2;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
            cells.add(lastCell);
            // 1
            index = 1;
            curX = width / 4;
            curY = 0;
            curW = width / 4;
            curHeight = height / 2;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
            cells.add(lastCell);
            // 2
            index = 2;
            curX = width / 2;
            curY = 0;
            curW = width / 4;
            curHeight = height / 2;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
            cells.add(lastCell);
            // 3
            index = 3;
            // The fourth column uses width - width / 4 so that its right edge meets width.
            curX = width - width / 4;
            curY = 0;
            curW = width / 4;
            curHeight = height / 2;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
            cells.add(lastCell);
            // 4
            index = 4;
            curX = 0;
            curY = height / 2;
            curW = width / 4;
            curHeight = height / 2;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
            cells.add(lastCell);
            // 5
            index = 5;
            curX = width / 4;
            curY = height / 2;
            curW = width / 4;
            curHeight = height / 2;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
            cells.add(lastCell);
            // 6
            index = 6;
            curX = width / 2;
            curY = height / 2;
            curW = width / 4;
            curHeight = height / 2;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
            cells.add(lastCell);
            // 7
            index = 7;
            curX = width - width / 4;
            curY = height / 2;
            curW = width / 4;
            curHeight = height / 2;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
        } else if (mode == 9) {
            /**
             *          0 0 1 2
             *          0 0 3 4
             *          5 | 6 | 7（三等分）
             * */
            cellWidth = 0;
            // Mode 9 has a large cell 0 with a 2 by 2 block of quarter-width cells beside it, over
            // a bottom row of three equal cells.
            cellHeight = 0;
            // 0
            index = 0;
            curX = 0;
            curY = 0;
            curW = width / 2;
            // height / 3 * 2 makes cell 0 as tall as cells 1 and 3 stacked beside it; for height
            // 900 that is 600.
            curHeight = height / 3 * 2;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
            cells.add(lastCell);
            // 1
            index = 1;
            curX = width / 2;
            curY = 0;
            curW = width / 4;
            curHeight = height / 3;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
            cells.add(lastCell);
            // 2
            index = 2;
            // Cells 1 to 4 form a 2 by 2 grid in the right half of the upper two thirds, each a
            // quarter wide and a third high.
            curX = width - width / 4;
            curY = 0;
            curW = width / 4;
            curHeight = height / 3;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
            cells.add(lastCell);
            // 3
            index = 3;
            curX = width / 2;
            curY = height / 3;
            curW = width / 4;
            curHeight = height / 3;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
            cells.add(lastCell);
            // 4
            index = 4;
            curX = width - width / 4;
            curY = height / 3;
            curW = width / 4;
            curHeight = height / 3;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
            cells.add(lastCell);
            // 5
            index = 5;
            curX = 0;
            curY = height - height / 3;
            // The bottom row switches to thirds of the width, so cells 5, 6 and 7 do not line up
            // with the columns above; for width 1200 they are 400 wide, against 600 and 300 above.
            curW = width / 3;
            curHeight = height / 3;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
            cells.add(lastCell);
            // 6
            index = 6;
            curX = width / 3;
            curY = height - height / 3;
            curW = width / 3;
            curHeight = height / 3;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
            cells.add(lastCell);
            // 7
            index = 7;
            curX = width - width / 3;
            curY = height - height / 3;
            curW = width / 3;
            curHeight = height / 3;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
        } else if (mode == 10) {
            /**
             *          左列 0/1/2 三等分
             *          右侧 2/3 宽：上半为 3，下半为 4 5 / 6 7
             * */
            cellWidth = 0;
            // Mode 10 has a left column of three equal cells, with cell 3 across the upper half of
            // the remaining two thirds and cells 4 to 7 as a 2 by 2 grid below it.
            cellHeight = 0;
            // 0
            index = 0;
            curX = 0;
            curY = 0;
            curW = width / 3;
            curHeight = height / 3;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
            cells.add(lastCell);
            // 1
            index = 1;
            curX = 0;
            curY = height / 3;
            curW = width / 3;
            curHeight = height / 3;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
            cells.add(lastCell);
            // 2
            index = 2;
            curX = 0;
            curY = height - height / 3;
            curW = width / 3;
            curHeight = height / 3;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
            cells.add(lastCell);
            // 3
            index = 3;
            curX = width / 3;
            curY = 0;
            // Cell 3 takes the whole right part of the upper half; for 900 by 800 it is at (300,
            // 0), 600 by 400.
            curW = width / 3 * 2;
            curHeight = height / 2;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
            cells.add(lastCell);
            // 4
            index = 4;
            curX = width / 3;
            curY = height / 2;
            // Cells 4 to 7 are each a third of the width and a quarter of the height; for 900 by
            // 800 each is 300 by 200.
            curW = width / 3;
            curHeight = height / 4;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
            cells.add(lastCell);
            // 5
            index = 5;
            curX = width - width / 3;
            curY = height / 2;
            curW = width / 3;
            curHeight = height / 4;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
            cells.add(lastCell);
            // 6
            index = 6;
            curX = width / 3;
            curY = height - height / 4;
            curW = width / 3;
            curHeight = height / 4;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
            cells.add(lastCell);
            // 7
            index = 7;
            curX = width - width / 3;
            curY = height - height / 4;
            curW = width / 3;
            curHeight = height / 4;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
        } else if (mode == 11) {
            /**
             *          0 | 1 | 2（三等分）
             *          4 5 3 3
             *          6 7 3 3
             * */
            cellWidth = 0;
            // Mode 11 has a top row of three equal cells; below it the left half is a 2 by 2 grid
            // and the right half is one large cell.
            cellHeight = 0;
            // 0
            index = 0;
            curX = 0;
            curY = 0;
            curW = width / 3;
            curHeight = height / 3;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
            cells.add(lastCell);
            // 1
            index = 1;
            curX = width / 3;
            curY = 0;
            curW = width / 3;
            curHeight = height / 3;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
            cells.add(lastCell);
            // 2
            index = 2;
            curX = width - width / 3;
            curY = 0;
            curW = width / 3;
            curHeight = height / 3;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
            cells.add(lastCell);
            // 3
            index = 3;
            // Cell 3 is added before cells 4 to 7 although it lies to their right; it covers the
            // right half below the top row.
            curX = width / 2;
            curY = height / 3;
            curW = width / 2;
            // height / 3 * 2 gives the two lower thirds, so for height 900 cell 3 spans y 300 to
            // 900.
            curHeight = height / 3 * 2;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
            cells.add(lastCell);
            // 4
            index = 4;
            curX = 0;
            curY = height / 3;
            // Cells 4 to 7 are quarter-width, third-height cells; for 800 by 900 each is 200 by
            // 300.
            curW = width / 4;
            curHeight = height / 3;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
            cells.add(lastCell);
            // 5
            index = 5;
            curX = width / 4;
            curY = height / 3;
            curW = width / 4;
            curHeight = height / 3;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
            cells.add(lastCell);
            // 6
            index = 6;
            curX = 0;
            curY = height - height / 3;
            curW = width / 4;
            curHeight = height / 3;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
            cells.add(lastCell);
            // 7
            index = 7;
            curX = width / 4;
            curY = height - height / 3;
            curW = width / 4;
            curHeight = height / 3;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
        } else if (mode == 12) {
            /**
             *          左侧 2/3 宽：0、1 上下排列（高度按宽度计算），底部 1/4 高为 2 3
             *          右侧 1/3 宽：4 5 6 7 上下四等分
             * */
            cellWidth = 0;
            // Cells 0 and 1 take their height from the width rather than the height, so their
            // proportions stay the same whatever the area's height.
            cellHeight = 0;
            // 0
            index = 0;
            curX = 0;
            curY = 0;
            curW = width / 3*2;
            // (width / 4 * 3) / 2 is three eighths of the width; for width 800 it is 300.
            curHeight = (width/4*3)/2;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
            cells.add(lastCell);
            // cellHeight becomes a quarter of the width only after cell 0, so that cell 1's y can
            // be written as cellHeight * 3 / 2, which equals cell 0's height; for width 800 that
            // is 200 * 3 / 2 = 300, and cell 1 spans y 300 to 600.
            cellHeight = width/4;
            // 1
            index = 1;
            curX = 0;
            curY = cellHeight*3/2;
            curW = width / 3*2;
            curHeight = (width/4*3)/2;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
            cells.add(lastCell);

            // 2
            index = 2;
            curX = 0;
            // Cells 2 and 3 sit in the bottom quarter, each a third wide, so together they match
            // the left block's width. Their top at 3 * height / 4 meets the bottom of cell 1 at 3
            // * width / 4 only when width equals height; for 800 by 800 both are 600.
            curY = height - height/4;
            curW = width / 3;
            curHeight = height / 4;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
            cells.add(lastCell);
            // 3
            index = 3;
            curX = width / 3;
            curY = height - height/4;
            curW = width / 3;
            curHeight = height/4;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
            cells.add(lastCell);

            // 4
            index = 4;
            // The right column is four equal quarter-height cells, 4 at the top down to 7 at the
            // bottom.
            curX = width - width / 3;
            curY = 0;
            curW = width / 3;
            curHeight = height / 4;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
            cells.add(lastCell);
            // 5
            index = 5;
            curX = width - width / 3;
            curY = height / 4;
            curW = width / 3;
            curHeight = height/4;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
            cells.add(lastCell);

            // 6
            index = 6;
            curX = width - width / 3;
            curY = height / 2;
            curW = width / 3;
            curHeight = height/4;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
            cells.add(lastCell);
            // 7
            index = 7;
            curX = width - width / 3;
            curY = height - height/4;
            curW = width / 3;
            curHeight = height/4;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
        } else if (mode == 13) {
            /**
             *  四个象限，每个象限放两块异形区域：
             *  0 1 | 2 3
             *  4 5 | 6 7
             * */
            cellWidth = width/2;
            // cellWidth and cellHeight are one quadrant, half of each side, and every cell in this
            // mode has exactly a quadrant's bounds.
            cellHeight = height/2;
            // 0
            index = 0;
            curX = 0;
            curY = 0;
            curW = cellWidth;
            curHeight = cellHeight;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
            // Cells 0 and 1 share the same top-left rectangle and differ only in the ShapeType set
            // on them, PATH_8_1 and PATH_8_2.
            lastCell.setShape(ShapeType.PATH_8_1);
            cells.add(lastCell);
            // 1
            index = 1;
            curX = 0;
            curY = 0;
            curW = cellWidth;
            curHeight = cellHeight;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
            lastCell.setShape(ShapeType.PATH_8_2);
            cells.add(lastCell);
            // 2
            index = 2;
            // Cells 2 and 3 are the top-right pair, likewise equal in bounds and told apart by
            // PATH_8_3 and PATH_8_4.
            curX = cellWidth;
            curY = 0;
            curW = cellWidth;
            curHeight = cellHeight;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
            lastCell.setShape(ShapeType.PATH_8_3);
            cells.add(lastCell);
            // 3
            index = 3;
            curX = cellWidth;
            curY = 0;
            curW = cellWidth;
            curHeight = cellHeight;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
            lastCell.setShape(ShapeType.PATH_8_4);
            cells.add(lastCell);
            // 4
            index = 4;
            // Cells 4 to 7 repeat the pattern in the two lower quadrants, with shapes PATH_8_5 to
            // PATH_8_8.
            curX = 0;
            curY = cellHeight;
            curW = cellWidth;
            curHeight = cellHeight;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
            lastCell.setShape(ShapeType.PATH_8_5);
            cells.add(lastCell);
            // 5
            index = 5;
            curX = 0;
            curY = cellHeight;
            curW = cellWidth;
            curHeight = cellHeight;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
            lastCell.setShape(ShapeType.PATH_8_6);
            cells.add(lastCell);
            // 6
            index = 6;
            curX = cellWidth;
            curY = cellHeight;
            curW = cellWidth;
            curHeight = cellHeight;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
            lastCell.setShape(ShapeType.PATH_8_7);
            cells.add(lastCell);
            // 7
            index = 7;
            curX = cellWidth;
            curY = cellHeight;
            curW = cellWidth;
            curHeight = cellHeight;
            lastCell = new Cell(index, curX, curY, curW, curHeight);
            // The shape is set on lastCell before the shared add below, so cell 7 is appended with
            // its shape already set.
            lastCell.setShape(ShapeType.PATH_8_8);
        } else {
            // 未知模式
            return null;
        }

        // Appends the eighth cell of whichever branch ran, giving eight in total. A new mode must
        // leave its eighth cell in lastCell and not add it itself, or the cell would appear twice.
        cells.add(lastCell);

        // Returns the list object itself rather than a copy, so it changes when createLayouts is
        // called again.
        return cells;
    }
}
