/*
 * Runnable for a finished unzip. It relies on the activity's selectedPack still naming the pack
 * that was just installed.
 */
package com.galvofen.libpackfonts;

import com.galvofen.libpackfonts.adapter.FontPacksAdapter;

/** The pack is installed: drops it from the list and tells the text screen to reload its fonts. */
public class UnzipSuccessRunnable implements Runnable {
    public final FontsManagerActivity activity;

    public UnzipSuccessRunnable(FontsManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        FontPacksAdapter adapter = (FontPacksAdapter) activity.fontPacksList.getAdapter();
        // The adapter may not be set yet, in which case only the broadcast goes out.
        if (adapter != null) adapter.remove(activity.selectedPack);
        // Sent whether or not a row was removed, so the fonts are reloaded in either case.
        FontsManagerActivity.sendReloadBroadcast(activity);
    }
}
