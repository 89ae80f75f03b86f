/*
 * Process-wide event sink. getInstance lazily creates one shared Tracker and ignores the context.
 * Both logEvent overloads end in a single debug log line made of the event name and its params.
 */
package app.tracking;

import android.content.Context;
import android.os.Bundle;

import common.util.Logger;

/**
 * Event reporting. No analytics service is available to this build, so events are only logged.
 */
public class Tracker {
    private static final String TAG = "Tracker";
    private static Tracker instance;

    public static synchronized Tracker getInstance(Context context) {
        if (instance == null) instance = new Tracker();
        return instance;
    }

    public void logEvent(TrackingEvent event, Bundle params) {
        logEvent(event.name(), params);
    }

    public void logEvent(String event, Bundle params) {
        Logger.debug(TAG, event + " " + params);
    }
}
