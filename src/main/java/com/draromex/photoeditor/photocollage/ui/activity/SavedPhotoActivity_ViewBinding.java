/*
 * Binds the saved-photo screen's views to SavedPhotoActivity fields and later clears them. The
 * two-argument constructor looks up each view by id under a source root and assigns it to the
 * matching activity field. The one-argument form passes the window's decor view as that root.
 * unbind() nulls the same fields and drops the target, so it can run only once per binding. The
 * activity's content must already be in place when the binding is built, or the required lookups
 * cannot find their ids.
 */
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

import butterknife.internal.Utils;

import com.draromex.photoeditor.photocollage.R;

public class SavedPhotoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is set in the constructor and reset to null by unbind(),
   * which treats that null as its already-unbound marker.
   */
  public SavedPhotoActivity target;

  /**
   * Entry point for an activity. It searches the whole window, so it must run after the layout is
   * set, otherwise the required lookups find nothing and throw.
   */
  @UiThread
  public SavedPhotoActivity_ViewBinding(SavedPhotoActivity target) {
    // getDecorView() is the top of the window hierarchy, so any id in the activity's layout can be
    // reached from it.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fills every bound field from source in a fixed order. findRequiredViewAsType throws when an id
   * is absent under source or the view is not an instance of the given class, so the first such
   * view stops binding and leaves the fields after it unassigned.
   */
  @UiThread
  public SavedPhotoActivity_ViewBinding(SavedPhotoActivity target, View source) {
    // Kept so that unbind() can reach the same activity later.
    this.target = target;

    // The quoted string only names the field for the exception message when the lookup fails.
    target.mainViewSavePhoto = Utils.findRequiredViewAsType(source, R.id.mainViewSavePhoto, "field 'mainViewSavePhoto'", LinearLayout.class);
    // Field names and ids differ on several lines (textTitle reads text_action_bar_title,
    // textAdIcon reads text_ad_top), so a renamed layout id must be changed here, not the field
    // name.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_action_bar_title, "field 'textTitle'", TextView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", LinearLayout.class);
    target.btnHome = Utils.findRequiredViewAsType(source, R.id.btnHome, "field 'btnHome'", ImageView.class);
    target.textAdIcon = Utils.findRequiredViewAsType(source, R.id.text_ad_top, "field 'textAdIcon'", TextView.class);
    target.textPhotoPath = Utils.findRequiredViewAsType(source, R.id.text_save_path, "field 'textPhotoPath'", TextView.class);
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", ImageView.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
    target.txtFrame = Utils.findRequiredViewAsType(source, R.id.txt_describe_frame, "field 'txtFrame'", TextView.class);
    target.txtTattoo = Utils.findRequiredViewAsType(source, R.id.txt_describe_tattoo, "field 'txtTattoo'", TextView.class);
    // Typed as HorizontalScrollView, so the layout element must be that class or a subclass for
    // the type check to pass.
    target.layoutHorizontalButtonShare = Utils.findRequiredViewAsType(source, R.id.layoutHorizontalButtonShare, "field 'layoutHorizontalButtonShare'", HorizontalScrollView.class);
    // Share targets come in pairs: a FrameLayout button bound here and a matching ImageView icon
    // bound further down, each with its own id.
    target.btnShareFacebook = Utils.findRequiredViewAsType(source, R.id.btnShareFacebook, "field 'btnShareFacebook'", FrameLayout.class);
    target.btnShareInstagram = Utils.findRequiredViewAsType(source, R.id.btnShareInstagram, "field 'btnShareInstagram'", FrameLayout.class);
    target.btnShareMessageDefault = Utils.findRequiredViewAsType(source, R.id.btnShareMessageDefault, "field 'btnShareMessageDefault'", FrameLayout.class);
    target.btnShareGooglePlus = Utils.findRequiredViewAsType(source, R.id.btnShareGooglePlus, "field 'btnShareGooglePlus'", FrameLayout.class);
    target.btnShareMessageFacebook = Utils.findRequiredViewAsType(source, R.id.btnShareMessageFacebook, "field 'btnShareMessageFacebook'", FrameLayout.class);
    target.btnShareMessageMore = Utils.findRequiredViewAsType(source, R.id.btnShareMessageMore, "field 'btnShareMessageMore'", FrameLayout.class);
    target.iconShareFacebook = Utils.findRequiredViewAsType(source, R.id.iconShareFacebook, "field 'iconShareFacebook'", ImageView.class);
    target.iconShareInstagram = Utils.findRequiredViewAsType(source, R.id.iconShareInstagram, "field 'iconShareInstagram'", ImageView.class);
    target.iconShareMessageDefault = Utils.findRequiredViewAsType(source, R.id.iconShareMessageDefault, "field 'iconShareMessageDefault'", ImageView.class);
    target.iconShareGooglePlus = Utils.findRequiredViewAsType(source, R.id.iconShareGooglePlus, "field 'iconShareGooglePlus'", ImageView.class);
    target.iconShareMessageFacebook = Utils.findRequiredViewAsType(source, R.id.iconShareMessageFacebook, "field 'iconShareMessageFacebook'", ImageView.class);
    target.iconShareMessageMore = Utils.findRequiredViewAsType(source, R.id.iconShareMessageMore, "field 'iconShareMessageMore'", ImageView.class);
    // This button and the icon on the next line form the last share pair; they are bound apart
    // from the others but follow the same button-then-icon pattern.
    target.btnShareTwitter = Utils.findRequiredViewAsType(source, R.id.btnShareTwitter, "field 'btnShareTwitter'", FrameLayout.class);
    target.iconShareTwitter = Utils.findRequiredViewAsType(source, R.id.iconShareTwitter, "field 'iconShareTwitter'", ImageView.class);
    target.layoutPhotoRecommended = Utils.findRequiredViewAsType(source, R.id.layoutPhotoRecommended, "field 'layoutPhotoRecommended'", FrameLayout.class);
    target.imgPhotoRate = Utils.findRequiredViewAsType(source, R.id.img_photo_rate, "field 'imgPhotoRate'", ImageView.class);
    target.imgAdHouse = Utils.findRequiredViewAsType(source, R.id.img_ad_house_save, "field 'imgAdHouse'", ImageView.class);
    target.layoutAdRecommendedSave = Utils.findRequiredViewAsType(source, R.id.layoutAdRecommendedSave, "field 'layoutAdRecommendedSave'", LinearLayout.class);
    target.imagePhotoSaved = Utils.findRequiredViewAsType(source, R.id.image_photo_saved, "field 'imagePhotoSaved'", ImageView.class);
    // These three are typed as TextView, which a Button element also satisfies because Button
    // extends TextView.
    target.btnSetLiveWallpaper = Utils.findRequiredViewAsType(source, R.id.btnSetLiveWallpaper, "field 'btnSetLiveWallpaper'", TextView.class);
    target.btnTryItOutTattooDesign = Utils.findRequiredViewAsType(source, R.id.btnTryItOutTattooDesign, "field 'btnTryItOutTattooDesign'", TextView.class);
    target.btnTryItOutPhotoFrame = Utils.findRequiredViewAsType(source, R.id.btnTryItOutPhotoFrame, "field 'btnTryItOutPhotoFrame'", TextView.class);
    target.lnSaveSuccess = Utils.findRequiredViewAsType(source, R.id.lnSaveSuccess, "field 'lnSaveSuccess'", LinearLayout.class);
    target.tattooThumb = Utils.findRequiredViewAsType(source, R.id.img_tattoo_thumb, "field 'tattooThumb'", ImageView.class);
    target.frameThumb = Utils.findRequiredViewAsType(source, R.id.img_frame_thumb, "field 'frameThumb'", ImageView.class);
  }

  /**
   * Releases the view references so the activity stops pointing at its views after teardown.
   * Callers must invoke it once, because a second call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    SavedPhotoActivity target = this.target;
    // A null target means unbind() has already run, and a repeat call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the binding object itself also stops holding the activity.
    this.target = null;

    // Nulls exactly the fields the constructor assigned. A field added to one list must be added
    // to the other, or it keeps its view after unbinding.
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
