package com.draromex.photoeditor.photocollage.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import app.debounce.d_2;

import com.draromex.photoeditor.photocollage.R;

/**
 * Binds the view fields of SavedPhotoActivity by layout id and clears them again in unbind. Each
 * call passes the id, a description naming the field, and the view class the field expects.
 */
public class SavedPhotoActivity_ViewBinding implements Unbinder {
  public SavedPhotoActivity target;

  @UiThread
  public SavedPhotoActivity_ViewBinding(SavedPhotoActivity target) {
    // The decor view is the root of the whole activity window, so every id in the activity's
    // layout can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SavedPhotoActivity_ViewBinding(SavedPhotoActivity target, View source) {
    // Kept so that unbind can reach the activity's fields and can tell whether it has already run.
    this.target = target;

    target.mainViewSavePhoto = d_2.b(source, R.id.mainViewSavePhoto, "field 'mainViewSavePhoto'", LinearLayout.class);
    target.textTitle = d_2.b(source, R.id.text_action_bar_title, "field 'textTitle'", TextView.class);
    target.btnBack = d_2.b(source, R.id.btnBack, "field 'btnBack'", LinearLayout.class);
    target.btnHome = d_2.b(source, R.id.btnHome, "field 'btnHome'", ImageView.class);
    target.textAdIcon = d_2.b(source, R.id.text_ad_top, "field 'textAdIcon'", TextView.class);
    target.textPhotoPath = d_2.b(source, R.id.text_save_path, "field 'textPhotoPath'", TextView.class);
    target.imageBack = d_2.b(source, R.id.image_back, "field 'imageBack'", ImageView.class);
    target.imgShare = d_2.b(source, R.id.img_share, "field 'imgShare'", ImageView.class);
    target.txtFrame = d_2.b(source, R.id.txt_describe_frame, "field 'txtFrame'", TextView.class);
    target.txtTattoo = d_2.b(source, R.id.txt_describe_tattoo, "field 'txtTattoo'", TextView.class);
    target.layoutHorizontalButtonShare = d_2.b(source, R.id.layoutHorizontalButtonShare, "field 'layoutHorizontalButtonShare'", HorizontalScrollView.class);
    target.btnShareFacebook = d_2.b(source, R.id.btnShareFacebook, "field 'btnShareFacebook'", FrameLayout.class);
    target.btnShareInstagram = d_2.b(source, R.id.btnShareInstagram, "field 'btnShareInstagram'", FrameLayout.class);
    target.btnShareMessageDefault = d_2.b(source, R.id.btnShareMessageDefault, "field 'btnShareMessageDefault'", FrameLayout.class);
    target.btnShareGooglePlus = d_2.b(source, R.id.btnShareGooglePlus, "field 'btnShareGooglePlus'", FrameLayout.class);
    target.btnShareMessageFacebook = d_2.b(source, R.id.btnShareMessageFacebook, "field 'btnShareMessageFacebook'", FrameLayout.class);
    target.btnShareMessageMore = d_2.b(source, R.id.btnShareMessageMore, "field 'btnShareMessageMore'", FrameLayout.class);
    target.iconShareFacebook = d_2.b(source, R.id.iconShareFacebook, "field 'iconShareFacebook'", ImageView.class);
    target.iconShareInstagram = d_2.b(source, R.id.iconShareInstagram, "field 'iconShareInstagram'", ImageView.class);
    target.iconShareMessageDefault = d_2.b(source, R.id.iconShareMessageDefault, "field 'iconShareMessageDefault'", ImageView.class);
    target.iconShareGooglePlus = d_2.b(source, R.id.iconShareGooglePlus, "field 'iconShareGooglePlus'", ImageView.class);
    target.iconShareMessageFacebook = d_2.b(source, R.id.iconShareMessageFacebook, "field 'iconShareMessageFacebook'", ImageView.class);
    target.iconShareMessageMore = d_2.b(source, R.id.iconShareMessageMore, "field 'iconShareMessageMore'", ImageView.class);
    target.btnShareTwitter = d_2.b(source, R.id.btnShareTwitter, "field 'btnShareTwitter'", FrameLayout.class);
    target.iconShareTwitter = d_2.b(source, R.id.iconShareTwitter, "field 'iconShareTwitter'", ImageView.class);
    target.layoutPhotoRecommended = d_2.b(source, R.id.layoutPhotoRecommended, "field 'layoutPhotoRecommended'", FrameLayout.class);
    target.imgPhotoRate = d_2.b(source, R.id.img_photo_rate, "field 'imgPhotoRate'", ImageView.class);
    target.imgAdHouse = d_2.b(source, R.id.img_ad_house_save, "field 'imgAdHouse'", ImageView.class);
    target.layoutAdRecommendedSave = d_2.b(source, R.id.layoutAdRecommendedSave, "field 'layoutAdRecommendedSave'", LinearLayout.class);
    target.imagePhotoSaved = d_2.b(source, R.id.image_photo_saved, "field 'imagePhotoSaved'", ImageView.class);
    target.btnSetLiveWallpaper = d_2.b(source, R.id.btnSetLiveWallpaper, "field 'btnSetLiveWallpaper'", TextView.class);
    target.btnTryItOutTattooDesign = d_2.b(source, R.id.btnTryItOutTattooDesign, "field 'btnTryItOutTattooDesign'", TextView.class);
    target.btnTryItOutPhotoFrame = d_2.b(source, R.id.btnTryItOutPhotoFrame, "field 'btnTryItOutPhotoFrame'", TextView.class);
    target.lnSaveSuccess = d_2.b(source, R.id.lnSaveSuccess, "field 'lnSaveSuccess'", LinearLayout.class);
    target.tattooThumb = d_2.b(source, R.id.img_tattoo_thumb, "field 'tattooThumb'", ImageView.class);
    target.frameThumb = d_2.b(source, R.id.img_frame_thumb, "field 'frameThumb'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SavedPhotoActivity target = this.target;
    // A second unbind throws instead of doing nothing, so a double teardown shows up as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked as spent before the fields are cleared.
    this.target = null;

    // Dropping these references lets the view hierarchy be collected after teardown. Any later use
    // of these fields sees null.
    target.mainViewSavePhoto = null;
    target.textTitle = null;
    target.btnBack = null;
    target.btnHome = null;
    target.textAdIcon = null;
    target.textPhotoPath = null;
    target.imageBack = null;
    target.imgShare = null;
    target.txtFrame = null;
    target.txtTattoo = null;
    target.layoutHorizontalButtonShare = null;
    target.btnShareFacebook = null;
    target.btnShareInstagram = null;
    target.btnShareMessageDefault = null;
    target.btnShareGooglePlus = null;
    target.btnShareMessageFacebook = null;
    target.btnShareMessageMore = null;
    target.iconShareFacebook = null;
    target.iconShareInstagram = null;
    target.iconShareMessageDefault = null;
    target.iconShareGooglePlus = null;
    target.iconShareMessageFacebook = null;
    target.iconShareMessageMore = null;
    target.btnShareTwitter = null;
    target.iconShareTwitter = null;
    target.layoutPhotoRecommended = null;
    target.imgPhotoRate = null;
    target.imgAdHouse = null;
    target.layoutAdRecommendedSave = null;
    target.imagePhotoSaved = null;
    target.btnSetLiveWallpaper = null;
    target.btnTryItOutTattooDesign = null;
    target.btnTryItOutPhotoFrame = null;
    target.lnSaveSuccess = null;
    target.tattooThumb = null;
    target.frameThumb = null;
  }
}
