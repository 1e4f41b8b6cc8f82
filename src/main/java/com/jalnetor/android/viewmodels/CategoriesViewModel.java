/*
 * Supplies the category list. The repository request is made once, when the ViewModel is
 * constructed, and every getCategories call returns that same LiveData instead of fetching again.
 */
package com.jalnetor.android.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.jalnetor.android.repositories.CategoryRepository;
import com.jalnetor.android.response.CategoryResponse;

public class CategoriesViewModel extends ViewModel {
    CategoryRepository categoryRepository;
    LiveData<CategoryResponse> categoryResponseLiveData;

    public CategoriesViewModel() {
        this.categoryRepository = new CategoryRepository();
        this.categoryResponseLiveData = categoryRepository.getCategories();
    }

    public LiveData<CategoryResponse> getCategories() {
        return categoryResponseLiveData;
    }

}
