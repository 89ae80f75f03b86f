package lib.config.loader;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a timeout on the main thread when a remote-config check takes too long; cancel() drops it.
 */
public class TimeoutScheduler {
    public static final long TIMEOUT_MILLIS = 3000;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable pending;

    public void schedule(Runnable runnable) {
        cancel();
        pending = runnable;
        handler.postDelayed(runnable, TIMEOUT_MILLIS);
    }

    public void cancel() {
        if (pending != null) handler.removeCallbacks(pending);
        pending = null;
    }
}
