/*
 * Lets the user pick a filter effect for one photo file, adjust it, and get the filtered image
 * back as a JPEG path in the activity result. onCreate reads the path and flags from the launch
 * intent, shows the photo in a GPUImageView, and builds the effect list on a background thread
 * from GPUImageFilterTools and lock states kept as JSON in shared preferences. Choosing an effect
 * sets mFilter and mFilterAdjuster, which the seek bar then drives. Apply checks the storage
 * permission, renders the filter onto the full decoded photo in the background and saves it. It
 * then returns the path, possibly after an interstitial ad, and locked effects are unlocked
 * through a rewarded video.
 */
package com.renrenix;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.wang.avi.AVLoadingIndicatorView;
import com.draromex.photoeditor.photocollage.R;

import app.shared.common.utils.data.prefs.AppUtils;
import app.shared.common.utils.view.helpers.BitmapSaver;
import app.tracking.Tracker;

import app.ads2.AdManager;
import app.ads2.RewardedAdManager;
import app.ads2.RewardListener;
import ads.manager.full.AdHelper;

import adkit.AdSize2;
import adkit.listener.AdView2;
import adkit.listener.AdsListener;
import libs.callback.BlurTaskCallback;
import libs.callback.UiTask;
import common.dialog.AdLoadingDialog;
import common.util.BitmapResizer;
import common.util.Logger;

import java.io.File;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

/**
 * The activity is its own listener for view clicks, effect selection, seek bar changes and unlock
 * callbacks, so every one of these events ends up in methods of this class.
 */
public class FilterEffectsActivity extends Activity implements View.OnClickListener, LayoutEffects.OnClickFilter, SeekBar.OnSeekBarChangeListener, OnClickUnlockEffect {
    public static final String TAG = "FilterEffectsActivity";
    public static final int
            FACEBOOK_FULL_DELAY = 800;
    public GPUImageView gpuImage;
    /**
     * Read from the launch intent in onCreate. It is used once for the preview and read again in
     * startSavePhoto, which decodes the full file for saving.
     */
    public String mPhotoFilePath;// File Url cần apply
    public ImageView imageCancel, imageApply, imageOrigin;
    public RelativeLayout relativeOriginal;
    public LinearLayout layoutSeerBar;
    public LinearLayout linearListEffects;
    public SeekBar seekBarAdjuster;
    public TextView textPercent;
    /**
     * Current filter on the view. switchFilterTo replaces it only when its class changes, and the
     * Original button resets it to a plain GPUImageFilter.
     */
    public GPUImageFilter mFilter;
    /**
     * Built from mFilter in switchFilterTo and null until then. onProgressChanged skips the
     * percentage text and the adjustment while it is null.
     */
    public GPUImageFilterTools.FilterAdjuster mFilterAdjuster;

    // key get path to effect
    public static String KEY_PHOTO_APPLY_FILTER_PATH = "PHOTO_APPLY_FILTER_PATH";
    // key get them moi apply
    public static String KEY_PHOTO_APPLY_THEME_NEW = "KEY_PHOTO_APPLY_THEME_NEW";
    public static String KEY_PHOTO_COLLAGE = "KEY_PHOTO_COLLAGE";
    /**
     * Static and shared by every instance. Empty means the default TEMP_PHOTO folder is used. A
     * non-empty value is joined directly to ".ImageEffect.jpg", so "/a/b/" gives
     * "/a/b/.ImageEffect.jpg" but "/a/b" gives "/a/b.ImageEffect.jpg".
     */
    public static String PATH_SAVE_PHOTO_EFFECT = "";
    public LinearLayout layoutLoading;
    public AVLoadingIndicatorView aviLoading;
    /**
     * Read from the intent extras in onCreate to choose the layout. It is also passed to each
     * LayoutEffects built in loadFilterEffects.
     */
    public boolean themeNew = false;
    public boolean isPhotoCollage = false;
    public ProgressBar loadingEffect;

    /**
     * A timestamp string that identifies this instance's banner to AdManager. onDestroy passes the
     * same key to destroyAd.
     */
    public String keyAdManager;

    public FilterEffectsActivity() {
        keyAdManager = "" + System.currentTimeMillis();
    }

    /**
     * Used when the storage permission can no longer be requested. The positive button opens this
     * app's settings page, and the negative button only closes the dialog.
     */
    private void openAppSettings() {
        BitmapSaver.showSettingsDialog(this,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        BitmapSaver.openAppSettings(FilterEffectsActivity.this, getPackageName());
                    }
                },
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
    }

    /**
     * Explains why the permission is needed and then asks again with the same request code, so the
     * answer comes back to the matching case in onRequestPermissionsResult.
     */
    private void showDenyDialog(final String permission, final int requestCode) {
        BitmapSaver.showRationaleDialog(this,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        BitmapSaver.requestPermission(FilterEffectsActivity.this, permission,
                                requestCode);
                    }
                },
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
    }

    /**
     * Returns true only when the permission is already granted. Otherwise it starts the request
     * and returns false, and the caller's work continues later from onRequestPermissionsResult.
     */
    private boolean isPermissionAllow(int requestCode, String permission) {
        if (!BitmapSaver.hasPermission(this, permission)) {
            BitmapSaver.requestPermission(this, permission,
                    requestCode);
            return false;
        }
        return true;
    }

    /**
     * setFolderSave: Tùy chinh thư mục lưu file
     *
     * @param pathOfFolder
     */
    public static void setFolderSave(String pathOfFolder) {
        // Because the field is static, the folder applies to every later save in the process until
        // it is set again. Passing an empty string brings back the default folder.
        PATH_SAVE_PHOTO_EFFECT = pathOfFolder;
    }

    /**
     * @param context parent
     * @param path    : path need to apply
     */
    public static void startEffectActivityForResult(Activity context, String path, int request, String packageName) {
        // Only the path extra is set. onCreate then reads the missing theme and collage flags as
        // false and uses the default layout. packageName is not read.
        Intent intent = new Intent(context, FilterEffectsActivity.class);
        intent.putExtra(KEY_PHOTO_APPLY_FILTER_PATH, path);
        context.startActivityForResult(intent, request);
    }

    /**
     * @param context parent
     * @param path    : path need to apply
     */
    public static void startEffectActivityForResult(Activity context, String path, int request, String packageName, Boolean themeNew) {
        // The collage flag is left unset, so onCreate reads it as false.
        Intent intent = new Intent(context, FilterEffectsActivity.class);
        intent.putExtra(KEY_PHOTO_APPLY_FILTER_PATH, path);
        intent.putExtra(KEY_PHOTO_APPLY_THEME_NEW, themeNew);
        context.startActivityForResult(intent, request);
    }

    /**
     * @param context parent
     * @param path    : path need to apply
     */
    public static void startEffectActivityForResult(Activity context, String path, int request, String packageName, Boolean themeNew, Boolean isPhotoCollage) {
        // Collage takes priority over themeNew when onCreate picks the layout.
        Intent intent = new Intent(context, FilterEffectsActivity.class);
        intent.putExtra(KEY_PHOTO_APPLY_FILTER_PATH, path);
        intent.putExtra(KEY_PHOTO_APPLY_THEME_NEW, themeNew);
        intent.putExtra(KEY_PHOTO_COLLAGE, isPhotoCollage);
        context.startActivityForResult(intent, request);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // getExtras() must be non-null, so the activity has to be started with extras, as each
        // launcher above does.
        themeNew = getIntent().getExtras().getBoolean(KEY_PHOTO_APPLY_THEME_NEW);
        isPhotoCollage = getIntent().getExtras().getBoolean(KEY_PHOTO_COLLAGE);
        // Layout priority is collage first, then the new theme, then the default. Every layout
        // must contain all the view IDs looked up below.
        if (isPhotoCollage) {
            setContentView(R.layout.activity_effects_photocollage);
        } else {
            if (themeNew) {
                setContentView(R.layout.activity_effects_new);
            } else
                setContentView(R.layout.activity_effects);
        }
        // The interstitial starts loading at once so it may be ready by the time a save finishes.
        // The rewarded video is preloaded only when its manager is enabled.
        AdManager.getInstance().loadInterstitial(this);
        final RewardedAdManager rewardedAdManager = InitRewardedAds();
        if (rewardedAdManager.enabled)
            rewardedAdManager.loadRewardedVideo();
        layoutLoading = (LinearLayout) findViewById(R.id.linear_loading);
        aviLoading = (AVLoadingIndicatorView) findViewById(R.id.avi_loading);

        gpuImage = (GPUImageView) findViewById(R.id.gpu_image_photo);
        imageCancel = (ImageView) findViewById(R.id.effectCancel);
        imageApply = (ImageView) findViewById(R.id.effectApply);
        layoutSeerBar = (LinearLayout) findViewById(R.id.layoutSeekBar);
        seekBarAdjuster = (SeekBar) findViewById(R.id.seekBarAdjusterEffect);
        textPercent = (TextView) findViewById(R.id.txtPercentageAdjuster);
        relativeOriginal = (RelativeLayout) findViewById(R.id.relative_original);
        imageOrigin = (ImageView) findViewById(R.id.imageOriginEffect);
        loadingEffect = (ProgressBar) findViewById(R.id.loadingListEffect);
        linearListEffects = (LinearLayout) findViewById(R.id.listEffect);
        // Hides the full-screen loading overlay until a save starts.
        hideLoading();
        seekBarAdjuster.setOnSeekBarChangeListener(this);
        // The seek bar stays hidden until switchFilterTo picks a filter whose adjuster can adjust.
        layoutSeerBar.setVisibility(View.INVISIBLE);
        mPhotoFilePath = getIntent().getStringExtra(KEY_PHOTO_APPLY_FILTER_PATH);
        setClicksEvent();

        // new File throws NullPointerException on a null path, so the launch intent must carry
        // KEY_PHOTO_APPLY_FILTER_PATH.
        final File file = new File(mPhotoFilePath);

        // Xử lý ảnh gốc ban đầu
        handleImage(file);
        loadFilterEffects();
        LinearLayout layoutAds = (LinearLayout) findViewById(R.id.layoutAds);
        AdManager.getInstance().createBanner(this,
                layoutAds,
                AdSize2.HEIGHT_ADAPTIVE_BANNER,
                new AdsListener() {
                    @Override
                    public void OnLoaded(AdView2 adView) {
                        BitmapSaver.addAdView(layoutAds, adView, true);
                    }

                    @Override
                    public void OnLoadFail() {

                    }

                    @Override
                    public void OnCloseAds() {

                    }

                },
                keyAdManager);
    }

    private void setClicksEvent() {
        relativeOriginal.setOnClickListener(this);
        imageApply.setOnClickListener(this);
        imageCancel.setOnClickListener(this);
    }

    /**
     * Loads the photo into the GPU view and requests a render. CENTER_INSIDE keeps the whole photo
     * visible inside the view.
     */
    private void handleImage(File file) {
        if (null == file)
            return;
        Logger.log(TAG, "FILE PATH: " + file.getAbsolutePath());
        // Uri.fromFile produces a "file" scheme, so the photo is handed to the view as a File.
        Uri uri = Uri.fromFile(file);
        if (uri != null) {
            String scheme = uri.getScheme();
            if ("file".equals(scheme)) {
                gpuImage.setImage(new File(uri.getPath()));
            } else {
                gpuImage.setImage(uri);
            }
            gpuImage.getGPUImage().requestRender();
            gpuImage.setScaleType(GPUImage.ScaleType.CENTER_INSIDE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the rewarded ad singleton and this instance's banner, which was registered
        // under keyAdManager.
        RewardedAdManager.getInstance().destroy();
        AdManager.getInstance().destroyAd(keyAdManager);
    }

    /**
     * loadFilterEffects: Load the list of filter effects in the background
     */
    private void loadFilterEffects() {
        loadingEffect.setVisibility(View.VISIBLE);
        // Building the filter list and reading preferences happen off the main thread. Only the
        // view creation is posted back to the UI thread.
        Thread thread = new Thread(new Runnable() {

            @Override
            public void run() {
                // Extract Filters Effects
                final GPUImageFilterTools.FilterList filterList = GPUImageFilterTools.initFilterType();
                // Saved lock states replace the fresh ones by index. The cache is written only
                // when nothing was saved yet, so filters added later are never written back into
                // it.
                List<LayoutEffects.UnLock> locks = getLockEffect();
                if (locks == null) {
                    locks = filterList.unlocks;
                    // cache filter to cache
                    cacheData(filterList);
                }
                final List<LayoutEffects.UnLock> finalLocks = locks;
                // LayoutEffects views must be created and added on the UI thread, so the loop runs
                // inside runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int length = filterList.filters.size();
                        for (int i = 0; i < length; i++) {
                            LayoutEffects layoutFiltersEffect = new LayoutEffects(FilterEffectsActivity.this, themeNew);
                            layoutFiltersEffect.setListenerForUnlockAds(FilterEffectsActivity.this);
                            // The index ties each item to its position, and
                            // deselectLastSelectedEffect compares against it.
                            layoutFiltersEffect.setIndex(i);
                            String name = filterList.names.get(i);
                            layoutFiltersEffect.setTitle(name);
                            layoutFiltersEffect.setImageAndFilter(filterList.filters.get(i), filterList.defaultAdjusters.get(i));
                            // Filters beyond the end of the lock list use their fresh lock state.
                            LayoutEffects.UnLock unLock = i < finalLocks.size() ? finalLocks.get(i) : filterList.unlocks.get(i);
                            layoutFiltersEffect.lockEffect(unLock);
                            layoutFiltersEffect.showSelected(false);
                            // Set ClickListener
                            layoutFiltersEffect.setClickListener(FilterEffectsActivity.this);
                            linearListEffects.addView(layoutFiltersEffect);
                        }
                        // The list spinner is hidden only after every item has been added.
                        loadingEffect.setVisibility(View.INVISIBLE);
                    }
                });
            }
        });

        thread.start();
    }

    /**
     * Clears the selection on every other item, switches the filter and renders. Moving the seek
     * bar lets onProgressChanged pass the level to the new adjuster, and a level of -1 is shown as
     * 0.
     */
    @Override
    public void onFilterClick(String name, GPUImageFilter filter, int level, int index) {
        // get index of layout item
        Logger.log("onFIlterClicked: " + index);
        deselectLastSelectedEffect(index);
        switchFilterTo(filter);
        gpuImage.requestRender();
        seekBarAdjuster.setProgress(level == -1 ? 0 : level);
    }

    /**
     * Each change is shown as a percentage and pushed to the current adjuster, then the view
     * re-renders. For example, progress 40 shows "40%" and calls adjust(40).
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int prog, boolean fromUser) {
        if (mFilterAdjuster != null) {
            textPercent.setText(prog + "%");
            mFilterAdjuster.adjust(prog);
        }
        gpuImage.requestRender();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * For request 101, a granted permission starts the save. If the system will no longer show a
     * rationale, the settings dialog is offered. Otherwise the rationale dialog asks again with
     * code 101.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 101:
                if (BitmapSaver.hasPermission(FilterEffectsActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    startSavePhoto();
                } else if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    openAppSettings();
                } else {
                    showDenyDialog(Manifest.permission.WRITE_EXTERNAL_STORAGE, 101);
                }
                break;
        }
    }

    /**
     * Apply saves, Cancel closes without a result, and Original resets the view to a pass-through
     * GPUImageFilter and hides the seek bar.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.effectApply) {
            apply();
        } else if (id == R.id.effectCancel) {
            finish();
        } else if (id == R.id.relative_original) {
            deselectAllSelectedEffect();
            // Since switchFilterTo compares classes, any later effect whose class differs from
            // GPUImageFilter replaces this reset filter.
            mFilter = new GPUImageFilter();
            gpuImage.setFilter(mFilter);
            seekBarAdjuster.setProgress(0);
            layoutSeerBar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * deselectAllSelectedEffect: Deselect All Selected Filter Buton
     */
    private void deselectAllSelectedEffect() {
        // Item indices start at 0, so -1 matches no item and every item is cleared.
        deselectLastSelectedEffect(-1);
    }

    /**
     * deselectLastSelectedEffect: Deselect Last Selected Filter Buton
     */
    private void deselectLastSelectedEffect(int index) {
        // get list child layout filter
        int childrenCount = linearListEffects.getChildCount();
        // get children in layout filter
        for (int i = 0; i < childrenCount; i++) {
            // Every child of linearListEffects is cast to LayoutEffects, so the list must hold
            // only those views.
            LayoutEffects layout = (LayoutEffects) linearListEffects.getChildAt(i);
            // get index current layout item equals not selected layout item
            if (layout.getIndex() != index)
                layout.showSelected(false);
        }
    }

    /**
     * Saves now if the permission is granted. Otherwise the save resumes from
     * onRequestPermissionsResult once the user answers.
     */
    private void apply() {
        boolean isPermission = isPermissionAllow(101, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (isPermission)
            startSavePhoto();
    }

    /**
     * Shows the loading overlay, then renders and writes the file in the background. The success
     * or failure outcome is handled back on the UI thread.
     */
    private void startSavePhoto() {
        showLoading();
        BitmapResizer.getInstance().executeAsync(new BlurTaskCallback() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onDoBackGround(boolean cancelled) {
                String photoTempSave;
                // Đường dẫn về ảnh lưu
                if (!TextUtils.equals(PATH_SAVE_PHOTO_EFFECT, "")) {
                    // The file name is fixed, so every save targets the same path in the chosen
                    // folder.
                    photoTempSave = PATH_SAVE_PHOTO_EFFECT + AppConstEffects.DOT + "ImageEffect" + AppConstEffects.DOT + "jpg";
                } else {
                    String temp;
                    // The default path is built as "mnt/sdcard/.Effects/.IMG/" +
                    // ".ImageEffect.jpg", and the folder is created first.
                    temp = AppConstEffects.TEMP_PHOTO;
                    BitmapSaver.createFolder(temp);
                    photoTempSave = temp + AppConstEffects.DOT + "ImageEffect" + AppConstEffects.DOT + "jpg";
                }

                // When the photo cannot be decoded, nothing is written and the error message is
                // shown instead.
                Bitmap photo = BitmapFactory.decodeFile(mPhotoFilePath);
                if (photo != null) {
                    GPUImage image = gpuImage.getGPUImage();
                    // The filter is applied to the full decoded original, not to the preview, and
                    // the result is saved as the output file.
                    final boolean status = BitmapSaver.saveBitmap(image.getBitmapWithFilterApplied(photo), photoTempSave);
                    final String resultPath = photoTempSave;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (status) {
                                showSaveWithAdsDialog(resultPath);
                            } else {
                                hideLoading();
                                AppUtils.showToast(R.string.error_save_image);
                            }
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            AppUtils.showToast(R.string.error_save_image);
                        }
                    });
                }
            }
        }, null);
    }

    /**
     * When the interstitial is already loaded, a loading dialog is shown for FACEBOOK_FULL_DELAY
     * before the ad appears. Otherwise the ad is requested at once. Either way, the listener
     * receives the ad events.
     */
    public void showFullAd(final AdsListener onAdsListener) {

        if (AdManager.getInstance().facebookInterstitialLoaded) {
            final AlertDialog dialog = AdLoadingDialog.show(this);
            BitmapResizer.getInstance().runOnUiDelayed(new UiTask() {

                @Override
                public void doWork() {
                    AdLoadingDialog.dismiss(FilterEffectsActivity.this, dialog);
                    AdManager.getInstance().showInterstitial(onAdsListener);
                }
            }, FACEBOOK_FULL_DELAY);
        } else {
            AdManager.getInstance().showInterstitial(onAdsListener);
        }
    }

    /**
     * Hides the overlay and either shows an interstitial before returning the path or returns it
     * straight away.
     */
    private void showSaveWithAdsDialog(final String pathFile) {
        hideLoading();

        AdHelper adHelper = AdHelper.getInstance();
        // Return directly while full ads are blocked or not allowed yet
        if (!(adHelper.isLoaded && !adHelper.isDisplayed) && AdHelper.getInstance().isAvailable()) {
            showFullAd(new AdsListener() {
                private boolean isShow = false;
                @Override
                public void OnDisplayed() {
                    isShow = true;
                    logFullAdEvent();
                }

                @Override
                public void OnCloseAds() {
                    returnActivity(pathFile, isShow);
                }

                @Override
                public void OnLoaded(AdView2 adView) {

                }

                @Override
                public void OnLoadFail() {

                }

            });
        } else {
            returnActivity(pathFile, false);
        }
    }

    /**
     * Records the ad as shown only when it was displayed. It then returns the saved path with
     * RESULT_OK under the same key used for the input path.
     */
    private void returnActivity(String pathFile, boolean isShow) {
        if (isShow) {
            AdHelper.getInstance().markAdShown();
        }
        Intent intent = new Intent();
        intent.putExtra(KEY_PHOTO_APPLY_FILTER_PATH, pathFile);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Logs an INTERSTITIAL_ADS event, using this class's simple name as the screen name.
     */
    private void logFullAdEvent() {
        String screenName = FilterEffectsActivity.class.getSimpleName();

        Bundle params = new Bundle();
        params.putString("cls_name_log", screenName);

        Tracker.getInstance(FilterEffectsActivity.this)
                .logEvent("INTERSTITIAL_ADS", params);
    }

    /**
     * The filter and its adjuster are replaced only when there is no current filter or the new one
     * has a different class. Picking another effect of the same class keeps the current instance,
     * and a null filter is ignored once one is set.
     */
    private void switchFilterTo(final GPUImageFilter filter) {
        if (mFilter == null
                || (filter != null && !mFilter.getClass().equals(
                filter.getClass()))) {
            mFilter = filter;
            gpuImage.setFilter(mFilter);
            mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(mFilter);
            if (mFilterAdjuster.canAdjust()) {
                layoutSeerBar.setVisibility(View.VISIBLE);
            } else {
                layoutSeerBar.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Back is ignored while the loading indicator is shown, so a save in progress cannot be left
     * halfway. Otherwise the activity finishes without setting a result.
     */
    @Override
    public void onBackPressed() {
        if (!aviLoading.isShown())
            finish();
    }

    /**
     * Changing the flag affects only LayoutEffects built later. The layout chosen in onCreate
     * stays as it is.
     */
    public void setThemeNew() {
        themeNew = true;
    }

    /**
     * Interface callback with the same effect as setThemeNew.
     */
    @Override
    public void setThemNew() {
        themeNew = true;
    }

    /**
     * Fades the indicator out and hides it together with its container.
     */
    private void hideLoading() {
        Animation animFadeout = AnimationUtils.loadAnimation(aviLoading.getContext(),
                android.R.anim.fade_out);
        aviLoading.startAnimation(animFadeout);
        aviLoading.setVisibility(View.GONE);
        layoutLoading.setVisibility(View.GONE);
    }

    /**
     * Shows the container, sets the indicator style by name and fades it in.
     */
    private void showLoading() {
        layoutLoading.setVisibility(View.VISIBLE);
        aviLoading.setIndicator("BallSpinFadeLoaderIndicator");
        Animation animFadeIn = AnimationUtils.loadAnimation(aviLoading.getContext(),
                android.R.anim.fade_in);
        aviLoading.startAnimation(animFadeIn);
        aviLoading.setVisibility(View.VISIBLE);
    }

    /**
     * An item's unlock request is sent to the rewarded-video flow.
     */
    @Override
    public void onUnlockClick(LayoutEffects layoutEffects) {
        unlockByWatchAds(layoutEffects);
    }

    /**
     * Sets up the rewarded ad singleton. When interstitials are enabled it uses the IDs written
     * inline with the flag true. Otherwise it reads the IDs from AdManager's config with the flag
     * false. Both branches set useAdmob.
     */
    private RewardedAdManager InitRewardedAds() {
        RewardedAdManager rewardedAdManager;
        if (AdManager.getInstance().interstitialEnabled) {
            rewardedAdManager = RewardedAdManager.getInstance();
            rewardedAdManager.initAds(this, "ca-app-pub-3940256099942544/5224354917", "YOUR_PLACEMENT_ID", true);
            rewardedAdManager.useAdmob = true;
        } else {
            String adID = AdManager.getInstance().config.admobKeys.rewardId;
            String placementID = AdManager.getInstance().config.facebookKeys.extraId;
            Logger.log(TAG, "REAL ADS: " + placementID);
            rewardedAdManager = RewardedAdManager.getInstance();
            rewardedAdManager.initAds(this, adID, placementID, false);
            rewardedAdManager.useAdmob = true;

        }
        return rewardedAdManager;
    }

    private void unlockByWatchAds(final LayoutEffects layoutEffects) {

        if (!BitmapResizer.getInstance().isNetworkConnected(FilterEffectsActivity.this)) {
            AppUtils.showToast(R.string.message_not_connect_network);
            return;
        }

        // The manager is set up again when it holds no activity, before a video is requested.
        boolean isReload = RewardedAdManager.getInstance().activity == null;

        if (isReload)
            InitRewardedAds();

        // The progress dialog is closed when the ad loads, is shown or fails.
        BitmapResizer.getInstance().showProgress(this, getString(R.string.message_loading_ads));

        // Only onRewarded unlocks the item that asked for it.
        RewardedAdManager.getInstance().showRewardedVideo(
                new RewardListener() {

                    @Override
                    public void onAdLoaded() {
                        BitmapResizer.getInstance().hideProgress();
                    }

                    @Override
                    public void onRewarded() {
                        layoutEffects.unlockEffectWithAds();
                    }

                    @Override
                    public void onFailed() {
                        BitmapResizer.getInstance().hideProgress();
                        BitmapResizer resizer = BitmapResizer.getInstance();
                        UiTask task = new UiTask() {
                            @Override
                            public void doWork() {
                                AppUtils.showToastMessage(
                                        AppUtils.context.getString(R.string.text_video_system_busy),
                                        Toast.LENGTH_LONG);
                            }
                        };
                        // Post the message to the UI thread handler
                        Message message = resizer.uiHandler.obtainMessage(0, task);
                        // The toast is posted as message 0 carrying the task, so it runs through
                        // the UI handler rather than on the callback's thread.
                        resizer.uiHandler.sendMessage(message);
                    }

                    @Override
                    public void onAdShowed() {
                        BitmapResizer.getInstance().hideProgress();
                    }
                });
    }

    /**
     * Stores the fresh lock states together with the filter names as one JSON string under
     * SHARE_PREFS_EFFECTS_LOCK.
     */
    private void cacheData(GPUImageFilterTools.FilterList filterList) {
        ListLock listLock = new ListLock(filterList.unlocks, filterList.names);

        String json = new Gson().toJson(listLock);
        AppUtils.putString(AppConstEffects.SHARE_PREFS_EFFECTS_LOCK, json);
    }

    /**
     * Returns null when nothing is stored, which makes loadFilterEffects use the fresh states and
     * write the cache. Only the lock list is read back, not the names.
     */
    private java.util.List<LayoutEffects.UnLock> getLockEffect() {
        String json = AppUtils.getString(AppConstEffects.SHARE_PREFS_EFFECTS_LOCK, "");
        if (!TextUtils.isEmpty(json)) {
            ListLock listLock = new Gson().fromJson(json, ListLock.class);
            return listLock.getLocks();
        }
        return null;
    }
}
