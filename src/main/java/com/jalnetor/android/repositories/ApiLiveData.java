package com.jalnetor.android.repositories;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jalnetor.android.retrofit.ApiClient;
import com.jalnetor.android.retrofit.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Runs one API call and hands its answer to the LiveData it returns: the body, or null for an
 * error status or a call that fails.
 */
class ApiLiveData {

    static ApiInterface api() {
        return ApiClient.getApiClient().create(ApiInterface.class);
    }

    static <T> LiveData<T> of(Call<T> call) {
        MutableLiveData<T> data = new MutableLiveData<>();
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                data.setValue(response.body());
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                Log.e("ApiLiveData", call.request().url() + " failed", t);
                data.setValue(null);
            }
        });
        return data;
    }
}
