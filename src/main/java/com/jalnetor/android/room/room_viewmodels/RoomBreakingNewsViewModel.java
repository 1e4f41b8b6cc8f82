/*
 * Exposes breaking-news rows to the UI as LiveData, obtained once in the constructor by querying
 * the repository with catName. Incoming news is stored after each item's type is set to that same
 * name.
 */
package com.jalnetor.android.room.room_viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.jalnetor.android.models.News;
import com.jalnetor.android.room.room_repositories.RoomBreakingNewsRepository;

import java.util.List;

public class RoomBreakingNewsViewModel extends AndroidViewModel {
    private RoomBreakingNewsRepository breakingNewsRepository;
    LiveData<List<News>> newsLiveData;
    String catName = "breaking";

    public RoomBreakingNewsViewModel(@NonNull Application application) {
        super(application);
        breakingNewsRepository = new RoomBreakingNewsRepository(application);
        newsLiveData = breakingNewsRepository.getNewsByCatName(catName);
    }

    public void insertBreakingNews(List<News> news) {
        for (News n :
                news) {
            // Setting the type before the insert is what makes the row match the "breaking" query
            // and the repository's delete-by-type.
            n.setType(catName);
            breakingNewsRepository.insertNews(n);
        }
    }

    public LiveData<List<News>> getBreakingNews() {
        return newsLiveData;
    }
}
