/*
 * Runnable posted as a timeout for the config fetch. It shares the dataLoaded and cachePending
 * flags with RemoteConfigFetchListener, so only whichever of the two runs first shows the packs.
 */
package com.galvofen.libpackfonts;

/**
 * Timeout of the remote-config fetch: shows the cached font packs unless the fetch has already
 * finished.
 */
public class FontDataLoadListener implements Runnable {
    public final FontsManagerActivity activity;

    public FontDataLoadListener(FontsManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.cachePending) {
            // The fetch listener has already taken over, so dataLoaded stays false and nothing
            // more is loaded here.
            activity.dataLoaded = false;
        } else {
            activity.dataLoaded = true;
            FontsManagerActivity.loadFontPacksFromCache(activity);
        }
    }
}
