/*
 * Forwards news operations for any category to RoomGeneralRepository. Unlike the typed view
 * models, it sets no type and starts no query in its constructor, so each read is created when its
 * method is called.
 */
package com.jalnetor.android.room.room_viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.jalnetor.android.models.News;
import com.jalnetor.android.models.PartialNews;
import com.jalnetor.android.room.room_repositories.RoomGeneralRepository;

import java.util.List;

public class RoomGeneralNewsViewModel extends AndroidViewModel {
    private RoomGeneralRepository generalRepository;
    LiveData<List<News>> newsLiveData;
    List<News> nList;

    public RoomGeneralNewsViewModel(@NonNull Application application) {
        super(application);
        generalRepository = new RoomGeneralRepository(application);

    }

    public void insertNews(List<News> news) {
        for (News n : news) {
            // Items whose news id is already stored are skipped inside the repository's insert
            // task.
            generalRepository.insertNews(n);
        }
    }

    public LiveData<List<News>> getNewsByCatId(int id) {
        // Each call creates a new LiveData and overwrites newsLiveData; an observer of an earlier
        // call keeps following its own category.
        newsLiveData = generalRepository.getNewsByCatId(id);
        return newsLiveData;
    }

    public void updateNews(PartialNews news) {
        generalRepository.updateNews(news);
    }

    public News getNewsByID(int id) {
        return generalRepository.getNewsById(id);
    }

    public LiveData<List<News>> search(String term) {
        return generalRepository.getNewsByTerm(term);
    }

}
