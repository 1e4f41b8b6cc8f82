/*
 * Loads news related to an article id through its own NewsDetailsRepository instance. Each
 * getRelatedNews call makes a new request and keeps the newest LiveData in relatedNewsLiveData.
 */
package com.jalnetor.android.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.jalnetor.android.repositories.NewsDetailsRepository;
import com.jalnetor.android.response.NewsResponse;

public class RelatedNewsViewModel extends ViewModel {
    NewsDetailsRepository newsDetailsRepository;
    LiveData<NewsResponse> relatedNewsLiveData;

    public RelatedNewsViewModel() {
        this.newsDetailsRepository = new NewsDetailsRepository();
    }

    public LiveData<NewsResponse> getRelatedNews(int newsId) {
        return relatedNewsLiveData = newsDetailsRepository.getRelatedNews(newsId);
    }
}
