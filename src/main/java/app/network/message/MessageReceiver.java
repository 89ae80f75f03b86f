package app.network.message;

import android.content.BroadcastReceiver;

/**
 * A receiver of the app's in-process messages (see MessageManager).
 */
public abstract class MessageReceiver extends BroadcastReceiver {
}
