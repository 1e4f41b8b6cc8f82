/*
 * Shows an "about us" page and opens the publisher's web and social links. onCreate queues an
 * asynchronous Retrofit request. When a body arrives, the title fills the text view and the
 * content is wrapped in a right-to-left HTML page for the web view. The open* click handlers read
 * links from the static contact record on SplashScreen, and most of them try the matching app
 * before falling back to a plain view intent.
 */
package com.jalnetor.android;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalnetor.android.models.WhoUsModel;
import com.jalnetor.android.response.WhoUsResponse;
import com.jalnetor.android.retrofit.ApiClient;
import com.jalnetor.android.retrofit.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class WhoUsActivity extends AppCompatActivity {

    TextView title;
    WebView content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_who_us);

        title = findViewById(R.id.title);
        content = findViewById(R.id.who_us_webview);

        // Retrofit on Android runs the request off the main thread and delivers the callback on
        // the main thread, so the views can be set directly inside it.
        Retrofit retrofit = ApiClient.getApiClient();
        ApiInterface apiInterface = retrofit.create(ApiInterface.class);
        Call<WhoUsResponse> call = apiInterface.getAboutUs();
        call.enqueue(new Callback<WhoUsResponse>() {
            @Override
            public void onResponse(Call<WhoUsResponse> call, Response<WhoUsResponse> response) {
                if (response != null && response.body() != null) {
                    WhoUsModel whoUsModel = response.body().getWhoUsModel();

                    title.setText(whoUsModel.getTitle());
                    // The content goes in as raw HTML between the body tags. The style block sets
                    // a font from the assets and right-to-left text, and dir="rtl" on the body
                    // makes the page flow right to left.
                    String text = "<html><head>"
                            + "<style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///android_asset/fonts/helvetica.ttf\")}body {font-family: MyFont;font-size: medium;text-align: rtl;}"
                            + "</style></head>"
                            + "<body dir=\"rtl\">"
                            + whoUsModel.getContent()
                            + "</body></html>";
                    content.loadDataWithBaseURL(null,text, "text/html", "UTF-8", null);
                }

            }

            // Failures are ignored, so the title and web view keep whatever the layout gave them.
            @Override
            public void onFailure(Call<WhoUsResponse> call, Throwable t) {

            }
        });
    }

    public void finish(View view) {
        finish();
    }

    public void openWeb(View view) {
        // Without the contact information (an offline start or a failed request) the tap does
        // nothing.
        if (SplashScreen.contactInformation == null) return;
        String url = SplashScreen.contactInformation.getWebsite();
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    public void openYoutube(View view){
        if (SplashScreen.contactInformation == null) return;
        Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(SplashScreen.contactInformation.getYoutube()));
        // With this explicit component the intent resolves only if the YouTube app and that
        // activity are present; otherwise the same link goes out as a plain view intent for any
        // handler.
        appIntent.setComponent(new ComponentName("com.google.android.youtube", "com.google.android.youtube.PlayerActivity"));
        if(getPackageManager().queryIntentActivities(appIntent, 0).size() > 0) {
            startActivity(appIntent);
        } else {
            Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(SplashScreen.contactInformation.getYoutube()));
            startActivity(webIntent);
        }
    }

    public void openFacebook(View view) {
        // Any exception here is caught and printed, so the tap then does nothing; this includes a
        // missing contact record or no app to take the link.
        try {
            String uri = SplashScreen.contactInformation.getFacebook();
            PackageManager packageManager = getPackageManager();
            ApplicationInfo applicationInfo = null;
            try {
                applicationInfo = packageManager.getApplicationInfo("com.facebook.katana", 0);
            } catch (PackageManager.NameNotFoundException e) {
            }
            if (applicationInfo != null && applicationInfo.enabled) {
                int versionCode = 0;
                try {
                    versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
                    if (versionCode >= 3002850) {
                        // Open Facebook with new API scheme
                        uri = String.format("fb://facewebmodal/f?href=%s", SplashScreen.contactInformation.getFacebook());
                    } else {
                        uri = SplashScreen.contactInformation.getFacebook();
                    }
                } catch (PackageManager.NameNotFoundException e) {
                }
            }

            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(uri));
            startActivity(i);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openTwitter(View view){
        if (SplashScreen.contactInformation == null) return;
        Intent intent;
        try {
            // Check if the twitter app is installed on the phone.
            getPackageManager().getPackageInfo("com.twitter.android", 0);
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(SplashScreen.contactInformation.getTwitter()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } catch (Exception e) {
            int index = SplashScreen.contactInformation.getTwitter().indexOf("=");
            String twitterUsername = SplashScreen.contactInformation.getTwitter().substring(index + 1);
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/" + twitterUsername ));
        }
        startActivity(intent);
    }

    public void openInstagram(View view){
        if (SplashScreen.contactInformation == null) return;
        Uri uri = Uri.parse(SplashScreen.contactInformation.getInstagram());
        Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

        // Limiting the intent to the Instagram package makes startActivity throw
        // ActivityNotFoundException when that app is missing, which triggers the unrestricted
        // retry.
        likeIng.setPackage("com.instagram.android");

        try {
            startActivity(likeIng);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(SplashScreen.contactInformation.getInstagram())));
        }
    }


}
