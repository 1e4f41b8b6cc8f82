/*
 * Supplies featured news. The NewsRepository request runs once in the constructor, and every
 * getNews call returns that same LiveData, so observers attached later share one result.
 */
package com.jalnetor.android.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.jalnetor.android.repositories.NewsRepository;
import com.jalnetor.android.response.NewsResponse;

public class FeaturedNewsViewModel extends ViewModel {
    NewsRepository newsRepository;
    LiveData<NewsResponse> newsResponseLiveData;
    int categoryId;

    public FeaturedNewsViewModel() {
        this.newsRepository = new NewsRepository();
        this.newsResponseLiveData = newsRepository.getNews();
    }

    public LiveData<NewsResponse> getNews() {
        return newsResponseLiveData;
    }
}
