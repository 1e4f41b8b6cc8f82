/*
 * Serves news rows of any type: lookup by id, by category id and by search term, plus insert and
 * partial update. Inserts and updates go through AsyncTask subclasses that run on a background
 * thread. getNewsById queries on the calling thread and returns the row directly. The category and
 * search reads return Room LiveData that fills asynchronously.
 */
package com.jalnetor.android.room.room_repositories;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.jalnetor.android.models.News;
import com.jalnetor.android.models.PartialNews;
import com.jalnetor.android.room.Dao;
import com.jalnetor.android.room.Database;

import java.util.List;

public class RoomGeneralRepository {
    private Dao dao;
    private LiveData<List<News>> allNews;

    public RoomGeneralRepository(Application application) {
        Database database = Database.getInstance(application);
        dao = database.Dao();
    }

    public void insertNews(News model) {
        new InsertNewsAsyncTask(dao).execute(model);
    }

    public void updateNews(PartialNews model) {
        new UpdateNewsAsyncTask(dao).execute(model);
    }

    /**
     * Runs on the caller's thread, unlike the insert and update paths.
     */
    public News getNewsById(int id) {
        return dao.getNewsById(id);
    }

    public LiveData<List<News>> getNewsByCatId(int catId) {
        allNews = dao.getNewsByCategory(catId);
        return allNews;
    }

    public LiveData<List<News>> getNewsByTerm(String term) {
        return dao.search(term);
    }

    private static class InsertNewsAsyncTask extends AsyncTask<News, Void, Void> {
        private Dao dao;

        private InsertNewsAsyncTask(Dao dao) {
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(News... model) {
            // Skips the insert when a row with this news id already exists, so a second insert of
            // the same article leaves the stored copy as it is. The check and the insert run in
            // the same task.
            if (!dao.isNewsExists(model[0].getNewsId())) {
                dao.insert(model[0]);
            }
            return null;
        }
    }

    private static class UpdateNewsAsyncTask extends AsyncTask<PartialNews, Void, Void> {
        private Dao dao;

        private UpdateNewsAsyncTask(Dao dao) {
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(PartialNews... models) {
            dao.updateNews(models[0]);
            return null;
        }
    }
}
