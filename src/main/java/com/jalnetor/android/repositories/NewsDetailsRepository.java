/*
 * Fetches by article id, either the full details or the news related to it. Each call starts its
 * own request and answers through a new LiveData holding the body or null.
 */
package com.jalnetor.android.repositories;

import androidx.lifecycle.LiveData;

import com.jalnetor.android.response.NewsResponse;

public class NewsDetailsRepository {
    public LiveData<NewsResponse> getNewsDetails(int newsId) {
        return ApiLiveData.of(ApiLiveData.api().getNewsDetails(newsId));
    }

    public LiveData<NewsResponse> getRelatedNews(int newsId) {
        return ApiLiveData.of(ApiLiveData.api().getRelatedNews(newsId));
    }
}
