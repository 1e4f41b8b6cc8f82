/*
 * Drives push notifications into the app through the OneSignal receiver and the message broadcast,
 * then checks the outcome: which activity starts, which banner shows and how a background
 * notification is styled. payload builds the JSON each test sends. deliver sends it as a message
 * broadcast, while the opened-notification tests hand it straight to NotificationOpenedReceiver.
 * Tests that expect a banner first mark the SDK as in front through SdkFocus. They also reset
 * ShadowDialog, so the dialog found next is the new one.
 */
package com.jalnetor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.onesignal.NotificationOpenedReceiver;
import com.onesignal.SdkFocus;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Notifications reach the SDK as a device hands them over, and the SDK calls the app's handlers.
 */
public class PushTest extends AppTest {

    /**
     * 'custom' is stored as a JSON string, not an object, and articleId as a string too. For
     * article 12 the custom value is the text {"i":id,"a":{"articleId":"12"}}. An articleId of 0
     * is still written, so tests that want no article overwrite 'custom' afterwards.
     */
    static JSONObject payload(String id, int articleId, String title, String body) throws Exception {
        return new JSONObject()
                .put("title", title)
                .put("alert", body)
                .put("custom", new JSONObject().put("i", id).put("a", new JSONObject().put("articleId", String.valueOf(articleId))).toString());
    }

    /**
     * The FCM message intent, as Google Play services broadcasts it to the app.
     */
    static void deliver(JSONObject payload) throws Exception {
        // Each top-level payload key becomes one string extra, so custom travels as the JSON text
        // built in payload.
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE");
        // Setting the package limits the broadcast to this app's receivers.
        message.setPackage(context().getPackageName());
        for (java.util.Iterator<String> keys = payload.keys(); keys.hasNext(); ) {
            String key = keys.next();
            message.putExtra(key, payload.getString(key));
        }
        // Nothing is read back from the broadcast, so callers poll for the result with waitUntil.
        context().sendOrderedBroadcast(message, null);
    }

    @Test
    public void openingANotificationOpensItsArticle() throws Exception {
        startApp();
        // onesignalData carries the whole payload as text and androidNotificationId the
        // notification's id. Article 12 is what the test expects back as news_id.
        Intent open = new Intent(context(), NotificationOpenedReceiver.class)
                .putExtra("onesignalData", payload("9a1b6c4e-0000-4000-8000-000000000001", 12, "عاجل", "نص").toString())
                .putExtra("androidNotificationId", 1);
        launch(NotificationOpenedReceiver.class, open);
        // The condition only peeks, leaving the started intent queued for the
        // getNextStartedActivity assertion below.
        waitUntil("the article", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
                && NewsDetailsActivity.class.getName().equals(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getComponent().getClassName()));
        assertEquals(12, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getIntExtra("news_id", 0));
    }

    @Test
    public void notificationInFrontShowsTheBannerThatOpensTheArticle() throws Exception {
        MainActivity main = startApp();
        // The banner path needs the SDK to see the app as in front, and SdkFocus sets that
        // directly.
        SdkFocus.appInFront(true);
        // Clearing the shadow's dialog record makes getLatestDialog return only a dialog shown
        // after this point.
        ShadowDialog.reset();
        deliver(payload("9a1b6c4e-0000-4000-8000-000000000002", 14, "خبر عاجل", "تفاصيل"));
        // Requiring R.id.card, not just any dialog, waits for the banner's own layout.
        waitUntil("banner", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.card) != null);
        Dialog banner = ShadowDialog.getLatestDialog();
        assertEquals("تفاصيل", ((TextView) banner.findViewById(R.id.tv_body)).getText().toString());
        banner.findViewById(R.id.card).performClick();
        // This start is read from main's shadow, because the banner click starts the article from
        // that activity. The opened-notification test reads the application's shadow instead.
        Intent article = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsDetailsActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(14, article.getIntExtra("news_id", 0));
    }

    @Test
    public void notificationsThatNameNoArticleOpenNone() throws Exception {
        startApp();
        JSONObject noData = payload("9a1b6c4e-0000-4000-8000-000000000004", 0, "خبر", "نص");
        // Replacing custom drops the 'a' map entirely, so this notification carries no data.
        noData.put("custom", new JSONObject().put("i", "9a1b6c4e-0000-4000-8000-000000000004").toString());
        launch(NotificationOpenedReceiver.class, new Intent(context(), NotificationOpenedReceiver.class)
                .putExtra("onesignalData", noData.toString()).putExtra("androidNotificationId", 4));
        // There is no outcome to wait for, so pending work is settled before checking that nothing
        // opened.
        settle();
        assertNoArticleOpened();

        // Data without an articleId offers to mail the error, in a task of its own.
        JSONObject noArticle = payload("9a1b6c4e-0000-4000-8000-000000000005", 0, "خبر", "نص");
        // Here 'a' exists but is empty, a different case from a missing 'a'; it must lead to the
        // mail chooser.
        noArticle.put("custom", new JSONObject().put("i", "9a1b6c4e-0000-4000-8000-000000000005").put("a", new JSONObject()).toString());
        launch(NotificationOpenedReceiver.class, new Intent(context(), NotificationOpenedReceiver.class)
                .putExtra("onesignalData", noArticle.toString()).putExtra("androidNotificationId", 5));
        waitUntil("mail chooser", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
                && Intent.ACTION_CHOOSER.equals(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getAction()));
        assertTrue((shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // In front, one without data still shows its banner, which then only closes.
        SdkFocus.appInFront(true);
        ShadowDialog.reset();
        JSONObject inFront = payload("9a1b6c4e-0000-4000-8000-000000000006", 0, "خبر عاجل", "تفاصيل");
        inFront.put("custom", new JSONObject().put("i", "9a1b6c4e-0000-4000-8000-000000000006").toString());
        deliver(inFront);
        waitUntil("banner", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.card) != null);
        Dialog banner = ShadowDialog.getLatestDialog();
        banner.findViewById(R.id.card).performClick();
        assertFalse(banner.isShowing());
        assertNoArticleOpened();
    }

    /**
     * Drains every intent queued on the application's shadow and fails on any that targets
     * NewsDetailsActivity. Intents with no component, such as a chooser, pass. Because it consumes
     * the queue, later checks see only newer starts.
     */
    static void assertNoArticleOpened() {
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertFalse(started.getComponent() != null && NewsDetailsActivity.class.getName().equals(started.getComponent().getClassName()));
        }
    }

    @Test
    public void extensionRestylesANotificationShownInTheBackground() throws Exception {
        // No startApp here: with the app marked as not in front, the delivered message must end up
        // as a system notification, read back from NotificationManager's shadow.
        SdkFocus.appInFront(false);
        deliver(payload("9a1b6c4e-0000-4000-8000-000000000003", 3, "خبر", "نص الخبر"));
        NotificationManager manager = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
        waitUntil("notification", () -> !shadowOf(manager).getAllNotifications().isEmpty());
        // Only the first posted notification is checked. Its colour and small icon must be the
        // app's own values.
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(context().getColor(R.color.secondary_color), shown.color);
        assertEquals(R.mipmap.ic_launcher, shown.getSmallIcon().getResId());
    }
}
