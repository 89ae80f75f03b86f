/*
 * Gives the saved-photo screen its share strings, built from string resources with the target
 * app's name filled in, plus a StrictMode reset to call before firing each share intent.
 */
package corelib.utils;

import android.content.Context;
import android.os.StrictMode;

import com.draromex.photoeditor.photocollage.R;

/**
 * Set-up and texts for the saved-photo screen's share buttons. The share intents carry file://
 * URIs, so prepare() clears the StrictMode VM policy (as GlobalApplication does) before each one.
 */
public class ShareHelper {

    public void prepare() {
        // A policy built from an empty builder turns on no checks, so exposing a file Uri in an
        // intent no longer throws.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
    }

    public String getChooserTitle(Context context, String app) {
        return context.getString(R.string.text_share_chooser, app);
    }

    public String getNotInstalledMessage(Context context, String app) {
        return context.getString(R.string.message_app_not_installed, app);
    }

    /**
     * The same text the generic share uses: the app name and its store link.
     */
    public String getShareText(Context context) {
        // The store link is formed from this app's own package name, so it always follows the
        // installed application id.
        return context.getString(R.string.text_share_image, context.getString(R.string.app_name),
                "https://play.google.com/store/apps/details?id=" + context.getPackageName());
    }
}
