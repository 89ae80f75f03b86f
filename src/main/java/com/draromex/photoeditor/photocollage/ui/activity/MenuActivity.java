/*
 * Runs the main menu: onCreate starts a remote update check, prepares cache files on older
 * Android, may show a house full-banner dialog and asks for runtime permissions. It then sends the
 * user to an image picker, the frame screen or the gallery. Results come back through
 * onActivityResult, which stores the chosen paths, list or frame in fields and shows an
 * interstitial. The interstitial's callback calls launchEditor, which copies those same fields
 * into the editor intent. pickRequestAction must be set by openPickerForAction before the picker
 * returns, so the result is read as a list (0) or a single path (1).
 */
package com.draromex.photoeditor.photocollage.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.facebook.ads.InterstitialAd;
import com.galvofen.remoteconfig.RemoteConfigConstants;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.galvofen.networklibs.core.model.PhotoFrames;
import com.piclistphotofromgallery.activity.PickImageExtendsActivity;
import com.draromex.photoeditor.photocollage.R;
import com.draromex.photoeditor.photocollage.ui.dialog.DialogExitApp;
import com.raltavan.fragment.MoreAppFullBannerDialog;

import ads.manager.full.AdHelper;
import app.ads2.AdManager;
import app.ads.AppPaths;
import app.ads.InterstitialAds;
import app.ads.PickImageType;
import app.ads.UpdateChecker;
import app.photo.editor.core.UpdateCompleteListener;
import app.photo.editor.core.UpdateTrackerListener;
import app.listener.BaseActivity;
import app.listener.MenuExitListener;
import app.model.type.AppMode;
import app.shared.common.utils.data.prefs.AppUtils;
import app.shared.common.utils.view.helpers.BitmapSaver;
import com.stickerlib.model.TabType;
import app.theme.model.AppTheme;

import libs.callback.CustomClickListener;
import common.util.BitmapResizer;
import common.util.Logger;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import ads.facebook.FacebookAdManager;
import partner.admob.AppOpenAdsUtils;

public class MenuActivity extends BaseActivity implements CustomClickListener {
    public boolean isSortTab = false;
    public TabType firstTabName = TabType.TATTOO;
    public DialogExitApp exitDialog;
    /**
     * Each key is the clock time read when the field is set, plus a suffix digit, so every
     * activity instance gets its own keys. MenuNative creates its native ad under the second key,
     * and onDestroy destroys all three. For example, a reading of 1000 gives "10001".
     */
    public final String adPlacementKeyOne = System.currentTimeMillis() + "1";
    public final String adPlacementKeyTwo = System.currentTimeMillis() + "2";
    public final String adPlacementKeyThree = System.currentTimeMillis() + "3";

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        ButterKnife.bind(this);
        UpdateChecker updateChecker = new UpdateChecker(this);
        // The checker is set up to check quietly: no forced update, no dialog and no debug
        // logging.
        updateChecker.forceUpdate = false;
        updateChecker.showDialog = false;
        updateChecker.debugLog = false;
        if (updateChecker.activity != null) {
            if (false) {
                Logger.debug("CheckUpdateController", "starting requestFirebaseCheckUpdate()");
            }
            FirebaseRemoteConfig fetchTask = updateChecker.remoteConfig.getRemoteConfig(false, BitmapSaver.defaultParams());
            // The completion listener is added with the activity, so under the Task API it is
            // removed when the activity stops.
            fetchTask.fetch(RemoteConfigConstants.CACHE_EXPIRATION)
                    .addOnCompleteListener(updateChecker.activity, new UpdateCompleteListener(updateChecker, fetchTask));
            updateChecker.updateManager.registerListener(new UpdateTrackerListener(updateChecker));
        }
        launchEditorHelperNoop();
        // On the first launch the default true is read and false is written back, so every later
        // launch skips this block.
        if (AppUtils.getBoolean("OPEN_FIRST_APP", true)) {
            AppUtils.putBoolean("OPEN_FIRST_APP", false);
        }
        // Cache files are prepared only on API 29 and lower.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            //prepare cache files
            prepareFile(AppPaths.cacheDirOne, AppPaths.cacheFileOne);
            prepareFile(AppPaths.cacheDirTwo, AppPaths.cacheFileTwo);
        }
        // The authority is the package name plus ".fileprovider"; for example, package "a.b" gives
        // "a.b.fileprovider".
        AppPaths.fileProviderAuthority = this.getPackageName() + ".fileprovider";
        // MenuNative binds its views from this activity's decor view, so it must be built after
        // setContentView.
        new MenuNative(this);
        // The splash asks for the house full banner on every launch but the first.
        if (getIntent().getBooleanExtra("IS_SHOW_FULL_DIALOG_MY_ADS", false)) {
            MoreAppFullBannerDialog bannerDialog = new MoreAppFullBannerDialog();
            Bundle arguments = new Bundle();
            arguments.putString("KEY_RELOAD", "RELOAD_FULL_BANNER_APP");
            arguments.putSerializable("DEFAULT_ID", BitmapSaver.defaultParams());
            bannerDialog.setArguments(arguments);
            bannerDialog.listener = new MoreAppBannerListener();
            bannerDialog.show(getSupportFragmentManager(), "MoreAppFullBannerDialog");
        }
        // request the permissions that are not granted yet
        List permissions = AppPaths.requiredPermissions;
        // Runtime permissions exist only from API 23, so on older devices no request is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> missingPermissions = new ArrayList<>();
            // Permissions that are not yet granted are collected so they can be asked for in one
            // request.
            for (int i = 0; i < permissions.size(); i++) {
                String permission = (String) permissions.get(i);
                boolean grantedOrRationale;
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    missingPermissions.add(permission);
                    grantedOrRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
                } else {
                    grantedOrRationale = true;
                }
                if (!grantedOrRationale) {
                    missingPermissions.add((String) permissions.get(i));
                }
            }
            // A request is made only when something is missing; the answer comes back with request
            // code 10001.
            if (missingPermissions.size() > 0) {
                ActivityCompat.requestPermissions(this,
                        missingPermissions.toArray(new String[missingPermissions.size()]), 10001);
            }
        }
    }

    /**
     * Creates the directory first, then an empty file if none exists, and leaves an existing file
     * untouched. An IOException is printed and swallowed, so startup goes on even when the file
     * cannot be created.
     */
    public final void prepareFile(String fileDir, String fullFilePath) {
        //create the file if it does not exist
        BitmapSaver.createDirectory(fileDir);
        File outputImage = new File(fullFilePath);
        if (!outputImage.exists()) {
            try {
                outputImage.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** Called as the menu starts; as its name says, it does nothing. */
    public void launchEditorHelperNoop() {
    }

    /**
     * Stores the tab and sort flag that launchEditor later puts into the editor intent, then opens
     * the picker in single-image mode (action 1).
     */
    public void openPickerWithTab(boolean isTabShopColor, TabType tabFunction) {
        firstTabName = tabFunction;
        isSortTab = isTabShopColor;
        openPickerForAction(1);
    }

    public int pickRequestAction = -1;
    public String singleImagePath, framePath;
    public PhotoFrames selectedFrame;
    public ArrayList<String> pickedImageList;

    /**
     * Preloads both picker screens, tints the main view of both native ad views with the ad
     * background colour, then starts the picker. The picker allows 1 to 9 images and uses request
     * code 110.
     */
    public final void openPickerForAction(int action) {
        BitmapSaver.preloadScreens(
                this,
                new PickImageType[]{
                        PickImageType.PICK_IMAGE_CATEGORY,
                        PickImageType.PICK_IMAGE_DETAIL
                }
        );
        int color = BitmapSaver.getColor(this, R.color.color_background_ads_facebook);
        ((LinearLayout) AdManager.getInstance().nativeAdViewBackup.findViewById(R.id.mainView)).setBackgroundColor(color);
        ((LinearLayout) AdManager.getInstance().nativeAdView.findViewById(R.id.mainView)).setBackgroundColor(color);
        // Must be recorded before the picker starts, because onActivityResult uses it to decide
        // how to read the result.
        pickRequestAction = action;
        Intent intent = new Intent(this, PickImageExtendsActivity.class);
        intent.putExtra("KEY_LIMIT_MAX_IMAGE", 9);
        intent.putExtra("KEY_LIMIT_MIN_IMAGE", 1);
        intent.putExtra("KEY_ACTION", action);
        intent.putExtra("THEME_APP", AppTheme.PHOTO_COLLAGE);
        startActivityForResult(intent, 110);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled pick or frame choice leaves every stored field
        // as it was.
        if (resultCode == RESULT_OK) {
            if (requestCode == 110) {
                if (pickRequestAction == 0) {
                    pickedImageList = data.getExtras().getStringArrayList("KEY_DATA_RESULT");

                    Logger.debug("MenuActivity1", "LIST IMG: " + (pickedImageList != null ? pickedImageList.toString() : "ARR NULL"));

                    // A null or empty list shows no interstitial and opens no editor.
                    if (pickedImageList != null && !pickedImageList.isEmpty())
                        InterstitialAds.showInterstitial(this, fromBackKey -> launchEditor(AppMode.PHOTO_COLLAGE, fromBackKey));
                } else if (pickRequestAction == 1) {
                    singleImagePath = data.getExtras().getString("KEY_PATH_IMAGE_RESULT");
                    InterstitialAds.showInterstitial(this, fromBackKey -> launchEditor(AppMode.PHOTO_EDITOR, fromBackKey));
                }
            } else if (requestCode == 106) {
                // Request 106 is the frame screen that MenuNative starts; its path and frame are
                // kept for launchEditor.
                framePath = data.getStringExtra("BUNDLE_KEY_FRAME_PATH");
                selectedFrame = (PhotoFrames) data.getSerializableExtra("BUNDLE_KEY_FRAME_SELECTED");
                InterstitialAds.showInterstitial(this, fromBackKey -> launchEditor(AppMode.PHOTO_FRAME, fromBackKey));
            }
        }
    }

    @Override
    public void onBackPressed() {
        final Bundle extras = new Bundle();
        // The exit dialog is frameless and not cancelable, so only its own controls close it.
        // MenuExitListener receives its outcome.
        exitDialog = new DialogExitApp();
        exitDialog.setArguments(extras);
        exitDialog.setStyle(DialogFragment.STYLE_NO_FRAME, 0);
        exitDialog.exitListener = new MenuExitListener(this);
        exitDialog.setCancelable(false);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // commit throws IllegalStateException once state has been saved; catching it keeps a late
        // back press from crashing, and in that case no dialog is shown.
        try {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(exitDialog, "rateUsDialogFragment");
            transaction.commit();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the editor intent from whatever the last picker or frame result stored, so the
     * matching field must be set before this is called. The mode, sort flag and first tab are
     * always added.
     */
    public void launchEditor(AppMode appMode, boolean fromBackKey) {
        // When the interstitial callback reports the back key, the ad helper is dismissed before
        // leaving.
        if (fromBackKey) AdHelper.getInstance().dismiss();
        Intent i = new Intent(MenuActivity.this, PhotoEditorActivity.class);
        if (appMode == AppMode.PHOTO_EDITOR) {
            i.putExtra("BUNDLE_KEY_PATH_FILE_EDITOR", singleImagePath);
        } else if (appMode == AppMode.PHOTO_COLLAGE) {
            // The grid style equals the number of picked images; for example, 3 images give grid
            // style 3, starting at image index 0.
            i.putExtra("BUNDLE_KEY_GRID_STYLE", pickedImageList.size());
            i.putExtra("BUNDLE_KEY_IMAGE_INDEX", 0);
            i.putStringArrayListExtra("BUNDLE_KEY_LIST_IMG_PICK", pickedImageList);
        } else if (appMode == AppMode.PHOTO_FRAME) {
            // Frame mode clears the sort flag, so IS_SORT_TAB is always false for frames.
            isSortTab = false;
            i.putExtra("BUNDLE_KEY_PATH_FILE_FRAME", framePath);
            i.putExtra("BUNDLE_KEY_FRAME_SELECTED", selectedFrame);
        }
        i.putExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR", appMode);
        i.putExtra("IS_SORT_TAB", isSortTab);
        i.putExtra("BUNDLE_KEY_FIRST_TAB_NAME", firstTabName);
        startActivity(i);
        // The sticker page index is reset to 0 each time an editor is opened.
        AppUtils.putInt("STICKER_INDEX_PAGE", 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AdManager.getInstance().destroyAd(adPlacementKeyTwo);
        AdManager.getInstance().destroyAd(adPlacementKeyThree);
        AdManager.getInstance().destroyAd(adPlacementKeyOne);
    }

   /**
    * Destroys the Facebook high interstitial if one exists, releases AdHelper, and resets the
    * app-open ad's load time and both listeners. Finishing the given activity is the last step.
    */
   public static void destroyAds(MenuActivity activity) {
       InterstitialAd HighInterstitial = FacebookAdManager.getInstance().highInterstitial;
       if (HighInterstitial != null)
           HighInterstitial.destroy();
       AdHelper.getInstance().release();
       AppOpenAdsUtils appOpenAdsUtils = AppOpenAdsUtils.getInstance();
       Logger.info("AppOpenAdsUtils", "Destroy > Clear cache time & listener");
       appOpenAdsUtils.loadTime = 0L;
       appOpenAdsUtils.callback = null;
       appOpenAdsUtils.showListener = null;
       activity.finish();
   }

    /**
     * Logs the gallery event and dismisses the ad helper before opening the gallery.
     */
    public final void openGallery() {
        trackEvent("OPEN_GALLERY", null);
        AdHelper.getInstance().dismiss();
        startActivity(new Intent(this, PhotoGalleryActivity.class));
    }

    public void openGalleryAfterAd(boolean fromBackKey) {
        // Marks the gallery as clicked before opening it, the same as the no-ad path in
        // MenuNative.
        BitmapResizer.getInstance().setGalleryClicked();
        openGallery();
    }

    @Override
    public void OnCustomClick(View currentClick, MotionEvent event) {
        // Only btnHome is handled here; it opens the more-apps URL, and any other id is ignored.
        switch (currentClick.getId()) {
            case R.id.btnHome:
                BitmapResizer.getInstance().openUrl(this, AppPaths.moreAppsUrl);
                break;
            default:
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
