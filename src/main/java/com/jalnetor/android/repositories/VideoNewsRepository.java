/*
 * Fetches the video news list in a single unpaged request through a new LiveData.
 */
package com.jalnetor.android.repositories;

import androidx.lifecycle.LiveData;

import com.jalnetor.android.response.NewsResponse;

public class VideoNewsRepository {
    public LiveData<NewsResponse> getVideos() {
        return ApiLiveData.of(ApiLiveData.api().getVideoNews());
    }
}
