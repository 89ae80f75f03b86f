/*
 * Shows a swipeable pager of image files passed in through the launching Intent and lets the user
 * edit, share, set as wallpaper or delete the file on screen. onCreate reads the file list and
 * selected path, picks the starting index and calls loadPhotos, which builds a PhotoPagerAdapter
 * only when the storage permission is held and otherwise requests it; onRequestPermissionsResult
 * calls loadPhotos again on grant. Each action finds the shown file from the pager's current item,
 * so photoFiles, mPager and pagerAdapter must stay in step. Deletion either confirms in-app and
 * deletes directly or, on Android 11 and later for indexed media, hands a MediaStore delete
 * request to the system and finishes in onActivityResult; both paths drop the item and reload the
 * pager at index 0.
 */
package com.draromex.photoeditor.photocollage.ui.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.ContentUris;
import android.content.Intent;
import android.content.IntentSender;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.draromex.photoeditor.photocollage.R;
import com.draromex.photoeditor.photocollage.ui.fragment.BaseFragment;

import app.ads2.AdManager;
import app.listener.PermissionDeniedListener;
import app.listener.PermissionNoopListener;
import app.listener.BaseActivity;
import app.listener.PhotoDetailAdListener;
import app.listener.PhotoDetailClickListener;
import app.model.type.AppMode;
import app.shared.common.utils.data.prefs.AppUtils;
import app.shared.common.utils.view.helpers.BitmapSaver;

import adkit.AdSize2;
import libs.callback.CustomClickListener;
import common.util.BitmapResizer;
import common.util.Logger;
import lib.util.ScanCompletedListener;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

/**
 * Implements OnRequestPermissionsResultCallback so the storage permission answer arrives in
 * onRequestPermissionsResult below.
 */
public class PhotoDetailActivity extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback {

    public static final String TAG = "PhotoDetailActivity";
    /**
     * Request code for the storage permission; onRequestPermissionsResult ignores results with any
     * other code.
     */
    private static final int REQUEST_PERMISSION = 2222;
    /**
     * Files shown by the pager, in pager order; null when the Intent had no LIST_PHOTO extra, and
     * then the pager never gets an adapter.
     */
    public List<File> photoFiles;
    /**
     * Index to open on; set in onCreate from the selected path, reset to 0 after a deletion, and
     * applied by loadPhotos.
     */
    public int currentPosition = 0;
    public PhotoPagerAdapter pagerAdapter;
    /**
     * Creation time as text, the key under which this screen's banner is created in onCreate and
     * destroyed in onDestroy.
     */
    public final String createdAt = String.valueOf(System.currentTimeMillis());

    @BindView(R.id.pager_photo)
    public ViewPager mPager;
    @BindView(R.id.image_back_gallery)
    public ImageView mImageBack;
    @BindView(R.id.image_edit_photo)
    public TextView mImageEdit;
    @BindView(R.id.image_share_photo)
    public ImageView mImageShare;
    @BindView(R.id.image_set_wallpaper)
    public ImageView mImageSetWallpaper;
    @BindView(R.id.image_delete_photo)
    public ImageView mImageDelete;
    @BindView(R.id.linear_root_footer)
    public LinearLayout rootFooter;
    @BindView(R.id.layoutAdMob)
    public LinearLayout mLayoutAds;


    /**
     * Handles taps on back and edit; it is attached through BitmapResizer.setClickListener in
     * onCreate rather than through ButterKnife.
     */
    public CustomClickListener clickListener = new CustomClickListener() {
        @Override
        public void OnCustomClick(View v, MotionEvent event) {
            int id = v.getId();
            if (id == R.id.image_back_gallery) {
                finish();
            } else if (id == R.id.image_edit_photo && mPager.getAdapter() != null) {
                // edit photo
                String pathFile = getFileOf(PhotoDetailActivity.this).getAbsolutePath();

                // Passes the shown file's absolute path and AppMode.PHOTO_EDITOR to
                // PhotoEditorActivity under the two extra keys below.
                Intent photoEditorActivity = new Intent(PhotoDetailActivity.this, PhotoEditorActivity.class);
                photoEditorActivity.putExtra("BUNDLE_KEY_PATH_FILE_EDITOR", pathFile);
                photoEditorActivity.putExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR", AppMode.PHOTO_EDITOR);
                startActivity(photoEditorActivity);
            }
        }
    };

    /**
     * Returns the file at the pager's current item; throws if the pager has no adapter or
     * photoFiles has no such index.
     */
    public final File getCurrentFile() {
        PhotoPagerAdapter adapter = (PhotoPagerAdapter) mPager.getAdapter();
        int currentPosition = mPager.getCurrentItem();
        File photoFile = photoFiles.get(currentPosition);
        // getItem builds a new ImageFragment on each call, so the file set here goes to that new
        // instance, not to the page on screen.
        ImageFragment fragment = (ImageFragment) adapter.getItem(currentPosition);
        fragment.setImageFile(photoFile);
        return photoFile;
    }

    @OnClick({R.id.image_share_photo, R.id.image_delete_photo, R.id.image_set_wallpaper})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.image_share_photo:
                // Share and delete check for an empty list or a pager without adapter (storage
                // permission not granted) first, because getCurrentFile would throw on either.
                if (photoFiles != null && photoFiles.size() > 0 && mPager.getAdapter() != null) {
                    // The file is shared by path, with a subject and a message formatted with the
                    // app name and a store link built from the package name.
                    File photoFile = getCurrentFile();

                    // share photo.
                    BitmapResizer.getInstance().shareImage(PhotoDetailActivity.this,
                            photoFile.getAbsolutePath(),
                            getString(R.string.text_share_image_subject),
                            getString(R.string.text_share_image, getString(R.string.app_name), "https://play.google.com/store/apps/details?id=".concat(getPackageName())));
                }
                break;
            case R.id.image_set_wallpaper:
                // Same guard as share and delete, written as an early break.
                if (photoFiles == null || photoFiles.isEmpty() || mPager.getAdapter() == null) break;
                File photoFile = getCurrentFile();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    try {
                        Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                        m.invoke(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Set as the wallpaper
                Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
                // ACTION_ATTACH_DATA with an image type lets the chooser list apps that accept the
                // picture, wallpaper setters among them; the result with code 1 is not handled in
                // onActivityResult.
                intent.setDataAndType(Uri.fromFile(photoFile), "image/*");
                intent.putExtra("mimeType", "image/*");
                startActivityForResult(Intent.createChooser(intent, getString(R.string.text_set_wallpaper)), 1);
                break;
            case R.id.image_delete_photo:
                if (photoFiles != null && photoFiles.size() > 0 && mPager.getAdapter() != null) {
                    File currentFile = getCurrentFile();

                    // A file already gone from disk is skipped without any message.
                    if (currentFile != null && currentFile.exists()) {
                        // From Android 11 (R), deleting a shared media file goes through a
                        // MediaStore delete request, so the user confirms in a system dialog.
                        // Older versions, and files MediaStore does not list (such as those in the
                        // app's own folder), are deleted directly after an in-app confirmation.
                        long imageId = 0;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                            // Look up the media id of the file and ask the user to confirm its deletion.
                            Uri collection;
                            // DATA is the file path column matched below, and _ID is the row id
                            // needed to build the content Uri.
                            final String[] projection = new String[]{
                                    MediaStore.Images.Media.DATA,
                                    MediaStore.Images.Media._ID,
                            };

                            collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

                            // Matches rows whose DATA path equals the absolute path exactly.
                            String selection = MediaStore.Images.Media.DATA + " = ? ";
                            String[] selectionArgs = new String[]{currentFile.getAbsolutePath()};

                            Cursor imgCursor = getContentResolver().query(
                                    collection,
                                    projection,
                                    selection,
                                    selectionArgs,
                                    null
                            );
                            // query returns null when no media provider answers.
                            if (imgCursor != null) {
                                int idColumn = imgCursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);

                                // If several rows match, the loop keeps the id of the last one. If
                                // none match, imageId stays 0 and the in-app confirmation is used.
                                int count = imgCursor.getCount();
                                for (int c = 0; c < count; c++) {
                                    imgCursor.moveToPosition(c);
                                    imageId = imgCursor.getLong(idColumn);
                                }
                                imgCursor.close();
                            }

                            if (imageId != 0) {
                                // Example: an id of 42 gives the external images Uri with /42
                                // appended, the single item of the delete request.
                                Uri contentUri = ContentUris.withAppendedId(
                                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageId);

                                // createDeleteRequest exists only from Android R, which the
                                // enclosing version check guarantees; when the user agrees, the
                                // system deletes the file itself.
                                PendingIntent deleteRequest = MediaStore.createDeleteRequest(getContentResolver(), Collections.singleton(contentUri));
                                try {
                                    // Request code 179 ties the answer to onActivityResult; the
                                    // scan below is requested right after the dialog is launched,
                                    // before the user answers.
                                    startIntentSenderForResult(deleteRequest.getIntentSender(),
                                            179, null, 0, 0, 0, null);
                                    MediaScannerConnection.scanFile(this, new String[]{currentFile.getAbsolutePath()}, null, new ScanCompletedListener());
                                } catch (IntentSender.SendIntentException ignored) {
                                    ignored.printStackTrace();
                                }
                            }
                        }
                        // Also reached on Android 11 and later when no MediaStore row matched, so
                        // such files are still deleted directly.
                        if (imageId == 0) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(this);
                            builder.setCancelable(true);
                            builder.setMessage(R.string.message_confirm_delete_photo);
                            builder.setPositiveButton(R.string.text_button_yes, (dialog, id) -> {
                                // Deletion runs only on the yes button; if delete returns false,
                                // nothing changes and the dialog just closes.
                                boolean isDeleted = currentFile.delete();
                                if (isDeleted) {
                                    // need to notify media scanner to update content.
                                    MediaScannerConnection.scanFile(this, new String[]{currentFile.getAbsolutePath()}, null, new ScanCompletedListener());
                                    AppUtils.showToast(R.string.message_photo_deleted);

                                    // Removes by the pager's index rather than by file, so
                                    // photoFiles must still be in pager order; loadPhotos then
                                    // builds a new adapter at index 0, or shows a toast and
                                    // finishes when the list is now empty.
                                    int currentPosition = mPager.getCurrentItem();
                                    photoFiles.remove(currentPosition);
                                    pagerAdapter.notifyDataSetChanged();
                                    this.currentPosition = 0;
                                    loadPhotos();
                                    // PhotoGalleryActivity.fileChanged is a static flag, raised
                                    // after each successful deletion on both the in-app and the
                                    // system path.
                                    PhotoGalleryActivity.fileChanged = true;
                                }
                                dialog.dismiss();
                            });
                            // A null listener makes no just close the dialog; setCancelable(true)
                            // also lets back or an outside tap dismiss it.
                            builder.setNegativeButton(R.string.text_button_no, null);

                            AlertDialog alertDialog = builder.create();
                            alertDialog.show();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_photo);
        // Must follow setContentView, since ButterKnife looks up the @BindView ids in the content
        // just set; those fields are null before this.
        ButterKnife.bind(this);

        DisplayMetrics screenMetrics = BitmapSaver.getDisplayMetrics();
        int screenHeight = screenMetrics.heightPixels;

        // Sizes several views through BitmapSaver with fixed numbers. These values are kept as they are.
        BitmapSaver.resizeSquare(mImageDelete, 138);
        BitmapSaver.resizeSquare(mImageShare, 138);
        BitmapSaver.resizeSquare(mImageSetWallpaper, 138);

        // resize height for root footer
        int rootFooterHeight = screenHeight * 178 / 1280;
        // Example: on a 1920-pixel-high screen, 1920 × 178 / 1280 = 267 pixels, and integer
        // division drops any fraction; setting the params here, before the first layout pass,
        // takes effect without a requestLayout call.
        rootFooter.getLayoutParams().height = rootFooterHeight;

        BitmapResizer.getInstance().setClickListener(mImageBack, clickListener);

        BitmapResizer.getInstance().setClickListener(mImageEdit, clickListener);

        BitmapSaver.resizeSquare(mImageBack, 64);

        // getExtras returns null when the Intent carries no extras, so both are checked before
        // reading.
        if (null != getIntent() && null != getIntent().getExtras()) {
            Bundle bundle = getIntent().getExtras();
            String currentPhotoFile = bundle.getString("IMAGE_SELECTED");
            // Unchecked cast: the caller must put a serializable List of File under LIST_PHOTO, or
            // a ClassCastException follows.
            photoFiles = (List<File>) bundle.getSerializable("LIST_PHOTO");
            if (photoFiles != null) {
                Logger.log(TAG, "INITIAL POSITION: " + currentPosition);
                // Linear search by absolute path that stops at the first match; if no file equals
                // IMAGE_SELECTED, currentPosition stays 0 and the pager opens on the first file.
                for (int pos = 0, size = photoFiles.size(); pos < size; pos++) {
                    File file = photoFiles.get(pos);
                    if (file.getAbsolutePath().equals(currentPhotoFile)) {
                        currentPosition = pos;
                        Logger.log(TAG, "INITIAL POSITION:" + currentPosition);
                        break;
                    }
                }
                loadPhotos();
            }
        }

        // The banner is created whether or not photos loaded, keyed by createdAt so onDestroy can
        // release it.
        AdManager.getInstance().createBanner(PhotoDetailActivity.this, mLayoutAds, AdSize2.HEIGHT_ADAPTIVE_BANNER, new PhotoDetailAdListener(PhotoDetailActivity.this), createdAt);
    }

    /**
     * Without the permission this only sends the request and returns; the pager is filled later
     * from onRequestPermissionsResult. A new adapter on each call replaces every old page.
     */
    public final void loadPhotos() {
        if (BitmapSaver.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (photoFiles != null && photoFiles.size() > 0) {
                pagerAdapter = new PhotoPagerAdapter(getSupportFragmentManager());
                mPager.setAdapter(pagerAdapter);

                // set current position
                mPager.setCurrentItem(currentPosition);
            } else {
                AppUtils.showToast(R.string.message_no_photo);
                // An empty or missing list ends the screen, which also covers deleting the last
                // photo.
                finish();

            }
        } else {
            BitmapSaver.requestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_PERMISSION);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 179 matches the delete request sent on Android 11 and later; RESULT_OK means the user
        // allowed it and the system removed the file, and any other result leaves the list
        // untouched.
        if (requestCode == 179) {
            if (resultCode == Activity.RESULT_OK) {
                // delete success.
                AppUtils.showToast(R.string.message_photo_deleted);

                // Same list update as the in-app deletion path, so both end with the pager rebuilt
                // at index 0.
                int currentPosition = mPager.getCurrentItem();
                photoFiles.remove(currentPosition);
                pagerAdapter.notifyDataSetChanged();
                this.currentPosition = 0;
                loadPhotos();
                PhotoGalleryActivity.fileChanged = true;
            }
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_PERMISSION) {
            if (BitmapSaver.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                loadPhotos();
                Logger.log("Click button isPermissionAllow");
            } else {
                // shouldShowRequestPermissionRationale returns false after the user has chosen not
                // to be asked again, so only the system settings screen can grant access then;
                // when it returns true, a rationale dialog is shown instead.
                if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    Logger.log("Click button DENIED");
                    BitmapSaver.showSettingsDialog(this, new PermissionDeniedListener(this), new PermissionNoopListener(this));
                } else {
                    Logger.log("DENIED");
                    BitmapSaver.showRationaleDialog(this, new PhotoDetailClickListener(this), new PermissionNoopListener(this));
                }
            }
        }
    }

    /**
     * One pager page showing a single file in a full-size ImageView; the file arrives through
     * setImageFile before display, or from saved state when the adapter recreates the fragment.
     */
    public static class ImageFragment extends BaseFragment {
        public ImageView imageView;
        public File imageFile;

        public void setImageFile(File imageFile) {
            this.imageFile = imageFile;
        }

        @Override
        public void onSaveInstanceState(@NonNull Bundle outState) {
            super.onSaveInstanceState(outState);
            // FragmentStatePagerAdapter restores pages through the no-argument constructor, so the
            // file must be kept in state to survive recreation.
            outState.putSerializable("image_file", imageFile);
        }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            imageView = new ImageView(getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // CENTER_INSIDE scales large images down to fit both dimensions and leaves smaller
            // ones at their own size.
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            return imageView;
        }

        @Override
        public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // A file set before the view exists takes precedence over the saved one.
            if (imageFile == null && savedInstanceState != null) {
                imageFile = (File) savedInstanceState.getSerializable("image_file");
            }
            if (imageFile != null) {
                setImageFile(imageFile, imageView);
            }
        }

        /**
         * Glide ties the load to this fragment's lifecycle, shows the placeholder until the image
         * is ready, caches the decoded result on disk (RESOURCE) and fades it in.
         */
        private void setImageFile(File imageFile, ImageView imageView) {
            Glide.with(this)
                    .load(imageFile.getAbsolutePath())
                    .placeholder(R.drawable.zensaria_bg_null)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .transition(GenericTransitionOptions.with(R.anim.fade_in))
                    .into(imageView);

        }
    }

    /**
     * Reads the enclosing activity's photoFiles directly, so list changes appear once
     * notifyDataSetChanged runs.
     */
    public class PhotoPagerAdapter extends FragmentStatePagerAdapter {
        public PhotoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            File file = photoFiles.get(position);
            ImageFragment fragment = new ImageFragment();
            fragment.setImageFile(file);
            return fragment;
        }

        @Override
        public int getCount() {
            return photoFiles.size();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged,
            // so a deleted file's page does not stay at its old index.
            return POSITION_NONE;
        }
    }

    /**
     * Uses the same request code as loadPhotos, so the answer reaches onRequestPermissionsResult
     * here.
     */
    public static void requestStoragePermission(PhotoDetailActivity activity) {
        BitmapSaver.requestPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_PERMISSION);
    }

    /**
     * Static wrapper over getCurrentFile with the same preconditions.
     */
    public static File getFileOf(PhotoDetailActivity myPhotoActivity) {
        return myPhotoActivity.getCurrentFile();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroys the banner created in onCreate under the same createdAt key.
        AdManager.getInstance().destroyAd(createdAt);
    }
}
