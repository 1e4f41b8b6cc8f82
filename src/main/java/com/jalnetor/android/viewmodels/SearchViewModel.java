/*
 * Runs news searches. Each searchNewsByTerm call passes the term and page number to the repository
 * and stores the returned LiveData, replacing any earlier search's result.
 */
package com.jalnetor.android.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.jalnetor.android.repositories.SearchRepository;
import com.jalnetor.android.response.NewsResponse;

public class SearchViewModel extends ViewModel {

    SearchRepository searchRepository;
    LiveData<NewsResponse> newsResponseLiveData;

    public SearchViewModel() {
        this.searchRepository = new SearchRepository();
    }

    public LiveData<NewsResponse> searchNewsByTerm(String term,int pageId) {
        return newsResponseLiveData = searchRepository.searchNews(term,pageId);
    }
}
