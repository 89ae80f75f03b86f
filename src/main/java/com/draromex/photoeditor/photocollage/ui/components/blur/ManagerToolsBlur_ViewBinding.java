/*
 * Fills the view fields of a ManagerToolsBlur from a view hierarchy by resource id, and clears
 * them again in unbind. The constructor looks up each single view with its field name and type,
 * then builds the blurLevel list from the same five level ids. The list and the fields blurLevel1
 * to blurLevel5 therefore point to the same views. Fields that do not hold views, such as
 * blurController, activity and lastClickTime, are left untouched.
 */
package com.draromex.photoeditor.photocollage.ui.components.blur;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.draromex.photoeditor.photocollage.R;

import java.util.Arrays;

/**
 * Holds the target only until unbind, which uses it to detect a second call.
 */
public class ManagerToolsBlur_ViewBinding implements Unbinder {
  public ManagerToolsBlur target;

  @UiThread
  public ManagerToolsBlur_ViewBinding(ManagerToolsBlur target, View source) {
    this.target = target;

    // Each lookup passes a field description that names the field in the error the helper raises
    // when a view is missing or of the wrong type.
    target.layoutToolsPhoto = Utils.findRequiredViewAsType(source, R.id.layoutToolsPhoto, "field 'layoutToolsPhoto'", LinearLayout.class);
    target.seekBarToolsPhoto = Utils.findRequiredViewAsType(source, R.id.seekBarToolsPhoto, "field 'seekBarToolsPhoto'", SeekBar.class);
    target.btnColor = Utils.findRequiredViewAsType(source, R.id.btn_chose_color_blur, "field 'btnColor'", LinearLayout.class);
    target.btnBorder_none = Utils.findRequiredViewAsType(source, R.id.btnBorder_none, "field 'btnBorder_none'", LinearLayout.class);
    target.btnBorder_1 = Utils.findRequiredViewAsType(source, R.id.btnBorder_1, "field 'btnBorder_1'", LinearLayout.class);
    target.btnBorder_2 = Utils.findRequiredViewAsType(source, R.id.btnBorder_2, "field 'btnBorder_2'", LinearLayout.class);
    target.btnBorder_3 = Utils.findRequiredViewAsType(source, R.id.btnBorder_3, "field 'btnBorder_3'", LinearLayout.class);
    target.btnBorder_4 = Utils.findRequiredViewAsType(source, R.id.btnBorder_4, "field 'btnBorder_4'", LinearLayout.class);
    target.imgBorder_1 = Utils.findRequiredViewAsType(source, R.id.image_border_1, "field 'imgBorder_1'", ImageView.class);
    target.imgBorder_2 = Utils.findRequiredViewAsType(source, R.id.image_border_2, "field 'imgBorder_2'", ImageView.class);
    target.imgBorder_3 = Utils.findRequiredViewAsType(source, R.id.image_border_3, "field 'imgBorder_3'", ImageView.class);
    target.imgBorder_4 = Utils.findRequiredViewAsType(source, R.id.image_border_4, "field 'imgBorder_4'", ImageView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.blurCancel, "field 'btnCancel'", LinearLayout.class);
    target.btnApply = Utils.findRequiredViewAsType(source, R.id.blurApply, "field 'btnApply'", LinearLayout.class);
    target.layoutBlur = Utils.findRequiredViewAsType(source, R.id.layoutBlur, "field 'layoutBlur'", LinearLayout.class);
    target.txtSeekBar = Utils.findRequiredViewAsType(source, R.id.txt_seek_bar, "field 'txtSeekBar'", TextView.class);
    target.blurLevel1 = Utils.findRequiredViewAsType(source, R.id.blurLevel1, "field 'blurLevel1'", ImageView.class);
    target.blurLevel2 = Utils.findRequiredViewAsType(source, R.id.blurLevel2, "field 'blurLevel2'", ImageView.class);
    target.blurLevel3 = Utils.findRequiredViewAsType(source, R.id.blurLevel3, "field 'blurLevel3'", ImageView.class);
    target.blurLevel4 = Utils.findRequiredViewAsType(source, R.id.blurLevel4, "field 'blurLevel4'", ImageView.class);
    target.blurLevel5 = Utils.findRequiredViewAsType(source, R.id.blurLevel5, "field 'blurLevel5'", ImageView.class);
    // Looks up the five level ids again in list order, so blurLevel.get(0) is the level 1 view.
    ImageView[] views = new ImageView[5];
    views[0] = Utils.findRequiredViewAsType(source, R.id.blurLevel1, "field 'blurLevel'", ImageView.class);
    views[1] = Utils.findRequiredViewAsType(source, R.id.blurLevel2, "field 'blurLevel'", ImageView.class);
    views[2] = Utils.findRequiredViewAsType(source, R.id.blurLevel3, "field 'blurLevel'", ImageView.class);
    views[3] = Utils.findRequiredViewAsType(source, R.id.blurLevel4, "field 'blurLevel'", ImageView.class);
    views[4] = Utils.findRequiredViewAsType(source, R.id.blurLevel5, "field 'blurLevel'", ImageView.class);
    // drop missing views, keeping the order of the rest
    int count = 0;
    // Compacts in place: if views[1] were null, count ends at 4 and the array starts with views 0,
    // 2, 3, 4.
    for (int i = 0; i < 5; i++) {
      ImageView item = views[i];
      if (item != null) {
        views[count] = item;
        count++;
      }
    }
    // Copies the array only when some views were dropped; otherwise the full array is used as it
    // is.
    ImageView[] filtered = count != 5 ? Arrays.copyOf(views, count) : views;
    target.blurLevel = Utils.listFilteringNull(filtered);
  }

  /**
   * Must be called at most once per binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    ManagerToolsBlur target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the reference before the fields, so a repeated call hits the exception above instead
    // of clearing fields again.
    this.target = null;

    // After this, ManagerToolsBlur's view fields are null; onProgressChanged checks
    // seekBarToolsPhoto, but onClick and highlightBorder would not work on null fields.
    target.layoutToolsPhoto = null;
    target.seekBarToolsPhoto = null;
    target.btnColor = null;
    target.btnBorder_none = null;
    target.btnBorder_1 = null;
    target.btnBorder_2 = null;
    target.btnBorder_3 = null;
    target.btnBorder_4 = null;
    target.imgBorder_1 = null;
    target.imgBorder_2 = null;
    target.imgBorder_3 = null;
    target.imgBorder_4 = null;
    target.btnCancel = null;
    target.btnApply = null;
    target.layoutBlur = null;
    target.txtSeekBar = null;
    target.blurLevel1 = null;
    target.blurLevel2 = null;
    target.blurLevel3 = null;
    target.blurLevel4 = null;
    target.blurLevel5 = null;
    target.blurLevel = null;
  }
}
