package com.jalnetor.android;

import static org.junit.Assert.assertEquals;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

public class StartTest extends AppTest {

    @Test
    public void startShowsTheServersCategoriesAsTabs() {
        MainActivity main = startApp();
        TabLayout tabs = main.findViewById(R.id.categoriesTabLayout);
        waitUntil("tabs", () -> tabs.getTabCount() == 5);
        assertEquals(context().getString(R.string.main), tabs.getTabAt(0).getText());
        assertEquals(context().getString(R.string.latest_news), tabs.getTabAt(1).getText());
        assertEquals("سياسة", tabs.getTabAt(2).getText());
        assertEquals("اقتصاد", tabs.getTabAt(4).getText());
    }
}
