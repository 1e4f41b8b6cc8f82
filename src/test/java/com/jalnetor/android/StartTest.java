/*
 * Checks that an online start turns the server's three categories into tabs after the first two,
 * stores the contact information and caches the categories in Room. It also checks that an offline
 * start shows the same tabs. tabTexts and waitForCachedCategories are shared with other tests.
 */
package com.jalnetor.android;

import static org.junit.Assert.assertEquals;


import com.google.android.material.tabs.TabLayout;
import com.jalnetor.android.room.Database;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class StartTest extends AppTest {

    static List<String> tabTexts(MainActivity main) {
        TabLayout tabs = view(main, R.id.categoriesTabLayout);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            texts.add(tabs.getTabAt(i).getText().toString());
        }
        return texts;
    }

    /**
     * The DAO is queried through inBackground rather than on the test thread. Any exception is
     * rethrown as AssertionError so it fails the test.
     */
    static void waitForCachedCategories() {
        Database database = Database.getInstance(RuntimeEnvironment.getApplication());
        waitUntil("categories in Room", () -> {
            try {
                return inBackground(() -> database.Dao().getCategories()).size() == 3;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void startShowsTheServersCategoriesAsTabsAndKeepsThem() throws Exception {
        MainActivity main = startApp();
        assertEquals(List.of("الرئيسية", "آخر الأخبار", "سياسة", "رياضة", "اقتصاد"), tabTexts(main));
        waitUntil("contact information", () -> SplashScreen.contactInformation != null);
        assertEquals("contact@news.example", SplashScreen.contactInformation.getEmail());
        waitForCachedCategories();
    }

    @Test
    public void offlineStartShowsTheCachedCategories() throws Exception {
        List<String> online = tabTexts(startApp());
        waitForCachedCategories();
        // The offline tabs must match the online ones in both content and order.
        assertEquals(online, tabTexts(relaunch(false)));
    }
}
