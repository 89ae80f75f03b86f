/*
 * Forwards a tap on one row of MoreAppAdapter to the adapter's item-click listener, with the row's
 * position, root view and app.
 */
package app.moreapps.list;

import android.view.View;

import com.galvofen.networklibs.core.model.MoreApp;

public class AppClickListener implements View.OnClickListener {

    public final MoreAppAdapter adapter;
    public final MoreAppAdapter.AppViewHolder holder;
    public final MoreApp app;

    public AppClickListener(MoreAppAdapter adapter, MoreAppAdapter.AppViewHolder holder, MoreApp app) {
        this.adapter = adapter;
        this.holder = holder;
        this.app = app;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at click time, so one set after binding still works. Taps are
        // dropped while it is null.
        if (adapter.listener != null) {
            // The position is taken from the holder at click time, not at bind time, so it matches
            // the row's current place in the list.
            adapter.listener.onItemClick(holder.getAdapterPosition(), holder.root, app);
        }
    }
}
