/*
 * Retrofit URL-encodes term into the term query parameter; one page per call.
 */
package com.jalnetor.android.repositories;

import androidx.lifecycle.LiveData;

import com.jalnetor.android.response.NewsResponse;

public class SearchRepository {
    public LiveData<NewsResponse> searchNews(String term, int page) {
        return ApiLiveData.of(ApiLiveData.api().searchNews(term, page));
    }
}
