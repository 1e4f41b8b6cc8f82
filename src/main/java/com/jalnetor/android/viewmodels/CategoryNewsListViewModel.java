/*
 * Fetches one page of news for a category on demand. Each getNewsListByCategory call starts a new
 * repository request and stores its LiveData, so an observer of an earlier call keeps the earlier
 * LiveData.
 */
package com.jalnetor.android.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.jalnetor.android.repositories.CategoryNewsListRepository;
import com.jalnetor.android.response.NewsResponse;

public class CategoryNewsListViewModel extends ViewModel {
    CategoryNewsListRepository categoryNewsRepository;
    int categoryId;
    LiveData<NewsResponse> newsResponseLiveData;

    public CategoryNewsListViewModel() {
        this.categoryNewsRepository = new CategoryNewsListRepository();

    }

    public LiveData<NewsResponse> getNewsListByCategory(int catId, int pageIndex) {
        return newsResponseLiveData = categoryNewsRepository.getNewsByCategory(catId, pageIndex);
    }
}
