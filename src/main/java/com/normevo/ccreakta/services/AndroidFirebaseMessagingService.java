/*
 * Turns each incoming Firebase Cloud Messaging data message into a system notification and a
 * launcher badge count. onMessageReceived wraps the data map in a GCMNotification, passes its
 * badge to the application's badge observable and to ShortcutBadger, then calls
 * ShowSimpleNotifications. That method builds a notification whose tap opens SplashActivityCC over
 * a back stack chosen from stored settings. The baseApplication and preferenceHelper fields carry
 * state between these steps: onMessageReceived sets baseApplication, getSound builds
 * preferenceHelper from it, and ShowSimpleNotifications reads preferenceHelper after that, so the
 * order must hold. showNotification is a separate, simpler path with a fixed notification id.
 */
package com.normevo.ccreakta.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.activities.MainActivity;
import com.normevo.ccreakta.activities.SplashActivityCC;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.notification.GCMNotification;
import com.normevo.ccreakta.model.member.SettingsConfiguration;
import com.normevo.ccreakta.utils.BasePreferenceHelper;
import com.normevo.ccreakta.utils.Utilities;

import java.util.Date;
import java.util.Map;

import me.leolin.shortcutbadger.ShortcutBadger;

@Instrumented
public class AndroidFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "AndroidFCM";
    /**
     * Assigned from getApplication() on each message and read by getSound, so it stays null until
     * onMessageReceived has run at least once.
     */
    private BaseApplication baseApplication;
    /**
     * Created inside getSound, not in the constructor; ShowSimpleNotifications reads it only after
     * getSound has run.
     */
    private BasePreferenceHelper preferenceHelper;

    /**
     * Holds the message being handled; each call to onMessageReceived overwrites it.
     */
    private GCMNotification gcmNotification;

    public AndroidFirebaseMessagingService() {
    }

    /**
     * Returns the chat tone saved in preferences, parsed as a Uri. It falls back to the system
     * default notification sound when no tone is stored or when anything throws, for example a
     * null baseApplication. It also refreshes preferenceHelper as a side effect.
     */
    private Uri getSound(){
        try {
            preferenceHelper=new BasePreferenceHelper(baseApplication.getApplicationContext());
            if (preferenceHelper.getChatNotificationTone()!=null){
                Uri sound =Uri.parse( preferenceHelper.getChatNotificationTone());
                return sound;
            }
        }
        catch (Exception e)
        {
            // The failure is only logged; control falls through to the default sound below.
            Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
        }
        return Settings.System.DEFAULT_NOTIFICATION_URI;
    }

    public void ShowSimpleNotifications(String text,String title,String ticker,GCMNotification notification)
    {
        try{

            int icon=R.drawable.ic_notification;

            String from =getResources().getString(R.string.app_name);
            NotificationCompat.Builder builder=new NotificationCompat.Builder(this,"channel-01");

            builder.setSmallIcon(icon);
            builder.setContentTitle(title);
            builder.setContentText(text);
            builder.setTicker(ticker);
            builder.setSound(getSound());

            Intent intent = new Intent(this, SplashActivityCC.class);
            intent.putExtra("FROM_NOTIFICATION",true);
            // The whole GCMNotification travels as a JSON string, so the splash screen can rebuild
            // the message after the tap.
            intent.putExtra("BUNDLE_NOTIFICATION_DATA", GsonInstrumentation.toJson(new Gson(), notification));
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
            SettingsConfiguration settingsConfiguration=preferenceHelper.getSettingsConfiguration();
            // A ClubNow version of exactly 1 picks the activities MainActivity. Any other value,
            // or no stored configuration, picks the newdesign MainActivity.
            Class am_class=(settingsConfiguration!=null&&settingsConfiguration.getClubNowVersion()==1?MainActivity.class: com.normevo.ccreakta.newdesign.activities.MainActivity.class);
            // Adds the parent activities declared for the chosen class, so Back from the splash
            // screen leads into that MainActivity's stack.
            stackBuilder.addParentStack(am_class);
            stackBuilder.addNextIntent(intent);
            // The request code is the current second, like the notification id below, so each
            // notification keeps its own PendingIntent and extras.
            PendingIntent pendingIntent =  stackBuilder.getPendingIntent((int)((new Date().getTime()/1000L)%Integer.MAX_VALUE),PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);
            builder.setAutoCancel(true);
            builder.setContentIntent(pendingIntent);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // Channels exist only from Android 8; registering the same id again on later messages
            // does not add a second channel.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel notificationChannel = new NotificationChannel("channel-01", from, importance);
                manager.createNotificationChannel(notificationChannel);
            }

            // Seconds since the epoch, folded into the int range. For example, 5,000,000,000 ms
            // gives 5,000,000, which is below Integer.MAX_VALUE, so the id is 5,000,000. Two
            // messages in the same second share an id, and the later one replaces the earlier.
            long notificationId = (new Date().getTime()/1000L)%Integer.MAX_VALUE;

            manager.notify((int)notificationId, builder.build());
        }
        catch (Exception e)
        {
            Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        try {
            message.getFrom();
            // The data payload is what GCMNotification is built from; the notification payload is
            // only logged.
            Map<String, String> data = message.getData();
            Log.d(TAG, "From: " + message.getFrom());
            if(message.getData().size()>0) {
                Log.d(TAG, "Message data payload: " + message.getData());
            }
            if (message.getNotification()!=null) {
                Log.d(TAG, "Message Notification Body: " + message.getNotification().getBody());
            }
            gcmNotification=new GCMNotification(data);
            baseApplication=(BaseApplication)getApplication();
            // Observers get the badge as the raw string, before any numeric parsing.
            baseApplication.getBadgeCounterObservable().notifyOthers(gcmNotification.getBadge());
            // A missing or non-numeric badge leaves the launcher count as it is; the message is
            // still shown.
            if(baseApplication.getApplicationContext()!=null)
               try {
                  ShortcutBadger.applyCount(baseApplication.getApplicationContext(),Integer.parseInt(gcmNotification.getBadge()));
               } catch (NumberFormatException e) {
               }

            Utilities.log("Push Notification: ",gcmNotification.getContent());
            gcmNotification=new GCMNotification(data);
            baseApplication=(BaseApplication)getApplication();
            baseApplication.getBadgeCounterObservable().notifyOthers(gcmNotification.getBadge());
            Utilities.log("Push Notification: ",gcmNotification.getContent());
            // Both the title and the ticker come from the app name, with " Notification" added to
            // the ticker; the message content becomes the body text.
            ShowSimpleNotifications(gcmNotification.getContent(), getResources().getString(R.string.app_name),getResources().getString(R.string.app_name)+" Notification",gcmNotification);
        }catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void onNewToken(String token) {
        // The refreshed token is passed only to the superclass; this class keeps no copy of it.
        super.onNewToken(token);
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param context context used to reach the notification service.
     * @param title FCM message title received.
     * @param body FCM message body received.
     */
    public void showNotification(Context context, String title, String body, Intent intent) {
        // Every call posts with id 1 and request code 0, so each new notification replaces the
        // previous one and its PendingIntent.
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel("channel-01", "Channel Name", importance);
            manager.createNotificationChannel(notificationChannel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "channel-01");

        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setContentTitle(title);
        builder.setContentText(body);
        Intent start_intent = new Intent(this, SplashActivityCC.class);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addNextIntent(start_intent);
        // FLAG_UPDATE_CURRENT reuses the one PendingIntent for request code 0. FLAG_IMMUTABLE sets
        // the mutability flag that Android 12 and later require.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(pendingIntent);
        manager.notify(1, builder.build());
    }
}
