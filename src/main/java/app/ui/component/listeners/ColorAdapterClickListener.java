package app.ui.component.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.draromex.photoeditor.photocollage.ui.components.ListBackground;

import libs.callback.CustomClickListener;

/**
 * Click handler for one item in the color list that passes the click, its position and its model
 * to the adapter's listener. Unlike the background list handler, it keeps no selection state and
 * triggers no redraws.
 */
public class ColorAdapterClickListener implements CustomClickListener {
    public final ListBackground.ListColorAdapter adapter;
    public final int position;
    public final Object model;

    public ColorAdapterClickListener(ListBackground.ListColorAdapter adapter, int position, Object model) {
        this.adapter = adapter;
        this.position = position;
        this.model = model;
    }

    @Override
    public void OnCustomClick(View view, MotionEvent motionEvent) {
        // With no listener set, the click has no effect.
        if (adapter.clickListener != null) {
            adapter.clickListener.onItemClick(position, view, model);
        }
    }
}
