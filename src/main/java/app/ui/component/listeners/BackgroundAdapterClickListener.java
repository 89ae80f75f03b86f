/*
 * Click handler for one item in the background list that notifies the adapter's listener and keeps
 * single selection. The adapter's selectedPosition is -1 when nothing is selected. Otherwise it
 * names the one item whose click flag is set.
 */
package app.ui.component.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.draromex.photoeditor.photocollage.ui.components.ListBackground;

import libs.callback.CustomClickListener;

public class BackgroundAdapterClickListener implements CustomClickListener {
    public final ListBackground.ListBackgroundAdapter adapter;
    public final int position;
    public final Object model;

    public BackgroundAdapterClickListener(ListBackground.ListBackgroundAdapter adapter, int position, Object model) {
        this.adapter = adapter;
        this.position = position;
        this.model = model;
    }

    @Override
    public void OnCustomClick(View view, MotionEvent motionEvent) {

        if (adapter.clickListener != null) {
            // The listener is called before the selection check, so clicking the item that is
            // already selected still reports the click.
            adapter.clickListener.onItemClick(position, view, model);
        }

        if (adapter.selectedPosition == -1) {
            adapter.backgrounds.get(position).setClick(true);
        } else {
            if (adapter.selectedPosition == position) {
                // Re-clicking the selected item leaves flags and redraws untouched.
                return;
            } else {
                adapter.backgrounds.get(adapter.selectedPosition).setClick(false);
                adapter.backgrounds.get(position).setClick(true);
                // Example: with item 2 selected, a click on 5 clears 2 and redraws it, then sets
                // 5, redraws it and stores 5.
                adapter.notifyItemChanged(adapter.selectedPosition);
            }
        }

        adapter.notifyItemChanged(position);
        adapter.selectedPosition = position;
    }
}
