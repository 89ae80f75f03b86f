package app.collage.sticker;

import com.draromex.photoeditor.photocollage.ui.sticker.StickerFragmentLib;

import common.util.Logger;

/**
 * Timeout task for the config fetch. If the fetch has not finished yet, marks the
 * fragment as timed out and loads the stickers; otherwise clears that mark.
 */
public class FetchTimeoutTask implements Runnable {
    public final StickerFragmentLib fragment;

    public FetchTimeoutTask(final StickerFragmentLib fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The fetch finished first and already handled loading, so only the timeout mark is reset.
        if (fragment.retryPending) {
            fragment.needsReload = false;
        } else {
            // Set before loading, so a fetch that completes later returns without loading again.
            fragment.needsReload = true;
            Logger.log("WaterMarkFragmentLib", "TIMES OUT");
            StickerFragmentLib.loadStickers(fragment);
        }
    }
}
