/*
 * Image view that, when its drawable has a non-zero intrinsic size, takes the full offered width
 * and sets its height to keep the drawable's aspect ratio. It records both sizes in public fields,
 * which getScaleSize returns.
 */
package com.xiaopo.flying.photo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class ScaleImageView extends AppCompatImageView {

    public int measuredWidth = 0;
    public int measuredHeight = 0;

    public ScaleImageView(final Context context) {
        super(context);
    }

    public ScaleImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleImageView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int[] getScaleSize() {
        return (new int[]{measuredWidth, measuredHeight});
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        final Drawable drawable = getDrawable();

        if (drawable != null && drawable.getIntrinsicHeight() != 0 && drawable.getIntrinsicWidth() != 0) {
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            measuredWidth = width;
            // Integer math truncates; e.g. width 1080 with a 400x300 drawable gives 1080*300/400 =
            // 810. The zero checks above rule out division by zero; in the other branch the
            // default measurement applies and the fields keep their earlier values.
            int height = measuredWidth * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
            measuredHeight = height;
            setMeasuredDimension(width, height);
        }
        else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
