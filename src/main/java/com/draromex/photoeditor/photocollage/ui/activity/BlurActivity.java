/*
 * Screen that loads a photo file named in its launching intent, shows a scaled copy in an overlay
 * with an optional border, lets the user choose a blur level and a border shape or color, and
 * saves the composed container to a temporary JPEG whose path goes back to the caller. start()
 * launches it for a result with the path under BUNDLE_KEY_PATH_FILE_BLUR. onCreate binds the
 * views, then waits for the first layout pass to decode and size the bitmap before applyBlurLevel
 * schedules blur work through BlurBitmapTask and BlurLoadRunnable. ManagerToolsBlur calls back
 * into the BlurCallback methods as the user changes level, shape or blur type. startBlurSave draws
 * containerBlur into a bitmap on a background task, records the path in savedPhotoPath, and on
 * completion shows an interstitial before finishWithResult returns the path; asyncTasks lets
 * onDestroy cancel that work.
 */
package com.draromex.photoeditor.photocollage.ui.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.draromex.photoeditor.photocollage.R;
import com.draromex.photoeditor.photocollage.ui.components.blur.ManagerToolsBlur;
import com.draromex.photoeditor.photocollage.ui.custom.ParallelogramView;

import app.shared.common.utils.view.helpers.BitmapSaver;
import app.ads.AppPaths;
import app.ads.InterstitialAds;
import app.listener.BaseActivity;
import app.listener.BlurRateClickListener;
import app.listener.BlurNoOpClickListener;
import app.listener.BlurBitmapTask;
import app.listener.BlurLoadRunnable;
import app.listener.BorderColorListener;
import app.listener.ShowMessageClickListener;
import app.listener.NoOpDialogClickListener;
import ui.listeners.blur.BlurCallback;
import app.model.type.Level;
import app.ads2.AdManager;
import ads.manager.full.AdHelper;
import adkit.AdSize2;
import toolkit.touch.TouchBlocker;
import libs.callback.BlurAsyncTask;
import libs.callback.BlurTaskCallback;
import libs.callback.TaskResultCallback;
import adkit.listener.AdsListener;
import adkit.listener.AdView2;
import common.util.Logger;
import common.util.BitmapResizer;
import colorpicker.ColorPickerDialog;

import java.io.File;
import java.util.ArrayList;

public class BlurActivity extends BaseActivity implements BlurCallback, View.OnClickListener
{
     /**
      * Blur level applied once the photo has been sized in the first layout pass; it starts at
      * LEVEL_1.
      */
     public Level blurLevel = Level.LEVEL_1;
     // UI

    @BindView(R.id.image_blur_photo)
    public ImageView blurPhoto;
    @BindView(R.id.image_photo_overlay)
    public ImageView overlayPhoto;
    @BindView(R.id.view_border_overlay)
    public ParallelogramView overlayBorder;
    @BindView(R.id.root_overlay)
    public FrameLayout rootOverlay;
    @BindView(R.id.frame_container_blur)
    public FrameLayout containerBlur;
    @BindView(R.id.linear_border_blur)
    public LinearLayout layoutBorderSize;
    @BindView(R.id.layout_ad_blur)
    public LinearLayout layoutAds;
    @BindView(R.id.ic_blur_apply)
    public ImageView icBlurApply;
    @BindView(R.id.ic_blur_cancel)
    public ImageView icBlurCancel;
    @BindView(R.id.image_border_none)
    public ImageView imageBorderNone;
    @BindView(R.id.image_border_1)
    public ImageView imgBorder_1;
    @BindView(R.id.image_border_2)
    public ImageView imgBorder_2;
    @BindView(R.id.image_border_3)
    public ImageView imgBorder_3;
    @BindView(R.id.image_border_4)
    public ImageView imgBorder_4;
    @BindView(R.id.layoutBottom)
    public RelativeLayout layoutBottom;
     // VARIABLES

    public ParallelogramView.Shape borderType = ParallelogramView.Shape.BORDER_1;
    /**
     * Created in onCreate; it reports user choices back through blurController, and the progress
     * of its seekBarToolsPhoto gives the border size when a shape is chosen.
     */
    public ManagerToolsBlur blurTools;
    /**
     * Created on the first COLOR choice and reused afterwards, so its starting color is the border
     * color at that first opening.
     */
    public ColorPickerDialog colorDialog;
    /**
     * Filled by BitmapResizer.runTask through onTaskCreated; onDestroy cancels each non-null entry
     * and then clears the list.
     */
    public ArrayList<BlurAsyncTask> asyncTasks;
    /**
     * Key for the banner created in onCreate and destroyed in onDestroy, built from the creation
     * time in milliseconds.
     */
    public String requestId = "" + System.currentTimeMillis();
    /**
     * Source photo path read from the intent extras and decoded in the first layout callback.
     */
    public String pathFileBlur;
    /**
     * Reset to empty before each save and set only when the background write succeeds; onCompleted
     * checks its length to decide whether to finish.
     */
    public String savedPhotoPath = "";
    /**
     * Scaled copy of the source photo that fits inside three quarters of blurPhoto; its size also
     * sets the layout size of the overlay views.
     */
    public Bitmap blurredBitmap;

     // OVERRIDE

    @Override
    public void onBlurTypeChanged(Level level)
    {
        // Posting lets this callback arrive on any thread; applyBlurLevel posts again through
        // runOnUiThread, which runs at once when already on the UI thread.
        this.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                BlurActivity.applyBlurLevel(BlurActivity.this, level);
            }
        });
    }

    @Override
    public void onLevelChanged(int level)
    {
        // The border is resized only while it is shown, so after a NONE choice hides it, level
        // changes are ignored; the current borderType is redrawn at the new level.
        if (this.overlayBorder.isShown())
        {
            this.borderType = borderType;
            this.overlayBorder.setBorder(level, borderType);
        }
    }

    @Override
    public void onShapeChanged(ParallelogramView.Shape borderType)
    {
        // NONE clears both rectangles and every border measure and resets the view's type to
        // BORDER_1 before hiding it and its size controls.
        if (borderType == ParallelogramView.Shape.NONE)
        {
            this.overlayBorder.outerRect.setEmpty();
            this.overlayBorder.innerRect.setEmpty();
            this.overlayBorder.borderWidth = 0.0F;
            this.overlayBorder.borderHeight = 0.0F;
            this.overlayBorder.borderOffset = 0.0F;
            this.overlayBorder.borderType = ParallelogramView.Shape.BORDER_1;
            this.overlayBorder.invalidate();
            this.overlayBorder.setVisibility(View.INVISIBLE);
            this.layoutBorderSize.setVisibility(View.INVISIBLE);
        }
        else if (borderType == ParallelogramView.Shape.COLOR)
        {
            // COLOR leaves the border shape as it is and only opens the picker;
            // BorderColorListener receives the chosen color.
            if (this.colorDialog == null)
            {
                this.colorDialog = new ColorPickerDialog(this, this.overlayBorder.getColor());
                this.colorDialog.setOptionEnabled(true);
                this.colorDialog.colorListener = new BorderColorListener(this);
            }

            this.colorDialog.show();
        }
        else
        {
            // Any other shape becomes the current borderType and is drawn at the tool seek bar's
            // current progress, then the border and its size controls are shown.
            Logger.debug("BlurActivity", "BLUR PERCENT: " + blurTools.seekBarToolsPhoto.getProgress());
            this.borderType = borderType;
            this.overlayBorder.setBorder(blurTools.seekBarToolsPhoto.getProgress(), borderType);
            this.overlayBorder.setVisibility(View.VISIBLE);
            this.layoutBorderSize.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
        this.setContentView(R.layout.blur_photo_activity);
        ButterKnife.bind(this);
        // The list has to exist before a save can register its task through onTaskCreated.
        this.asyncTasks = new ArrayList<>();
        AdManager.getInstance().loadInterstitial(this);
        // The path is checked only when an extras bundle exists; a missing key falls back to the
        // default string, and a path that BitmapSaver.isEmpty rejects finishes the activity before
        // any sizing. Without extras pathFileBlur stays null.
        Bundle b = this.getIntent().getExtras();

        if (b != null)
        {
            this.pathFileBlur = b.getString("BUNDLE_KEY_PATH_FILE_BLUR", "");
            Logger.debug("BlurActivity", "FATH FILE BLUR: " + this.pathFileBlur);

            if (BitmapSaver.isEmpty(this.pathFileBlur))
            {
                this.finish();
                return;
            }
        }

        // The apply icon gets 94 by 64, and the cancel and border icons get a 64 square.
        BitmapSaver.resizeView(this.icBlurApply, 94, 64);
        BitmapSaver.resizeSquare(this.icBlurCancel, 64);
        BitmapSaver.resizeSquare(this.imageBorderNone, 64);
        BitmapSaver.resizeSquare(this.imgBorder_1, 64);
        BitmapSaver.resizeSquare(this.imgBorder_2, 64);
        BitmapSaver.resizeSquare(this.imgBorder_3, 64);
        BitmapSaver.resizeSquare(this.imgBorder_4, 64);
        // Sizing needs blurPhoto's measured size, which is known only after layout, so the work
        // waits for a global layout pass and removes this listener at the end.
        this.blurPhoto.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout()
            {
                // get best bitmap size to view
                final int viewW = (int) (blurPhoto.getWidth() * 0.75F);
                final int viewH = (int) (blurPhoto.getHeight() * 0.75F);
                Logger.info("BlurActivity", "VIEW SIZE  [" + blurPhoto.getWidth()
                        + "][" + blurPhoto.getHeight() + "]");
                Logger.info("BlurActivity", "VIEW SIZE 3/4  [" + viewW + "][" + viewH + "]");
                Bitmap bmpSrc = BitmapFactory.decodeFile(pathFileBlur);

                // Returning here skips the listener removal, so the decode is tried again on the
                // next layout pass.
                if (bmpSrc == null)
                {
                    return;
                }

                Logger.info("BlurActivity", "BITMAP SIZE  [" + bmpSrc.getWidth()
                        + "][" + bmpSrc.getHeight() + "]");
                // Fits the photo inside the 3/4 box and keeps its aspect ratio: width first, then
                // height if too tall. With a 1000x800 view the box is 750x600; a 4000x3000 photo
                // gives 750x562.5 and fits, while a 3000x4000 photo gives height 1000 > 600, so
                // width becomes 3000*600/4000 = 450 and height 600.
                float newW = viewW;
                float newH = bmpSrc.getHeight() * newW / bmpSrc.getWidth();

                if (newH > viewH)
                {
                    newW = (float) bmpSrc.getWidth() * viewH / bmpSrc.getHeight();
                    newH = viewH;
                }

                Logger.info("BlurActivity", "BITMAP SIZE NEW  [" + newW + "][" + newH + "]");
                // scale photo to fit the view
                blurredBitmap = BitmapResizer.getInstance().resize(bmpSrc, (int) newH, (int) newW);

                // The views take the size of the bitmap that resize returned, not the float
                // values, so the root, photo and border frames line up exactly.
                rootOverlay.getLayoutParams().width = blurredBitmap.getWidth();
                rootOverlay.getLayoutParams().height = blurredBitmap.getHeight();
                overlayPhoto.getLayoutParams().width = blurredBitmap.getWidth();
                overlayPhoto.getLayoutParams().height = blurredBitmap.getHeight();
                overlayBorder.getLayoutParams().width = blurredBitmap.getWidth();
                overlayBorder.getLayoutParams().height = blurredBitmap.getHeight();

                overlayPhoto.setImageBitmap(blurredBitmap);
                // The first blur runs only now, after the overlay already holds the scaled photo.
                BlurActivity.applyBlurLevel(BlurActivity.this, blurLevel);
                rootOverlay.setOnTouchListener(new TouchBlocker());
                BitmapSaver.removeGlobalLayoutListener(blurPhoto, this);
            }
        });
        // The tool panel is built with a null second argument, reports back to this activity, and
        // starts with the BORDER_1 choice highlighted.
        this.blurTools = new ManagerToolsBlur(this, null);
        this.blurTools.blurController = this;
        this.blurTools.highlightBorder(this.borderType);
        // The banner is added to layoutAds only once it loads, and failure or close does nothing;
        // requestId ties it to destroyAd in onDestroy.
        AdManager.getInstance().createBanner(this, this.layoutAds, AdSize2.HEIGHT_ADAPTIVE_BANNER, new AdsListener()
        {
            @Override
            public void OnLoadFail()
            {
            }

            @Override
            public void OnLoaded(AdView2 adsView)
            {
                BitmapSaver.addAdView(BlurActivity.this.layoutAds, adsView, true);
            }

            @Override
            public void OnCloseAds()
            {
            }
        }, requestId);
    }

    @Override
    @TargetApi(value = 23)
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        // Request code 101 stands for the storage permission request; the rationale dialog's
        // listener gets the same permission name and code.
        if (requestCode == 101)
        {
            if (BitmapSaver.hasPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE"))
            {
                this.startBlurSave();
            }
            else
            {
                // When the system no longer shows a rationale, for example after the user chose
                // not to be asked again, the settings dialog is shown instead; otherwise the
                // rationale dialog explains the request.
                if (!this.shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE"))
                {
                    BitmapSaver.showPermissionSettingsDialog(this, new BlurRateClickListener(this), new BlurNoOpClickListener(this));
                    return;
                }
                BitmapSaver.showPermissionRationaleDialog(this, new ShowMessageClickListener(this, "android.permission.WRITE_EXTERNAL_STORAGE", 101), new NoOpDialogClickListener(this));
            }
        }
    }

    // UTIL

    public static void applyBlurLevel(BlurActivity blurActivity, Level level)
    {
        // Builds a blur task for the given level and posts a BlurLoadRunnable that wraps it on the
        // activity's UI thread.
        final BlurBitmapTask task = new BlurBitmapTask(blurActivity, level);
        blurActivity.runOnUiThread(new BlurLoadRunnable(blurActivity, task));
    }

    /**
     * withAd from the interstitial callback arrives as loadInterstitial and marks the ad as shown;
     * the path returns under BUNDLE_KEY_PATH_FILE_BLUR with RESULT_OK.
     */
    public void finishWithResult(String path, boolean loadInterstitial)
    {
        BitmapResizer.getInstance().hideLoading();

        if (loadInterstitial)
        {
            AdHelper.getInstance().markAdShown();
        }

        BitmapResizer.getInstance().hideLoading();
        Intent i = new Intent();
        i.putExtra("BUNDLE_KEY_PATH_FILE_BLUR", path);
        this.setResult(RESULT_OK, i);
        this.finish();
    }

    /**
     * The path travels under the same key that onCreate reads, and the result comes back under the
     * caller's request code.
     */
    public static void start(Activity activity, String pathFileBlur, int blurRequestCode)
    {
        Intent i = new Intent(activity, BlurActivity.class);
        i.putExtra("BUNDLE_KEY_PATH_FILE_BLUR", pathFileBlur);
        activity.startActivityForResult(i, blurRequestCode);
    }

    @Override
    public void onClick(View view)
    {
    }

    /**
     * Single-method callback that carries an integer blur value.
     */
    public interface OnBlurValueListener
    {
        void onValueChanged(int blurValue);
    }

    public final void startBlurSave()
    {
        // Creates filesDir; if it still does not exist, filesDir and saveDir both move to the
        // app's folder under external storage, otherwise saveDir is created as well.
        BitmapSaver.createFolder(AppPaths.filesDir);

        if (!new File(AppPaths.filesDir).exists())
        {
            AppPaths.filesDir = Environment.getExternalStorageDirectory() + "/Android/data/" + this.getApplicationInfo().packageName + "/files/";
            AppPaths.saveDir = AppPaths.filesDir;
        }
        else
        {
            BitmapSaver.createFolder(AppPaths.saveDir);
        }

        // Cleared so that a failed save is not taken for an earlier success.
        this.savedPhotoPath = "";
        BitmapResizer.getInstance().showLoading(this);
        // onDoBackGround renders and writes the file; onCompleted then reads savedPhotoPath to
        // choose between finishing with the path after the interstitial and only hiding the
        // loading indicator.
        BitmapResizer.getInstance().runTask(new BlurTaskCallback()
        {
            @Override
            public void onCompleted()
            {
                if (savedPhotoPath.length() > 0)
                {
                    final BlurActivity activity = BlurActivity.this;
                    final String resultPath = savedPhotoPath;
                    BitmapResizer.getInstance().hideLoading();
                    InterstitialAds.showInterstitial(activity, withAd -> activity.finishWithResult(resultPath, withAd));
                }
                else
                {
                    BitmapResizer.getInstance().hideLoading();
                }
            }

            @Override
            public void onDoBackGround(boolean cancelled)
            {
                // Draws the container's background and then the container itself into a bitmap of
                // its current size, so the photo, overlay and border are captured as laid out.
                Bitmap effectBitmap = Bitmap.createBitmap(containerBlur.getWidth(), containerBlur.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(effectBitmap);
                Drawable bgDrawable = containerBlur.getBackground();

                if (bgDrawable != null)
                {
                    bgDrawable.draw(canvas);
                }
                else
                {
                    canvas.drawColor(Color.TRANSPARENT);
                }

                containerBlur.draw(canvas);
                // save blur bitmap to file
                String filename = BitmapSaver.getAppDir(BlurActivity.this) + "/.IMG/.tmp_photo_blur.jpg";

                // The file name is fixed, so each save overwrites the previous temporary file;
                // savedPhotoPath changes only when saveBitmap reports success.
                if (BitmapSaver.saveBitmap(effectBitmap, filename))
                {
                    Logger.debug("BlurActivity", "SAVE pathFileEditor = " + filename);
                    savedPhotoPath = filename;
                }
            }
        }, new TaskResultCallback()
        {
            @Override
            public void onTaskCreated(BlurAsyncTask asyncTask)
            {
                // Keeping the task lets onDestroy cancel it if the activity closes mid-save.
                BlurActivity.this.asyncTasks.add(asyncTask);
            }
        });
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Releases the banner created under the same requestId.
        AdManager.getInstance().destroyAd(requestId);

        // Every registered task is cancelled with interruption allowed, then the list is emptied.
        if (asyncTasks != null)
        {
            for (BlurAsyncTask task : asyncTasks)
            {
                if (task != null)
                {
                    task.cancel(true);
                }
            }

            asyncTasks.clear();
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onStart()
    {
        super.onStart();
    }
}
