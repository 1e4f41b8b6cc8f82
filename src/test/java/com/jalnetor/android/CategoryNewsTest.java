/*
 * Checks the news of a category tab on the home screen, online with paging and offline from Room.
 * openTab selects a tab, waits for the fragment tagged category_fragment to have a view, and
 * returns its list. Tests then wait on the adapter's item count.
 */
package com.jalnetor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.jalnetor.android.views.CategoryNewsFragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class CategoryNewsTest extends AppTest {

    /**
     * The fragment is looked up by tag on every check because selecting a tab can put a new
     * fragment under the same tag.
     */
    static RecyclerView openTab(MainActivity main, int position) {
        TabLayout tabs = view(main, R.id.categoriesTabLayout);
        tabs.getTabAt(position).select();
        waitUntil("category news", () -> main.getSupportFragmentManager().findFragmentByTag("category_fragment") instanceof CategoryNewsFragment
                && main.getSupportFragmentManager().findFragmentByTag("category_fragment").getView() != null);
        return main.getSupportFragmentManager().findFragmentByTag("category_fragment").getView()
                .findViewById(R.id.category_news_recycler_view);
    }

    @Test
    public void categoryTabShowsItsNewsAndTheNextPageOnScroll() {
        MainActivity main = startApp();
        RecyclerView list = openTab(main, 3);
        // The first page holds six items. Scrolling far past the end asks for the next page, which
        // adds two, for eight in all.
        waitForItems(list, 6);
        assertNotNull(withText(list, "رياضة"));
        list.scrollBy(0, 100000);
        waitForItems(list, 8);
        // The empty third page ends the paging and hides its progress bar.
        View progress = main.getSupportFragmentManager().findFragmentByTag("category_fragment").getView().findViewById(R.id.progress_bar);
        waitUntil("paging ended", () -> progress.getVisibility() == View.GONE);
    }

    @Test
    public void offlineCategoryTabShowsTheRoomCopy() {
        RecyclerView online = openTab(startApp(), 3);
        waitForItems(online, 6);
        List<String> titles = new ArrayList<>();
        // The first three row titles are read from laid-out rows, and later looked up in the
        // offline list.
        for (int i = 0; i < 3; i++) {
            titles.add(((TextView) online.getLayoutManager().findViewByPosition(i).findViewById(R.id.category_news_text)).getText().toString());
        }
        // Offline the category tabs come from Room in reverse order: رياضة stays the fourth tab.
        RecyclerView offline = openTab(relaunch(false), 3);
        // At least six rather than exactly six, because the Room copy may hold more than the first
        // page.
        waitUntil("the cached news", () -> count(offline) >= 6);
        for (String title : titles) {
            assertNotNull(title, withText(offline, title));
        }
        // Offline nothing is paged in.
        int cached = count(offline);
        // After half a second of settling the count must be unchanged, so an offline scroll to the
        // end adds nothing.
        offline.scrollBy(0, 100000);
        settle();
        assertEquals(cached, count(offline));
    }
}
