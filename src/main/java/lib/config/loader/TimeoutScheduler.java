package lib.config.loader;

import android.os.Handler;
import android.os.Looper;

/**
 * The timeout that races a remote-config fetch: runs the given task on the main looper after
 * TIMEOUT_MS unless cancel() comes first.
 */
public class TimeoutScheduler {
    public static final long TIMEOUT_MS = 3000;

    public final Handler handler = new Handler(Looper.getMainLooper());

    public void schedule(Runnable task) {
        handler.postDelayed(task, TIMEOUT_MS);
    }

    public void cancel() {
        handler.removeCallbacksAndMessages(null);
    }
}
