package partner.admob;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Forwards lifecycle events to AppOpenAdsUtils; only ON_START reaches it and all other events are
 * dropped.
 */
public class AppOpenAdsUtils_LifecycleAdapter implements GeneratedAdapter {

    public final AppOpenAdsUtils mReceiver;

    public AppOpenAdsUtils_LifecycleAdapter(AppOpenAdsUtils receiver) {
        mReceiver = receiver;
    }

    @Override
    public void a(LifecycleOwner owner, Lifecycle.Event lifecycleEvent, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The receiver has no any-event handler, so that pass does nothing.
        if (onAny) {
            return;
        }
        if (lifecycleEvent == Lifecycle.Event.ON_START) {
            if (hasLogger) {
                // Skip the call if onStart was already dispatched through this logger.
                Integer calls = logger.a.get("onStart");
                int mask = calls != null ? calls : 0;
                boolean wasCalled = (mask & 1) != 0;
                // Bit 1 marks onStart as called; it is set before the check so a repeat dispatch
                // through the same logger returns early.
                logger.a.put("onStart", mask | 1);
                if (wasCalled) {
                    return;
                }
            }
            mReceiver.onStart();
        }
    }
}
