/*
 * Handles OneSignal push notifications and shows a top-of-screen dialog for a news item.
 * remoteNotificationReceived restyles the incoming notification with the app's color, priority and
 * icon before OneSignal displays it. showNotificationDialoge builds a dialog that dismisses itself
 * after five seconds. Its card opens either a video URL or a news article, depending on kind.
 * FCMNews carries the id and title that the dialog shows and passes on.
 */
package com.jalnetor.android.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.jalnetor.android.NewsDetailsActivity;
import com.jalnetor.android.R;
import com.google.android.material.card.MaterialCardView;
import com.onesignal.OSMutableNotification;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationReceivedEvent;
import com.onesignal.OneSignal;

import java.util.Locale;

/**
 * Runs for each remote notification the device receives, including while the app is not in the
 * foreground.
 */
public class NotificationServiceExtenstion implements OneSignal.OSRemoteNotificationReceivedHandler {

    /**
     * Rebuilt from the supplied context on every call to either method.
     */
    PrefManager prefManager ;
    FCMNews fcmNews ;
    AlertDialog alert;

    @Override
    public void remoteNotificationReceived(Context context, OSNotificationReceivedEvent notificationReceivedEvent) {

        OSNotification notification = notificationReceivedEvent.getNotification();

        OneSignal.onesignalLog(
                OneSignal.LOG_LEVEL.VERBOSE,
                "OSRemoteNotificationReceivedHandler fired! with OSNotificationReceived: " + notificationReceivedEvent.toString());

        // The extender goes on a mutable copy. complete then hands that copy back to OneSignal,
        // which displays it with these settings.
        OSMutableNotification mutableNotification = notification.mutableCopy();

        Log.d("notification-recieved" , "notification recieved and can be handled");

        mutableNotification.setExtender(builder -> builder
                        .setColor(context.getResources().getColor(R.color.secondary_color))
                        .setPriority(5)
                        .setSmallIcon(R.mipmap.ic_launcher)
        );
        // Completing with the modified copy rather than null keeps the notification on screen.
        notificationReceivedEvent.complete(mutableNotification);

        prefManager = new PrefManager(context);


    }



    /**
     * Immutable holder for a news item. The card click parses id as an int, so id must be numeric
     * text for that path.
     */
    static class FCMNews  {

        private String id;
        private String title;

        public FCMNews(String id, String title) {
            this.id = id;
            this.title = title;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * fcmNews and message must be non-null, because both are dereferenced before the dialog shows.
     * A kind of 0 makes the card do nothing, 1 opens url as a video, and any other value opens the
     * article for fcmNews. url is read only when kind is 1.
     */
    public void showNotificationDialoge( final Context mContext, FCMNews fcmNews, String message, int kind, String url) {
        prefManager = new PrefManager(mContext);
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        Log.d("fcm", "dialog" + fcmNews.title );



        Window window = dialog.getWindow();
        // Anchors the dialog to the top edge at full screen width.
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.gravity = Gravity.TOP | Gravity.FILL_HORIZONTAL;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wlp);
        dialog.setContentView(R.layout.notification_dialoge);
        dialog.getWindow().setBackgroundDrawableResource(R.color.dark_gray_transparent);
        // An activity's dialog keeps its own window type. From any other context it needs an
        // overlay window: TYPE_APPLICATION_OVERLAY from Android 8.0 on, which refuses
        // TYPE_SYSTEM_ALERT.
        if (!(mContext instanceof Activity))
            dialog.getWindow().setType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        // Set before show(), so the dialog enters and leaves with this animation style.
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.windowAnimations = R.style.DialogAnimation;

        final TextView btnClose =  dialog.findViewById(R.id.btn_close);
        final TextView btnShow =  dialog.findViewById(R.id.btn_show);
        final MaterialCardView card =  dialog.findViewById(R.id.card);

        final TextView title = dialog.findViewById(R.id.tv_title);
        final TextView bodyTitle = dialog.findViewById(R.id.tv_body);

        // A missing message arrives as the text "null". In that case the news title becomes the
        // heading and the body view keeps its layout text. Otherwise the message is the heading
        // and the title goes to the body.
        if (!message.equalsIgnoreCase("null")){
            bodyTitle.setText(fcmNews.title);
            // The message is inserted into the HTML unescaped, so any markup it contains is
            // interpreted as well.
            title.setText(Html.fromHtml(String.format(Locale.getDefault(),"<strong>%s</strong>",message)));

        }else {
            title.setText(Html.fromHtml(String.format(Locale.getDefault(),"<strong>%s</strong>", fcmNews.title)));
        }

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               if (kind!=0){


                   if (kind == 1){


                       // Tries the YouTube app first. If it is not installed,
                       // ActivityNotFoundException leads to a plain VIEW intent that any handler,
                       // such as a browser, can open. The dialog stays until the user closes it or
                       // the timer fires.
                       try {
                           Intent appIntent = new Intent(Intent.ACTION_VIEW);
                           appIntent.setPackage("com.google.android.youtube");
                           appIntent.setData(Uri.parse(url));
                           mContext.startActivity(appIntent);
                       } catch (ActivityNotFoundException ex) {
                           Intent webIntent = new Intent(Intent.ACTION_VIEW);
                           webIntent.setData(Uri.parse(url));
                           mContext.startActivity(webIntent);
                       }

                   }else {
                       // Switches the process default locale and the context's resource
                       // configuration to Arabic before the article opens, so that activity
                       // resolves Arabic resources.
                       String mylang  = "ar";
                       Locale myLocale = new Locale(mylang);
                       Locale.setDefault(myLocale);
                       Resources res = mContext.getResources();
                       Configuration conf = res.getConfiguration();
                       conf.setLocale(myLocale);
                       res.updateConfiguration(conf, res.getDisplayMetrics());

                       Intent intent = new Intent(mContext, NewsDetailsActivity.class);
                       intent.putExtra("source","notification");
                       // A non-numeric id throws NumberFormatException here, before the dialog is
                       // dismissed.
                       intent.putExtra("news_id", Integer.parseInt(fcmNews.getId()));
                       dialog.dismiss();
                       mContext.startActivity(intent);

                   }


               }

            }
        });

        dialog.show();


        // A Handler built with no arguments uses the calling thread's looper, so this method must
        // run on a thread that has one, such as the main thread. After 5000 ms the dialog is
        // dismissed, but only if the user has not already closed it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }, 5 * 1000);

    }


}
