/*
 * Exposes featured-news rows as LiveData, queried once in the constructor using catName. Each item
 * handed to insertFeaturedNews is tagged with that name and then queued for insert.
 */
package com.jalnetor.android.room.room_viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.jalnetor.android.models.News;
import com.jalnetor.android.room.room_repositories.RoomFeaturedNewsRepository;

import java.util.List;

public class RoomFeaturedNewsViewModel extends AndroidViewModel {
    private RoomFeaturedNewsRepository featuredNewsRepository;
    LiveData<List<News>> newsLiveData;
    String catName = "featured";

    public RoomFeaturedNewsViewModel(@NonNull Application application) {
        super(application);
        featuredNewsRepository = new RoomFeaturedNewsRepository(application);
        newsLiveData = featuredNewsRepository.getNewsByCatName(catName);
    }

    public void insertFeaturedNews(List<News> news) {
        for (News n :
                news) {
            // The type must be set before the insert so the stored row matches the "featured"
            // query and the featured-only delete.
            n.setType(catName);
            featuredNewsRepository.insertNews(n);
        }
    }

    public LiveData<List<News>> getFeaturedNews() {
        return newsLiveData;
    }
}
