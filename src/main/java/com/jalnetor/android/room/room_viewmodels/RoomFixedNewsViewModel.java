/*
 * Exposes fixed-news rows as LiveData, queried once in the constructor with catName.
 * insertFixedNews tags each item with that name before queueing it for insert.
 */
package com.jalnetor.android.room.room_viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.jalnetor.android.models.News;
import com.jalnetor.android.room.room_repositories.RoomFixedNewsRepository;

import java.util.List;

public class RoomFixedNewsViewModel extends AndroidViewModel {
    private RoomFixedNewsRepository fixedNewsRepository;
    LiveData<List<News>> newsLiveData;
    String catName = "fixed";

    public RoomFixedNewsViewModel(@NonNull Application application) {
        super(application);
        fixedNewsRepository = new RoomFixedNewsRepository(application);
        newsLiveData = fixedNewsRepository.getNewsByCatName(catName);

    }

    public void insertFixedNews(List<News> news) {
        for (News n :
                news) {
            // The row is tagged before the insert so that the "fixed" query and the delete-by-type
            // both match it.
            n.setType(catName);
            fixedNewsRepository.insertNews(n);
        }
    }

    public LiveData<List<News>> getFixedNews() {
        return newsLiveData;
    }
}
