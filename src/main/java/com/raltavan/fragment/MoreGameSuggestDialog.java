package com.raltavan.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.galvofen.networklibs.core.model.MoreAppSuggest;
import com.galvofen.networklibs.core.network.NetResponse;
import com.galvofen.networklibs.core.network.NetworkCallback;
import com.galvofen.networklibs.core.network.NetworkError;
import com.galvofen.networklibs.core.network.RestClient;
import com.draromex.photoeditor.photocollage.R;

import app.shared.common.utils.data.prefs.AppUtils;
import app.shared.common.utils.view.helpers.BitmapSaver;

import common.util.BitmapResizer;
import common.util.Logger;

import lib.helper.LibConfig;

import me.relex.circleindicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Dialog that pages through suggested apps and shows the highlighted one's name, store and icon.
 * With nothing to show it turns into the exit confirmation text instead.
 */
public final class MoreGameSuggestDialog extends DialogFragment implements View.OnClickListener {

    public List<MoreAppSuggest> suggestions;
    public MoreFragmentAdapter pagerAdapter;
    public ViewPager viewPager;
    public CircleIndicator pageIndicator;
    public TextView cancelView, exitView, titleView, appTitleView, storeNameView;
    public LinearLayout suggestionLayout;
    public View rootView;
    public ImageView iconImage;
    public MoreAppSuggest selectedSuggestion;
    public String suggestJson;
    public boolean pendingReload = false;

    public int screenWidth = 0;
    public int screenHeight = 0;

    /**
     * Shows the current suggestions.
     */
    public final void showSuggestions() {
        // Null means the list was missing and empty means every suggestion is already installed.
        // Both lead to the exit prompt.
        if (suggestions != null && suggestions.size() > 0) {
            // The adapter reads the suggestions field on every call, so any new list must be
            // followed by another call here to rebuild the pager.
            pagerAdapter = new MoreFragmentAdapter(getChildFragmentManager());
            viewPager.setAdapter(pagerAdapter);
            viewPager.setCurrentItem(0);
            // The indicator is bound after the adapter is set so it sees the final page count.
            pageIndicator.setViewPager(viewPager);
            if (suggestions != null && suggestions.size() > 0) {
                // The header mirrors page 0 directly instead of waiting for the page-change
                // listener.
                selectedSuggestion = suggestions.get(0);
                appTitleView.setText(selectedSuggestion.getName());
                storeNameView.setText(selectedSuggestion.getStoreName());
                BitmapSaver.loadImage(getContext(), iconImage, selectedSuggestion.getUrlIcon(), R.drawable.zensaria_bg_null, R.drawable.zensaria_bg_null);
            }
        } else showExitPrompt();
    }

    /**
     * Loads the suggestions from the server
     * and caches them.
     */
    public final void loadSuggestionsFromServer() {
        // The request carries the device language code, for example "en".
        RestClient.getInstance()
                .getService()
                .getMoreGameSuggest(Locale.getDefault().getLanguage())
                .enqueue(new NetworkCallback<NetResponse<MoreAppSuggest>>() {
                    @Override
                    public void onSuccess(NetResponse<MoreAppSuggest> response) {
                        MoreAppSuggest rs = response.getData();
                        String json = new Gson().toJson(rs);
                        // The same "SUGGEST_APP" key is read in loadCachedOrFetch, so both must
                        // change together. The JSON is built before filtering, so it holds
                        // installed apps too.
                        AppUtils.putString("SUGGEST_APP", json);
                        if (!isAdded()) return;
                        // Filtering happens after the unfiltered JSON is kept, so every later load
                        // filters again against the apps currently installed.
                        suggestions = filterInstalledApps(rs.getListMoreApp());
                        showSuggestions();
                    }

                    @Override
                    public void onFailed(NetworkError error) {
                        Logger.log(MoreGameSuggestDialog.class.getSimpleName(), "LIST ERROR: " + error.getMessage());
                        showExitPrompt();
                    }
                });
    }

    /**
     * Loads the suggestions from cache
     * or fetch from server if no cache found.
     */
    public final void loadCachedOrFetch() {
        // An empty default means no entry under the key. That path fetches when online and
        // otherwise falls back to the exit prompt.
        suggestJson = AppUtils.getString("SUGGEST_APP", "");
        if (TextUtils.isEmpty(suggestJson)) {
            if (BitmapResizer.getInstance().isNetworkAvailable(getContext())) {
                loadSuggestionsFromServer();
            } else showExitPrompt();
        } else {
            // The cached path filters again, so an app installed since the JSON was stored drops
            // out.
            suggestions = filterInstalledApps(new Gson().fromJson(suggestJson, MoreAppSuggest.class).getListMoreApp());
            showSuggestions();
        }
    }

    /**
     * Filters the installed apps out of
     * the current suggestions.
     *
     * @param source the suggestions to filter
     */
    public final List<MoreAppSuggest> filterInstalledApps(List<MoreAppSuggest> source) {
        // Null passes through unchanged. showSuggestions treats it the same as an empty list.
        if (source == null) return null;
        final List<MoreAppSuggest> target = new ArrayList<>();
        MoreAppSuggest app;
        for (int i = 0, size = source.size(); i < size; i++) {
            app = source.get(i);
            // Source order is kept, so page positions follow the server's order minus installed
            // apps.
            if (!BitmapResizer.getInstance().isAppInstalled(app.getPackageName(), getActivity()))
                target.add(app);
            else
                Logger.log(MoreGameSuggestDialog.class.getSimpleName(), "PKG INSTALLED: " + app.getPackageName());
        }
        return target;
    }

    public final void showExitPrompt() {
        // These views must already exist, so this may only run after onCreateView.
        this.viewPager.setVisibility(View.GONE);
        this.pageIndicator.setVisibility(View.GONE);
        this.suggestionLayout.setVisibility(View.GONE);
        // getResources needs an attached host, so only the title change is guarded. The visibility
        // changes run regardless.
        if (isAdded()) {
            this.titleView.setText(R.string.message_confirm_exit_app);
            this.titleView.setTextColor(getResources().getColor(android.R.color.black));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The screen size is captured here because onStart sizes the window from it.
        DisplayMetrics dm = BitmapSaver.getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_more_game_suggestion, container, false);
        viewPager = (ViewPager) rootView.findViewById(R.id.viewpager_more_app);
        pageIndicator = (CircleIndicator) rootView.findViewById(R.id.circle_indicator);
        cancelView = (TextView) rootView.findViewById(R.id.text_view_cancel);
        exitView = (TextView) rootView.findViewById(R.id.text_view_exit);
        titleView = (TextView) rootView.findViewById(R.id.text_dialog_suggest_title);
        suggestionLayout = (LinearLayout) rootView.findViewById(R.id.layoutInForGame);
        iconImage = (ImageView) rootView.findViewById(R.id.image_icon_app);
        appTitleView = (TextView) rootView.findViewById(R.id.text_app_title_name);
        storeNameView = (TextView) rootView.findViewById(R.id.text_store_name);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position indexes the same list the adapter built its pages from.
                selectedSuggestion = suggestions.get(position);
                appTitleView.setText(selectedSuggestion.getName());
                storeNameView.setText(selectedSuggestion.getStoreName());
                BitmapSaver.loadImage(getContext(), iconImage, selectedSuggestion.getUrlIcon(), R.drawable.zensaria_bg_null, R.drawable.zensaria_bg_null);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
        cancelView.setOnClickListener(this);
        exitView.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        String cancel, exit;
        // From API 14 on, setAllCaps uppercases at draw time and keeps the resource text. Older
        // versions store uppercased text instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            cancelView.setAllCaps(true);
            exitView.setAllCaps(true);
        } else {
            cancel = getResources().getString(R.string.text_button_cancel_dialog).toUpperCase();
            exit = getResources().getString(R.string.text_title_exit).toUpperCase();
            cancelView.setText(cancel);
            exitView.setText(exit);
        }
        final Context context = getContext();
        // With alwaysFetch set and a network available, the stored JSON is bypassed. Otherwise the
        // stored JSON is used first.
        if (LibConfig.getInstance().alwaysFetch && BitmapResizer.getInstance().isNetworkAvailable(context)) loadSuggestionsFromServer();
        else loadCachedOrFetch();
    }

    @Override
    public void onStart() {
        super.onStart();
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // The window width is 70% of the screen, for example 1080 px becomes 756 px.
        params.width = (int) (screenWidth * 0.70d);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.dimAmount = 0.6f;
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        // The height stays WRAP_CONTENT only when offline with no stored JSON, which is the
        // exit-prompt case. Otherwise it is 95% of the screen, for example 1920 px becomes 1824
        // px.
        if (BitmapResizer.getInstance().isNetworkAvailable(getContext()) || !TextUtils.isEmpty(suggestJson))
            params.height = (int) (screenHeight * 0.95f);
        getDialog().getWindow().setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.text_view_cancel) {

        } else if (v.getId() == R.id.text_view_exit) {
        }
    }

    /**
     * One page of the pager. The adapter sets suggestion after construction rather than through
     * arguments, so an instance recreated by the system has a null suggestion.
     */
    public static class MoreFragment extends Fragment implements View.OnClickListener {

        public View rootView;
        public ImageView adImage;
        public Button installButton;
        public MoreAppSuggest suggestion;
        public ViewPager parentViewPager;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            rootView = inflater.inflate(R.layout.item_more_game_suggestion, container, false);
            adImage = (ImageView) rootView.findViewById(R.id.image_app_ads);
            installButton = (Button) rootView.findViewById(R.id.button_install_app);
            return rootView;
        }

        @Override
        public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // With no suggestion the page stays blank and no click listeners are set, which keeps
            // onClick from reading a null suggestion.
            if (suggestion != null) {
                BitmapSaver.loadImage(getContext(), adImage, suggestion.getUrlImage(), R.drawable.zensaria_bg_null, R.drawable.zensaria_bg_null);
                adImage.setOnClickListener(this);
                installButton.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            String url = suggestion.getUrlTarget();
            // An empty target URL falls back to the package name.
            if (TextUtils.isEmpty(url)) BitmapSaver.openAppInStore(getContext(), suggestion.getPackageName());
            else BitmapSaver.openUrl(getContext(), url);
        }
    }

    /**
     * This is a non-static inner class because it reads the dialog's suggestions and viewPager
     * fields.
     */
    public class MoreFragmentAdapter extends FragmentStatePagerAdapter {

        public MoreFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            final MoreAppSuggest suggest = suggestions.get(position);
            final MoreFragment f = new MoreFragment();
            f.suggestion = suggest;
            f.parentViewPager = viewPager;
            return f;
        }

        @Override
        public int getCount() {
            return suggestions.size();
        }
    }
}
