/*
 * Click handler in the text dialog that opens the font manager screen, passing it folder paths for
 * fonts and zip packs plus fixed flags.
 */
package app.dialog.listener;

import android.content.Intent;
import android.view.View;

import com.galvofen.libpackfonts.FontsManagerActivity;
import com.draromex.photoeditor.photocollage.ui.dialog.DialogText;

import app.ads.PickImageType;
import app.shared.common.utils.view.helpers.BitmapSaver;

public class FontManagerClickListener implements View.OnClickListener {

    public final DialogText dialog;

    public FontManagerClickListener(DialogText _dialog) {
        dialog = _dialog;
    }

    @Override
    public void onClick(View v) {
        // Both names are plain suffixes appended to the app folder path string.
        String fontZipPath = BitmapSaver.getAppFolderPath(dialog.activity) + ".Pack";
        String fontPath = BitmapSaver.getAppFolderPath(dialog.activity) + ".Font";
        // Both paths go through BitmapSaver.createDirectory before they are handed to the font manager.
        BitmapSaver.createDirectory(fontZipPath);
        BitmapSaver.createDirectory(fontPath);
        BitmapSaver.preloadScreens(dialog.activity, new PickImageType[]{PickImageType.PICK_IMAGE_CATEGORY});
        // The extra keys are plain strings; the font manager must read exactly these names to get
        // the paths and flags.
        Intent mIntent = new Intent(dialog.activity, FontsManagerActivity.class);
        mIntent.putExtra("ONLY_ADMOB_SHOW", true);
        mIntent.putExtra("PATH_TO_SAVE_FONT", fontPath);
        mIntent.putExtra("PATH_TO_SAVE_ZIP", fontZipPath);
        mIntent.putExtra("KEY_FIREBASE_RELOAD_DATA", "ALL_REQUEST_RELOAD_FONTS");
        mIntent.putExtra("FIREBASE_DEFAULT_ID", BitmapSaver.defaultParams());
        // Started from the dialog's activity, so that activity stays beneath the font manager in
        // the back stack.
        dialog.activity.startActivity(mIntent);
    }
}
