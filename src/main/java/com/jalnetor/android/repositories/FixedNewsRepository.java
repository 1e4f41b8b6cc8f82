package com.jalnetor.android.repositories;

import androidx.lifecycle.LiveData;

import com.jalnetor.android.response.NewsResponse;

/**
 * The fixed (pinned) news of the home feed.
 */
public class FixedNewsRepository {
    public LiveData<NewsResponse> getFixedNews() {
        return ApiLiveData.of(ApiLiveData.api().getFixedNews());
    }
}
