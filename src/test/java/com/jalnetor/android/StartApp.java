/*
 * Walks one session through the app, reusing other tests' helpers for tabs, home sections, a
 * category tab and all categories. It then runs a search, opens an article, marks it favourite and
 * opens the remaining screens. show records each stop. collect gathers the visible texts
 * depth-first, and when the window has a size, show draws the decor view into a bitmap and writes
 * it as a numbered PNG.
 */
package com.jalnetor.android;


import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (mvn -B -q test -Pstart): the stub news server, then the app from its launcher
 * activity through its screens; prints what each screen shows and saves a picture of it under
 * app/target/screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {
    /**
     * Counts saved pictures only, so screens skipped for zero size leave gaps in neither numbering
     * nor order.
     */
    private int screens;

    @Test
    public void start() throws Exception {
        System.out.println("News server: " + server.baseUrl());
        SplashScreen splash = launchSplash();
        show("splash screen (intro video)", splash);
        MainActivity main = finishIntro(splash);
        BottomNavigationView bar = main.findViewById(R.id.navbar);
        StartTest.tabTexts(main);
        HomeFeedTest.sections(main, 10);
        show("home: category tabs and the home feed", main);

        RecyclerView category = CategoryNewsTest.openTab(main, 2);
        waitForItems(category, 6);
        show("category tab", main);

        AllCategoriesTest.openAllCategories(main, 3);
        show("all categories", main);

        bar.setSelectedItemId(R.id.action_search);
        waitUntil("search", () -> main.findViewById(R.id.search_edit_text) != null);
        EditText box = main.findViewById(R.id.search_edit_text);
        box.setText("يعلن");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil("results", () -> count(main.findViewById(R.id.search_recycler_view)) > 0);
        show("search", main);

        bar.setSelectedItemId(R.id.action_home);
        // The first row must be laid out, not just counted, because the click needs its view.
        RecyclerView breaking = view(main, R.id.breaking_news_recycler_view);
        waitUntil("home feed", () -> count(breaking) > 0 && breaking.getLayoutManager().findViewByPosition(0) != null);
        breaking.getLayoutManager().findViewByPosition(0).findViewById(R.id.category_news_layout).performClick();
        NewsDetailsActivity article = follow(main, NewsDetailsActivity.class);
        waitUntil("related news", () -> count(article.findViewById(R.id.related_news_recycler_view)) > 0);
        show("article", article);
        // Marking this article favourite gives the favourites screen below something to show.
        withText(article.getWindow().getDecorView(), context().getString(R.string.favorite)).performClick();

        show("favourites", launch(FavoriteActivity.class, new Intent(context(), FavoriteActivity.class)));
        WhoUsActivity about = launch(WhoUsActivity.class, new Intent(context(), WhoUsActivity.class));
        // The wait ends once the title no longer shows the built-in about_us string, meaning the
        // server's text has arrived.
        waitUntil("about us", () -> !((TextView) about.findViewById(R.id.title)).getText().toString().equals(context().getString(R.string.about_us)));
        show("about us", about);
        show("contact us", launch(ContactUsActivity.class, new Intent(context(), ContactUsActivity.class)));
        show("settings", launch(SettingsActivity.class, new Intent(context(), SettingsActivity.class)));
    }

    private void show(String name, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + name);
        System.out.println("   " + String.join(" | ", texts));
        // An unmeasured window has zero width or height and can't back a bitmap, so only the text
        // line is printed.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File dir = new File("target/screens");
            dir.mkdirs();
            // %02d pads the counter: the third picture of MainActivity becomes
            // 03-MainActivity.png, so files sort in the order they were taken.
            File png = new File(dir, String.format("%02d-%s.png", ++screens, activity.getClass().getSimpleName()));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   picture: app/" + png.getPath());
        }
    }

    private static void collect(View view, List<String> texts) {
        // A hidden or gone view is skipped along with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof TabLayout) {
            TabLayout tabs = (TabLayout) view;
            for (int i = 0; i < tabs.getTabCount(); i++) {
                texts.add("[" + tabs.getTabAt(i).getText() + "]");
            }
        }
        // A TabLayout's tabs are already listed by their text, so its children are not walked
        // again. Other groups recurse in child order.
        if (view instanceof ViewGroup && !(view instanceof TabLayout)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
