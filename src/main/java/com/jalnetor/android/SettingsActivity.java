/*
 * Backs the settings screen: a switch that turns push notifications on or off, plus tap handlers
 * that go back, open the about screen, or open the site's web, YouTube, Facebook, Twitter and
 * Instagram pages. The switch reads and writes the notification flag through PrefManager and
 * passes the choice on to OneSignal. The link handlers read the static contact information that
 * SplashScreen loads at start-up; most of them return early while it is null. Each social handler
 * tries the platform's app first and falls back to a plain view intent that any browser can
 * handle.
 */
package com.jalnetor.android;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.jalnetor.android.utils.PrefManager;
import com.github.angads25.toggle.interfaces.OnToggledListener;
import com.github.angads25.toggle.model.ToggleableView;
import com.github.angads25.toggle.widget.LabeledSwitch;
import com.onesignal.OneSignal;

public class SettingsActivity extends AppCompatActivity {

    LabeledSwitch labeledSwitch;
    PrefManager prefManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        prefManager = new PrefManager(this);
        labeledSwitch = findViewById(R.id.notification_switch_button);
        // The switch is set from the stored preference before the listener is attached, so this
        // initial state does not trigger onSwitched or a OneSignal call.
        labeledSwitch.setOn(prefManager.isNotifications());
        labeledSwitch.setOnToggledListener(new OnToggledListener() {
            @Override
            public void onSwitched(ToggleableView toggleableView, boolean isOn) {
                prefManager.setNotifications(isOn);
                // The argument is inverted because disablePush takes "disable": turning the switch
                // off passes true and stops push delivery.
                OneSignal.disablePush(!isOn);
            }
        });
    }

    public void back(View view) {
        finish();
    }

    public void aboutApp(View view) {
        startActivity(new Intent(this, WhoUsActivity.class));
    }

    public void openWeb(View view) {
        // Without the contact information (an offline start or a failed request) the tap does
        // nothing.
        if (SplashScreen.contactInformation == null) return;
        String my_link = SplashScreen.contactInformation.getWebsite();

        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(my_link)));
    }

    public void openYoutube(View view) {
        if (SplashScreen.contactInformation == null) return;

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(SplashScreen.contactInformation.getYoutube()));
        // An explicit component pins the intent to the YouTube app's player activity.
        intent.setComponent(new ComponentName("com.google.android.youtube", "com.google.android.youtube.PlayerActivity"));
        // An empty query result means the YouTube app is not installed. A second, unpinned intent
        // is then used, so the system picks any handler for the link.
        if (getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
            startActivity(intent);
        } else {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(SplashScreen.contactInformation.getYoutube())));

        }
    }

    public void openFacebook(View view) {
        // Unlike the other handlers there is no early null return here. If contact information is
        // missing, the exception is caught by the outer catch and only printed.
        try {
            String facebookUrl = SplashScreen.contactInformation.getFacebook();
            PackageManager packageManager = getPackageManager();
            try {
                if (packageManager.getApplicationInfo("com.facebook.katana", 0).enabled) {
                    /** fetching facebook's app version code */
                    int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
                    if (versionCode >= 3002850) {
                        facebookUrl = "fb://facewebmodal/f?href=" + facebookUrl;
                    } else {
                        facebookUrl = SplashScreen.contactInformation.getFacebook();
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                // keep the plain link
            }
            Intent likeIng = new Intent(Intent.ACTION_VIEW);
            likeIng.setData(Uri.parse(facebookUrl));
            startActivity(likeIng);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openTwitter(View view) {
        if (SplashScreen.contactInformation == null) return;
        Intent intent = null;
        try {
            // get the Twitter app if possible
            this.getPackageManager().getPackageInfo("com.twitter.android", 0);
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(SplashScreen.contactInformation.getTwitter()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // no Twitter app, revert to browser
        } catch (Exception e) {
            // The text after the first '=' is taken as the account name. For example,
            // "x?screen_name=abc" gives "abc". With no '=', indexOf returns -1 and substring(0)
            // keeps the whole value.
            int index = SplashScreen.contactInformation.getTwitter().indexOf("=");
            String url = SplashScreen.contactInformation.getTwitter().substring(index + 1);
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/" + url));
        }
        this.startActivity(intent);
    }

    public void openInstagram(View view) {
        if (SplashScreen.contactInformation == null) return;
        Uri uri = Uri.parse(SplashScreen.contactInformation.getInstagram());
        Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

        // setPackage limits the intent to the Instagram app. When that app is missing,
        // startActivity throws ActivityNotFoundException and the catch retries without a package.
        likeIng.setPackage("com.instagram.android");

        try {
            startActivity(likeIng);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(SplashScreen.contactInformation.getInstagram())));
        }
    }

}
