/*
 * Every callback, whether success, failure or clear, first hides the shared loading indicator from
 * BitmapResizer, so the indicator goes away however the load ends. On success the file path is
 * built from the folder name and the index, and the listener only hears of it after the write
 * succeeds.
 */
package app.collage.sticker;

import android.graphics.Bitmap;

import com.draromex.photoeditor.photocollage.R;
import com.draromex.photoeditor.photocollage.ui.sticker.StickerFragmentLib;

import app.shared.common.utils.data.prefs.AppUtils;
import app.shared.common.utils.view.helpers.BitmapSaver;

import libs.callback.ResourceCallback;
import common.util.BitmapResizer;
import common.util.Logger;

import app.util.CommonUtils;

import java.util.Locale;

/**
 * Load target for a selected sticker: saves the loaded bitmap under the app's sticker
 * folder and passes the saved path to the fragment's listener. Hides the loading UI
 * when loading ends.
 */
public class StickerImageTarget extends ResourceCallback {

    public final String folderName;
    public final int stickerIndex;
    public final StickerFragmentLib fragment;

    public StickerImageTarget(final StickerFragmentLib fragment,
                              final String folderName,
                              final int stickerIndex) {
        this.fragment = fragment;
        this.folderName = folderName;
        this.stickerIndex = stickerIndex;
    }

    @Override
    public void OnResourceReady(Bitmap resource) {
        BitmapResizer.getInstance().hide();
        final String stickersDir = BitmapSaver.getAppFolderPath(fragment.getActivity()) + "/.IMG/Stickers";
        BitmapSaver.createDirectory(stickersDir);

        // Example: folder "animals" and index 3 give <app
        // folder>/.IMG/Stickers/animals/.image_3.png; the pattern is formatted with the default
        // locale.
        String pattern = CommonUtils.concatStrings(stickersDir,"/%s/.image_%d.png");
        String targetPath = String.format(
                Locale.getDefault(),
                pattern,
                folderName,
                stickerIndex
        );

        // When host is null the file is still written but nobody is told. A failed write shows a
        // toast and never reaches host.
        if (BitmapSaver.saveBitmap(resource, targetPath)) {
            if (fragment.host != null) {
                fragment.host.onBitmapReady(targetPath, resource);
            }
        } else {
            // FAIL TO SAVE BITMAP
            AppUtils.showToast(R.string.lib_sticker_error_save_image);

        }

        Logger.log("targetPath", "" + targetPath);
    }

    @Override
    public void onLoadFailed() {
        BitmapResizer.getInstance().hide();
        // FAIL TO LOAD BITMAP
        Logger.log("dev_user", "Không có mạng 3");

        // Any load failure is reported to the user as a network problem.
        AppUtils.showToast(R.string.lib_sticker_message_not_connect_network);
    }

    @Override
    public void onLoadCleared() {
        BitmapResizer.getInstance().hide();
    }
}
