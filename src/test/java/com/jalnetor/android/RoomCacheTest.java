/*
 * Checks the Room-backed offline copy through the view models the app uses. Re-inserting a news
 * item must not wipe fields that a later partial update set, and each type's list must hold only
 * its own items. latest observes a LiveData and polls until the last emitted value passes a
 * condition. Each check therefore waits for Room's asynchronous writes to show up.
 */
package com.jalnetor.android;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.LiveData;

import com.jalnetor.android.models.News;
import com.jalnetor.android.models.PartialNews;
import com.jalnetor.android.room.room_viewmodels.RoomBreakingNewsViewModel;
import com.jalnetor.android.room.room_viewmodels.RoomFeaturedNewsViewModel;
import com.jalnetor.android.room.room_viewmodels.RoomGeneralNewsViewModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The rules the offline copy rests on.
 */
public class RoomCacheTest extends AppTest {

    /**
     * The observer is never removed; every emission is recorded, but only the last is tested and
     * returned. With a predicate of list -> true, it returns whatever arrived last once anything
     * has arrived.
     */
    static <T> T latest(LiveData<T> data, java.util.function.Predicate<T> until) {
        List<T> seen = new ArrayList<>();
        data.observeForever(seen::add);
        waitUntil("Room", () -> !seen.isEmpty() && until.test(seen.get(seen.size() - 1)));
        return seen.get(seen.size() - 1);
    }

    @Test
    public void aNewsItemArrivingAgainKeepsTheArticlesUpdate() {
        RoomGeneralNewsViewModel general = new RoomGeneralNewsViewModel(RuntimeEnvironment.getApplication());
        News news = ScreensTest.news(7, "خبر");
        news.setCategoryId(3);
        news.setHitsCount(70);
        general.insertNews(List.of(news));
        // Waiting for the row ensures the insert landed before the partial update targets news 7.
        latest(general.getNewsByCatId(3), list -> list.size() == 1);
        // The partial update carries id 7, a link, details and 71 hits, up from the 70 set above.
        general.updateNews(new PartialNews(7, "https://news.example/7", "<p>نص</p>", 71));
        latest(general.getNewsByCatId(3), list -> list.get(0).getHitsCount() == 71);
        // The same object, still at 70 hits and without details, is inserted again. The asserts
        // below expect the 71 hits and the details to survive.
        general.insertNews(List.of(news));
        // No change is expected to be emitted, so the test settles instead of waiting on a
        // condition.
        settle();
        News kept = latest(general.getNewsByCatId(3), list -> true).get(0);
        assertEquals(71, kept.getHitsCount());
        assertEquals("<p>نص</p>", kept.getDetails());
    }

    @Test
    public void aTypesListHoldsOnlyThatType() {
        RoomBreakingNewsViewModel breaking = new RoomBreakingNewsViewModel(RuntimeEnvironment.getApplication());
        RoomFeaturedNewsViewModel featured = new RoomFeaturedNewsViewModel(RuntimeEnvironment.getApplication());
        breaking.insertBreakingNews(List.of(ScreensTest.news(1, "عاجل")));
        featured.insertFeaturedNews(List.of(ScreensTest.news(2, "مميز"), ScreensTest.news(3, "مميز آخر")));
        List<News> breakingNews = latest(breaking.getBreakingNews(), list -> list.size() == 1);
        assertEquals("عاجل", breakingNews.get(0).getTitle());
        // Two featured items and one breaking item were inserted, so a mixed-up table would show
        // up as a wrong count in either list.
        assertEquals(2, latest(featured.getFeaturedNews(), list -> list.size() == 2).size());
    }
}
