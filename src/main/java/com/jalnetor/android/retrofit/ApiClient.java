package com.jalnetor.android.retrofit;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit of the process. The news server's address is the system property
 * "news.api.url" (by default the stub server's address on this machine).
 */
public class ApiClient {
    public static final String BASE_URL_PROPERTY = "news.api.url";
    private static Retrofit retrofit;

    public static synchronized Retrofit getApiClient() {
        if (retrofit == null) {
            Handler mainThread = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty(BASE_URL_PROPERTY, "http://127.0.0.1:8089/api/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    // Callbacks touch views and LiveData, so they run on the main thread.
                    .callbackExecutor(mainThread::post)
                    .build();
        }
        return retrofit;
    }
}
