/*
 * Sets up the menu's views for MenuActivity: it sizes images and buttons, attaches click handlers,
 * starts Favorites and loads a native ad into layoutAdsNative. Clicks arrive through onClick or
 * OnCustomClick and are throttled to one per second. Each is turned into a call on the activity: a
 * picker flow, the frame screen with request code 106, a store, URL or policy opener, or the
 * gallery with or without an interstitial. The activity's content view must already be set,
 * because ButterKnife binds against its decor view.
 */
package com.draromex.photoeditor.photocollage.ui.activity;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draromex.photoeditor.photocollage.R;
import com.draromex.photoeditor.photocollage.ui.components.Favorites;

import app.ads2.AdManager;
import app.ads.AppPaths;
import app.ads.InterstitialAds;
import app.listener.MenuNativeAdListener;
import lib.shared.core.common.ads.config.AdUnitConfig;
import app.shared.common.utils.view.helpers.BitmapSaver;
import com.stickerlib.model.TabType;

import adkit.AdSize2;
import libs.callback.CustomClickListener;
import common.util.BitmapResizer;

public class MenuNative implements View.OnClickListener, CustomClickListener {
    public MenuActivity activity;
    public long lastClickTime = 0;

    public MenuNative(MenuActivity activity) {
        this.activity = activity;
        ButterKnife.bind(this, activity.getWindow().getDecorView());
        float screenW = BitmapSaver.getDisplayMetrics().widthPixels;
        BitmapSaver.dpToPx(40, activity);
        BitmapSaver.loadImage(activity, photoRateMenu, R.drawable.img_rate_dialog_rate);
        // The rate image height is 560/780 of the screen width; for example, 1080 px wide gives
        // 1080*560/780 = 775.38, cast down to 775.
        photoRateMenu.getLayoutParams().height = (int) (screenW * 560 / 780);

        // This button uses the plain click listener, while the others below are registered through
        // BitmapResizer with this as the CustomClickListener.
        btnLayoutRate.setOnClickListener(this);

        BitmapSaver.resizeView(imgPhotoTop, 1080, 500);

        /*
         *  SETTING LAYOUT BOTTOM
         * */
        BitmapSaver.resizeView(layoutButtonBottom, 1080, 180);
        BitmapSaver.resizeSquare(btnAdd, 180);
        BitmapSaver.resizeSquare(iconLike, 64);
        BitmapSaver.resizeSquare(iconShop, 64);
        BitmapSaver.resizeSquare(btnPolicy, 64);
        BitmapSaver.resizeView(ic_new, 54, 35);
        BitmapSaver.resizeSquare(icon_collage, 100);
        BitmapSaver.resizeSquare(icon_giftAds, 100);
        BitmapSaver.resizeSquare(icon_my_album, 100);
        BitmapSaver.resizeSquare(icon_photo_editor, 100);
        BitmapSaver.resizeSquare(icon_tattoo, 100);
        BitmapSaver.resizeSquare(icon_photo_frame, 100);
        BitmapSaver.resizeView(imgTitleCatFace, 548, 84);
        //SETTING MARGIN BTN
        int mMarginP = (int) (layoutButtonBottom.getLayoutParams().height / 100.f * 55);
        View v = btnAdd;
        // The margin is applied only when the button's params support margins; otherwise btnAdd
        // keeps its layout.
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) v.getLayoutParams())
                    .setMargins(0, 0, 0, mMarginP);
            v.requestLayout();
        }

        BitmapResizer.getInstance().setClick(btn_Policy, this);
        BitmapResizer.getInstance().setScaleClick(btnPhotoEditor, this);
        BitmapResizer.getInstance().setScaleClick(btnPhotoCollage, this);
        BitmapResizer.getInstance().setScaleClick(btnPhotoFrame, this);
        BitmapResizer.getInstance().setScaleClick(btnTattoo, this);
        BitmapResizer.getInstance().setScaleClick(btnAlbum, this);
        BitmapResizer.getInstance().setScaleClick(btnGiftAds, this);
        BitmapResizer.getInstance().setClick(txtPrivacy, this);
        BitmapResizer.getInstance().setClick(btnRate, this);
        BitmapResizer.getInstance().setClick(btnShop, this);
        BitmapResizer.getInstance().setClick(btnAdd, this);
        BitmapResizer.getInstance().setScaleClick(layoutRateMenu, this);
        BitmapResizer.getInstance().setScaleClick(imgAdHouse, this);

        // Favorites receives this handler, and its favourite buttons (anime, crown, six pack,
        // ghosty, tattoo) are handled in onClick below.
        new Favorites(this, activity);

        // The ad gets a primary and a secondary unit id and a 300dp height. It is keyed with the
        // activity's second placement key, which MenuActivity.onDestroy destroys.
        AdManager.getInstance().createNativeAd(
                activity,
                layoutAdsNative,
                AdUnitConfig.getPrimaryId(activity),
                AdUnitConfig.getSecondaryId(activity),
                AdSize2.HEIGHT_300DP,
                new MenuNativeAdListener(this),
                activity.adPlacementKeyTwo);
    }

    @Override
    public void onClick(View v) {
        // A click within 1000 ms of the last accepted one is dropped. For example, with a click
        // accepted at 5000, one at 5800 is ignored and one at 6000 is accepted. An accepted click
        // with an unhandled id still resets the timer.
        if (!(SystemClock.elapsedRealtime() - lastClickTime < 1000L)) {
            lastClickTime = SystemClock.elapsedRealtime();
            switch (v.getId()) {
                case R.id.btnPhotoEditor:
                    activity.openPickerWithTab(false, TabType.NONE);
                    break;
                // Collage clears the sort flag and opens the multi-image picker (action 0)
                // directly, keeping whatever firstTabName was set before.
                case R.id.btnPhotoCollage:
                    activity.isSortTab = false;
                    activity.openPickerForAction(0);
                    break;
                case R.id.btnPhotoFrame:
                    Intent intent = new Intent(activity, PhotoFrameActivity.class);
                    // The result is read by MenuActivity.onActivityResult under request code 106.
                    activity.startActivityForResult(intent, 106);
                    break;
                case R.id.btnTattoo:
                case R.id.btnFavoritesTattoo:
                    activity.openPickerWithTab(true, TabType.TATTOO);
                    break;
                case R.id.btnFavoritesAnime:
                    activity.openPickerWithTab(true, TabType.ANIME);
                    break;
                case R.id.btnFavoritesCrown:
                    activity.openPickerWithTab(true, TabType.CROWN);
                    break;
                case R.id.btnFavoritesSixPack:
                    activity.openPickerWithTab(true, TabType.SIX_PACK);
                    break;
                case R.id.btnFavoritesGhosty:
                    activity.openPickerWithTab(true, TabType.GHOSTY);
                    break;
                case R.id.btn_Policy:
                case R.id.btn_text_privacy:
                    BitmapSaver.openPolicy(activity, "");
                    break;
                case R.id.btnLayoutRate:
                case R.id.btnRate:
                case R.id.layoutRateMenu: {
                    if (activity != null) {
                        activity.trackEvent("RATE_IN_MENU", null);
                    }
                    BitmapResizer.getInstance().openStore(activity, activity.getPackageName());
                    break;
                }
                case R.id.btnShop:
                case R.id.btnGiftAds: {
                    if (activity != null) {
                        activity.trackEvent("MORE_APP_MENU", null);
                    }
                    BitmapResizer.getInstance().openUrl(activity, AppPaths.moreAppsUrl);
                    break;
                }
                case R.id.btnAdd:
                    activity.openPickerWithTab(false, TabType.NONE);
                    break;
                case R.id.btnAlbum:
                    // Whether an interstitial is shown first is left to BitmapResizer; either way
                    // the gallery is marked as clicked before it opens.
                    if (BitmapResizer.getInstance().shouldShowInterstitial(activity)) {
                        InterstitialAds.showInterstitial(activity, fromBackKey -> activity.openGalleryAfterAd(fromBackKey));
                    } else {
                        BitmapResizer.getInstance().setGalleryClicked();
                        activity.openGallery();
                    }
                    break;
            }
        }
    }

    @Override
    public void OnCustomClick(View currentClick, MotionEvent event) {
        // Forwards to onClick, so views registered through BitmapResizer share the same one-second
        // throttle.
        onClick(currentClick);
    }

    /**
     * Bound views
     */
    public RelativeLayout btnPhotoCollage;
    public TextView btnPolicy;
    public LinearLayout btnShop, btnRate, btnPhotoEditor;
    public LinearLayout btnPhotoFrame, btnTattoo, btnAlbum, btnGiftAds;
    public ImageView btnAdd;
    public ImageView imgAdHouse, imgTitleCatFace;
    public ImageView imgPhotoTop;
    public LinearLayout layoutButtonBottom;
    public LinearLayout btn_Policy;

    public LinearLayout layoutAdsNative;
    public ImageView ic_new;
    public TextView txtPrivacy;
    public LinearLayout layoutRateMenu;
    public Button btnLayoutRate;
    public ImageView photoRateMenu;
    public FrameLayout layoutPhotoMenu;
    public ImageView iconShop, iconLike;
    public ImageView icon_tattoo, icon_photo_editor, icon_photo_frame, icon_collage, icon_my_album, icon_giftAds;
}
