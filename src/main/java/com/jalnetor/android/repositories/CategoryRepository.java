/*
 * Each call starts a new request for the category list and returns a new LiveData.
 */
package com.jalnetor.android.repositories;

import androidx.lifecycle.LiveData;

import com.jalnetor.android.response.CategoryResponse;

public class CategoryRepository {
    public LiveData<CategoryResponse> getCategories() {
        return ApiLiveData.of(ApiLiveData.api().getCategories());
    }
}
