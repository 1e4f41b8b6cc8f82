/*
 * Hands out breaking news one page at a time. Each getBreakingNews call asks its own repository
 * for that page and keeps the returned LiveData in newsResponseLiveData, replacing the one before.
 */
package com.jalnetor.android.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.jalnetor.android.repositories.BreakingNewsRepository;
import com.jalnetor.android.response.NewsResponse;

public class BreakingNewsViewModel extends ViewModel {
    LiveData<NewsResponse> newsResponseLiveData;

    BreakingNewsRepository breakingNewsRepository;

    public BreakingNewsViewModel() {
        this.breakingNewsRepository = new BreakingNewsRepository();
    }

    public LiveData<NewsResponse> getBreakingNews(int pageId) {
        return newsResponseLiveData = breakingNewsRepository.getBreakingNews(pageId);
    }
}
