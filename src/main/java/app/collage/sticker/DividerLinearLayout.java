/*
 * Draws dividers between visible children. setDividerDrawable caches the drawable's intrinsic
 * size. measureChildWithMargins reserves that size as a margin on each child that follows a
 * divider, and onDraw then paints the drawable into that margin gap. Both passes ask
 * hasDividerBefore, so reserved space and painted dividers stay in step.
 */
package app.collage.sticker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

public class DividerLinearLayout extends LinearLayout {

    /**
     * The constructor reads TypedArray indices by position in this array: 0 divider, 1
     * showDividers, 2 dividerPadding.
     */
    public static final int[] DIVIDER_ATTRS = new int[]{android.R.attr.divider, android.R.attr.showDividers, android.R.attr.dividerPadding};

    public Drawable divider;

    public int dividerWidth;

    public int dividerHeight;

    /**
     * Only the SHOW_DIVIDER_MIDDLE bit is checked; 0, the default when the style sets nothing,
     * turns every divider off.
     */
    public int showDividers;

    public int dividerPadding;

    public DividerLinearLayout(Context context, int defStyleAttr) {
        super(context);

        // With a null AttributeSet, values come only from the theme style named by defStyleAttr.
        TypedArray a = context.obtainStyledAttributes(null, DIVIDER_ATTRS,
                defStyleAttr, 0);
        Drawable divider = a.getDrawable(0);
        setDividerDrawable(divider);
        this.dividerPadding = a.getDimensionPixelSize(2, 0);
        this.showDividers = a.getInteger(1, 0);
        a.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (this.divider != null) {
            int orientation = getOrientation();

            if (orientation == VERTICAL) {
                int count = getChildCount();
                for (int i = 0; i < count; i++) {
                    View child = getChildAt(i);
                    if (child != null && child.getVisibility() != GONE) {
                        if (hasDividerBefore(i)) {
                            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) child.getLayoutParams();
                            // The divider space is this child's top margin, so drawing starts at
                            // the margin's outer edge.
                            int top = child.getTop() - lp.topMargin;

                            // Spans the content width less dividerPadding per side: width 200,
                            // side paddings 8 and dividerPadding 4 give x from 12 to 188.
                            divider.setBounds(getPaddingLeft() + dividerPadding, top,
                                    getWidth() - getPaddingRight() - dividerPadding, top + dividerHeight);
                            divider.draw(canvas);
                        }
                    }
                }
                if (hasDividerBefore(count)) {
                    View child = getChildAt(count - 1);
                    final int bottom;
                    if (child == null) {
                        bottom = getHeight() - getPaddingBottom();
                    } else {
                        bottom = child.getBottom();
                    }

                    divider.setBounds(getPaddingLeft() + dividerPadding, bottom,
                            getWidth() - getPaddingRight() - dividerPadding, bottom + dividerHeight);
                    divider.draw(canvas);
                }
            } else {
                int count = getChildCount();
                for (int i = 0; i < count; i++) {
                    View child = getChildAt(i);
                    if (child != null && child.getVisibility() != GONE) {
                        if (hasDividerBefore(i)) {

                            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) child.getLayoutParams();
                            // Left edge of the margin reserved before this child.
                            int position = child.getLeft() - lp.leftMargin;
                            drawHorizontalDivider(canvas, position);
                        }
                    }
                }
                if (hasDividerBefore(count)) {
                    // Draw a divider at the right

                    View child = getChildAt(count - 1);
                    final int position;
                    if (child == null) {
                        position = getWidth() - getPaddingRight() - dividerWidth;
                    } else {
                        position = child.getRight();
                    }
                    drawHorizontalDivider(canvas, position);
                }
            }
        }
        super.onDraw(canvas);
    }

    /**
     * Draws a vertical strip dividerWidth wide from x = position, spanning the content height
     * inset by dividerPadding at top and bottom.
     */
    public final void drawHorizontalDivider(Canvas canvas, int position) {
        divider.setBounds(
                position,
                getPaddingTop() + dividerPadding,
                position + dividerWidth,
                getHeight() - getPaddingBottom() - dividerPadding);
        divider.draw(canvas);
    }

    @Override
    public void setDividerDrawable(Drawable divider) {
        // Same instance: nothing to recompute or relayout.
        if (divider == this.divider) {
            return;
        }
        this.divider = divider;
        if (divider != null) {
            dividerWidth = divider.getIntrinsicWidth();
            dividerHeight = divider.getIntrinsicHeight();
        } else {
            dividerWidth = 0;
            dividerHeight = 0;
        }
        boolean drawDivider = false;
        if (divider == null) { drawDivider = true; }
        // No divider marks the view as not drawing, so onDraw is skipped; a divider needs onDraw
        // to run.
        setWillNotDraw(drawDivider);
        // Child margins depend on the divider size, so children must be measured again.
        requestLayout();
    }

    @Override
    public void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        final int index = indexOfChild(child);
        final int orientation = getOrientation();
        final LayoutParams params = (LayoutParams) child.getLayoutParams();
        // Replaces the child's margin on that side with the divider thickness; onDraw paints into
        // this gap.
        if (hasDividerBefore(index)) {
            if (orientation == VERTICAL) {
                params.topMargin = dividerHeight;
            } else {
                params.leftMargin = dividerWidth;
            }
        }
        final int count = getChildCount();
        if (index == count - 1) {
            if (hasDividerBefore(count)) {
                if (orientation == VERTICAL) {
                    params.bottomMargin = dividerHeight;
                } else {
                    params.rightMargin = dividerWidth;
                }
            }
        }
        super.measureChildWithMargins(child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed);
    }

    /**
     * True only when childIndex is neither 0 nor childCount, the middle flag is set, and an
     * earlier child is not GONE. With children A (GONE), B, C: index 1 gives false, index 2 gives
     * true.
     */
    public final boolean hasDividerBefore(int childIndex) {
        final int childCount = getChildCount();
        if (childIndex == 0 || childIndex == childCount || (this.showDividers & SHOW_DIVIDER_MIDDLE) == 0) {
            return false;
        }
        for (int i = childIndex - 1; i >= 0; i--) {
            if (getChildAt(i).getVisibility() != GONE) {
                return true;
            }
        }
        return false;
    }
}
