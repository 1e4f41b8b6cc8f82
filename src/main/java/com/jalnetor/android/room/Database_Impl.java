/*
 * Creates the two tables and Room's master table, and hands Room the open helper, the invalidation
 * tracker and the Dao. The RoomOpenHelper delegate builds or drops the schema. On open it stores
 * the database and starts invalidation tracking. The hash written at creation is checked against
 * IDENTITY_HASH on each open.
 */
package com.jalnetor.android.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * What room-compiler would generate for Database, written by hand because Dao_Impl is kept as it
 * is: the schema that Dao_Impl binds and reads, and its one Dao_Impl.
 */
public final class Database_Impl extends Database {
    /**
     * Column names and types must match the News and Category fields one for one, because Dao_Impl
     * binds and reads them by these names; booleans are INTEGER NOT NULL.
     */
    private static final String[] CREATE_TABLES = {
            "CREATE TABLE IF NOT EXISTS `news_table` (`categoryName` TEXT, `title` TEXT, `mainTitle` TEXT, "
                    + "`publishDate` TEXT, `categoryId` INTEGER NOT NULL, `newsId` INTEGER NOT NULL, "
                    + "`authorId` INTEGER NOT NULL, `imageURL` TEXT, `videoPath` TEXT, `URL` TEXT, `brief` TEXT, "
                    + "`details` TEXT, `hitsCount` INTEGER NOT NULL, `thumbnailImg` TEXT, "
                    + "`withReplies` INTEGER NOT NULL, `type` TEXT, `show` INTEGER NOT NULL, PRIMARY KEY(`newsId`))",
            "CREATE TABLE IF NOT EXISTS `categories_table` (`categoryName` TEXT, `categoryId` INTEGER NOT NULL, "
                    + "`status` INTEGER NOT NULL, PRIMARY KEY(`categoryId`))"};
    /**
     * Written into room_master_table when the tables are created and compared on every open; a
     * stored value that differs makes Room refuse to open the database.
     */
    private static final String IDENTITY_HASH = "news_database_v1";

    /**
     * volatile so that the double-checked creation in Dao() hands other threads a fully built
     * Dao_Impl.
     */
    private volatile Dao dao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Delegate(1) gives schema version 1, matching version = 1 on Database.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                for (String sql : CREATE_TABLES) {
                    db.execSQL(sql);
                }
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)",
                        new Object[]{IDENTITY_HASH});
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `news_table`");
                db.execSQL("DROP TABLE IF EXISTS `categories_table`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Room's queries use mDatabase, so it is set before invalidation tracking starts.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(openHelper)
                .build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Names the tables whose changes wake LiveData queries; a table left out here would never
        // refresh Dao's LiveData for it.
        return new InvalidationTracker(this, "news_table", "categories_table");
    }

    @Override
    public void clearAllTables() {
        // Deletes rows, not tables, so the schema and room_master_table stay in place.
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        db.execSQL("DELETE FROM `news_table`");
        db.execSQL("DELETE FROM `categories_table`");
    }

    @Override
    public Dao Dao() {
        if (dao == null) {
            synchronized (this) {
                if (dao == null) {
                    dao = new Dao_Impl(this);
                }
            }
        }
        return dao;
    }
}
