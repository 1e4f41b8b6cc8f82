/*
 * Wraps the Room Dao for category rows, taking it from the Database singleton once per repository.
 * Inserts and the delete-all are handed to static AsyncTask subclasses, so the Dao call runs on a
 * background thread. getCategories instead queries on the caller's thread and returns the list
 * directly. Tasks started with execute() run one at a time in the order they were queued.
 */
package com.jalnetor.android.room.room_repositories;

import android.app.Application;
import android.os.AsyncTask;

import com.jalnetor.android.models.Category;
import com.jalnetor.android.room.Dao;
import com.jalnetor.android.room.Database;

import java.util.List;

public class CategoriesRepository {
    private Dao dao;
    private List<Category> allCategories;

    public CategoriesRepository(Application application) {
        Database database = Database.getInstance(application);
        dao = database.Dao();
    }

    public void insertCategory(Category model) {
        new InsertCategoriesAsyncTask(dao).execute(model);
    }

    public List<Category> getCategories() {
        allCategories = dao.getCategories();
            return allCategories;
    }

    public void deleteCategories() {
        new DeleteAllCategoriesAsyncTask(dao).execute();
    }

    private static class InsertCategoriesAsyncTask extends AsyncTask<Category, Void, Void> {
        private Dao dao;

        private InsertCategoriesAsyncTask(Dao dao) {
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(Category... model) {
            // Only the first vararg is stored, so execute(a, b) would insert a and ignore b.
            dao.insertCategory(model[0]);
            return null;
        }
    }

    private static class DeleteAllCategoriesAsyncTask extends AsyncTask<Void, Void, Void> {
        private Dao dao;

        private DeleteAllCategoriesAsyncTask(Dao dao) {
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            dao.deleteCategories();
            return null;
        }
    }
}
