/*
 * Handles a tap on one ListLayout item by keeping a single selected item, tinting its image and
 * clearing the tint of the one selected before, then reporting the tapped position to the layout's
 * listener. The click changes no state directly. It wraps the work in a UiTask and posts it as a
 * message to the handler held by the BitmapResizer singleton. listLayout.selectedLayoutView is the
 * shared selection that every listener pointing at the same ListLayout reads and replaces.
 */
package app.ui.component.listeners;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.draromex.photoeditor.photocollage.R;
import com.draromex.photoeditor.photocollage.ui.components.ListLayout;

import libs.callback.UiTask;
import common.util.BitmapResizer;

/**
 * Handles clicks inside {@link ListLayout}
 */
public class LayoutItemClickListener implements View.OnClickListener {
    public final int position;
    public final RelativeLayout itemView;
    public final ListLayout listLayout;

    public LayoutItemClickListener(ListLayout listLayout, RelativeLayout itemView, int position) {
        this.listLayout = listLayout;
        this.itemView = itemView;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        BitmapResizer bitmapResizer = BitmapResizer.getInstance();
        UiTask task = new UiTask() {
            @Override
            public void doWork() {
                // Tapping the item that is already selected does nothing, not even a listener
                // callback.
                if (listLayout.selectedLayoutView == itemView)
                    return;

                // First selection in this list, so there is no earlier item to untint.
                if (listLayout.selectedLayoutView == null) {
                    listLayout.selectedLayoutView = itemView;

                    ImageView viewById = (ImageView) listLayout.selectedLayoutView.findViewById(R.id.imageLayout);

                    viewById.setColorFilter(ListLayout.resolveColor(listLayout.activity, R.color.on_selector));
                } else {
                    ImageView previous = (ImageView) listLayout.selectedLayoutView.findViewById(R.id.imageLayout);

                    // Reset the tint of the previously selected item
                    if (previous != null) {
                        previous.clearColorFilter();
                        // The filter is cleared on both the view and its drawable, and the
                        // drawable is set again on the view.
                        Drawable drawable = previous.getDrawable();
                        if (drawable != null) {
                            drawable.clearColorFilter();
                            previous.setImageDrawable(drawable);
                        }
                    }

                    // The selection moves to this item before it is tinted.
                    listLayout.selectedLayoutView = itemView;

                    ImageView viewById = (ImageView) listLayout.selectedLayoutView.findViewById(R.id.imageLayout);
                    viewById.setColorFilter(ListLayout.resolveColor(listLayout.activity, R.color.on_selector));
                }

                // The listener is optional, and the selection and tint still change when it is
                // null.
                if (listLayout.layoutListener == null)
                    return;
                listLayout.layoutListener.OnItemLayoutClick(position);
            }
        };
        // The message carries what 0 and the task as its obj.
        Message message = bitmapResizer.handler.obtainMessage(0, task);
        bitmapResizer.handler.sendMessage(message);
    }
}
