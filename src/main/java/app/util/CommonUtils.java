/*
 * Static helpers that keep no state of their own: float and int scale-and-offset arithmetic,
 * string assembly through StringBuilder or plain concatenation, collage point-list and path
 * helpers, and logging shortcuts. Each method works only on its arguments, so they can be called
 * in any order. Several of them mutate a list or builder owned by the caller and return a
 * different object, so the side effect and the return value are separate results.
 */
package app.util;

import android.graphics.Path;
import android.graphics.PointF;
import android.net.Uri;
import android.os.RemoteException;
import android.util.Log;

import androidx.core.graphics.PathParser;
import androidx.fragment.app.Fragment;

import com.telvivo.customview.CollageItemContainer;
import com.telvivo.customview.ImageViewCollage;

import app.layout.PathShapeFactory;


import common.util.Logger;

import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

public class CommonUtils {
    /**
     * Subtracts bias before multiplying, so bias is in input units and startOffset in output
     * units; e.g. value 10, bias 4, scale 2, startOffset 1 gives (10-4)*2+1 = 13.
     */
    public static float scaleAndOffset(final float value, final float bias, final float scale, final float startOffset) {
        final float delta = value - bias;
        final float scaled = delta * scale;
        final float offsetted = scaled + startOffset;
        return offsetted;
    }

    /**
     * Multiplies before dividing so integer division truncates only once; e.g. value 7, scale 3,
     * total 4, startOffset 5 gives 21/4 = 5, plus 5 = 10. A total of zero throws
     * ArithmeticException, and value*scale can overflow int before the division.
     */
    public static int scaleAndOffsetInt(final int value, final int scale, final int total, final int startOffset) {
        final int dim = value * scale;
        final int dived = dim / total;
        final int offsetted = dived + startOffset;
        return offsetted;
    }

    /**
     * Adds the parsed path data to path and adds newPath, not the parsed path, to paths. It
     * returns a fresh empty Path so the caller can restart building with it.
     */
    public static Path appendPath(final String name, final Path path, final ArrayList<Path> paths, final Path newPath) {
        path.addPath(PathParser.createPathFromPathData(name));
        paths.add(newPath);
        return new Path();
    }

    /**
     * Uses two separate lists: pointF is converted and stored on the image view, while the
     * returned Path is built from pointF1.
     */
    public static Path buildCollagePath(final ArrayList<PointF> pointF, final ImageViewCollage imageView, final ArrayList<PointF> pointF1) {
        imageView.setListPointOfPath(PathShapeFactory.toListPointOfPath(pointF));
        return PathShapeFactory.createPathFromPoints(pointF1);
    }

    /**
     * Logs cause with message as the tag and an empty message, then returns a new RemoteException
     * without attaching the cause, so the caller decides whether to throw it.
     */
    public static RemoteException logRemoteError(final String message, final Throwable cause) {
        Log.e(message, "", cause);
        return new RemoteException();
    }

    public static ImageViewCollage addPointToCollage(final float x, final float y, final ArrayList<PointF> pointF, final CollageItemContainer collageItem) {
        pointF.add(new PointF(x, y));
        return collageItem.getImageViewCollage();
    }

    /**
     * Adds point1 first and the touch point second, so the list keeps that order.
     */
    public static ImageViewCollage addPointsToCollage(final ArrayList<PointF> pointF, final PointF point1, final float mPointTouchX, final float mPointTouchY, final CollageItemContainer collageItem) {
        pointF.add(point1);
        pointF.add(new PointF(mPointTouchX, mPointTouchY));
        return collageItem.getImageViewCollage();
    }

    /**
     * capacity only sizes the initial buffer; the builder grows if label and value need more.
     */
    public static String buildStringInt(final int capacity, final String label, final int value) {
        final StringBuilder sb = new StringBuilder(capacity);
        sb.append(label);
        sb.append(value);
        return sb.toString();
    }

    public static String buildStringMixed(final int capacity, final String label, final int value, final String label2, final int value2) {
        final StringBuilder sb = new StringBuilder(capacity);
        sb.append(label);
        sb.append(value);
        sb.append(label2);
        sb.append(value2);
        return sb.toString();
    }

    public static String concatTwo(final int capacity, final String prefix, final String expr) {
        final StringBuilder sb = new StringBuilder(capacity);
        sb.append(prefix);
        sb.append(expr);
        return sb.toString();
    }

    public static String concatThree(final int capacity, final String first, final String second, final String third) {
        final StringBuilder sb = new StringBuilder(capacity);
        sb.append(first);
        sb.append(second);
        sb.append(third);
        return sb.toString();
    }

    public static String concatStringInt(final String prefix, final int value) {
        return prefix + value;
    }

    public static String concatStringUri(final String prefix, final Uri uri) {
        return prefix + uri;
    }

    public static String concatFragment(final String prefix, final Fragment fragment, final String suffix) {
        return prefix + fragment + suffix;
    }

    public static String concatStrings(final String prefix, final String expr) {
        return prefix + expr;
    }

    public static String concatThreeStrings(final String first, final String second, final String third) {
        return first + second + third;
    }

    /**
     * Appends onto the caller's builder, so the builder keeps the added text and the returned
     * string includes whatever it already held.
     */
    public static String appendIntAndString(final StringBuilder sb, final int value, final String expr) {
        sb.append(value);
        sb.append(expr);
        return sb.toString();
    }

    public static String appendTwoStrings(final StringBuilder sb, final String expr1, final String expr2) {
        sb.append(expr1);
        sb.append(expr2);
        return sb.toString();
    }

    public static String appendParserPosition(final XmlPullParser parser, final StringBuilder sb, final String expr) {
        sb.append(parser.getPositionDescription());
        sb.append(expr);
        return sb.toString();
    }

    public static StringBuilder newStringBuilderFour(final int capacity, final String first, final String second, final String third, final String fourth) {
        final StringBuilder sb = new StringBuilder(capacity);
        sb.append(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
        return sb;
    }

    public static StringBuilder startBuilder(final String init) {
        final StringBuilder sb = new StringBuilder();
        sb.append(init);
        return sb;
    }

    public static StringBuilder startBuilderMixed(final String prefix, final int value, final String suffix) {
        final StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        sb.append(value);
        sb.append(suffix);
        return sb;
    }

    public static void addTwoPoints(final float x, final float y, final ArrayList<PointF> pointF, final float x2, final float y2) {
        pointF.add(new PointF(x, y));
        pointF.add(new PointF(x2, y2));
    }

    /**
     * Appends the fragment's toString onto the caller's builder, then logs the builder's whole
     * contents at debug level under tag.
     */
    public static void logFragment(final StringBuilder sb, final Fragment fragment, final String tag) {
        sb.append(fragment);
        Log.d(tag, sb.toString());
    }

    /**
     * String.valueOf turns a null s into the text null, so null counts as length 4; e.g. s abc
     * with base 2 gives 5.
     */
    public static int stringLengthOffset(final String s, final int base) {
        return String.valueOf(s).length() + base;
    }

    public static StringBuilder buildStringBuilderFive(final int capacity, final String first, final int x, final String second, final int y) {
        final StringBuilder sb = new StringBuilder(capacity);
        sb.append(first);
        sb.append(x);
        sb.append(second);
        sb.append(y);
        return sb;
    }

    public static StringBuilder newConcat(final String first, final String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static StringBuilder newConcatThree(final String first, final String second, final String third) {
        return new StringBuilder().append(first).append(second).append(third);
    }

    public static void logConcat(final String text, final int value, final String tag) {
        Logger.log(tag, text + value);
    }
}
