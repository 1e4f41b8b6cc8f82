package com.jalnetor.android.response;

import com.jalnetor.android.models.News;

import java.util.List;

/**
 * The API's answer for news: a list (a page of a category, breaking, videos, fixed, search or
 * related news), the featured list, or the one article asked for.
 */
public class NewsResponse {
    private List<News> categoryNewsList;
    private List<News> featuredNewsList;
    private List<News> newsDetailsList;

    public List<News> getCategoryNewsList() {
        return categoryNewsList;
    }

    public List<News> getFeaturedNewsList() {
        return featuredNewsList;
    }

    public List<News> getNewsDetailsList() {
        return newsDetailsList;
    }
}
