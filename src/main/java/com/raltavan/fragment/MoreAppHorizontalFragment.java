/*
 * Loads the house-app list for this app's package and the device language, and shows it as a
 * horizontal row. onCreateView inflates the layout and gives the list a horizontal layout manager;
 * onViewCreated enqueues the request. When the request succeeds, the callback builds the adapter,
 * colours it with the title's text colour and registers this fragment as the item listener. A
 * failed request is only logged, so the row stays empty.
 */
package com.raltavan.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draromex.photoeditor.photocollage.R;
import com.galvofen.networklibs.core.model.ListMoreApp;
import com.galvofen.networklibs.core.model.MoreApp;
import com.galvofen.networklibs.core.network.NetResponse;
import com.galvofen.networklibs.core.network.NetworkCallback;
import com.galvofen.networklibs.core.network.NetworkError;
import com.galvofen.networklibs.core.network.RestClient;

import java.util.Locale;

import app.moreapps.list.MoreAppAdapter;
import app.shared.common.utils.view.helpers.BitmapSaver;
import common.util.Logger;
import lib.listener.OnItemClickListener;

/**
 * Horizontal row of the house apps (getListMoreApp) shown inside ExitDialogFragment; a tap opens
 * the app's target URL, or its store page when it has none.
 */
public class MoreAppHorizontalFragment extends Fragment implements OnItemClickListener {
    public TextView titleView;
    public View contentView;
    public RecyclerView listView;
    public MoreAppAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.raltavan_fragment_more_app_horizontal, container, false);
        titleView = view.findViewById(R.id.text_more_app_title);
        contentView = view.findViewById(R.id.layout_more_app_content);
        listView = view.findViewById(R.id.recycler_more_app);
        // The layout manager is set before any adapter exists, so the adapter attached later in
        // the callback can lay out at once; false keeps the items in normal, non-reversed order.
        listView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RestClient.getInstance().getService()
                .getListMoreApp(getContext().getPackageName(), Locale.getDefault().getLanguage())
                .enqueue(new NetworkCallback<NetResponse<ListMoreApp>>() {
                    @Override
                    public void onSuccess(NetResponse<ListMoreApp> response) {
                        // The response can arrive after the fragment is detached, and then
                        // getContext() and the views are not usable. A missing payload or list
                        // also leaves the row empty.
                        if (!isAdded() || response.getData() == null || response.getData().getListMoreApp() == null) return;
                        adapter = new MoreAppAdapter(getContext(), response.getData().getListMoreApp(),
                                titleView.getCurrentTextColor());
                        // Each item takes a fifth of the screen width, so about five fit at once;
                        // on a screen 1080 px wide, each item is 216 px.
                        adapter.itemWidth = BitmapSaver.getDisplayMetrics().widthPixels / 5;
                        adapter.listener = MoreAppHorizontalFragment.this;
                        listView.setAdapter(adapter);
                    }

                    @Override
                    public void onFailed(NetworkError error) {
                        // Nothing is shown to the user; the row simply stays empty.
                        Logger.log("MoreAppHorizontalFragment", "LIST ERROR: " + error.getMessage());
                    }
                });
    }

    @Override
    public void onItemClick(int position, View view, Object item) {
        // The item is cast without a check, so an item of any type other than MoreApp throws
        // ClassCastException.
        MoreApp app = (MoreApp) item;
        // An empty target URL, as BitmapSaver.isEmpty judges it, falls back to the store page,
        // found by package name.
        if (BitmapSaver.isEmpty(app.getUrlTarget())) {
            BitmapSaver.openAppInStore(getContext(), app.getPackageName());
        } else {
            BitmapSaver.openUrl(getContext(), app.getUrlTarget());
        }
    }
}
