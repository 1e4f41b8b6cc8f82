/*
 * Drives MainActivity's search tab and checks online results, including paging on scroll, and
 * offline results from Room. search switches to SearchFragment only when it is not already shown.
 * Repeated calls therefore reuse the same results list, which the tests rely on when comparing
 * counts.
 */
package com.jalnetor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalnetor.android.views.SearchFragment;

import org.junit.Test;

public class SearchTest extends AppTest {

    /**
     * Submits by firing IME_ACTION_SEARCH on the box, as the keyboard's search key would. It
     * returns the results list without waiting for results.
     */
    static RecyclerView search(MainActivity main, String term) {
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.news_fragments);
        if (!(shown instanceof SearchFragment)) {
            BottomNavigationView bar = view(main, R.id.navbar);
            bar.setSelectedItemId(R.id.action_search);
            waitUntil("search", () -> main.getSupportFragmentManager().findFragmentById(R.id.news_fragments) instanceof SearchFragment);
        }
        EditText box = view(main, R.id.search_edit_text);
        box.setText(term);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return main.findViewById(R.id.search_recycler_view);
    }

    @Test
    public void searchFindsTitlesAndPagesOnScroll() {
        MainActivity main = startApp();
        RecyclerView results = search(main, "ال");
        waitForItems(results, 6);
        // Scrolling on while the next page is on its way asks for it once.
        results.scrollBy(0, 100000);
        results.scrollBy(0, -10);
        results.scrollBy(0, 10);
        waitForItems(results, 12);
        settle();
        assertEquals(12, count(results));

        // A search with no hits leaves the last results on screen.
        search(main, "لا يوجد خبر بهذا العنوان");
        settle();
        assertEquals(12, count(results));
    }

    @Test
    public void offlineSearchMatchesTitlesInRoom() {
        HomeFeedTest.sections(startApp(), 10);
        // Loading the home sections first fills Room with the articles the offline search must
        // match.
        RecyclerView results = search(relaunch(false), "المنتخب");
        waitForItems(results, 1);
        assertNotNull(withText(results, "المنتخب يفوز في الجلسة الأولى"));
    }
}
