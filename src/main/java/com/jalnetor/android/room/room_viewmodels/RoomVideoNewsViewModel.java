/*
 * Exposes video-news rows as LiveData, queried once in the constructor using catName.
 * insertVideoNews stamps each item with that name before queueing it for insert.
 */
package com.jalnetor.android.room.room_viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.jalnetor.android.models.News;
import com.jalnetor.android.room.room_repositories.RoomVideoNewsRepository;

import java.util.List;

public class RoomVideoNewsViewModel extends AndroidViewModel {
    private RoomVideoNewsRepository videoNewsRepository;
    LiveData<List<News>> newsLiveData;
    String catName = "video";

    public RoomVideoNewsViewModel(@NonNull Application application) {
        super(application);
        videoNewsRepository = new RoomVideoNewsRepository(application);
        newsLiveData = videoNewsRepository.getNewsByCatName(catName);
    }

    public void insertVideoNews(List<News> news) {
        for (News n :
                news) {
            // Tagging before the insert lets the "video" query and the repository's video delete
            // match the row.
            n.setType(catName);
            videoNewsRepository.insertNews(n);
        }
    }

    public LiveData<List<News>> getVideoNews() {
        return newsLiveData;
    }

}
