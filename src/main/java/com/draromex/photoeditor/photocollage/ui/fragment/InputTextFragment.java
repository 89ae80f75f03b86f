/*
 * Runs the text-entry screen of the photo editor. The user types into edtInput and changes its
 * size, style, alignment, font and color; on apply the EditText itself is drawn into a Bitmap that
 * goes to bitmapCallback, and the fragment then pops itself off the back stack. onCreateView binds
 * the views, sizes the controls from ScreenSize and registers the tappable controls with
 * BitmapResizer. It also fills the font list from the asset "fonts" folder and the ".Font" folder
 * under the app folder. Taps reach the onClick switch, and every style button runs clearTextStyles
 * first. The caller must set activity before the view is created and bitmapCallback before apply.
 */
package com.draromex.photoeditor.photocollage.ui.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.draromex.photoeditor.photocollage.R;
import com.draromex.photoeditor.photocollage.ui.activity.PhotoEditorActivity;
import com.draromex.photoeditor.photocollage.ui.adapter.ListFontAdapter;
import com.draromex.photoeditor.photocollage.ui.interfaces.IBitmap;
import com.draromex.photoeditor.photocollage.ui.interfaces.IFont;

import app.shared.common.utils.view.helpers.BitmapSaver;
import app.ui.text.InputFontClickListener;
import app.ui.text.InputTextColorListener;

import libs.callback.CustomClickListener;
import common.util.Logger;
import common.util.ScreenSize;
import common.util.BitmapResizer;

import java.io.File;
import java.io.IOException;

import colorpicker.ColorPickerDialog;

/**
 * Implements IFont so ListFontAdapter can report the chosen typeface through OnFont, and
 * CustomClickListener so touches from BitmapResizer land in the same onClick switch.
 */
public class InputTextFragment extends Fragment implements View.OnClickListener, CustomClickListener, IFont {
    /**
     * Host activity, assigned from outside. onCreateView stores this fragment into it and hands it
     * to the font adapter, so it must be set before the view is created.
     */
    public PhotoEditorActivity activity;
    @BindView(R.id.edit_txt_dialog_text)
    public EditText edtInput;
    @BindView(R.id.icon_click_font)
    public ImageView icon_click_font;
    @BindView(R.id.btn_show_dialog_font)
    public RelativeLayout btn_show_dialog_font;
    @BindView(R.id.list_font)
    public ListView listFont;
    public ListFontAdapter fontAdapter;
    /**
     * Inflated once and kept, so a recreated view reuses the same footer instead of inflating
     * another.
     */
    public View footerView;
    @BindView(R.id.viewColor)
    public View viewColor;
    @BindView(R.id.layout_text_color)
    public RelativeLayout layout_text_color;
    @BindView(R.id.text_font_click)
    public TextView text_font_click;
    @BindView(R.id.inputTextCancel)
    public ImageView inputTextCancel;
    @BindView(R.id.inputTextApply)
    public ImageView inputTextApply;
    @BindView(R.id.image_text_size_minus)
    public ImageView image_text_size_minus;
    @BindView(R.id.image_text_size_plus)
    public ImageView image_text_size_plus;
    @BindView(R.id.image_text_bold)
    public ImageView image_text_bold;
    @BindView(R.id.frame_choose_color)
    public FrameLayout frame_choose_color;
    @BindView(R.id.image_text_italic)
    public ImageView image_text_italic;
    @BindView(R.id.image_text_underline)
    public ImageView image_text_underline;
    @BindView(R.id.image_text_strike)
    public ImageView image_text_strike;
    @BindView(R.id.image_text_regular)
    public ImageView image_text_regular;
    /**
     * Set by OnFont. clearTextStyles reads it to decide whether to keep the chosen font family or
     * fall back to the default typeface.
     */
    public boolean fontSelected = false;
    @BindView(R.id.image_text_align_left)
    public ImageView image_text_align_left;
    @BindView(R.id.image_text_align_center)
    public ImageView image_text_align_center;
    @BindView(R.id.image_text_align_right)
    public ImageView image_text_align_right;
    @BindView(R.id.layoutFunction)
    public LinearLayout layoutFunction;

    public View rootView;
    /**
     * Built on the first color tap and reused after that, so selectedColor is read only once, when
     * the dialog is created.
     */
    public ColorPickerDialog colorDialog;
    public IBitmap bitmapCallback;
    public int selectedColor = Color.WHITE;
    /**
     * Fixed when the fragment is constructed, so ScreenSize.width must already hold the screen
     * width by then; integer division, e.g. 1080 / 14 = 77 px.
     */
    public int iconSize = ScreenSize.width / 14;
    /**
     * Passed to TextView.setTextSize(float), which reads it in scaled pixels; the minus button
     * keeps it at 1 or more.
     */
    public int textSize = 24;

    public InputTextFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.new_dialog_input_text, container, false);
        // Fills every @BindView field from rootView; all view access below depends on this having
        // run first.
        ButterKnife.bind(this, rootView);

        activity.inputTextFragment = this;
        btn_show_dialog_font.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listFont.setVisibility(View.VISIBLE);
                layout_text_color.setVisibility(View.GONE);
                btn_show_dialog_font.setVisibility(View.GONE);
            }
        });

        // Banner ads stay hidden while text is edited, and the apply branch of onClick makes them
        // visible again.
        if (activity != null) {
            activity.layoutBannerAds.setVisibility(View.GONE);
        }
        viewColor.setBackgroundColor(Color.WHITE);

        BitmapSaver.resizeSquare(icon_click_font, 40);
        BitmapSaver.resizeSquare(inputTextCancel, 64);
        // Each attach passes the control with this fragment as its CustomClickListener, whose
        // OnCustomClick forwards into the onClick switch keyed by view id.
        BitmapResizer.getInstance().attach(inputTextCancel, this);
        BitmapSaver.resize(inputTextApply, 100, 64);
        BitmapResizer.getInstance().attach(inputTextApply, this);

        BitmapResizer.getInstance().attach(image_text_size_minus, this);
        BitmapResizer.getInstance().attach(image_text_size_plus, this);

        // The color button is wider than it is tall: on a 1080 px wide screen it is 1080 / 4.5 =
        // 240 px wide and iconSize (77 px) tall.
        frame_choose_color.getLayoutParams().width = (int) (ScreenSize.width / 4.5f);
        frame_choose_color.getLayoutParams().height = iconSize;
        BitmapResizer.getInstance().attach(frame_choose_color, this);

        image_text_bold.getLayoutParams().width = iconSize;
        image_text_bold.getLayoutParams().height = iconSize;
        BitmapResizer.getInstance().attach(image_text_bold, this);

        BitmapResizer.getInstance().attach(image_text_italic, this);
        image_text_italic.getLayoutParams().width = iconSize;
        image_text_italic.getLayoutParams().height = iconSize;
        BitmapResizer.getInstance().attach(image_text_underline, this);
        image_text_underline.getLayoutParams().width = iconSize;
        image_text_underline.getLayoutParams().height = iconSize;
        BitmapResizer.getInstance().attach(image_text_strike, this);
        image_text_strike.getLayoutParams().width = iconSize;
        image_text_strike.getLayoutParams().height = iconSize;
        BitmapResizer.getInstance().attach(image_text_regular, this);
        image_text_regular.getLayoutParams().width = iconSize;
        image_text_regular.getLayoutParams().height = iconSize;
        BitmapResizer.getInstance().attach(image_text_align_left, this);
        image_text_align_left.getLayoutParams().width = iconSize;
        image_text_align_left.getLayoutParams().height = iconSize;
        BitmapResizer.getInstance().attach(image_text_align_center, this);
        image_text_align_center.getLayoutParams().width = iconSize;
        image_text_align_center.getLayoutParams().height = iconSize;
        BitmapResizer.getInstance().attach(image_text_align_right, this);
        image_text_align_right.getLayoutParams().width = iconSize;
        image_text_align_right.getLayoutParams().height = iconSize;

        // Function layout params
        layoutFunction.getLayoutParams().height = (int) (ScreenSize.height / 100f * 50);

        // The adapter receives edtInput and this fragment as its IFont, so a picked font is
        // reported back through OnFont.
        fontAdapter = new ListFontAdapter(activity, edtInput, this);
        listFont.setAdapter(fontAdapter);

        reloadFontFolder();

        // After the first load, the adapter count is compared with the number of asset fonts plus
        // the number of top-level entries in the ".Font" folder, and a mismatch triggers a second
        // reload. For example, 10 asset fonts and 3 folder entries give 13, so an adapter holding
        // 12 items is loaded again.
        boolean isNeedReloadFonts = true;

        if (fontAdapter != null) {
            int digiFontCount = fontAdapter.getCount();
            File digiFontsFolder = new File(BitmapSaver.getAppFolderPath(activity) + ".Font");

            // Stays 10 only if listing the assets folder throws; with no activity the asset count
            // is 0.
            int assetFontCount = 10;

            try {
                if (activity != null)
                    assetFontCount = activity.getAssets().list("fonts").length;
                else
                    assetFontCount = 0;
            } catch (IOException e) {
                e.printStackTrace();
            }

            int totalCount;

            if (digiFontsFolder.exists()) {
                totalCount = assetFontCount + digiFontsFolder.listFiles().length;
            } else {
                totalCount = assetFontCount;
            }

            isNeedReloadFonts = digiFontCount != totalCount;
        }

        if (isNeedReloadFonts)
            reloadFontFolder();

        // Inflated with no parent; tapping it is handled by InputFontClickListener.
        if (footerView == null) {
            footerView = LayoutInflater.from(activity).inflate(R.layout.footer_download_font, null);
            footerView.setOnClickListener(new InputFontClickListener(this));
        }

        // Adds the footer only when the list has none, so a second pass through onCreateView does
        // not stack a duplicate.
        if (listFont.getFooterViewsCount() == 0) {
            listFont.addFooterView(footerView);
        }

        return rootView;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void OnCustomClick(View view, MotionEvent event) {
        onClick(view);
    }

    /**
     * Called by the font adapter. It closes the list, restores the color panel and font button,
     * previews the typeface on the font label and records for clearTextStyles that a font was
     * chosen.
     */
    @Override
    public void OnFont(Typeface typeface) {
        listFont.setVisibility(View.GONE);
        layout_text_color.setVisibility(View.VISIBLE);
        btn_show_dialog_font.setVisibility(View.VISIBLE);
        text_font_click.setTypeface(typeface);
        fontSelected = true;
    }

    /**
     * Loads asset fonts first, then the files inside each subdirectory of the ".Font" folder;
     * plain files lying directly in that folder are not added.
     */
    public final void reloadFontFolder() {
        fontAdapter.loadFontsFromAssets();

        File fileFolder = new File(BitmapSaver.getAppFolderPath(activity) + ".Font");

        // With no folder, or one reporting zero length, only the asset fonts are loaded.
        if (!fileFolder.exists() || fileFolder.length() <= 0) {
            return;
        }

        Logger.log("DialogInputText", "Re-load cached font folder. Folder >Fonts< is EXIST!");

        for (File fontPackDir : fileFolder.listFiles()) {
            if (fontPackDir.isDirectory()) {
                fontAdapter.addFontsFromFiles(fontPackDir.listFiles());
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                return;
            case R.id.inputTextCancel: {
                getActivity().getSupportFragmentManager().popBackStack();
                return;
            }
            case R.id.inputTextApply: {
                // Whitespace-only input makes no bitmap but still closes the screen. For example,
                // "  Hi " is trimmed to "Hi" and written back before capture.
                String text = edtInput.getText().toString().trim();
                if (text.length() != 0) {
                    edtInput.setText(text);
                    // Removes the background, cursor, selection and composing text so the captured
                    // bitmap holds only the styled glyphs.
                    edtInput.setBackground(null);
                    edtInput.setCursorVisible(false);
                    edtInput.setSelectAllOnFocus(false);
                    edtInput.setSelected(false);
                    edtInput.clearComposingText();
                    Bitmap bitmap = BitmapSaver.getBitmapFromView(edtInput);
                    bitmapCallback.onCompleted(bitmap);
                }
                // Resets to the default normal typeface after capture, then closes the screen and
                // brings the banner back, whether or not a bitmap was produced.
                edtInput.setTypeface(null, Typeface.NORMAL);
                getActivity().getSupportFragmentManager().popBackStack();
                activity.layoutBannerAds.setVisibility(View.VISIBLE);
                return;
            }
            case R.id.image_text_size_minus: {
                // Lower bound of 1: at textSize 1 the test 1 - 1 > 0 fails and nothing changes.
                if (textSize - 1 > 0) {
                    textSize -= 1;
                    edtInput.setTextSize(textSize);
                }
                return;
            }
            case R.id.image_text_size_plus: {
                // No upper bound; each tap adds one.
                textSize += 1;
                edtInput.setTextSize(textSize);
                return;
            }
            case R.id.image_text_bold: {
                // clearTextStyles runs first, so styles do not stack: tapping italic after bold
                // leaves italic only, and underline drops any bold.
                clearTextStyles();
                Typeface typeface = edtInput.getTypeface();
                edtInput.setTypeface(typeface, Typeface.BOLD);
                return;
            }
            case R.id.image_text_underline: {
                clearTextStyles();
                // OR sets only the underline bit and keeps the other paint flags.
                edtInput.setPaintFlags(edtInput.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                return;
            }
            case R.id.image_text_strike: {
                clearTextStyles();
                edtInput.setPaintFlags(edtInput.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                return;
            }
            case R.id.image_text_italic: {
                clearTextStyles();
                Typeface typeface = edtInput.getTypeface();
                edtInput.setTypeface(typeface, Typeface.ITALIC);
                return;
            }
            case R.id.image_text_regular: {
                clearTextStyles();
                return;
            }
            case R.id.image_text_align_left: {
                // Replaces the whole gravity value, vertical part included.
                edtInput.setGravity(Gravity.LEFT);
                return;
            }
            case R.id.image_text_align_center: {
                edtInput.setGravity(Gravity.CENTER);
                return;
            }
            case R.id.image_text_align_right: {
                edtInput.setGravity(Gravity.RIGHT);
                return;
            }
            case R.id.frame_choose_color: {
                // The dialog and its InputTextColorListener are created on the first tap only;
                // later taps show the same dialog.
                if (colorDialog == null) {
                    colorDialog = new ColorPickerDialog(this.activity, selectedColor);
                    colorDialog.setOptionEnabled(true);
                    colorDialog.colorListener = new InputTextColorListener(this);
                }
                colorDialog.show();
                return;
            }
        }
    }

    /**
     * Shared reset run before each style button. AND with the inverted mask clears the underline
     * and strike-through bits without touching other flags. If a font was picked, the current
     * typeface is rebuilt with NORMAL style so the chosen family survives; otherwise the default
     * typeface is restored.
     */
    public final void clearTextStyles() {
        edtInput.setPaintFlags(edtInput.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        edtInput.setPaintFlags(edtInput.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);

        if (fontSelected) {
            Typeface typeface = edtInput.getTypeface();
            edtInput.setTypeface(null, Typeface.NORMAL);
            edtInput.setTypeface(Typeface.create(typeface, Typeface.NORMAL));
        } else {
            edtInput.setTypeface(null);
        }
    }

}
