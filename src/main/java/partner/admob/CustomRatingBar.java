package partner.admob;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.core.graphics.drawable.DrawableCompat;

import com.draromex.photoeditor.photocollage.R;

import app.shared.common.utils.view.helpers.BitmapSaver;

import common.util.Logger;

/**
 * Rating bar that tints its stars with R.color.star_fill from every constructor.
 */
public class CustomRatingBar extends AppCompatRatingBar {
    /**
     * Each constructor tints right after the superclass has set up the progress drawable.
     */
    public CustomRatingBar(Context context) {
        super(context);
        this.changeColor();
    }

    public CustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.changeColor();
    }

    public CustomRatingBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.changeColor();
    }

    /**
     * With no progress drawable, nothing is tinted. Below Lollipop, the drawable is mutated so
     * that the SRC_IN color filter does not change drawables shared with other views. A
     * NullPointerException there is logged and swallowed, leaving the stars untinted. On Lollipop
     * and later, DrawableCompat applies the tint, and the drawable is set again so the bar uses
     * the tinted one. Both paths resolve the color through BitmapSaver.getColor.
     */
    public final void changeColor() {
        Drawable progressDrawable = this.getProgressDrawable();
        if(progressDrawable != null) {
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                try {
                    Drawable drawable = progressDrawable.mutate();
                    if(drawable != null) {
                        drawable.setColorFilter(BitmapSaver.getColor(this.getContext(), R.color.star_fill), PorterDuff.Mode.SRC_IN);
                    }
                } catch (NullPointerException e) {
                    Logger.error("CustomRatingBar", "CustomRatingBar : changeColor NullPointerException");
                }
            } else {
                DrawableCompat.setTint(progressDrawable, BitmapSaver.getColor(this.getContext(), R.color.star_fill));
                this.setProgressDrawable(progressDrawable);
            }

        }
    }
}
