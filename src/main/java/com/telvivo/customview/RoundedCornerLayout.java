package com.telvivo.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** @noinspection ALL*/
public class RoundedCornerLayout extends FrameLayout {
    public Paint maskPaint;
    public Bitmap maskBitmap;
    public float cornerRadius;

    public RoundedCornerLayout(Context context) {
        super(context);
        init();
    }

    public RoundedCornerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoundedCornerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // With the default will-not-draw flag a FrameLayout without a background can be drawn
        // through dispatchDraw only. Clearing it makes this draw override run.
        setWillNotDraw(false);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        // The mask is built sized to the canvas and rebuilt when the canvas size changes, and
        // cornerRadius is forced to 100 here, so earlier assignments have no effect.
        if (maskBitmap == null || maskBitmap.getWidth() != canvas.getWidth()
                || maskBitmap.getHeight() != canvas.getHeight()) {
            cornerRadius = 100f;

            int w = canvas.getWidth();
            int h = canvas.getHeight();


            // Tạo bitmap để chứa mask
            maskBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas maskCanvas = new Canvas(maskBitmap);

            // Vẽ khối màu trắng đầy
            Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            fillPaint.setColor(0xFFFFFFFF);
            maskCanvas.drawRect(0, 0, w, h, fillPaint);

            // Vẽ khoét bo tròn: dùng CLEAR
            fillPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            RectF rect = new RectF(0, 0, w, h);
            // Clearing the rounded rect leaves white only outside the rounded corners, and that
            // part is painted over the children.
            maskCanvas.drawRoundRect(rect, cornerRadius, cornerRadius, fillPaint);
        }

        // Vẽ mask lên canvas
        canvas.drawBitmap(maskBitmap, 0, 0, maskPaint);
    }
}
