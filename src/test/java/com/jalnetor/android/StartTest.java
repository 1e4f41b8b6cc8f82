package com.jalnetor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.jalnetor.android.room.Database;
import com.jalnetor.stubserver.NewsServer;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Path;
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

    @Test
    public void startShowsTheServersCategoriesAsTabsAndKeepsThem() throws Exception {
        MainActivity main = startApp();
        assertEquals(List.of("الرئيسية", "آخر الأخبار", "سياسة", "رياضة", "اقتصاد"), tabTexts(main));
        waitUntil("contact information", () -> SplashScreen.contactInformation != null);
        assertEquals("contact@news.example", SplashScreen.contactInformation.getEmail());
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
    public void offlineStartShowsTheCachedCategories() throws Exception {
        List<String> online = tabTexts(startApp());
        Database database = Database.getInstance(RuntimeEnvironment.getApplication());
        waitUntil("categories in Room", () -> {
            try {
                return inBackground(() -> database.Dao().getCategories()).size() == 3;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertEquals(online, tabTexts(relaunch(false)));
    }

    @Test
    public void failedRequestWithNoCategoriesOffersToRetry() throws Exception {
        int port = server.port();
        server.stop();
        try {
            SplashScreen splash = launchSplash();
            waitUntil("retry dialog", () -> ShadowDialog.getLatestDialog() != null);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals(context().getString(R.string.connection_failed),
                    ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
            assertNull(shadowOf(splash).getNextStartedActivity());
        } finally {
            server = NewsServer.start(port, Path.of("../stubs/server/news-data.json"));
        }
    }
}
