/*
 * RecyclerView adapter over a list it shares with its creator. remove edits that list in place and
 * notifies only the removed row, so the other rows keep their views. Each bound row captures its
 * pack in the click listener, while the position is read at click time. emptyView and reloadDelay
 * are set from outside after construction.
 */
package com.galvofen.libpackfonts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.draromex.photoeditor.photocollage.R;
import com.galvofen.networklibs.core.model.FontPacks;

import java.util.List;

import app.fonts.callback.FontPackSelectListener;

/**
 * The font packs not yet downloaded: name and a download button that hands the pack to the
 * listener. An installed pack is removed; once none is left, emptyView shows after reloadDelay
 * (when the remove animation is over).
 */
public class FontPacksAdapter extends RecyclerView.Adapter<FontPacksAdapter.Holder> {
    public final Context context;
    /**
     * The caller's own list rather than a copy, so changes made here are seen by anyone else
     * holding it.
     */
    public final List<FontPacks> fontPacks;
    public final FontPackSelectListener listener;
    public final int networkState;
    /**
     * Optional; when it is left null, remove shows nothing once the list runs out.
     */
    public View emptyView;
    /**
     * Milliseconds passed to postDelayed; zero shows emptyView on the next pass of the message
     * loop.
     */
    public long reloadDelay;

    public FontPacksAdapter(Context context, List<FontPacks> fontPacks, FontPackSelectListener listener, int networkState) {
        this.context = context;
        this.fontPacks = fontPacks;
        this.listener = listener;
        this.networkState = networkState;
    }

    public void remove(FontPacks pack) {
        // FontPacks does not override equals, so indexOf finds only the very same object instance.
        int position = fontPacks.indexOf(pack);
        // A pack that is not in the list, or that was already removed, returns quietly, so calling
        // remove twice changes nothing the second time.
        if (position < 0) return;
        fontPacks.remove(position);
        notifyItemRemoved(position);
        // Checked after the removal, so a list of 1 becomes empty here and schedules emptyView.
        if (fontPacks.isEmpty() && emptyView != null) {
            emptyView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    emptyView.setVisibility(View.VISIBLE);
                }
            }, reloadDelay);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent still
        // supplies the layout params.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_font_pack, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        final FontPacks pack = fontPacks.get(position);
        holder.name.setText(pack.getName());
        holder.download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read on click, not at bind time, so after an earlier row is
                // removed it reports the shifted index. It can also be NO_POSITION (-1) while a
                // removal is still pending.
                listener.onFontPackSelected(pack, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return fontPacks.size();
    }

    /**
     * Looks up its two views once, so binding a row only sets its text and a listener.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final Button download;

        public Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.text_font_pack_name);
            download = itemView.findViewById(R.id.button_download_font_pack);
        }
    }
}
