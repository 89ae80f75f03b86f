/*
 * Lets the user pick a frame category and then a frame, downloads that frame image, saves it under
 * app storage, and returns its file path and category as the activity result. onCreate binds the
 * views and fills a fixed two-page pager with a category list and a frame list. The frame list
 * comes from cached JSON in preferences or, when none is cached, from the server, which then
 * refreshes that cache. Fragments report clicks through onPassDataToActivity, which stores the
 * chosen category and frame. The download starts either at once or after the storage permission
 * result comes back. selectedCategory, selectedFrame and framePosition are the shared state
 * carried between these steps.
 */
package com.draromex.photoeditor.photocollage.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.galvofen.networklibs.core.model.Data;
import com.galvofen.networklibs.core.model.PhotoFrames;
import com.galvofen.networklibs.core.network.NetResponse;
import com.galvofen.networklibs.core.network.NetworkCallback;
import com.galvofen.networklibs.core.network.NetworkError;
import com.draromex.photoeditor.photocollage.R;
import com.draromex.photoeditor.photocollage.ui.custom.NonSwipeableViewPager;
import com.draromex.photoeditor.photocollage.ui.fragment.FrameCategoryFragment;
import com.draromex.photoeditor.photocollage.ui.fragment.ListFrameFragment;
import com.draromex.photoeditor.photocollage.ui.interfaces.ICommunicateActivity;

import app.ads2.AdManager;
import app.shared.common.utils.data.prefs.AppUtils;
import app.shared.common.utils.view.helpers.BitmapSaver;
import com.galvofen.remoteconfig.RemoteConfigConstants;
import com.galvofen.remoteconfig.RemoteConfigHelper;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import lib.config.loader.TimeoutScheduler;
import app.ads.AppPaths;
import app.listener.BaseActivity;
import app.listener.PhotoFrameDialogClick;
import app.listener.PhotoFrameLoadCallback;
import app.listener.PhotoFrameTimeout;
import app.listener.RateAppClick;
import app.model.type.FrameAction;

import libs.callback.CustomClickListener;
import libs.callback.ResourceCallback;
import common.util.BitmapResizer;
import common.util.Logger;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class PhotoFrameActivity extends BaseActivity implements ICommunicateActivity {

    private static final String TAG = "PhotoFrameActivity";
    /**
     * Request code that ties the storage permission request in onPassDataToActivity to its answer
     * in onRequestPermissionsResult.
     */
    private static final int PERMISSION_CODE = 1212;
    @BindView(R.id.text_action_bar_title)
    public TextView textTitle;
    @BindView(R.id.btnBack)
    public LinearLayout btnBack;
    @BindView(R.id.btnHome)
    public ImageView btnHome;
    @BindView(R.id.image_back)
    public ImageView imgBack;

    @BindView(R.id.pager_frames)
    public NonSwipeableViewPager mViewPager;

    public PhotoFrames selectedCategory, selectedFrame;
    /**
     * Read from the MENU_GO_PHOTO_FRAME extra (default true); when false, backing out of the first
     * page also starts MenuActivity as a fresh task.
     */
    public boolean menuGoPhotoFrame = true;
    public RemoteConfigHelper adManager;
    public List<PhotoFrames> listPhotoFrames;
    /**
     * Raw JSON of the last server Data object, or an empty string when nothing is cached.
     */
    public String cachedFramesJson;

    public TimeoutScheduler helper;
    public boolean needsReload = false;
    public boolean isRefreshing = false;
    /**
     * Two ad keys built from the same timestamp with different suffixes stay distinct even when
     * created in the same millisecond: a time of 500 gives "5001" and "5002". onDestroy releases
     * the ads under these keys.
     */
    public final String tokenOne = String.valueOf(System.currentTimeMillis()) + "1";
    public final String tokenTwo = String.valueOf(System.currentTimeMillis()) + "2";
    private static final String RELOAD_FRAME = "RELOAD_PHOTO_FRAME";
    private static final String BR_CACHE_FRAMES = "CACHE_FRAMES";

    private static final String BR_KEY_FRAME_PATH = "BUNDLE_KEY_FRAME_PATH";
    private static final String BR_KEY_FRAME_SELECTED = "BUNDLE_KEY_FRAME_SELECTED";
    /**
     * Position of the clicked frame within its category; it is kept so the download can resume
     * after the permission dialog and is also written into the returned category.
     */
    public int framePosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_frame);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Launchers that omit the extra get true, so back then simply finishes.
            menuGoPhotoFrame = bundle.getBoolean("MENU_GO_PHOTO_FRAME", true);
        }
        helper = new TimeoutScheduler();
        adManager = RemoteConfigHelper.getInstance(PhotoFrameActivity.this);

        String title = getString(R.string.text_title_photo_frames);
        textTitle.setText(title);
        btnHome.setVisibility(View.GONE);
        BitmapResizer.getInstance().setClickListener(btnBack, new CustomClickListener() {
            @Override
            public void OnCustomClick(View v, MotionEvent event) {
                onBackPressed();
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 is the category list with a fixed title, and page 1 shows the chosen
                // category's name; if no category is stored yet, the title is left as it was.
                if (position == 0) {
                    textTitle.setText(getString(R.string.text_title_photo_frames));
                } else {
                    if (selectedCategory == null) return;
                    textTitle.setText(selectedCategory.getName());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        cachedFramesJson = getCachedFrames();
        // With no cache the list must come from the network, so without a connection the screen
        // cannot show anything and closes.
        if (TextUtils.isEmpty(cachedFramesJson)) {
            boolean status = BitmapResizer.getInstance().isNetworkAvailable(this);
            if (status) {
                // RELOAD_FRAME is set to 1 before the first fetch; the cached branch below reads
                // it back with the same default.
                AppUtils.putPrefInt(RELOAD_FRAME, 1);
                fetchFramesFromServer();
            } else {
                AppUtils.showToast(R.string.message_not_connect_network);
                finish();
            }
        } else {
            needsReload = false;
            isRefreshing = false;
            int lastChanged = AppUtils.getPrefInt(RELOAD_FRAME, 1);
            Logger.info(TAG, "LAST CHANGED: " + lastChanged);
            // On the cached path, a remote config fetch is started, and its completion is handled
            // by PhotoFrameLoadCallback, which receives the stored RELOAD_FRAME value. A
            // PhotoFrameTimeout job is scheduled at the same time, and onBackPressed cancels it if
            // the user leaves first.
            FirebaseRemoteConfig task = adManager.getRemoteConfig(false, BitmapSaver.defaultParams());
            task.fetch(RemoteConfigConstants.CACHE_EXPIRATION)
                    .addOnCompleteListener(PhotoFrameActivity.this, new PhotoFrameLoadCallback(PhotoFrameActivity.this, task, lastChanged));
            helper.schedule(new PhotoFrameTimeout(PhotoFrameActivity.this));
        }

        BitmapSaver.resizeSquare(imgBack, 64);

    }

    // Loads the frames from the cache, or from the server when nothing is cached
    public static void loadFrames(PhotoFrameActivity activity) {
        // Re-reads preferences rather than trusting the field, because a server fetch may have
        // rewritten the cache since onCreate.
        activity.cachedFramesJson = activity.getCachedFrames();
        if (TextUtils.isEmpty(activity.cachedFramesJson)) {
            if (BitmapResizer.getInstance().isNetworkAvailable(activity)) {
                activity.fetchFramesFromServer();
            } else {
                AppUtils.showToast(R.string.message_not_connect_network);
                activity.finish();
            }
        } else {
            Logger.info(TAG, "LOAD [PHOTO FRAMES] FROM CACHED");
            // The cache holds a whole Data object, so it is parsed back into Data and only its
            // frame list is kept.
            activity.listPhotoFrames = new Gson().fromJson(activity.cachedFramesJson, Data.class).getListPhotoFrames();
            activity.setupViewPager();
        }
    }

    public final void setupViewPager() {
        List<PhotoFrames> frames = listPhotoFrames;
        // A null or empty list leaves the pager without an adapter, so neither page is shown.
        if (frames != null && !frames.isEmpty()) {
            FramePagerAdapter mViewPagerAdapter = new FramePagerAdapter(getSupportFragmentManager());
            mViewPager.setAdapter(mViewPagerAdapter);
        }
    }

    @Override
    public void onPassDataToActivity(FrameAction action, Object data, int position) {
        // Clicks whose payload is not a PhotoFrames are ignored for both actions.
        if (!(data instanceof PhotoFrames)) return;
        if (action == FrameAction.FRAME_CATEGORY_CLICK) {
            selectedCategory = (PhotoFrames) data;
            // Moving to page 1 fires onPageSelected, which now finds selectedCategory set and
            // shows its name as the title.
            mViewPager.setCurrentItem(1);
        } else if (action == FrameAction.PHOTO_FRAME_ITEM_CLICK) {
            selectedFrame = (PhotoFrames) data;
            framePosition = position;
            Logger.debug(TAG, "mPhotoFramePosition = " + framePosition);
            boolean permitted = true;
            if (!BitmapSaver.hasPermission(PhotoFrameActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // Without the permission the download is deferred: the frame and position stored
                // above are reused once onRequestPermissionsResult gets the answer.
                BitmapSaver.requestPermission(PhotoFrameActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, PERMISSION_CODE);
                permitted = false;
            }
            if (permitted) {
                downloadFrame(selectedFrame, framePosition);
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (helper != null) helper.cancel();
        // Back on page 1 only returns to the category list, and only back on page 0 leaves the
        // screen with RESULT_CANCELED.
        int position = mViewPager.getCurrentItem();
        if (position == 0) {
            setResult(RESULT_CANCELED);
            if (!menuGoPhotoFrame) {
                Intent menu = new Intent(PhotoFrameActivity.this, MenuActivity.class);
                // CLEAR_TASK together with NEW_TASK starts the menu as the only activity in a new
                // task.
                menu.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(menu);
            }
            finish();
        } else {
            mViewPager.setCurrentItem(0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PERMISSION_CODE) {
            // The permission is checked again instead of reading grantResults, so the outcome
            // depends only on the current grant state.
            if (BitmapSaver.hasPermission(PhotoFrameActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                downloadFrame(selectedFrame, framePosition);
            } else {
                // When the platform advises against showing a rationale after a denial, a dialog
                // pointing to settings is shown; otherwise a rationale dialog is shown with the
                // same permission and request code.
                if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    BitmapSaver.showSettingsDialog(PhotoFrameActivity.this, new RateAppClick(PhotoFrameActivity.this), null);
                } else {
                    BitmapSaver.showRationaleDialog(PhotoFrameActivity.this, new PhotoFrameDialogClick(PhotoFrameActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, PERMISSION_CODE), null);
                }
            }
        }
    }

    // === get list frames
    public final void fetchFramesFromServer() {
        Logger.info(TAG, "getListCategoryFrames STARTING...");
        BitmapResizer.getInstance().showLoading(PhotoFrameActivity.this);
        // The device language, lowercased, is sent with the request.
        String lang = Locale.getDefault().getLanguage().toLowerCase();
        String url = "App/PhotoEditor/PhotoFrames/PhotoCollage_Acme_Frames.php";
        getApiService().getListPhotoFrames(url, lang).enqueue(new NetworkCallback() {
            @Override
            public void onSuccess(Object result) {
                NetResponse response = (NetResponse) result;
                BitmapResizer.getInstance().hideLoading();
                Data data = (Data) response.getData();
                listPhotoFrames = data.getListPhotoFrames();

                // cache data
                String json = new Gson().toJson(data);
                AppUtils.putPrefString(BR_CACHE_FRAMES, json);
                setupViewPager();
            }

            @Override
            public void onFailed(NetworkError error) {
                Logger.info(TAG, "getListCategoryFrames failed > " + error.getMessage());
                BitmapResizer.getInstance().hideLoading();
                // On a network error the cache is used if present; only when it is empty as well
                // does the screen close.
                cachedFramesJson = readCachedFrames(PhotoFrameActivity.this);
                if (!TextUtils.isEmpty(cachedFramesJson)) {
                    Logger.info(TAG, "LOAD PHOTO FRAMES FROM CACHED");
                    Data data = new Gson().fromJson(cachedFramesJson, Data.class);
                    listPhotoFrames = data.getListPhotoFrames();
                    setupViewPager();
                } else {
                    AppUtils.showToast(R.string.message_not_connect_network);
                    finish();
                }
            }
        });
    }

    @Override
    public Object getDataFromActivity() {
        // Hands out the category chosen on page 0; it is null until a category has been clicked.
        return selectedCategory;
    }

    /**
     * Always has exactly two pages, and each page's fragment receives its data and this activity
     * through public fields when it is built.
     */
    public class FramePagerAdapter extends FragmentPagerAdapter {


        public FramePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when it has no fragment for that page yet,
            // so the category fragment keeps the list reference it was given at creation.
            Fragment result;
            if (position == 0) {
                result = new FrameCategoryFragment();
                ((FrameCategoryFragment) result).frameList = listPhotoFrames;
                ((FrameCategoryFragment) result).communicator = PhotoFrameActivity.this;
                ((FrameCategoryFragment) result).photoFrameActivity = PhotoFrameActivity.this;
            } else {
                result = new ListFrameFragment();
                ((ListFrameFragment) result).photoFrameActivity = PhotoFrameActivity.this;
                ((ListFrameFragment) result).communicator = PhotoFrameActivity.this;
            }
            return result;
        }
    }

    public final void downloadFrame(final PhotoFrames selectedFrame, final int mPhotoFramePosition) {
        // The frames directory is created before the download starts.
        BitmapSaver.createDirectory(AppPaths.framesDir);
        BitmapResizer.getInstance().showProgress(this, getString(R.string.message_download));
        String link = "http://203.0.113.10/App/PhotoEditor/PhotoFrames/%s/frame%d.png";
        // Locale.US keeps the %d digits ASCII in the URL. For example, folder "spring" and
        // position 3 make the file part "spring/frame3.png".
        String path = String.format(Locale.US, link, selectedFrame.getFolder(), mPhotoFramePosition);
        BitmapSaver.loadImage(PhotoFrameActivity.this, path, R.drawable.zensaria_bg_null, R.drawable.zensaria_bg_null, new ResourceCallback() {
            @Override
            public void onLoadFailed() {
                BitmapResizer.getInstance().hideLoading();
                // The same handler covers both causes: a connected device gets the save error
                // message, and an offline one gets the no-network message.
                AppUtils.showToast(BitmapResizer.getInstance().isNetworkAvailable(getBaseContext()) ? R.string.error_save_image : R.string.message_not_connect_network);
            }

            @Override
            public void OnResourceReady(Bitmap bitmap) {
                BitmapResizer.getInstance().hideLoading();
                String baseDir = BitmapSaver.getStoragePath(PhotoFrameActivity.this) + "/.IMG/Frames";
                String link = baseDir + "/%s/.image_%d.png";
                // Gives baseDir/<folder>/.image_<position>.png, so each folder and position pair
                // maps to one local file and a repeat download reuses the same path.
                String path = String.format(Locale.getDefault(), link, selectedFrame.getFolder(), mPhotoFramePosition);
                // The save is attempted only when the path resolves inside baseDir. A folder value
                // such as "../x" that climbs out of it skips the save and shows the error toast
                // instead.
                if (isInsideDir(baseDir, path) && BitmapSaver.saveBitmap(bitmap, path)) {
                    finishWithFrame(PhotoFrameActivity.this, path);
                } else {
                    AppUtils.showToast(BitmapResizer.getInstance().isNetworkAvailable(getBaseContext()) ? R.string.error_save_image : R.string.message_not_connect_network);
                }
            }

            @Override
            public void onLoadCleared() {
                BitmapResizer.getInstance().hideLoading();
            }
        });
    }

    public static void finishWithFrame(PhotoFrameActivity activity, String pathName) {
        Intent intent = new Intent();
        // The caller gets back both the saved file path and the category object under the two
        // bundle keys.
        intent.putExtra(BR_KEY_FRAME_PATH, pathName);
        // Requires selectedCategory to be set, which happens when a category is opened
        // (FRAME_CATEGORY_CLICK). The frame position travels back inside the returned category object.
        activity.selectedCategory.setPhotoFramePosition(activity.framePosition);
        intent.putExtra(BR_KEY_FRAME_SELECTED, activity.selectedCategory);
        activity.setResult(RESULT_OK, intent);
        activity.finish();
    }

    public static String readCachedFrames(PhotoFrameActivity activity) {
        return activity.getCachedFrames();
    }

    private static boolean isInsideDir(String baseDir, String path) {
        try {
            // Canonical paths resolve ".." segments and symbolic links before the comparison.
            String base = new File(baseDir).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            // The separator is appended so a sibling such as "/s/Frames2" is not treated as inside
            // "/s/Frames", and baseDir itself does not count as inside.
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            // If either path cannot be resolved, the answer is treated as outside.
            return false;
        }
    }

    public final String getCachedFrames() {
        // The empty-string default lets callers test for "no cache" with a single
        // TextUtils.isEmpty check.
        return AppUtils.getPrefString(BR_CACHE_FRAMES, "");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ads kept under this activity's two keys.
        AdManager.getInstance().destroyAd(tokenOne);
        AdManager.getInstance().destroyAd(tokenTwo);
    }
}
