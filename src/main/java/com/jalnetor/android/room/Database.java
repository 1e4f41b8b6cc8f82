/*
 * Builds the Room database file news_database on the first call and returns the same instance
 * after that. The method is synchronized so two threads making the first call at once cannot build
 * two instances. Room.databaseBuilder finds Database_Impl by name, and that class supplies the
 * tables and the Dao. The schema is version 1.
 */
package com.jalnetor.android.room;

import android.app.Application;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.jalnetor.android.models.Category;
import com.jalnetor.android.models.News;

/**
 * The offline copy: news_table and categories_table, one instance for the process.
 */
@androidx.room.Database(entities = {News.class, Category.class}, version = 1, exportSchema = false)
public abstract class Database extends RoomDatabase {
    private static Database instance;

    public abstract Dao Dao();

    public static synchronized Database getInstance(Application application) {
        if (instance == null) {
            instance = Room.databaseBuilder(application, Database.class, "news_database").build();
        }
        return instance;
    }
}
