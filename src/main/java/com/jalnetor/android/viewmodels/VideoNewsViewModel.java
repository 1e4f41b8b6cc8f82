/*
 * Supplies video news. The repository's getVideos request runs once in the constructor, and
 * getVideos returns that same LiveData on every call, so repeated observers start no further fetch
 * from this class.
 */
package com.jalnetor.android.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.jalnetor.android.repositories.VideoNewsRepository;
import com.jalnetor.android.response.NewsResponse;

public class VideoNewsViewModel extends ViewModel implements ViewModelProvider.Factory {

    LiveData<NewsResponse> newsResponseLiveData;
    VideoNewsRepository videoNewsRepository;

    public VideoNewsViewModel() {
        this.videoNewsRepository = new VideoNewsRepository();
        this.newsResponseLiveData = videoNewsRepository.getVideos();
    }

    public LiveData<NewsResponse> getVideos() {
        return newsResponseLiveData;
    }
}
