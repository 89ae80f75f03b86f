/*
 * Funnels every log call into android.util.Log at the debug, info, verbose, warning or error
 * level, and each level reads DebugSettings.isEnabled at the moment of the call, so flipping the
 * switch takes effect at once. The extra names per level are plain aliases: debug and logDebug
 * reach log, trace reaches verbose, logWarning reaches warn. Messages pass through String.valueOf,
 * so a null message prints as the text null instead of throwing.
 */
package common.util;

import android.util.Log;

import util.debug.DebugSettings;

/**
 * Static log helpers. Nothing is printed while DebugSettings is off.
 */
public class Logger {
    /**
     * Tag for the overloads that take none, log(String) and logError.
     */
    private static final String TAG = "Logger";

    public static void log(String tag, String msg) {
        if (DebugSettings.isEnabled()) Log.d(tag, String.valueOf(msg));
    }

    public static void log(String msg) {
        log(TAG, msg);
    }

    public static void debug(String tag, String msg) {
        log(tag, msg);
    }

    public static void logDebug(String tag, String msg) {
        log(tag, msg);
    }

    public static void info(String tag, String msg) {
        if (DebugSettings.isEnabled()) Log.i(tag, String.valueOf(msg));
    }

    public static void logInfo(String tag, String msg) {
        info(tag, msg);
    }

    public static void verbose(String tag, String msg) {
        if (DebugSettings.isEnabled()) Log.v(tag, String.valueOf(msg));
    }

    public static void trace(String tag, String msg) {
        verbose(tag, msg);
    }

    public static void warn(String tag, String msg) {
        if (DebugSettings.isEnabled()) Log.w(tag, String.valueOf(msg));
    }

    public static void logWarning(String tag, String msg) {
        warn(tag, msg);
    }

    public static void error(String tag, String msg) {
        if (DebugSettings.isEnabled()) Log.e(tag, String.valueOf(msg));
    }

    public static void logError(String msg) {
        error(TAG, msg);
    }
}
