/*
 * Plays a bundled intro video while it loads the news categories and the site's contact
 * information into static fields that other screens read. A background task reads cached
 * categories from Room, and when a network is present two Retrofit requests fetch fresh categories
 * and contact details. When the video ends or cannot be played, jump moves on to MainActivity if
 * categories are already available. Otherwise it requests them again, and the later response calls
 * jump itself. A failed category request with nothing cached shows a retry dialog.
 */
package com.jalnetor.android;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.jalnetor.android.models.Category;
import com.jalnetor.android.models.ContactInformation;
import com.jalnetor.android.repositories.ContactInfoResponse;
import com.jalnetor.android.response.CategoryResponse;
import com.jalnetor.android.retrofit.ApiClient;
import com.jalnetor.android.retrofit.ApiInterface;
import com.jalnetor.android.room.room_viewmodels.CategoriesViewModel;
import com.jalnetor.android.utils.PrefManager;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashScreen extends AppCompatActivity {

    /**
     * Shared with other screens. It stays null until either the Room cache or the network fills
     * it, and jump treats a non-null value as the signal to leave the splash screen.
     */
    public static List<Category> categoryList;
    /**
     * Null until the contact request succeeds, and reset to null when it fails. SettingsActivity's
     * link handlers check it before use.
     */
    public static ContactInformation contactInformation;
    /**
     * Static so the static isConnected can reach it. onCreate must assign it before isConnected is
     * first called.
     */
    static ConnectivityManager cm;
    public static boolean IS_OFFLINE = true;
    PrefManager prefManager;
    CategoriesViewModel categoriesViewModel;

    String newVersion, currentVersion;
    boolean isUpToDate = false;
    /**
     * Set once the intro is over; categories that arrive after that open MainActivity.
     */
    boolean introEnded = false;


    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The Room query runs on AsyncTask's background executor and not on the main thread.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                categoriesViewModel = new ViewModelProvider(SplashScreen.this).get(CategoriesViewModel.class);
                List<Category> cachedCategories = categoriesViewModel.getCategories();
                // Room answers an empty list, not null, when no categories are cached; categories
                // that the network already brought are not replaced.
                if (categoryList == null && !cachedCategories.isEmpty()) {
                    categoryList = cachedCategories;
                }
            }
        });


        prefManager = new PrefManager(this);

        cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no network neither request is sent, but the video still plays. jump then calls
        // getCategories, whose failure dialog offers a retry if nothing was cached.
        if (isConnected()) {
            getCategories();
            getContactInfo();
        }
        try {
            VideoView videoView = findViewById(R.id.videoView);
            // Builds a resource URI from the package name and the raw video's resource id.
            videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.video));
            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    jump();
                }
            });
            videoView.start();
        } catch (Exception ex) {
            // Any error while setting up the video skips the intro and goes straight to jump.
            jump();
        }
    }

    /**
     * This moves on to MainActivity only once categoryList is set. Otherwise it requests
     * categories again, and their arrival moves on.
     */
    private void jump() {
        // Set before the check, so a category response that arrives later knows the intro is over
        // and calls jump itself.
        introEnded = true;
        if (categoryList != null) {
            startActivity(new Intent(SplashScreen.this, MainActivity.class));
            SplashScreen.this.finish();
        } else {
            getCategories();
        }
    }

    public static boolean isConnected() {
        // getActiveNetworkInfo returns null when there is no default network, which counts as
        // offline.
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    public void getCategories() {

        ApiInterface apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        Call<CategoryResponse> call = apiInterface.getCategories();

        call.enqueue(new Callback<CategoryResponse>() {
            @Override
            public void onResponse(Call<CategoryResponse> call, Response<CategoryResponse> response) {
                // Only a non-empty list is accepted. An empty or missing body is logged, shows no
                // dialog, and leaves categoryList as it was.
                if (response != null && response.body() != null && response.body().getCategories().size() > 0) {
                    categoryList = response.body().getCategories();
                    // The cache read that creates categoriesViewModel runs first on the same
                    // serial executor.
                    List<Category> fetched = categoryList;
                    // Saves the fetched list to Room so a later start without a network can use it
                    // from the cache.
                    AsyncTask.execute(() -> categoriesViewModel.insertCategory(fetched));
                    // Before the intro ends, nothing happens here, because jump sees categoryList
                    // when the video finishes. The isFinishing check stops a second MainActivity
                    // launch after the splash has already closed.
                    if (introEnded && !isFinishing()) {
                        jump();
                    }
                } else {
                    Log.d("respoooonse", response.toString());
                }
            }

            @Override
            public void onFailure(Call<CategoryResponse> call, Throwable t) {

                // If categories already came from the cache, a failed request is ignored and the
                // cached list is used.
                if (categoryList == null) {
                    new AlertDialog.Builder(SplashScreen.this)
                            .setTitle(getResources().getString(R.string.connection_failed))
                            .setMessage(getResources().getString(R.string.check_connection))
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Sends a new request with the same callback, so another
                                    // failure brings the dialog back. The "no" button only closes
                                    // the dialog, leaving the splash screen waiting.
                                    getCategories();
                                }
                            })
                            .setNegativeButton(android.R.string.no, null)
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();
                }
            }
        });

    }

    public void getContactInfo() {

        ApiInterface apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        Call<ContactInfoResponse> call = apiInterface.getContactInfo();

        call.enqueue(new Callback<ContactInfoResponse>() {
            @Override
            public void onResponse(Call<ContactInfoResponse> call, Response<ContactInfoResponse> response) {
                if (response.body() != null) {
                    // Replaces any earlier value, which a later success or failure can change
                    // again.
                    contactInformation = response.body().getContactInformation();

                    Log.d("contact info", "onResponse: "+contactInformation.getFacebook());

                }
            }

            @Override
            public void onFailure(Call<ContactInfoResponse> call, Throwable t) {
                // Cleared so the settings handlers return early and do not use stale data.
                contactInformation = null;
                t.printStackTrace();
            }
        });
    }

}
