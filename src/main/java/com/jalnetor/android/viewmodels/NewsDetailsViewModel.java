/*
 * Loads one article's details by id. Each getNewsByArticleId call asks the repository again and
 * keeps the newest LiveData in newsResponseLiveData, overwriting the one kept for the previous id.
 */
package com.jalnetor.android.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.jalnetor.android.repositories.NewsDetailsRepository;
import com.jalnetor.android.response.NewsResponse;

public class NewsDetailsViewModel extends ViewModel {
    LiveData<NewsResponse> newsResponseLiveData ;
    NewsDetailsRepository newsDetailsRepository;

    public NewsDetailsViewModel() {
        this.newsDetailsRepository = new NewsDetailsRepository();
    }

    public LiveData<NewsResponse> getNewsByArticleId(int newsId) {
        return newsResponseLiveData = newsDetailsRepository.getNewsDetails(newsId);
    }
}
