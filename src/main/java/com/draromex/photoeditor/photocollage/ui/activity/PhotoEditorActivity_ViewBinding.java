/*
 * Binds the photo editor screen's views to the matching fields of a PhotoEditorActivity, then
 * clears them again on unbind. The constructor fills every field from the layout, and unbind sets
 * each one back to null. unbind may run only once per binding, because the stored target is the
 * sign that the fields are still bound.
 */
package com.draromex.photoeditor.photocollage.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.telvivo.ManagerCollage;
import com.draromex.photoeditor.photocollage.R;
import com.draromex.photoeditor.photocollage.ui.custom.FrameView;
import com.draromex.photoeditor.photocollage.ui.custom.TutPinchZoomOverlay;
import com.xiaopo.flying.photo.ScaleImageView;
import com.xiaopo.flying.photo.ZoomLayout;
import com.xiaopo.flying.sticker.StickerView;

public class PhotoEditorActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields were filled in; it is null once unbind has run, and that null is how
   * a second unbind call is detected.
   */
  public PhotoEditorActivity target;

  @UiThread
  public PhotoEditorActivity_ViewBinding(PhotoEditorActivity activity) {
    // With no explicit root, lookups search the activity's whole window through its decor view, so
    // every id below must exist somewhere in the content view that is already set.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public PhotoEditorActivity_ViewBinding(PhotoEditorActivity target, View source) {
    // The target is stored first so that unbind can reach the same activity later.
    this.target = target;

    // Butter Knife's findRequiredViewAsType fails with an exception naming the quoted field when
    // the id is absent or the view has a different class, so a layout change that drops or retypes
    // any of these views stops construction here.
    target.managerCollage = Utils.findRequiredViewAsType(source, R.id.managerCollage, "field 'managerCollage'", ManagerCollage.class);
    target.photoTutZoom = Utils.findRequiredViewAsType(source, R.id.photo_zoom_tutorial, "field 'photoTutZoom'", TutPinchZoomOverlay.class);
    target.mainView = Utils.findRequiredViewAsType(source, R.id.mainView, "field 'mainView'", FrameLayout.class);
    target.photoMain = Utils.findRequiredViewAsType(source, R.id.photo_main, "field 'photoMain'", ScaleImageView.class);
    target.photoFilter = Utils.findRequiredViewAsType(source, R.id.photo_filter_overlay, "field 'photoFilter'", ScaleImageView.class);
    target.layoutZoom = Utils.findRequiredViewAsType(source, R.id.layout_zoom_photo, "field 'layoutZoom'", ZoomLayout.class);
    target.layoutRootSticker = Utils.findRequiredViewAsType(source, R.id.root_layout_sticker_view, "field 'layoutRootSticker'", RelativeLayout.class);
    target.rootCollage = Utils.findRequiredViewAsType(source, R.id.root_collage, "field 'rootCollage'", FrameLayout.class);
    target.viewBackgroundCollage = Utils.findRequiredViewAsType(source, R.id.viewBackgroundCollage, "field 'viewBackgroundCollage'", RelativeLayout.class);
    target.stickerView = Utils.findRequiredViewAsType(source, R.id.sticker_view, "field 'stickerView'", StickerView.class);
    target.seekBarAlphaForStickerView = Utils.findRequiredViewAsType(source, R.id.seekBarAlphaStickerView, "field 'seekBarAlphaForStickerView'", SeekBar.class);
    target.frameView = Utils.findRequiredViewAsType(source, R.id.frameView, "field 'frameView'", FrameView.class);
    target.layoutBannerAds = Utils.findRequiredViewAsType(source, R.id.layoutBannerEditor, "field 'layoutBannerAds'", LinearLayout.class);
    target.imgIconBackEdit = Utils.findRequiredViewAsType(source, R.id.img_icon_back_edit, "field 'imgIconBackEdit'", ImageView.class);
    // The field names with underscores are copied verbatim into the error text, so the message
    // matches the activity's field name exactly.
    target.layout_WaterMarkFragmentLib = Utils.findRequiredViewAsType(source, R.id.layout_WaterMarkFragmentLib, "field 'layout_WaterMarkFragmentLib'", LinearLayout.class);
    target.btn_done_watermark = Utils.findRequiredViewAsType(source, R.id.btn_done_watermark, "field 'btn_done_watermark'", LinearLayout.class);
    target.btn_x = Utils.findRequiredViewAsType(source, R.id.btn_x, "field 'btn_x'", ImageView.class);
    target.ic_done_watermark = Utils.findRequiredViewAsType(source, R.id.ic_done_watermark, "field 'ic_done_watermark'", ImageView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied into a local before the check so the rest of the method works on one
    // reference.
    PhotoEditorActivity target = this.target;
    // A second unbind call fails loudly here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's references to views of a layout that is being torn
    // down; any later use of these fields in the activity will see null.
    target.managerCollage = null;
    target.photoTutZoom = null;
    target.mainView = null;
    target.photoMain = null;
    target.photoFilter = null;
    target.layoutZoom = null;
    target.layoutRootSticker = null;
    target.rootCollage = null;
    target.viewBackgroundCollage = null;
    target.stickerView = null;
    target.seekBarAlphaForStickerView = null;
    target.frameView = null;
    target.layoutBannerAds = null;
    target.imgIconBackEdit = null;
    target.layout_WaterMarkFragmentLib = null;
    target.btn_done_watermark = null;
    target.btn_x = null;
    target.ic_done_watermark = null;
    target.frameLayout = null;

    // Clearing the target last marks the binding as spent, so the check above rejects a repeat
    // call.
    this.target = null;
  }
}
