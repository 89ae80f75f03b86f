/*
 * Adds nothing to AppCompatImageView's drawing or touch handling. The two constructors allow
 * creation from code or XML inflation, and the one extra method reports the laid-out height.
 */
package com.draromex.photoeditor.photocollage.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The image view that shows the photo frame over the collage cells in frame mode.
 */
public class FrameView extends AppCompatImageView {

    public FrameView(Context context) {
        super(context);
    }

    public FrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The laid-out height, 0 before the first layout.
     */
    public int getHeightFrameView() {
        return getHeight();
    }
}
