package app.layout;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.telvivo.customview.CollageItemContainer;

import java.util.ArrayList;

/**
 * Clip paths of the collage cells, in the cell's own coordinates (0..w, 0..h). shapePathN is the
 * path for ShapeType ordinal N (ManagerCollage.applyShapePath). A polygon shape also becomes the
 * cell's touch area (ImageViewCollage.setListPointOfPath), so a touch outside it reaches the cell
 * below. The polygons of one template's cells share their joins, so together they fill the collage.
 */
public class PathShapeFactory {

    public static Path createRectPath(float w, float h) {
        Path path = new Path();
        path.addRect(0, 0, w, h, Path.Direction.CW);
        return path;
    }

    public static Path createRoundRectPath(float w, float h, int corner, Path.Direction direction) {
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, w, h), corner, corner, direction);
        return path;
    }

    public static PointF[] toListPointOfPath(ArrayList<PointF> points) {
        return points.toArray(new PointF[0]);
    }

    public static Path createPathFromPoints(ArrayList<PointF> points) {
        Path path = new Path();
        path.moveTo(points.get(0).x, points.get(0).y);
        for (int i = 1; i < points.size(); i++) {
            path.lineTo(points.get(i).x, points.get(i).y);
        }
        path.close();
        return path;
    }

    /** A polygon given as x, y pairs in fractions of the cell's width and height. */
    private static Path polygon(float w, float h, CollageItemContainer item, float... fractions) {
        ArrayList<PointF> points = new ArrayList<>();
        for (int i = 0; i < fractions.length; i += 2) {
            points.add(new PointF(fractions[i] * w, fractions[i + 1] * h));
        }
        item.getImageViewCollage().setListPointOfPath(toListPointOfPath(points));
        return createPathFromPoints(points);
    }

    // HEXAGON_SHAPE_2: flat-topped hexagon (the cell is 1000/866 as wide as tall)
    public static Path shapePath4(float w, float h, CollageItemContainer item) {
        return polygon(w, h, item, 1/4f, 0, 3/4f, 0, 1, 1/2f, 3/4f, 1, 1/4f, 1, 0, 1/2f);
    }

    // HEXAGON_SHAPE_7: the same hexagon, for the honeycomb of seven
    public static Path shapePath5(float w, float h, CollageItemContainer item) {
        return polygon(w, h, item, 1/4f, 0, 3/4f, 0, 1, 1/2f, 3/4f, 1, 1/4f, 1, 0, 1/2f);
    }

    // PATH_RECT: the whole cell; overlapping rectangles are resolved by drawing order
    public static Path shapePath6(float w, float h, CollageItemContainer item) {
        return polygon(w, h, item, 0, 0, 1, 0, 1, 1, 0, 1);
    }

    // PATH_2_9: left part of a split along the diagonal from (2/3, 0) to (1/3, 1) of the collage
    public static Path shapePath15(float w, float h, CollageItemContainer item) {
        return polygon(w, h, item, 0, 0, 1, 0, 1/2f, 1, 0, 1);
    }

    // PATH_2_10: right part of the same split
    public static Path shapePath16(float w, float h, CollageItemContainer item) {
        return polygon(w, h, item, 1/2f, 0, 1, 0, 1, 1, 0, 1);
    }

    // PATH_2_11: left part of a vertical zigzag (three teeth)
    public static Path shapePath17(float w, float h, CollageItemContainer item) {
        return polygon(w, h, item, 0, 0, 1, 0, 1/2f, 1/6f, 1, 1/3f, 1/2f, 1/2f, 1, 2/3f, 1/2f, 5/6f, 1, 1, 0, 1);
    }

    // PATH_2_12: right part of the same zigzag
    public static Path shapePath18(float w, float h, CollageItemContainer item) {
        return polygon(w, h, item, 1, 0, 1/2f, 0, 0, 1/6f, 1/2f, 1/3f, 0, 1/2f, 1/2f, 2/3f, 0, 5/6f, 1/2f, 1, 1, 1);
    }

    // PATH_5_1: top side of a mitred frame
    public static Path shapePath122(float w, float h, CollageItemContainer item) {
        return polygon(w, h, item, 0, 0, 1, 0, 2/3f, 1, 1/3f, 1);
    }

    // PATH_5_2: right side of the frame
    public static Path shapePath123(float w, float h, CollageItemContainer item) {
        return polygon(w, h, item, 1, 0, 1, 1, 0, 2/3f, 0, 1/3f);
    }

    // PATH_5_3: bottom side of the frame
    public static Path shapePath124(float w, float h, CollageItemContainer item) {
        return polygon(w, h, item, 1/3f, 0, 2/3f, 0, 1, 1, 0, 1);
    }

    // PATH_5_4: left side of the frame
    public static Path shapePath125(float w, float h, CollageItemContainer item) {
        return polygon(w, h, item, 0, 0, 1, 1/3f, 1, 2/3f, 0, 1);
    }

    // PATH_5_5: the square inside the frame
    public static Path shapePath126(float w, float h, CollageItemContainer item) {
        return polygon(w, h, item, 0, 0, 1, 0, 1, 1, 0, 1);
    }

    // PATH_5_6 (also PATH_5_7, PATH_5_12): diamond through the midpoints of the sides
    public static Path shapePath127(float w, float h, CollageItemContainer item) {
        return polygon(w, h, item, 1/2f, 0, 1, 1/2f, 1/2f, 1, 0, 1/2f);
    }

    // PATH_5_8: top arm of a pinwheel, with the top-left corner of the centre square
    public static Path shapePath129(float w, float h, CollageItemContainer item) {
        return polygon(w, h, item, 0, 0, 1, 0, 1, 1/2f, 2/3f, 1/2f, 1/3f, 1, 1/3f, 1/2f, 0, 1/2f);
    }

    // PATH_5_9: right arm, with the top-right corner of the centre square
    public static Path shapePath130(float w, float h, CollageItemContainer item) {
        return polygon(w, h, item, 1/2f, 0, 1, 0, 1, 1, 1/2f, 1, 1/2f, 2/3f, 0, 1/3f, 1/2f, 1/3f);
    }

    // PATH_5_10: bottom arm, with the bottom-right corner of the centre square
    public static Path shapePath131(float w, float h, CollageItemContainer item) {
        return polygon(w, h, item, 0, 1/2f, 1/3f, 1/2f, 2/3f, 0, 2/3f, 1/2f, 1, 1/2f, 1, 1, 0, 1);
    }

    // PATH_5_11: left arm, with the bottom-left corner of the centre square
    public static Path shapePath132(float w, float h, CollageItemContainer item) {
        return polygon(w, h, item, 0, 0, 1/2f, 0, 1/2f, 1/3f, 1, 2/3f, 1/2f, 2/3f, 1/2f, 1, 0, 1);
    }

    // PATH_5_13: top left; its join with the top right runs from x 7/12 at the top to 1/2 at the bottom
    public static Path shapePath134(float w, float h, CollageItemContainer item) {
        return polygon(w, h, item, 0, 0, 1, 0, 6/7f, 1, 0, 1);
    }

    // PATH_5_14: top right
    public static Path shapePath135(float w, float h, CollageItemContainer item) {
        return polygon(w, h, item, 1/6f, 0, 1, 0, 1, 1, 0, 1);
    }

    // PATH_5_15: bottom right; its join runs from x 3/4 at the top to 2/3 at the bottom
    public static Path shapePath136(float w, float h, CollageItemContainer item) {
        return polygon(w, h, item, 1/4f, 0, 1, 0, 1, 1, 0, 1);
    }

    // PATH_5_16: bottom middle
    public static Path shapePath137(float w, float h, CollageItemContainer item) {
        return polygon(w, h, item, 1/6f, 0, 1, 0, 5/6f, 1, 0, 1);
    }

    // PATH_5_17: bottom left; its join runs from x 1/3 at the top to 1/4 at the bottom
    public static Path shapePath138(float w, float h, CollageItemContainer item) {
        return polygon(w, h, item, 0, 0, 1, 0, 3/4f, 1, 0, 1);
    }

    // PATH_5_18: top left; its join runs from x 5/12 at the top to 1/3 at the bottom
    public static Path shapePath139(float w, float h, CollageItemContainer item) {
        return polygon(w, h, item, 0, 0, 1, 0, 4/5f, 1, 0, 1);
    }

    // PATH_5_19: top right
    public static Path shapePath140(float w, float h, CollageItemContainer item) {
        return polygon(w, h, item, 1/8f, 0, 1, 0, 1, 1, 0, 1);
    }

    // PATH_5_21: bottom right; its join runs from x 2/3 at the top to 7/12 at the bottom
    public static Path shapePath142(float w, float h, CollageItemContainer item) {
        return polygon(w, h, item, 1/5f, 0, 1, 0, 1, 1, 0, 1);
    }

    // PATH_5_22: bottom left
    public static Path shapePath143(float w, float h, CollageItemContainer item) {
        return polygon(w, h, item, 0, 0, 1, 0, 7/8f, 1, 0, 1);
    }

    // PATH_5_23: octagon
    public static Path shapePath144(float w, float h, CollageItemContainer item) {
        return polygon(w, h, item, 3/10f, 0, 7/10f, 0, 1, 3/10f, 1, 7/10f, 7/10f, 1, 3/10f, 1, 0, 7/10f, 0, 3/10f);
    }

    // PATH_6_1: top-left corner triangle
    public static Path shapePath147(float w, float h, CollageItemContainer item) {
        return polygon(w, h, item, 0, 0, 1, 0, 0, 1);
    }

    // PATH_6_2: top of the band
    public static Path shapePath148(float w, float h, CollageItemContainer item) {
        return polygon(w, h, item, 1/4f, 0, 1, 0, 1, 4/5f, 0, 2/5f);
    }

    // PATH_6_3: right of the band
    public static Path shapePath149(float w, float h, CollageItemContainer item) {
        return polygon(w, h, item, 0, 0.225f, 1, 2/5f, 1, 3/5f, 3/7f, 1, 2/7f, 0.975f);
    }

    // PATH_6_4: bottom-right corner triangle
    public static Path shapePath150(float w, float h, CollageItemContainer item) {
        return polygon(w, h, item, 1, 0, 1, 1, 0, 1);
    }

    // PATH_6_5: bottom of the band
    public static Path shapePath151(float w, float h, CollageItemContainer item) {
        return polygon(w, h, item, 0, 1/5f, 1, 3/5f, 3/4f, 1, 0, 1);
    }

    // PATH_6_6: left of the band
    public static Path shapePath152(float w, float h, CollageItemContainer item) {
        return polygon(w, h, item, 4/7f, 0, 5/7f, 0.025f, 1, 0.775f, 0, 3/5f, 0, 2/5f);
    }

    // PATH_6_7: below a staircase of squares along the main diagonal
    public static Path shapePath153(float w, float h, CollageItemContainer item) {
        return polygon(w, h, item, 0, 0, 1/3f, 0, 1/3f, 1/3f, 2/3f, 1/3f, 2/3f, 2/3f, 1, 2/3f, 1, 1, 0, 1);
    }

    // PATH_6_8: above the same staircase
    public static Path shapePath154(float w, float h, CollageItemContainer item) {
        return polygon(w, h, item, 0, 0, 1, 0, 1, 1, 2/3f, 1, 2/3f, 2/3f, 1/3f, 2/3f, 1/3f, 1/3f, 0, 1/3f);
    }

    // PATH_6_13: above a staircase of squares along the other diagonal
    public static Path shapePath159(float w, float h, CollageItemContainer item) {
        return polygon(w, h, item, 0, 0, 1, 0, 1, 1/3f, 2/3f, 1/3f, 2/3f, 2/3f, 1/3f, 2/3f, 1/3f, 1, 0, 1);
    }

    // PATH_6_14: below the same staircase
    public static Path shapePath160(float w, float h, CollageItemContainer item) {
        return polygon(w, h, item, 1, 0, 1, 1, 0, 1, 0, 2/3f, 1/3f, 2/3f, 1/3f, 1/3f, 2/3f, 1/3f, 2/3f, 0);
    }

    // PATH_8_1: above the cell's main diagonal
    public static Path shapePath171(float w, float h, CollageItemContainer item) {
        return polygon(w, h, item, 0, 0, 1, 0, 1, 1);
    }

    // PATH_8_2: below the main diagonal
    public static Path shapePath172(float w, float h, CollageItemContainer item) {
        return polygon(w, h, item, 0, 0, 1, 1, 0, 1);
    }

    // PATH_8_3: above the other diagonal
    public static Path shapePath173(float w, float h, CollageItemContainer item) {
        return polygon(w, h, item, 0, 0, 1, 0, 0, 1);
    }

    // PATH_8_4: below the other diagonal
    public static Path shapePath174(float w, float h, CollageItemContainer item) {
        return polygon(w, h, item, 1, 0, 1, 1, 0, 1);
    }

    // PATH_9_1: row 1 left; join from x 1/4 at the top to 1/6 at the bottom
    public static Path shapePath179(float w, float h, CollageItemContainer item) {
        return polygon(w, h, item, 0, 0, 1, 0, 2/3f, 1, 0, 1);
    }

    // PATH_9_2: row 1 middle (a parallelogram)
    public static Path shapePath180(float w, float h, CollageItemContainer item) {
        return polygon(w, h, item, 1/8f, 0, 1, 0, 7/8f, 1, 0, 1);
    }

    // PATH_9_3: row 1 right
    public static Path shapePath181(float w, float h, CollageItemContainer item) {
        return polygon(w, h, item, 1/3f, 0, 1, 0, 1, 1, 0, 1);
    }

    // PATH_9_4: row 2 left; join from x 1/4 at the top to 1/3 at the bottom
    public static Path shapePath182(float w, float h, CollageItemContainer item) {
        return polygon(w, h, item, 0, 0, 3/4f, 0, 1, 1, 0, 1);
    }

    // PATH_9_5: row 2 middle
    public static Path shapePath183(float w, float h, CollageItemContainer item) {
        return polygon(w, h, item, 0, 0, 5/6f, 0, 1, 1, 1/6f, 1);
    }

    // PATH_9_6: row 2 right
    public static Path shapePath184(float w, float h, CollageItemContainer item) {
        return polygon(w, h, item, 0, 0, 1, 0, 1, 1, 1/4f, 1);
    }

    // PATH_9_7: row 3 left; join from x 5/12 at the top to 1/3 at the bottom
    public static Path shapePath185(float w, float h, CollageItemContainer item) {
        return polygon(w, h, item, 0, 0, 1, 0, 4/5f, 1, 0, 1);
    }

    // PATH_9_8: row 3 middle
    public static Path shapePath186(float w, float h, CollageItemContainer item) {
        return polygon(w, h, item, 1/4f, 0, 1, 0, 3/4f, 1, 0, 1);
    }

    // PATH_9_9: row 3 right
    public static Path shapePath187(float w, float h, CollageItemContainer item) {
        return polygon(w, h, item, 1/5f, 0, 1, 0, 1, 1, 0, 1);
    }

    // PATH_9_11: diamond over the crossing of the diagonals
    public static Path shapePath189(float w, float h, CollageItemContainer item) {
        return polygon(w, h, item, 1/2f, 0, 1, 1/2f, 1/2f, 1, 0, 1/2f);
    }

    // PATH_9_22: top bar between the corner squares
    public static Path shapePath191(float w, float h, CollageItemContainer item) {
        return polygon(w, h, item, 3/10f, 0, 7/10f, 0, 7/10f, 1, 3/10f, 1);
    }

    // PATH_9_24: right bar
    public static Path shapePath193(float w, float h, CollageItemContainer item) {
        return polygon(w, h, item, 0, 3/10f, 1, 3/10f, 1, 7/10f, 0, 7/10f);
    }

    // PATH_9_26: bottom bar
    public static Path shapePath195(float w, float h, CollageItemContainer item) {
        return polygon(w, h, item, 3/10f, 0, 7/10f, 0, 7/10f, 1, 3/10f, 1);
    }

    // PATH_9_28: left bar
    public static Path shapePath197(float w, float h, CollageItemContainer item) {
        return polygon(w, h, item, 0, 3/10f, 1, 3/10f, 1, 7/10f, 0, 7/10f);
    }

    // PATH_9_29: centre octagon, its corners cut by the corner squares
    public static Path shapePath198(float w, float h, CollageItemContainer item) {
        return polygon(w, h, item, 3/10f, 0, 7/10f, 0, 1, 3/10f, 1, 7/10f, 7/10f, 1, 3/10f, 1, 0, 7/10f, 0, 3/10f);
    }

    // PATH_9_34: right arrow pointing in
    public static Path shapePath202(float w, float h, CollageItemContainer item) {
        return polygon(w, h, item, 1, 1/6f, 1/3f, 1/6f, 1/3f, 1/3f, 1/6f, 1/2f, 1/3f, 2/3f, 1/3f, 5/6f, 1, 5/6f);
    }

    // PATH_9_38: left arrow pointing in
    public static Path shapePath206(float w, float h, CollageItemContainer item) {
        return polygon(w, h, item, 0, 1/6f, 2/3f, 1/6f, 2/3f, 1/3f, 5/6f, 1/2f, 2/3f, 2/3f, 2/3f, 5/6f, 0, 5/6f);
    }

    // PATH_9_39: centre between the arrow tips
    public static Path shapePath207(float w, float h, CollageItemContainer item) {
        return polygon(w, h, item, 0, 1/4f, 1, 1/4f, 3/4f, 1/2f, 1, 3/4f, 0, 3/4f, 1/4f, 1/2f);
    }

    // Three- and four-photo shapes (PATH_3_*, PATH_4_*): no StripLayout or RingLayout template uses
    // them, so these cells keep the plain clip (no path).
    public static Path shapePath19(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath20(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath21(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath22(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath23(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath24(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath25(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath26(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath27(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath28(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath29(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath30(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath31(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath32(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath33(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath34(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath35(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath37(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath38(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath39(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath40(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath41(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath42(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath43(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath44(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath45(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath46(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath47(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath48(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath49(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath50(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath51(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath52(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath53(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath54(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath55(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath56(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath57(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath58(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath59(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath60(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath61(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath62(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath63(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath64(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath65(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath66(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath67(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath68(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath69(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath70(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath71(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath72(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath73(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath74(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath75(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath76(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath77(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath78(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath79(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath80(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath81(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath82(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath83(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath84(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath85(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath86(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath87(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath88(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath89(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath90(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath92(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath95(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath97(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath98(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath99(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath100(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath101(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath102(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath103(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath104(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath105(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath106(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath107(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath108(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath109(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath110(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath111(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath112(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath113(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath114(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath115(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath116(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath117(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath118(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath119(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath120(float w, float h, CollageItemContainer item) {
        return null;
    }

    public static Path shapePath121(float w, float h, CollageItemContainer item) {
        return null;
    }

}
