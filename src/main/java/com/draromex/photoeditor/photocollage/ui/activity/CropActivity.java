/*
 * Hosts an image cropper for the image whose Uri arrives in the BUNDLE_KEY_URI_CROP extra, and
 * finishes at once when that extra is absent. Each preset choice builds a new CropFragment in
 * frameCrop and posts the swap through BitmapResizer's handler, while cropOptions carries the
 * aspect-ratio setting from one fragment to the next. Apply asks the current crop view for an
 * async crop, and the bitmap comes back through OnCropComplete. That method checks write-storage
 * permission and then hands off to CropSaveTask, or asks for permission and resumes in
 * onRequestPermissionsResult. returnResult sends cropPath back with RESULT_OK, and
 * cancelPendingWork releases the banner keyed by requestId and any cropTask.
 */
package com.draromex.photoeditor.photocollage.ui.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.draromex.photoeditor.photocollage.R;
import com.draromex.photoeditor.photocollage.ui.components.crop.CropFragment;
import com.draromex.photoeditor.photocollage.ui.components.crop.CropImageViewOptions;
import com.draromex.photoeditor.photocollage.ui.components.crop.CropPreset;
import com.draromex.photoeditor.photocollage.ui.components.crop.OnCropListener;

import app.ads2.AdManager;
import ads.manager.full.AdHelper;

import app.ads.AppPaths;
import app.listener.BaseActivity;
import app.listener.CropDialogClick;
import app.listener.CropDismissClick;
import app.listener.CropListener;
import app.listener.CropNoopClick;
import app.listener.CropRateClick;
import app.listener.CropSaveTask;
import app.listener.RatioListLoader;

import app.shared.common.utils.data.prefs.AppUtils;
import app.shared.common.utils.view.helpers.BitmapSaver;

import adkit.AdSize2;
import adkit.listener.AdView2;
import adkit.listener.AdsListener;
import libs.callback.BlurAsyncTask;
import libs.callback.CustomClickListener;
import lib.listener.TouchListener;
import libs.callback.UiTask;
import common.util.BitmapResizer;
import common.util.Logger;

public class CropActivity extends BaseActivity implements View.OnClickListener, CustomClickListener, OnCropListener {

    @BindView(R.id.frameCrop)
    public FrameLayout frameCrop;
    @BindView(R.id.cropCancel)
    public LinearLayout cropCancel;
    @BindView(R.id.cropApply)
    public LinearLayout cropApply;
    @BindView(R.id.btnCustomCrop)
    public LinearLayout btnCustomCrop;
    @BindView(R.id.cropRotate)
    public LinearLayout cropRotate;
    @BindView(R.id.cropRec)
    public ImageView cropRec;
    @BindView(R.id.cropOval)
    public ImageView cropOval;
    @BindView(R.id.imageRotateCrop)
    public ImageView imageRotateCrop;
    @BindView(R.id.img_apply_crop)
    public ImageView imgApplyCrop;
    @BindView(R.id.img_cancel_crop)
    public ImageView imgCancelCrop;
    @BindView(R.id.hRatio)
    public HorizontalScrollView hRatio;
    @BindView(R.id.listRatio)
    public LinearLayout listRatio;
    @BindView(R.id.layoutAds)
    public LinearLayout layoutAds;
    @BindView(R.id.txt_cropRec)
    public TextView txt_cropRec;
    @BindView(R.id.txt_cropOval)
    public TextView txt_cropOval;

    /**
     * ratioDrawables and ratioPoints are parallel arrays: icon i shows the width:height in ptRatio[i], e.g.
     * index 9 is r_9_16 with Point(9, 16). Both must keep the same length and order.
     */
    public final int[] ratioDrawables = new int[]{R.drawable.r_1_1, R.drawable.r_2_3, R.drawable.r_3_2, R.drawable.r_3_4, R.drawable.r_3_5, R.drawable.r_4_3, R.drawable.r_4_5,
            R.drawable.r_5_3, R.drawable.r_5_4, R.drawable.r_9_16, R.drawable.r_10_16, R.drawable.r_16_9, R.drawable.r_16_10};
    public final Point[] ratioPoints = new Point[]{new Point(1, 1), new Point(2, 3), new Point(3, 2), new Point(3, 4), new Point(3, 5), new Point(4, 3), new Point(4, 5),
            new Point(5, 3), new Point(5, 4), new Point(9, 16), new Point(10, 16), new Point(16, 9), new Point(16, 10)};
    public Uri imageUri;
    /**
     * Set by OnCropComplete. It may be null, which ends the screen with RESULT_CANCELED.
     */
    public Bitmap croppedBitmap;
    /**
     * requestId is the creation time in milliseconds as text. createBanner uses it as the key, and
     * destroyAd later needs the same key. cropPath stays empty until onCreate fills it in.
     */
    public String cropPath = "", requestId = System.currentTimeMillis() + "", adPlacement = "";
    /**
     * One options object is shared by every fragment that showCropFragment creates. A change made
     * through btnCustomCrop therefore survives a switch between the rectangle and oval presets.
     */
    public CropImageViewOptions cropOptions = new CropImageViewOptions();

    public BlurAsyncTask cropTask;
    public CropFragment cropFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_crop);

        ButterKnife.bind(this);
        // The return after finish() matters, because finish() does not stop onCreate. Without it
        // the fragment would be built with a null imageUri.
        if (getIntent().getExtras() == null) {
            finish();
            return;
        }
        imageUri = getIntent().getParcelableExtra("BUNDLE_KEY_URI_CROP");
        if (imageUri == null) {
            finish();
            return;
        }

        AdManager.getInstance().loadInterstitial(this);

        // Starts in the rectangle preset. The swap is queued as a handler message, so cropFragment
        // stays null until that message runs, which is why the click and touch handlers check it
        // first.
        showCropFragment(CropPreset.RECT);
        BitmapResizer.getInstance().execute(new RatioListLoader(this), new CropListener(this));
        // These clicks arrive through OnCustomClick, which forwards to onClick. cropRotate is not
        // listed here because its touch listener below handles it.
        BitmapResizer.getInstance().setClickListener(cropCancel, this);
        BitmapResizer.getInstance().setClickListener(cropApply, this);
        BitmapResizer.getInstance().setClickListener(cropRec, this);
        BitmapResizer.getInstance().setClickListener(cropOval, this);
        BitmapResizer.getInstance().setClickListener(btnCustomCrop, this);

        int width = 110;
        int height = 75;
        BitmapSaver.setViewDimensions(imgApplyCrop, width, height);
        BitmapSaver.setViewSize(imgCancelCrop, 64);
        BitmapSaver.setViewSize(imageRotateCrop, 64);
        BitmapSaver.setViewSize(cropRotate, 80);

        // The image turns 90 degrees on touch-down only, so each press rotates once however long
        // it is held. Up and move just reset the icon background.
        BitmapResizer.getInstance().setTouchListener(cropRotate, new TouchListener() {
            @Override
            public void onActionDown(View v, MotionEvent event) {
                imageRotateCrop.setBackgroundResource(R.drawable.icon_rotate_crop);
                if (cropFragment != null && cropFragment.getCropView() != null) {
                    cropFragment.getCropView().rotateImage(90);
                }
            }

            @Override
            public void onActionUp(View v, MotionEvent event) {
                imageRotateCrop.setBackgroundResource(R.drawable.icon_rotate_crop);
            }

            @Override
            public void onActionCancel(View v, MotionEvent event) {
            }

            @Override
            public void onActionMove(View v, MotionEvent event) {
                imageRotateCrop.setBackgroundResource(R.drawable.icon_rotate_crop);
            }
        });
        // One fixed hidden file under the app storage directory is used for every crop.
        // returnResult returns this path to the caller.
        cropPath = BitmapSaver.getStorageDir(this) + "/.IMG/.cropTmp.png";
        adPlacement = AppPaths.adPlacement;
        // The banner is attached to layoutAds only once it loads. A failed load or a closed ad
        // leaves the layout as it is.
        AdManager.getInstance().createBanner(this, layoutAds, AdSize2.HEIGHT_ADAPTIVE_BANNER, new AdsListener() {
            @Override
            public void OnLoaded(AdView2 adView2) {
                BitmapSaver.attachAdView(layoutAds, adView2, true);
            }

            @Override
            public void OnLoadFail() {

            }

            @Override
            public void OnCloseAds() {

            }
        }, requestId);
    }

    /**
     * Each call replaces the CropFragment in frameCrop with a new one for the preset, which keeps
     * the chosen cropOptions. cropFragment then refers to the newest fragment.
     */
    public final void showCropFragment(CropPreset preset)
    {

        // Skips the swap when the activity is already finishing, so no fragment transaction is
        // queued for a closing screen.
        if(isFinishing()) return;
        BitmapResizer resizer = BitmapResizer.getInstance();
        UiTask task = new UiTask() {
            @Override
            public void doWork() {
                FragmentManager fragmentManager = getSupportFragmentManager();
                if (fragmentManager != null) {
                    cropFragment = new CropFragment(CropActivity.this,preset,imageUri);
                    cropFragment.setCropImageViewOptions(cropOptions);
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.replace(R.id.frameCrop, cropFragment);
                    // commitAllowingStateLoss lets the replace go through after onSaveInstanceState,
                    // where commit() would throw. The replace can then be lost if state is restored.
                    transaction.commitAllowingStateLoss();
                }
            }
        };
        // Runs the fragment swap on the resizer's handler thread
        Message message = resizer.handler.obtainMessage(0, task);
        resizer.handler.sendMessage(message);

    }


    /**
     * The activity passes itself to each CropFragment and implements OnCropListener, so the bitmap
     * from getCroppedImageAsync lands here. The permission request uses code 101, and
     * onRequestPermissionsResult checks for that same code.
     */
    @Override
    public void OnCropComplete(Bitmap croppedImage) {
        croppedBitmap = croppedImage;
        if (croppedBitmap == null) {
            setResult(RESULT_CANCELED);
            finish();
        } else {
            if (BitmapSaver.hasPermission(CropActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE))
            {
                BitmapResizer.getInstance().showProgress(this);
                BitmapResizer.getInstance().execute(new CropSaveTask(this),null);
            }
            else BitmapSaver.requestPermission(CropActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 101);
        }
    }


    /**
     * Static, with the activity passed in. The ad and any cropTask are released before the result
     * is set. isShowAd only records in AdHelper that an ad was shown, and the caller reads the
     * crop file path from BUNDLE_KEY_PATH_FILE_CROP.
     */
    public static void returnResult(CropActivity activity, boolean isShowAd) {
        activity.cancelPendingWork();
        if (isShowAd) AdHelper.getInstance().markAdShown();
        Logger.logInfo(CropActivity.class.getSimpleName(), "returnActivity()");
        Intent intent = new Intent();
        intent.putExtra("BUNDLE_KEY_PATH_FILE_CROP", activity.cropPath);
        activity.setResult(RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cropCancel:
                onBackPressed();
                break;
            case R.id.cropApply:
                // If the posted fragment swap has not run yet, or the crop view is missing, an
                // error message is shown instead of cropping.
                if(cropFragment!=null&&cropFragment.getCropView()!=null) cropFragment.getCropView().getCroppedImageAsync();
                else AppUtils.showMessage(R.string.message_cut_img_error);
                break;
            case R.id.cropRec:
                // Rectangle and oval each recolour both labels and both icons, so exactly one
                // preset looks selected, and then rebuild the fragment.
                txt_cropRec.setTextColor(BitmapSaver.getColor(this, R.color.on_selector));
                txt_cropOval.setTextColor(BitmapSaver.getColor(this, R.color.off_selector));
                cropOval.setColorFilter(BitmapSaver.getColor(this, R.color.off_selector));
                cropRec.setColorFilter(BitmapSaver.getColor(this, R.color.on_selector));
                showCropFragment(CropPreset.RECT);
                break;
            case R.id.cropOval:
                txt_cropRec.setTextColor(BitmapSaver.getColor(this, R.color.off_selector));
                txt_cropOval.setTextColor(BitmapSaver.getColor(this, R.color.on_selector));
                cropOval.setColorFilter(BitmapSaver.getColor(this, R.color.on_selector));
                cropRec.setColorFilter(BitmapSaver.getColor(this, R.color.off_selector));
                showCropFragment(CropPreset.CIRCULAR);
                break;
            case R.id.btnCustomCrop:
                // Unlocks the aspect ratio on the shared options and applies it to the current
                // fragment right away. Later fragments receive it through showCropFragment.
                cropOptions.fixAspectRatio = false;
                if(cropFragment!=null) cropFragment.setCropImageViewOptions(cropOptions);
                break;
        }
    }

    @Override
    public void OnCustomClick(View v, MotionEvent event) {
        // Both the custom touch path and plain clicks run through the same switch.
        onClick(v);
    }


    /**
     * Runs from returnResult and again from onDestroy. Setting cropTask to null turns the second
     * cancel into a no-op, and cancel(true) lets a running task be interrupted.
     */
    public final void cancelPendingWork() {
        AdManager.getInstance().destroyAd(requestId);
        if (cropTask != null) cropTask.cancel(true);
        cropTask = null;
    }

    @Override
    public void onDestroy() {
        cancelPendingWork();
        super.onDestroy();
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The actual permission is checked again rather than reading grantResults. When the
        // rationale should no longer be shown, which after a denial means the user chose not to be
        // asked again, a settings dialog opens. Otherwise the rationale dialog can request again
        // with code 101.
        if (requestCode == 101) {
            if (BitmapSaver.hasPermission(CropActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE))
            {
                BitmapResizer.getInstance().showProgress(this);
                BitmapResizer.getInstance().execute(new CropSaveTask(this),null);
            }
            else if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                BitmapSaver.showSettingsDialog(this, new CropRateClick(this),new CropNoopClick(this));
            else
                BitmapSaver.showRationaleDialog(CropActivity.this, new CropDialogClick(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 101), new CropDismissClick(this));
        }
    }
}
