/*
 * Runs one screen that edits a single photo, lays out a photo collage, or fills a downloaded
 * frame, chosen by the mode read from the launch extras in onCreate. Tool components call the
 * interface methods implemented here. Those methods change shared fields such as editorBitmap,
 * editorFilePath, editedSinceLoad and noChangesMade. Work then goes either to background tasks run
 * through BitmapResizer, whose handles are collected in asyncTasks and cancelled in onDestroy, or
 * to UI-side messages on BitmapResizer's handler. Crop, blur, effects, stickers and image picking
 * happen in other activities, whose results come back through onActivityResult and are reloaded
 * with loadPhoto. Saving snapshots the visible views into one bitmap, writes it to a file and asks
 * the media scanner to index that file.
 */
package com.draromex.photoeditor.photocollage.ui.activity;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ads2.AdManager;
import app.layout.HexLayout;
import app.listener.*;

import app.collage.AppConfig;
import com.telvivo.ManagerCollage;
import com.telvivo.customview.CollageItemContainer;
import com.telvivo.customview.ImageViewCollage;
import com.telvivo.customview.ViewBorder;
import app.collage.listener.ItemPanel;
import app.collage.type.CollageMode;
import app.collage.type.ZoomMode;
import app.collage.model.Cell;
import com.renrenix.FilterEffectsActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.galvofen.networklibs.core.model.Define;
import com.galvofen.networklibs.core.model.PhotoFrames;
import com.piclistphotofromgallery.activity.PickImageExtendsActivity;
import com.stickerlib.model.TabType;
import app.ads.AppPaths;
import app.ads.PickImageType;
import com.draromex.photoeditor.photocollage.R;
import app.tracking.TrackEvent;
import com.draromex.photoeditor.photocollage.ui.components.BorderLayout;
import com.draromex.photoeditor.photocollage.ui.components.ListBackground;
import com.draromex.photoeditor.photocollage.ui.components.ListFilter;
import com.draromex.photoeditor.photocollage.ui.components.ListFrame;
import com.draromex.photoeditor.photocollage.ui.components.ListLayout;
import com.draromex.photoeditor.photocollage.ui.components.ToolsBottom;
import com.draromex.photoeditor.photocollage.ui.components.ToolsMasterBottom;
import com.draromex.photoeditor.photocollage.ui.components.ToolsSticker;
import app.ui.component.listeners.ToolsStickerVisibilityTask;
import com.draromex.photoeditor.photocollage.ui.components.ToolsTop;
import com.draromex.photoeditor.photocollage.ui.custom.FrameView;
import com.draromex.photoeditor.photocollage.ui.custom.TutPinchZoomOverlay;
import app.dialog.listener.SaveConfirmDialog;
import com.draromex.photoeditor.photocollage.ui.fragment.InputTextFragment;
import com.draromex.photoeditor.photocollage.ui.interfaces.IBitmap;
import app.collage.sticker.OnBitmapReadyCallback;
import com.draromex.photoeditor.photocollage.ui.interfaces.OnBorder;
import com.draromex.photoeditor.photocollage.ui.interfaces.OnLayoutTools;
import com.draromex.photoeditor.photocollage.ui.interfaces.OnListFilter;
import com.draromex.photoeditor.photocollage.ui.interfaces.OnListFrame;
import com.draromex.photoeditor.photocollage.ui.interfaces.OnListLayout;
import com.draromex.photoeditor.photocollage.ui.interfaces.OnLoadImageFromURL;
import com.draromex.photoeditor.photocollage.ui.interfaces.OnToolsMasterBottom;
import com.draromex.photoeditor.photocollage.ui.interfaces.OnToolsSticker;
import com.draromex.photoeditor.photocollage.ui.interfaces.OnToolsTop;
import app.model.type.AppMode;
import app.model.type.EffectType;
import app.model.type.FlipMode;
import app.model.type.TargetApp;
import app.model.type.ToolCategory;
import com.xiaopo.flying.photo.ScaleImageView;
import com.xiaopo.flying.photo.ZoomLayout;
import com.xiaopo.flying.sticker.BitmapStickerIcon;
import com.xiaopo.flying.sticker.DeleteIconEvent;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.FlipHorizontallyEvent;
import com.xiaopo.flying.sticker.FlipVerticallyEvent;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.ZoomIconEvent;

import adkit.AdSize2;
import libs.callback.BlurAsyncTask;
import libs.callback.BlurTaskCallback;
import libs.callback.CustomClickListener;
import libs.callback.ResourceCallback;
import libs.callback.TaskResultCallback;
import libs.callback.UiTask;
import common.util.BitmapResizer;
import common.util.LoadingHideTask;
import common.util.LoadingProgressTask;
import common.util.LoadingShowTask;
import common.util.Logger;
import common.util.ScreenSize;

import app.shared.common.utils.data.prefs.AppUtils;
import app.shared.common.utils.view.helpers.BitmapSaver;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public class PhotoEditorActivity extends BaseActivity implements OnToolsMasterBottom, OnLayoutTools, OnToolsSticker,
        OnToolsTop, OnListFilter, OnListLayout, OnBorder, ItemPanel, OnListFrame, OnBitmapReadyCallback,
        CustomClickListener {
    /**
     * Sticker tool panel, created in the completion step of onCreate. Handlers that use it without
     * a null check rely on that setup having finished.
     */
    public ToolsSticker stickerTools;
    /**
     * Chooses which of the three flows every handler follows. It is PHOTO_EDITOR until the
     * background step of onCreate reads the real mode from the launch extras.
     */
    public AppMode editorType;
    /**
     * Paths chosen in the picker, read from the extras in collage mode. A list of exactly one path
     * switches the collage to the blurred single-photo background.
     */
    public ArrayList<String> imagePaths;
    /**
     * File that backs the edited photo. Crop, effect and blur results replace it, and
     * OnApplyToolsSticker points it at a flattened copy with the stickers drawn in.
     */
    public String editorFilePath;
    /**
     * Path of the frame image in frame mode. A photo picked in frame mode also overwrites it.
     */
    public String framePath;
    /**
     * Frame set passed in the launch intent. findFrameDefine searches its defines using the
     * current frame position stored on it.
     */
    public PhotoFrames photoFrames;
    public boolean sortTabEnabled;
    public Bitmap editorBitmap;
    /**
     * Most recently added sticker. OnCancelToolsSticker removes only this one, so earlier stickers
     * stay.
     */
    public Sticker lastSticker;
    /**
     * Maps each sticker id (the millisecond timestamp assigned in addStickerBitmap) to
     * "PUSH_HASH_MAP_TEXT" or "PUSH_HASH_MAP_STICKER". These are the same keys passed to the
     * sticker tools' updateTitle.
     */
    public HashMap<String, String> stickerTypeMap;
    public InputTextFragment inputTextFragment;
    /**
     * Each background task started here adds itself through its creation callback, so onDestroy
     * can cancel all of them. The list is created in onCreate before the first task is started.
     */
    public ArrayList<BlurAsyncTask> asyncTasks;
    /**
     * Set only in collage mode. The completion step of onCreate casts it to
     * ActivityCallbackListener to finish the collage layout on the UI side.
     */
    public CollageSetup collageSetup;
    @BindView(R.id.btn_done_watermark)
    public LinearLayout btn_done_watermark;
    @BindView(R.id.btn_x)
    public ImageView btn_x;
    @BindView(R.id.frameLayout)
    public FrameLayout frameLayout;
    @BindView(R.id.frameView)
    public FrameView frameView;
    /**
     * Scale of the collage border, saved in scanSavedFile before the border is collapsed for the
     * snapshot and used again to scale the separate border bitmap.
     */
    public float savedScaleX;
    public float savedScaleY;
    @BindView(R.id.ic_done_watermark)
    public ImageView ic_done_watermark;
    @BindView(R.id.img_icon_back_edit)
    public ImageView imgIconBackEdit;
    /**
     * Snapshot that scanSavedFile composes and writes to disk: the collage root with border and
     * stickers drawn on it, or the zoom layout in the other modes.
     */
    public Bitmap rootCollageBitmap;
    /**
     * Separate snapshot of the collage border, scaled and centred onto rootCollageBitmap while
     * saving.
     */
    public Bitmap borderBitmap;
    @BindView(R.id.layoutBannerEditor)
    public LinearLayout layoutBannerAds;
    @BindView(R.id.root_layout_sticker_view)
    public RelativeLayout layoutRootSticker;
    @BindView(R.id.layout_zoom_photo)
    public ZoomLayout layoutZoom;
    @BindView(R.id.layout_WaterMarkFragmentLib)
    public LinearLayout layout_WaterMarkFragmentLib;
    public FontReloadReceiver screenReceiver;
    @BindView(R.id.mainView)
    public FrameLayout mainView;
    @BindView(R.id.managerCollage)
    public ManagerCollage managerCollage;
    @BindView(R.id.photo_filter_overlay)
    public ScaleImageView photoFilter;
    @BindView(R.id.photo_main)
    public ScaleImageView photoMain;
    @BindView(R.id.photo_zoom_tutorial)
    public TutPinchZoomOverlay photoTutZoom;
    @BindView(R.id.root_collage)
    public FrameLayout rootCollage;
    public ToolsTop toolsTop;
    @BindView(R.id.seekBarAlphaStickerView)
    public SeekBar seekBarAlphaForStickerView;
    @BindView(R.id.sticker_view)
    public StickerView stickerView;
    public ToolsBottom toolsBottom;
    public ListFilter listFilter;
    public ListLayout listLayout;
    @BindView(R.id.viewBackgroundCollage)
    public RelativeLayout viewBackgroundCollage;
    public ListFrame listFrame;
    public ListBackground listBackground;
    public BorderLayout borderLayout;
    public ToolsMasterBottom toolsMasterBottom;
    /**
     * Define index and item count of the collage, -1 until onCreate or findFrameDefine sets them.
     * Editor mode uses index 0 and count 1.
     */
    public int collageIndex = -1;
    public int collageTotal = -1;
    /**
     * Sticker tab the screen was opened for. When sortTabEnabled is true it picks the icon and
     * label of the sticker button.
     */
    public TabType firstTab = TabType.TATTOO;
    /**
     * True once flip or rotate has changed editorBitmap without writing it to a file. Crop and
     * effects then save the bitmap first instead of reusing editorFilePath.
     */
    public boolean editedSinceLoad = false;
    /**
     * Action passed to the picker. On return only action 1, the change-photo action, is handled.
     */
    public int pickAction = 0;
    /**
     * Last frame requested. A repeated click on the same frame is ignored.
     */
    public String lastFrameKey = "";
    public String lastKey = "";
    /**
     * Cleared while a filter, background or frame download runs, and set again on completion or
     * failure. Filter and frame clicks during a download are dropped.
     */
    public boolean loadingEnabled = true;
    /**
     * Size the frame was fitted to in setFrameBitmap. updateFilterBitmap crops the filter to this
     * size in frame mode, and the value is 0 until a frame arrives.
     */
    public int frameWidth = 0;
    public int frameHeight = 0;
    /**
     * Drives onBackPressed: true returns straight to the menu, false asks to save first. Editor
     * mode starts true, collage and frame modes start false, and almost every edit clears it.
     */
    public boolean noChangesMade = true;
    /**
     * Millisecond timestamp that identifies this screen's ads. It is used to create the banner and
     * to destroy it in onDestroy.
     */
    public String sessionId = "" + System.currentTimeMillis();
    /**
     * Blurred copy of the only picked photo in a one-photo collage. It is built in the background
     * step, handed to setBackgroundBitmap in the completion step, then released.
     */
    public Bitmap singlePhotoBitmap = null;
    public List<BitmapStickerIcon> stickerIcons;
    public StickerView.OnStickerOperationListener stickerListener;
    /**
     * Last x scale applied by scaleView. transformPhoto resets the zoom when this is above 1.
     */
    public float currentZoom;
    // 1 = zoom in, 0 = zoom out
    public int zoomDirection;
    /**
     * Scale change per tick of the press-and-hold zoom. Each tick recomputes it as +0.05 or -0.05
     * from zoomDirection.
     */
    public float zoomStep;
    /**
     * Created in the constructor with no looper argument, so it posts to the thread that built the
     * activity.
     */
    public Handler zoomHandler;
    public Runnable zoomRunnable;
    /**
     * Set when a collage photo result should be loaded through a background task. onActivityResult
     * clears it on every result, including a cancelled one.
     */
    public boolean waitingPhotoResult;

    /**
     * Fits a downloaded frame to the screen width while keeping its aspect ratio, capped by the
     * frame view's height. It then resizes the zoom layout, sticker layer, background and collage
     * to match. Null bitmaps are ignored.
     */
    public static void setFrameBitmap(PhotoEditorActivity activity, Bitmap bitmap) {
        if (bitmap != null) {
            Logger.info("PhotoEditorActivity1", "SET FRAME");
            // The frame image is applied later from frameView's queue, while all the sizing below
            // runs immediately.
            activity.frameView.post(new SetFrameBitmapRunnable(activity, bitmap));
            int width = ScreenSize.width;
            // Integer maths keeps the aspect ratio. Example: a 1000x1500 frame on a 1080-wide
            // screen gives 1500*1080/1000 = 1620.
            int height = bitmap.getHeight() * width / bitmap.getWidth();
            // The cap applies only once the frame view reports a height. Example: if that height
            // is 1400, the 1620 above becomes 1400 and the width becomes 1000*1400/1500 = 933.
            if (height > activity.frameView.getHeightFrameView() && activity.frameView.getHeightFrameView() != 0) {
                height = activity.frameView.getHeightFrameView();
                width = bitmap.getWidth() * height / bitmap.getHeight();
            }
            activity.setLayoutSize(width, height);
            activity.stickerView.getLayoutParams().width = width;
            activity.stickerView.getLayoutParams().height = height;
            activity.setBackgroundSize(width, height);
            activity.frameWidth = width;
            activity.frameHeight = height;
            // Must come after frameWidth and frameHeight are set, because in frame mode
            // updateFilterBitmap crops the filter to exactly those values.
            activity.updateFilterBitmap();
            ManagerCollage managerCollage = activity.managerCollage;
            float currentWidth = managerCollage.width;
            float newWidth = width;
            // The collage is rebuilt only when the fitted size differs from its current size, so
            // loading a frame with the same proportions keeps the cells as they are.
            if (currentWidth != newWidth || managerCollage.height != height) {
                managerCollage.width = newWidth;
                float newHeight = height;
                managerCollage.height = newHeight;
                managerCollage.getLayoutParams().width = width;
                managerCollage.getLayoutParams().height = height;
                managerCollage.width = newWidth;
                managerCollage.height = newHeight;
                // A fresh layout helper sized to the new area, followed by a resize using the
                // current define index, recomputes every cell for the new size.
                managerCollage.helperBaseLayout = new HexLayout(newWidth, newHeight);
                managerCollage.resizeAllViewItemCollage(managerCollage.indexDefineCollage);
            }
        }
    }

    /**
     * Bakes the stickers into the photo in editor mode. In the other modes it only hides the
     * sticker handles.
     */
    @Override
    public void OnApplyToolsSticker() {
        if (editorType == AppMode.PHOTO_EDITOR) {
            BitmapResizer resizer = BitmapResizer.getInstance();
            UiTask uiTask = new UiTask() {
                @Override
                public void doWork() {
                    BitmapResizer.getInstance().showLoading(PhotoEditorActivity.this);
                    BitmapResizer.getInstance().runTask(new BlurTaskCallback() {
                        Bitmap stickerBitmap = null;

                        @Override
                        public void onDoBackGround(boolean cancelled) {
                            // Snapshots only when at least one sticker exists. Otherwise
                            // stickerBitmap stays null and neither the view nor the file changes.
                            if (!stickerView.isNoneSticker()) {
                                // Handles and border are hidden before the capture so they are not
                                // drawn into the image.
                                showStickerControls(false);
                                stickerBitmap = BitmapSaver.getBitmapFromView(stickerView);
                            }
                            if (stickerBitmap != null) {
                                photoMain.post(new PhotoEditorShowBitmapRunnable(PhotoEditorActivity.this, stickerBitmap));
                                // Moving editorFilePath to the flattened file makes later crop,
                                // effect and blur start from the image that includes the stickers.
                                editorFilePath = BitmapSaver.getAppFolderPath(PhotoEditorActivity.this) + "/.IMG/.tmp_photo_sticker.jpg";
                                if (BitmapSaver.saveBitmap(stickerBitmap, editorFilePath)) {
                                    Logger.debug("OnApplyToolsSticker", "pathFileEditor = " + editorFilePath);
                                }
                            }
                        }

                        @Override
                        public void onCompleted() {
                            // Passing true shows the filter overlay as it is, without rescaling
                            // the filter bitmap.
                            showPhotoFilter(true);
                            BitmapResizer.getInstance().hideLoading();
                        }
                    }, new TaskResultCallback() {
                        @Override
                        public void onTaskCreated(BlurAsyncTask task) {
                            asyncTasks.add(task);
                        }
                    });
                }
            };
            // The whole job is sent as a message to BitmapResizer's handler, which runs the
            // UiTask's doWork there.
            Message message = resizer.handler.obtainMessage(0, uiTask);
            resizer.handler.sendMessage(message);
            // Runs right after the message is queued, before the capture, so the zoom is already
            // back to scale 1 when the sticker layer is snapshotted.
            resetZoomLayout();
        } else {
            showStickerControls(false);
        }
    }

    /**
     * Stores the corner value on the collage. Items and border are updated only when the collage
     * holds more than one item, so a single photo keeps square corners.
     */
    @Override
    public void OnCornerChange(int corner) {
        noChangesMade = false;
        ManagerCollage managerCollage = this.managerCollage;
        managerCollage.corner = corner;
        if (managerCollage.totalItemCount != 1) {
            managerCollage.setCornerAllViewItemCollage(corner);
            ViewBorder viewBorder = managerCollage.viewBorder;
            if (viewBorder != null) {
                viewBorder.setCorner(managerCollage.corner);
                managerCollage.viewBorder.refresh();
            }
        }
    }

    /**
     * Opens the crop screen on the current photo. The result returns to onActivityResult with
     * request code 111.
     */
    @Override
    public void OnCropClick() {
        showStickerControls(false);
        // A flipped or rotated photo is written out first so crop starts from what is shown.
        if (editedSinceLoad && editorBitmap != null) {
            BitmapSaver.createDirectory(AppPaths.imageFolder);
            String cropSourcePath = BitmapSaver.getAppFolderPath(this) + "/.IMG/.tmp_photo_crop.jpg";
            if (BitmapSaver.saveBitmap(editorBitmap, cropSourcePath)) {
                editorFilePath = cropSourcePath;
                editedSinceLoad = false;
            }
        }
        // With no file at all the crop screen is not opened.
        if (!TextUtils.isEmpty(editorFilePath)) {
            Logger.debug("PhotoEditorActivity1", "PHOTO goCropPhotoScreen: " + editorFilePath);
            Intent intent = new Intent(this, CropActivity.class);
            intent.putExtra("BUNDLE_KEY_URI_CROP", Uri.fromFile(new File(editorFilePath)));
            startActivityForResult(intent, 111);
        }
    }

    /**
     * Mirrors the editor photo left-to-right, or the selected collage item in the other modes. In
     * collage mode with no selected item nothing happens.
     */
    @Override
    public synchronized void OnFlipH() {
        noChangesMade = false;
        if (editorType == AppMode.PHOTO_EDITOR) {
            transformPhoto(FlipMode.FLIP_H);
        } else {
            CollageItemContainer collageItemContainer = managerCollage.itemCollageSelected;
            if (collageItemContainer != null) {
                ImageViewCollage imageView = collageItemContainer.imageViewCollage;
                if (imageView != null) {
                    // Grid cells that are not free-touch flip the image inside the cell. Frame
                    // mode and free-touch items instead negate the view's x scale, so a second
                    // flip brings it back from -1 to 1.
                    if (AppConfig.collageMode != CollageMode.PHOTO_FRAME && !collageItemContainer.freeTouch) {
                        imageView.flipHorizontal();
                    } else {
                        ImageView itemImage = collageItemContainer.imageViewCollage;
                        itemImage.setScaleX(itemImage.getScaleX() * -1.0F);
                    }
                }
            }
        }
    }

    /**
     * Vertical counterpart of OnFlipH, with the same split between flipping inside the cell and
     * negating the view's y scale.
     */
    @Override
    public synchronized void OnFlipV() {
        noChangesMade = false;
        if (editorType == AppMode.PHOTO_EDITOR) {
            transformPhoto(FlipMode.FLIP_V);
        } else {
            CollageItemContainer collageItemContainer = managerCollage.itemCollageSelected;
            if (collageItemContainer != null) {
                ImageViewCollage imageView = collageItemContainer.imageViewCollage;
                if (imageView != null) {
                    if (AppConfig.collageMode != CollageMode.PHOTO_FRAME && !collageItemContainer.freeTouch) {
                        imageView.flipVertical();
                    } else {
                        ImageView itemImage = collageItemContainer.imageViewCollage;
                        itemImage.setScaleY(itemImage.getScaleY() * -1.0F);
                    }
                }
            }
        }
    }

    /**
     * Switches to another frame. It starts the download, then reshapes the collage when the new
     * position falls in a define with a different item count or layout index. The frame bitmap
     * itself arrives later through setFrameBitmap.
     */
    @Override
    public void OnItemFrameClick(String frameUrl, int position) {
        // Ignored while another download runs, because loadImage has cleared loadingEnabled.
        if (!loadingEnabled) {
            return;
        }
        if (!lastFrameKey.equals(frameUrl)) {
            lastFrameKey = frameUrl;
            loadImage(frameUrl, ToolCategory.FRAME);
            photoFrames.setPhotoFramePosition(position);
            // Saves the old index and count before findFrameDefine overwrites the fields, so the
            // two can be compared.
            int savedIndex = collageIndex;
            int savedTotal = collageTotal;
            // Can call finish when no define covers the position. In that case the fields keep
            // their old values and the comparison below finds no change.
            findFrameDefine();
            Logger.info("TAG_FRAME", "");
            Logger.info("TAG_FRAME", "saveIndexDefineCollage = " + savedIndex);
            Logger.info("TAG_FRAME", "saveTotalCollageItemContainer = " + savedTotal);
            Logger.info("TAG_FRAME", "indexDefineCollage = " + collageIndex);
            Logger.info("TAG_FRAME", "totalCollageItemContainer = " + collageTotal);
            Logger.info("TAG_FRAME", "=============================================================");
            if (savedIndex != collageIndex || savedTotal != collageTotal) {
                int newTotal = collageTotal;
                int i = 0;
                if (savedTotal != newTotal) {
                    ManagerCollage managerCollage = this.managerCollage;
                    int newIndex = collageIndex;
                    int oldTotal = managerCollage.totalItemCount;
                    // Growing: existing containers are reused in order, and only the extra ones
                    // are inflated, added to the item parent and appended to the list. Example:
                    // going from 2 to 4 items reuses containers 0 and 1 and inflates 2 and 3.
                    if (newTotal > oldTotal) {
                        int size = (managerCollage.itemLayouts = managerCollage.buildItemLayouts(newTotal, newIndex)).size();
                        LayoutInflater inflater = LayoutInflater.from(managerCollage.mActivity);
                        int containerCount = managerCollage.listViewItemCollage.size();
                        for (int j = 0; j < size; j++) {
                            CollageItemContainer child;
                            if (j < containerCount) {
                                child = managerCollage.listViewItemCollage.get(j);
                            } else {
                                child = (CollageItemContainer) inflater.inflate(
                                        R.layout.lib_collage_collage_item_container, null);
                                child.setFreeTouch(managerCollage.freeOnTouch);
                                child.setupViews();
                                FrameLayout itemParent = managerCollage.mContainerCollageItem;
                                if (itemParent != null) {
                                    itemParent.addView(child);
                                }
                                managerCollage.listViewItemCollage.add(child);
                            }
                            Cell point = managerCollage.itemLayouts.get(j);
                            child.getLayoutParams().width = (int) point.w;
                            child.getLayoutParams().height = (int) point.h;
                            child.setX(point.x);
                            child.setY(point.y);
                            // The cell is stored as the tag, so the container carries its own
                            // geometry for later relayouts.
                            child.setTag(point);
                            child.resetImagePosition();
                        }
                        managerCollage.updateAllViewItemCollage();
                        managerCollage.totalItemCount = newTotal;
                        managerCollage.indexDefineCollage = newIndex;
                    } else if (newTotal >= oldTotal) {
                        managerCollage.totalItemCount = newTotal;
                        managerCollage.indexDefineCollage = newIndex;
                    } else {
                        // Shrinking: containers are removed from the end of the list, removeCount
                        // times. Example: from 4 to 2, removeCount is 2, and indices 3 then 2 are
                        // removed from the list and from their parent.
                        int removeCount = oldTotal - newTotal;
                        int size = managerCollage.listViewItemCollage.size();
                        // When the list holds fewer containers than would be removed, the collage
                        // is left unchanged, including its count.
                        if (size >= removeCount) {
                            do {
                                size--;
                                CollageItemContainer child = managerCollage.listViewItemCollage.get(size);
                                managerCollage.listViewItemCollage.remove(child);
                                ViewGroup viewGroup = (ViewGroup) child.getParent();
                                if (viewGroup != null) {
                                    viewGroup.removeView(child);
                                }
                            } while (--removeCount > 0);
                            // The remaining containers are repositioned on cells built for the new
                            // total.
                            int cellCount = (managerCollage.itemLayouts = managerCollage.buildItemLayouts(newTotal, newIndex)).size();
                            for (int j = 0; j < cellCount; j++) {
                                CollageItemContainer child = managerCollage.listViewItemCollage.get(j);
                                Cell point = managerCollage.itemLayouts.get(j);
                                child.getLayoutParams().width = (int) point.w;
                                child.getLayoutParams().height = (int) point.h;
                                child.setX(point.x);
                                child.setY(point.y);
                                child.setTag(point);
                                child.resetImagePosition();
                            }
                            managerCollage.updateAllViewItemCollage();
                            managerCollage.totalItemCount = newTotal;
                            managerCollage.indexDefineCollage = newIndex;
                        }
                    }
                }
                int newIndex = collageIndex;
                // A changed layout index rebuilds the cells even when the count is the same. When
                // the count also changed, the cells built above are rebuilt once more here.
                if (savedIndex != newIndex) {
                    ManagerCollage managerCollage = this.managerCollage;
                    // size is overwritten with the cell count here. OnSizeChange writes the
                    // same field with the size-slider value.
                    managerCollage.size = (managerCollage.itemLayouts = managerCollage.buildItemLayouts(managerCollage.totalItemCount,
                            newIndex)).size();
                    // i was set to 0 before the count branch and is not changed there, so this
                    // loop covers every cell.
                    for (; i < managerCollage.size; i++) {
                        CollageItemContainer child = managerCollage.listViewItemCollage.get(i);
                        Cell point = managerCollage.itemLayouts.get(i);
                        child.getLayoutParams().width = (int) point.w;
                        child.getLayoutParams().height = (int) point.h;
                        child.setX(point.x);
                        child.setY(point.y);
                        child.setTag(point);
                        child.resetImagePosition();
                        Logger.info("TAG_FRAME", "");
                        Logger.info("TAG_FRAME", "newIndexDefineCollage = " + newIndex);
                    }
                    managerCollage.updateAllViewItemCollage();
                    managerCollage.indexDefineCollage = newIndex;
                }
            }
        }
    }

    /**
     * Rotates the selected collage item to the left. Editor mode does nothing here, and the
     * direction argument is not read.
     */
    @Override
    public void OnRotateL(int direction) {
        noChangesMade = false;
        if (editorType != AppMode.PHOTO_EDITOR) {
            CollageItemContainer collageItemContainer = managerCollage.itemCollageSelected;
            if (collageItemContainer != null) {
                collageItemContainer.rotateLeft();
            }
        }
    }

    /**
     * Rotates the selected collage item to the right, except in editor mode. The direction
     * argument is not read.
     */
    @Override
    public void OnRotateR(int direction) {
        noChangesMade = false;
        if (editorType == AppMode.PHOTO_EDITOR) {
            return;
        }
        CollageItemContainer collageItemContainer = managerCollage.itemCollageSelected;
        if (collageItemContainer != null) {
            collageItemContainer.rotateRight();
        }
    }

    /**
     * Scales the whole collage view by the size slider value in percent, with a floor of 0.1. The
     * slider's maximum, set in onCreate, is 200 for one photo and 100 otherwise.
     */
    @Override
    public void OnSizeChange(int size) {
        noChangesMade = false;
        ManagerCollage managerCollage = this.managerCollage;
        managerCollage.size = size;
        // Example: 150 gives a scale of 1.5, and 5 gives 0.05, which is raised to 0.1 so the
        // collage never collapses.
        float scale = size / 100.0f;
        if (scale < 0.1f) {
            scale = 0.1f;
        }
        managerCollage.setScaleX(scale);
        managerCollage.setScaleY(scale);
        ViewBorder viewBorder = managerCollage.viewBorder;
        if (viewBorder != null) {
            viewBorder.setSize(size);
            managerCollage.viewBorder.refresh();
        }
        Logger.info("ManagerCollage", "sizeChange size = " + (managerCollage.getWidth() * scale));
    }

    /**
     * Stores the gap between items. Items are updated only when there is more than one, while the
     * border is updated in every case.
     */
    @Override
    public void OnSpaceChange(int space) {
        noChangesMade = false;
        ManagerCollage managerCollage = this.managerCollage;
        managerCollage.space = space;
        if (managerCollage.totalItemCount != 1) {
            managerCollage.setSpaceAllViewItemCollage(space);
        }
        ViewBorder viewBorder = managerCollage.viewBorder;
        if (viewBorder != null) {
            viewBorder.setSpace(managerCollage.space);
            managerCollage.viewBorder.refresh();
        }
    }

    /**
     * Press-and-hold zoom. In editor mode any non-UP event starts the 30 ms tick chain, and UP
     * stops it and commits the result to the zoom layout. In collage mode the collage manager's
     * own zoom runnable is started after its animation interval.
     */
    @Override
    public void OnZoomIn(int state) {
        if (editorType == AppMode.PHOTO_EDITOR) {
            zoomDirection = 1;
            noChangesMade = false;
            if (state == MotionEvent.ACTION_UP) {
                // removeCallbacks drops every pending post of this runnable, so a second chain
                // started by a repeated press event stops as well.
                zoomHandler.removeCallbacks(zoomRunnable);
                Logger.debug("PhotoEditorActivity1", "ZOOM IN >> TOUCH UP");
                layoutZoom.updateTransform();
            } else {
                scheduleZoomStep();
            }
        } else {
            noChangesMade = false;
            if (state == MotionEvent.ACTION_UP) {
                // On release the collage only calls releaseCollage. Before a new press starts its
                // runnable, releaseCollage is also called to end any previous run.
                this.managerCollage.releaseCollage();
            } else {
                ManagerCollage managerCollage = this.managerCollage;
                managerCollage.zoomMode = ZoomMode.ZOOM_IN;
                managerCollage.releaseCollage();
                managerCollage.mHandler.postDelayed(managerCollage.zoomRunnable, managerCollage.ANIM_INTERVAL);
            }
        }
    }

    /**
     * Mirrors OnZoomIn with zoomDirection 0 and ZOOM_OUT, so the same runnable shrinks instead of
     * growing.
     */
    @Override
    public void OnZoomOut(int state) {
        if (editorType == AppMode.PHOTO_EDITOR) {
            zoomDirection = 0;
            noChangesMade = false;
            if (state == MotionEvent.ACTION_UP) {
                zoomHandler.removeCallbacks(zoomRunnable);
                Logger.debug("PhotoEditorActivity1", "ZOOM OUT >> TOUCH UP");
                layoutZoom.updateTransform();
            } else {
                scheduleZoomStep();
            }
        } else {
            noChangesMade = false;
            if (state == MotionEvent.ACTION_UP) {
                this.managerCollage.releaseCollage();
            } else {
                ManagerCollage managerCollage = this.managerCollage;
                managerCollage.zoomMode = ZoomMode.ZOOM_OUT;
                managerCollage.releaseCollage();
                managerCollage.mHandler.postDelayed(managerCollage.zoomRunnable, managerCollage.ANIM_INTERVAL);
            }
        }
    }

    /**
     * Fades the seven bottom buttons in one after another, 20 ms apart, from 100 ms to 220 ms.
     */
    @Override
    public void animateToolsBottom() {
        ToolsBottom toolsBottom = this.toolsBottom;
        toolsBottom.fadeIn(toolsBottom.btnChangePhoto, 100);
        toolsBottom.fadeIn(toolsBottom.btnFlipH, 120);
        toolsBottom.fadeIn(toolsBottom.btnFlipV, 140);
        toolsBottom.fadeIn(toolsBottom.btnZoomIn, 160);
        toolsBottom.fadeIn(toolsBottom.btnZoomOut, 180);
        toolsBottom.fadeIn(toolsBottom.btnRotateL, 200);
        toolsBottom.fadeIn(toolsBottom.btnRotateR, 220);
    }

    /**
     * Shows the filter overlay. When the overlay and filter list both exist and the caller has not
     * already updated it, it first rescales the current filter to the photo. It uses the editor
     * bitmap's size in editor mode with a photo, and the zoom layout's size otherwise.
     */
    public void showPhotoFilter(boolean alreadyUpdated) throws OutOfMemoryError {
        // Early branch: only this branch clears noChangesMade. A null overlay makes the call do
        // nothing more.
        if (photoFilter == null || alreadyUpdated || listFilter == null) {
            noChangesMade = false;
            if (photoFilter == null) {
                return;
            }
            photoFilter.setVisibility(View.VISIBLE);
            return;
        }
        Bitmap filterBitmap = listFilter.currentBitmap;
        if (filterBitmap == null) {
            // With no filter chosen, a bundled drawable is stretched over the photo instead.
            filterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.zensaria_bg_null);
        }
        int bitmapWidth;
        int bitmapHeight;
        if (editorType == AppMode.PHOTO_EDITOR && editorBitmap != null) {
            bitmapWidth = editorBitmap.getWidth();
            bitmapHeight = editorBitmap.getHeight();
        } else {
            bitmapWidth = layoutZoom.getLayoutParams().width;
            bitmapHeight = layoutZoom.getLayoutParams().height;
        }
        Bitmap bitmapFinal = Bitmap.createScaledBitmap(filterBitmap, bitmapWidth, bitmapHeight, true);
        photoFilter.setImageBitmap(bitmapFinal);
        photoFilter.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the picker for 1 to 9 images with request code 110 and remembers the action for
     * onActivityResult. It first preloads the picker screens and sets the ad views' background
     * colour.
     */
    public final void openImagePicker(int action) {
        BitmapSaver.preloadScreens(this, new PickImageType[]{PickImageType.PICK_IMAGE_CATEGORY, PickImageType.PICK_IMAGE_DETAIL});
        int color = BitmapSaver.getColor(this, R.color.color_background_ads_facebook);
        ((LinearLayout) AdManager.getInstance().nativeAdView.findViewById(R.id.mainView)).setBackgroundColor(color);
        ((LinearLayout) AdManager.getInstance().nativeAdViewBackup.findViewById(R.id.mainView)).setBackgroundColor(color);
        pickAction = action;
        Intent intent = new Intent(this, PickImageExtendsActivity.class);
        intent.putExtra("KEY_LIMIT_MAX_IMAGE", 9);
        intent.putExtra("KEY_LIMIT_MIN_IMAGE", 1);
        intent.putExtra("KEY_ACTION", pickAction);
        intent.putExtra("THEME_NEW", true);
        startActivityForResult(intent, 110);
    }

    /**
     * Shows or hides the sticker handles and border together. postInvalidate lets this run from
     * the background step of OnApplyToolsSticker. The tool panel change goes through
     * BitmapResizer's handler.
     */
    public final void showStickerControls(boolean showIcons) {
        stickerView.setShowIcons(showIcons);
        stickerView.setShowBorder(showIcons);
        stickerView.postInvalidate();
        ToolsSticker stickerTools = this.stickerTools;
        if (stickerTools != null) {
            BitmapResizer resizer = BitmapResizer.getInstance();
            ToolsStickerVisibilityTask task = new ToolsStickerVisibilityTask(stickerTools, showIcons);
            Message message = resizer.handler.obtainMessage(0, task);
            resizer.handler.sendMessage(message);
        }
    }

    /**
     * Clears every sticker in editor mode only. The handled sticker is released and the reference
     * dropped, so no stale selection stays drawn.
     */
    public void removeAllStickers() {
        if (editorType == AppMode.PHOTO_EDITOR) {
            StickerView stickerView = this.stickerView;
            stickerView.stickers.clear();
            Sticker handlingSticker = stickerView.handlingSticker;
            if (handlingSticker != null) {
                handlingSticker.release();
                stickerView.handlingSticker = null;
            }
            stickerView.invalidate();
        }
    }

    /**
     * Centre-crops the chosen filter to the photo area and puts it on the overlay. The area is a
     * screen-width square by default, the editor bitmap's size in editor mode, and frameWidth by
     * frameHeight in frame mode. It does nothing when no filter bitmap is loaded.
     */
    public void updateFilterBitmap() {
        Bitmap realFilter;
        if (listFilter != null && (realFilter = listFilter.currentBitmap) != null) {
            Bitmap temp;
            int widthTemp = ScreenSize.width, heightTemp = ScreenSize.width;
            if (editorType == AppMode.PHOTO_EDITOR && editorBitmap != null) {
                widthTemp = editorBitmap.getWidth();
                heightTemp = editorBitmap.getHeight();
            }
            if (editorType == AppMode.PHOTO_FRAME) {
                widthTemp = frameWidth;
                heightTemp = frameHeight;
            }
            Logger.info("PhotoEditorActivity1", "bitmapFilter  [" + realFilter.getWidth() + "][" + realFilter.getHeight() + "]");
            // Cover scaling. Example: an 800x600 filter for a 1080x1080 area first gets w 1080 and
            // h 810. Since 810 is below 1080, h becomes 1080 and w becomes 800*1080/600 = 1440.
            float w = widthTemp;
            float h = (realFilter.getHeight() * w) / (float) realFilter.getWidth();
            if (h < heightTemp) {
                h = heightTemp;
                w = (realFilter.getWidth() * h) / (float) realFilter.getHeight();
            }
            Logger.info("PhotoEditorActivity1", "new  [" + w + "][" + h + "]");
            // A zero size, for example frame mode before any frame was fitted, skips the update.
            if (!(w <= 0 || h <= 0)) {
                // resize takes the height before the width, the same order used at the other
                // resize calls here.
                temp = BitmapResizer.getInstance().resize(realFilter, (int) h, (int) w);
                // The crop offsets centre the area. In the example above x = (1440-1080)/2 = 180
                // and y = 0.
                float x = (temp.getWidth() - widthTemp) / 2.0f, y = (temp.getHeight() - heightTemp) / 2.0f;
                Logger.info("PhotoEditorActivity1", "Position  [" + x + "][" + y + "]");
                realFilter = Bitmap.createBitmap(temp, (int) x, (int) y, widthTemp, heightTemp);
                Logger.info("PhotoEditorActivity1", "bitmapFilter final [" + realFilter.getWidth() + "][" + realFilter.getHeight() + "]");
                Logger.info("PhotoEditorActivity1", ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>\n");
                photoFilter.setImageBitmap(realFilter);
            }
        }
    }

    /**
     * Saves the result to a file named "Picture" plus the current milliseconds and ".jpg" in the
     * save folder. Editor mode uses PhotoEditorMediaScanTask. Collage and frame use scanSavedFile,
     * and any exception or OutOfMemoryError from it shows the save-error toast.
     */
    public final void saveImage() {
        String pictureName = "Picture" + System.currentTimeMillis() + ".jpg";
        String pathSaveFilter = AppPaths.saveFolder + pictureName;

        if (editorType == AppMode.PHOTO_EDITOR) {
            trackEvent(TrackEvent.SAVE_EDITOR.name(), null);

            BitmapResizer.getInstance().showLoading(this);
            BitmapResizer.getInstance().runTask(new PhotoEditorMediaScanTask(this, pathSaveFilter), new PhotoEditorAddListener(this));
        } else {
            String eventName = editorType == AppMode.PHOTO_COLLAGE ? TrackEvent.SAVE_COLLAGE.name() : TrackEvent.SAVE_FRAME.name();
            trackEvent(eventName, null);

            try {
                scanSavedFile(pathSaveFilter);
                return;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            AppUtils.showToast(R.string.error_save_image);
        }
    }

    /**
     * Opens the text editor in the overlay container and adds it to the back stack, so Back
     * removes it. The rendered text comes back as a bitmap and becomes a full-opacity sticker
     * without the padding image stickers get.
     */
    public void showInputTextFragment() {
        stickerTools.updateTitle("PUSH_HASH_MAP_TEXT");
        frameLayout.setVisibility(View.VISIBLE);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        IBitmap bitmapListener = new IBitmap() {
            @Override
            public void onCompleted(Bitmap bitmap) {
                // A null bitmap leaves the container visible.
                if (bitmap != null) {
                    addStickerTo(PhotoEditorActivity.this, bitmap, 255, true);
                    resetZoomLayout();
                    noChangesMade = false;
                    frameLayout.setVisibility(View.GONE);
                }
            }
        };
        InputTextFragment fragment = new InputTextFragment();
        fragment.bitmapCallback = bitmapListener;
        fragment.activity = this;
        transaction.add(R.id.frameLayout, fragment);
        transaction.addToBackStack("InputTextFragment");
        transaction.commit();
    }

    /**
     * Handles results only when they return RESULT_OK; on RESULT_OK the request codes map as 103
     * blur, 109 sticker, 110 picker, 111 crop and 112 effects. Blur, crop and effect results
     * reload the editor photo from the returned file and clear editedSinceLoad, because the file
     * now matches the image.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        if (resultCode == RESULT_OK) {
            if (requestCode != 103) {
                switch (requestCode) {
                    case 109:
                        if (imageReturnedIntent != null) {
                            String pathPhotoSticker = imageReturnedIntent.getStringExtra("BUNDLE_KEY_STICKER_PATH");
                            Logger.debug("dev ", "" + pathPhotoSticker);
                            if (BitmapSaver.isEmpty(pathPhotoSticker)) {
                                break;
                            }
                            Logger.debug("PhotoEditorActivity1", "STICKER PATH >>" + pathPhotoSticker);
                            int stickerAlpha = 255;
                            // Paths containing "Tattoo" are added at alpha 125, about half opaque.
                            // All other stickers use 255.
                            if (pathPhotoSticker.contains("Tattoo")) {
                                stickerAlpha = 125;
                            }
                            Logger.debug("PhotoEditorActivity1", "STICKER ALPHA >>" + stickerAlpha);
                            try {
                                Bitmap stickerBitmap = BitmapFactory.decodeFile(pathPhotoSticker);
                                if (stickerBitmap != null) {
                                    stickerTools.updateTitle("PUSH_HASH_MAP_STICKER");
                                    addStickerBitmap(stickerBitmap, stickerAlpha, false);
                                    resetZoomLayout();
                                }
                            } catch (OutOfMemoryError e) {
                                e.printStackTrace();
                            }
                            noChangesMade = false;
                        }
                        break;
                    case 110: {
                        // Only picker results started with action 1 change a photo. Other actions
                        // fall through to the break.
                        if (imageReturnedIntent != null && pickAction == 1 && imageReturnedIntent.getExtras() != null) {
                            noChangesMade = false;
                            String path = imageReturnedIntent.getExtras().getString("KEY_PATH_IMAGE_RESULT");
                            if (BitmapSaver.isEmpty(path)) {
                                break;
                            }
                            AppMode type = editorType;
                            if (type == AppMode.PHOTO_EDITOR) {
                                // In editor mode the picked file replaces the photo and is loaded
                                // by PhotoEditorLoadTask. The zoom and stickers are not reset
                                // here.
                                editorFilePath = path;
                                editedSinceLoad = false;
                                BitmapResizer.getInstance().showLoading(this);
                                BitmapResizer.getInstance().runTask(new PhotoEditorLoadTask(this), null);
                                break;
                            }
                            ManagerCollage managerCollage;
                            Bitmap bitmap;
                            if (type == AppMode.PHOTO_FRAME) {
                                framePath = path;
                                managerCollage = this.managerCollage;
                                if (managerCollage.itemCollageSelected == null) {
                                    break;
                                }
                                bitmap = managerCollage.loadBitmap(path);
                                if (bitmap == null) {
                                    break;
                                }
                            } else {
                                if (type != AppMode.PHOTO_COLLAGE) {
                                    break;
                                }
                                Logger.debug("PhotoEditorActivity1", "NEW PHOTO LOADED" + path);
                                // When waitingPhotoResult is set, the picked photo is loaded by a
                                // background task instead of directly into the selected item.
                                if (waitingPhotoResult) {
                                    waitingPhotoResult = false;
                                    BitmapResizer.getInstance().showLoading(this);
                                    BitmapResizer.getInstance().runTask(new PhotoEditorBitmapLoadTask(this, path),
                                            task -> asyncTasks.add(task));
                                    break;
                                }
                                managerCollage = this.managerCollage;
                                // Frame and collage modes need a selected item. Without one, or
                                // when the bitmap cannot be loaded, the result is dropped.
                                if (managerCollage.itemCollageSelected == null) {
                                    break;
                                }
                                bitmap = managerCollage.loadBitmap(path);
                                if (bitmap == null) {
                                    break;
                                }
                            }
                            managerCollage.itemCollageSelected.setImageBitmap(bitmap);
                        }
                        break;
                    }
                    case 111:
                        if (imageReturnedIntent == null) {
                            break;
                        }
                        noChangesMade = false;
                        editedSinceLoad = false;
                        editorFilePath = imageReturnedIntent.getStringExtra("BUNDLE_KEY_PATH_FILE_CROP");
                        if (BitmapSaver.isEmpty(editorFilePath)) {
                            break;
                        }
                        // loadPhoto with false decodes on this thread and corrects orientation
                        // from EXIF before showing the photo.
                        loadPhoto(editorFilePath, false);
                        resetZoomLayout();
                        Logger.debug("PhotoEditorActivity1", "PHOTO CROP RESULT: " + editorFilePath);
                        break;
                    case 112:
                        if (imageReturnedIntent != null) {
                            noChangesMade = false;
                            editorFilePath = imageReturnedIntent.getStringExtra(FilterEffectsActivity.KEY_PHOTO_APPLY_FILTER_PATH);
                            if (BitmapSaver.isEmpty(editorFilePath)) {
                                break;
                            }
                            loadPhoto(editorFilePath, false);
                            editedSinceLoad = false;
                            resetZoomLayout();
                            Logger.debug("PhotoEditorActivity1", "PHOTO APPLIED EFFECTS: " + editorFilePath);
                        }
                        break;
                    default:
                        break;
                }
            } else if (imageReturnedIntent != null) {
                noChangesMade = false;
                editedSinceLoad = false;
                if (listFilter != null) {
                    listFilter.cancel();
                }
                editorFilePath = imageReturnedIntent.getStringExtra("BUNDLE_KEY_PATH_FILE_BLUR");
                if (!BitmapSaver.isEmpty(editorFilePath)) {
                    loadPhoto(editorFilePath, false);
                    Logger.debug("PhotoEditorActivity1", "PHOTO APPLIED BLUR: " + editorFilePath);
                    resetZoomLayout();
                }
            }
        }
        // Cleared for every result, including cancelled and unhandled ones, so a later picker
        // result never takes the background path by mistake.
        waitingPhotoResult = false;
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
    }

    /**
     * Closes the topmost open element first, in a fixed order. The order is zoom tutorial, sticker
     * tool (when its cancel is accepted), background list, border panel, frame list, bottom tools,
     * layout list and filter list. Only when none is open does Back leave the screen.
     */
    @Override
    public void onBackPressed() {
        if (photoTutZoom != null && photoTutZoom.isShown()) {
            photoTutZoom.hide();
            return;
        }
        if (stickerTools != null && stickerTools.isToolShown() && stickerTools.cancelTool()) {
            return;
        }
        if (listBackground != null && listBackground.layoutBackground.isShown()) {
            listBackground.closePanel();
            return;
        }
        if (borderLayout != null && borderLayout.layoutBorder.getVisibility() == View.VISIBLE) {
            borderLayout.hideBorder();
            return;
        }
        if (listFrame != null && listFrame.layoutListFrame.getVisibility() == View.VISIBLE) {
            listFrame.hide();
            return;
        }
        if (toolsBottom != null && toolsBottom.layoutTools.getVisibility() == View.VISIBLE) {
            toolsBottom.hideLayoutTools();
            Logger.info("TAG", "5");
            return;
        }
        if (listLayout != null && listLayout.layoutListLayout.getVisibility() == View.VISIBLE) {
            listLayout.hide();
            return;
        }
        if (listFilter != null && listFilter.layoutListFilter.getVisibility() == View.VISIBLE) {
            listFilter.cancel();
            return;
        }
        // With no changes the menu is brought forward with CLEAR_TOP and SINGLE_TOP, which reuse
        // an existing menu instance and drop activities above it. Otherwise the save-confirm
        // dialog asks first.
        if (noChangesMade) {
            Intent intent = new Intent(this, MenuActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
        } else {
            Dialog dialog = new SaveConfirmDialog(this, R.style.AppCompatAlertDialogStyle).dialog;
            if (dialog != null) {
                dialog.show();
            }
        }
    }

    /**
     * Sets up the screen. Views are bound, the font receiver registered, ads and the effect folder
     * prepared. Then the mode-specific setup runs as a background task: onDoBackGround reads the
     * extras and sets up the chosen mode, and onCompleted builds the sticker icons and tool
     * components. With no extras the screen shows an error toast and closes.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
        setContentView(R.layout.activity_photo_editor);

        // Binding must come before any use of the annotated views, including the resizes just
        // below.
        ButterKnife.bind(this);

        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_RELOAD_FONTS");
        // Keeps the receiver in a field so onDestroy can unregister it.
        registerReceiver(screenReceiver = new FontReloadReceiver(), filter);

        BitmapSaver.resizeSquare(imgIconBackEdit, 64);
        BitmapSaver.resizeSquare(btn_x, 64);
        BitmapSaver.resizeView(ic_done_watermark, 110, 75);

        BitmapResizer.getInstance().setCustomClick(btn_done_watermark, this);
        BitmapResizer.getInstance().setCustomClick(btn_x, this);

        initAds();
        AdManager.getInstance().createBanner(this, layoutBannerAds, AdSize2.HEIGHT_ADAPTIVE_BANNER,
                new PhotoEditorBannerAdListener(this), sessionId);

        String pathEffect = BitmapSaver.getAppFolderPath(this) + "/.Effect/";
        FilterEffectsActivity.setFolderSave(pathEffect);
        BitmapSaver.createDirectory(pathEffect);

        // Created before the first task is started, because every task-created callback adds to
        // this list.
        asyncTasks = new ArrayList<>();
        AppUtils.putBoolean("isShowFullWhenActivityResult", true);

        editorType = AppMode.PHOTO_EDITOR;
        stickerTypeMap = new HashMap<>();

        if (getIntent() != null && getIntent().getExtras() != null) {
            final Bundle extras = getIntent().getExtras();
            BitmapResizer.getInstance().showLoading(this);
            BitmapResizer.getInstance().runTask(new BlurTaskCallback() {

                @Override
                public void onCompleted() {
                    stickerView.onStickerOperationListener = stickerListener;
                    stickerView.setAutoResetAllStickerToCenter(true);

                    // Icon edge is 7% of the screen width. Example: 1080 px gives (int)75.6 = 75
                    // px.
                    int iconSize = (int) (ScreenSize.width / 100.0f * 7.0f);

                    Drawable drawable = scaleDrawable(ContextCompat.getDrawable(PhotoEditorActivity.this, R.drawable.sticker_ic_delete), iconSize, iconSize);
                    BitmapStickerIcon deleteIcon = new BitmapStickerIcon(drawable, 0);
                    deleteIcon.iconEvent = new DeleteIconEvent();

                    drawable = scaleDrawable(ContextCompat.getDrawable(PhotoEditorActivity.this, R.drawable.sticker_ic_rotate), iconSize, iconSize);
                    BitmapStickerIcon rotateIcon = new BitmapStickerIcon(drawable, 3);
                    rotateIcon.iconEvent = new ZoomIconEvent();

                    drawable = scaleDrawable(ContextCompat.getDrawable(PhotoEditorActivity.this, R.drawable.sticker_ic_flip), iconSize, iconSize);
                    BitmapStickerIcon flipIcon = new BitmapStickerIcon(drawable, 1);
                    flipIcon.iconEvent = new FlipHorizontallyEvent();

                    drawable = scaleDrawable(ContextCompat.getDrawable(PhotoEditorActivity.this, R.drawable.sticker_ic_edit), iconSize, iconSize);
                    new BitmapStickerIcon(drawable, 1).iconEvent = new FlipHorizontallyEvent();

                    drawable = scaleDrawable(ContextCompat.getDrawable(PhotoEditorActivity.this, R.drawable.sticker_ic_horizontal), iconSize, iconSize);
                    new BitmapStickerIcon(drawable, 2).iconEvent = new FlipVerticallyEvent();

                    // Only the delete, rotate and flip icons are installed on the sticker view.
                    stickerIcons = Arrays.asList(deleteIcon, rotateIcon, flipIcon);
                    stickerView.setIcons(stickerIcons);

                    // Stickers cannot be scaled narrower than 1.3 icon widths, about 97 px in the
                    // example above.
                    stickerView.setMinScaleWidth(deleteIcon.getWidth() * 1.3f);
                    stickerView.setBackgroundColor(Color.TRANSPARENT);

                    stickerView.locked = false;
                    stickerView.invalidate();

                    stickerView.constrained = true;
                    stickerView.postInvalidate();

                    // The tool components are created only here, after the background step.
                    // Handlers that use them assume this completion step has run.
                    stickerTools = new ToolsSticker(PhotoEditorActivity.this, stickerView);
                    toolsMasterBottom = new ToolsMasterBottom(PhotoEditorActivity.this);
                    toolsTop = new ToolsTop(PhotoEditorActivity.this);
                    toolsBottom = new ToolsBottom(PhotoEditorActivity.this);
                    listFilter = new ListFilter(PhotoEditorActivity.this, photoFilter);

                    if (sortTabEnabled) {
                        ToolsMasterBottom toolsMasterBottom = PhotoEditorActivity.this.toolsMasterBottom;
                        int idSticker;
                        int idTextString;
                        // Icon and label follow the first tab; NONE gets the default sticker tab.
                        switch (PhotoEditorActivity.this.firstTab) {
                            case TATTOO:
                                idSticker = R.drawable.icon_tattoo_new;
                                idTextString = R.string.text_tool_tattoo;
                                break;
                            case ANIME:
                                idSticker = R.drawable.icon_anime_new;
                                idTextString = R.string.text_tool_anime;
                                break;
                            case GHOSTY:
                                idSticker = R.drawable.icon_ghost_new;
                                idTextString = R.string.text_tool_ghosty;
                                break;
                            case CROWN:
                                idSticker = R.drawable.icon_crown_new;
                                idTextString = R.string.text_tool_crown;
                                break;
                            case SIX_PACK:
                                idSticker = R.drawable.icon_six_pack_new;
                                idTextString = R.string.text_tool_six_pack;
                                break;
                            default:
                                idSticker = R.drawable.icon_cat_new;
                                idTextString = R.string.text_tool_sticker;
                                break;
                        }
                        toolsMasterBottom.iconSticker.setBackgroundResource(idSticker);
                        toolsMasterBottom.txtSticker.setText(toolsMasterBottom.activity.getString(idTextString));
                    }
                    // Set only by the collage branch of the background step. The frame view is
                    // removed and a square collage of screen width is prepared.
                    CollageSetup setupCallback = PhotoEditorActivity.this.collageSetup;
                    if (setupCallback != null) {
                        ActivityCallbackListener setup = (ActivityCallbackListener) setupCallback;
                        setup.activity.mainView.removeView(setup.activity.frameView);
                        setup.activity.frameView = null;
                        setup.activity.listBackground = new ListBackground(setup.activity);
                        Logger.info("PhotoEditorActivity1", "pathList = " + setup.activity.imagePaths.toString());
                        setup.activity.setLayoutSize(ScreenSize.width, ScreenSize.width);
                        setup.activity.setBackgroundSize(ScreenSize.width, ScreenSize.width);
                        setup.activity.stickerView.getLayoutParams().width = ScreenSize.width;
                        setup.activity.stickerView.getLayoutParams().height = ScreenSize.width;
                        if (setup.activity.imagePaths.size() == 1) {
                            // A single photo gets its blurred copy as the background. The
                            // reference is then dropped, so the bitmap is not held twice.
                            setBackgroundBitmap(setup.activity, setup.activity.singlePhotoBitmap, true);
                            setup.activity.singlePhotoBitmap = null;
                        } else {
                            setup.activity.setCollageBackgroundColor(Color.WHITE);
                        }
                    }
                    BitmapResizer.getInstance().hideLoading();
                }

                @Override
                public void onDoBackGround(boolean cancelled) {
                    firstTab = (TabType) extras.getSerializable("BUNDLE_KEY_FIRST_TAB_NAME");
                    sortTabEnabled = extras.getBoolean("IS_SORT_TAB", false);
                    editorType = (AppMode) extras.getSerializable("BUNDLE_KEY_TYPE_PHOTO_EDITOR");
                    PhotoEditorActivity activity = PhotoEditorActivity.this;
                    AppMode type = activity.editorType;
                    // Editor mode: pinch zoom is enabled, the count is 1 and the index 0, and the
                    // photo file is loaded asynchronously with loadPhoto.
                    if (type == AppMode.PHOTO_EDITOR) {
                        activity.noChangesMade = true;
                        activity.layoutZoom.setEnableTouch(true);
                        activity.collageTotal = 1;
                        activity.collageIndex = 0;

                        activity.editorFilePath = extras.getString("BUNDLE_KEY_PATH_FILE_EDITOR", "");
                        Logger.info("PhotoEditorActivity1", "pathFileEditor = " + activity.editorFilePath);

                        activity.layoutZoom.setListener(new EditorListener(activity));

                        activity.loadPhoto(activity.editorFilePath, true);

                        setMainToolsVisible(PhotoEditorActivity.this, true);
                    } else if (type == AppMode.PHOTO_COLLAGE) {
                        activity.noChangesMade = false;
                        activity.layoutZoom.setEnableTouch(false);
                        activity.collageTotal = extras.getInt("BUNDLE_KEY_GRID_STYLE");
                        activity.collageIndex = extras.getInt("BUNDLE_KEY_IMAGE_INDEX");
                        activity.imagePaths = extras.getStringArrayList("BUNDLE_KEY_LIST_IMG_PICK");

                        activity.listLayout = new ListLayout(activity, activity.mainView, activity.collageTotal);
                        activity.managerCollage.initCollage(activity, ScreenSize.width, activity.imagePaths, 0, 1,
                                CollageMode.PHOTO_COLLAGE, activity);
                        activity.borderLayout = new BorderLayout(activity, activity.mainView);
                        int maxProgressSize;
                        // One photo allows the size slider up to 200, that is a scale of 2.0 in
                        // OnSizeChange. It also prepares the background copy: scaled to half the
                        // screen width square and blurred.
                        if (activity.imagePaths.size() == 1) {
                            maxProgressSize = 200;
                            activity.singlePhotoBitmap = BitmapFactory.decodeFile(activity.imagePaths.get(0));
                            int halfSize = ScreenSize.width / 2;
                            activity.singlePhotoBitmap = BitmapResizer.getInstance().resize(activity.singlePhotoBitmap, halfSize, halfSize);
                            activity.singlePhotoBitmap = BitmapSaver.blur(activity.singlePhotoBitmap, 1.0f, 50);
                            activity.runOnUiThread(new HideCornerRunnable(activity));
                        } else {
                            maxProgressSize = 100;
                        }
                        BorderLayout borderLayout = activity.borderLayout;
                        int corner = activity.managerCollage.getCorner();
                        int space = activity.managerCollage.getSpace();
                        // The border sliders start at the collage's current corner and space and
                        // at size 100, a scale of 1.
                        borderLayout.seekBarCornerBorder.setProgress(corner);
                        borderLayout.seekBarSpaceBorder.setProgress(space);
                        borderLayout.seekBarSizeBorder.setProgress(100);

                        Logger.info("BorderLayout", "corner = " + corner);
                        Logger.info("BorderLayout", "space = " + space);
                        Logger.info("BorderLayout", "size = 100");
                        Logger.info("BorderLayout", ">>>>>>>>>>>>>>>>>>>>>>>>>");

                        int maxProgressCorner = activity.managerCollage.getMaxProgressCorner();
                        int maxProgressSpace = activity.managerCollage.getMaxProgressSpace();

                        borderLayout.seekBarCornerBorder.setMax(maxProgressCorner);
                        borderLayout.seekBarSpaceBorder.setMax(maxProgressSpace);
                        borderLayout.seekBarSizeBorder.setMax(maxProgressSize);

                        Logger.info("BorderLayout", "maxProgressSpace = " + maxProgressSpace);
                        Logger.info("BorderLayout", "maxProgressCorner = " + maxProgressCorner);
                        Logger.info("BorderLayout", "maxProgressSize = " + maxProgressSize);
                        Logger.info("BorderLayout", ">>>>>>>>>>>>>>>>>>>>>>>>>");

                        Logger.info("PhotoEditorActivity1", "managerCollage.getCorner() = " + activity.managerCollage.getCorner());
                        Logger.info("PhotoEditorActivity1", "managerCollage.getSpace() = " + activity.managerCollage.getSpace());
                        Logger.info("PhotoEditorActivity1", ">>>>>>>>>>>>>>>>>>>>>>>>>");

                        activity.collageSetup = new ActivityCallbackListener(activity);
                        setMainToolsVisible(PhotoEditorActivity.this, false);
                    } else if (type == AppMode.PHOTO_FRAME) {
                        activity.noChangesMade = false;
                        activity.layoutZoom.setEnableTouch(false);

                        activity.framePath = extras.getString("BUNDLE_KEY_PATH_FILE_FRAME", "");
                        PhotoFrames selectedFrames = (PhotoFrames) activity.getIntent().getSerializableExtra("BUNDLE_KEY_FRAME_SELECTED");
                        activity.photoFrames = selectedFrames;
                        if (selectedFrames == null || selectedFrames.getDefines() == null
                                || activity.photoFrames.getDefines().size() < 0) {
                            activity.finish();
                        } else {
                            // findFrameDefine sets the count and index that initCollage uses on
                            // the next line.
                            activity.findFrameDefine();
                            Bitmap frameBitmap = BitmapFactory.decodeFile(activity.framePath);
                            activity.managerCollage.initCollage(activity, ScreenSize.width, activity.imagePaths,
                                    activity.collageTotal, activity.collageIndex, CollageMode.PHOTO_FRAME, activity);
                            BitmapResizer resizer = BitmapResizer.getInstance();
                            // The decoded frame bitmap is handed to FrameLoadTask through
                            // BitmapResizer's handler.
                            FrameLoadTask frameLoadTask = new FrameLoadTask(activity, frameBitmap);
                            Message message = resizer.handler.obtainMessage(0, frameLoadTask);
                            resizer.handler.sendMessage(message);
                        }
                        setMainToolsVisible(PhotoEditorActivity.this, false);
                    }

                    Logger.info("PhotoEditorActivity1", "typePhotoEditor = " + PhotoEditorActivity.this.editorType);
                    Logger.info("PhotoEditorActivity1", "totalCollageItemContainer = " + PhotoEditorActivity.this.collageTotal);
                    Logger.info("PhotoEditorActivity1", "indexDefineCollage = " + PhotoEditorActivity.this.collageIndex);
                }
            }, task -> asyncTasks.add(task));
        } else {
            AppUtils.showToast(R.string.error_view_photo);
            finish();
        }
    }

    /**
     * Destroys this screen's ads, unregisters the font receiver, and cancels every tracked task
     * and the filter and layout loaders. cancel(true) also interrupts any running worker thread.
     */
    @Override
    public void onDestroy() {
        AdManager.getInstance().destroyAd(sessionId);
        FontReloadReceiver receiver = screenReceiver;
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        ArrayList<BlurAsyncTask> tasks = asyncTasks;
        if (tasks != null) {
            Iterator<BlurAsyncTask> iterator = tasks.iterator();
            while (iterator.hasNext()) {
                AsyncTask task = iterator.next();
                if (task != null) {
                    task.cancel(true);
                }
            }
            asyncTasks.clear();
        }
        ListFilter listFilter = this.listFilter;
        if (listFilter != null) {
            AsyncTask loadTask = listFilter.filterHelper;
            if (loadTask != null) {
                loadTask.cancel(true);
                listFilter.filterHelper = null;
            }
        }
        ListLayout listLayout = this.listLayout;
        if (listLayout != null) {
            AsyncTask loadTask = listLayout.helper;
            if (loadTask != null) {
                loadTask.cancel(true);
            }
        }
        super.onDestroy();
    }

    /**
     * Returns the zoomed child to scale 1 with no offset, and resets the zoom layout's remembered
     * scale and offset to match. The sticker view is told the scale is 1, so sticker positions map
     * correctly again.
     */
    public final void resetZoomLayout() {
        ZoomLayout zoomLayout = layoutZoom;
        View view = zoomLayout.getChildView();
        view.setScaleX(1.0f);
        view.setScaleY(1.0f);
        view.setTranslationX(-0.0f);
        view.setTranslationY(-0.0f);
        zoomLayout.setLastScale(1.0f);
        zoomLayout.setDxDy(-0.0f, 0.0f);
        stickerView.setZoomLayoutScale(1.0f);
    }

    /**
     * Sets the collage background in the view and hands a bitmap of it to the collage manager,
     * which uses it for the collage. With isBlur the bitmap is resized to a screen-width square.
     * Otherwise the image is tiled and the tiling is drawn into a bitmap of the view's size.
     */
    public static void setBackgroundBitmap(PhotoEditorActivity instance, Bitmap imageSource, boolean isBlur) {
        instance.noChangesMade = false;
        if (isBlur) {
            BitmapResizer resizer = BitmapResizer.getInstance();
            int size = ScreenSize.width;
            Bitmap result = resizer.resize(imageSource, size, size);
            instance.managerCollage.setBackgroundBitmapCollage(result);
            BitmapDrawable drawable = new BitmapDrawable(instance.getResources(), result);
            instance.viewBackgroundCollage.setBackground(drawable);
            Logger.info("PhotoEditorActivity1", "Blur for background");
        } else {
            BitmapDrawable drawable = new BitmapDrawable(instance.getResources(), imageSource);
            drawable.setTileModeX(Shader.TileMode.REPEAT);
            drawable.setTileModeY(Shader.TileMode.REPEAT);
            instance.viewBackgroundCollage.setBackground(drawable);
            // draw the tiled drawable into a bitmap of the view's size
            int width = instance.viewBackgroundCollage.getWidth();
            int height = instance.viewBackgroundCollage.getHeight();
            Bitmap editableBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(editableBitmap);
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
            instance.managerCollage.setBackgroundBitmapCollage(editableBitmap);
        }
    }

    /**
     * Applies a zoom scale to the view and records the x value both here and in the zoom layout,
     * so the next pinch and transformPhoto start from it.
     */
    public static void scaleView(PhotoEditorActivity instance, View view, float scaleX, float scaleY) {
        instance.currentZoom = scaleX;
        view.setScaleX(scaleX);
        view.setScaleY(scaleY);
        instance.layoutZoom.setLastScale(scaleX);
    }

    public static void setMainToolsVisible(PhotoEditorActivity instance, boolean visible) {
        instance.runOnUiThread(new PinchTutorialRunnable(instance, visible));
    }

    public static void showStatusText(PhotoEditorActivity instance, String text) {
        instance.runOnUiThread(new PhotoEditorOpenSavedRunnable(instance, text));
    }

    /**
     * Downloads an image for the filter overlay, collage background or frame, and routes the
     * bitmap by category. Frame and filter clicks stay blocked until onCompleted or onFail sets
     * loadingEnabled again. Loading indicator updates are sent through BitmapResizer's handler.
     */
    public final void loadImage(String url, final ToolCategory iTypeImage) {
        loadingEnabled = false;
        OnLoadImageFromURL onLoadImageFromURL = new OnLoadImageFromURL() {
            @Override
            public void onCompleted(Bitmap bitmap) {
                if (iTypeImage == ToolCategory.FILTER) {
                    if (listFilter != null) {
                        listFilter.currentBitmap = bitmap;
                    }
                    photoFilter.setImageBitmap(bitmap);
                    updateFilterBitmap();
                    try {
                        showPhotoFilter(true);
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    }
                } else if (iTypeImage == ToolCategory.BACKGROUND) {
                    setBackgroundBitmap(PhotoEditorActivity.this, bitmap, false);
                } else if (iTypeImage == ToolCategory.FRAME) {
                    setFrameBitmap(PhotoEditorActivity.this, bitmap);
                }
                BitmapResizer resizer = BitmapResizer.getInstance();
                LoadingHideTask hideTask = new LoadingHideTask(resizer);
                Message message = resizer.handler.obtainMessage(0, hideTask);
                resizer.handler.sendMessage(message);
                loadingEnabled = true;
            }

            @Override
            public void onDownloadProgress(int downloadProgress) {
                BitmapResizer resizer = BitmapResizer.getInstance();
                LoadingProgressTask progressTask = new LoadingProgressTask(resizer, downloadProgress);
                Message message = resizer.handler.obtainMessage(0, progressTask);
                resizer.handler.sendMessage(message);
            }

            @Override
            public void onFail() {
                BitmapResizer resizer = BitmapResizer.getInstance();
                LoadingHideTask hideTask = new LoadingHideTask(resizer);
                Message message = resizer.handler.obtainMessage(0, hideTask);
                resizer.handler.sendMessage(message);
                loadingEnabled = true;
                BitmapResizer dialogResizer = BitmapResizer.getInstance();
                UiTask dialogTask = new UiTask() {
                    @Override
                    public void doWork() {
                        AlertDialog.Builder builder = new AlertDialog.Builder(PhotoEditorActivity.this);
                        builder.setCancelable(true);
                        builder.setMessage(R.string.message_not_connect_network);
                        builder.setPositiveButton(R.string.text_button_yes, null);
                        builder.create().show();
                    }
                };
                Message dialogMessage = dialogResizer.handler.obtainMessage(0, dialogTask);
                dialogResizer.handler.sendMessage(dialogMessage);
            }

            @Override
            public void onStart(String url) {
                BitmapResizer resizer = BitmapResizer.getInstance();
                PhotoEditorActivity activity = PhotoEditorActivity.this;
                if (activity != null) {
                    LoadingShowTask showTask = new LoadingShowTask(resizer, activity);
                    Message message = resizer.handler.obtainMessage(0, showTask);
                    resizer.handler.sendMessage(message);
                }
            }
        };
        // Called directly so the loading indicator shows before the download is queued.
        onLoadImageFromURL.onStart(url);
        ImageView loadTarget = new ImageView(this);
        PhotoEditorImageLoadListener imageLoadingListener = new PhotoEditorImageLoadListener(this, loadTarget, onLoadImageFromURL, iTypeImage);
        PhotoEditorUrlLoadListener imageLoadingProgressListener = new PhotoEditorUrlLoadListener(this, onLoadImageFromURL);

        // configure the image loader once, before first use
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this)
                    .threadPoolSize(10)
                    .imageDownloader(new BaseImageDownloader(this, 10000, 20000))
                    .defaultDisplayImageOptions(new DisplayImageOptions.Builder().cacheOnDisk(true).build())
                    .writeDebugLogs()
                    .build());
        }
        // The target ImageView is never shown. The bitmap reaches the callbacks through the
        // listeners.
        ImageLoader.getInstance().displayImage(url, new ImageViewAware(new ImageView(this)), null,
                imageLoadingListener, imageLoadingProgressListener);
    }

    /**
     * Stores the bitmap at once, so transformPhoto and the filter code read the new photo
     * immediately. The view update goes through BitmapResizer's handler.
     */
    public final void loadPhotoBitmap(Bitmap bitmap) {
        Logger.debug("PhotoEditorActivity1", "loadPhotoBitmap");
        editorBitmap = bitmap;
        BitmapResizer resizer = BitmapResizer.getInstance();
        UiTask showTask = new UiTask() {
            @Override
            public void doWork() {
                photoMain.setImageBitmap(editorBitmap);
                updateFilterBitmap();
            }
        };
        Message message = resizer.handler.obtainMessage(0, showTask);
        resizer.handler.sendMessage(message);
    }

    /**
     * Adds a bitmap as a sticker with the given alpha (0 to 255), records its type and opens
     * sticker editing. A null bitmap is ignored.
     */
    public final void addStickerBitmap(Bitmap bitmapSticker, int alpha, boolean isText) {
        if (bitmapSticker == null) {
            return;
        }

        if (!isText) {
            // Image stickers are centred on a transparent canvas 1.5 times their size. Example:
            // 200x100 becomes 300x150, drawn at offset (50, 25).
            int bitmapResultWidth = (int) (bitmapSticker.getWidth() * 1.5f);
            int bitmapResultHeight = (int) (bitmapSticker.getHeight() * 1.5f);
            float left = bitmapResultWidth / 2.0f - bitmapSticker.getWidth() / 2.0f;
            float top = bitmapResultHeight / 2.0f - bitmapSticker.getHeight() / 2.0f;

            Bitmap bitmapResult = Bitmap.createBitmap(bitmapResultWidth, bitmapResultHeight, Bitmap.Config.ARGB_8888);
            if (bitmapResult != null) {
                new Canvas(bitmapResult).drawBitmap(bitmapSticker, left, top, null);
                bitmapSticker = bitmapResult;
            }
        }
        BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmapSticker);
        DrawableSticker sticker = new DrawableSticker(drawable);
        sticker.drawable.setAlpha(alpha);
        StickerView stickerView = this.stickerView;
        // Before the sticker view has been laid out, the sticker is added from the view's queue,
        // after layout has run.
        if (ViewCompat.isLaidOut(stickerView)) {
            stickerView.addStickerImmediately(sticker, 1);
        } else {
            stickerView.post(() -> stickerView.addStickerImmediately(sticker, 1));
        }
        // The millisecond timestamp becomes the sticker id and the key in stickerTypeMap.
        String stickerId = sticker.id = "" + System.currentTimeMillis();
        // Cancel in the sticker tools removes this one again.
        lastSticker = sticker;

        if (isText) {
            stickerTypeMap.put(stickerId, "PUSH_HASH_MAP_TEXT");
        } else {
            stickerTypeMap.put(stickerId, "PUSH_HASH_MAP_STICKER");
        }
        showStickerEditing(true);
    }

    /**
     * Rescales a bitmap drawable without filtering. A drawable that is not a BitmapDrawable throws
     * ClassCastException on the cast.
     */
    public final Drawable scaleDrawable(Drawable drawable, int newWidth, int newHeight) {
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return new BitmapDrawable(null, Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, false));
        }
        return new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, false));
    }

    /**
     * Wires the sticker listener and the press-and-hold zoom. The zoom runnable posts itself every
     * 30 ms until OnZoomIn or OnZoomOut removes it on touch-up.
     */
    public PhotoEditorActivity() {
        new ArrayList<>();
        stickerIcons = new ArrayList<>();
        stickerListener = new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerAdded(Sticker sticker) {
                // A new sticker or text opens the sticker tools (alpha, apply, cancel).
                showStickerOptions(true);
            }
        };
        currentZoom = 0.0f;
        zoomDirection = 1;
        zoomStep = 0.05f;
        zoomHandler = new Handler();
        zoomRunnable = new Runnable() {
            @Override
            public void run() {
                // At 0.05 per 30 ms tick, holding zoom in takes 20 ticks (about 600 ms) to go from
                // scale 1.0 to 2.0.
                zoomStep = zoomDirection == 1 ? 0.05f : -0.05f;
                View target = layoutZoom.getChildView();
                float maxZoom = 8.0f, minZoom = 1.0f;
                float currentX = target.getScaleX();
                float currentY = target.getScaleY();

                Logger.verbose("PhotoEditorActivity1", "ZOOM X:" + currentX);
                Logger.verbose("PhotoEditorActivity1", "ZOOM TYPE:" + zoomDirection);

                // Zooming in stops growing at 8, and a value above 8 is set back to exactly 8.
                // Zooming out stops at 1 in the same way. Only the x scale is clamped; the y scale
                // keeps its current value.
                if (zoomDirection == 1) {
                    if (currentX > maxZoom) {
                        scaleView(PhotoEditorActivity.this, target, maxZoom, currentY);
                    } else if (currentX < maxZoom) {
                        scaleView(PhotoEditorActivity.this, target, currentX + zoomStep, currentY + zoomStep);
                    }
                } else {
                    if (currentX <= minZoom) {
                        scaleView(PhotoEditorActivity.this, target, minZoom, currentY);
                    } else if (currentX > minZoom) {
                        scaleView(PhotoEditorActivity.this, target, currentX + zoomStep, currentY + zoomStep);
                    }
                }

                // The runnable always reposts itself, even when clamped. Only removeCallbacks on
                // touch-up ends the chain.
                scheduleZoomStep();
            }
        };
        waitingPhotoResult = false;
    }

    public static void resetZoom(PhotoEditorActivity instance) {
        instance.resetZoomLayout();
    }

    public static void addStickerTo(PhotoEditorActivity instance, Bitmap bitmap, int alpha, boolean isText) {
        instance.addStickerBitmap(bitmap, alpha, isText);
    }

    public static void loadImageFor(PhotoEditorActivity instance, String path, ToolCategory type) {
        instance.loadImage(path, type);
    }

    public static void showPhotoBitmap(PhotoEditorActivity instance, Bitmap bitmap) {
        instance.loadPhotoBitmap(bitmap);
    }

    @Override
    public void OnAddPhotoClick() {
    }

    @Override
    public void OnBackClick() {
        onBackPressed();
    }

    /**
     * Opens blur after storage permission is granted. Otherwise it requests the permission with
     * code 103, the same number the blur screen's result uses.
     */
    @Override
    public void OnBlurClick() {
        if (BitmapResizer.getInstance().hasPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            prepareFilterTool(EffectType.BLUR, ".tmp_photo_filter.jpg");
        } else {
            BitmapResizer.getInstance().requestPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE", 103);
        }
    }

    @Override
    public void OnBorderClick() {
        borderLayout.setBorderVisibility(View.VISIBLE);
    }

    /**
     * In editor mode it removes only the last added sticker. In the other modes it only hides the
     * handles.
     */
    @Override
    public void OnCancelToolsSticker() {
        if (editorType == AppMode.PHOTO_EDITOR) {
            if (lastSticker != null) {
                stickerView.remove(lastSticker);
            }
        } else {
            showStickerControls(false);
        }
    }

    @Override
    public void OnChangePhoto() {
        openImagePicker(1);
    }

    @Override
    public void OnColorClick() {
        listBackground.setPanelVisibility(View.VISIBLE);
    }

    /**
     * Each of the three listed ids closes the sticker picker panel.
     */
    @Override
    public void OnCustomClick(View view, MotionEvent event) {
        int id = view.getId();
        if (id == R.id.btn_done_watermark || id == R.id.btn_x || id == R.id.image_add_sticker) {
            layout_WaterMarkFragmentLib.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the effects screen after storage permission is granted. Otherwise it requests the
     * permission with code 112, the number used for the effects result.
     */
    @Override
    public void OnEffectClick() {
        if (BitmapResizer.getInstance().hasPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            prepareFilterTool(EffectType.EFFECT, ".tmp_photo.jpg");
        } else {
            BitmapResizer.getInstance().requestPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE", 112);
        }
    }

    /**
     * Resets the zoom before showing the filter list and hides the top bar while the list is open.
     */
    @Override
    public void OnFilterClick() {
        resetZoomLayout();
        if (listFilter != null) {
            listFilter.animateVisibility(View.VISIBLE);
        }
        if (toolsTop != null) {
            toolsTop.setToolVisibility(View.GONE);
        }
    }

    @Override
    public void OnFrameClick() {
        listFrame.animateVisibility(View.VISIBLE);
    }

    @Override
    public void OnHideToolsSticker() {
    }

    /**
     * Builds the filter download location from the item index and loads it as the overlay. It is
     * ignored while another download runs.
     */
    @Override
    public void OnItemFilterClick(int index) {
        if (!loadingEnabled) {
            return;
        }
        loadImage("https://203.0.113.10/App/FilterNew/filter" + index + ".jpg", ToolCategory.FILTER);
    }

    /**
     * Rebuilds the collage for the chosen template. The sizes are recomputed in the background,
     * and the views are refreshed and loading hidden on completion.
     */
    @Override
    public void OnItemLayoutClick(final int template) {
        Logger.info("PhotoEditorActivity1", "OnItemLayoutClick index = " + template);
        BitmapResizer.getInstance().showLoading(this);
        BitmapResizer.getInstance().runTask(new BlurTaskCallback() {
            @Override
            public void onDoBackGround(boolean cancelled) {
                noChangesMade = false;
                managerCollage.resizeAllViewItemCollage(template);
            }

            @Override
            public void onCompleted() {
                BitmapResizer.getInstance().hideLoading();
                managerCollage.updateAllViewItemCollage();
            }
        }, new TaskResultCallback() {
            @Override
            public void onTaskCreated(BlurAsyncTask task) {
                asyncTasks.add(task);
            }
        });
    }

    @Override
    public void OnLayoutClick() {
        listLayout.animateVisibility(View.VISIBLE);
    }

    /**
     * Turns the editor photo 90 degrees per call. The angle argument is not read, and the other
     * modes only clear noChangesMade.
     */
    @Override
    public synchronized void OnRotate360(int angle) {
        noChangesMade = false;
        if (editorType == AppMode.PHOTO_EDITOR) {
            transformPhoto(FlipMode.ROTATE);
        }
    }

    /**
     * An open sticker tool is closed and its handles hidden first, so they are not in the saved
     * image.
     */
    @Override
    public void OnSaveClick() {
        if (stickerTools.isToolShown()) {
            showStickerOptions(false);
            showStickerControls(false);
        }
        saveImage();
    }

    @Override
    public void OnShareClick() {
        saveImage();
    }

    /**
     * When the bottom tools hide, the collage selection is cleared in collage mode. The top bar
     * then returns unless the sticker tool is open. Any other visibility hides the top bar.
     */
    @Override
    public synchronized void OnShowHideLayoutToolsBottom(int visibility) {
        Logger.debug("PhotoEditorActivity1", " ======>> OnShowHideLayoutToolsBottom: " + visibility);
        if (visibility == View.GONE) {
            if (managerCollage != null && editorType == AppMode.PHOTO_COLLAGE) {
                managerCollage.updateSelection(false);
                managerCollage.setCollageItemContainerIsSelected(null);
            }
            if (!stickerTools.isToolShown()) {
                showToolOnTop(true);
                return;
            }
        }
        showToolOnTop(false);
    }

    @Override
    public void OnShowToolsSticker() {
    }

    @Override
    public void OnStickerClick() {
        stickerTools.updateTitle("PUSH_HASH_MAP_STICKER");
        layout_WaterMarkFragmentLib.setVisibility(View.VISIBLE);
    }

    @Override
    public void OnTextClick() {
        showStickerControls(false);
        showInputTextFragment();
    }

    @Override
    public void onFrameAlphaChange(float alpha) {
        ImageView frameView = this.frameView;
        if (frameView != null) {
            frameView.setAlpha(alpha);
        }
    }

    /**
     * Flips or rotates editorBitmap on a background task and shows the result. It marks the photo
     * as changed and not yet saved to a file, so crop and effects write it out first. It does
     * nothing without a photo.
     */
    public final void transformPhoto(final FlipMode type) {
        if (editorBitmap == null) {
            return;
        }
        editedSinceLoad = true;
        // A zoomed view is reset first, so the new bitmap is shown at scale 1.
        if (currentZoom > 1.0f) {
            resetZoomLayout();
            currentZoom = 0.0f;
        }
        BitmapResizer.getInstance().runTask(new BlurTaskCallback() {
            public Bitmap result;

            @Override
            public void onCompleted() {
                Bitmap transformed = result;
                if (transformed != null) {
                    showPhotoBitmap(PhotoEditorActivity.this, transformed);
                    showStickerOptions(false);
                }
            }

            @Override
            public void onDoBackGround(boolean cancelled) {
                Bitmap source = editorBitmap;
                if (source == null) {
                    return;
                }
                // The transform works on a mutable copy. editorBitmap is replaced only when the
                // result is shown through showPhotoBitmap.
                Bitmap bitmap = source.copy(source.getConfig(), true);
                Matrix matrix = new Matrix();
                // ROTATE turns 90 degrees (a 1000x600 photo becomes 600x1000), FLIP_V mirrors
                // vertically and FLIP_H mirrors horizontally.
                switch (type) {
                    case ROTATE:
                        matrix.setRotate(90.0f);
                        break;
                    case FLIP_V:
                        matrix.postScale(1.0f, -1.0f);
                        break;
                    case FLIP_H:
                        matrix.postScale(-1.0f, 1.0f);
                        break;
                    default:
                        break;
                }
                if (bitmap != null) {
                    result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                }
            }
        }, task -> asyncTasks.add(task));
    }

    /**
     * Prepares the file the blur or effects screen opens, in the background, and starts that
     * screen on completion only when preparation succeeded. Loading is hidden in every case.
     */
    public final void prepareFilterTool(final EffectType type, final String fileName) {
        BitmapResizer.getInstance().showLoading(this);
        BitmapResizer.getInstance().runTask(new BlurTaskCallback() {
            public String path;
            public boolean success = false;

            @Override
            public void onDoBackGround(boolean cancelled) {
                BitmapSaver.createDirectory(AppPaths.imageFolder);
                String tempPath = this.path = BitmapSaver.getAppFolderPath(PhotoEditorActivity.this) + "/.IMG/" + fileName;
                boolean saved;
                if (type == EffectType.BLUR) {
                    ListFilter listFilter = PhotoEditorActivity.this.listFilter;
                    // Blur uses a snapshot of the sticker layer unless a filter list exists and
                    // reports isScaled. In that case it uses the raw photo bitmap.
                    boolean captureView = listFilter != null && !listFilter.isScaled;
                    if (captureView) {
                        Bitmap bitmap = BitmapSaver.getBitmapFromView(stickerView);
                        saved = BitmapSaver.saveBitmap(bitmap, this.path);
                    } else {
                        saved = BitmapSaver.saveBitmap(editorBitmap, this.path);
                    }
                } else {
                    // Any other effect type leaves success false, so no screen is opened.
                    if (type != EffectType.EFFECT) {
                        return;
                    }
                    // An unedited photo needs no copy, so effects open the existing editorFilePath
                    // directly.
                    if (!editedSinceLoad) {
                        success = true;
                        this.path = editorFilePath;
                        return;
                    }
                    saved = BitmapSaver.saveBitmap(editorBitmap, tempPath);
                }
                success = saved;
            }

            @Override
            public void onCompleted() {
                if (success) {
                    if (type == EffectType.BLUR) {
                        BlurActivity.start(PhotoEditorActivity.this, path, 103);
                    } else {
                        FilterEffectsActivity.startEffectActivityForResult(PhotoEditorActivity.this, path, 112, "",
                                true, true);
                    }
                }
                BitmapResizer.getInstance().hideLoading();
            }
        }, task -> asyncTasks.add(task));
    }

    /**
     * Snapshots the result and writes it to path in the background, then asks the media scanner to
     * index the file. In collage mode the border is captured separately from the collage and drawn
     * back on top with the stickers.
     */
    public final void scanSavedFile(final String path) throws OutOfMemoryError, Exception {
        if (editorType == AppMode.PHOTO_COLLAGE) {
            savedScaleX = managerCollage.getViewBorder().getScaleX();
            savedScaleY = managerCollage.getViewBorder().getScaleY();
            // Collapsing the border's x scale to 0 hides it from the root snapshot. Only the x
            // scale is restored before the border itself is captured.
            managerCollage.getViewBorder().setScaleX(0.0f);
            rootCollageBitmap = BitmapSaver.getBitmapFromView(rootCollage);
            managerCollage.getViewBorder().setScaleX(savedScaleX);
            borderBitmap = BitmapSaver.getBitmapFromView(managerCollage.getViewBorder());
        }
        BitmapResizer.getInstance().showLoading(this);
        BitmapResizer.getInstance().runTask(new BlurTaskCallback() {
            @Override
            public void onCompleted() {
                BitmapResizer.getInstance().hideLoading();
                // The scan is requested even when the save failed, because completion does not
                // check the result.
                Intent scanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                scanIntent.setData(Uri.fromFile(new File(path)));
                sendBroadcast(scanIntent);
            }

            @Override
            public void onDoBackGround(boolean cancelled) {
                if (editorType == AppMode.PHOTO_COLLAGE) {
                    Matrix matrix = new Matrix();
                    matrix.postScale(savedScaleX, savedScaleY);
                    float scale = managerCollage.getScaleX();
                    // The border bitmap is scaled by its saved scale and then by the collage's
                    // size scale, so it matches what was on screen.
                    borderBitmap = Bitmap.createBitmap(borderBitmap, 0, 0, borderBitmap.getWidth(), borderBitmap.getHeight(), matrix, true);
                    borderBitmap = BitmapResizer.getInstance().resize(borderBitmap, (int) (borderBitmap.getHeight() * scale),
                            (int) (borderBitmap.getWidth() * scale));
                    Bitmap stickerBitmap = BitmapSaver.getBitmapFromView(stickerView);
                    Canvas canvas = new Canvas(rootCollageBitmap);
                    Paint paint = new Paint();
                    // Integer division centres the border. Example: a 1080 root and a 540 border
                    // give x = 540 - 270 = 270.
                    float x = rootCollageBitmap.getWidth() / 2 - borderBitmap.getWidth() / 2;
                    float y = rootCollageBitmap.getHeight() / 2 - borderBitmap.getHeight() / 2;
                    canvas.drawBitmap(borderBitmap, x, y, paint);
                    // Stickers are drawn last, at the origin, so they sit above the border.
                    canvas.drawBitmap(stickerBitmap, 0.0f, 0.0f, paint);
                } else {
                    rootCollageBitmap = BitmapSaver.getBitmapFromView(layoutZoom);
                }
                if (BitmapSaver.saveBitmap(rootCollageBitmap, path)) {
                    showStatusText(PhotoEditorActivity.this, path);
                }
            }
        }, new TaskResultCallback() {
            @Override
            public void onTaskCreated(BlurAsyncTask task) {
                asyncTasks.add(task);
            }
        });
    }

    /**
     * Same sticker handling as request code 109 in onActivityResult, plus closing the sticker
     * picker panel. An empty path is ignored.
     */
    @Override
    public void onBitmapReady(String pathPhotoSticker, Bitmap bitmap) {
        if (BitmapSaver.isEmpty(pathPhotoSticker)) {
            return;
        }
        Logger.debug("PhotoEditorActivity1", "STICKER PATH >>" + pathPhotoSticker);
        int stickerAlpha = 255;
        if (pathPhotoSticker.contains("Tattoo")) {
            stickerAlpha = 125;
        }
        Logger.debug("PhotoEditorActivity1", "STICKER ALPHA >>" + stickerAlpha);
        try {
            Bitmap stickerBitmap = BitmapFactory.decodeFile(pathPhotoSticker);
            if (stickerBitmap != null) {
                stickerTools.updateTitle("PUSH_HASH_MAP_STICKER");
                addStickerBitmap(stickerBitmap, stickerAlpha, false);
                resetZoomLayout();
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        noChangesMade = false;
        layout_WaterMarkFragmentLib.setVisibility(View.GONE);
    }

    /**
     * With loadAsync true the photo is loaded through BitmapSaver.loadBitmap, and an
     * OutOfMemoryError or IllegalArgumentException falls back to the direct path. The direct path
     * decodes on the calling thread and corrects orientation from EXIF.
     */
    public final void loadPhoto(String path, boolean loadAsync) {
        if (loadAsync) {
            try {
                BitmapSaver.loadBitmap(this, path, new ResourceCallback() {
                    @Override
                    public void OnResourceReady(Bitmap bitmap) {
                        showPhotoBitmap(PhotoEditorActivity.this, bitmap);
                    }
                }, 0);
                return;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        loadPhotoBitmap(BitmapSaver.rotateByExif(BitmapFactory.decodeFile(path), path));
    }

    /**
     * A collage touch closes the sticker tools and the top bar. When isTouched is false, the
     * collage item tools open and the layout and frame lists close.
     */
    @Override
    public void onCollageTouched(boolean isTouched) {
        Logger.debug("PhotoEditorActivity1", "COLLAGE TOUCHED!");
        showStickerOptions(false);
        showStickerEditing(false);
        showToolOnTop(false);
        if (!isTouched) {
            toolsBottom.showLayoutTools(TargetApp.FOR_PHOTO_COLLAGE);
            if (listLayout != null) {
                listLayout.animateVisibility(View.GONE);
            }
            if (listFrame != null) {
                listFrame.animateVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onChangePhotoRequested() {
        showMainPhotoTools(false);
        openImagePicker(1);
    }

    public final void setBackgroundSize(int width, int height) {
        viewBackgroundCollage.getLayoutParams().width = width;
        viewBackgroundCollage.getLayoutParams().height = height;
        viewBackgroundCollage.setVisibility(View.VISIBLE);
    }

    /**
     * Shows or hides sticker editing. When shown, the alpha slider is set from the current
     * sticker's alpha (0 to 255) and the top bar is hidden.
     */
    public final void showStickerEditing(boolean isVisible) {
        showStickerControls(isVisible);
        if (isVisible) {
            Sticker currentSticker = stickerView.getCurrentSticker();
            if (currentSticker != null) {
                Drawable drawable = currentSticker.getDrawable();
                int alpha = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? drawable.getAlpha() : DrawableCompat.getAlpha(drawable);
                seekBarAlphaForStickerView.setProgress(alpha);
            }
        }
        if (isVisible) {
            showToolOnTop(false);
        }
    }

    /**
     * requestLayout is needed because changing layout params alone does not trigger a new layout
     * pass.
     */
    public final void setLayoutSize(int width, int height) {
        layoutZoom.getLayoutParams().width = width;
        layoutZoom.getLayoutParams().height = height;
        layoutZoom.requestLayout();
    }

    /**
     * Runs on the UI thread, so background steps can call it.
     */
    public final void showMainPhotoTools(final boolean visible) {
        Logger.debug("PhotoEditorActivity1", "showMainPhotoTools: " + visible);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (visible) {
                    toolsBottom.showLayoutTools(TargetApp.FOR_PHOTO_EDITOR);
                } else {
                    toolsBottom.hideLayoutTools();
                }
            }
        });
    }

    /**
     * Shows or hides the sticker tool panel. In editor mode the filter overlay is also rescaled
     * and shown through showPhotoFilter(false).
     */
    public final void showStickerOptions(boolean showOption) {
        if (stickerTools != null) {
            stickerTools.setToolVisibility(showOption ? View.VISIBLE : View.GONE);
        }
        if (editorType == AppMode.PHOTO_EDITOR) {
            showPhotoFilter(false);
        }
    }

    /**
     * Colours the background view and the collage manager, so both agree.
     */
    public void setCollageBackgroundColor(int color) {
        viewBackgroundCollage.setBackgroundColor(color);
        managerCollage.setBackgroundColorCollage(color);
    }

    public void showToolOnTop(boolean isVisible) {
        Logger.debug("PhotoEditorActivity1", "======>> showToolOnTop: " + isVisible);
        if (toolsTop != null) {
            toolsTop.setToolVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    // picks the collage definition covering the current frame position
    public final void findFrameDefine() {
        // The first define whose inclusive range contains the position wins. Example: with ranges
        // 0–4 and 5–9, position 5 selects the second. With no match the screen closes and
        // collageIndex and collageTotal keep their old values.
        Define itemData = null;
        int photoFramePosition = photoFrames.getPhotoFramePosition();
        Iterator<Define> it = photoFrames.getDefines().iterator();
        while (it.hasNext()) {
            Define candidate = it.next();
            if (candidate.getStart() <= photoFramePosition && photoFramePosition <= candidate.getEnd()) {
                itemData = candidate;
                break;
            }
        }
        if (itemData == null) {
            finish();
            return;
        }
        collageTotal = itemData.getTotalCollageItemContainer();
        collageIndex = itemData.getIndexDefineCollage();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Posts the next zoom tick after 30 ms.
     */
    public final void scheduleZoomStep() {
        zoomHandler.postDelayed(zoomRunnable, 30L);
    }

    /**
     * Forwards the "ACTION_RELOAD_FONTS" broadcast to the open text editor, so it reloads its font
     * folder. It does nothing when no editor is set.
     */
    public class FontReloadReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null && intent.getAction().equals("ACTION_RELOAD_FONTS")) {
                InputTextFragment fragment = inputTextFragment;
                if (fragment != null) {
                    fragment.reloadFontFolder();
                }
            }
        }
    }

    /**
     * Marker type for the collage setup step. onCreate casts the instance to
     * ActivityCallbackListener to reach its activity.
     */
    public interface CollageSetup {
    }
}
