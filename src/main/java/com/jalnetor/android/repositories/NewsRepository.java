package com.jalnetor.android.repositories;

import androidx.lifecycle.LiveData;

import com.jalnetor.android.response.NewsResponse;

/**
 * The featured news of the home slider.
 */
public class NewsRepository {
    public LiveData<NewsResponse> getNews() {
        return ApiLiveData.of(ApiLiveData.api().getFeaturedNews());
    }
}
