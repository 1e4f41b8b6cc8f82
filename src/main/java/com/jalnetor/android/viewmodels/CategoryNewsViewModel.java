/*
 * Fetches a page of a category's news through CategoryNewsRepository. Every getNewsByCategory call
 * issues a fresh request with the given category id and page index, and the field keeps only the
 * latest LiveData.
 */
package com.jalnetor.android.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.jalnetor.android.repositories.CategoryNewsRepository;
import com.jalnetor.android.response.NewsResponse;

public class CategoryNewsViewModel extends ViewModel {
    CategoryNewsRepository categoryNewsRepository;
    int categoryId;
    LiveData<NewsResponse> newsResponseLiveData;

    public CategoryNewsViewModel() {
        this.categoryNewsRepository = new CategoryNewsRepository();

    }

    public LiveData<NewsResponse> getNewsByCategory(int catId, int pageIndex) {
        return newsResponseLiveData = categoryNewsRepository.getNewsByCategory(catId,pageIndex);
    }
}
