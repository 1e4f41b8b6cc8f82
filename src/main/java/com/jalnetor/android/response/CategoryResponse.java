/*
 * Gson wrapper for the categories answer; a missing key leaves the list null.
 */
package com.jalnetor.android.response;

import com.jalnetor.android.models.Category;

import java.util.List;

public class CategoryResponse {
    private List<Category> categories;

    public List<Category> getCategories() {
        return categories;
    }
}
