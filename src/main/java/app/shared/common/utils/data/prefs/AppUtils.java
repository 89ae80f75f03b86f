/*
 * Static wrapper around one private SharedPreferences file named after the package, plus toast
 * helpers bound to the application context. init must run before anything else here. Until then
 * preferences and context are null, and every getter, putter or toast throws NullPointerException.
 * The Pref-prefixed, save and show names only forward to the basic getters, putters and showToast.
 */
package app.shared.common.utils.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.widget.Toast;

import app.ads.AppPaths;

/**
 * The app's one SharedPreferences file and its toasts. init runs in GlobalApplication.onCreate.
 */
public class AppUtils {
    public static SharedPreferences preferences;
    public static Context context;
    public static LayoutInflater layoutInflater;

    /** Binds the preferences and toasts to the application and sets the app's paths. */
    public static void init(Context ctx) {
        // Keeps the application context, never an activity, in the static field, so no screen is
        // held past its lifetime.
        context = ctx.getApplicationContext();
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // Runs after context is set, so AppPaths receives the application context.
        AppPaths.init(context);
    }

    public static String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public static void putString(String key, String value) {
        // apply updates the in-memory map at once, so a following get sees the value, and writes
        // to disk in the background without reporting a result.
        preferences.edit().putString(key, value).apply();
    }

    public static void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public static String getPrefString(String key, String defValue) { return getString(key, defValue); }

    public static int getPrefInt(String key, int defValue) { return getInt(key, defValue); }

    public static boolean getPrefBoolean(String key, boolean defValue) { return getBoolean(key, defValue); }

    public static void putPrefString(String key, String value) { putString(key, value); }

    public static void putPrefInt(String key, int value) { putInt(key, value); }

    public static void saveBoolean(String key, boolean value) { putBoolean(key, value); }

    public static void showToast(int messageRes) {
        // Toasts need a thread with a Looper, so call these from the main thread.
        Toast.makeText(context, messageRes, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(int messageRes) { showToast(messageRes); }

    public static void showToastMessage(String message, int duration) {
        Toast.makeText(context, message, duration).show();
    }
}
