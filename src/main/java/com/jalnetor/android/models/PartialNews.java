package com.jalnetor.android.models;

import androidx.room.ColumnInfo;

/**
 * The columns of a news_table row that opening an article refreshes (Room's partial update of
 * News).
 */
public class PartialNews {
    @ColumnInfo(name = "newsId")
    public int newsId;
    @ColumnInfo(name = "URL")
    public String url;
    @ColumnInfo(name = "details")
    public String details;
    @ColumnInfo(name = "hitsCount")
    public int hitCount;

    public PartialNews(int newsId, String url, String details, int hitCount) {
        this.newsId = newsId;
        this.url = url;
        this.details = details;
        this.hitCount = hitCount;
    }
}
