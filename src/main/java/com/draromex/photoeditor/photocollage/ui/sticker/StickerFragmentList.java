/*
 * Shows one sticker category as a horizontal RecyclerView list filled by StickerAdapter, with the
 * given placeholder colors and page background. Sticker taps come back through onValueSet and are
 * forwarded to listener. StickerPagerAdapter sets that listener before the page is created, but if
 * the hosting activity implements OnValueChangedCallback, onAttach replaces it with the activity.
 */
package com.draromex.photoeditor.photocollage.ui.sticker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.libsticker.BaseFragmentLibSticker;
import com.galvofen.networklibs.core.model.ListSticker;
import com.draromex.photoeditor.photocollage.R;

import app.collage.sticker.OnValueChangedCallback;
import app.collage.sticker.OnValueSetCallback;
import app.collage.sticker.StickerAdapter;

import common.util.Logger;

public class StickerFragmentList extends BaseFragmentLibSticker implements OnValueSetCallback {
    public View rootView;
    public int backgroundRes = R.color.lib_sticker_bg_sticker_common;
    public ListSticker sticker;
    public String[] colors;
    public OnValueChangedCallback listener;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public StickerAdapter adapter;

    @SuppressLint("ClickableViewAccessibility")
    @Nullable
    @RequiresApi
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.lib_stickker_list, container, false);
        // backgroundRes must be set before the view is created; its default is the first of the
        // two alternating colors.
        rootView.setBackgroundResource(backgroundRes);
        recyclerView = rootView.findViewById(R.id.grid_sticker_lib_sticker);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new StickerAdapter(getActivity(), sticker, colors);
        // Registering this fragment as the adapter's listener routes every tap through onValueSet.
        adapter.listener = this;
        recyclerView.setAdapter(adapter);
        return rootView;
    }

    @Override
    public void onValueSet(String path, int img) {
        // With no listener, a tap is ignored.
        if (listener != null) {
            listener.onValueChanged(path, img);
            Logger.log("devlog", "đã click" + path + "   =  " + img);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs after the pager adapter has assigned listener, so a host implementing
        // OnValueChangedCallback takes over; any other host leaves the adapter's listener in
        // place.
        try {
            this.listener = (OnValueChangedCallback) context;
        } catch (ClassCastException e) {
            // the host does not handle sticker clicks itself
        }
    }
}
