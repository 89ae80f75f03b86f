/*
 * Lazily created singleton keeping two parallel lists, where the receiver and the filter at the
 * same position form one registration.
 */
package app.network.message;

import android.content.Context;
import android.content.IntentFilter;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's in-process message registry: receivers registered here, each with its filter (null
 * takes every message).
 */
public class MessageManager {
    private static MessageManager instance;
    private static boolean debug;
    public final List<MessageReceiver> receivers = new ArrayList<>();
    public final List<IntentFilter> filters = new ArrayList<>();

    public static synchronized MessageManager getInstance(Context context) {
        // Created on the first call under the class lock, so concurrent first calls share one
        // instance.
        if (instance == null) instance = new MessageManager();
        return instance;
    }

    public static void setDebug(boolean enabled) {
        debug = enabled;
    }

    public synchronized void registerReceiver(MessageReceiver receiver, IntentFilter filter) {
        if (debug) Log.d("MessageManager", "register " + receiver);
        // Both lists grow together under the instance lock, keeping filter i paired with receiver
        // i. Registering the same receiver twice adds two entries.
        receivers.add(receiver);
        filters.add(filter);
    }
}
