/*
 * Dispatches process lifecycle events to AppOpenAdsUtils. Only ON_START is routed, to onStart, and
 * calls with onAny set are ignored. When a MethodCallsLogger is supplied, it must approve the call
 * first.
 */
package partner.admob;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenAdsUtils_LifecycleAdapter implements GeneratedAdapter {

    public final AppOpenAdsUtils mReceiver;

    public AppOpenAdsUtils_LifecycleAdapter(AppOpenAdsUtils receiver) {
        mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event lifecycleEvent, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (lifecycleEvent == Lifecycle.Event.ON_START) {
            // Skip the call if onStart was already dispatched through this logger.
            if (!hasLogger || logger.approveCall("onStart", 1)) {
                mReceiver.onStart();
            }
        }
    }
}
