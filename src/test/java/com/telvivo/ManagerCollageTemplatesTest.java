/*
 * Builds every collage template for two to nine photos with the same ManagerCollage calls the app
 * uses, and samples the 1080-pixel square on a 60 × 60 grid. For each sample it counts the cells
 * whose bounding box holds the point and the cells whose shaped polygon holds it. The first
 * count[2] templates of each photo count must put every sample in exactly one box; later ones need
 * only some shaped cell to show each sample, except the three layouts meant to leave background.
 * applyShape inflates a real item container so the polygon comes from applyShapePath rather than
 * from the cell box.
 */
package com.telvivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.PointF;
import android.view.LayoutInflater;
import android.widget.FrameLayout;


import app.collage.model.Cell;
import app.layout.HexLayout;

import com.draromex.photoeditor.photocollage.R;
import com.telvivo.customview.CollageItemContainer;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Every template the layout list offers, built and shaped as ManagerCollage does it, covers the
 * collage square; the plain rectangle templates cover it exactly once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ManagerCollageTemplatesTest {
    /**
     * Side of the square collage in pixels; with GRID 60 samples sit 18 px apart, 3600 per
     * template.
     */
    private static final int SIZE = 1080;
    private static final int GRID = 60;
    // photo count -> number of templates, and the last one made only of rectangles that tile
    private static final int[][] TEMPLATES = {{2, 22, 4}, {3, 8, 8}, {4, 8, 8}, {5, 24, 12}, {6, 15, 10},
            {7, 13, 12}, {8, 13, 12}, {9, 16, 12}};

    @Test
    public void templatesCoverTheCollage() {
        ManagerCollage manager = new ManagerCollage(RuntimeEnvironment.getApplication());
        // The layout helper is set to the full square before any template is built.
        manager.helperBaseLayout = new HexLayout(SIZE, SIZE);
        for (int[] count : TEMPLATES) {
            // Templates are numbered from 1 up to the count in count[1].
            for (int template = 1; template <= count[1]; template++) {
                String name = count[0] + "/" + template;
                ArrayList<Cell> cells = manager.buildItemLayouts(count[0], template);
                assertNotNull(name, cells);
                assertEquals(name + " cells", count[0], cells.size());
                ArrayList<PointF[]> shapes = new ArrayList<>();
                for (Cell cell : cells) {
                    shapes.add(applyShape(manager, cell));
                }
                // the six-photo pyramids and the seven-hexagon honeycomb leave background on purpose
                boolean gapsMeant = (count[0] == 6 && (template == 11 || template == 12)) || (count[0] == 7 && template == 13);
                for (int gx = 0; gx < GRID; gx++) {
                    for (int gy = 0; gy < GRID; gy++) {
                        // The fractional offsets keep samples off cell edges; gx = 0, gy = 0 gives
                        // (6.66, 10.98).
                        PointF p = new PointF((gx + 0.37f) * SIZE / GRID, (gy + 0.61f) * SIZE / GRID);
                        int inBox = 0;
                        int inShape = 0;
                        for (int i = 0; i < cells.size(); i++) {
                            Cell c = cells.get(i);
                            // The half-open box test counts a point on a shared edge for one cell
                            // only.
                            if (p.x >= c.x && p.x < c.x + c.w && p.y >= c.y && p.y < c.y + c.h) {
                                inBox++;
                                // Polygon points are relative to the cell, so the sample is
                                // shifted by the cell's origin.
                                if (ManagerCollage.isPointInPolygon(shapes.get(i), new PointF(p.x - c.x, p.y - c.y))) {
                                    inShape++;
                                }
                            }
                        }
                        // Templates up to count[2] must tile exactly, with one box per point;
                        // later templates need at least one shape unless gaps are meant.
                        if (template <= count[2]) {
                            assertEquals(name + " cells over " + p, 1, inBox);
                        } else if (!gapsMeant) {
                            assertTrue(name + " no cell shows " + p, inShape > 0);
                        }
                    }
                }
            }
        }
    }

    /** Shapes a container of the cell's size as addItemsToLayout does; returns its touch polygon. */
    private static PointF[] applyShape(ManagerCollage manager, Cell cell) {
        // Inflated without a parent, so the cell's size is set through explicit layout params
        // before shaping.
        CollageItemContainer item = (CollageItemContainer) LayoutInflater.from(manager.getContext())
                .inflate(R.layout.lib_collage_collage_item_container, null);
        item.setupViews();
        item.setLayoutParams(new FrameLayout.LayoutParams((int) cell.w, (int) cell.h));
        manager.applyShapePath(item, cell);
        // listPointOfPath is the polygon the image view uses for touch tests, read after
        // applyShapePath has set it.
        return item.getImageViewCollage().listPointOfPath;
    }
}
