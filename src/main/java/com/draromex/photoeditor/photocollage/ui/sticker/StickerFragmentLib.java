/*
 * Builds the sticker picker screen. It is a ViewPager of category pages with a tab strip, filled
 * from a sticker list that comes either from a JSON copy cached in AppUtils preferences or from a
 * RestClient request. On creation the fragment fetches the list directly when no cache exists.
 * Otherwise it starts a remote-config fetch handled by FetchCompleteListener and schedules a
 * FetchTimeoutTask on the TimeoutScheduler. Every successful load ends in showStickers, which
 * builds one StickerFragmentList per category. A sticker tap travels from that page through
 * StickerPagerAdapter to downloadSticker, behind a storage permission check that uses request code
 * 1111, which onRequestPermissionsResult handles.
 */
package com.draromex.photoeditor.photocollage.ui.sticker;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.galvofen.networklibs.core.model.Data;
import com.galvofen.networklibs.core.model.ListSticker;
import com.galvofen.networklibs.core.network.NetResponse;
import com.galvofen.networklibs.core.network.NetworkCallback;
import com.galvofen.networklibs.core.network.NetworkError;
import com.galvofen.networklibs.core.network.RestClient;
import com.draromex.photoeditor.photocollage.R;

import app.shared.common.utils.data.prefs.AppUtils;
import app.shared.common.utils.view.helpers.BitmapSaver;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.galvofen.remoteconfig.RemoteConfigConstants;
import com.galvofen.remoteconfig.RemoteConfigHelper;
import com.stickerlib.model.TabType;
import lib.config.loader.TimeoutScheduler;
import app.collage.sticker.AppSettingsClickListener;
import app.collage.sticker.FetchCompleteListener;
import app.collage.sticker.FetchTimeoutTask;
import app.collage.sticker.OnBitmapReadyCallback;
import app.collage.sticker.OnValueChangedCallback;
import app.collage.sticker.StickerDialogClickListener;
import app.collage.sticker.StickerImageTarget;

import common.util.BitmapResizer;
import common.util.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class StickerFragmentLib extends Fragment {
    public ViewPager viewPager;
    public LinearLayout layoutIcon;
    public SmartTabLayout tabLayout;
    public View rootView;
    public OnBitmapReadyCallback host;
    public String label = "PHOTOCOLLAGE_REQUEST_LIST_STICKER";
    /**
     * Category list the pager adapter reads on every call; set by fetchStickerList, loadStickers
     * or the cache fallback, and reordered in place by showStickers.
     */
    public List<ListSticker> stickers;
    public Data data;
    public HashMap<String, Object> params;
    public RemoteConfigHelper stickerManager;
    public TimeoutScheduler cacheManager;
    /**
     * Raw JSON last read from the CACHE_STICKER preference; an empty string means no list has been
     * cached yet.
     */
    public String cachedJson;
    /**
     * When true, showStickers moves the category whose folder matches firstTabName to the first
     * tab; both values come from the launching intent.
     */
    public boolean sortTabs = false;
    public String[] placeholderColors = new String[]{
            "#faf9f9",
            "#f5f4f4"
    };
    public String firstTabName = "";
    public LinearLayout indicatorLayout;
    /**
     * Last selected page, restored after showStickers installs a new adapter so that a reload
     * keeps the user on the same category.
     */
    public int currentPage = 0;
    public boolean needsReload = false;
    public boolean retryPending = false;
    /**
     * Screen height divided by width, kept at 1.7 when the width reads as zero; it picks the
     * indicator height.
     */
    public float aspectRatio = 1.7f;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.lib_stickker_fragment, container, false);
        // The host is kept only when the activity implements OnBitmapReadyCallback; otherwise it
        // stays null.
        if (getActivity() instanceof OnBitmapReadyCallback) {
            host = (OnBitmapReadyCallback) getActivity();
        }
        cacheManager = new TimeoutScheduler();
        stickerManager = RemoteConfigHelper.getInstance(getActivity());
        // The launching intent must carry extras, since getExtras() is dereferenced directly; a
        // missing IS_SORT_TAB flag defaults to false.
        sortTabs = getActivity().getIntent().getExtras().getBoolean(
                "IS_SORT_TAB", false);
        if (sortTabs) {
            // When sorting is requested, the intent must also carry a TabType under
            // BUNDLE_KEY_FIRST_TAB_NAME; its name becomes the folder moved to the front.
            firstTabName = ((TabType)
                    getActivity().getIntent()
                            .getSerializableExtra("BUNDLE_KEY_FIRST_TAB_NAME"))
                    .name;
        }
        // Default parameters from BitmapSaver, passed later to the remote-config request.
        params = BitmapSaver.defaultParams();
        viewPager = (ViewPager) rootView.findViewById(R.id.pager_sticker);
        layoutIcon = (LinearLayout) rootView.findViewById(R.id.layout_ic);
        indicatorLayout = (LinearLayout) rootView.findViewById(R.id.layout_indicator_sticker);
        tabLayout = rootView.findViewById(R.id.indicator_sticker);
        // Keeps up to three pages on each side of the current one alive, so nearby category lists
        // are not rebuilt while swiping.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                Logger.debug("WaterMarkFragmentLib", "onPageSelected: " + position);
                // Recording the selection here lets showStickers restore it after the adapter is
                // replaced.
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        float height = metrics.heightPixels;
        float width = metrics.widthPixels;

        // Guards the division; with a zero width the ratio keeps its 1.7 default.
        if (width != 0) {
            this.aspectRatio = height / width;
        }
        // The indicator grows taller on screens with a longer aspect ratio.
        LinearLayout.LayoutParams layoutParams = aspectRatio < 1.7f ? new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 80) :
                aspectRatio < 1.8f ? new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100) :
                        aspectRatio < 1.9f ? new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 120) :
                                aspectRatio < 2.0f ? new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 140) :
                                        aspectRatio < 2.1f ? new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 160) :
                                                aspectRatio < 2.2f ? new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 180) :
                                                        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200);
        indicatorLayout.setLayoutParams(layoutParams);
        Logger.debug("WaterMarkFragmentLib", "setCurrentItem: " + currentPage);

        // An empty cache means nothing has been loaded yet, so the change counter is set to 1 and
        // the list is requested at once, without a loading dialog.
        String key = AppUtils.getString("CACHE_STICKER", "");
        if (TextUtils.isEmpty(key)) {
            AppUtils.putInt("RELOAD_LIST_STICKER", 1);
            fetchStickerList(false);

            Logger.log("requestListStickers", "1");
        } else {
            needsReload = false;
            retryPending = false;
            // The stored counter defaults to 1 and is handed to FetchCompleteListener together
            // with the config instance.
            int lastChanged = AppUtils.getInt("RELOAD_LIST_STICKER", 1);
            Logger.log("WaterMarkFragmentLib", "KEY: null");
            Logger.log("WaterMarkFragmentLib", "LAST CHANGED: " + lastChanged);

            FirebaseRemoteConfig listTask = stickerManager.getRemoteConfig(false, params);
            // Completion is delivered on the activity; FetchCompleteListener receives this
            // fragment, the config instance and the stored counter.
            listTask.fetch(RemoteConfigConstants.CACHE_EXPIRATION).addOnCompleteListener(getActivity(), new FetchCompleteListener(this, listTask, lastChanged));
            // A FetchTimeoutTask for this fragment is scheduled on the TimeoutScheduler alongside
            // the fetch.
            cacheManager.schedule(new FetchTimeoutTask(this));
        }
        return rootView;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 1111 is the same request code passed to checkPermission in the pager adapter and to
        // StickerDialogClickListener, so only the sticker-download permission flow is handled
        // here.
        if (requestCode == 1111) {
            if (!BitmapResizer.getInstance().hasPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // Once the system no longer offers a rationale after a denial, the only route left
                // is the app settings dialog; otherwise the rationale dialog asks again with the
                // same code.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    BitmapResizer.getInstance().showSettingsDialog(getActivity(), new AppSettingsClickListener(this), null);
                } else {
                    BitmapResizer.getInstance().showRationaleDialog(getActivity(), true, new StickerDialogClickListener(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 1111), null);
                }
            }
        }
    }

    // Shows the cached sticker list, or requests it when nothing is cached yet.
    public static void loadStickers(StickerFragmentLib lib) {
        lib.cachedJson = AppUtils.getString("CACHE_STICKER", "");
        // Without a cache, the list is fetched only when the network is available; offline, a
        // toast is shown and the pager is left as it was.
        if (TextUtils.isEmpty(lib.cachedJson)) {
            if (BitmapResizer.getInstance().isNetworkAvailable(lib.getActivity())) {
                lib.fetchStickerList(false);
                Logger.log("requestListStickers", "3");
            } else {
                Logger.log("devlog", "Không có mạng 2");
                AppUtils.showToast(R.string.lib_sticker_message_not_connect_network);
            }
        } else {
            Logger.log("WaterMarkFragmentLib", "LOAD [STICKERS] FROM CACHED");
            // The cached JSON is the Gson form of Data written by fetchStickerList on success, so
            // it parses back into the same category list.
            lib.stickers = new Gson().fromJson(lib.cachedJson, Data.class).getListCateSticker();
            lib.showStickers();
        }
    }

    /**
     * Requests the sticker list for the device language; notifyUser controls both the loading
     * dialog and the offline toast. On success the response Data is cached and shown. On failure
     * the last cached copy is shown instead, and with no cache the icon row is hidden and
     * KEY_TRY_AGAIN is set.
     */
    public void fetchStickerList(final boolean notifyUser) {
        Logger.log("WaterMarkFragmentLib", "LIST STICKERS SIZE: STARTING.... ");
        if (notifyUser) {
            BitmapResizer.getInstance().showLoading(getActivity());
        }
        layoutIcon.setVisibility(View.VISIBLE);
        RestClient.getInstance().
                getService().getListSticker("App/PhotoEditor/Stickers/PhotoCollage_Sample_Stickers.php", Locale.getDefault().getLanguage())
                .enqueue(new NetworkCallback() {

                    @Override
                    public void onFailed(NetworkError networkError) {
                        // Loading is hidden on both paths, whether or not notifyUser opened it.
                        BitmapResizer.getInstance().hideLoading();
                        Logger.log("WaterMarkFragmentLib", "LIST STICKERS FAILED: " + networkError.getMessage());
                        cachedJson = AppUtils.getString("CACHE_STICKER", "");
                        if (!TextUtils.isEmpty(cachedJson)) {
                            Logger.log("WaterMarkFragmentLib", "LOAD STICKERS FROM CACHED");
                            Data reData = new Gson().fromJson(cachedJson, Data.class);
                            stickers = reData.getListCateSticker();
                            layoutIcon.setVisibility(View.VISIBLE);
                            showStickers();
                        } else {
                            if (notifyUser) {
                                AppUtils.showToast(R.string.lib_sticker_message_not_connect_network);
                            }
                            Logger.log("devlog", "Không có mạng 99");
                            layoutIcon.setVisibility(View.GONE);
                            // KEY_TRY_AGAIN records that nothing could be shown; showStickers
                            // clears it once tabs appear.
                            AppUtils.putBoolean("KEY_TRY_AGAIN", true);
                        }
                    }

                    @Override
                    public void onSuccess(Object data) {
                        NetResponse response = (NetResponse) data;
                        BitmapResizer.getInstance().hideLoading();
                        StickerFragmentLib.this.data = (Data) response.getData();
                        stickers = StickerFragmentLib.this.data.getListCateSticker();
                        String json = new Gson().toJson(StickerFragmentLib.this.data);
                        // Caching before showing lets a later failure, or loadStickers, fall back
                        // to this copy.
                        AppUtils.putString("CACHE_STICKER", json);
                        showStickers();
                    }
                });
    }

    /**
     * Installs a fresh pager adapter for the current list and binds the tab strip. It returns
     * early when there is no live activity, since the network callback can arrive after the
     * activity has gone.
     */
    public final void showStickers() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        List<ListSticker> sortedStickers = stickers;
        // move the requested first tab to the front

        if (sortedStickers != null && !sortedStickers.isEmpty() && sortTabs) {
            // sortedStickers is the same list object, so the move reorders stickers in place. Only
            // the first matching folder moves, and the match ignores case; for example, folders
            // [a, b, c] with firstTabName "C" become [c, a, b].
            for (int i = 0, s = sortedStickers.size(); i < s; i++) {
                ListSticker sticker = sortedStickers.get(i);
                if (sticker.getFolder().equalsIgnoreCase(firstTabName)) {
                    // Breaking right after the remove keeps the loop from reading past the
                    // shortened list with the stale size s.
                    sortedStickers.remove(i);
                    sortedStickers.add(0, sticker);
                    break;
                }
            }
        }
        stickers = sortedStickers;
        // A null or empty list hides the icon row and flags KEY_TRY_AGAIN instead of building an
        // adapter.
        if (stickers == null || stickers.isEmpty()) {
            layoutIcon.setVisibility(View.GONE);
            AppUtils.putBoolean("KEY_TRY_AGAIN", true);
        } else {
            // The child fragment manager makes the category pages belong to this fragment rather
            // than to the activity.
            StickerPagerAdapter pagerAdapter = new StickerPagerAdapter(getChildFragmentManager());
            viewPager.setAdapter(pagerAdapter);
            tabLayout.setViewPager(viewPager);
            tabLayout.setVisibility(View.VISIBLE);
            layoutIcon.setVisibility(View.VISIBLE);
            AppUtils.putBoolean("KEY_TRY_AGAIN", false);
            // Restores the page recorded by the page listener; this is 0 on the first load.
            viewPager.setCurrentItem(currentPage);
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Reads the enclosing stickers list on every call, so the count and titles follow that list
     * directly; each position becomes one StickerFragmentList.
     */
    public class StickerPagerAdapter extends FragmentPagerAdapter {

        public StickerPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return stickers.get(position).getName();
        }

        @Override
        public Fragment getItem(int position) {
            // Even positions get one background color and odd positions the other, so neighbouring
            // pages alternate.
            int backgroundRes = position % 2 == 0 ? R.color.lib_sticker_bg_sticker_common : R.color.lib_sticker_bg_sticker_common_1;
            ListSticker sticker = stickers.get(position);
            // Tap callback handed to the page. A download starts only when checkPermission returns
            // true; the code 1111 given here matches onRequestPermissionsResult.
            OnValueChangedCallback listener = new OnValueChangedCallback() {
                @Override
                public void onValueChanged(String path, int img) {
                    Logger.log("targetPath", "22222222222" + path);


                    if (BitmapResizer.getInstance().checkPermission(getActivity(), 1111, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        downloadSticker(StickerFragmentLib.this, path, img);

                        Logger.log("targetPath", "22222222222  ");
                    }

                }
            };

            // The page receives its data through public fields set here, before the pager attaches
            // it.
            StickerFragmentList fragment = new StickerFragmentList();
            fragment.sticker = sticker;
            fragment.backgroundRes = backgroundRes;
            fragment.colors = placeholderColors;
            fragment.listener = listener;

            return fragment;
        }

        @Override
        public int getCount() {
            return stickers.size();
        }
    }

    /**
     * Shows a loading message, then downloads image number img from sticker folder path, both
     * placed into the URL. StickerImageTarget receives the result along with the same path and
     * index.
     */
    public static void downloadSticker(StickerFragmentLib lib, String path, int img) {
        BitmapResizer.getInstance().showLoadingMessage(lib.getActivity(), lib.getString(R.string.message_download));
        String targetPath = String.format(Locale.getDefault(), "http://203.0.113.10/App/PhotoEditor/Stickers/%s/image_%d.png", path, img);
        Logger.log("targetPath", "" + targetPath);
        BitmapSaver.download(lib.getActivity(),
                targetPath, R.drawable.zensaria_bg_null, R.drawable.zensaria_bg_null, new StickerImageTarget(lib, path, img));
    }
}
