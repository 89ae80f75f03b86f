/*
 * Owns one main-looper Handler per instance; schedule may be called more than once, and cancel
 * clears every pending post on that handler, not only the last one.
 */
package lib.config.loader;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a list screen's fallback (load from cache) when the remote-config fetch takes too long:
 * schedule posts it on the main looper after the timeout, cancel drops it.
 */
public class TimeoutScheduler {
    public static final long TIMEOUT_MILLIS = 3000;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public void schedule(Runnable task) {
        handler.postDelayed(task, TIMEOUT_MILLIS);
    }

    public void cancel() {
        // A null token matches all callbacks and messages, so nothing posted through this handler
        // survives.
        handler.removeCallbacksAndMessages(null);
    }
}
