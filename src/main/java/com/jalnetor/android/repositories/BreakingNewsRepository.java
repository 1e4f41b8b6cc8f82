/*
 * Fetches one page of breaking news; the LiveData later gets the parsed body, or null.
 */
package com.jalnetor.android.repositories;

import androidx.lifecycle.LiveData;

import com.jalnetor.android.response.NewsResponse;

public class BreakingNewsRepository {
    public LiveData<NewsResponse> getBreakingNews(int page) {
        return ApiLiveData.of(ApiLiveData.api().getBreakingNews(page));
    }
}
