package app.layout;

import static org.junit.Assert.assertEquals;

import app.collage.model.Cell;
import java.util.ArrayList;
import org.junit.Test;

/** The rectangle templates of each photo count cover the collage square once, with no gap. */
public class TemplateTilingTest {
    private static final float SIZE = 1080f;
    private static final int GRID = 108;

    @Test
    public void rectangleTemplatesTileTheSquare() {
        // photo count -> last template whose cells are plain rectangles that must tile the square
        int[][] counts = {{3, 8}, {4, 8}, {5, 12}, {6, 10}, {7, 12}, {8, 12}, {9, 12}};
        for (int[] count : counts) {
            for (int template = 1; template <= count[1]; template++) {
                assertTiles(count[0] + "/" + template, count[0], build(count[0], template));
            }
        }
    }

    private static ArrayList<Cell> build(int count, int template) {
        switch (count) {
            case 3: return new StripLayout(SIZE, SIZE).createLayouts(template);
            case 4: return new RingLayout(SIZE, SIZE).createLayouts(template);
            case 5: return new PuzzleLayout(SIZE, SIZE).createLayouts(template);
            case 6: return new HexLayout(SIZE, SIZE).createLayoutsForSix(template);
            case 7: return new HexLayout(SIZE, SIZE).createLayouts(template);
            case 8: return new PathLayout(SIZE, SIZE).createLayouts(template);
            default: return new ShapePathBuilder(SIZE, SIZE).createLayouts(template);
        }
    }

    private static void assertTiles(String name, int count, ArrayList<Cell> cells) {
        assertEquals(name + " cell count", count, cells.size());
        for (int i = 0; i < count; i++) {
            // initCollage pairs the i-th photo with the i-th container
            assertEquals(name + " index", i, cells.get(i).index);
        }
        for (int gx = 0; gx < GRID; gx++) {
            for (int gy = 0; gy < GRID; gy++) {
                float px = (gx + 0.5f) * SIZE / GRID;
                float py = (gy + 0.5f) * SIZE / GRID;
                int covering = 0;
                for (Cell c : cells) {
                    if (px >= c.x && px < c.x + c.w && py >= c.y && py < c.y + c.h) {
                        covering++;
                    }
                }
                assertEquals(name + " cells over (" + px + ", " + py + ")", 1, covering);
            }
        }
    }
}
