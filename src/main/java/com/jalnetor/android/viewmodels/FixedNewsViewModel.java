package com.jalnetor.android.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.jalnetor.android.repositories.FixedNewsRepository;
import com.jalnetor.android.response.NewsResponse;

public class FixedNewsViewModel extends ViewModel {
    LiveData<NewsResponse> newsResponseLiveData;

    FixedNewsRepository fixedNewsRepository;

    /**
     * The fixed list is loaded once at construction through the repository;
     * getFixedNews returns that same LiveData.
     */
    public FixedNewsViewModel() {
        this.fixedNewsRepository = new FixedNewsRepository();
        this.newsResponseLiveData = fixedNewsRepository.getFixedNews();
    }

    public LiveData<NewsResponse> getFixedNews() {
        return newsResponseLiveData;
    }
}
