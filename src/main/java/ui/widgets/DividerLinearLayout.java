package ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A {@link LinearLayout} that allows each child view of the layout to be separated by a
 * {@link Drawable}.
 * <p>
 * Attributes read from the given style:<br>
 * {@code android:divider}: Controls what Drawable is drawn between child views.<br>
 * {@code android:dividerPadding}: Controls the padding of the divider between child views.
 * <br>
 * {@code android:showDividers}: Controls whether the dividers are drawn.
 */
public class DividerLinearLayout extends LinearLayout {
    /**
     * The order fixes the TypedArray indices read in the constructor: 0 is divider, 1 is
     * showDividers and 2 is dividerPadding.
     */
    public static final int[] DIVIDER_ATTRS = {
            android.R.attr.divider,
            android.R.attr.showDividers,
            android.R.attr.dividerPadding
    };

    /**
     * Drawable to be drawn between each of the child views.
     */
    public Drawable divider;

    /**
     * Width of the divider when rendered. If {@link #divider}'s intrisic width is 5, then
     * {@link #dividerWidth} will be 5.
     */
    public int dividerWidth;

    /**
     * Height of the divider when rendered. If {@link #divider}'s intrinsic height is 5, then
     * {@link #dividerHeight} will be 5.
     */
    public int dividerHeight;

    /**
     * Controls how much padding is given to the divider in-between child views.
     */
    public int dividerPadding;

    /**
     * Value set in the XML attribute. Essentially, we only care if it's
     * {@code SHOW_DIVIDER_MIDDLE}, in which case we draw dividers in-between child views.
     */
    public int showDividers;



    public DividerLinearLayout(Context context, int appearance) {
        super(context);
        // Values come only from the appearance style resource, because no XML AttributeSet is
        // passed.
        final TypedArray array = context.obtainStyledAttributes(null, DIVIDER_ATTRS, appearance, 0);
        // This goes through setDividerDrawable so that dividerWidth, dividerHeight and
        // setWillNotDraw follow the drawable. If an attribute is missing, padding is 0 and
        // showDividers is 0, which draws no middle dividers.
        setDividerDrawable(array.getDrawable(0));
        dividerPadding = array.getDimensionPixelSize(2, 0);
        showDividers = array.getInteger(1, 0);
        array.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Draw the divider(s).
        if (divider != null) {
            // Vertical orientation
            if (getOrientation() == VERTICAL) {
                final int count = getChildCount();

                // Loop-through all the child-views and draw the divider for it, if necessary.
                for (int i = 0; i < count; i++) {
                    final View child = getChildAt(i);

                    if (child == null || child.getVisibility() == GONE) {
                        continue;
                    }

                    if (hasVisibleChildBefore(i)) {
                        final LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) child.getLayoutParams();
                        final int top = child.getTop() - lp.topMargin;
                        divider.setBounds(getPaddingLeft() + dividerPadding, top,
                                getWidth() - getPaddingRight() - dividerPadding, top + dividerHeight);
                        divider.draw(canvas);
                    }
                }

                // Divider after the last child.
                if (hasVisibleChildBefore(count)) {
                    // Obtain the last child.
                    View child = getChildAt(count - 1);

                    final int top = (child == null) ? (getHeight() - getPaddingBottom()) :
                            (child.getBottom());

                    divider.setBounds(getPaddingLeft() + dividerPadding, top,
                            getWidth() - getPaddingRight() - dividerPadding, top + dividerHeight);
                    divider.draw(canvas);
                }
            } else {
                // Horizontal orientation
                final int count = getChildCount();

                // Loop-through all the child-views and draw the divider for it, if necessary.
                for (int i = 0; i < count; i++) {
                    final View child = getChildAt(i);

                    if (child == null || child.getVisibility() == GONE) {
                        continue;
                    }

                    // A divider goes before child i only when SHOW_DIVIDER_MIDDLE is set and some
                    // earlier child is not GONE.
                    if (hasVisibleChildBefore(i)) {
                        final LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) child.getLayoutParams();
                        // This is the start of the left margin that measureChildWithMargins
                        // reserved for the divider. For example, child left 120 with leftMargin 4
                        // draws the divider from x 116 to 116 + dividerWidth.
                        final int left = child.getLeft() - lp.leftMargin;
                        drawHorizontalDivider(canvas, left);
                    }
                }

                // Divider after the last child.
                if (hasVisibleChildBefore(count)) {
                    // Obtain the last child.
                    View child = getChildAt(count - 1);

                    final int bottom = (child == null) ? ((getWidth() - getPaddingRight()) -
                            dividerWidth) : ((child.getRight()));

                    drawHorizontalDivider(canvas, bottom);
                }
            }
        }

        // Dividers are painted before super.onDraw, and children draw after onDraw, so children
        // appear on top of them.
        super.onDraw(canvas);
    }


    /**
     * Helper function, for horizontal mode, to draw the divider at the given x position.
     */
    public final void drawHorizontalDivider(Canvas canvas, int top) {
        // The parameter named top holds an x position. For example, height 100, vertical padding
        // 10 and dividerPadding 5 give a divider spanning y 15 to 85.
        final int right = top + dividerWidth;
        divider.setBounds(top, getPaddingTop() + dividerPadding, right,
                getHeight() - getPaddingBottom() - dividerPadding);
        divider.draw(canvas);
    }


    /**
     * Determines whether the {@link DividerLinearLayout} should draw the divider before the child
     * corresponding to the index.
     */
    public final boolean hasVisibleChildBefore(int index) {
        // index == getChildCount() always yields false.
        if (index == 0 || index == getChildCount()) {
            // Can't draw line before the first child, or after the last child.
            return false;
        }

        if ((showDividers & SHOW_DIVIDER_MIDDLE) == 0) {
            // Since there's no flag set for drawing dividers in-between the child views, we can
            // assume that we won't have to draw a divider before the current child.
            return false;
        }


        // GONE children are skipped. With children [GONE, A], index 1 finds no visible
        // predecessor, so A gets no divider.
        for (int i = index - 1; i >= 0; i--) {
            if (getChildAt(i).getVisibility() != GONE) {
                // An earlier child is not GONE, so a divider goes before the current child.
                return true;
            }
        }

        return false;
    }



    /**
     * Dividers take space through child margins, not through this layout's own padding.
     */
    @Override
    public void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed,
                                           int parentHeightMeasureSpec, int heightUsed) {
        // Obtain the index of the child.
        final int index = indexOfChild(child);

        final int orientation = getOrientation();
        final LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) child.getLayoutParams();

        // Get the margins based on orientation. Vertical orientation means that we have to add
        // the divider as a top-margin, unless it's the first child in the layout (this, since top
        // is the root view -- no views before it).
        if (hasVisibleChildBefore(index)) {
            if (orientation == VERTICAL) {
                lp.topMargin = dividerHeight;
            } else {
                lp.leftMargin = dividerWidth;
            }
        }

        // Add bottom margins for last child
        int count = getChildCount();
        if (index == count - 1 && hasVisibleChildBefore(count)) {
            if (orientation == VERTICAL) {
                lp.bottomMargin = dividerHeight;
            } else {
                lp.rightMargin = dividerWidth;
            }
        }

        super.measureChildWithMargins(child, parentWidthMeasureSpec, widthUsed,
                parentHeightMeasureSpec, heightUsed);
    }

    @Override
    public void setDividerDrawable(Drawable divider) {
        // Setting the same drawable again causes no relayout.
        if (divider == this.divider) {
            return;
        }

        this.divider = divider;

        if (divider != null) {
            // getIntrinsicWidth/Height return -1 for drawables without an intrinsic size, and that
            // value is used as-is for margins.
            dividerWidth = divider.getIntrinsicWidth();
            dividerHeight = divider.getIntrinsicHeight();
        } else {
            dividerWidth = 0;
            dividerHeight = 0;
        }

        // With no divider, onDraw is skipped. A relayout is requested because the child margins
        // depend on the divider size.
        setWillNotDraw(divider == null);
        requestLayout();
    }
}
