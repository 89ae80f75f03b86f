/*
 * Runs the screen shown after a photo is saved: it shows the saved file's path, shares it to
 * single apps or a general share sheet, opens it in a viewer, sets it as wallpaper, leads on to
 * further editing, and hosts a native ad and rating prompts. onCreate reads the saved path from
 * the launching intent, builds a file URI from it, binds the views and starts the in-app review
 * request, the chance-based rate dialog and the native ad load. Each clickable view reaches
 * onClick, either directly or through BitmapResizer's click helper, which calls back into
 * OnCustomClick, and onClick dispatches on the view id. The frame button goes out to
 * PhotoFrameActivity and comes back through onActivityResult, which shows an interstitial before
 * handing the chosen frame to the editor. The back key is replaced by a confirmation dialog, and
 * onDestroy releases the ads by their ids.
 */
package com.draromex.photoeditor.photocollage.ui.activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.galvofen.networklibs.core.model.PhotoFrames;
import app.ads.AdCallback;
import app.ads.AdConfig;
import app.ads.InterstitialAds;
import com.draromex.photoeditor.photocollage.R;
import app.tracking.TrackEvent;
import com.draromex.photoeditor.photocollage.ui.dialog.RateUsDialogFragment;
import app.model.type.AppMode;
import app.shared.common.utils.data.prefs.AppUtils;
import app.shared.common.utils.view.helpers.BitmapSaver;

import ads.manager.full.AdHelper;
import app.ads2.AdManager;
import app.listener.BaseActivity;
import app.listener.SavedPhotoAdListener;
import app.listener.SavedPhotoDeleteClickListener;
import app.listener.SavedPhotoDismissClickListener;
import app.listener.SavedPhotoFinishClickListener;
import app.listener.SavedPhotoLayoutListener;
import app.listener.SavedPhotoRateUsListener;
import app.listener.SavedPhotoShareLayoutListener;
import app.listener.SavedPhotoWorkTask;
import app.listener.TattooHeightLayoutListener;

import adkit.AdSize2;
import libs.callback.CustomClickListener;
import common.util.BitmapResizer;
import common.util.Logger;
import corelib.utils.ShareHelper;

import com.stickerlib.model.TabType;

import java.io.File;
import java.lang.reflect.Method;

public class SavedPhotoActivity extends BaseActivity implements View.OnClickListener, CustomClickListener{

    @BindView(R.id.btnTryItOutTattooDesign)
    public TextView btnTryItOutTattooDesign;
    
    @BindView(R.id.img_tattoo_thumb)
    public ImageView tattooThumb;

    @BindView(R.id.iconShareInstagram)
    public ImageView iconShareInstagram;

    @BindView(R.id.iconShareGooglePlus)
    public ImageView iconShareGooglePlus;

    @BindView(R.id.txt_describe_tattoo)
    public TextView txtTattoo;

    @BindView(R.id.btnShareFacebook)
    public FrameLayout btnShareFacebook;

    @BindView(R.id.iconShareTwitter)
    public ImageView iconShareTwitter;

    @BindView(R.id.mainViewSavePhoto)
    public LinearLayout mainViewSavePhoto;

    @BindView(R.id.img_photo_rate)
    public ImageView imgPhotoRate;

    @BindView(R.id.btnShareGooglePlus)
    public FrameLayout btnShareGooglePlus;

    @BindView(R.id.btnHome)
    public ImageView btnHome;

    @BindView(R.id.btnShareInstagram)
    public FrameLayout btnShareInstagram;

    @BindView(R.id.iconShareMessageDefault)
    public ImageView iconShareMessageDefault;

    @BindView(R.id.img_ad_house_save)
    public ImageView imgAdHouse;

    @BindView(R.id.img_frame_thumb)
    public ImageView frameThumb;

    @BindView(R.id.btnShareMessageDefault)
    public FrameLayout btnShareMessageDefault;

    @BindView(R.id.iconShareMessageFacebook)
    public ImageView iconShareMessageFacebook;

    @BindView(R.id.txt_describe_frame)
    public TextView txtFrame;

    @BindView(R.id.layoutAdRecommendedSave)
    public LinearLayout layoutAdRecommendedSave;

    @BindView(R.id.btnSetLiveWallpaper)
    public TextView btnSetLiveWallpaper;

    @BindView(R.id.btnBack)
    public LinearLayout btnBack;

    @BindView(R.id.btnShareTwitter)
    public FrameLayout btnShareTwitter;

    @BindView(R.id.iconShareFacebook)
    public ImageView iconShareFacebook;

    @BindView(R.id.btnShareMessageMore)
    public FrameLayout btnShareMessageMore;

    @BindView(R.id.btnTryItOutPhotoFrame)
    public TextView btnTryItOutPhotoFrame;

    @BindView(R.id.text_save_path)
    public TextView textPhotoPath;

    @BindView(R.id.iconShareMessageMore)
    public ImageView iconShareMessageMore;

    @BindView(R.id.image_back)
    public ImageView imageBack;

    @BindView(R.id.lnSaveSuccess)
    public LinearLayout lnSaveSuccess;

    @BindView(R.id.btnShareMessageFacebook)
    public FrameLayout btnShareMessageFacebook;

    @BindView(R.id.img_share)
    public ImageView imgShare;

    @BindView(R.id.text_ad_top)
    public TextView textAdIcon;

    @BindView(R.id.layoutHorizontalButtonShare)
    public HorizontalScrollView layoutHorizontalButtonShare;

    @BindView(R.id.layoutPhotoRecommended)
    public FrameLayout layoutPhotoRecommended;

    @BindView(R.id.text_action_bar_title)
    public TextView textTitle;

    @BindView(R.id.image_photo_saved)
    public ImageView imagePhotoSaved;

    /**
     * Created in onCreate, and prepare() is called on it before each share or view intent is
     * built. It also supplies the chooser titles, the share text and the not-installed messages.
     */
    public ShareHelper shareHelper;
    public String photoFileUri = "";
    /**
     * Stays null unless the one-in-three chance in onCreate creates and shows the dialog.
     */
    public RateUsDialogFragment rateUsDialog;

    /**
     * Both ids are taken from the clock when the instance is created. The "1" and "2" suffixes
     * keep them different even when both reads return the same millisecond. AdManager keys ads by
     * these strings, and onDestroy destroys both.
     */
    public final String uniqueIdOne = System.currentTimeMillis() + "1";
    public final String uniqueIdTwo = System.currentTimeMillis() + "2";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_photo);
        ButterKnife.bind(SavedPhotoActivity.this);
        textTitle.setText(R.string.text_title_save_share);
        textAdIcon.setVisibility(View.INVISIBLE);
        // Application context
        Context batchContext = getApplicationContext();
        // The review manager is created from the application context, and the activity itself is
        // used only if that context is null.
        if (batchContext == null) {
            batchContext = this;
        }

        // Asks the Play Core review API for review info without blocking. The flow is launched
        // only when that request succeeds and returns non-null info. The launch result carries no
        // outcome, so it is only logged.
        final ReviewManager manager = ReviewManagerFactory.create(batchContext);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // We can get the ReviewInfo object
                ReviewInfo reviewInfo = task.getResult();
                if (reviewInfo != null) {
                    Task<Void> flow = manager.launchReviewFlow(SavedPhotoActivity.this, reviewInfo);
                    flow.addOnCompleteListener(result -> {
                        // The flow has finished; only log it.
                        Logger.info("SavedPhotoActivity", "flow.addOnCompleteListener ");
                    });
                }
            } else {
                // There was some problem; log it.
                Logger.info("SavedPhotoActivity", "task != success ");
            }
        });
        // Sizes the thumbnails and the home, back and share icons to fixed squares through
        // BitmapSaver before any layout pass. The house ad image gets a 1002 by 600 box, and the
        // rate image is loaded into it after that sizing.
        BitmapSaver.resizeSquare(tattooThumb, 158);
        BitmapSaver.resizeSquare(frameThumb, 158);
        BitmapSaver.resizeSquare(btnHome, 64);
        BitmapSaver.resizeSquare(imageBack, 64);
        BitmapSaver.resizeSquare(imgShare, 48);
        BitmapSaver.resize(imgAdHouse, 1002, 600);
        BitmapSaver.loadImage(this, imgAdHouse, R.drawable.img_rate_dialog_rate);

        // These listeners run after the layout passes of their views, when measured sizes are
        // available. Each one receives the activity so it can reach the bound views.
        lnSaveSuccess.getViewTreeObserver().addOnGlobalLayoutListener(
                new SavedPhotoLayoutListener(this)
        );
        txtFrame.getViewTreeObserver().addOnGlobalLayoutListener(
                new TattooHeightLayoutListener(this)
        );
        layoutHorizontalButtonShare.getViewTreeObserver().addOnGlobalLayoutListener(
                new SavedPhotoShareLayoutListener(this)
        );
        imagePhotoSaved.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // The dialog can appear only while the SHARED_SAVE_RATE preference is false and
        // BitmapResizer allows a rate prompt. Math.random()*3 lies in [0,3) and the cast truncates
        // it, so 0.95 gives 0 and the dialog shows, while 1.7 gives 1 and it does not. This runs
        // alongside the in-app review request above.
        if (!AppUtils.getPrefBoolean("SHARED_SAVE_RATE", false) && BitmapResizer.getInstance().canShowRate(this)) {
            // show the rate dialog with a chance of one in three
            if ((int) (Math.random() * 3) == 0) {
                // The app name is passed to the dialog in its arguments bundle under
                // KEY_APP_NAME_RATE.
                Bundle bundle = new Bundle();
                bundle.putString("KEY_APP_NAME_RATE", getResources().getString(R.string.app_name));
                rateUsDialog = new RateUsDialogFragment();
                rateUsDialog.setArguments(bundle);
                rateUsDialog.setStyle(DialogFragment.STYLE_NO_FRAME, 0);
                rateUsDialog.rateListener = new SavedPhotoRateUsListener(this);
                // The dialog cannot be cancelled with back or an outside touch. Only its own
                // controls, reported to SavedPhotoRateUsListener, can close it.
                rateUsDialog.setCancelable(false);
                FragmentManager fragmentManager = getSupportFragmentManager();
                // commit() throws IllegalStateException if the activity state is already saved.
                // The exception is caught and logged, so the screen continues without the dialog.
                try {
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.add(rateUsDialog, "rateUsDialogFragment");
                    transaction.commit();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Logger.debug("RateUsDialogFragment", "Exception: " + e.getMessage());
                }
            }
        }
        // Both the view and the share intents rely on this path, which comes from the launching
        // intent. It is a public field declared further down so the static helpers and listeners
        // that receive the activity can read it.
        photoSavedPath = getIntent().getStringExtra("BUNDLE_KEY_PHOTO_SAVED_PATH");
        photoFileUri = "file:///" + photoSavedPath;
        shareHelper = new ShareHelper();

        textPhotoPath.setText(photoSavedPath);
        // The emptiness check comes before contains(). When "mnt/" occurs, the shown path drops it
        // and is formatted into R.string.title_path. For example, "/mnt/sdcard/a.jpg" becomes
        // "/sdcard/a.jpg".
        if (!BitmapSaver.isEmpty(photoSavedPath)) {
            if (photoSavedPath.contains("mnt/")) {
                String displayPath = photoSavedPath.replace("mnt/", "");
                String path = String.format(getString(R.string.title_path), displayPath);
                textPhotoPath.setText(path);
            }
        }
        // country code
        if (AdConfig.getCountryCode().equalsIgnoreCase("VN")) {
            // For country code VN the Google Plus slot shows an alternate share icon. onClick
            // repeats the same country check, so the tapped button sends to the app its icon
            // shows.
            iconShareGooglePlus.setImageResource(R.drawable.icon_share_zalo);
        } else {
            iconShareGooglePlus.setImageResource(R.drawable.icon_share_snapchat);
        }
        // Views registered through BitmapResizer report taps to OnCustomClick, which forwards them
        // to onClick. The three text buttons below use the plain View.OnClickListener, so both
        // paths end in the same switch.
        BitmapResizer.getInstance().setButtonClick(btnBack, this);
        BitmapResizer.getInstance().setButtonClick(btnHome, this);
        BitmapResizer.getInstance().setViewClick(layoutPhotoRecommended, this);
        BitmapResizer.getInstance().setButtonClick(btnShareFacebook, this);
        BitmapResizer.getInstance().setButtonClick(btnShareInstagram, this);
        BitmapResizer.getInstance().setButtonClick(btnShareMessageDefault, this);
        BitmapResizer.getInstance().setButtonClick(btnShareGooglePlus, this);
        BitmapResizer.getInstance().setButtonClick(btnShareMessageFacebook, this);
        BitmapResizer.getInstance().setButtonClick(btnShareMessageMore, this);
        BitmapResizer.getInstance().setButtonClick(btnShareTwitter, this);
        BitmapResizer.getInstance().setViewClick(imagePhotoSaved, this);
        BitmapResizer.getInstance().setViewClick(imgAdHouse, this);
        btnSetLiveWallpaper.setOnClickListener(this);
        btnTryItOutTattooDesign.setOnClickListener(this);
        btnTryItOutPhotoFrame.setOnClickListener(this);
        // ads
        AdSize2 adSize = AdSize2.HEIGHT_300DP;
        // AppUtils.layoutInflater is a shared static cache, filled with the system inflater only
        // while it is null.
        AdManager adManager = AdManager.getInstance();
        if (AppUtils.layoutInflater == null) {
            AppUtils.layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        // The two layouts are inflated with no parent, so their root layout params apply only once
        // AdManager attaches one of them. The inflated native ad view and the RelativeLayout
        // layout are both handed to createNativeAd together with the container.
        UnifiedNativeAdView admobView = (UnifiedNativeAdView) AppUtils.layoutInflater.inflate(R.layout.admob_custom_ad_app_install_300dp_for_menuleft_or_save, null);
        if (AppUtils.layoutInflater == null) {
            AppUtils.layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        // The ad is registered under uniqueIdOne, which is the key onDestroy uses to destroy it.
        // SavedPhotoAdListener receives the same size constant that was requested here.
        adManager.createNativeAd(this,
                layoutAdRecommendedSave,
                admobView,
                (RelativeLayout) AppUtils.layoutInflater.inflate(R.layout.facebook_custom_advanced_layout_300dp_for_menuleft_or_save, null),
                adSize,
                new SavedPhotoAdListener(this, adSize),
                uniqueIdOne
        );
        // SavedPhotoWorkTask runs one second after onCreate, through BitmapResizer's delayed
        // poster.
        BitmapResizer.getInstance().postDelayed(new SavedPhotoWorkTask(SavedPhotoActivity.this), 1000L);
    }

    @Override
    public void onClick(View v) {
        // Each branch is chosen by the id of the tapped view, whichever click path delivered it.
        // Ids not listed fall to the empty default.
        switch (v.getId()) {
            case R.id.btnBack:
                onBackPressed();
                break;

            // The recommended layout records a tracking event and then runs the store-opening code
            // of the next case. The house ad image opens the store directly without tracking.
            case R.id.layoutPhotoRecommended:
                trackEvent(TrackEvent.RATE_IN_SAVE.name(), null);
                // falls through to open the store page
            case R.id.img_ad_house_save:
                BitmapResizer.getInstance().openPlayStore(this, getPackageName());
                break;

            case R.id.btnHome:
                startMenuActivity(this);
                break;

            case R.id.btnShareFacebook: {
                shareHelper.prepare();
                try {
                    // The first two cases send R.string.share_some_text, while the later cases use
                    // shareHelper.getShareText and add FLAG_ACTIVITY_NEW_TASK.
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("image/*");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(photoFileUri));
                    shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_some_text));
                    shareIntent.setPackage("com.facebook.katana");
                    startActivity(Intent.createChooser(shareIntent, shareHelper.getChooserTitle(this, "Facebook")));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    AppUtils.showToastMessage(shareHelper.getNotInstalledMessage(this, "Facebook"), Toast.LENGTH_SHORT);
                }
                break;
            }
            case R.id.btnShareInstagram: {
                shareHelper.prepare();
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("image/*");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(photoFileUri));
                    shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_some_text));
                    shareIntent.setPackage("com.instagram.android");
                    startActivity(Intent.createChooser(shareIntent, shareHelper.getChooserTitle(this, "Instagram")));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    AppUtils.showToastMessage(shareHelper.getNotInstalledMessage(this, "Instagram"), Toast.LENGTH_SHORT);
                }
                break;
            }
            case R.id.btnShareMessageDefault: {
                shareHelper.prepare();
                try {
                    Logger.debug("Share", "PATH FILE: " + photoFileUri);
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setPackage("com.skype.raider");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareHelper.getShareText(this));
                    shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(photoFileUri));
                    shareIntent.setType("image/*");
                    shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(Intent.createChooser(shareIntent, shareHelper.getChooserTitle(this, "Skype")));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    AppUtils.showToastMessage(shareHelper.getNotInstalledMessage(this, "Skype"), Toast.LENGTH_SHORT);
                }
                break;
            }
            // The same country check used in onCreate picks one of two target packages here. Both
            // branches are otherwise the same intent and error handling.
            case R.id.btnShareGooglePlus:
                if (AdConfig.getCountryCode().equalsIgnoreCase("VN")) {
                    shareHelper.prepare();
                    try {
                        Logger.debug("Share", "PATH FILE: " + photoFileUri);
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setPackage("com.zing.zalo");
                        shareIntent.putExtra(Intent.EXTRA_TEXT, shareHelper.getShareText(this));
                        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(photoFileUri));
                        shareIntent.setType("image/*");
                        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(Intent.createChooser(shareIntent, shareHelper.getChooserTitle(this, "Zalo")));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                        AppUtils.showToastMessage(shareHelper.getNotInstalledMessage(this, "Zalo"), Toast.LENGTH_SHORT);
                    }
                } else {
                    shareHelper.prepare();
                    try {
                        Logger.debug("Share", "PATH FILE: " + photoFileUri);
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setPackage("com.snapchat.android");
                        shareIntent.putExtra(Intent.EXTRA_TEXT, shareHelper.getShareText(this));
                        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(photoFileUri));
                        shareIntent.setType("image/*");
                        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(Intent.createChooser(shareIntent, shareHelper.getChooserTitle(this, "Snapchat")));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                        AppUtils.showToastMessage(shareHelper.getNotInstalledMessage(this, "Snapchat"), Toast.LENGTH_SHORT);
                    }
                }
                break;
            case R.id.btnShareMessageFacebook: {
                shareHelper.prepare();
                try {
                    Logger.debug("Share", "PATH FILE: " + photoFileUri);
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setPackage("com.facebook.orca");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareHelper.getShareText(this));
                    shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(photoFileUri));
                    shareIntent.setType("image/*");
                    shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(Intent.createChooser(shareIntent, shareHelper.getChooserTitle(this, "Messenger")));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    AppUtils.showToastMessage(shareHelper.getNotInstalledMessage(this, "Messenger"), Toast.LENGTH_SHORT);
                }
                break;
            }
            // This share has no package restriction. BitmapResizer.shareImage receives the raw
            // path, a subject, and a text formatted with the app name and this app's store link
            // built from getPackageName().
            case R.id.btnShareMessageMore:
                BitmapResizer.getInstance().shareImage(this, photoSavedPath, getString(R.string.text_share_image_subject),
                        getString(R.string.text_share_image, getString(R.string.app_name), "https://play.google.com/store/apps/details?id=" + getPackageName()));
                break;
            case R.id.btnShareTwitter: {
                shareHelper.prepare();
                try {
                    Logger.debug("Share", "PATH FILE: " + photoFileUri);
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setPackage("com.twitter.android");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareHelper.getShareText(this));
                    shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(photoFileUri));
                    shareIntent.setType("image/*");
                    shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(Intent.createChooser(shareIntent, shareHelper.getChooserTitle(this, "Twitter")));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    AppUtils.showToastMessage(shareHelper.getNotInstalledMessage(this, "Twitter"), Toast.LENGTH_SHORT);
                }
                break;
            }
            case R.id.image_photo_saved:
                try {
                    shareHelper.prepare();
                    File file = new File(photoSavedPath);
                    Uri photoURI = Uri.fromFile(file);
                    Intent intent = new Intent(Intent.ACTION_VIEW, photoURI);
                    intent.setDataAndType(photoURI, "image/*");
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    AppUtils.showToast(R.string.error_view_photo);
                }
                break;
            // Request code 106 ties this launch to the matching case in onActivityResult, which
            // reads the chosen frame from the result.
            case R.id.btnTryItOutPhotoFrame:
                Intent photoFrame = new Intent(SavedPhotoActivity.this, PhotoFrameActivity.class);
                photoFrame.putExtra("MENU_GO_PHOTO_FRAME", false);
                startActivityForResult(photoFrame, 106);
                break;
            // This opens the editor on the saved photo with the tattoo tab first and tab sorting
            // on. The current screen stays on the back stack.
            case R.id.btnTryItOutTattooDesign:
                Intent tattooDesign = new Intent(SavedPhotoActivity.this, PhotoEditorActivity.class);
                tattooDesign.putExtra("BUNDLE_KEY_PATH_FILE_EDITOR", photoSavedPath);
                tattooDesign.putExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR", AppMode.PHOTO_EDITOR);
                tattooDesign.putExtra("IS_SORT_TAB", true);
                tattooDesign.putExtra("BUNDLE_KEY_FIRST_TAB_NAME", TabType.TATTOO);
                startActivity(tattooDesign);
                break;
            case R.id.btnSetLiveWallpaper:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    try {
                        Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                        m.invoke(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // ACTION_ATTACH_DATA lets the user pick an app to use the image, such as for a
                // wallpaper. Request code 1 has no case in onActivityResult, so its result is
                // ignored.
                Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
                intent.setDataAndType(Uri.fromFile(new File(photoSavedPath)), "image/*");
                intent.putExtra("mimeType", "image/*");
                startActivityForResult(Intent.createChooser(intent, getString(R.string.text_set_wallpaper)), 1);
                break;
            default:

                break;
        }
    }

    /**
     * This overrides the back key without calling super, so the activity stays open unless one of
     * the three button listeners closes it. Each listener receives the activity.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(SavedPhotoActivity.this);
        dialog.setCancelable(true);
        dialog.setMessage(R.string.message_confirm_back_to_editor);
        dialog.setPositiveButton(R.string.text_button_yes, new SavedPhotoFinishClickListener(this));
        dialog.setNeutralButton(R.string.text_button_home_sticker, new SavedPhotoDeleteClickListener(this));
        dialog.setNegativeButton(R.string.text_button_no, new SavedPhotoDismissClickListener(this));

        final AlertDialog showDialog = dialog.create();
        // requestFeature must be called before the dialog's content is installed, which happens in
        // show(). Calling it after show() would throw.
        showDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        showDialog.show();
    }

    /**
     * The activity is static-accessible so the dialog listeners can call it. NEW_TASK with
     * CLEAR_TASK removes every activity in the task, leaving the menu as the only screen, and
     * finish() ends this one as well.
     */
    public static void startMenuActivity(SavedPhotoActivity savedPhotoActivity) {
        Intent intent = new Intent(savedPhotoActivity, MenuActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        savedPhotoActivity.startActivity(intent);
        savedPhotoActivity.finish();
    }

    /**
     * The motion event is ignored; the view alone selects the action in onClick.
     */
    @Override
    public void OnCustomClick(View view, MotionEvent motionEvent) {
        onClick(view);
    }

    public String photoSavedPath;

    /**
     * Only request code 106 is handled. A null result, as when the picker is cancelled, does
     * nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 106:
                if (data != null) {
                    final String framePath = data.getStringExtra("BUNDLE_KEY_FRAME_PATH");
                    final PhotoFrames frames = (PhotoFrames) data.getSerializableExtra("BUNDLE_KEY_FRAME_SELECTED");
                    // The frame path and frame are read before the ad is shown, and the callback
                    // captures them as finals. The editor opens whether or not the interstitial
                    // was actually shown.
                    InterstitialAds.showInterstitial(this, new AdCallback() {
                        @Override
                        public void onAdFinished(boolean isShowSuccess) {
                            openPhotoEditorForFrame(SavedPhotoActivity.this, framePath, frames, isShowSuccess);
                        }
                    });
                }
                break;
        }
    }

    /**
     * This is static and takes the activity so the anonymous ad callback can call it.
     */
    public static void openPhotoEditorForFrame(SavedPhotoActivity savedPhotoActivity, String framePath, PhotoFrames frames, boolean isShowSuccess) {
        // AdHelper records the ad as shown only when the interstitial really displayed.
        if (isShowSuccess) {
            AdHelper.getInstance().markAdShown();
        }
        Intent intent = new Intent(savedPhotoActivity, PhotoEditorActivity.class);
        intent.putExtra("BUNDLE_KEY_PATH_FILE_FRAME", framePath);
        intent.putExtra("BUNDLE_KEY_FRAME_SELECTED", frames);
        intent.putExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR", AppMode.PHOTO_FRAME);
        intent.putExtra("IS_SORT_TAB", false);
        intent.putExtra("BUNDLE_KEY_FIRST_TAB_NAME", TabType.NONE);
        savedPhotoActivity.startActivity(intent);
        // The sticker page index is reset to 0 before this screen finishes, which removes it from
        // the back stack behind the editor.
        AppUtils.putPrefInt("STICKER_INDEX_PAGE", 0);
        savedPhotoActivity.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both ids are released, so an ad registered under either key in AdManager is destroyed
        // with the activity.
        AdManager.getInstance().destroyAd(uniqueIdOne);
        AdManager.getInstance().destroyAd(uniqueIdTwo);
    }
}
