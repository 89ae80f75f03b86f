/*
 * Connects the fragment's 21 @BindView fields to views in the inflated layout and later
 * disconnects them. ButterKnife.bind in onCreateView finds this class by the fragment's class name
 * and runs its constructor with rootView. Each lookup fails at once if the id is absent or the
 * view has another type, and the error text names the field. unbind clears the target link first,
 * so a second call throws instead of clearing twice.
 */
package com.draromex.photoeditor.photocollage.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.draromex.photoeditor.photocollage.R;

/**
 * Holds the bound fragment until unbind; null afterwards marks the bindings as gone.
 */
public class InputTextFragment_ViewBinding implements Unbinder {
    public InputTextFragment target;

    /**
     * Must run on the UI thread. Every assignment writes straight into the fragment's public view
     * fields, and no other fragment state is touched.
     */
    @UiThread
    public InputTextFragment_ViewBinding(final InputTextFragment inputTextFragment, View source) {
        this.target = inputTextFragment;
        // Searches source for the id and casts to the given class, throwing if the view is missing
        // or of another type.
        inputTextFragment.edtInput = Utils.findRequiredViewAsType(source, R.id.edit_txt_dialog_text, "field 'edtInput'", EditText.class);
        inputTextFragment.listFont = Utils.findRequiredViewAsType(source, R.id.list_font, "field 'listFont'", ListView.class);
        // viewColor is declared as a plain View, so only its presence is checked, with no type
        // cast.
        inputTextFragment.viewColor = Utils.findRequiredView(source, R.id.viewColor, "field 'viewColor'");
        inputTextFragment.btn_show_dialog_font = Utils.findRequiredViewAsType(source, R.id.btn_show_dialog_font, "field 'btn_show_dialog_font'", RelativeLayout.class);
        inputTextFragment.layout_text_color = Utils.findRequiredViewAsType(source, R.id.layout_text_color, "field 'layout_text_color'", RelativeLayout.class);
        inputTextFragment.text_font_click = Utils.findRequiredViewAsType(source, R.id.text_font_click, "field 'text_font_click'", TextView.class);
        inputTextFragment.icon_click_font = Utils.findRequiredViewAsType(source, R.id.icon_click_font, "field 'icon_click_font'", ImageView.class);
        inputTextFragment.inputTextApply = Utils.findRequiredViewAsType(source, R.id.inputTextApply, "field 'inputTextApply'", ImageView.class);
        inputTextFragment.inputTextCancel = Utils.findRequiredViewAsType(source, R.id.inputTextCancel, "field 'inputTextCancel'", ImageView.class);
        inputTextFragment.image_text_size_minus = Utils.findRequiredViewAsType(source, R.id.image_text_size_minus, "field 'image_text_size_minus'", ImageView.class);
        inputTextFragment.image_text_size_plus = Utils.findRequiredViewAsType(source, R.id.image_text_size_plus, "field 'image_text_size_plus'", ImageView.class);
        inputTextFragment.image_text_bold = Utils.findRequiredViewAsType(source, R.id.image_text_bold, "field 'image_text_bold'", ImageView.class);
        inputTextFragment.frame_choose_color = Utils.findRequiredViewAsType(source, R.id.frame_choose_color, "field 'frame_choose_color'", FrameLayout.class);
        inputTextFragment.image_text_italic = Utils.findRequiredViewAsType(source, R.id.image_text_italic, "field 'image_text_italic'", ImageView.class);
        inputTextFragment.image_text_underline = Utils.findRequiredViewAsType(source, R.id.image_text_underline, "field 'image_text_underline'", ImageView.class);
        inputTextFragment.image_text_strike = Utils.findRequiredViewAsType(source, R.id.image_text_strike, "field 'image_text_strike'", ImageView.class);
        inputTextFragment.image_text_regular = Utils.findRequiredViewAsType(source, R.id.image_text_regular, "field 'image_text_regular'", ImageView.class);
        inputTextFragment.image_text_align_left = Utils.findRequiredViewAsType(source, R.id.image_text_align_left, "field 'image_text_align_left'", ImageView.class);
        inputTextFragment.image_text_align_center = Utils.findRequiredViewAsType(source, R.id.image_text_align_center, "field 'image_text_align_center'", ImageView.class);
        inputTextFragment.image_text_align_right = Utils.findRequiredViewAsType(source, R.id.image_text_align_right, "field 'image_text_align_right'", ImageView.class);
        // Last lookup. If any lookup above throws, the fields assigned before it stay set and the
        // rest keep their old values.
        inputTextFragment.layoutFunction = Utils.findRequiredViewAsType(source, R.id.layoutFunction, "field 'layoutFunction'", LinearLayout.class);
    }

    /**
     * Releases the 21 view references so the fragment no longer holds the old layout. Fields set
     * elsewhere, such as activity, fontAdapter, footerView and colorDialog, keep their values.
     */
    @CallSuper
    public void unbind() {
        InputTextFragment target = this.target;
        // A second unbind finds target already null and throws IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.edtInput = null;
            target.listFont = null;
            target.viewColor = null;
            target.btn_show_dialog_font = null;
            target.layout_text_color = null;
            target.text_font_click = null;
            target.icon_click_font = null;
            target.inputTextApply = null;
            target.inputTextCancel = null;
            target.image_text_size_minus = null;
            target.image_text_size_plus = null;
            target.image_text_bold = null;
            target.frame_choose_color = null;
            target.image_text_italic = null;
            target.image_text_underline = null;
            target.image_text_strike = null;
            target.image_text_regular = null;
            target.image_text_align_left = null;
            target.image_text_align_center = null;
            target.image_text_align_right = null;
            target.layoutFunction = null;
        }
    }
}
