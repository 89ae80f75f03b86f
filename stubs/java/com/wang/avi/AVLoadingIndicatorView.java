// Stand-in for the AVLoadingIndicatorView library (com.wang.avi), which is not served: a loading
// spinner view. Only what the app calls: the XML constructor and setIndicator(name); every
// indicator name shows the platform's indeterminate progress spinner.
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class AVLoadingIndicatorView extends FrameLayout {
    public String indicator;

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ProgressBar spinner = new ProgressBar(context);
        spinner.setIndeterminate(true);
        addView(spinner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setIndicator(String indicator) {
        this.indicator = indicator;
    }
}
