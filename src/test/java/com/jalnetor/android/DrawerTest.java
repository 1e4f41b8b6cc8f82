/*
 * Checks the notification question asked at first launch and the items of the side drawer's menu.
 * click turns a group and child index into the menu's flat position and clicks it there, then runs
 * the main looper so the result is on screen. selectedTab reads which category tab is selected.
 * The drawer tests open group 0 first so its children have positions.
 */
package com.jalnetor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.jalnetor.android.utils.PrefManager;
import com.jalnetor.android.views.MainFragment;
import com.jalnetor.android.views.SearchFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class DrawerTest extends AppTest {

    /**
     * A child index below zero clicks the group header itself. A child has a flat position only
     * while its group is expanded.
     */
    static void click(ExpandableListView menu, int group, int child) {
        long packed = child < 0 ? ExpandableListView.getPackedPositionForGroup(group)
                : ExpandableListView.getPackedPositionForChild(group, child);
        // The packed position is turned into a flat list position, which counts the expanded
        // group's children, so groups 1 to 4 still resolve after group 0 opens.
        menu.performItemClick(menu, menu.getFlatListPosition(packed), 0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static int selectedTab(MainActivity main) {
        return ((TabLayout) main.findViewById(R.id.categoriesTabLayout)).getSelectedTabPosition();
    }

    @Test
    public void firstLaunchAsksAboutNotificationsOnce() {
        MainActivity main = startApp();
        // The latest dialog on first launch must carry the ask_notification title. Its positive
        // button turns notifications on in PrefManager.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(context().getString(R.string.ask_notification),
                ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil("notifications on", () -> new PrefManager(main).isNotifications());
        // Resetting makes the latest dialog null, so the check after relaunch sees only dialogs
        // shown by the second start. relaunch keeps preferences, and no question is asked again.
        ShadowDialog.reset();
        relaunch(true);
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void drawerMenuOpensCategoriesAndScreens() {
        MainActivity main = startApp();
        StartTest.tabTexts(main);
        // Tapping the view labelled "القائمة" opens the drawer.
        withText(main.getWindow().getDecorView(), "القائمة").performClick();
        // The drawer slides in as it is drawn.
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // The bitmap is sized to the drawer and made once, then drawn into each round.
        // Bitmap.createBitmap throws on a zero size, so the drawer must already be laid out.
        Canvas canvas = new Canvas(Bitmap.createBitmap(drawer.getWidth(), drawer.getHeight(), Bitmap.Config.ARGB_8888));
        waitUntil("open drawer", () -> {
            main.getWindow().getDecorView().draw(canvas);
            return drawer.isOpen();
        });

        ExpandableListView menu = main.findViewById(R.id.navigationmenu);
        // The menu has five groups. Opening group 0 shows four children, the third named "رياضة".
        assertEquals(5, menu.getExpandableListAdapter().getGroupCount());
        click(menu, 0, -1);
        assertEquals(4, menu.getExpandableListAdapter().getChildrenCount(0));
        assertEquals("رياضة", ((com.jalnetor.android.models.ExpandedMenuModel) menu.getExpandableListAdapter().getChild(0, 2)).getName());

        // A category child selects its tab, even when another bottom tab is showing.
        click(menu, 0, 2);
        // Child 2 selects tab 3 and child 3 selects tab 4, one past the child index.
        waitUntil("tab رياضة", () -> selectedTab(main) == 3);
        ((BottomNavigationView) main.findViewById(R.id.navbar)).setSelectedItemId(R.id.action_search);
        waitUntil("search", () -> main.getSupportFragmentManager().findFragmentById(R.id.news_fragments) instanceof SearchFragment);
        click(menu, 0, 3);
        waitUntil("home with tab اقتصاد", () -> main.getSupportFragmentManager().findFragmentById(R.id.news_fragments) instanceof MainFragment
                && selectedTab(main) == 4);

        click(menu, 1, -1);
        // getNextStartedActivity removes the intent it returns, so each check sees only the
        // activity started by the click just before it.
        assertEquals(FavoriteActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(menu, 2, -1);
        assertEquals(WhoUsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(menu, 3, -1);
        assertEquals(ContactUsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(menu, 4, -1);
        assertEquals(SettingsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
