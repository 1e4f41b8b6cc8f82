/*
 * Runs the all-categories screen of the news tab in the app as launched from the stub server, and
 * checks its rows, what a row opens, going back and the offline copy. Each test starts with
 * startApp. openAllCategories selects the news item in the bottom bar and waits until the
 * news_fragments container holds an AllCatNewsFragment with a view. It then waits until that
 * view's news_layout has the row count asked for and returns the layout. The tests then tap rows,
 * press back or relaunch, and use shownIn to see which fragment has replaced which.
 */
package com.jalnetor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalnetor.android.adapters.CategoryNewsAdapter;
import com.jalnetor.android.models.Category;
import com.jalnetor.android.views.AllCatNewsFragment;
import com.jalnetor.android.views.MainFragment;
import com.jalnetor.android.views.SingleCategoryNewsFragment;

import org.junit.Test;

import java.util.List;

public class AllCategoriesTest extends AppTest {

    /**
     * Returns null while the container is empty, so the instanceof checks in the waits below
     * simply fail until a fragment arrives.
     */
    static Fragment shownIn(MainActivity main, int container) {
        return main.getSupportFragmentManager().findFragmentById(container);
    }

    /**
     * Waits in two steps because the fragment can be attached before its view exists, and its view
     * exists before its rows arrive. The count must match exactly, so a screen that added rows
     * twice times out after 15 seconds.
     */
    static LinearLayout openAllCategories(MainActivity main, int rows) {
        BottomNavigationView bar = view(main, R.id.navbar);
        bar.setSelectedItemId(R.id.action_news);
        // Without the getView check, the findViewById call that follows could run on a null view.
        waitUntil("all categories", () -> shownIn(main, R.id.news_fragments) instanceof AllCatNewsFragment
                && shownIn(main, R.id.news_fragments).getView() != null);
        LinearLayout layout = shownIn(main, R.id.news_fragments).getView().findViewById(R.id.news_layout);
        waitUntil(rows + " rows", () -> layout.getChildCount() == rows);
        return layout;
    }

    @Test
    public void allCategoriesListsEachCategoryAndOpensOne() {
        MainActivity main = startApp();
        BottomNavigationView bar = main.findViewById(R.id.navbar);
        // Three rows are expected here and in every other test.
        LinearLayout rows = openAllCategories(main, 3);
        // One row per category, in the order of the app's category list.
        assertNotNull(withText(rows.getChildAt(0), MainFragment.categoryList.get(0).getCategoryName()));
        // The third row's own list shows two news items, counted through its adapter.
        assertEquals(2, count(rows.getChildAt(2).findViewById(R.id.n_recycler_view)));

        // Tapping the second row swaps in a SingleCategoryNewsFragment, whose list fills with six
        // items and shows "رياضة".
        rows.getChildAt(1).performClick();
        waitUntil("one category", () -> shownIn(main, R.id.news_fragments) instanceof SingleCategoryNewsFragment
                && shownIn(main, R.id.news_fragments).getView() != null);
        View single = shownIn(main, R.id.news_fragments).getView();
        waitForItems(single.findViewById(R.id.category_news_recycler_view), 6);
        assertNotNull(withText(single, "رياضة"));

        // Back is sent as a down and up key pair through dispatchKeyEvent, the path a hardware key
        // takes, rather than by calling onBackPressed as the next test does.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        waitUntil("all categories again", () -> shownIn(main, R.id.news_fragments) instanceof AllCatNewsFragment);

        // Selecting home puts MainFragment back in the same container.
        bar.setSelectedItemId(R.id.action_home);
        waitUntil("home", () -> shownIn(main, R.id.news_fragments) instanceof MainFragment);
    }

    @Test
    public void backFromACategoryShowsEveryRowAgain() {
        MainActivity main = startApp();
        // The first row is tapped straight away, with no check of its contents.
        openAllCategories(main, 3).getChildAt(0).performClick();
        waitUntil("one category", () -> shownIn(main, R.id.news_fragments) instanceof SingleCategoryNewsFragment);
        main.onBackPressed();
        waitUntil("all categories again", () -> shownIn(main, R.id.news_fragments) instanceof AllCatNewsFragment
                && shownIn(main, R.id.news_fragments).getView() != null);
        // The rows are looked up again in the fragment's current view, because the layout returned
        // before the tap may not be the one shown after back.
        LinearLayout rows = shownIn(main, R.id.news_fragments).getView().findViewById(R.id.news_layout);
        waitUntil("3 rows", () -> rows.getChildCount() == 3);
    }

    @Test
    public void aCategoryWithoutNewsLeavesTheOtherCategoriesRows() {
        MainActivity main = startApp();
        // A category with id 99 and no news is put first in MainFragment.categoryList, which
        // startApp has filled. With it the list has four entries, but only three rows are
        // expected, so the empty category gets no row.
        Category empty = new Category();
        empty.setCategoryId(99);
        empty.setCategoryName("بلا أخبار");
        MainFragment.categoryList.add(0, empty);
        openAllCategories(main, 3);
        // NewsActivity shows the same rows in its own news_layout. It is started through launch,
        // so closeActivities ends it after the test.
        NewsActivity sections = launch(NewsActivity.class, new Intent(context(), NewsActivity.class));
        LinearLayout rows = sections.findViewById(R.id.news_layout);
        waitUntil("3 rows", () -> rows.getChildCount() == 3);
        // A row that asks for more news than its category has shows what there is.
        assertEquals(1, new CategoryNewsAdapter(main, List.of(ScreensTest.news(1, "وحيد")), 2).getItemCount());
    }

    @Test
    public void offlineAllCategoriesShowsTheRoomCopy() {
        // The online run is there only so Room gets a copy. relaunch(false) clears the static
        // lists and turns off the network, so the second run's rows, with two news in the first
        // row, come from that copy.
        openAllCategories(startApp(), 3);
        LinearLayout rows = openAllCategories(relaunch(false), 3);
        RecyclerView first = rows.getChildAt(0).findViewById(R.id.n_recycler_view);
        assertEquals(2, count(first));
    }
}
