/*
 * Click handler in the text input fragment that opens the font manager, passing folder paths for
 * fonts and zip packs plus fixed flags.
 */
package app.ui.text;

import android.content.Intent;
import android.view.View;

import com.galvofen.libpackfonts.FontsManagerActivity;
import com.draromex.photoeditor.photocollage.ui.fragment.InputTextFragment;

import app.ads.PickImageType;
import app.shared.common.utils.view.helpers.BitmapSaver;

/**
 * Same launch as FontManagerClickListener but from the input fragment, and without the BitmapSaver.createDirectory calls
 * on the two paths.
 */
public class InputFontClickListener implements View.OnClickListener {
    public final InputTextFragment fragment;

    public InputFontClickListener(InputTextFragment _fragment) {
        fragment = _fragment;
    }

    @Override
    public void onClick(View v) {
        // Both are string suffixes on the app folder path, matching the values
        // FontManagerClickListener builds.
        String fontZipPath = BitmapSaver.getAppFolderPath(fragment.activity) + ".Pack";
        String fontPath = BitmapSaver.getAppFolderPath(fragment.activity) + ".Font";
        BitmapSaver.preloadScreens(fragment.activity, new PickImageType[]{PickImageType.PICK_IMAGE_CATEGORY});
        Intent mIntent = new Intent(fragment.activity, FontsManagerActivity.class);
        // Extras use the same keys and values as the dialog's font button, so the font manager
        // gets identical settings from both entry points.
        mIntent.putExtra("ONLY_ADMOB_SHOW", true);
        mIntent.putExtra("PATH_TO_SAVE_FONT", fontPath);
        mIntent.putExtra("PATH_TO_SAVE_ZIP", fontZipPath);
        mIntent.putExtra("KEY_FIREBASE_RELOAD_DATA", "ALL_REQUEST_RELOAD_FONTS");
        mIntent.putExtra("FIREBASE_DEFAULT_ID", BitmapSaver.defaultParams());
        fragment.activity.startActivity(mIntent);
    }
}
