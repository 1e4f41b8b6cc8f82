/*
 * Application subclass that sets up OneSignal at process start, but only when a network is active
 * or connecting. A tap on a notification whose additional data has an articleId opens that article
 * in a fresh task. A notification that arrives while the app is in the foreground becomes a local
 * "pushNotification" broadcast plus the default notification sound, and the system notification is
 * not shown. Without a connection at onCreate, none of this setup runs for the life of the
 * process.
 */
package com.jalnetor.android.utils;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.jalnetor.android.NewsDetailsActivity;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OSNotificationReceivedEvent;
import com.onesignal.OneSignal;

import org.json.JSONException;

public class OneSignalApplication extends Application {

    /**
     * Application context, assigned only in the connected branch. Both handlers read it.
     */
    Context context ;


    @Override
    public void onCreate() {
        super.onCreate();

        if (isConnected()) {

            // Logging set to help debug issues, remove before releasing your app.
            OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);

            // Assigned before either handler is registered, because both use it to start
            // activities and send broadcasts.
            context = getApplicationContext();


            // OneSignal Initialization
            OneSignal.initWithContext(this);
            OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");


            Log.e("appis run", "true");


            OneSignal.setNotificationOpenedHandler(new OneSignal.OSNotificationOpenedHandler() {
                @Override
                public void notificationOpened(OSNotificationOpenedResult result) {
                    // A notification sent without additional data names no article; the app opens
                    // as it does for any notification.
                    if (result.getNotification().getAdditionalData() == null) return;

                    // The application context has no task of its own, so NEW_TASK is required.
                    // CLEAR_TASK removes any activities already in that task, which leaves the
                    // article as its root.
                    Intent newIntent = new Intent(context, NewsDetailsActivity.class);

                    try {
                        newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        // A missing articleId throws JSONException and leads to the mail chooser
                        // below. A non-numeric value throws NumberFormatException, which this
                        // catch does not cover.
                        newIntent.putExtra("news_id", Integer.parseInt(result.getNotification().getAdditionalData().getString("articleId")));
                        newIntent.putExtra("source", "notification");
                        context.startActivity(newIntent);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Only the exception message is sent, not the full stack trace.
                        String stacktrace = e.getMessage();

                        Intent intent = new Intent(Intent.ACTION_SEND);
                        String[] recipients = {"recipient@example.com"};
                        intent.setType("message/rfc822");
                        intent.putExtra(Intent.EXTRA_EMAIL, recipients);
                        intent.putExtra(Intent.EXTRA_SUBJECT, "subject of email");
                        intent.putExtra(Intent.EXTRA_TEXT, stacktrace);

                        try {

                            // When no mail app can handle the chooser, nothing further happens.
                            // Started from the application, it needs a task of its own.
                            startActivity(Intent.createChooser(intent, "Send mail...").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

                        } catch (ActivityNotFoundException ex) {

                        }

                    }

                }
            });

            // The system notification is suppressed at once. The broadcast and sound are posted to
            // the main thread, and complete does not wait for them.
            OneSignal.setNotificationWillShowInForegroundHandler(new OneSignal.OSNotificationWillShowInForegroundHandler() {
                @Override
                public void notificationWillShowInForeground(OSNotificationReceivedEvent notificationReceivedEvent) {


                    Log.e("bgnotification", "true");
                    final OSNotification notification= notificationReceivedEvent.getNotification();
                    new Handler(Looper.getMainLooper()).post(

                            new Runnable() {
                                @Override
                                public void run() {

                                    // Receivers must register for this action with
                                    // LocalBroadcastManager in the same process. kind is always 3
                                    // here. message_title holds the notification body and title
                                    // holds its title.
                                    Intent intent = new Intent("pushNotification");

                                    intent.putExtra("kind", 3);
                                    try {
                                        // Without additional data or its articleId entry,
                                        // message_id is left out but the broadcast still goes out.
                                        if (notification.getAdditionalData() != null)
                                            intent.putExtra("message_id", notification.getAdditionalData().getString("articleId"));

                                    } catch (JSONException e) {
                                    }

                                    intent.putExtra("message_title", notification.getBody());
                                    intent.putExtra("title", notification.getTitle());
                                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

                                    ringtone();

                                }
                            });

                    // the app shows its own in-app alert, so the system notification is suppressed
                    notificationReceivedEvent.complete(null);

                }
            });
        }

    }

    /**
     * Plays the device's default notification sound. Any failure to look up or play it is printed
     * and ignored.
     */
    public void ringtone(){


        try {
            Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone r = RingtoneManager.getRingtone(getApplicationContext(), notification);
            r.play();


        } catch (Exception e) {


            e.printStackTrace();

        }
    }

    /**
     * Returns false when there is no active network, and true when the active network is connected
     * or still connecting.
     */
    public boolean isConnected(){
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }




}
