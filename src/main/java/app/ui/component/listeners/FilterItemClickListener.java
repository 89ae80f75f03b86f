/*
 * Click handler for one filter thumbnail. Instead of calling the filter listener at once, it posts
 * a task to the shared BitmapResizer handler, so the call happens when that handler processes the
 * message.
 */
package app.ui.component.listeners;

import android.os.Message;
import android.view.View;

import com.draromex.photoeditor.photocollage.ui.components.ListFilter;

import libs.callback.UiTask;
import common.util.BitmapResizer;

public class FilterItemClickListener implements View.OnClickListener {
    public final ListFilter filter;
    public final int index;

    public FilterItemClickListener(ListFilter filter, int index) {
        this.filter = filter;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        BitmapResizer resizer = BitmapResizer.getInstance();
        // The listener is read when the task runs, not when the click happens, so a listener set
        // or cleared in between is the one that applies.
        Message message = resizer.handler.obtainMessage(0, new UiTask() {
            @Override
            public void doWork() {
                if (filter.filterListener != null) {
                    // The index is 1-based because FilterLoadTask passes i + 1.
                    filter.filterListener.OnItemFilterClick(index);
                }
            }
        });
        resizer.handler.sendMessage(message);
    }
}
