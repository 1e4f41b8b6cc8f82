/*
 * Opens the secondary screens on top of a started app and checks what they show and which intents
 * their buttons start: favourites, about, contact, settings, the sections list and a details
 * fragment. Started intents are read from each activity's shadow and consumed in order, so each
 * click is checked against the intent it started. The social and contact buttons depend on
 * SplashScreen.contactInformation. Tests wait for it, or in the offline case expect it to be null.
 * news and text are small helpers that other test classes reuse.
 */
package com.jalnetor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.github.angads25.toggle.widget.LabeledSwitch;
import com.jalnetor.android.models.News;
import com.jalnetor.android.utils.PrefManager;
import com.jalnetor.android.views.MainFragment;
import com.jalnetor.android.views.NewsDetailsFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * The screens the drawer and the settings open.
 */
public class ScreensTest extends AppTest {

    /**
     * Only the id and title are set; all other fields keep News's defaults.
     */
    static News news(int id, String title) {
        News news = new News();
        news.setNewsId(id);
        news.setTitle(title);
        return news;
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void favouritesKeepEachArticleOnceDeleteAfterConfirmingAndOpen() {
        startApp();
        PrefManager prefs = new PrefManager(context());
        prefs.addFavNews(news(1, "الأول"));
        prefs.addFavNews(news(2, "الثاني"));
        // Adding article 1 a second time must not add a row: the list below waits for 2 items, not
        // 3.
        prefs.addFavNews(news(1, "الأول"));
        FavoriteActivity favourites = launch(FavoriteActivity.class, new Intent(context(), FavoriteActivity.class));
        RecyclerView list = favourites.findViewById(R.id.fav_recycler_view);
        waitForItems(list, 2);

        View first = list.getLayoutManager().findViewByPosition(0);
        // The title is recorded before deleting so the survivor can be checked against it without
        // relying on list order.
        String deleted = text(first.findViewById(R.id.category_news_text));
        first.findViewById(R.id.delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        ((AlertDialog) confirm).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForItems(list, 1);
        List<News> left = prefs.getAllFavNews();
        assertEquals(1, left.size());
        assertNotEquals(deleted, left.get(0).getTitle());

        // Clicking the remaining row must start the article with that item's id as news_id.
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.category_news_layout).performClick();
        Intent open = shadowOf(favourites).getNextStartedActivity();
        assertEquals(left.get(0).getNewsId(), open.getIntExtra("news_id", 0));
    }

    @Test
    public void aboutUsShowsTheServersTitleAndText() {
        startApp();
        WhoUsActivity about = launch(WhoUsActivity.class, new Intent(context(), WhoUsActivity.class));
        // The title is polled because the server's text arrives after launch.
        waitUntil("about us", () -> text(about.findViewById(R.id.title)).equals("تعرّف علينا"));
        // The page goes in through loadDataWithBaseURL, and the shadow keeps the last HTML passed
        // to it.
        String page = shadowOf((WebView) about.findViewById(R.id.who_us_webview)).getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains("<b>آخر الأخبار</b>"));
    }

    @Test
    public void contactUsMailsTheTypedMessageToTheContactAddress() {
        startApp();
        // The contact screen is launched only once contactInformation is set. Without it, the
        // offline test below shows send starts nothing.
        waitUntil("contact information", () -> SplashScreen.contactInformation != null);
        ContactUsActivity contact = launch(ContactUsActivity.class, new Intent(context(), ContactUsActivity.class));
        assertEquals("contact@news.example", text(contact.findViewById(R.id.mail_text_view)));
        assertEquals("+964 770 000 0000", text(contact.findViewById(R.id.phone_text_view)));
        ((EditText) contact.findViewById(R.id.subject_edit_text)).setText("سؤال");
        ((EditText) contact.findViewById(R.id.message_edit_text)).setText("مرحبا");
        withText(contact.getWindow().getDecorView(), context().getString(R.string.send)).performClick();

        // Send starts a chooser with the mail intent inside as EXTRA_INTENT. That intent's first
        // EXTRA_EMAIL entry is the contact address, and its subject and text are what was typed.
        Intent chooser = shadowOf(contact).getNextStartedActivity();
        assertEquals(context().getString(R.string.choose_email_client), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("contact@news.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("سؤال", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("مرحبا", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void settingsSwitchKeepsTheNotificationChoice() {
        startApp();
        SettingsActivity settings = launch(SettingsActivity.class, new Intent(context(), SettingsActivity.class));
        LabeledSwitch notifications = settings.findViewById(R.id.notification_switch_button);
        // The switch starts off. Each click flips it, and the stored preference must follow.
        assertTrue(!notifications.isOn());
        notifications.performClick();
        assertTrue(new PrefManager(settings).isNotifications());
        notifications.performClick();
        assertTrue(!new PrefManager(settings).isNotifications());

        withText(settings.getWindow().getDecorView(), context().getString(R.string.about_app)).performClick();
        assertEquals(WhoUsActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void socialLinksOpenTheContactInformationsAddresses() throws Exception {
        MainActivity main = startApp();
        waitUntil("contact information", () -> SplashScreen.contactInformation != null);
        withText(main.getWindow().getDecorView(), "الموقع").performClick();
        assertEquals(Uri.parse("https://news.example/"), shadowOf(main).getNextStartedActivity().getData());
        // Without the YouTube app the plain link opens.
        withText(main.getWindow().getDecorView(), "يوتيوب").performClick();
        Intent youtube = shadowOf(main).getNextStartedActivity();
        // A null component with the web address as data is a plain view intent, not one aimed at a
        // specific app.
        assertEquals(null, youtube.getComponent());
        assertEquals("https://www.youtube.com/channel/news-example", youtube.getDataString());
        // Without the Facebook app the drawer header's and Settings' buttons open the plain link.
        withText(main.getWindow().getDecorView(), "فيسبوك").performClick();
        Intent facebook = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, facebook.getAction());
        assertEquals("https://www.facebook.com/news.example", facebook.getDataString());

        // Without the Twitter app the web address is built from the part after "=".
        WhoUsActivity about = launch(WhoUsActivity.class, new Intent(context(), WhoUsActivity.class));
        withText(about.getWindow().getDecorView(), "تويتر").performClick();
        assertEquals("https://twitter.com/news_example", shadowOf(about).getNextStartedActivity().getDataString());
        withText(about.getWindow().getDecorView(), "فيسبوك").performClick();
        assertEquals("https://www.facebook.com/news.example", shadowOf(about).getNextStartedActivity().getDataString());

        // Instagram's link goes to its app first.
        SettingsActivity settings = launch(SettingsActivity.class, new Intent(context(), SettingsActivity.class));
        withText(settings.getWindow().getDecorView(), "إنستغرام").performClick();
        Intent instagram = shadowOf(settings).getNextStartedActivity();
        // Instagram's intent names the app's package but still carries the web address as data.
        assertEquals("com.instagram.android", instagram.getPackage());
        assertEquals("https://www.instagram.com/news.example/", instagram.getDataString());
        withText(settings.getWindow().getDecorView(), "فيسبوك").performClick();
        facebook = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, facebook.getAction());
        assertEquals("https://www.facebook.com/news.example", facebook.getDataString());
    }

    @Test
    public void withoutContactInformationTheLinksAndContactUsDoNothing() throws Exception {
        startApp();
        // Categories must already be in Room so the relaunch can start. The next line checks that
        // it starts without contact information.
        StartTest.waitForCachedCategories();
        MainActivity main = relaunch(false);
        assertNull(SplashScreen.contactInformation);
        WhoUsActivity about = launch(WhoUsActivity.class, new Intent(context(), WhoUsActivity.class));
        SettingsActivity settings = launch(SettingsActivity.class, new Intent(context(), SettingsActivity.class));
        // All four links on all three screens are clicked before one check, so a null there proves
        // none of them started anything.
        for (android.app.Activity screen : List.of(main, about, settings)) {
            for (String link : List.of("الموقع", "يوتيوب", "تويتر", "إنستغرام")) {
                withText(screen.getWindow().getDecorView(), link).performClick();
            }
            assertNull(shadowOf(screen).getNextStartedActivity());
        }
        ContactUsActivity contact = launch(ContactUsActivity.class, new Intent(context(), ContactUsActivity.class));
        withText(contact.getWindow().getDecorView(), context().getString(R.string.send)).performClick();
        assertNull(shadowOf(contact).getNextStartedActivity());
    }

    @Test
    public void newsActivityRowOpensThatCategorysNews() {
        startApp();
        NewsActivity sections = launch(NewsActivity.class, new Intent(context(), NewsActivity.class));
        LinearLayout rows = sections.findViewById(R.id.news_layout);
        // One row is expected per category, and the server's data yields three.
        waitUntil("3 rows", () -> rows.getChildCount() == 3);
        rows.getChildAt(0).performClick();
        CategoryNewsActivity category = follow(sections, CategoryNewsActivity.class);
        RecyclerView list = category.findViewById(R.id.cet_news_recycler_view);
        // The category's list must hold 6 items and show the first category's name.
        assertEquals(6, count(list));
        assertNotNull(withText(list, MainFragment.categoryList.get(0).getCategoryName()));
        // The card's colour keeps its rounded shape.
        assertFalse(list.getChildAt(0).findViewById(R.id.title_card_view).getBackground() instanceof android.graphics.drawable.ColorDrawable);
    }

    @Test
    public void newsDetailsFragmentShowsItsLayout() {
        // FavoriteActivity only hosts the fragment. commitNow creates the fragment's view before
        // returning, so getView can be checked at once.
        FavoriteActivity host = launch(FavoriteActivity.class, new Intent(context(), FavoriteActivity.class));
        NewsDetailsFragment fragment = new NewsDetailsFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertNotNull(fragment.getView());
    }
}
