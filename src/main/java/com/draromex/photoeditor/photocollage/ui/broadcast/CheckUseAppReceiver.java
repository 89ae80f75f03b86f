/*
 * Posts a reminder notification when the stored last-open time is at least three whole days old.
 * onReceive computes that age, picks a random title and message into fields, and builds a
 * PendingIntent to the menu screen. It then builds the notification, whose expanded and collapsed
 * layouts come from buildRemoteViews. buildRemoteViews reads those same fields, so title and
 * message must be set before either layout is built. Every reminder uses notification id 0, so a
 * newer one replaces an older one.
 */
package com.draromex.photoeditor.photocollage.ui.broadcast;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.draromex.photoeditor.photocollage.R;
import com.draromex.photoeditor.photocollage.ui.activity.MenuActivity;

import common.util.Logger;

import app.shared.common.utils.data.prefs.AppUtils;

import java.util.Date;
import java.util.Random;

public class CheckUseAppReceiver extends BroadcastReceiver {
    /**
     * These fields are refilled on each onReceive call and shared with buildRemoteViews rather
     * than passed as arguments.
     */
    public Context context;
    public String message;
    public String title;
    public PendingIntent pendingIntent;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        long currentTime = System.currentTimeMillis();
        // If the preference was never written, the default is the current time, so the age is zero
        // days and nothing is posted.
        long lastOpenAppMilis = AppUtils.preferences.getLong("LAST_OPEN_APP", currentTime);
        Date lastOpen = new Date(lastOpenAppMilis);
        Date currentDate = new Date(currentTime);
        long diff = currentDate.getTime() - lastOpen.getTime();
        // Integer division truncates: 3 days 20 hours gives 3 and notifies, while 2 days 23 hours
        // gives 2 and does not. A stored time in the future gives a negative count.
        long days = diff / (24 * 60 * 60 * 1000);
        Log.d("CheckUseAppReceiver", "NOTIFICATION DAYS: " + (int) days);

        // Remind the user only after the app has not been opened for at least 3 days
        if (days >= 3) {
            String[] stringArray = this.context.getResources().getStringArray(R.array.array_title);
            // Both string arrays must be non-empty, since nextInt rejects a bound of zero.
            title = "\u2665\u2665 " + stringArray[new Random().nextInt(stringArray.length)] + " \u2665\u2665";

            String[] contentArray = this.context.getResources().getStringArray(R.array.array_message);
            message = contentArray[new Random().nextInt(contentArray.length)];

            Intent intentMenu = new Intent(this.context, MenuActivity.class);
            intentMenu.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // nextInt(8999) + 1000 yields a request code from 1000 to 9998, so successive
            // reminders usually get distinct PendingIntents instead of updating one.
            int requestCode = new Random().nextInt(9000 - 1) + 1000;
            // FLAG_IMMUTABLE is added only on API 23 and later, where the constant exists.
            pendingIntent = PendingIntent.getActivities(this.context, requestCode, new Intent[]{intentMenu}, PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0));

            // Android 8 and later post only into a channel.
            String channelId = "CheckUseApp";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManager manager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
                // Creating a channel whose id already exists is permitted, so this step runs on
                // every reminder.
                manager.createNotificationChannel(new NotificationChannel(channelId,
                        this.context.getString(R.string.channel_reminder), NotificationManager.IMPORTANCE_DEFAULT));
            }
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context, channelId);
            builder.setSmallIcon(R.drawable.icon_192);
            builder.setContentTitle(title);
            builder.setContentText(message);
            builder.setTicker(message);
            builder.setColor(Color.parseColor("#EB6B56"));
            builder.setAutoCancel(true);
            builder.setShowWhen(true);
            builder.setContentIntent(pendingIntent);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            // On API 16 and later the expanded view is the custom push layout. Older versions fall
            // back to the big-text style with the same title and message.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                Logger.log("CheckUseAppReceiver", "JELLY_BEAN");
                builder.setCustomBigContentView(buildRemoteViews(LayoutKind.NOTIFY));
            } else {
                Logger.log("CheckUseAppReceiver", "VERSION: " + Build.VERSION.SDK_INT);
                NotificationCompat.BigTextStyle textStyle = new NotificationCompat.BigTextStyle();
                textStyle.setBigContentTitle(title);
                textStyle.bigText(message);
                builder.setStyle(textStyle);
            }

            Notification notification = builder.build();
            // Lights, sound and vibration defaults are added to the built notification rather than
            // through the builder.
            notification.defaults |= Notification.DEFAULT_LIGHTS;
            notification.defaults |= Notification.DEFAULT_SOUND;
            notification.defaults |= Notification.DEFAULT_VIBRATE;
            // Replaces the collapsed view after build, overriding whatever the builder produced
            // for that state with the lock screen layout.
            notification.contentView = buildRemoteViews(LayoutKind.LOCK_SCREEN);

            NotificationManager mNotificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
            mNotificationManager.notify(0, notification);
        }
    }

    /**
     * Both branches fill the same slots (icon, title, message and their colors), but in different
     * layouts with their own view ids. Any value other than NOTIFY, including null, takes the lock
     * screen layout.
     */
    public final RemoteViews buildRemoteViews(LayoutKind what) {
        RemoteViews contentViews;
        if (what == LayoutKind.NOTIFY) {
            contentViews = new RemoteViews(context.getPackageName(), R.layout.layout_push_notify);
            contentViews.setImageViewResource(R.id.image_icon_notification, R.drawable.icon_192);
            contentViews.setTextViewText(R.id.text_title, title);
            contentViews.setTextColor(R.id.text_title, context.getResources().getColor(R.color.color_text_title));
            contentViews.setTextViewText(R.id.text_message, message);
            contentViews.setTextColor(R.id.text_message, context.getResources().getColor(R.color.color_text_message));
        } else {
            contentViews = new RemoteViews(context.getPackageName(), R.layout.layout_lock_screen_notification);
            contentViews.setImageViewResource(R.id.image_icon, R.drawable.icon_192);
            contentViews.setTextViewText(R.id.text_L_title, title);
            contentViews.setTextColor(R.id.text_L_title, context.getResources().getColor(R.color.color_text_L_title));
            contentViews.setTextViewText(R.id.text_L_message, message);
            contentViews.setTextColor(R.id.text_L_message, context.getResources().getColor(R.color.color_text_L_message));
        }
        return contentViews;
    }

    public enum LayoutKind {
        NOTIFY, LOCK_SCREEN
    }
}
