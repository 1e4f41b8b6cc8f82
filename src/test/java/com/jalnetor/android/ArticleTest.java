/*
 * Opens articles from the home feed and checks NewsDetailsActivity online and offline, from a
 * notification, for a video, and through its buttons. openFromHome waits for a feed list's first
 * row to be laid out, taps a view inside it, and uses follow to launch the intent the app started.
 * The article then gets the same extras the row gave it. text reads a TextView by id, and cached
 * reads a news row from Room on the background thread, so tests can compare the screen with the
 * stored copy.
 */
package com.jalnetor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.Slider;
import com.jalnetor.android.models.News;
import com.jalnetor.android.room.Database;
import com.jalnetor.android.utils.PrefManager;
import com.jalnetor.android.views.ViewImageFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ArticleTest extends AppTest {

    /**
     * Taps the first row of a home feed list, as a reader does, and follows it to the article.
     */
    NewsDetailsActivity openFromHome(MainActivity main, int listId, int rowId) {
        // count alone is not enough: findViewByPosition returns null until the first row has been
        // laid out, and clicking through null would throw.
        RecyclerView list = view(main, listId);
        waitUntil("rows", () -> count(list) > 0 && list.getLayoutManager().findViewByPosition(0) != null);
        list.getLayoutManager().findViewByPosition(0).findViewById(rowId).performClick();
        return follow(main, NewsDetailsActivity.class);
    }

    /**
     * A missing id or a view that isn't a TextView makes this throw, which fails the test.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static News cached(int newsId) throws Exception {
        // This blocks the test thread until the single background thread returns the Room row.
        return inBackground(() -> Database.getInstance(RuntimeEnvironment.getApplication()).Dao().getNewsById(newsId));
    }

    @Test
    public void articleLoadsByIdWithRelatedNewsAndUpdatesItsRoomRow() throws Exception {
        MainActivity main = startApp();
        NewsDetailsActivity article = openFromHome(main, R.id.breaking_news_recycler_view, R.id.category_news_layout);
        RecyclerView related = view(article, R.id.related_news_recycler_view);
        // Three related news items are expected.
        waitForItems(related, 3);
        int newsId = article.news.getNewsId();
        // The hit count is read as displayed text, once the related news are in, and then compared
        // as a string with the Room value.
        String hits = text(article.getWindow().getDecorView(), R.id.news_hits);
        assertEquals(article.news.getTitle(), text(article.getWindow().getDecorView(), R.id.news_title));
        // The server counts this read: the screen and the Room row show the new count.
        waitUntil("the Room row", () -> {
            // BooleanSupplier can't throw checked exceptions, so a failed Room read becomes an
            // AssertionError and ends the wait at once.
            try {
                return String.valueOf(cached(newsId).getHitsCount()).equals(hits);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertTrue(Integer.parseInt(hits) > newsId * 10);
    }

    @Test
    public void offlineArticleShowsTheNewsItWasGiven() {
        // The online run fills the home feed, ten breaking news, so Room holds a copy. The
        // relaunch that follows is offline.
        HomeFeedTest.sections(startApp(), 10);
        NewsDetailsActivity article = openFromHome(relaunch(false), R.id.breaking_news_recycler_view, R.id.category_news_layout);
        // The offline article shows its body at once and takes its title from the News object it
        // was passed, not from a load by id.
        assertTrue(shown(article.findViewById(R.id.scroll_layout)));
        assertEquals(article.news.getTitle(), text(article.getWindow().getDecorView(), R.id.news_title));
        RecyclerView related = view(article, R.id.related_news_recycler_view);
        waitUntil("related news from Room", () -> count(related) > 0);

        // A notification passes only an id, which can't be loaded offline: the screen closes.
        NewsDetailsActivity notified = launch(NewsDetailsActivity.class, new Intent(context(), NewsDetailsActivity.class)
                .putExtra("source", "notification").putExtra("news_id", 12));
        // isFinishing is true right after launch, meaning the activity finished itself during
        // setup.
        assertTrue(notified.isFinishing());
    }

    @Test
    public void videoArticlePlaysInTheYouTubePlayer() {
        // A row from the videos list opens an article that shows the YouTube player and hides the
        // still image.
        NewsDetailsActivity article = openFromHome(startApp(), R.id.videos_recycler_view, R.id.videos_layout);
        view(article, R.id.youtube_player_view);
        assertFalse(shown(article.findViewById(R.id.news_image)));
    }

    @Test
    public void articleActionsWork() {
        MainActivity main = startApp();
        NewsDetailsActivity article = openFromHome(main, R.id.breaking_news_recycler_view, R.id.category_news_layout);
        view(article, R.id.scroll_layout);
        View root = article.getWindow().getDecorView();

        // Sharing starts a chooser whose wrapped intent carries the title, a newline, then the
        // URL. startsWith lets any text that follows pass.
        withText(root, "مشاركة").performClick();
        Intent chooser = shadowOf(article).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared.startsWith(article.news.getTitle() + "\n" + article.news.getURL()));

        // The image opens ViewImageFragment in your_placeholder. Back removes only that fragment,
        // so the article stays open for the steps below.
        article.findViewById(R.id.news_image).performClick();
        waitUntil("full-screen image", () -> article.getSupportFragmentManager().findFragmentById(R.id.your_placeholder) instanceof ViewImageFragment);
        article.onBackPressed();
        waitUntil("the article again", () -> article.getSupportFragmentManager().findFragmentById(R.id.your_placeholder) == null);

        // web_image toggles between views. The first tap shows the WebView loaded with the news
        // URL and hides the article body, and the second tap brings the body back.
        article.findViewById(R.id.web_image).performClick();
        assertTrue(shown(article.findViewById(R.id.news_web)));
        assertFalse(shown(article.findViewById(R.id.scroll_layout)));
        assertEquals(article.news.getURL(), shadowOf((WebView) article.findViewById(R.id.news_web)).getLastLoadedUrl());
        article.findViewById(R.id.web_image).performClick();
        assertTrue(shown(article.findViewById(R.id.scroll_layout)));

        ((Slider) article.findViewById(R.id.normalContinuousSlider)).setValue(150);
        // A slider value of 150 becomes a text zoom of 150 on the article WebView.
        assertEquals(150, ((WebView) article.findViewById(R.id.article_webview)).getSettings().getTextZoom());

        withText(root, context().getString(R.string.favorite)).performClick();
        // get(0) relies on this article being the only favourite stored, since this test adds no
        // other.
        assertEquals(article.news.getNewsId(), new PrefManager(article).getAllFavNews().get(0).getNewsId());

        withText(root, context().getString(R.string.main)).performClick();
        // The main button starts MainActivity and finishes the article.
        assertEquals(MainActivity.class.getName(), shadowOf(article).getNextStartedActivity().getComponent().getClassName());
        assertTrue(article.isFinishing());
    }
}
