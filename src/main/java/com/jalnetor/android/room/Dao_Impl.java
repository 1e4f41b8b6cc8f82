/*
 * Implements the Dao interface over a RoomDatabase, storing News rows in news_table and Category
 * rows in categories_table. Writes go through insertion or update adapters, or through reusable
 * delete statements, and each write runs inside a transaction on __db that is ended in a finally
 * block. Reads bind their arguments into a RoomSQLiteQuery, run it with DBUtil.query and copy each
 * cursor row into a model by looking up columns by name. Three news reads return LiveData built by
 * the invalidation tracker, which reruns the query whenever news_table changes, so those
 * statements are kept until finalize instead of being released after one run. All adapters and
 * shared statements are built in the constructor, and every method depends on them.
 */
package com.jalnetor.android.room;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalnetor.android.models.Category;
import com.jalnetor.android.models.News;
import com.jalnetor.android.models.PartialNews;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds the database plus five reusable helpers, all final and created once in the constructor, so
 * one instance can serve every call made against the same database.
 */
@SuppressWarnings("unchecked")
public final class Dao_Impl implements Dao {
  /**
   * The database that every adapter, shared statement, transaction and query in this class is tied
   * to.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole News row with INSERT OR REPLACE, so a row that clashes on a unique or primary
   * key is replaced rather than making the insert fail.
   */
  private final EntityInsertionAdapter<News> __insertionAdapterOfNews;

  /**
   * Writes a Category row with INSERT OR REPLACE, with the same replace-on-conflict behaviour as
   * the News adapter.
   */
  private final EntityInsertionAdapter<Category> __insertionAdapterOfCategory;

  /**
   * Updates only four columns of an existing news_table row from a PartialNews, locating the row
   * by newsId.
   */
  private final EntityDeletionOrUpdateAdapter<PartialNews> __updateAdapterOfPartialNewsAsNews;

  /**
   * Reusable delete statement; acquire hands out the compiled statement and release returns it, so
   * a call must release what it acquired.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteNewsByCatType;

  /**
   * Reusable statement that empties categories_table; it takes no arguments.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteCategories;

  /**
   * Builds every adapter and shared statement against the given database; none of them runs SQL
   * until a DAO method uses it.
   */
  public Dao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNews = new EntityInsertionAdapter<News>(__db) {
      @Override
      public String createQuery() {
        // The 17 placeholders follow the column list in order, and bind below fills them by those
        // same 1-based positions, so adding, removing or reordering a column means changing both
        // places together.
        return "INSERT OR REPLACE INTO `news_table` (`categoryName`,`title`,`mainTitle`,`publishDate`,`categoryId`,`newsId`,`authorId`,`imageURL`,`videoPath`,`URL`,`brief`,`details`,`hitsCount`,`thumbnailImg`,`withReplies`,`type`,`show`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, News value) {
        // Each nullable String field is bound with bindNull when it is null and with bindString
        // otherwise, so bindString is never handed a null.
        if (value.getCategoryName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCategoryName());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getMainTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMainTitle());
        }
        if (value.getPublishDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPublishDate());
        }
        // categoryId, newsId and authorId come from int getters and are widened to long; being
        // primitives they are never null, so they need no null branch.
        stmt.bindLong(5, value.getCategoryId());
        stmt.bindLong(6, value.getNewsId());
        stmt.bindLong(7, value.getAuthorId());
        if (value.getImageURL() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImageURL());
        }
        if (value.getVideoPath() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getVideoPath());
        }
        if (value.getURL() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getURL());
        }
        if (value.getBrief() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getBrief());
        }
        if (value.getDetails() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDetails());
        }
        stmt.bindLong(13, value.getHitsCount());
        if (value.getThumbnailImg() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getThumbnailImg());
        }
        // withReplies is stored as an integer, 1 for true and 0 for false; the read paths turn it
        // back into a boolean by testing for nonzero.
        final int _tmp;
        _tmp = value.isWithReplies() ? 1 : 0;
        stmt.bindLong(15, _tmp);
        if (value.getType() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getType());
        }
        // show is an int getter bound straight to the last placeholder, position 17.
        stmt.bindLong(17, value.getShow());
      }
    };
    this.__insertionAdapterOfCategory = new EntityInsertionAdapter<Category>(__db) {
      @Override
      public String createQuery() {
        // Three placeholders in the order categoryName, categoryId, status, matching bind
        // positions 1 to 3.
        return "INSERT OR REPLACE INTO `categories_table` (`categoryName`,`categoryId`,`status`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Category value) {
        if (value.getCategoryName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCategoryName());
        }
        stmt.bindLong(2, value.getCategoryId());
        final int _tmp;
        // status is saved as 1 or 0, and getCategories reads it back as true for any nonzero
        // value.
        _tmp = value.isStatus() ? 1 : 0;
        stmt.bindLong(3, _tmp);
      }
    };
    this.__updateAdapterOfPartialNewsAsNews = new EntityDeletionOrUpdateAdapter<PartialNews>(__db) {
      @Override
      public String createQuery() {
        // newsId appears both in SET and in WHERE; both get the same value, so the key never
        // changes, and the URL, details and hitsCount columns are overwritten. OR ABORT makes a
        // constraint violation fail the statement.
        return "UPDATE OR ABORT `news_table` SET `newsId` = ?,`URL` = ?,`details` = ?,`hitsCount` = ? WHERE `newsId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PartialNews value) {
        // Positions 1 and 5 both receive newsId; for newsId 42 the statement becomes SET newsId =
        // 42 ... WHERE newsId = 42. If no row has that id, nothing is changed and no error is
        // raised.
        stmt.bindLong(1, value.newsId);
        if (value.url == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.url);
        }
        if (value.details == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.details);
        }
        // The PartialNews field hitCount is written to the column hitsCount, so the two names
        // differ on purpose.
        stmt.bindLong(4, value.hitCount);
        stmt.bindLong(5, value.newsId);
      }
    };
    this.__preparedStmtOfDeleteNewsByCatType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The comparison uses =, so binding NULL matches no rows, because in SQL a NULL = NULL
        // test is never true.
        final String _query = "delete from news_table where type =? ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCategories = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row in categories_table is removed.
        final String _query = "delete from categories_table";
        return _query;
      }
    };
  }

  @Override
  public void insert(final News news) {
    // Asks Room to check the calling context before a blocking write is started; the same check
    // comes first in every method here that touches the database on the caller's thread.
    __db.assertNotSuspendingTransaction();
    // The insert runs between beginTransaction and endTransaction; setTransactionSuccessful is
    // reached only if the insert does not throw, so an exception makes endTransaction roll the
    // write back instead of committing it.
    __db.beginTransaction();
    try {
      __insertionAdapterOfNews.insert(news);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so the transaction is closed on both the success and the
      // exception path; leaving it open would keep the database locked.
      __db.endTransaction();
    }
  }

  @Override
  public void insertCategory(final Category category) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The same transaction pattern as insert; with INSERT OR REPLACE, inserting a category whose
      // key already exists replaces that row.
      __insertionAdapterOfCategory.insert(category);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateNews(final PartialNews news) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the update for this one object; the number of rows it changed is not returned
      // to the caller.
      __updateAdapterOfPartialNewsAsNews.handle(news);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteNewsByCatType(final String catType) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired and bound before the transaction begins, and it is released
    // in finally only after endTransaction, so it can be handed out again later.
    SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNewsByCatType.acquire();
    // Binding NULL here gives a delete that removes nothing, because of the = comparison in the
    // query.
    if (catType == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, catType);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing after endTransaction returns the statement to the shared holder even when the
      // delete throws.
      __preparedStmtOfDeleteNewsByCatType.release(_stmt);
    }
  }

  @Override
  public void deleteCategories() {
    __db.assertNotSuspendingTransaction();
    // This statement has no placeholders, so it is executed as soon as it is acquired, with no
    // binding step.
    SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCategories.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCategories.release(_stmt);
    }
  }

  @Override
  public boolean isNewsExists(int id) {
    // exists(...) always returns one row holding 1 or 0, so the cursor has exactly one integer
    // column.
    final String _sql = "select exists(select * from news_table where newsId=?)";
    // The statement comes from a shared pool and is given back with release in the finally block
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // The false branch is only a guard, since exists returns a row; any nonzero value counts as
      // present.
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, and both steps run even when
      // reading the cursor throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<News>> getNewsByCatName(final String catName) {
    // The catName argument is compared against the type column, not categoryName; passing null
    // matches no rows.
    final String _sql = "Select * from news_table where type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (catName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, catName);
    }
    // The tracker watches news_table and reruns the Callable each time that table changes while
    // the LiveData is observed. The false flag means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"news_table"}, false, new Callable<List<News>>() {
      @Override
      public List<News> call() throws Exception {
        // The same bound statement is reused on every rerun, which is why it is not released here.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name on each run; getColumnIndexOrThrow fails fast if
          // the table is missing a column that News needs.
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfMainTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "mainTitle");
          final int _cursorIndexOfPublishDate = CursorUtil.getColumnIndexOrThrow(_cursor, "publishDate");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfNewsId = CursorUtil.getColumnIndexOrThrow(_cursor, "newsId");
          final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "authorId");
          final int _cursorIndexOfImageURL = CursorUtil.getColumnIndexOrThrow(_cursor, "imageURL");
          final int _cursorIndexOfVideoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "videoPath");
          final int _cursorIndexOfURL = CursorUtil.getColumnIndexOrThrow(_cursor, "URL");
          final int _cursorIndexOfBrief = CursorUtil.getColumnIndexOrThrow(_cursor, "brief");
          final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
          final int _cursorIndexOfHitsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "hitsCount");
          final int _cursorIndexOfThumbnailImg = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailImg");
          final int _cursorIndexOfWithReplies = CursorUtil.getColumnIndexOrThrow(_cursor, "withReplies");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfShow = CursorUtil.getColumnIndexOrThrow(_cursor, "show");
          // The list is sized from the row count, and it comes back empty, not null, when nothing
          // matches.
          final List<News> _result = new ArrayList<News>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final News _item;
            _item = new News();
            final String _tmpCategoryName;
            // getString yields null for a NULL column, which round-trips the bindNull used on
            // insert; the getInt calls below would read a NULL as 0.
            _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            _item.setCategoryName(_tmpCategoryName);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
            final String _tmpMainTitle;
            _tmpMainTitle = _cursor.getString(_cursorIndexOfMainTitle);
            _item.setMainTitle(_tmpMainTitle);
            final String _tmpPublishDate;
            _tmpPublishDate = _cursor.getString(_cursorIndexOfPublishDate);
            _item.setPublishDate(_tmpPublishDate);
            final int _tmpCategoryId;
            _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            _item.setCategoryId(_tmpCategoryId);
            final int _tmpNewsId;
            _tmpNewsId = _cursor.getInt(_cursorIndexOfNewsId);
            _item.setNewsId(_tmpNewsId);
            final int _tmpAuthorId;
            _tmpAuthorId = _cursor.getInt(_cursorIndexOfAuthorId);
            _item.setAuthorId(_tmpAuthorId);
            final String _tmpImageURL;
            _tmpImageURL = _cursor.getString(_cursorIndexOfImageURL);
            _item.setImageURL(_tmpImageURL);
            final String _tmpVideoPath;
            _tmpVideoPath = _cursor.getString(_cursorIndexOfVideoPath);
            _item.setVideoPath(_tmpVideoPath);
            final String _tmpURL;
            _tmpURL = _cursor.getString(_cursorIndexOfURL);
            _item.setURL(_tmpURL);
            final String _tmpBrief;
            _tmpBrief = _cursor.getString(_cursorIndexOfBrief);
            _item.setBrief(_tmpBrief);
            final String _tmpDetails;
            _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
            _item.setDetails(_tmpDetails);
            final int _tmpHitsCount;
            _tmpHitsCount = _cursor.getInt(_cursorIndexOfHitsCount);
            _item.setHitsCount(_tmpHitsCount);
            final String _tmpThumbnailImg;
            _tmpThumbnailImg = _cursor.getString(_cursorIndexOfThumbnailImg);
            _item.setThumbnailImg(_tmpThumbnailImg);
            final boolean _tmpWithReplies;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfWithReplies);
            // Any nonzero stored value maps to true, for example 1 gives true and 0 gives false.
            _tmpWithReplies = _tmp != 0;
            _item.setWithReplies(_tmpWithReplies);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _item.setType(_tmpType);
            final int _tmpShow;
            _tmpShow = _cursor.getInt(_cursorIndexOfShow);
            _item.setShow(_tmpShow);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement is released only when the Callable is finalized, because it must stay
      // bound for as long as the LiveData may rerun the query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public News getNewsById(int id) {
    // Only the first matching row is mapped; if there is none, the method returns null, so callers
    // must handle a null News.
    final String _sql = "select * from news_table where newsId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // A synchronous query on the caller's thread, unlike the LiveData reads, which run inside
    // their Callable.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfMainTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "mainTitle");
      final int _cursorIndexOfPublishDate = CursorUtil.getColumnIndexOrThrow(_cursor, "publishDate");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfNewsId = CursorUtil.getColumnIndexOrThrow(_cursor, "newsId");
      final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "authorId");
      final int _cursorIndexOfImageURL = CursorUtil.getColumnIndexOrThrow(_cursor, "imageURL");
      final int _cursorIndexOfVideoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "videoPath");
      final int _cursorIndexOfURL = CursorUtil.getColumnIndexOrThrow(_cursor, "URL");
      final int _cursorIndexOfBrief = CursorUtil.getColumnIndexOrThrow(_cursor, "brief");
      final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
      final int _cursorIndexOfHitsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "hitsCount");
      final int _cursorIndexOfThumbnailImg = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailImg");
      final int _cursorIndexOfWithReplies = CursorUtil.getColumnIndexOrThrow(_cursor, "withReplies");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfShow = CursorUtil.getColumnIndexOrThrow(_cursor, "show");
      final News _result;
      // moveToFirst returns false when no row has this newsId, which sends control to the null
      // branch.
      if(_cursor.moveToFirst()) {
        _result = new News();
        final String _tmpCategoryName;
        _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        _result.setCategoryName(_tmpCategoryName);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _result.setTitle(_tmpTitle);
        final String _tmpMainTitle;
        _tmpMainTitle = _cursor.getString(_cursorIndexOfMainTitle);
        _result.setMainTitle(_tmpMainTitle);
        final String _tmpPublishDate;
        _tmpPublishDate = _cursor.getString(_cursorIndexOfPublishDate);
        _result.setPublishDate(_tmpPublishDate);
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        _result.setCategoryId(_tmpCategoryId);
        final int _tmpNewsId;
        _tmpNewsId = _cursor.getInt(_cursorIndexOfNewsId);
        _result.setNewsId(_tmpNewsId);
        final int _tmpAuthorId;
        _tmpAuthorId = _cursor.getInt(_cursorIndexOfAuthorId);
        _result.setAuthorId(_tmpAuthorId);
        final String _tmpImageURL;
        _tmpImageURL = _cursor.getString(_cursorIndexOfImageURL);
        _result.setImageURL(_tmpImageURL);
        final String _tmpVideoPath;
        _tmpVideoPath = _cursor.getString(_cursorIndexOfVideoPath);
        _result.setVideoPath(_tmpVideoPath);
        final String _tmpURL;
        _tmpURL = _cursor.getString(_cursorIndexOfURL);
        _result.setURL(_tmpURL);
        final String _tmpBrief;
        _tmpBrief = _cursor.getString(_cursorIndexOfBrief);
        _result.setBrief(_tmpBrief);
        final String _tmpDetails;
        _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
        _result.setDetails(_tmpDetails);
        final int _tmpHitsCount;
        _tmpHitsCount = _cursor.getInt(_cursorIndexOfHitsCount);
        _result.setHitsCount(_tmpHitsCount);
        final String _tmpThumbnailImg;
        _tmpThumbnailImg = _cursor.getString(_cursorIndexOfThumbnailImg);
        _result.setThumbnailImg(_tmpThumbnailImg);
        final boolean _tmpWithReplies;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfWithReplies);
        _tmpWithReplies = _tmp != 0;
        _result.setWithReplies(_tmpWithReplies);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _result.setType(_tmpType);
        final int _tmpShow;
        _tmpShow = _cursor.getInt(_cursorIndexOfShow);
        _result.setShow(_tmpShow);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released whether mapping succeeds or throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<News>> getNewsByCategory(final int catId) {
    // publishDate is bound from a String, so the descending sort compares text rather than dates
    // or numbers.
    final String _sql = "select * from news_table where categoryId=? order by publishDate desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, catId);
    // Registered on news_table only, so inserts, updates or deletes in that table make the
    // LiveData emit a new list for this catId.
    return __db.getInvalidationTracker().createLiveData(new String[]{"news_table"}, false, new Callable<List<News>>() {
      @Override
      public List<News> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfMainTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "mainTitle");
          final int _cursorIndexOfPublishDate = CursorUtil.getColumnIndexOrThrow(_cursor, "publishDate");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfNewsId = CursorUtil.getColumnIndexOrThrow(_cursor, "newsId");
          final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "authorId");
          final int _cursorIndexOfImageURL = CursorUtil.getColumnIndexOrThrow(_cursor, "imageURL");
          final int _cursorIndexOfVideoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "videoPath");
          final int _cursorIndexOfURL = CursorUtil.getColumnIndexOrThrow(_cursor, "URL");
          final int _cursorIndexOfBrief = CursorUtil.getColumnIndexOrThrow(_cursor, "brief");
          final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
          final int _cursorIndexOfHitsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "hitsCount");
          final int _cursorIndexOfThumbnailImg = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailImg");
          final int _cursorIndexOfWithReplies = CursorUtil.getColumnIndexOrThrow(_cursor, "withReplies");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfShow = CursorUtil.getColumnIndexOrThrow(_cursor, "show");
          // An unknown catId yields an empty list rather than null.
          final List<News> _result = new ArrayList<News>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final News _item;
            _item = new News();
            final String _tmpCategoryName;
            _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            _item.setCategoryName(_tmpCategoryName);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
            final String _tmpMainTitle;
            _tmpMainTitle = _cursor.getString(_cursorIndexOfMainTitle);
            _item.setMainTitle(_tmpMainTitle);
            final String _tmpPublishDate;
            _tmpPublishDate = _cursor.getString(_cursorIndexOfPublishDate);
            _item.setPublishDate(_tmpPublishDate);
            final int _tmpCategoryId;
            _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            _item.setCategoryId(_tmpCategoryId);
            final int _tmpNewsId;
            _tmpNewsId = _cursor.getInt(_cursorIndexOfNewsId);
            _item.setNewsId(_tmpNewsId);
            final int _tmpAuthorId;
            _tmpAuthorId = _cursor.getInt(_cursorIndexOfAuthorId);
            _item.setAuthorId(_tmpAuthorId);
            final String _tmpImageURL;
            _tmpImageURL = _cursor.getString(_cursorIndexOfImageURL);
            _item.setImageURL(_tmpImageURL);
            final String _tmpVideoPath;
            _tmpVideoPath = _cursor.getString(_cursorIndexOfVideoPath);
            _item.setVideoPath(_tmpVideoPath);
            final String _tmpURL;
            _tmpURL = _cursor.getString(_cursorIndexOfURL);
            _item.setURL(_tmpURL);
            final String _tmpBrief;
            _tmpBrief = _cursor.getString(_cursorIndexOfBrief);
            _item.setBrief(_tmpBrief);
            final String _tmpDetails;
            _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
            _item.setDetails(_tmpDetails);
            final int _tmpHitsCount;
            _tmpHitsCount = _cursor.getInt(_cursorIndexOfHitsCount);
            _item.setHitsCount(_tmpHitsCount);
            final String _tmpThumbnailImg;
            _tmpThumbnailImg = _cursor.getString(_cursorIndexOfThumbnailImg);
            _item.setThumbnailImg(_tmpThumbnailImg);
            final boolean _tmpWithReplies;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfWithReplies);
            _tmpWithReplies = _tmp != 0;
            _item.setWithReplies(_tmpWithReplies);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _item.setType(_tmpType);
            final int _tmpShow;
            // show is copied as the raw stored int, with no conversion.
            _tmpShow = _cursor.getInt(_cursorIndexOfShow);
            _item.setShow(_tmpShow);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in the other LiveData reads, the statement lives as long as the Callable that reruns
      // it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<Category> getCategories() {
    final String _sql = "select * from categories_table";
    // Zero arguments are declared because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs synchronously and returns a snapshot; unlike the news reads, it is not rerun when the
    // table changes.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      // An empty categories_table gives an empty list, not null.
      final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Category _item;
        _item = new Category();
        final String _tmpCategoryName;
        _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        _item.setCategoryName(_tmpCategoryName);
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        _item.setCategoryId(_tmpCategoryId);
        final boolean _tmpStatus;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfStatus);
        // status is true for any nonzero stored value, the reverse of the 1/0 mapping used on
        // insert.
        _tmpStatus = _tmp != 0;
        _item.setStatus(_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released right after one read, since nothing reruns this query.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<News>> search(final String term) {
    // The bound term is wrapped in % wildcards by SQL concatenation; for term "rain" the pattern
    // becomes %rain%, which matches any title containing it. SQLite's LIKE ignores ASCII case by
    // default, % and _ inside term also act as wildcards, and a null term makes the pattern NULL,
    // which matches no title.
    final String _sql = "select * from news_table where title like '%' ||? ||'%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (term == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term);
    }
    // Watches news_table, so the search results refresh when rows are added, changed or removed
    // while the LiveData is observed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"news_table"}, false, new Callable<List<News>>() {
      @Override
      public List<News> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfMainTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "mainTitle");
          final int _cursorIndexOfPublishDate = CursorUtil.getColumnIndexOrThrow(_cursor, "publishDate");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfNewsId = CursorUtil.getColumnIndexOrThrow(_cursor, "newsId");
          final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "authorId");
          final int _cursorIndexOfImageURL = CursorUtil.getColumnIndexOrThrow(_cursor, "imageURL");
          final int _cursorIndexOfVideoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "videoPath");
          final int _cursorIndexOfURL = CursorUtil.getColumnIndexOrThrow(_cursor, "URL");
          final int _cursorIndexOfBrief = CursorUtil.getColumnIndexOrThrow(_cursor, "brief");
          final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
          final int _cursorIndexOfHitsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "hitsCount");
          final int _cursorIndexOfThumbnailImg = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailImg");
          final int _cursorIndexOfWithReplies = CursorUtil.getColumnIndexOrThrow(_cursor, "withReplies");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfShow = CursorUtil.getColumnIndexOrThrow(_cursor, "show");
          // No match gives an empty list rather than null.
          final List<News> _result = new ArrayList<News>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final News _item;
            _item = new News();
            final String _tmpCategoryName;
            _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            _item.setCategoryName(_tmpCategoryName);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
            final String _tmpMainTitle;
            _tmpMainTitle = _cursor.getString(_cursorIndexOfMainTitle);
            _item.setMainTitle(_tmpMainTitle);
            final String _tmpPublishDate;
            _tmpPublishDate = _cursor.getString(_cursorIndexOfPublishDate);
            _item.setPublishDate(_tmpPublishDate);
            final int _tmpCategoryId;
            _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            _item.setCategoryId(_tmpCategoryId);
            final int _tmpNewsId;
            _tmpNewsId = _cursor.getInt(_cursorIndexOfNewsId);
            _item.setNewsId(_tmpNewsId);
            final int _tmpAuthorId;
            _tmpAuthorId = _cursor.getInt(_cursorIndexOfAuthorId);
            _item.setAuthorId(_tmpAuthorId);
            final String _tmpImageURL;
            _tmpImageURL = _cursor.getString(_cursorIndexOfImageURL);
            _item.setImageURL(_tmpImageURL);
            final String _tmpVideoPath;
            _tmpVideoPath = _cursor.getString(_cursorIndexOfVideoPath);
            _item.setVideoPath(_tmpVideoPath);
            final String _tmpURL;
            _tmpURL = _cursor.getString(_cursorIndexOfURL);
            _item.setURL(_tmpURL);
            final String _tmpBrief;
            _tmpBrief = _cursor.getString(_cursorIndexOfBrief);
            _item.setBrief(_tmpBrief);
            final String _tmpDetails;
            _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
            _item.setDetails(_tmpDetails);
            final int _tmpHitsCount;
            _tmpHitsCount = _cursor.getInt(_cursorIndexOfHitsCount);
            _item.setHitsCount(_tmpHitsCount);
            final String _tmpThumbnailImg;
            _tmpThumbnailImg = _cursor.getString(_cursorIndexOfThumbnailImg);
            _item.setThumbnailImg(_tmpThumbnailImg);
            final boolean _tmpWithReplies;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfWithReplies);
            _tmpWithReplies = _tmp != 0;
            _item.setWithReplies(_tmpWithReplies);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _item.setType(_tmpType);
            final int _tmpShow;
            _tmpShow = _cursor.getInt(_cursorIndexOfShow);
            _item.setShow(_tmpShow);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the search statement back to the pool once the Callable is collected, which
        // ends its reuse for reruns.
        _statement.release();
      }
    });
  }
}
