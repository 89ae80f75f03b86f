/*
 * Wires a MenuNative's view fields to the views of an inflated layout and later releases them. The
 * constructor looks up each id under source with ButterKnife's Utils.findRequiredViewAsType, which
 * throws IllegalStateException naming the field when the id is absent or the view has another
 * type, so the layout must hold every id listed. unbind may run once; it drops the target
 * reference and nulls each field the constructor set.
 */
package com.draromex.photoeditor.photocollage.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draromex.photoeditor.photocollage.R;

/**
 * As an Unbinder, its unbind undoes the bindings; no click listeners are attached here, so only
 * the fields need clearing.
 */
public class MenuNative_ViewBinding implements Unbinder {
    /**
     * Holds the bound object until unbind and is null afterwards, which is how a repeated unbind
     * is detected.
     */
    public MenuNative target;

    @UiThread
    public MenuNative_ViewBinding(MenuNative target, View source) {
        this.target = target;

        target.imgTitleCatFace = Utils.findRequiredViewAsType(source, R.id.imgTitleCatFace, "field 'imgTitleCatFace'", ImageView.class);
        target.btnPolicy = Utils.findRequiredViewAsType(source, R.id.btnPolicy, "field 'btnPolicy'", TextView.class);
        // btnPolicy and btn_Policy are two separate views with two ids, a TextView and a
        // LinearLayout.
        target.btn_Policy = Utils.findRequiredViewAsType(source, R.id.btn_Policy, "field 'btn_Policy'", LinearLayout.class);
        target.layoutPhotoMenu = Utils.findRequiredViewAsType(source, R.id.layoutPhotoMenu, "field 'layoutPhotoMenu'", FrameLayout.class);
        // Some field names differ from their ids: imgPhotoTop takes image_menu_photo_top, and
        // below iconLike, iconShop and txtPrivacy take icon_like, icon_shop and btn_text_privacy,
        // so a search by field name will not find the id.
        target.imgPhotoTop = Utils.findRequiredViewAsType(source, R.id.image_menu_photo_top, "field 'imgPhotoTop'", ImageView.class);
        target.layoutAdsNative = Utils.findRequiredViewAsType(source, R.id.layoutAdsNative, "field 'layoutAdsNative'", LinearLayout.class);
        target.btnPhotoEditor = Utils.findRequiredViewAsType(source, R.id.btnPhotoEditor, "field 'btnPhotoEditor'", LinearLayout.class);
        target.btnPhotoCollage = Utils.findRequiredViewAsType(source, R.id.btnPhotoCollage, "field 'btnPhotoCollage'", RelativeLayout.class);
        target.btnPhotoFrame = Utils.findRequiredViewAsType(source, R.id.btnPhotoFrame, "field 'btnPhotoFrame'", LinearLayout.class);
        target.btnTattoo = Utils.findRequiredViewAsType(source, R.id.btnTattoo, "field 'btnTattoo'", LinearLayout.class);
        target.btnAlbum = Utils.findRequiredViewAsType(source, R.id.btnAlbum, "field 'btnAlbum'", LinearLayout.class);
        target.btnGiftAds = Utils.findRequiredViewAsType(source, R.id.btnGiftAds, "field 'btnGiftAds'", LinearLayout.class);

        target.icon_photo_editor = Utils.findRequiredViewAsType(source, R.id.icon_photo_editor, "field 'icon_photo_editor'", ImageView.class);
        target.icon_collage = Utils.findRequiredViewAsType(source, R.id.icon_collage, "field 'icon_collage'", ImageView.class);
        target.icon_photo_frame = Utils.findRequiredViewAsType(source, R.id.icon_photo_frame, "field 'icon_photo_frame'", ImageView.class);
        target.icon_tattoo = Utils.findRequiredViewAsType(source, R.id.icon_tattoo, "field 'icon_tattoo'", ImageView.class);
        target.icon_my_album = Utils.findRequiredViewAsType(source, R.id.icon_my_album, "field 'icon_my_album'", ImageView.class);
        target.icon_giftAds = Utils.findRequiredViewAsType(source, R.id.icon_giftAds, "field 'icon_giftAds'", ImageView.class);
        target.iconLike = Utils.findRequiredViewAsType(source, R.id.icon_like, "field 'iconLike'", ImageView.class);
        target.iconShop = Utils.findRequiredViewAsType(source, R.id.icon_shop, "field 'iconShop'", ImageView.class);

        target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btnAdd, "field 'btnAdd'", ImageView.class);

        target.layoutButtonBottom = Utils.findRequiredViewAsType(source, R.id.layoutButtonBottom, "field 'layoutButtonBottom'", LinearLayout.class);

        target.btnRate = Utils.findRequiredViewAsType(source, R.id.btnRate, "field 'btnRate'", LinearLayout.class);
        target.btnShop = Utils.findRequiredViewAsType(source, R.id.btnShop, "field 'btnShop'", LinearLayout.class);

        target.layoutRateMenu = Utils.findRequiredViewAsType(source, R.id.layoutRateMenu, "field 'layoutRateMenu'", LinearLayout.class);
        target.photoRateMenu = Utils.findRequiredViewAsType(source, R.id.photoRateMenu, "field 'photoRateMenu'", ImageView.class);
        target.btnLayoutRate = Utils.findRequiredViewAsType(source, R.id.btnLayoutRate, "field 'btnLayoutRate'", Button.class);
        target.txtPrivacy = Utils.findRequiredViewAsType(source, R.id.btn_text_privacy, "field 'txtPrivacy'", TextView.class);

        // The view under layoutPhotoSponsored must be an ImageView, despite the id's name, or the
        // cast check throws.
        target.imgAdHouse = Utils.findRequiredViewAsType(source, R.id.layoutPhotoSponsored, "field 'imgAdHouse'", ImageView.class);

        target.ic_new = Utils.findRequiredViewAsType(source, R.id.ic_new, "field 'ic_new'", ImageView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local before the field is cleared so the nulling below still
        // reaches it; the null check makes a second unbind throw.
        MenuNative target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set by the constructor is nulled here so the target stops holding the views;
        // a field added to the constructor needs a matching line below.
        target.imgTitleCatFace = null;
        target.btnPolicy = null;
        target.btn_Policy = null;
        target.layoutPhotoMenu = null;
        target.imgPhotoTop = null;
        target.layoutAdsNative = null;
        target.btnPhotoEditor = null;
        target.btnPhotoCollage = null;
        target.btnPhotoFrame = null;
        target.btnTattoo = null;
        target.btnAlbum = null;
        target.btnGiftAds = null;

        target.icon_photo_editor = null;
        target.icon_collage = null;
        target.icon_photo_frame = null;
        target.icon_tattoo = null;
        target.icon_my_album = null;
        target.icon_giftAds = null;
        target.iconLike = null;
        target.iconShop = null;

        target.btnAdd = null;

        target.layoutButtonBottom = null;

        target.btnRate = null;
        target.btnShop = null;

        target.layoutRateMenu = null;
        target.photoRateMenu = null;
        target.btnLayoutRate = null;
        target.txtPrivacy = null;

        target.imgAdHouse = null;

        target.ic_new = null;
    }
}
