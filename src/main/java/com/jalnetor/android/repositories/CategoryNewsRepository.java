/*
 * Fetches page number page of category catId's news; the LiveData later gets the body or null.
 */
package com.jalnetor.android.repositories;

import androidx.lifecycle.LiveData;

import com.jalnetor.android.response.NewsResponse;

public class CategoryNewsRepository {
    public LiveData<NewsResponse> getNewsByCategory(int catId, int page) {
        return ApiLiveData.of(ApiLiveData.api().getNewsByCategory(catId, page));
    }
}
