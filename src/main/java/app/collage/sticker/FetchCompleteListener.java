package app.collage.sticker;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.draromex.photoeditor.photocollage.ui.sticker.StickerFragmentLib;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.shared.common.utils.data.prefs.AppUtils;

import common.util.Logger;

import app.util.CommonUtils;

/**
 * Handles the end of a config fetch: reads the stored change counter and, if it differs
 * from the last known one, requests a new sticker list; otherwise loads the stickers.
 * Does nothing once the fragment has already timed out.
 */
public class FetchCompleteListener implements OnCompleteListener<Void> {

    public final StickerFragmentLib fragment;
    public final FirebaseRemoteConfig remoteConfig;
    public final int lastCount;

    public FetchCompleteListener(final StickerFragmentLib fragment,
                                 final FirebaseRemoteConfig remoteConfig,
                                 int lastCount) {
        this.fragment = fragment;
        this.remoteConfig = remoteConfig;
        this.lastCount = lastCount;
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) throws NumberFormatException {
        // The timeout already loaded the stickers, so this late result is dropped.
        if (fragment.needsReload) return;
        // Marks the fetch as finished so the timeout task does not load a second time.
        fragment.retryPending = true;
        remoteConfig.activateFetched();
        if (task.isSuccessful()) {
            // A count different from lastCount stores the new count and refetches the list instead
            // of loading the current one. A failed task falls through to loading.
            int times = (int) remoteConfig.getLong(fragment.label);
            CommonUtils.logConcat("TIMES CHANGED: ", times, "WaterMarkFragmentLib");

            if (times != lastCount) {
                Logger.log("WaterMarkFragmentLib", ">> REQUEST NEW...");
                AppUtils.putInt("RELOAD_LIST_STICKER", times);
                fragment.fetchStickerList(false);

                Logger.log("requestListStickers", "2");
                return;
            }
        } else {
            Logger.log("WaterMarkFragmentLib", "Task UNSUCCESSFUL: ");
        }
        StickerFragmentLib.loadStickers(fragment);
    }
}
