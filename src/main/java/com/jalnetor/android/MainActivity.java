/*
 * Hosts the app's main screen, a right-to-left layout with a drawer menu, a bottom bar and one
 * fragment container. On start it clears posted notifications and badge counters, asks once about
 * push notifications, and shows MainFragment. Bottom-bar taps and drawer clicks swap fragments in
 * the news_fragments container or start other activities. prepareListData builds the drawer from
 * fixed entries plus MainFragment.categoryList. The receiver created in onCreate is registered
 * only between onResume and onPause and turns "pushNotification" broadcasts into a top banner. The
 * open* click handlers read links from SplashScreen.contactInformation and prefer the matching app
 * over a browser.
 */
package com.jalnetor.android;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.jalnetor.android.BottomNavBarKotlin.BottomNavigationCircles;
import com.jalnetor.android.adapters.ExpandableListAdapter;
import com.jalnetor.android.models.Category;
import com.jalnetor.android.models.ExpandedMenuModel;
import com.jalnetor.android.utils.BadgeUtils;
import com.jalnetor.android.utils.PrefManager;
import com.jalnetor.android.viewmodels.CategoriesViewModel;
import com.jalnetor.android.viewmodels.CategoryNewsViewModel;
import com.jalnetor.android.viewmodels.FeaturedNewsViewModel;
import com.jalnetor.android.views.AllCatNewsFragment;
import com.jalnetor.android.views.AllNewsFragment;
import com.jalnetor.android.views.CategoryNewsFragment;
import com.jalnetor.android.views.MainFragment;
import com.jalnetor.android.views.SearchFragment;
import com.etebarian.meowbottomnavigation.MeowBottomNavigation;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.onesignal.OneSignal;
import com.onesignal.shortcutbadger.ShortcutBadger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class MainActivity extends AppCompatActivity {
    private static final String TAG = "MainActivity";
    final int PERMISSION_REQUEST_CODE = 112;
    PrefManager prefManager;
    /**
     * A single Bundle is shared by every setFragment call; each call overwrites its "id" entry
     * before passing it to a new CategoryNewsFragment.
     */
    Bundle bundle = new Bundle();
    /**
     * Drawer groups in display order; listDataChild maps a group to its child rows, and only the
     * first group is given children.
     */
    List<ExpandedMenuModel> listDataHeader;
    HashMap<ExpandedMenuModel, List<ExpandedMenuModel>> listDataChild;
    ExpandableListAdapter mMenuAdapter;
    NavigationView navigationView;
    DrawerLayout drawerLayout;
    ExpandableListView expandableListView;
    BottomNavigationCircles bottomNavigationCircles;
    Fragment mainFragment;
    CategoryNewsViewModel categoryNewsViewModel;
    CategoriesViewModel categoriesViewModel;
    FeaturedNewsViewModel featuredNewsViewModel;
    MeowBottomNavigation meowBottomNavigation;
    /**
     * Created in onCreate and registered only while the activity is resumed, so banners appear
     * only while this screen is in the foreground.
     */
    private BroadcastReceiver mRegistrationBroadcastReceiver;
    TabLayout tabLayout;

    //initialization ==================================================================
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Cancels this app's notifications in the status bar before the badge counters below are
        // reset.
        resetBadgeCounterOfPushMessages();
        initData();
        //=================================================
        try {
            // Clears the launcher badge, sets the stored "NOTICOUNT" in "APP_PREF" to 0 and clears
            // the badge again through BadgeUtils; any failure is only printed, so startup goes on.
            ShortcutBadger.removeCount(getApplicationContext());
            SharedPreferences pref = getSharedPreferences("APP_PREF", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putInt("NOTICOUNT", 0);
            editor.apply();
            BadgeUtils.clearBadge(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //=================================================

        try {
            mRegistrationBroadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    Log.d(TAG, "onReceive: notification received but there is a problem");
                    if (intent.getAction().equals("pushNotification")) {
                        try {

                            String id = intent.getStringExtra("message_id");
                            String title = intent.getStringExtra("message_title");
                            // The "title" extra becomes the banner headline; when it is absent,
                            // the literal text "null" is passed instead, which
                            // showNotificationDialoge treats as missing and falls back to
                            // message_title.
                            String body = intent.getStringExtra("title") != null ? intent.getStringExtra("title") : "null";
                            FCMNews fcmNews = new FCMNews(id, title);
                            String url = "";
                            // Only kind 1 carries a "url" extra; any other kind, or a missing kind
                            // (read as -1), leaves url empty.
                            if (intent.getIntExtra("kind", -1) == 1) {
                                url = intent.getStringExtra("url");
                            }

                            showNotificationDialoge(fcmNews, body, intent.getIntExtra("kind", -1), url);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            };
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initData() {
        prefManager = new PrefManager(this);
        // askNotification clears this flag first, so the prompt appears on the first launch only.
        if (prefManager.isFirstTimeLaunch()) {
            askNotification();
        }
        // Forces right-to-left layout direction through an Arabic locale, whatever the device
        // language, and applies it to this activity's resources before the views are looked up.
        Configuration configuration = getResources().getConfiguration();
        configuration.setLayoutDirection(new Locale("ar"));
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());

        drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.navigation_view);
        expandableListView = findViewById(R.id.navigationmenu);
        // The drawer starts closed; it opens only through openDrawer.
        drawerLayout.closeDrawer(navigationView);
        bottomNavigationCircles = findViewById(R.id.navbar);
        // Marks home as selected to match the MainFragment added at the end of this method.
        bottomNavigationCircles.getMenu().findItem(R.id.action_home).setChecked(true);

        // Each tab builds a new fragment that replaces the news_fragments container and is pushed
        // on the back stack, so tapping the same tab again stacks another copy; returning true
        // shows the tapped item as selected.
        bottomNavigationCircles.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_news:
                        AllCatNewsFragment fragment = new AllCatNewsFragment();
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.news_fragments, fragment, "news_fragment");
                        transaction.addToBackStack(AllCatNewsFragment.class.getName());
                        transaction.commit();
                        break;
                    case R.id.action_home:

                        MainFragment mainFragment = new MainFragment();
                        FragmentTransaction transaction1 = getSupportFragmentManager().beginTransaction();
                        transaction1.replace(R.id.news_fragments, mainFragment, "main_fragment");
                        transaction1.addToBackStack(AllCatNewsFragment.class.getName());
                        transaction1.commit();

                        break;
                    case R.id.action_search:
                        SearchFragment searchFragment = new SearchFragment();
                        FragmentTransaction transaction2 = getSupportFragmentManager().beginTransaction();
                        transaction2.replace(R.id.news_fragments, searchFragment, "search_fragment");
                        transaction2.addToBackStack(AllCatNewsFragment.class.getName());
                        transaction2.commit();

                        break;

                }
                return true;
            }
        });
        // ViewModelProvider(this) scopes these view models to the activity, so fragments that ask
        // through the activity get the same instances.
        categoryNewsViewModel = new ViewModelProvider(this).get(CategoryNewsViewModel.class);
        categoriesViewModel = new ViewModelProvider(this).get(CategoriesViewModel.class);
        featuredNewsViewModel = new ViewModelProvider(this).get(FeaturedNewsViewModel.class);

        // The first MainFragment is not added to the back stack, so it is the base that Back
        // returns to before leaving the activity.
        mainFragment = new MainFragment();
        getSupportFragmentManager()
                .beginTransaction()
                .setReorderingAllowed(true)
                .replace(R.id.news_fragments, mainFragment, "main_fragment")
                .commit();
    }


    //initialization=========================================================================

    public void setFragment(int id) {

        // The id 1000 shows AllNewsFragment in the R.id.fragments container; any other value is
        // treated as a category id for a CategoryNewsFragment in news_fragments.
        if (id != 1000) {
            // Removes the current category fragment by its tag first, so that at most one fragment
            // holds the "category_fragment" tag.
            Fragment categoryFragment = getSupportFragmentManager().findFragmentByTag("category_fragment");
            if (categoryFragment != null) {
                getSupportFragmentManager()
                        .beginTransaction()
                        .remove(categoryFragment)
                        .commit();
            }
            bundle.putInt("id", id);
            CategoryNewsFragment fragment = new CategoryNewsFragment();
            fragment.setArguments(bundle);
            getSupportFragmentManager()
                    .beginTransaction()
                    .setReorderingAllowed(true)
                    .replace(R.id.news_fragments, fragment, "category_fragment")
                    .commit();
        } else {
            AllNewsFragment allNewsFragment = new AllNewsFragment();
            getSupportFragmentManager()
                    .beginTransaction()
                    .setReorderingAllowed(true)
                    .replace(R.id.fragments, allNewsFragment, "all_news_fragment")
                    .commit();
        }

    }

    //==================================================
    public void prepareListData() {
        // Rebuilds both collections on each call. Groups are matched in the click switch by
        // cat_id, not by position: contact sits at position 3 but carries id "5".
        listDataHeader = new ArrayList<>();
        listDataChild = new HashMap<>();

        // Adding header data
        ExpandedMenuModel item = new ExpandedMenuModel(getResources().getString(R.string.main), "0", R.drawable.home);
        listDataHeader.add(item);

        ExpandedMenuModel item1 = new ExpandedMenuModel(getResources().getString(R.string.favorite), "1", R.drawable.ic_bookmark);
        listDataHeader.add(item1);

        ExpandedMenuModel item2 = new ExpandedMenuModel(getResources().getString(R.string.about_us), "2", R.drawable.ic_info);
        listDataHeader.add(item2);

        ExpandedMenuModel item5 = new ExpandedMenuModel(getResources().getString(R.string.contactus), "5", R.drawable.ic_call);
        listDataHeader.add(item5);

        ExpandedMenuModel item3 = new ExpandedMenuModel(getResources().getString(R.string.setting), "3", R.drawable.ic_settings);
        listDataHeader.add(item3);


        // Children of the main group: a "latest news" row with id "-1" first, then one row per
        // category in list order; when MainFragment.categoryList is null only the "latest news"
        // row appears.
        List<ExpandedMenuModel> mCategory = new ArrayList<>();
        List<Category> categoryList = MainFragment.categoryList;
        mCategory.add(new ExpandedMenuModel(getResources().getString(R.string.latest_news), "-1", 0));
        if (categoryList != null) {
            for (Category category : categoryList) {
                mCategory.add(new ExpandedMenuModel(category.getCategoryName(), category.getCategoryId() + "", 0));
            }
        }

        // Only the main group has children, so tapping any other group goes straight to the group
        // listener's switch.
        listDataChild.put(listDataHeader.get(0), mCategory);// Header, Child data

        mMenuAdapter = new ExpandableListAdapter(this, listDataHeader, listDataChild, expandableListView);
        expandableListView.setAdapter(mMenuAdapter);

        expandableListView.setOnChildClickListener((expandableListView, v, groupPosition, childPosition, id) -> {

            bottomNavigationCircles.getMenu().findItem(R.id.action_home).setChecked(true);
            MainFragment fragment = (MainFragment) getSupportFragmentManager().findFragmentByTag("main_fragment");
            // A visible MainFragment is reused; otherwise a new one is queued, with the tapped
            // child's position passed as "position".
            if (fragment == null || !fragment.isVisible()) {
                Bundle bundle1 = new Bundle();
                bundle1.putInt("position", childPosition);
                FragmentTransaction transaction1 = getSupportFragmentManager().beginTransaction();
                fragment = new MainFragment();
                fragment.setArguments(bundle1);
                transaction1.replace(R.id.news_fragments, fragment, "main_fragment");
                transaction1.addToBackStack(AllCatNewsFragment.class.getName());
                transaction1.commit();
            }

            // Selects tab childPosition + 1 on MainFragment's static tabLayout: child 0 ("latest
            // news") selects tab 1, child 2 selects tab 3.
            MainFragment.tabLayout.getTabAt(childPosition + 1).select();

            drawerLayout.closeDrawer(navigationView);
            return false;
        });

        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long id) {
                // Switches on the group's cat_id string; values with no case only close the drawer
                // below.
                switch (listDataHeader.get(groupPosition).getCat_id()) {
                    case "5":
                        startActivity(new Intent(MainActivity.this, ContactUsActivity.class));
                        break;
                    case "0":
                        bottomNavigationCircles.getMenu().findItem(R.id.action_home).setChecked(true);
                        MainFragment mainFragment = (MainFragment) getSupportFragmentManager().findFragmentByTag("main_fragment");

                        if (mainFragment == null || !mainFragment.isVisible()) {
                            FragmentTransaction transaction1 = getSupportFragmentManager().beginTransaction();
                            transaction1.replace(R.id.news_fragments, new MainFragment(), "main_fragment");
                            transaction1.addToBackStack(AllCatNewsFragment.class.getName());
                            transaction1.commit();
                        }

                        // The main group sits at position 0, so this selects tab 0.
                        MainFragment.tabLayout.getTabAt(groupPosition).select();

                        break;
                    case "1":
                        startActivity(new Intent(MainActivity.this, FavoriteActivity.class));
                        break;
                    case "2":
                        startActivity(new Intent(MainActivity.this, WhoUsActivity.class));
                        break;
                    case "3":
                        startActivity(new Intent(MainActivity.this, SettingsActivity.class));
                        drawerLayout.closeDrawer(navigationView);
                        break;
                }

                // Returning false lets ExpandableListView run its default handling, so tapping the
                // main group also expands or collapses its category rows.
                drawerLayout.closeDrawer(navigationView);
                return false;
            }
        });

    }
    //==========================================================================

    @Override
    protected void onResume() {
        super.onResume();
        // LocalBroadcastManager delivers only broadcasts sent inside this app's process; the
        // pairing with onPause keeps the receiver registered only while resumed.
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("pushNotification"));
    }

    @Override
    protected void onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
        super.onPause();
    }

    /**
     * The View parameter fits the layout onClick handler signature; the drawer opens from the
     * start edge, which is the right side in the forced right-to-left layout.
     */
    public void openDrawer(View view) {
        drawerLayout.openDrawer(GravityCompat.START);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; only a closed drawer lets the default handling pop the
        // back stack or finish.
        if (drawerLayout.isOpen()) {
            drawerLayout.closeDrawer(navigationView);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The first-launch flag is cleared before the dialog shows, so declining or dismissing it
     * still means no second prompt. Only the OK button stores the notification setting,
     * initializes OneSignal with verbose logging and no visual alerts, sets the app id and asks
     * for push permission.
     */
    private void askNotification() {
        prefManager.setFirstTimeLaunch(false);
        AlertDialog alertDialog = new AlertDialog.Builder(MainActivity.this, R.style.MyDialogTheme)
                .setTitle(getResources().getString(R.string.ask_notification))
                .setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        prefManager.setNotifications(true);
                        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
                        OneSignal.initWithContext(MainActivity.this);
                        OneSignal.setAppId("ONESIGNAL_APP_ID");
                        OneSignal.promptForPushNotifications();
                    }
                })
                .create();
        // Button colors are set in onShow because the dialog's buttons are only available once it
        // is shown.
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface arg0) {
                alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                        .setTextColor(getResources().getColor(R.color.black));
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                        .setTextColor(getResources().getColor(R.color.black));
            }
        });
        alertDialog.show();
    }

    /**
     * notificationManager.cancelAll removes only this app's notifications, and runs only on API 23
     * and above.
     */
    private void resetBadgeCounterOfPushMessages() {
        // clear all notifications from notification bar
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (notificationManager != null) {
                notificationManager.cancelAll();
            }
        }
    }

    /**
     * Builds an untitled, full-width dialog pinned to the top of the screen as an in-app banner,
     * fills its text, wires the close button and the card, shows it and dismisses it by itself
     * after five seconds.
     */
    public void showNotificationDialoge(FCMNews fcmNews, String body, int kind, String url) {
        Dialog dialog = new Dialog(this);

        // requestWindowFeature must come before setContentView, or the dialog throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Log.d("fcm", "dialog" + fcmNews.getTitle());
        WindowManager.LayoutParams wlp = dialog.getWindow().getAttributes();

        wlp.gravity = Gravity.TOP | Gravity.FILL_HORIZONTAL;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(wlp);
        dialog.setContentView(R.layout.notification_dialoge);

        dialog.getWindow().setBackgroundDrawableResource(R.color.dark_gray_transparent);

        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        TextView btnClose = dialog.findViewById(R.id.btn_close);
        TextView btnShow = dialog.findViewById(R.id.btn_show);
        MaterialCardView card = dialog.findViewById(R.id.card);

        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        TextView tvBody = dialog.findViewById(R.id.tv_body);

        // With "title" = "A" and message_title = "B", the bold headline reads "A" and "B" goes
        // under it; with body equal to "null" in any letter case, the headline reads "B" and the
        // body view keeps its layout text.
        if (!body.equalsIgnoreCase("null")) {
            tvBody.setText(fcmNews.getTitle());
            tvTitle.setText(Html.fromHtml(String.format(Locale.getDefault(), "<strong>%s</strong>", body)));
        } else {
            tvTitle.setText(Html.fromHtml(String.format(Locale.getDefault(), "<strong>%s</strong>", fcmNews.getTitle())));
        }

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Tapping the card opens the article by news_id, with source "notification". A push without
        // an article id only closes the banner.
        card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fcmNews.getId() == null) {
                    dialog.dismiss();
                    return;
                }
                Intent intent = new Intent(MainActivity.this, NewsDetailsActivity.class);
                intent.putExtra("source", "notification");
                // The article id must be a decimal integer string, since Integer.parseInt throws
                // on anything else.
                intent.putExtra("news_id", Integer.parseInt(fcmNews.getId()));
                dialog.dismiss();
                startActivity(intent);
            }
        });

        dialog.show();

        // Dismisses the banner 5000 ms after it is shown unless the user already closed it; the
        // Handler posts to the looper of the thread running this method.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (dialog.isShowing()) dialog.dismiss();
            }


        }, 5000);


    }

    /**
     * Holds the message id and title taken from a push broadcast; both are set once in the
     * constructor and either may be null.
     */
    static class FCMNews {
        private String id;
        private String title;

        public FCMNews(String id, String title) {
            this.id = id;
            this.title = title;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }

    public void openWeb(View view) {
        // Without the contact information (an offline start or a failed request) the tap does
        // nothing.
        if (SplashScreen.contactInformation == null) return;

        // startActivity throws if no app can view the URL.
        String url = SplashScreen.contactInformation.getWebsite();
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    /**
     * Aims first at the YouTube app's PlayerActivity; when queryIntentActivities finds no match,
     * the same link opens with any app that can view it.
     */
    public void openYoutube(View view) {
        if (SplashScreen.contactInformation == null) return;

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(SplashScreen.contactInformation.getYoutube()));
        intent.setComponent(new ComponentName("com.google.android.youtube", "com.google.android.youtube.PlayerActivity"));

        if (getPackageManager().queryIntentActivities(intent, 0).size() > 0) startActivity(intent);
        else startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(SplashScreen.contactInformation.getYoutube())));
    }

    public void openFacebook(View view) {
        try {
            // Any failure in this block, including absent contact information or no app able to
            // open the link, is caught at the end and only printed.
            String facebookUrl = SplashScreen.contactInformation.getFacebook();

            int versionCode = 0;
            PackageManager packageManager = getPackageManager();

            // Without the Facebook app getApplicationInfo throws NameNotFoundException and the
            // plain link is opened.
            boolean activated = false;
            try {
                // A disabled Facebook app counts as missing, so the plain link is used.
                activated = packageManager.getApplicationInfo("com.facebook.katana", 0).enabled;
            } catch (PackageManager.NameNotFoundException ignored) {
            }

            if (activated) {
                try {
                    versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
                    facebookUrl = versionCode >= 3002850 ? "fb://facewebmodal/f?href=" + facebookUrl : SplashScreen.contactInformation.getFacebook();
                } catch (PackageManager.NameNotFoundException ignored) {
                }
            }

            //Open link
            Intent likeIng = new Intent(Intent.ACTION_VIEW);
            likeIng.setData(Uri.parse(facebookUrl));
            startActivity(likeIng);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void openTwitter(View view) {
        if (SplashScreen.contactInformation == null) return;
        Intent tryIntent;
        String twitterUsername;
        // check if twitter is installed or not
        try {
            // get the Twitter app if possible
            this.getPackageManager().getPackageInfo("com.twitter.android", 0);
            // getPackageInfo throws when the app is absent, so reaching this line means it is
            // installed; the stored link is then opened as it stands.
            tryIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(SplashScreen.contactInformation.getTwitter()));
            tryIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        } catch (Exception e) {
            // no Twitter app, revert to browser
            twitterUsername = SplashScreen.contactInformation.getTwitter();
            // Keeps the text after the first "=": a link ending in "screen_name=abc" yields "abc",
            // which is appended to the profile prefix below. Without an "=", indexOf gives -1 and
            // the whole string is kept.
            int indexOfScreenName = twitterUsername.indexOf("=");
            twitterUsername = twitterUsername.substring(indexOfScreenName + 1);
            tryIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/" + twitterUsername));
        }

        this.startActivity(tryIntent);
    }

    public void openInstagram(View view) {
        if (SplashScreen.contactInformation == null) return;
        Uri uri = Uri.parse(SplashScreen.contactInformation.getInstagram());
        Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
        // setPackage limits resolution to the Instagram app; when it is not installed,
        // startActivity throws ActivityNotFoundException and the catch opens the same link with
        // any viewer.
        likeIng.setPackage("com.instagram.android");

        try {
            startActivity(likeIng);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(SplashScreen.contactInformation.getInstagram())));
        }
    }
}
