/*
 * Walks a view tree depth first, clearing each background and each ImageView's drawable; a null
 * view is ignored.
 */
package toolkit.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Drops the drawables of a destroyed view tree so its bitmaps can be collected. The bitmaps
 * themselves are not recycled: other views may still share them.
 */
public class ViewCleaner {
    public static void clearViews(View view) {
        if (view == null) return;
        view.setBackground(null);
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(null);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // The child count is re-read on each pass; clearing drawables removes no children, so
            // every index stays valid.
            for (int i = 0; i < group.getChildCount(); i++) {
                clearViews(group.getChildAt(i));
            }
        }
    }
}
