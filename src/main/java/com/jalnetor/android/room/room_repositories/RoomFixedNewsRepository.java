/*
 * Gives the fixed-news screen access to the shared news table through the Dao from the Database
 * singleton. Reads by category name come back as Room LiveData, which is filled asynchronously and
 * updated as rows change. Inserts and the delete of every "fixed" row are passed to AsyncTask
 * subclasses, which run the Dao call on a background thread.
 */
package com.jalnetor.android.room.room_repositories;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.jalnetor.android.models.News;
import com.jalnetor.android.room.Dao;
import com.jalnetor.android.room.Database;

import java.util.List;

public class RoomFixedNewsRepository {
    private Dao dao;
    private LiveData<List<News>> allNews;

    public RoomFixedNewsRepository(Application application){
        Database database = Database.getInstance(application);
        dao = database.Dao();
    }

    public void insertNews(News model){
        new InsertNewsAsyncTask(dao).execute(model);
    }

    /**
     * The name is handed to the Dao unchanged; RoomFixedNewsViewModel uses "fixed".
     */
    public LiveData<List<News>> getNewsByCatName(String catName){
        allNews = dao.getNewsByCatName(catName);
        return allNews;
    }

    public void deleteFixedNews(){
        new DeleteFixedNewsAsyncTask(dao).execute();
    }

    private static class InsertNewsAsyncTask extends AsyncTask<News, Void, Void> {
        private Dao dao;

        private InsertNewsAsyncTask(Dao dao) {
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(News... model) {
            dao.insert(model[0]);
            return null;
        }
    }

    private static class DeleteFixedNewsAsyncTask extends AsyncTask<Void, Void, Void> {
        private Dao dao;

        private DeleteFixedNewsAsyncTask(Dao dao) {
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Deletes by type "fixed", the value RoomFixedNewsViewModel writes with setType before
            // each insert.
            dao.deleteNewsByCatType("fixed");
            return null;
        }
    }
}
