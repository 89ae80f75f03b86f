/*
 * Shows the saved photos in a four-column grid and opens a detail screen for the tapped one,
 * loading them only once write access to storage is held. onCreate binds the views, wires both
 * back controls and the native ad, then either loads at once or asks for the permission under
 * request code 1111. onRequestPermissionsResult handles that code: it loads on a grant, or shows a
 * settings or rationale dialog on a denial. Loading runs a GalleryLoadTask through BitmapResizer.
 * onResume reloads when the static fileChanged flag is set, and onDestroy releases the ad by adTag
 * and cancels the blur tasks.
 */
package com.draromex.photoeditor.photocollage.ui.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draromex.photoeditor.photocollage.R;

import app.shared.common.utils.data.prefs.AppUtils;
import app.shared.common.utils.view.helpers.BitmapSaver;
import lib.shared.core.common.ads.config.AdUnitConfig;

import app.ads.AppPaths;
import app.listener.PermissionDeniedListener;
import app.listener.PermissionNoopListener;
import app.listener.BaseActivity;
import app.listener.GalleryDeleteClick;
import app.listener.GalleryListListener;
import app.listener.GalleryLoadTask;
import app.listener.PhotoFileFilter;

import app.ads2.AdManager;

import adkit.AdSize2;
import adkit.listener.AdView2;
import libs.callback.BlurAsyncTask;
import libs.callback.CustomClickListener;
import adkit.listener.AdsListener;
import common.util.Logger;
import common.util.BitmapResizer;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class PhotoGalleryActivity extends BaseActivity implements AdapterView.OnItemClickListener,
        ActivityCompat.OnRequestPermissionsResultCallback {

    // Set elsewhere when the saved photos change, so the list is reloaded on resume
    public static boolean fileChanged;

    @BindView(R.id.layoutAdMob)
    public LinearLayout mLayoutAds;

    @BindView(R.id.text_action_bar_title)
    public TextView textTitle;

    @BindView(R.id.btnBack)
    public LinearLayout btnBack;

    @BindView(R.id.btnHome)
    public ImageView btnHome;

    @BindView(R.id.text_ad_top)
    public TextView txtAd;

    @BindView(R.id.view_shadow_top_common)
    public View viewShadow;


    /**
     * Passed whole to the detail screen in onItemClick through a cast to Serializable, so it must
     * be null or a Serializable List such as ArrayList; otherwise the cast throws
     * ClassCastException.
     */
    public List<File> photoFiles;

    @BindView(R.id.linear_root_photo_empty)
    public LinearLayout rootEmptyPhoto;

    @BindView(R.id.grid_gallery_photo)
    public GridView gridPhoto;
    /**
     * Created in onCreate and drained in onDestroy, where each non-null task is cancelled with
     * interruption and the list is cleared.
     */
    public ArrayList<BlurAsyncTask> tasks;
    /**
     * The creation time in milliseconds, used as the key for this screen's native ad; the same
     * value goes to createNativeAd and destroyAd so the ad made here is the one released.
     */
    public final String adTag = String.valueOf(System.currentTimeMillis());




    @OnClick({R.id.image_back})
    public void onClick(View view) {
        onBackPressed();
    }

    /**
     * Any exception while starting the load is printed and shown as a short toast; the "" prefix
     * turns a null message into the text "null" rather than failing.
     */
    public final void loadPhotos() {
        try {
            GalleryLoadTask galleryLoadTask = new GalleryLoadTask(this);
            BitmapResizer.getInstance().execute(galleryLoadTask, new GalleryListListener(this));
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToastMessage("" + e.getMessage(), Toast.LENGTH_SHORT);
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_gallery);
        // Must run before any @BindView field is used below, since until then those fields are
        // null.
        ButterKnife.bind(this);

        // init
        tasks = new ArrayList<>();
        textTitle.setText(R.string.text_title_gallery);
        gridPhoto.setOnItemClickListener(this);
        gridPhoto.setNumColumns(4);
        btnHome.setVisibility(View.GONE);
        // Back is wired twice: btnBack through this touch-based listener and image_back through
        // onClick; both end in onBackPressed.
        BitmapResizer.getInstance().setCustomClickListener(btnBack, new CustomClickListener() {
            @Override
            public void OnCustomClick(View v, MotionEvent event) {
                onBackPressed();
            }
        });
        // Request code 1111 must match the check in onRequestPermissionsResult, or a grant would
        // never trigger loadPhotos.
        if (BitmapSaver.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            loadPhotos();
        } else {
            BitmapSaver.requestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 1111);
        }
        // The listener callbacks are empty, so whether the ad loads, fails or closes has no effect
        // on the gallery.
        AdManager.getInstance().createNativeAd(this, mLayoutAds, AdUnitConfig.getPrimaryId(this), AdUnitConfig.getSecondaryId(this), AdSize2.HEIGHT_100DP, new AdsListener() {
            @Override
            public void OnLoaded(AdView2 adView2) {
            }

            @Override
            public void OnLoadFail() {
            }

            @Override
            public void OnCloseAds() {
            }
        }, adTag);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Adapter items are assumed to be File; the keys IMAGE_SELECTED and LIST_PHOTO are what
        // PhotoDetailActivity has to read back.
        File file = (File) adapterView.getAdapter().getItem(position);
        String absolutePath = file.getAbsolutePath();
        Bundle bundle = new Bundle();
        bundle.putString("IMAGE_SELECTED", absolutePath);
        bundle.putSerializable("LIST_PHOTO", (Serializable) photoFiles);
        Intent intent = new Intent(this, PhotoDetailActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }


    @Override
    @TargetApi(23)
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // After a denial, shouldShowRequestPermissionRationale returns false when the system will
        // no longer show the prompt, so the user is sent to a settings dialog; otherwise a
        // rationale dialog offers to ask again.
        if (requestCode == 1111) {
            if (BitmapSaver.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                loadPhotos();
            } else if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Logger.info("PhotoGalleryActivity", "Click button REMEMBER DENIED");
                BitmapSaver.showSettingsDialog(this, new PermissionDeniedListener(this),
                        new PermissionNoopListener(this));
            } else {
                BitmapSaver.showRationaleDialog(this, new GalleryDeleteClick(this),
                        new PermissionNoopListener(this));
                Logger.info("PhotoGalleryActivity", "DENIED");
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Done after super.onDestroy, using the same adTag given to createNativeAd.
        AdManager.getInstance().destroyAd(adTag);
        if (tasks != null) {
            Iterator<BlurAsyncTask> it = tasks.iterator();
            while (it.hasNext()) {
                BlurAsyncTask next = it.next();
                if (next != null) {
                    next.cancel(true);
                }
            }
            tasks.clear();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        Logger.debug("PhotoGalleryActivity", "FILE CHANGED: " + fileChanged);
        // The flag is cleared only after starting the reload; being static, it is shared by every
        // instance of this screen.
        if (fileChanged) {
            loadPhotos();
            fileChanged = false;
        }
    }




    /**
     * Reuses request code 1111 so the answer goes through the same branch in
     * onRequestPermissionsResult.
     */
    public static void requestStoragePermission(PhotoGalleryActivity photoGalleryActivity) {
        BitmapSaver.requestPermission(photoGalleryActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE, 1111);
    }


    /**
     * Returns null when the photo directory does not exist or cannot be listed. Otherwise it
     * returns only files accepted by PhotoFileFilter, newest first: saved names carry the save
     * time ("Picture<millis>.jpg"), so they are sorted by name and then reversed (listFiles itself
     * leaves the order unspecified).
     */
    public static File[] listPhotoFiles(PhotoGalleryActivity photoGalleryActivity) {
        File file = new File(AppPaths.photoDir);
        if (file.exists()) {
            File[] listFiles = file.listFiles(new PhotoFileFilter(photoGalleryActivity));
            if (listFiles != null) {
                Arrays.sort(listFiles);
                // Arrays.asList is backed by the array, so reversing the list reorders listFiles
                // in place; e.g. Picture100.jpg and Picture200.jpg sort ascending, then reverse to
                // put Picture200.jpg first.
                Collections.reverse(Arrays.asList(listFiles));
            }
            return listFiles;
        }
        return null;
    }
}
