/*
 * Collects text in a full-screen dialog, lets the user style it, then renders it to a bitmap. The
 * user types into editText and picks a font from fontList, a color through a lazily created
 * ColorPickerDialog, an alignment, a size and one of five mutually exclusive styles. Apply trims
 * the text, strips the editing decorations, captures editText as a Bitmap and hands it to
 * bitmapCallback. The font list is filled from asset fonts and from subfolders of the app's
 * ".Font" folder; a chosen font comes back through OnFont, which sets fontApplied and so changes
 * how resetPaintStyle clears styles. activity must be set before onCreateView and bitmapCallback
 * before Apply is tapped, since both are used without null checks.
 */
package com.draromex.photoeditor.photocollage.ui.dialog;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.draromex.photoeditor.photocollage.R;
import com.draromex.photoeditor.photocollage.ui.activity.PhotoEditorActivity;
import com.draromex.photoeditor.photocollage.ui.adapter.ListFontAdapter;
import com.draromex.photoeditor.photocollage.ui.interfaces.IBitmap;
import com.draromex.photoeditor.photocollage.ui.interfaces.IFont;

import app.shared.common.utils.view.helpers.BitmapSaver;
import app.dialog.listener.FontManagerClickListener;
import app.dialog.listener.TextColorListener;

import libs.callback.CustomClickListener;
import common.util.ScreenSize;
import common.util.BitmapResizer;
import common.util.Logger;

import java.io.File;
import java.io.IOException;

import colorpicker.ColorPickerDialog;

/**
 * Serves as the CustomClickListener for every icon and button wired in onCreateView, and as the
 * IFont handed to ListFontAdapter.
 */
public class DialogText extends DialogFragment implements CustomClickListener, IFont {

    public View view;
    public View colorView;
    public PhotoEditorActivity activity;
    public IBitmap bitmapCallback;
    public EditText editText;
    public ListFontAdapter fontAdapter;
    /**
     * Becomes true in OnFont; from then on resetPaintStyle keeps the chosen font family instead of
     * falling back to the default typeface.
     */
    public boolean fontApplied = false;
    public ListView fontList;
    public TextView fontNameText;
    public ColorPickerDialog colorPicker;
    public RelativeLayout colorLayout;
    public ScrollView scrollView;
    public ImageView boldIcon;
    public ImageView regularIcon;
    public ImageView alignLeftIcon;
    public ImageView alignCenterIcon;
    public ImageView alignRightIcon;
    public ImageView underlineIcon;
    public ImageView strikeIcon;
    public ImageView italicIcon;
    public RelativeLayout fontButtonLayout;
    /**
     * Color the picker opens with; colorView is painted with the same value in onCreateView, so
     * the swatch and the picker start out matching.
     */
    public int selectedColor = -256;
    public View footerView;
    /**
     * One fourteenth of the screen width, computed once when the dialog is constructed: 1080 / 14
     * = 77 in integer division. It is the side of each style and alignment icon and the height of
     * the color frame.
     */
    public int iconSize = ScreenSize.width / 14;
    /**
     * Passed to setTextSize, which reads it as scaled pixels; the minus button keeps it at 1 or
     * above, and the plus button has no upper limit.
     */
    public int textSize = 24;


    @Override
    public void OnCustomClick(View view, MotionEvent motionEvent) {
        switch (view.getId()) {
            case R.id.frame_choose_color: {

                // Created on the first tap and kept, so selectedColor is read only then, and the
                // same TextColorListener stays attached for later taps.
                if (this.colorPicker == null) {
                    this.colorPicker = new ColorPickerDialog(this.activity, this.selectedColor);
                    this.colorPicker.setOptionEnabled(true);
                    this.colorPicker.colorListener = new TextColorListener(this);
                }
                this.colorPicker.show();
                break;
            }
            // The three alignment icons act as a radio group: the tapped one is tinted with
            // on_selector and the others with off_selector, and the gravity moves the text only
            // within editText.
            case R.id.image_text_align_center: {
                this.alignLeftIcon.setColorFilter(BitmapSaver.getColor(this.activity, R.color.off_selector));
                this.alignCenterIcon.setColorFilter(BitmapSaver.getColor(this.activity, R.color.on_selector));
                this.alignRightIcon.setColorFilter(BitmapSaver.getColor(this.activity, R.color.off_selector));
                this.editText.setGravity(Gravity.CENTER);
                return;
            }
            case R.id.image_text_align_left: {
                this.alignLeftIcon.setColorFilter(BitmapSaver.getColor(this.activity, R.color.on_selector));
                this.alignCenterIcon.setColorFilter(BitmapSaver.getColor(this.activity, R.color.off_selector));
                this.alignRightIcon.setColorFilter(BitmapSaver.getColor(this.activity, R.color.off_selector));
                this.editText.setGravity(Gravity.LEFT);
                return;
            }
            case R.id.image_text_align_right: {
                this.alignLeftIcon.setColorFilter(BitmapSaver.getColor(this.activity, R.color.off_selector));
                this.alignCenterIcon.setColorFilter(BitmapSaver.getColor(this.activity, R.color.off_selector));
                this.alignRightIcon.setColorFilter(BitmapSaver.getColor(this.activity, R.color.on_selector));
                this.editText.setGravity(Gravity.RIGHT);
                return;
            }
            // Bold, italic, regular, strike and underline exclude each other: each case tints only
            // its own icon, calls resetPaintStyle to drop the previous style, then adds its own.
            case R.id.image_text_bold: {
                this.boldIcon.setColorFilter(BitmapSaver.getColor(this.activity, R.color.on_selector));
                this.regularIcon.setColorFilter(BitmapSaver.getColor(this.activity, R.color.off_selector));
                this.underlineIcon.setColorFilter(BitmapSaver.getColor(this.activity, R.color.off_selector));
                this.strikeIcon.setColorFilter(BitmapSaver.getColor(this.activity, R.color.off_selector));
                this.italicIcon.setColorFilter(BitmapSaver.getColor(this.activity, R.color.off_selector));

                resetPaintStyle();

                // Restyles the current typeface so a chosen font family keeps its family; if the
                // family has no bold face, TextView synthesizes one.
                this.editText.setTypeface(this.editText.getTypeface(), Typeface.BOLD);
                return;
            }
            case R.id.image_text_italic: {
                this.boldIcon.setColorFilter(BitmapSaver.getColor(this.activity, R.color.off_selector));
                this.regularIcon.setColorFilter(BitmapSaver.getColor(this.activity, R.color.off_selector));
                this.underlineIcon.setColorFilter(BitmapSaver.getColor(this.activity, R.color.off_selector));
                this.strikeIcon.setColorFilter(BitmapSaver.getColor(this.activity, R.color.off_selector));
                this.italicIcon.setColorFilter(BitmapSaver.getColor(this.activity, R.color.on_selector));

                resetPaintStyle();

                this.editText.setTypeface(this.editText.getTypeface(), Typeface.ITALIC);

                return;
            }
            // Regular adds nothing after the reset, leaving plain text in the current family.
            case R.id.image_text_regular: {
                this.boldIcon.setColorFilter(BitmapSaver.getColor(this.activity, R.color.off_selector));
                this.regularIcon.setColorFilter(BitmapSaver.getColor(this.activity, R.color.on_selector));
                this.underlineIcon.setColorFilter(BitmapSaver.getColor(this.activity, R.color.off_selector));
                this.strikeIcon.setColorFilter(BitmapSaver.getColor(this.activity, R.color.off_selector));
                this.italicIcon.setColorFilter(BitmapSaver.getColor(this.activity, R.color.off_selector));

                resetPaintStyle();
                return;
            }
            case R.id.image_text_size_minus: {
                int size = this.textSize;
                // Shrinks only while the result stays above zero: 2 becomes 1, but 1 stays 1.
                if (size - 1 > 0) {
                    this.textSize = size - 1;
                    this.editText.setTextSize(this.textSize);
                    return;
                }
                return;
            }
            case R.id.image_text_size_plus: {
                // Grows by one per tap, 24 becoming 25, with no cap.
                this.textSize++;
                this.editText.setTextSize(this.textSize);
                return;
            }
            case R.id.image_text_strike: {
                this.boldIcon.setColorFilter(BitmapSaver.getColor(this.activity, R.color.off_selector));
                this.regularIcon.setColorFilter(BitmapSaver.getColor(this.activity, R.color.off_selector));
                this.underlineIcon.setColorFilter(BitmapSaver.getColor(this.activity, R.color.off_selector));
                this.strikeIcon.setColorFilter(BitmapSaver.getColor(this.activity, R.color.on_selector));
                this.italicIcon.setColorFilter(BitmapSaver.getColor(this.activity, R.color.off_selector));

                resetPaintStyle();

                // OR sets the strike bit on flags that resetPaintStyle has just cleared, so
                // underline cannot remain alongside it.
                this.editText.setPaintFlags(this.editText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                return;
            }
            case R.id.image_text_underline: {
                this.boldIcon.setColorFilter(BitmapSaver.getColor(this.activity, R.color.off_selector));
                this.regularIcon.setColorFilter(BitmapSaver.getColor(this.activity, R.color.off_selector));
                this.underlineIcon.setColorFilter(BitmapSaver.getColor(this.activity, R.color.on_selector));
                this.strikeIcon.setColorFilter(BitmapSaver.getColor(this.activity, R.color.off_selector));
                this.italicIcon.setColorFilter(BitmapSaver.getColor(this.activity, R.color.off_selector));

                resetPaintStyle();

                this.editText.setPaintFlags(this.editText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                return;
            }
            default:
                switch (view.getId()) {
                    case R.id.inputTextApply: {
                        // Empty or all-whitespace input produces no bitmap and no callback, but
                        // the dialog still closes below.
                        String trim = this.editText.getText().toString().trim();
                        if (trim.length() != 0) {
                            this.editText.setText(trim);
                            // Dropping the background, cursor, selection and composing span keeps
                            // the captured bitmap to the styled text alone.
                            this.editText.setBackground(null);
                            this.editText.setCursorVisible(false);
                            this.editText.setSelectAllOnFocus(false);
                            this.editText.setSelected(false);
                            this.editText.clearComposingText();

                            Bitmap bitmap = BitmapSaver.getBitmapFromView(this.editText);

                            // The callback receives the bitmap before the dialog is dismissed.
                            this.bitmapCallback.onCompleted(bitmap);
                        }
                        // Runs on both paths, so the typeface style is back to normal whether or
                        // not a bitmap was made.
                        this.editText.setTypeface(null, Typeface.NORMAL);
                        closeDialog();
                        return;
                    }
                    case R.id.inputTextCancel: {
                        closeDialog();
                        return;
                    }
                    default:
                        return;
                }
        }
    }

    /**
     * Clears each text decoration with AND-NOT, leaving every other paint flag untouched, then
     * restores a normal face.
     */
    public final void resetPaintStyle() {
        this.editText.setPaintFlags(this.editText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        this.editText.setPaintFlags(this.editText.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        if (this.fontApplied) {
            Typeface typeface = this.editText.getTypeface();
            // The two-argument form with NORMAL resets the synthetic bold and skew TextView adds
            // for styles a font lacks; the next line then reapplies the saved family in its normal
            // face.
            this.editText.setTypeface(null, Typeface.NORMAL);
            this.editText.setTypeface(Typeface.create(typeface, Typeface.NORMAL));
            return;
        }
        // Without a chosen font, the default typeface is restored.
        this.editText.setTypeface(null);
    }

    /**
     * dismiss throws IllegalStateException when called after the host has saved its state; the
     * exception is caught and printed, so the click handler returns normally.
     */
    public void closeDialog() {
        try {
            dismiss();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // Set when the adapter's count does not match the fonts found on disk, to trigger a second
        // load.
        boolean reloadFonts = false;
        // Inflation, lookups, sizing and click wiring happen only on the first call; later calls
        // reuse the cached view, first detaching it from any previous parent because a view may
        // have only one parent.
        if (this.view == null) {
            this.view = layoutInflater.inflate(R.layout.new_dialog_input_text, viewGroup, false);

            this.fontList = (ListView) this.view.findViewById(R.id.list_font);
            this.editText = (EditText) this.view.findViewById(R.id.edit_txt_dialog_text);
            this.colorView = this.view.findViewById(R.id.viewColor);
            this.fontButtonLayout = (RelativeLayout) this.view.findViewById(R.id.btn_show_dialog_font);
            this.colorLayout = (RelativeLayout) this.view.findViewById(R.id.layout_text_color);
            this.fontNameText = (TextView) this.view.findViewById(R.id.text_font_click);
            this.scrollView = (ScrollView) this.view.findViewById(R.id.scrollView);
            this.boldIcon = (ImageView) this.view.findViewById(R.id.image_text_bold);
            this.regularIcon = (ImageView) this.view.findViewById(R.id.image_text_regular);
            this.alignLeftIcon = (ImageView) this.view.findViewById(R.id.image_text_align_left);
            this.alignCenterIcon = (ImageView) this.view.findViewById(R.id.image_text_align_center);
            this.underlineIcon = (ImageView) this.view.findViewById(R.id.image_text_underline);
            this.strikeIcon = (ImageView) this.view.findViewById(R.id.image_text_strike);
            this.italicIcon = (ImageView) this.view.findViewById(R.id.image_text_italic);
            this.alignRightIcon = (ImageView) this.view.findViewById(R.id.image_text_align_right);
            // Swaps the color row and this button for the font list; OnFont swaps them back once a
            // font is picked.
            this.fontButtonLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    DialogText.this.fontList.setVisibility(View.VISIBLE);
                    DialogText.this.colorLayout.setVisibility(View.GONE);
                    DialogText.this.fontButtonLayout.setVisibility(View.GONE);
                }
            });
            this.colorView.setBackgroundColor(-256);
            BitmapSaver.resizeSquare((ImageView) this.view.findViewById(R.id.icon_click_font), 40);

            ImageView imageView = (ImageView) this.view.findViewById(R.id.inputTextCancel);
            BitmapSaver.resizeSquare(imageView, 64);
            BitmapResizer.getInstance().attachPressClick(imageView, this);

            ImageView imageView2 = (ImageView) this.view.findViewById(R.id.inputTextApply);
            BitmapSaver.resize(imageView2, 110, 75);
            BitmapResizer.getInstance().attachPressClick(imageView2, this);

            ImageView imageView3 = (ImageView) this.view.findViewById(R.id.image_text_size_minus);
            BitmapResizer.getInstance().attachPressClick(imageView3, this);

            ImageView imageView4 = (ImageView) this.view.findViewById(R.id.image_text_size_plus);
            BitmapResizer.getInstance().attachPressClick(imageView4, this);

            FrameLayout frameLayout = (FrameLayout) this.view.findViewById(R.id.frame_choose_color);
            // The color frame is 1/4.5 of the screen width, so 1080 / 4.5 = 240 pixels wide, and
            // iconSize tall.
            frameLayout.getLayoutParams().width = (int) (((float) ScreenSize.width) / 4.5f);
            frameLayout.getLayoutParams().height = this.iconSize;
            BitmapResizer.getInstance().attachPressClick(frameLayout, this);

            this.boldIcon.getLayoutParams().width = this.iconSize;
            this.boldIcon.getLayoutParams().height = this.iconSize;
            BitmapResizer.getInstance().attachPressClick(this.boldIcon, this);

            BitmapResizer.getInstance().attachPressClick(this.italicIcon, this);
            this.italicIcon.getLayoutParams().width = this.iconSize;
            this.italicIcon.getLayoutParams().height = this.iconSize;

            BitmapResizer.getInstance().attachPressClick(this.underlineIcon, this);
            this.underlineIcon.getLayoutParams().width = this.iconSize;
            this.underlineIcon.getLayoutParams().height = this.iconSize;

            BitmapResizer.getInstance().attachPressClick(this.strikeIcon, this);
            this.strikeIcon.getLayoutParams().width = this.iconSize;
            this.strikeIcon.getLayoutParams().height = this.iconSize;
            this.regularIcon.getLayoutParams().width = this.iconSize;
            this.regularIcon.getLayoutParams().height = this.iconSize;
            BitmapResizer.getInstance().attachPressClick(this.regularIcon, this);

            this.alignLeftIcon.getLayoutParams().width = this.iconSize;
            this.alignLeftIcon.getLayoutParams().height = this.iconSize;
            BitmapResizer.getInstance().attachPressClick(this.alignLeftIcon, this);

            this.alignCenterIcon.getLayoutParams().width = this.iconSize;
            this.alignCenterIcon.getLayoutParams().height = this.iconSize;
            BitmapResizer.getInstance().attachPressClick(this.alignCenterIcon, this);

            this.alignRightIcon.getLayoutParams().width = this.iconSize;
            this.alignRightIcon.getLayoutParams().height = this.iconSize;
            BitmapResizer.getInstance().attachPressClick(this.alignRightIcon, this);

            ((LinearLayout) this.view.findViewById(R.id.layoutFunction)).getLayoutParams().height = (int) (((((float) ScreenSize.height) / 100.0f) * 50.0f));

            // The adapter gets editText and this dialog as its IFont, so a font picked in the list
            // comes back through OnFont.
            this.fontAdapter = new ListFontAdapter(this.activity, this.editText, this);
            this.fontList.setAdapter(this.fontAdapter);

            loadFontList();

            // Reload when the adapter's count differs from the asset fonts plus downloaded font folders
            if (this.fontAdapter != null) {
                // Example: 12 fonts under the "fonts" asset folder and 3 entries in ".Font" give
                // 15, so an adapter count of 14 triggers a reload; if listing the assets throws,
                // 10 stands as the asset count.
                int curFontListSize = this.fontAdapter.getCount();
                String rootFolderFont = BitmapSaver.getAppFolderPath(this.activity) + ".Font";
                BitmapSaver.createDirectory(rootFolderFont);
                File rootFolderFontFile = new File(rootFolderFont);
                int defaultFontCount = 10;
                try {
                    defaultFontCount = this.activity.getAssets().list("fonts").length;
                } catch (IOException e) {
                    e.printStackTrace();
                }

                int fetchFontListSize = defaultFontCount;
                if (rootFolderFontFile.exists()) {
                    // Every entry of the ".Font" folder counts here, files as well as subfolders.
                    fetchFontListSize += rootFolderFontFile.listFiles().length;
                }

                if (curFontListSize != fetchFontListSize) {
                    reloadFonts = true;
                }
            } else {
                reloadFonts = true;
            }
            // The second pass calls loadFontList on the same adapter again.
            if (reloadFonts) {

                loadFontList();
            }
            // The footer is inflated once per dialog instance; tapping it hands this dialog to
            // FontManagerClickListener.
            if (this.footerView == null) {
                this.footerView = LayoutInflater.from(this.activity).inflate(R.layout.footer_download_font, null);
                this.footerView.setOnClickListener(new FontManagerClickListener(this));
            }
            // Checked so a repeated pass never adds a second footer to the list.
            if (this.fontList.getFooterViewsCount() == 0) {
                this.fontList.addFooterView(this.footerView);
            }
        } else if (this.view.getParent() instanceof ViewGroup) {
            ((ViewGroup) this.view.getParent()).removeView(this.view);
        }
        return this.view;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Stretches the dialog window to fill the screen; the null checks skip this when the
        // fragment has no dialog or window.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The keyboard shrinks the window instead of covering the input.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * The IFont callback: it previews the chosen face in fontNameText, hides the list, restores
     * the color row and font button, and marks fontApplied.
     */
    @Override
    public void OnFont(Typeface typeface) {
        this.fontList.setVisibility(View.GONE);
        this.colorLayout.setVisibility(View.VISIBLE);
        this.fontButtonLayout.setVisibility(View.VISIBLE);
        this.fontNameText.setTypeface(typeface);
        this.fontApplied = true;
    }

    /**
     * Asset fonts load first; then each subfolder of ".Font" hands its files to addFontsFromFiles,
     * while plain files directly inside ".Font" are skipped. createDirectory runs first so the
     * folder exists before it is checked.
     */
    public final void loadFontList() {
        this.fontAdapter.loadFontsFromAssets();
        String fontFolder = BitmapSaver.getAppFolderPath(this.activity) + ".Font";
        BitmapSaver.createDirectory(fontFolder);
        File fontFile = new File(fontFolder);
        if (fontFile.exists() && fontFile.length() > 0) {
            Logger.log("DialogInputText", "Re-load cached font folder. Folder >Fonts< is EXIST!");
            for (File file : fontFile.listFiles()) {
                if (file.isDirectory()) {
                    this.fontAdapter.addFontsFromFiles(file.listFiles());
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Set here, before the dialog is created.
        setStyle(STYLE_NO_TITLE, R.style.DialogTheme2);
    }
}
