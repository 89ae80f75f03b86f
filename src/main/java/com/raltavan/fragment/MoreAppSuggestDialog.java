/*
 * Shows a dialog that pages through suggested apps, leaving out any already installed on the
 * device. The list comes from JSON cached in preferences under "SUGGEST_APP". When that cache is
 * empty and the network check passes, the list is fetched from the REST service for the device
 * language, cached, then shown. When nothing can be shown, the pager is hidden and the title
 * switches to an exit-confirmation message. With a cache present, onViewCreated instead starts a
 * remote config fetch handled by SuggestLoadCallback and schedules a SuggestTimeout, both given
 * this dialog, while each page is a MoreFragment that opens its app's link when tapped.
 */
package com.raltavan.fragment;

import android.app.Activity;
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
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.moreapps.dialog.SuggestLoadCallback;
import app.moreapps.dialog.SuggestTimeout;
import app.shared.common.utils.data.prefs.AppUtils;
import app.shared.common.utils.view.helpers.BitmapSaver;

import com.draromex.photoeditor.photocollage.R;
import com.galvofen.remoteconfig.RemoteConfigConstants;
import com.galvofen.remoteconfig.RemoteConfigHelper;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.google.gson.Gson;
import com.galvofen.networklibs.core.model.MoreAppSuggest;
import com.galvofen.networklibs.core.network.NetResponse;
import com.galvofen.networklibs.core.network.NetworkCallback;
import com.galvofen.networklibs.core.network.NetworkError;
import com.galvofen.networklibs.core.network.RestClient;

import common.util.BitmapResizer;
import common.util.Logger;

import lib.config.loader.TimeoutScheduler;

import me.relex.circleindicator.CircleIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public final class MoreAppSuggestDialog extends DialogFragment implements View.OnClickListener {
    public MoreAppListener listener;
    public View rootView;
    public ViewPager viewPager;
    public CircleIndicator pageIndicator;
    public TextView cancelText;
    public TextView exitText;
    public TextView titleText;
    /**
     * Filtered entries shared with the pager adapter, which reads size and items from it on
     * demand; null when the response carried no list.
     */
    public List<MoreAppSuggest> suggestions;
    public boolean loaded = false;
    /**
     * Last JSON read from or written to preferences; onStart runs after onViewCreated, so it sees
     * the value read there and picks the window height from it.
     */
    public String cachedJson;
    public boolean skipRefresh = false;
    public boolean skipReload = false;
    public String reloadKey;
    public TimeoutScheduler remoteConfig;
    public RemoteConfigHelper configHelper;
    public HashMap<String, Object> defaultIds;
    public SuggestPagerAdapter adapter;

    /**
     * Builds one MoreFragment per suggestions entry, handing it the entry, listener and pager by
     * direct field assignment; showSuggestions only attaches it once the list is known to be
     * non-empty.
     */
    public class SuggestPagerAdapter extends FragmentStatePagerAdapter {
        public SuggestPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            MoreAppSuggest moreApp = suggestions.get(position);
            MoreFragment fragment = new MoreFragment();
            fragment.suggest = moreApp;
            fragment.listener = listener;
            fragment.viewPager = viewPager;
            return fragment;
        }

        @Override
        public int getCount() {
            return suggestions.size();
        }
    }

    /**
     * Static form of the cache-or-fetch choice in onViewCreated, without the reload flag or remote
     * config step: cached JSON is parsed and shown, an empty cache while online triggers a fetch,
     * and an empty cache while offline hides the pager.
     */
    public static void loadSuggestions(MoreAppSuggestDialog dialog) {
        dialog.cachedJson = dialog.loadCachedJson();
        if (TextUtils.isEmpty(dialog.cachedJson)) {
            if (BitmapResizer.getInstance().isNetworkAvailable(dialog.getContext())) {
                dialog.fetchSuggestions();
            } else {
                dialog.hideMainLayout();
            }
        } else {
            Logger.log("MoreAppSuggestDialog", "LOAD PHOTO FRAMES FROM CACHED");
            // The cached string holds a whole MoreAppSuggest wrapper, so the entries come from its
            // getListMoreApp and are filtered again on every read.
            dialog.suggestions = dialog.filterInstalled(
                    new Gson().fromJson(dialog.cachedJson, MoreAppSuggest.class).getListMoreApp());
            dialog.showSuggestions();
        }
    }

    /**
     * Static access to the cached JSON; yields "" when nothing has been stored.
     */
    public static String readCachedJson(MoreAppSuggestDialog dialog) {
        return dialog.loadCachedJson();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.log("MoreAppSuggestDialog", "onCreate >>");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Logger.log("MoreAppSuggestDialog", "onCreateView >>");
        remoteConfig = new TimeoutScheduler();
        configHelper = RemoteConfigHelper.getInstance(getActivity());
        rootView = inflater.inflate(R.layout.dialog_more_app_suggestion, container, false);
        viewPager = rootView.findViewById(R.id.viewpager_more_app);
        pageIndicator = rootView.findViewById(R.id.circle_indicator);
        cancelText = rootView.findViewById(R.id.text_view_cancel);
        exitText = rootView.findViewById(R.id.text_view_exit);
        titleText = rootView.findViewById(R.id.text_dialog_suggest_title);
        cancelText.setOnClickListener(this);
        exitText.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.log("MoreAppSuggestDialog", "onStart >>");
        // Width is always 93% of the screen, e.g. 1080 px gives (int) 1004.4 = 1004, with a 0.6
        // dim behind the window.
        DisplayMetrics dm = BitmapSaver.getDisplayMetrics();
        int w = dm.widthPixels;
        int h = dm.heightPixels;
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = (int) (w * 0.93);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.dimAmount = 0.6f;
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        // With no cached list the dialog may end up showing only the exit message, so the height
        // stays WRAP_CONTENT.
        if (TextUtils.isEmpty(cachedJson)) {
            if (getDialog().getWindow() != null) {
                getDialog().getWindow().setAttributes(params);
            }
            Logger.log("MoreAppSuggestDialog", "setSizeDialog NOT SET HEIGHT ...");
            return;
        }
        // A cached list gets a fixed 85% height for the pager, e.g. 1920 px gives 1632.
        params.height = (int) (h * 0.85);
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setAttributes(params);
        }
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        Logger.log("MoreAppSuggestDialog", "onViewCreated >>");
        super.onViewCreated(view, savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // Drop the title bar and make the window background transparent so only the layout's own
        // background shows.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // API 14 and later upper-case the labels through setAllCaps; older versions get
        // upper-cased copies of the strings, converted with the default locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            cancelText.setAllCaps(true);
            exitText.setAllCaps(true);
        } else {
            String cancel = getResources().getString(R.string.text_button_cancel_dialog);
            String exit = getResources().getString(R.string.text_title_exit);
            cancelText.setText(cancel.toUpperCase());
            exitText.setText(exit.toUpperCase());
        }
        // Requires arguments carrying "KEY_RELOAD" and a serializable HashMap under "DEFAULT_ID";
        // the map supplies the default values for the remote config fetch.
        reloadKey = getArguments().getString("KEY_RELOAD");
        defaultIds = (HashMap<String, Object>) getArguments().getSerializable("DEFAULT_ID");
        cachedJson = loadCachedJson();
        if (TextUtils.isEmpty(cachedJson)) {
            if (!BitmapResizer.getInstance().isNetworkAvailable(getContext())) {
                hideMainLayout();
            } else {
                // A fresh fetch stores 1 under "RELOAD_SUGGEST_APP"; the cached branch reads that
                // value (also 1 by default) and passes it on as lastChanged.
                AppUtils.putInt("RELOAD_SUGGEST_APP", 1);
                fetchSuggestions();
            }
        } else {
            skipRefresh = false;
            skipReload = false;
            int lastChanged = AppUtils.getInt("RELOAD_SUGGEST_APP", 1);
            Logger.log("MoreAppSuggestDialog", "LAST CHANGED: " + lastChanged);
            // With a cache, the list is not shown here. The config fetch completes in
            // SuggestLoadCallback, registered against the activity so it is tied to that
            // activity's lifecycle, while SuggestTimeout is scheduled alongside it.
            FirebaseRemoteConfig task = configHelper.getRemoteConfig(false, defaultIds);
            task.fetch(RemoteConfigConstants.CACHE_EXPIRATION)
                    .addOnCompleteListener(getActivity(), new SuggestLoadCallback(this, task, lastChanged));
            remoteConfig.schedule(new SuggestTimeout(this));
        }
    }

    /**
     * Returns "" when the key is absent, so every caller tests the result with TextUtils.isEmpty.
     */
    public final String loadCachedJson() {
        return AppUtils.getString("SUGGEST_APP", "");
    }

    /**
     * Cancel and exit stay visible. The title change needs resources, which are only reachable
     * while the fragment is added, and network callbacks can arrive after it is detached.
     */
    public final void hideMainLayout() {
        Logger.log("MoreAppSuggestDialog", "hideMainLayout");
        viewPager.setVisibility(View.GONE);
        pageIndicator.setVisibility(View.GONE);
        if (isAdded()) {
            titleText.setText(R.string.message_confirm_exit_app);
            titleText.setTextColor(getResources().getColor(android.R.color.black));
        }
    }

    /**
     * Sends an asynchronous request keyed by the language code, e.g. "en". On success, the whole
     * response is cached before filtering, so installed apps stay in the cache and are filtered
     * out on each read. On failure, the last cached JSON is used if there is one.
     */
    public final void fetchSuggestions() {
        Logger.log("MoreAppSuggestDialog", "getListMoreApp ...");
        RestClient.getInstance().getService().getMoreAppSuggest(Locale.getDefault().getLanguage())
                .enqueue(new NetworkCallback() {
                    @Override
                    public void onSuccess(Object respond) {
                        NetResponse netResponse = (NetResponse) respond;
                        Logger.log("MoreAppSuggestDialog", "getListMoreApp onSuccess");
                        MoreAppSuggest suggestResponse = (MoreAppSuggest) netResponse.getData();
                        Gson gson = new Gson();
                        cachedJson = gson.toJson(suggestResponse);
                        AppUtils.putString("SUGGEST_APP", cachedJson);
                        suggestions = filterInstalled(suggestResponse.getListMoreApp());
                        showSuggestions();
                    }

                    @Override
                    public void onFailed(NetworkError error) {
                        Logger.log("MoreAppSuggestDialog", "LIST ERROR: " + error.getMessage());
                        cachedJson = loadCachedJson();
                        if (TextUtils.isEmpty(cachedJson)) {
                            hideMainLayout();
                        } else {
                            Logger.log("MoreAppSuggestDialog", "LOAD PHOTO FRAMES FROM CACHED");
                            Gson gson = new Gson();
                            MoreAppSuggest suggestResponse = gson.fromJson(cachedJson, MoreAppSuggest.class);
                            suggestions = filterInstalled(suggestResponse.getListMoreApp());
                            showSuggestions();
                        }
                    }
                });
    }

    /**
     * A null or empty list, or a detached fragment, falls through to hideMainLayout. Otherwise the
     * window is resized to the same 93% by 85% as onStart, because onStart may have left it at
     * WRAP_CONTENT when there was no cache at that point.
     */
    public final void showSuggestions() {
        if (suggestions != null && suggestions.size() > 0 && isAdded()) {
            DisplayMetrics dm = BitmapSaver.getDisplayMetrics();
            if (dm != null && getDialog() != null && getDialog().getWindow() != null) {
                getDialog().getWindow().setLayout((int) (dm.widthPixels * 0.93),
                        (int) (dm.heightPixels * 0.85));
            }
            if (isAdded()) {
                // The child fragment manager makes the pages belong to this dialog; nothing is
                // attached while the activity is finishing.
                FragmentManager fm = getChildFragmentManager();
                Activity activity = getActivity();
                if (fm != null && activity != null && !activity.isFinishing()) {
                    adapter = new SuggestPagerAdapter(fm);
                    viewPager.setAdapter(adapter);
                    viewPager.setCurrentItem(0);
                    // The indicator is bound after the adapter is set so it reads the page count
                    // from it, starting at page 0.
                    pageIndicator.setViewPager(viewPager);
                }
            }
        } else {
            hideMainLayout();
        }
    }

    /**
     * Keeps entries whose package is not installed, in their original order; e.g. three entries
     * with the second installed yields the first and third. A null input returns null, which
     * showSuggestions treats as empty.
     */
    public final List<MoreAppSuggest> filterInstalled(List<MoreAppSuggest> listMoreApp) {
        if (listMoreApp == null) {
            return null;
        }
        ArrayList<MoreAppSuggest> result = new ArrayList<>();
        for (int i = 0, size = listMoreApp.size(); i < size; i++) {
            MoreAppSuggest moreApp = listMoreApp.get(i);
            String pkgName = moreApp.getPackageName();
            if (!BitmapResizer.getInstance().isPackageInstalled(pkgName, getActivity())) {
                result.add(moreApp);
            } else {
                Logger.log("MoreAppSuggestDialog", "PKG INSTALLED: " + pkgName);
            }
        }
        return result;
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.text_view_cancel) {
        } else if (vId == R.id.text_view_exit) {
        }
    }

    public interface MoreAppListener {
    }

    /**
     * One page per suggestion. Its fields are assigned by the adapter before the fragment is
     * added, not passed through arguments. If suggest is null, the views stay empty and no click
     * listeners are set, so onClick only runs with a suggestion present.
     */
    public static class MoreFragment extends Fragment implements View.OnClickListener {
        public View rootView;
        public MoreAppListener listener;
        public ViewPager viewPager;
        public ImageView iconView;
        public ImageView adsView;
        public TextView titleView;
        public TextView storeNameView;
        public TextView descriptionView;
        public Button installButton;
        public MoreAppSuggest suggest;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
        }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
            rootView = inflater.inflate(R.layout.item_more_app_suggestion, container, false);
            iconView = rootView.findViewById(R.id.image_icon_app);
            titleView = rootView.findViewById(R.id.text_app_title_name);
            storeNameView = rootView.findViewById(R.id.text_store_name);
            descriptionView = rootView.findViewById(R.id.text_app_description);
            adsView = rootView.findViewById(R.id.image_app_ads);
            installButton = rootView.findViewById(R.id.button_install_app);
            return rootView;
        }

        @Override
        public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            if (suggest != null) {
                // Icon and banner load from their URLs, with the same drawable passed for both
                // fallback arguments.
                BitmapSaver.loadImage(getContext(), iconView, suggest.getUrlIcon(), R.drawable.zensaria_bg_null,
                        R.drawable.zensaria_bg_null);
                BitmapSaver.loadImage(getContext(), adsView, suggest.getUrlImage(), R.drawable.zensaria_bg_null,
                        R.drawable.zensaria_bg_null);
                titleView.setText(suggest.getName());
                storeNameView.setText(suggest.getStoreName());
                descriptionView.setText(suggest.getAppDescription());
                adsView.setOnClickListener(this);
                installButton.setOnClickListener(this);
            }
        }

        /**
         * Both the banner image and the install button route here.
         */
        @Override
        public void onClick(View v) {
            if (listener != null) {
                // The listener declares no callbacks; the suggestion is only read here.
                suggest.getName();
                suggest.getPackageName();
            }
            // A non-empty target URL takes precedence; otherwise the store listing is opened by
            // package name.
            String urlTarget = suggest.getUrlTarget();
            if (TextUtils.isEmpty(urlTarget)) {
                BitmapSaver.openAppInStore(getContext(), suggest.getPackageName());
            } else {
                BitmapSaver.openUrl(getContext(), urlTarget);
            }
        }
    }
}
