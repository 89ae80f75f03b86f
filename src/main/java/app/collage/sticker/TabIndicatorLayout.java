/*
 * Draws the selection indicator, the top and bottom borders and the vertical dividers for a row of
 * tab views held as children of this LinearLayout. The constructor reads every style value once
 * into final fields and paints. After that only the public fields selectedPosition, positionOffset
 * and tabColorizer change, and they are written from outside. drawIndicator uses them to slide and
 * recolor the indicator between the selected tab and the next one as the offset runs from 0 to 1.
 * It runs from onDraw, under the children, or from dispatchDraw, over them, depending on
 * drawOnTop.
 */
package app.collage.sticker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.draromex.photoeditor.photocollage.R;
import com.draromex.photoeditor.photocollage.ui.sticker.SmartTabLayout;

import app.shared.common.utils.view.helpers.BitmapSaver;

@SuppressLint("ViewConstructor")
public class TabIndicatorLayout extends LinearLayout {

    // Indicator gravity values read from the layout attributes
    private static final int GRAVITY_BOTTOM = 0;
    private static final int GRAVITY_TOP = 1;
    private static final int GRAVITY_CENTER = 2;

    public final int indicatorWidth;
    public final float indicatorCornerRadius;
    public final Paint indicatorPaint;
    public final int indicatorHeight;
    public final float dividerVerticalRatio;
    public final Paint dividerPaint;
    public final int dividerWidth;
    public final int bottomBorderHeight;
    public final Paint borderPaint;
    public final int bottomBorderColor;
    public final IndicatorColors defaultColorizer;
    public final int indicatorGravity;
    public final boolean indicatorAlwaysInCenter;
    public final boolean indicatorWithoutPadding;
    public final boolean drawBordersFirst;
    public final boolean drawOnTop;
    public SmartTabLayout.TabColorizer tabColorizer;
    public final int topBorderHeight;
    public final int topBorderColor;
    /**
     * Reused on every draw instead of allocating a new rectangle per frame.
     */
    public final RectF indicatorRect = new RectF();

    public int lastScrollPosition;
    /**
     * Index of the tab the indicator is anchored to. Together with positionOffset, the fraction of
     * the way toward the next tab, it drives each redraw.
     */
    public int selectedPosition;
    public float positionOffset;
    public ZoomCurve interpolator;


    @SuppressWarnings("ResourceAsColor")
    public TabIndicatorLayout(Context context, AttributeSet attrs) {
        super(context);
        // A ViewGroup skips onDraw by default; without this the indicator would never appear
        // unless drawOnTop is set.
        setWillNotDraw(false);

	    /*
         * Indicator Attributes
		 */

        final TypedArray a;

        final float density = getResources().getDisplayMetrics().density;
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        theme.resolveAttribute(android.R.attr.colorForeground, typedValue, true);

        final int colorForegrond = typedValue.data;

        // Defaults are in dp scaled by density. At density 3 the indicator is 24 px thick, the
        // bottom border 6 px and the divider 3 px, and the top border is 0, so no top line is
        // drawn unless it is styled.
        final int defaultTabIndicatorHeight = (int) (8 * density);
        final int defaultTabBottomBorderHeight = (int) (2 * density);
        final int defaultTopBorderHeight = (int) (0 * density);
        final int defaultIndicatorColor = 0xFF33B5E5;
        // Border and divider defaults reuse the theme's foreground RGB with a low alpha: 0x26 is
        // 38 of 255, about 15%, and 0x20 is 32, about 12.5%.
        final int defaultBottomBorderColor = withAlpha(colorForegrond, (byte) 0x26);
        final int defaultTopBorderColor = withAlpha(colorForegrond, (byte) 0x26);

        final int defaultDividerColor = withAlpha(colorForegrond, (byte) 0x20);

        final int defaultDividerWidth = (int) (1 * density);

        a = context.obtainStyledAttributes(attrs,
                R.styleable.stl_SmartTabLayout);
        indicatorAlwaysInCenter = a.getBoolean(R.styleable.stl_SmartTabLayout_stl_indicatorAlwaysInCenter, false);
        indicatorWithoutPadding = a.getBoolean(R.styleable.stl_SmartTabLayout_stl_indicatorWithoutPadding, false);
        // The indicatorInFront attribute is stored as drawBordersFirst. When true, the borders are
        // painted before the indicator, so the indicator covers them.
        drawBordersFirst = a.getBoolean(R.styleable.stl_SmartTabLayout_stl_indicatorInFront, false);
        int interTabZoomCurveId = a.getInt(R.styleable.stl_SmartTabLayout_stl_indicatorInterpolation, 0);
        indicatorGravity = a.getInt(R.styleable.stl_SmartTabLayout_stl_indicatorGravity, GRAVITY_BOTTOM);
        final int indicatorColor = a.getColor(R.styleable.stl_SmartTabLayout_stl_indicatorColor,
                defaultIndicatorColor);
        final int indicatorColorResId = a.getResourceId(
                R.styleable.stl_SmartTabLayout_stl_indicatorColors, -1);
        indicatorHeight = a.getDimensionPixelSize(R.styleable.stl_SmartTabLayout_stl_indicatorThickness,
                defaultTabIndicatorHeight);
        // The default match_parent makes drawIndicator use the full tab width.
        indicatorWidth = a.getLayoutDimension(R.styleable.stl_SmartTabLayout_stl_indicatorWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        indicatorCornerRadius = a.getDimension(R.styleable.stl_SmartTabLayout_stl_indicatorCornerRadius,
                0 * density);

        topBorderColor = a.getColor(R.styleable.stl_SmartTabLayout_stl_overlineColor,
                defaultTopBorderColor);
        topBorderHeight = a.getDimensionPixelSize(R.styleable.stl_SmartTabLayout_stl_overlineThickness,
                defaultTopBorderHeight);

        bottomBorderColor = a.getColor(R.styleable.stl_SmartTabLayout_stl_underlineColor,
                defaultBottomBorderColor);
        bottomBorderHeight = a.getDimensionPixelSize(R.styleable.stl_SmartTabLayout_stl_underlineThickness,
                defaultTabBottomBorderHeight);

        final int dividerColor = a.getColor(R.styleable.stl_SmartTabLayout_stl_dividerColor,
                defaultDividerColor);
        final int dividerColorResId = a.getResourceId(R.styleable.stl_SmartTabLayout_stl_dividerColors,
                -1);
        dividerVerticalRatio = 0.5f;
        dividerWidth = a.getDimensionPixelSize(R.styleable.stl_SmartTabLayout_stl_dividerThickness,
                defaultDividerWidth);
        drawOnTop = a.getBoolean(R.styleable.stl_SmartTabLayout_stl_drawDecorationAfterTab, false);

        a.recycle();

        // Without a color array resource a single-entry array is used. The drawing code cycles
        // through either array with modulo, so neither may be empty.
        final int[] indicatorColors = indicatorColorResId == -1 ? new int[]{indicatorColor} : getResources().getIntArray(indicatorColorResId);
        final int[] dividerColors = dividerColorResId == -1 ? new int[]{dividerColor} : getResources().getIntArray(dividerColorResId);

        indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // This holder supplies the colors whenever tabColorizer is null.
        defaultColorizer = new IndicatorColors();
        defaultColorizer.colors = indicatorColors;
        defaultColorizer.dividerColors = dividerColors;

        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setStrokeWidth(dividerWidth);

        interpolator = ZoomCurve.fromId(interTabZoomCurveId);
    }

    /**
     * Keeps the red, green and blue of color and replaces only its alpha.
     */
    public static int withAlpha(int color, byte alpha) {
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    public final void drawTopBorder(Canvas canvas, int TopLeft, int TopRight) {
        // A thickness of 0 or less draws nothing, which is the default for the top border.
        if (topBorderHeight <= 0)
            return;

        borderPaint.setColor(topBorderColor);
        canvas.drawRect(TopLeft, 0, TopRight, topBorderHeight, borderPaint);
    }

    public final void drawBottomBorder(Canvas canvas, int bottomLeft, int bottomRight, int height) {
        if (bottomBorderHeight <= 0)
            return;

        borderPaint.setColor(bottomBorderColor);
        // The strip covers the last bottomBorderHeight pixels, from height minus that value down
        // to height.
        canvas.drawRect(bottomLeft, height - bottomBorderHeight, bottomRight, height, borderPaint);
    }

    public final void drawIndicator(Canvas canvas) {
        final int height = getHeight();
        final int width = getWidth();
        final int childCount = getChildCount();
        // The colors are read below through a cast to IndicatorColors, so any colorizer assigned
        // to tabColorizer has to be of that type.
        final SmartTabLayout.TabColorizer tabColorizer = this.tabColorizer != null ? this.tabColorizer : defaultColorizer;
        final boolean rtl = BitmapSaver.isLayoutRtl(this);

        if (drawBordersFirst) {
            drawTopBorder(canvas, 0, width);
            drawBottomBorder(canvas, 0, width, height);
        }

        if (childCount > 0) {
            // selectedPosition is used directly as the child index. Under RTL the start and end
            // values are swapped before the blend below, which uses its own mirrored formulas.
            final View currentTab = getChildAt(selectedPosition);
            int selectedLeft = BitmapSaver.getStart(currentTab, indicatorWithoutPadding);
            int selectedRight = BitmapSaver.getEnd(currentTab, indicatorWithoutPadding);
            if (rtl) {
                final int selectedLeftOld = selectedLeft;
                selectedLeft = selectedRight;
                selectedRight = selectedLeftOld;
            }

            final int[] indicatorColors = ((IndicatorColors) tabColorizer).colors;
            // Colors cycle by tab: with three colors, tab 4 uses colors[1].
            int color = indicatorColors[selectedPosition % indicatorColors.length];

            float thickness = indicatorHeight;

            // Blending only happens mid-scroll and never for the last tab, which has no next tab
            // to move toward.
            if (positionOffset > 0f && selectedPosition < (getChildCount() - 1)) {
                int nextColor = indicatorColors[(selectedPosition + 1) % indicatorColors.length];
                if (color != nextColor) {
                    // Blend the current and next indicator colors by the scroll offset
                    final float inverseOffset = 1.0f - positionOffset;
                    // Each channel is blended linearly; for example, red 200 moving to 0 at offset
                    // 0.25 gives 150. Color.rgb drops the alpha, so a blended color is always
                    // opaque.
                    final float red = Color.red(color) * inverseOffset + Color.red(nextColor) * positionOffset;
                    final float green = Color.green(color) * inverseOffset + Color.green(nextColor) * positionOffset;
                    final float blue = Color.blue(color) * inverseOffset + Color.blue(nextColor) * positionOffset;
                    color = Color.rgb((int) red, (int) green, (int) blue);
                }

                // Each edge has its own curve value, so the two edges can move at different rates,
                // and scale multiplies the thickness.
                final float inTransition = interpolator.getInterpolationIn(positionOffset);
                final float outTransition = interpolator.getInterpolationOut(positionOffset);
                final float scale = interpolator.getScale(positionOffset);
                final View nextTab = getChildAt(selectedPosition + 1);
                final int nextLeft = BitmapSaver.getStart(nextTab, indicatorWithoutPadding);
                final int nextRight = BitmapSaver.getEnd(nextTab, indicatorWithoutPadding);

                if (rtl) {
                    selectedRight = (int) (inTransition * nextLeft + (1.0f - inTransition) * selectedRight);
                    selectedLeft = (int) (outTransition * nextRight + (1.0f - outTransition) * selectedLeft);
                } else {
                    // Each edge moves from the current tab toward the next: with inTransition 0.5,
                    // a left edge at 0 and a next left edge at 200 give 100.
                    selectedLeft = (int) (inTransition * nextLeft + (1.0f - inTransition) * selectedLeft);
                    selectedRight = (int) (outTransition * nextRight + (1.0f - outTransition) * selectedRight);
                }

                thickness *= scale;
            }

            // A zero width or thickness skips the indicator, but the borders and dividers are
            // still drawn.
            if (indicatorHeight > 0 && indicatorWidth != 0) {

                final float lineTop;
                // lineTop is the indicator's center line and is placed from the full
                // indicatorHeight. Example: height 48 and thickness 8 give a center of 44 and a
                // bar from 40 to 48, and a scaled thickness stays centered on that line.
                switch (indicatorGravity) {
                    case GRAVITY_BOTTOM:
                    default:
                        lineTop = height - indicatorHeight / 2.0f;
                        break;
                    case GRAVITY_CENTER:
                        lineTop = height / 2.0f;
                        break;
                    case GRAVITY_TOP:
                        lineTop = indicatorHeight / 2.0f;
                        break;
                }

                final float indicatorTop = lineTop - thickness / 2.0f;
                final float indicatorBottom = lineTop + thickness / 2.0f;

                indicatorPaint.setColor(color);
                // -1 is MATCH_PARENT and spans the whole tab. Any other width is centered: a 200
                // px tab and a width of 80 give an indent of 60 on each side.
                if(indicatorWidth == -1) {
                    indicatorRect.set(selectedLeft, indicatorTop, selectedRight, indicatorBottom);
                } else {
                    final float indentSize = (Math.abs(selectedLeft-selectedRight)-indicatorWidth)/2.0f;
                    indicatorRect.set(selectedLeft+indentSize, indicatorTop, selectedRight-indentSize, indicatorBottom);
                }
                if (indicatorCornerRadius > 0f) {
                    canvas.drawRoundRect(indicatorRect, indicatorCornerRadius, indicatorCornerRadius, indicatorPaint);
                } else {
                    canvas.drawRect(indicatorRect, indicatorPaint);
                }
            }
        }

        // When drawBordersFirst is false the borders are painted after the indicator, and so over
        // it.
        if (!drawBordersFirst) {
            drawTopBorder(canvas, 0, width);
            drawBottomBorder(canvas, 0, getWidth(), height);
        }

        // Vertical separators between the titles
        if (dividerWidth > 0) {
            // The ratio is clamped to 0..1. With the fixed 0.5 and a height of 48, each divider is
            // 24 px tall and runs from 12 to 36.
            int dividerHeightPx = (int) (Math.min(Math.max(0f, dividerVerticalRatio), 1f) * height);

            final SmartTabLayout.TabColorizer dividerColorizer = this.tabColorizer != null ? this.tabColorizer : defaultColorizer;
            int separatorTop = (height - dividerHeightPx) / 2;
            int separatorBottom = separatorTop + dividerHeightPx;

            // One divider is drawn per gap, childCount minus 1 in all, so none are drawn for zero
            // or one tab.
            for (int i = 0; i < childCount - 1; i++) {
                View child = getChildAt(i);
                int dividerX = BitmapSaver.getEnd(child, false);
                // This local shadows the stroke-width field. The offset comes from BitmapSaver.getMarginEnd, not from
                // dividerPaint.
                int dividerWidth = BitmapSaver.getMarginEnd(child);
                // The divider sits past the child's end by its end margin: further left under RTL
                // and further right otherwise.
                if (rtl) {
                    dividerX -= dividerWidth;
                } else {
                    dividerX += dividerWidth;
                }
                final int[] dividerColors = ((IndicatorColors) dividerColorizer).dividerColors;
                // Divider colors cycle by gap index, like the indicator colors.
                dividerPaint.setColor(dividerColors[i % dividerColors.length]);
                canvas.drawLine(dividerX, separatorTop, dividerX, separatorBottom, dividerPaint);
            }
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Children are drawn first here, so an indicator drawn after them lies on top.
        super.dispatchDraw(canvas);

        if (drawOnTop)
            drawIndicator(canvas);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // onDraw runs before the children are dispatched, so the indicator lies beneath the tab
        // views. Each frame takes exactly one of the two paths.
        if (!drawOnTop)
            drawIndicator(canvas);
    }

    @SuppressLint("RtlHardcoded")
    public static class IndicatorColors implements SmartTabLayout.TabColorizer {

        public int[] colors;
        public int[] dividerColors;
    }
}
