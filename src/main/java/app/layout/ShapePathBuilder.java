/*
 * Builds the cell rectangles for sixteen fixed collage templates inside a width-by-height area,
 * choosing the template by an integer number. The one method writes its working values into
 * inherited fields (unitWidth, unitHeight, index, x, offsetY, cellWidth, cellHeight, cell). It
 * appends each new Cell to the inherited cells list, which it clears first and then returns itself
 * rather than a copy. Every template yields nine cells: templates 1 to 12 add eight inside their
 * branch and leave the ninth for a shared add after the if-chain, while templates 13 to 16 add all
 * their cells and return early. Templates 13 to 16 also set path types on some or all cells,
 * templates 14 to 16 mark their cells non-resizable, and any other number returns null.
 */
package app.layout;

import android.graphics.PointF;

import java.util.ArrayList;

import app.collage.type.ShapeType;
import app.collage.model.Cell;

    /**
     * Declares no fields of its own; createLayouts reads and overwrites fields that come from
     * BaseLayout on every call. Calls on one instance therefore cannot overlap, and the values
     * left in those fields after a call belong to the last template built.
     */
    public class ShapePathBuilder extends BaseLayout {

        /**
         * Hands the area size to BaseLayout. createLayouts derives every coordinate from the width
         * and height fields, so nothing is computed here, and a builder stays tied to one size
         * until those fields change.
         */
        public ShapePathBuilder(float width, float height) {
            super(width, height);

        }

        /**
         * Construct cells according to the shapeType
         * NOTE: unitWidth and unitHeight is kind of dimension for this specific shape
         * cellWidth and cellHeight is the final width&height of the cell and parameter for the Paths
         *
         *
         * @param
         *          shapeType: the identifier of the layout to build
         * @return a java.util.ArrayList of filled Cell, or null for an unknown shapeType
         */
        public ArrayList<Cell> createLayouts(int shapeType) {
            // Each call starts from an empty list. The same list object is returned every time, so
            // a list a caller got from an earlier call is emptied and refilled by the next call,
            // including a call that ends by returning null.
            cells.clear();
            // Template 1 is a 3 by 3 grid whose middle column and middle row are twice the size of
            // the outer ones: columns w/4, w/2, w/4 and rows h/4, h/2, h/4. For a 400 by 800 area
            // the x origins are 0, 100 and 300, the y origins are 0, 200 and 600, and the centre
            // cell is 200 by 400.
            if(shapeType==1)
            {
                // unitWidth and unitHeight are zeroed even though this template does not use them,
                // so the fields do not carry units over from a template built earlier. Most
                // branches open with the same reset.
                unitWidth=0;
                unitHeight=0;
                // index numbers the cells in creation order from 0 and is incremented after each
                // add, so the ninth cell, left pending for the shared add, gets index 8.
                index=0;
                x=0;
                offsetY=0;
                cellWidth=width/4;
                cellHeight=height/4;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);
                cells.add(cell);
                index++;
                x=width/4;
                offsetY=0;
                cellWidth=width/2;
                cellHeight=height/4;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);
                cells.add(cell);
                index++;
                // The right column starts at width minus a quarter, so its quarter-wide cells end
                // exactly at the right edge, at 400 in the 400-wide example.
                x=width-width/4;
                offsetY=0;
                cellWidth=width/4;
                cellHeight=height/4;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);
                cells.add(cell);
                index++;
                x=0;
                offsetY=height/4;
                cellWidth=width/4;
                cellHeight=height/2;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);
                cells.add(cell);
                index++;
                x=width/4;
                offsetY=height/4;
                cellWidth=width/2;
                cellHeight=height/2;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);
                cells.add(cell);
                index++;
                x=width-width/4;
                offsetY=height/4;
                cellWidth=width/4;
                cellHeight=height/2;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);
                cells.add(cell);
                index++;
                x=0;
                offsetY=height-height/4;
                cellWidth=width/4;
                cellHeight=height/4;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);
                cells.add(cell);
                index++;
                x=width/4;
                offsetY=height-height/4;
                cellWidth=width/2;
                cellHeight=height/4;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);
                cells.add(cell);
                index++;
                x=width-width/4;
                offsetY=height-height/4;
                cellWidth=width/4;
                cellHeight=height/4;
                // The ninth cell is only constructed here. It stays in the cell field and is
                // appended by the add after the if-chain; templates 2 to 12 end the same way.
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);

            }
            else if(shapeType==2)
            {
                //template 02
                unitWidth=0;
                unitHeight=0;
                // Template 2 has a top row of three equal thirds, each a quarter tall, then three
                // rows of two halves at y = h/4, h/2 and 3h/4. For a 600 by 800 area that gives
                // 200 by 200 cells on top and 300 by 200 cells below, nine in all.
                index=0;
                x=0;
                offsetY=0;
                cellWidth=width/3;
                cellHeight=height/4;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);
                cells.add(cell);
                index++;
                x=width/3;
                offsetY=0;
                cellWidth=width/3;
                cellHeight=height/4;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);
                cells.add(cell);
                index++;
                x=width-width/3;
                offsetY=0;
                cellWidth=width/3;
                cellHeight=height/4;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);
                cells.add(cell);
                index++;
                x=0;
                offsetY=height/4;
                cellWidth=width/2;
                cellHeight=height/4;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);
                cells.add(cell);
                index++;
                x=width/2;
                offsetY=height/4;
                cellWidth=width/2;
                cellHeight=height/4;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);

                cells.add(cell);
                index++;
                x=0;
                offsetY=height/2;
                cellWidth=width/2;
                cellHeight=height/4;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);

                cells.add(cell);
                index++;
                x=width/2;
                offsetY=height/2;
                cellWidth=width/2;
                cellHeight=height/4;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);

                cells.add(cell);
                index++;
                x=0;
                offsetY=height-height/4;
                cellWidth=width/2;
                cellHeight=height/4;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);

                cells.add(cell);
                index++;
                x=width/2;
                offsetY=height-height/4;
                cellWidth=width/2;
                cellHeight=height/4;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);
            }
            else if(shapeType==3)
            {
                //template 03
                unitWidth=width*3/4;
                // Template 3 uses units of three quarters of each side and arranges 3/8 by 1/4
                // strips and 1/4 by 3/8 strips around a centre cell at (w/4, h/4) that is
                // unitWidth*2/3 = w/2 wide. For an 800 by 800 area unitWidth is 600, the top
                // strips are 300 by 200 at x 0 and 300, the right strips are 200 by 300 at y 0 and
                // 300, and the centre is 400 by 400 at (200, 200).
                unitHeight=height*3/4;
                index=0;
                x=0;
                offsetY=0;
                cellWidth=unitWidth/2;
                cellHeight=height/4;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);

                cells.add(cell);
                index++;
                x=unitWidth/2;
                offsetY=0;
                cellWidth=unitWidth/2;
                cellHeight=height/4;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);

                cells.add(cell);
                index++;
                x=unitWidth;
                offsetY=0;
                cellWidth=width/4;
                cellHeight=unitHeight/2;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);

                cells.add(cell);
                index++;
                x=0;
                offsetY=height/4;
                cellWidth=width/4;
                cellHeight=unitHeight/2;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);

                cells.add(cell);
                index++;
                x=width/4;
                offsetY=height/4;
                cellWidth= unitWidth*2/3;
                cellHeight=unitHeight*2/3;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);

                cells.add(cell);
                index++;
                x=unitWidth;
                offsetY=unitHeight/2;
                cellWidth=width/4;
                cellHeight=unitHeight/2;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);

                cells.add(cell);
                index++;
                x=0;
                // The lower left strip is placed by its bottom edge, at height minus 3h/8. That is
                // 500 for an 800-high area, so it meets the strip above it, which starts at 200
                // and is 300 tall, and ends at the bottom edge.
                offsetY=height-unitHeight/2;
                cellWidth=width/4;
                cellHeight=unitHeight/2;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);

                cells.add(cell);
                index++;
                x=width/4;
                offsetY=height-height/4;
                cellWidth=unitWidth/2;
                cellHeight=height/4;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);

                cells.add(cell);
                index++;
                // Likewise the lower right strip starts at width minus 3w/8, which is 500 for 800,
                // so it abuts the strip starting at w/4 = 200 that is 300 wide and ends at the
                // right edge.
                x=width-unitWidth/2;
                offsetY=height-height/4;
                cellWidth=unitWidth/2;
                cellHeight=height/4;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);


            }
            else if(shapeType==4)
            {
                //template 04
                unitWidth=0;
                unitHeight=0;
                // Template 4 puts one large cell, two thirds wide and half tall, in the top left
                // and stacks two quarter-height cells to its right. Below them come two full rows
                // of three thirds from y = h/2 and y = 3h/4. For a 900 by 800 area the large cell
                // is 600 by 400 and every other cell is 300 by 200.
                index=0;
                x=0;
                offsetY=0;
                cellWidth=width/3*2;
                cellHeight=height/2;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);

                cells.add(cell);
                index++;
                x=width-width/3;
                offsetY=0;
                cellWidth=width/3;
                cellHeight=height/4;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);

                cells.add(cell);
                index++;
                x=width-width/3;
                offsetY=height/4;
                cellWidth=width/3;
                cellHeight=height/4;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);

                cells.add(cell);
                index++;
                x=0;
                offsetY=height/2;
                cellWidth=width/3;
                cellHeight=height/4;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);

                cells.add(cell);
                index++;
                x=width/3;
                offsetY=height/2;
                cellWidth=width/3;
                cellHeight=height/4;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);

                cells.add(cell);
                index++;
                x=width-width/3;
                offsetY=height/2;
                cellWidth=width/3;
                cellHeight=height/4;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);

                cells.add(cell);
                index++;
                x=0;
                offsetY=height-height/4;
                cellWidth=width/3;
                cellHeight=height/4;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);

                cells.add(cell);
                index++;
                x=width/3;
                offsetY=height-height/4;
                cellWidth=width/3;
                cellHeight=height/4;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);

                cells.add(cell);
                index++;
                x=width-width/3;
                offsetY=height-height/4;
                cellWidth=width/3;
                cellHeight=height/4;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);


            }
            else if(shapeType==5)
            {
                //template 05
                unitWidth=0;
                unitHeight=0;
                // Template 5 is a plain 3 by 3 grid of equal thirds filled row by row, so index i
                // sits in column i % 3 and row i / 3.
                index=0;
                x=0;
                offsetY=0;
                cellWidth=width/3;
                cellHeight=height/3;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);

                cells.add(cell);
                index++;
                x=width/3;
                offsetY=0;
                cellWidth=width/3;
                cellHeight=height/3;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);

                cells.add(cell);
                index++;
                x=width-width/3;
                offsetY=0;
                cellWidth=width/3;
                cellHeight=height/3;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);

                cells.add(cell);
                index++;
                x=0;
                offsetY=height/3;
                cellWidth=width/3;
                cellHeight=height/3;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);

                cells.add(cell);
                index++;
                x=width/3;
                offsetY=height/3;
                cellWidth=width/3;
                cellHeight=height/3;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);

                cells.add(cell);
                index++;
                x=width-width/3;
                offsetY=height/3;
                cellWidth=width/3;
                cellHeight=height/3;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);

                cells.add(cell);
                index++;
                x=0;
                offsetY=height-height/3;
                cellWidth=width/3;
                cellHeight=height/3;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);

                cells.add(cell);
                index++;
                x=width/3;
                offsetY=height-height/3;
                cellWidth=width/3;
                cellHeight=height/3;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);

                cells.add(cell);
                index++;
                x=width-width/3;
                offsetY=height-height/3;
                cellWidth=width/3;
                cellHeight=height/3;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);


            }
            else if(shapeType==6)
            {
                //template 06
                unitWidth=0;
                unitHeight=0;
                // Template 6 has three rows, each a third tall, split into 3, 2 and 4 equal cells
                // from top to bottom, which gives indices 0 to 2, 3 to 4 and 5 to 8. For a
                // 1200-wide area the cell widths are 400, 600 and 300.
                index=0;
                x=0;
                offsetY=0;
                cellWidth=width/3;
                cellHeight=height/3;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);

                cells.add(cell);
                index++;
                x=width/3;
                offsetY=0;
                cellWidth=width/3;
                cellHeight=height/3;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);

                cells.add(cell);
                index++;
                x=width-width/3;
                offsetY=0;
                cellWidth=width/3;
                cellHeight=height/3;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);

                cells.add(cell);
                index++;
                x=0;
                offsetY=height/3;
                cellWidth=width/2;
                cellHeight=height/3;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);

                cells.add(cell);
                index++;
                x=width/2;
                offsetY=height/3;
                cellWidth=width/2;
                cellHeight=height/3;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);

                cells.add(cell);
                index++;
                x=0;
                offsetY=height-height/3;
                cellWidth=width/4;
                cellHeight=height/3;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);

                cells.add(cell);
                index++;
                x=width/4;
                offsetY=height-height/3;
                cellWidth=width/4;
                cellHeight=height/3;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);

                cells.add(cell);
                index++;
                x=width/2;
                offsetY=height-height/3;
                cellWidth=width/4;
                cellHeight=height/3;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);

                cells.add(cell);
                index++;
                x=width-width/4;
                offsetY=height-height/3;
                cellWidth=width/4;
                cellHeight=height/3;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);


            }
            else if(shapeType==7)
            {
                //template 07
                unitWidth=0;
                unitHeight=0;
                // Template 7 is filled column by column rather than row by row. The left third
                // holds three cells h/3 tall, the middle third two cells h/2 tall and the right
                // third four cells h/4 tall, so indices 0 to 2, 3 to 4 and 5 to 8 follow the
                // columns.
                index=0;
                x=0;
                offsetY=0;
                cellWidth=width/3;
                cellHeight=height/3;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);

                cells.add(cell);
                index++;
                x=0;
                offsetY=height/3;
                cellWidth=width/3;
                cellHeight=height/3;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);

                cells.add(cell);
                index++;
                x=0;
                offsetY=height-height/3;
                cellWidth=width/3;
                cellHeight=height/3;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);

                cells.add(cell);
                index++;
                x=width/3;
                offsetY=0;
                cellWidth=width/3;
                cellHeight=height/2;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);

                cells.add(cell);
                index++;
                x=width/3;
                offsetY=height/2;
                cellWidth=width/3;
                cellHeight=height/2;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);

                cells.add(cell);
                index++;
                x=width-width/3;
                offsetY=0;
                cellWidth=width/3;
                cellHeight=height/4;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);

                cells.add(cell);
                index++;
                x=width-width/3;
                offsetY=height/4;
                cellWidth=width/3;
                cellHeight=height/4;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);

                cells.add(cell);
                index++;
                x=width-width/3;
                offsetY=height/2;
                cellWidth=width/3;
                cellHeight=height/4;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);

                cells.add(cell);
                index++;
                x=width-width/3;
                offsetY=height-height/4;
                cellWidth=width/3;
                cellHeight=height/4;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);

            }
            else if(shapeType==8)
            {
                //template 08
                unitWidth=0;
                unitHeight=0;
                // Template 8 uses four columns of width w/4, each filled top then bottom. Three
                // columns are split into two halves (indices 0 to 5) and the right column into
                // three thirds (6 to 8). For a 1000 by 900 area the halves are 250 by 450 and the
                // right-hand cells 250 by 300.
                index=0;
                x=0;
                offsetY=0;
                cellWidth=width/4;
                cellHeight=height/2;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);

                cells.add(cell);
                index++;
                x=0;
                offsetY=height/2;
                cellWidth=width/4;
                cellHeight=height/2;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);

                cells.add(cell);
                index++;
                x=width/4;
                offsetY=0;
                cellWidth=width/4;
                cellHeight=height/2;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);

                cells.add(cell);
                index++;
                x=width/4;
                offsetY=height/2;
                cellWidth=width/4;
                cellHeight=height/2;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);

                cells.add(cell);
                index++;
                x=width/2;
                offsetY=0;
                cellWidth=width/4;
                cellHeight=height/2;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);

                cells.add(cell);
                index++;
                x=width/2;
                offsetY=height/2;
                cellWidth=width/4;
                cellHeight=height/2;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);

                cells.add(cell);
                index++;
                x=width-width/4;
                offsetY=0;
                cellWidth=width/4;
                cellHeight=height/3;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);

                cells.add(cell);
                index++;
                x=width-width/4;
                offsetY=height/3;
                cellWidth=width/4;
                cellHeight=height/3;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);

                cells.add(cell);
                index++;
                x=width-width/4;
                offsetY=height-height/3;
                cellWidth=width/4;
                cellHeight=height/3;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);


            }
            else if(shapeType==9)
            {
                //template 09
                unitWidth=0;
                unitHeight=0;
                // Template 9 stacks three rows of two half-width cells, each a quarter tall, above
                // a bottom row of three thirds at y = 3h/4. Indices 0 to 5 run left to right and
                // then down, and 6 to 8 are the bottom row.
                index=0;
                x=0;
                offsetY=0;
                cellWidth=width/2;
                cellHeight=height/4;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);

                cells.add(cell);
                index++;
                x=width/2;
                offsetY=0;
                cellWidth=width/2;
                cellHeight=height/4;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);

                cells.add(cell);
                index++;
                x=0;
                offsetY=height/4;
                cellWidth=width/2;
                cellHeight=height/4;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);

                cells.add(cell);
                index++;
                x=width/2;
                offsetY=height/4;
                cellWidth=width/2;
                cellHeight=height/4;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);

                cells.add(cell);
                index++;
                x=0;
                offsetY=height/2;
                cellWidth=width/2;
                cellHeight=height/4;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);

                cells.add(cell);
                index++;
                x=width/2;
                offsetY=height/2;
                cellWidth=width/2;
                cellHeight=height/4;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);

                cells.add(cell);
                index++;
                x=0;
                offsetY=height-height/4;
                cellWidth=width/3;
                cellHeight=height/4;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);

                cells.add(cell);
                index++;
                x=width/3;
                offsetY=height-height/4;
                cellWidth=width/3;
                cellHeight=height/4;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);

                cells.add(cell);
                index++;
                x=width-width/3;
                offsetY=height-height/4;
                cellWidth=width/3;
                cellHeight=height/4;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);


            }
            else if(shapeType==10)
            {
                //template 10
                unitWidth=0;
                unitHeight=0;
                // Template 10 numbers its columns out of visual order. Indices 0 to 5 are the
                // three right-hand quarter-width columns at x = w/4, w/2 and 3w/4, each split into
                // top and bottom halves, and indices 6 to 8 are the left quarter column split into
                // thirds. Index 0 is therefore not the top-left cell here.
                index=0;


                //cell  0,1
                x=width/4;
                offsetY=0;
                cellWidth=width/4;
                cellHeight=height/2;
                cell = new Cell(index,x,offsetY,cellWidth,cellHeight);

                cells.add(cell);
                index++;
                x=width/4;
                offsetY=height/2;
                cellWidth=width/4;
                cellHeight=height/2;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);

                cells.add(cell);
                index++;
                x=width/2;
                offsetY=0;
                cellWidth=width/4;
                cellHeight=height/2;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);

                cells.add(cell);
                index++;
                x=width/2;
                offsetY=height/2;
                cellWidth=width/4;
                cellHeight=height/2;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);

                //cell 4,5
                cells.add(cell);
                index++;
                x=width-width/4;
                offsetY=0;
                cellWidth=width/4;
                cellHeight=height/2;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);

                cells.add(cell);
                index++;
                x=width-width/4;
                offsetY=height/2;
                cellWidth=width/4;
                cellHeight=height/2;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);

                //cell 6,7,8
                cells.add(cell);
                index++;
                x=0;
                offsetY=0;
                cellWidth=width/4;
                cellHeight=height/3;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);

                cells.add(cell);
                index++;
                x=0;
                offsetY= height/3 ;
                cellWidth=width/4;
                cellHeight=height/3;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);

                cells.add(cell);
                index++;
                x=0;
                offsetY=height-height/3;
                cellWidth=width/4;
                cellHeight=height/3;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);
            }
            else if(shapeType==11)
            {
                //template 11
                unitWidth=0;
                unitHeight=0;
                // Template 11 fills a 2 by 3 block of quarter-width, third-height cells on the
                // left (indices 0 to 5), then two cells along the bottom right at x = w/2 and 3w/4
                // (6 and 7). The last cell (8) is half wide and two thirds tall in the top right;
                // for an 800 by 900 area the small cells are 200 by 300 and that cell is 400 by
                // 600 at (400, 0).
                index=0;
                x=0;
                offsetY=0;
                cellWidth=width/4;
                cellHeight=height/3;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);

                cells.add(cell);
                index++;
                x=width/4;
                offsetY=0;
                cellWidth=width/4;
                cellHeight=height/3;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);

                cells.add(cell);
                index++;
                x=0;
                offsetY=height/3;
                cellWidth=width/4;
                cellHeight=height/3;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);

                cells.add(cell);
                index++;
                x=width/4;
                offsetY=height/3;
                cellWidth=width/4;
                cellHeight=height/3;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);

                cells.add(cell);
                index++;
                x=0;
                offsetY=height-height/3;
                cellWidth=width/4;
                cellHeight=height/3;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);

                cells.add(cell);
                index++;
                x=width/4;
                offsetY=height-height/3;
                cellWidth=width/4;
                cellHeight=height/3;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);

                cells.add(cell);
                index++;
                x=width/2;
                offsetY=height-height/3;
                cellWidth=width/4;
                cellHeight=height/3;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);

                cells.add(cell);
                index++;
                x=width-width/4;
                offsetY=height-height/3;
                cellWidth=width/4;
                cellHeight=height/3;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);

                cells.add(cell);
                index++;
                x=width/2;
                offsetY=0;
                cellWidth=width/2;
                cellHeight=height/3*2;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);
            }
            else if(shapeType==12)
            {
                //template 12
                unitWidth=0;
                unitHeight=0;
                // Template 12 has two full rows of three thirds, each a quarter tall (indices 0 to
                // 5), and two more left-column cells at y = h/2 and 3h/4 (6 and 7). A large cell
                // (8), two thirds wide and half tall, fills the lower right from (w/3, h/2) and is
                // the one left for the shared add.
                index=0;
                x=0;
                offsetY=0;
                cellWidth=width/3;
                cellHeight=height/4;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);

                cells.add(cell);
                index++;
                x=0;
                x=width/3;
                offsetY=0;
                cellWidth=width/3;
                cellHeight=height/4;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);

                cells.add(cell);
                index++;
                x=width-width/3;
                offsetY=0;
                cellWidth=width/3;
                cellHeight=height/4;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);

                cells.add(cell);
                index++;
                x=0;
                offsetY=height/4;
                cellWidth=width/3;
                cellHeight=height/4;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);

                cells.add(cell);
                index++;
                x=width/3;
                offsetY=height/4;
                cellWidth=width/3;
                cellHeight=height/4;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);

                cells.add(cell);
                index++;
                x=width-width/3;
                offsetY=height/4;
                cellWidth=width/3;
                cellHeight=height/4;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);

                cells.add(cell);
                index++;
                x=0;
                offsetY=height/2;
                cellWidth=width/3;
                cellHeight=height/4;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);

                cells.add(cell);
                index++;
                x=0;
                offsetY=height-height/4;
                cellWidth=width/3;
                cellHeight=height/4;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);

                cells.add(cell);
                index++;
                x=width/3;
                offsetY=height/2;
                cellWidth=width/3*2;
                cellHeight=height/2;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);
            }
            else if(shapeType==13)
            {
                //template 13
                unitWidth=width/12;
                // Template 13 divides the width into twelve units and the height into three rows.
                // Each row holds three cells whose rectangles overlap their neighbours by one
                // unit, so the rectangles do not partition the area. Each cell gets its own path
                // type, PATH_9_1 to PATH_9_9 in creation order.
                unitHeight=height/3;
                index=0;
                x=0;
                offsetY=0;
                // In units, row 0 spans [0,3], [2,10] and [9,12], row 1 spans [0,4], [3,9] and
                // [8,12], and row 2 spans [0,5], [4,8] and [7,12]. With a width of 1200 one unit
                // is 100, so the first row's cells start at x 0, 200 and 900 and are 300, 800 and
                // 300 wide.
                cellWidth=unitWidth*3;
                cellHeight=unitHeight;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);
                cell.setPathType(ShapeType.PATH_9_1);
                cells.add(cell);
                index++;
                x=unitWidth*2;
                offsetY=0;
                cellWidth=unitWidth*8;
                cellHeight=unitHeight;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);
                cell.setPathType(ShapeType.PATH_9_2);
                cells.add(cell);
                index++;
                x=unitWidth*9;
                offsetY=0;
                cellWidth=unitWidth*3;
                cellHeight=unitHeight;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);
                cell.setPathType(ShapeType.PATH_9_3);
                cells.add(cell);
                index++;
                x=0;
                offsetY=unitHeight;
                cellWidth=unitWidth*4;
                cellHeight=unitHeight;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);
                cell.setPathType(ShapeType.PATH_9_4);
                cells.add(cell);
                index++;
                x=unitWidth*3;
                offsetY=unitHeight;
                cellWidth=unitWidth*6;
                cellHeight=unitHeight;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);
                cell.setPathType(ShapeType.PATH_9_5);
                cells.add(cell);
                index++;
                x=unitWidth*8;
                offsetY=unitHeight;
                cellWidth=unitWidth*4;
                cellHeight=unitHeight;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);
                cell.setPathType(ShapeType.PATH_9_6);
                cells.add(cell);
                index++;
                x=0;
                offsetY=unitHeight*2;
                cellWidth=unitWidth*5;
                cellHeight=unitHeight;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);
                cell.setPathType(ShapeType.PATH_9_7);
                cells.add(cell);
                index++;
                x=unitWidth*4;
                offsetY=unitHeight*2;
                cellWidth=unitWidth*4;
                cellHeight=unitHeight;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);
                cell.setPathType(ShapeType.PATH_9_8);
                cells.add(cell);
                index++;
                x=unitWidth*7;
                offsetY=unitHeight*2;
                cellWidth=unitWidth*5;
                cellHeight=unitHeight;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);
                cell.setPathType(ShapeType.PATH_9_9);
                cells.add(cell);
                // Returns at once and skips the shared add after the if-chain. The ninth cell was
                // already added just above, so falling through would append it a second time.
                return cells;

            }
            else if(shapeType==14)
            {
                // Template 14 splits the area into quadrants and puts two cells with identical
                // rectangles in each, told apart only by path type: PATH_9_10 and PATH_8_2 top
                // left, PATH_8_3 and PATH_8_4 top right, PATH_8_5 and PATH_8_6 bottom left,
                // PATH_8_7 and PATH_8_8 bottom right. For a 600 by 600 area every quadrant cell is
                // 300 by 300.
                unitWidth=width/2;
                unitHeight=height/2;
                index=0;
                x=0;
                offsetY=0;
                cellWidth=unitWidth;
                cellHeight=unitHeight;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);
                cell.setPathType(ShapeType.PATH_9_10);
                // Every cell in this template is marked not resizable right after it is
                // constructed and before it is added to the list.
                cell.setResizable(false);
                cells.add(cell);

                index++;
                x=0;
                offsetY=0;
                cellWidth=unitWidth;
                cellHeight=unitHeight;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);
                cell.setPathType(ShapeType.PATH_8_2);
                cell.setResizable(false);
                cells.add(cell);
                index++;

                x=unitWidth;
                offsetY=0;
                cellWidth=unitWidth;
                cellHeight=unitHeight;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);
                cell.setPathType(ShapeType.PATH_8_3);
                cell.setResizable(false);
                cells.add(cell);

                index++;

                x=unitWidth;
                offsetY=0;
                cellWidth=unitWidth;
                cellHeight=unitHeight;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);
                cell.setPathType(ShapeType.PATH_8_4);
                cell.setResizable(false);
                cells.add(cell);
                index++;

                x=0;
                offsetY=unitHeight;
                cellWidth=unitWidth;
                cellHeight=unitHeight;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);
                cell.setPathType(ShapeType.PATH_8_5);
                cell.setResizable(false);
                cells.add(cell);
                index++;

                x=0;
                offsetY=unitHeight;
                cellWidth=unitWidth;
                cellHeight=unitHeight;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);
                cell.setPathType(ShapeType.PATH_8_6);
                cell.setResizable(false);
                cells.add(cell);
                index++;

                x=unitWidth;
                offsetY=unitHeight;
                cellWidth=unitWidth;
                cellHeight=unitHeight;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);
                cell.setPathType(ShapeType.PATH_8_7);
                cell.setResizable(false);
                cells.add(cell);
                index++;

                x=unitWidth;
                offsetY=unitHeight;
                cellWidth=unitWidth;
                cellHeight=unitHeight;
                cell= new Cell(index,x,offsetY,cellWidth,cellHeight);
                cell.setPathType(ShapeType.PATH_8_8);
                cell.setResizable(false);
                cells.add(cell);

                index++;
                // The units switch to thirds only for the centre cell, which is w/3 by h/3 at
                // (w/3, h/3). For a 600 square that is 200 by 200 at (200, 200), overlapping all
                // four quadrants, and the fields keep these third values after the method returns.
                unitWidth=width/3;
                unitHeight=height/3;
                x=unitWidth;
                offsetY=unitHeight;
                cellWidth=unitWidth;
                cellHeight=unitHeight;
                // the centre cell is not kept in the current cell field
                Cell centerCell= new Cell(index,x,offsetY,cellWidth,cellHeight);
                centerCell.setPathType(ShapeType.PATH_9_11);
                centerCell.setResizable(false);
                cells.add(centerCell);
                // The early return keeps the shared add from appending the cell field a second
                // time, since that field still holds the last quadrant cell (PATH_8_8).
                return cells;
            }
            else if(shapeType==15)
            {
                // Named locals hold the nine cells so that later cells can copy sizes from earlier
                // ones and the list can be filled in a different order from the indices.
                Cell centerCell = null,topLeftCell=null,topCell = null,topRightCell = null,rightCell =null,bottomRightCell=null,bottomCell=null,bottomLeftCell=null,leftCell=null;

                // Units are tenths of each side. The centre cell is 4.5 units, 45 percent of each
                // side, and is centred, so its origin lies at 27.5 percent: for a 1000 by 1000
                // area the centre is 450 by 450 at (275, 275).
                unitWidth=width/10;
                unitHeight=height/10;

                index=0;
                cellWidth=unitWidth*4.5f;
                cellHeight=unitHeight*4.5f;

                // left and top must be computed after cellWidth and cellHeight hold the centre
                // size, because they subtract half of it. They also serve as the width and height
                // of the margins around the centre, which are equal on both sides because the cell
                // is centred.
                float left=width/2-cellWidth/2;
                float top=height/2-cellHeight/2;


                x=left;
                offsetY=top;
                centerCell = new Cell(index,x,offsetY,cellWidth,cellHeight);
                centerCell.setPathType(ShapeType.PATH_9_29);
                centerCell.setResizable(false);
                // Eight points at 30 and 70 percent along each side of the centre cell, in the
                // cell's own coordinates with the origin at its top left. With a 450-wide centre,
                // p1 is (135, 0), p2 is (315, 0) and p8 is (0, 135).
                PointF p1 = new PointF(cellWidth/10*3,0);
                PointF p2= new PointF(cellWidth/10*7,0);
                PointF p3 = new PointF(cellWidth,cellHeight/10*3);
                PointF p4 = new PointF(cellWidth,cellHeight/10*7);
                PointF p5 = new PointF(cellWidth/10*7,cellHeight);
                PointF p6 = new PointF(cellWidth/10*3,cellHeight);
                PointF p7 =  new PointF(0,cellHeight/10*7);
                PointF p8 =  new PointF(0,cellHeight/10*3);

                // 1
                index++;
                offsetY=0;
                x=0;
                // The top left corner cell reaches past the margin to the 30 percent points: 275 +
                // 135 = 410 wide and 410 tall in the 1000 example. It therefore overlaps the top
                // and left edge cells, which start at 275.
                cellWidth=left+p1.x;
                cellHeight=top+p8.y;
                topLeftCell= new Cell(index,x,offsetY,cellWidth,cellHeight);

                topLeftCell.setPathType(ShapeType.PATH_9_21);
                topLeftCell.setResizable(false);
                cells.add(topLeftCell);

                // 2
                index++;
                offsetY=0;
                x=left;
                // The top edge cell is as wide as the centre and as tall as the top margin, 450 by
                // 275 at (275, 0). It is held back here and added near the end.
                cellWidth=centerCell.getWidth();
                cellHeight=top;
                topCell= new Cell(index,x,offsetY,cellWidth,cellHeight);
                topCell.setPathType(ShapeType.PATH_9_22);
                topCell.setResizable(false);

                // 3
                index++;
                offsetY=0 ;
                // The top right corner starts at the centre's 70 percent point, 275 + 315 = 590,
                // and copies the top left corner's size, so at 410 wide it ends exactly at 1000.
                x=left+p2.x;
                cellWidth=topLeftCell.getWidth();
                cellHeight=topLeftCell.getHeight();
                topRightCell= new Cell(index,x,offsetY,cellWidth,cellHeight);
                topRightCell.setPathType(ShapeType.PATH_9_23);
                topRightCell.setResizable(false);
                cells.add(topRightCell);

                // 4
                index++;
                offsetY=top;
                // The right edge cell starts at the centre's right edge, 725, and uses left as its
                // width. This works because the right margin equals the left one: 1000 - 725 =
                // 275.
                x=left+centerCell.getWidth();
                cellWidth=left;
                cellHeight=centerCell.getHeight();
                rightCell= new Cell(index,x,offsetY,cellWidth,cellHeight);
                rightCell.setPathType(ShapeType.PATH_9_24);
                rightCell.setResizable(false);

                // 5
                index++;
                cellWidth=topLeftCell.getWidth();
                cellHeight=topLeftCell.getHeight();
                // The bottom corners are placed by subtracting their size from the area size, so
                // they end flush with the bottom edge (and, for this one, the right edge): 1000 -
                // 410 = 590.
                x=width-cellWidth;
                offsetY=height-cellHeight;
                bottomRightCell = new Cell(index,x,offsetY,cellWidth,cellHeight);

                bottomRightCell.setPathType(ShapeType.PATH_9_25);
                bottomRightCell.setResizable(false);
                cells.add(bottomRightCell);

                // 6
                index++;
                cellWidth=topCell.getWidth();
                cellHeight=topCell.getHeight();
                // The bottom edge cell starts at height - top, 725, which mirrors the top edge
                // cell's height of 275 and ends it at 1000.
                offsetY=height-top;
                x=left;
                bottomCell = new Cell(index,x,offsetY,cellWidth,cellHeight);

                bottomCell.setPathType(ShapeType.PATH_9_26);
                bottomCell.setResizable(false);

                // 7
                index++;
                cellWidth=topLeftCell.getWidth();
                cellHeight=topLeftCell.getHeight();
                offsetY=height-cellHeight;
                x=0;
                bottomLeftCell = new Cell(index,x,offsetY,cellWidth,cellHeight);

                bottomLeftCell.setPathType(ShapeType.PATH_9_27);
                bottomLeftCell.setResizable(false);
                cells.add(bottomLeftCell);


                index++;
                // unitWidth and unitHeight are set to thirds here and keep those values after the
                // method returns. The left edge cell that follows copies the right edge cell's
                // size and sits at (0, top), which is 275 by 450 at (0, 275) in the example.
                unitWidth=width/3;
                unitHeight=height/3;
                offsetY=top;
                x=0;
                cellWidth=rightCell.getWidth();
                cellHeight=rightCell.getHeight();
                leftCell = new Cell(index,x,offsetY,cellWidth,cellHeight);

                leftCell.setPathType(ShapeType.PATH_9_28);
                leftCell.setResizable(false);


                // The corners (indices 1, 3, 5 and 7) were added as they were built, so the list
                // ends up in the order 1, 3, 5, 7, 2, 4, 6, 8, 0. List position and index differ,
                // and the centre comes last; the method returns without reaching the shared add.
                cells.add(topCell);
                cells.add(rightCell);
                cells.add(bottomCell);
                cells.add(leftCell);
                cells.add(centerCell);
                return cells;

            }
            else if(shapeType==16)
            {
                Cell topLeftCell,topCell,topRightCell,rightCell,bottomRightCell,bottomCell,bottomLeftCell,leftCell,centerCell;

                // Units are sixths of the width and twelfths of the height. For a 600 by 1200 area
                // both units are 100: the top corners are 200 by 400, the top middle cell 200 by
                // 500, the side cells 300 by 600 from y 300, and the centre 200 by 400 at (200,
                // 400).
                unitWidth=width/6;
                unitHeight=height/12;

                index=0;

                x=0;
                offsetY=0;
                cellWidth=unitWidth*2;
                cellHeight=unitHeight*4;
                topLeftCell = new Cell(index,x,offsetY,cellWidth,cellHeight);
                // The corner cells and the top and bottom middle cells only get resizable turned
                // off. Path types are set just on the right, left and centre cells of this
                // template.
                topLeftCell.setResizable(false);

                cells.add(topLeftCell);

                index++;
                x=unitWidth*2;
                offsetY=0;
                cellWidth=unitWidth*2;
                cellHeight=unitHeight*5;
                topCell = new Cell(index,x,offsetY,cellWidth,cellHeight);
                topCell.setResizable(false);
                cells.add(topCell);


                index++;
                x=unitWidth*4;
                offsetY=0;
                cellWidth=topLeftCell.getWidth();
                cellHeight=topLeftCell.getHeight();
                topRightCell = new Cell(index,x,offsetY,cellWidth,cellHeight);
                topRightCell.setResizable(false);
                cells.add(topRightCell);

                index++;

                // The right cell starts three units from the right edge and spans half the width,
                // so it meets the left cell (x 0, same size) at the midline and overlaps the
                // centre and middle-column cells. It is built fourth (index 3) but added last.
                x=width-unitWidth*3;
                offsetY=unitHeight*3;
                cellWidth=unitWidth*3;
                cellHeight=unitHeight*6;
                rightCell = new Cell(index,x,offsetY,cellWidth,cellHeight);
                rightCell.setResizable(false);
                rightCell.setPathType(ShapeType.PATH_9_34);
                index++;

                cellWidth=topLeftCell.getWidth();
                cellHeight=topLeftCell.getHeight();
                // The bottom row mirrors the top. Each cell copies the size of its top counterpart
                // and sits at height minus that height, so in the example the bottom corners start
                // at y 800 and the bottom middle cell at 700.
                x=topRightCell.getX();
                offsetY=height-cellHeight;
                bottomRightCell = new Cell(index,x,offsetY,cellWidth,cellHeight);
                bottomRightCell.setResizable(false);
                cells.add(bottomRightCell);

                index++;
                cellWidth=topCell.getWidth();
                cellHeight=topCell.getHeight();
                x=topCell.getX();
                offsetY=height-cellHeight;
                bottomCell = new Cell(index,x,offsetY,cellWidth,cellHeight);
                bottomCell.setResizable(false);
                cells.add(bottomCell);

                index++;
                cellWidth=topLeftCell.getWidth();
                cellHeight=topLeftCell.getHeight();
                x=0;
                offsetY=height-cellHeight;
                bottomLeftCell = new Cell(index,x,offsetY,cellWidth,cellHeight);
                bottomLeftCell.setResizable(false);
                cells.add(bottomLeftCell);

                index++;
                cellWidth=rightCell.getWidth();
                cellHeight=rightCell.getHeight();
                x=0;
                // The left cell copies both the size and the y position of the right cell and is
                // placed at x 0, giving 300 by 600 at (0, 300) in the example.
                offsetY=rightCell.getY();
                leftCell = new Cell(index,x,offsetY,cellWidth,cellHeight);
                leftCell.setPathType(ShapeType.PATH_9_38);
                leftCell.setResizable(false);
                cells.add(leftCell);


                index++;
                cellWidth=unitWidth*2;
                cellHeight=unitHeight*4;
                x=unitWidth*2;
                // The centre sits at (2u, 4u) inside the middle column. It overlaps the lower part
                // of the top middle cell, which reaches 5 height units, and the upper part of the
                // bottom middle cell, which starts at 7 units.
                offsetY=unitHeight*4;
                centerCell = new Cell(index,x,offsetY,cellWidth,cellHeight);
                centerCell.setPathType(ShapeType.PATH_9_39);
                centerCell.setResizable(false);
                cells.add(centerCell);

                // Appending the right cell last gives the list order 0, 1, 2, 4, 5, 6, 7, 8, 3, so
                // list position 3 holds the cell with index 4.
                cells.add(rightCell);
                return cells;

            }
            else
            {
                // The cells list was already cleared at the top, so this call leaves the shared
                // list empty as well as returning null.
                return null;
            }

            // Only templates 1 to 12 reach this add, and it appends the ninth cell each of them
            // leaves in the cell field. A branch that falls through to here must leave its last
            // cell constructed but not yet added, or a cell is appended twice or a stale one from
            // earlier is appended.
            cells.add(cell);
            return cells;
        }

    }
