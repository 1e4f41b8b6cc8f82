package com.jalnetor.android;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.VideoView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnetor.android.retrofit.ApiClient;
import com.jalnetor.android.room.Database;
import com.jalnetor.android.views.MainFragment;
import com.jalnetor.stubserver.NewsServer;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.nio.file.Path;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs the app as Android does, against the stub news server: the manifest's application, then
 * the launcher activity, then whatever the app starts.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTest {
    static NewsServer server;
    static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor();
    final List<ActivityController<?>> controllers = new ArrayList<>();

    static {
        try {
            server = NewsServer.start(0, Path.of("../stubs/server/news-data.json"));
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl());
    }

    @Before
    public void resetProcess() throws Exception {
        // Room work that an earlier test queued, and the work that work queued, ends before this
        // test starts.
        for (int round = 0; round < 3; round++) {
            CountDownLatch drained = new CountDownLatch(1);
            AsyncTask.SERIAL_EXECUTOR.execute(drained::countDown);
            drained.await(10, TimeUnit.SECONDS);
        }
        // On a device the app's main process is named after its package (WorkManager, which the
        // push SDK uses, runs only there).
        context().getApplicationInfo().processName = context().getPackageName();
        // A new process starts with none of the app's static state.
        SplashScreen.categoryList = null;
        SplashScreen.contactInformation = null;
        MainFragment.categoryList = null;
        Field instance = Database.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // The factory that makes AndroidViewModels keeps the first application it was given; with
        // it, the Room copy would be the one in an earlier test's data folder.
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
        context().deleteDatabase("news_database");
        context().getSharedPreferences("SET_SHARED", 0).edit().clear().commit();
    }

    @After
    public void closeActivities() {
        // Answers still on their way belong to this test's screens.
        Dispatcher calls = ((OkHttpClient) ApiClient.getApiClient().callFactory()).dispatcher();
        waitUntil("network calls", () -> calls.runningCallsCount() == 0);
        for (ActivityController<?> controller : new ArrayList<>(controllers)) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
            }
        }
        controllers.clear();
    }

    @After
    public void closeDatabase() {
        Database.getInstance(RuntimeEnvironment.getApplication()).close();
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    static void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /**
     * Runs the main looper until the condition holds (network answers and Room reads arrive on
     * other threads).
     */
    static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Gives answers that change nothing on screen half a second to arrive.
     */
    static void settle() {
        long until = System.currentTimeMillis() + 500;
        waitUntil("half a second", () -> System.currentTimeMillis() > until);
    }

    <T extends Activity> T launch(Class<T> activityClass, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /**
     * Follows the activity that from started last.
     */
    <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, next);
        org.junit.Assert.assertEquals(expected.getName(), next.getComponent().getClassName());
        return launch(expected, next);
    }

    /**
     * From the launcher: the splash screen, its video played to the end, then MainActivity.
     */
    MainActivity startApp() {
        return finishIntro(launchSplash());
    }

    SplashScreen launchSplash() {
        Intent launcher = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        return launch(SplashScreen.class, launcher);
    }

    /**
     * Plays the intro video to its end (the device's part) once categories are there.
     */
    MainActivity finishIntro(SplashScreen splash) {
        waitUntil("categories", () -> SplashScreen.categoryList != null && !SplashScreen.categoryList.isEmpty());
        VideoView video = splash.findViewById(R.id.videoView);
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        MainActivity main = follow(splash, MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Closes every screen and starts the app again from the launcher, online or not; the Room
     * copy and the preferences stay, as they do on a device.
     */
    MainActivity relaunch(boolean online) {
        closeActivities();
        SplashScreen.categoryList = null;
        SplashScreen.contactInformation = null;
        MainFragment.categoryList = null;
        setOnline(online);
        return startApp();
    }

    /**
     * Waits until the view is there and shown (screens fill in as their data arrives).
     */
    static <T extends View> T view(Activity activity, int id) {
        waitUntil("view " + activity.getResources().getResourceEntryName(id), () -> shown(activity.findViewById(id)));
        return activity.findViewById(id);
    }

    static void waitForItems(RecyclerView list, int items) {
        waitUntil(items + " items", () -> count(list) == items);
    }

    /**
     * Room refuses queries on the main thread.
     */
    static <T> T inBackground(Callable<T> query) throws Exception {
        return BACKGROUND.submit(query).get();
    }

    /**
     * The first view under root that shows exactly this text.
     */
    static View withText(View root, String text) {
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    static boolean shown(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }
}
