/*
 * Holds the category list for the UI, loaded once from CategoriesRepository when the view model is
 * created. Replaces the stored categories when a new list is inserted.
 */
package com.jalnetor.android.room.room_viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.jalnetor.android.models.Category;
import com.jalnetor.android.room.room_repositories.CategoriesRepository;

import java.util.List;

public class CategoriesViewModel extends AndroidViewModel {
    private CategoriesRepository categoriesRepository;
    List<Category> categories;

    public CategoriesViewModel(@NonNull Application application) {
        super(application);
        categoriesRepository = new CategoriesRepository(application);
        categories = categoriesRepository.getCategories();
    }

    public void insertCategory(List<Category> categories){
        // The delete is queued before the inserts, and the repository's tasks run serially, so the
        // delete finishes first. The new list therefore replaces the old one rather than being
        // wiped by it.
        categoriesRepository.deleteCategories();

        for (Category c: categories) {
            categoriesRepository.insertCategory(c);
        }
    }

    public List<Category> getCategories() {
        return categories;
    }
}
