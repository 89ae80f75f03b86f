/*
 * Fills and later clears the @BindView fields of a ToolsSticker, with one lookup per field by
 * resource id under the source view. Field names differ from ids in several places, so the id is
 * the real link to the layout. unbind can be called once; a second call throws
 * IllegalStateException.
 */
package com.draromex.photoeditor.photocollage.ui.components;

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

public class ToolsSticker_ViewBinding implements Unbinder {
    public ToolsSticker target;

    /**
     * Each required lookup fails if the id is missing under source or the view is not of the
     * stated type, so the layout must include all ten views. The quoted strings name the field in
     * that error.
     */
    @UiThread
    public ToolsSticker_ViewBinding(ToolsSticker target, View source) {
        this.target = target;

        // Despite the layout prefix in their names, cancel and apply are ImageViews, matching the
        // field types in ToolsSticker.
        target.layoutCancel = Utils.findRequiredViewAsType(source, R.id.image_sticker_cancel, "field 'layoutCancel'", ImageView.class);
        target.layoutApply = Utils.findRequiredViewAsType(source, R.id.image_sticker_apply, "field 'layoutApply'", ImageView.class);
        target.imageAddSticker = Utils.findRequiredViewAsType(source, R.id.image_add_sticker, "field 'imageAddSticker'", ImageView.class);
        target.layoutToolSticker = Utils.findRequiredViewAsType(source, R.id.layout_tool_sticker, "field 'layoutToolSticker'", LinearLayout.class);
        target.layoutListener = Utils.findRequiredViewAsType(source, R.id.layoutListener, "field 'layoutListener'", LinearLayout.class);
        target.layoutAlpha = Utils.findRequiredViewAsType(source, R.id.layoutAlphaStickerView, "field 'layoutAlpha'", LinearLayout.class);
        target.seekBarAlphaForStickerView = Utils.findRequiredViewAsType(source, R.id.seekBarAlphaStickerView, "field 'seekBarAlphaForStickerView'", SeekBar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.text_title_sticker, "field 'tvTitle'", TextView.class);
        target.layoutIconAddSticker = Utils.findRequiredViewAsType(source, R.id.layout_icon_add_sticker, "field 'layoutIconAddSticker'", LinearLayout.class);
        target.layoutImageAddText = Utils.findRequiredViewAsType(source, R.id.layout_image_add_text, "field 'layoutImageAddText'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local before this.target is cleared, so the fields can still be reset.
        ToolsSticker target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments, ToolsSticker methods that touch these views throw
        // NullPointerException, so the object must not be used after unbind.
        target.layoutCancel = null;
        target.layoutApply = null;
        target.imageAddSticker = null;
        target.layoutToolSticker = null;
        target.layoutListener = null;
        target.layoutAlpha = null;
        target.seekBarAlphaForStickerView = null;
        target.tvTitle = null;
        target.layoutIconAddSticker = null;
        target.layoutImageAddText = null;
    }
}
