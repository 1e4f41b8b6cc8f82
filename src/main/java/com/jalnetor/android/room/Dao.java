/*
 * Room queries for the offline copy of news and categories. Inserts replace rows that have the
 * same primary key. The LiveData queries run in the background and emit again when news_table
 * changes. The other methods run on the calling thread, which Room rejects on the main thread
 * because Database's builder does not allow it.
 */
package com.jalnetor.android.room;

import androidx.lifecycle.LiveData;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.jalnetor.android.models.Category;
import com.jalnetor.android.models.News;
import com.jalnetor.android.models.PartialNews;

import java.util.List;

/**
 * The offline copy's queries; Dao_Impl runs them.
 */
@androidx.room.Dao
public interface Dao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(News news);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertCategory(Category category);

    /**
     * Finds the row by PartialNews's newsId and sets only the columns PartialNews has.
     */
    @Update(entity = News.class)
    void updateNews(PartialNews news);

    @Query("delete from news_table where type =? ")
    void deleteNewsByCatType(String catType);

    @Query("delete from categories_table")
    void deleteCategories();

    @Query("select exists(select * from news_table where newsId=?)")
    boolean isNewsExists(int id);

    @Query("Select * from news_table where type = ?")
    LiveData<List<News>> getNewsByCatName(String catName);

    @Query("select * from news_table where newsId=?")
    News getNewsById(int id);

    @Query("select * from news_table where categoryId=? order by publishDate desc")
    LiveData<List<News>> getNewsByCategory(int catId);

    @Query("select * from categories_table")
    List<Category> getCategories();

    /**
     * The bound term is wrapped in % on both sides, so the term gold matches any title containing
     * gold; a % or _ inside the term also acts as a wildcard.
     */
    @Query("select * from news_table where title like '%' ||? ||'%'")
    LiveData<List<News>> search(String term);
}
