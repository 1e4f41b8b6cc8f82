/*
 * Room entity for news_table, keyed by newsId, and also the item the API's news lists hold. Every
 * field has a getter and a setter so Room can read and write it. It is Serializable so a whole
 * News can go into a Bundle or Intent extra. PartialNews updates change only URL, details and
 * hitsCount of a stored row.
 */
package com.jalnetor.android.models;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * One news item as the API sends it and as news_table keeps it; type tells which home section
 * ("breaking", "featured", "video", "fixed") a cached row belongs to.
 */
@Entity(tableName = "news_table")
public class News implements Serializable {
    private String categoryName;
    private String title;
    private String mainTitle;
    /**
     * Kept as text, and Dao's getNewsByCategory sorts by it as a string, so newest-first holds
     * only if the text sorts the way the dates do.
     */
    private String publishDate;
    private int categoryId;
    /**
     * Dao's insert replaces any row with the same id, so an article saved under type "breaking"
     * and then "fixed" ends up with "fixed" only.
     */
    @PrimaryKey
    private int newsId;
    private int authorId;
    private String imageURL;
    private String videoPath;
    /**
     * The column is named URL, and PartialNews's url field maps to it by that name.
     */
    private String URL;
    private String brief;
    private String details;
    /**
     * PartialNews's hitCount maps to this hitsCount column.
     */
    private int hitsCount;
    private String thumbnailImg;
    /**
     * Stored as INTEGER NOT NULL, 0 or 1.
     */
    private boolean withReplies;
    /**
     * Dao's deleteNewsByCatType and getNewsByCatName match on this value, so a cached section is
     * cleared and read by it.
     */
    private String type;
    private int show;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMainTitle() {
        return mainTitle;
    }

    public void setMainTitle(String mainTitle) {
        this.mainTitle = mainTitle;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getNewsId() {
        return newsId;
    }

    public void setNewsId(int newsId) {
        this.newsId = newsId;
    }

    public int getAuthorId() {
        return authorId;
    }

    public void setAuthorId(int authorId) {
        this.authorId = authorId;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public int getHitsCount() {
        return hitsCount;
    }

    public void setHitsCount(int hitsCount) {
        this.hitsCount = hitsCount;
    }

    public String getThumbnailImg() {
        return thumbnailImg;
    }

    public void setThumbnailImg(String thumbnailImg) {
        this.thumbnailImg = thumbnailImg;
    }

    public boolean isWithReplies() {
        return withReplies;
    }

    public void setWithReplies(boolean withReplies) {
        this.withReplies = withReplies;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getShow() {
        return show;
    }

    public void setShow(int show) {
        this.show = show;
    }
}
