/*
 * Wraps one private SharedPreferences file that stores app flags and favorite news. The two
 * boolean flags are read with defaults. Each favorite is stored as Gson JSON under "news-" plus
 * its id, so adding the same id again overwrites it, and listing favorites scans every key with
 * that prefix. Writes go through a single editor and commit synchronously.
 */
package com.jalnetor.android.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.jalnetor.android.models.News;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PrefManager {
    // Shared preferences file name
    private static final String PREF_NAME = "SET_SHARED";

    Context _context;
    private static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";
    private static final String CATEGORIES = "categories";
    private static final String IS_NOTIFICATION = "Notifications";

    // shared pref mode
    int PRIVATE_MODE = Context.MODE_PRIVATE;

    SharedPreferences pref;

    SharedPreferences note_pref, videos_pref;
    SharedPreferences.Editor editor, notes_editor, videos_editor;

    public PrefManager(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();

    }

    public void setFirstTimeLaunch(boolean isFirstTime) {
        editor.putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime);
        editor.commit();
    }

    public boolean isFirstTimeLaunch() {
        // Returns true until setFirstTimeLaunch(false) has been stored.
        return pref.getBoolean(IS_FIRST_TIME_LAUNCH, true);
    }

    public void setNotifications(boolean isFirstTime) {
        editor.putBoolean(IS_NOTIFICATION, isFirstTime);
        editor.commit();
    }

    public boolean isNotifications() {
        // Returns false until setNotifications(true) has been stored.
        return pref.getBoolean(IS_NOTIFICATION, false);
    }



    public void addFavNews(News news){

        int newsId = news.getNewsId();
        Gson gson = new Gson();
        String favNewsJson = gson.toJson(news);


        // A news id of 42 is stored under the key "news-42".
        editor.putString("news-"+newsId,favNewsJson);
        editor.commit();


    }

    public News getFavNewsById(int newsId){

        // When no favorite has that id, the empty default makes Gson return null.
        String result = pref.getString("news-"+newsId, "");

        Gson gson = new Gson();
        return gson.fromJson(result, News.class);
    }


    public void deleteFavNewsById(int newsId){

        editor.remove("news-"+newsId).commit();

    }


    /**
     * The flag keys are skipped because they lack the "news-" prefix. The list comes back in
     * whatever order getAll's map iterates.
     */
    public List<News> getAllFavNews() {

        List<News> newsList = new ArrayList<>();

        // Retrieve all values from the preferences
        Map<String, ?> allEntries = pref.getAll();


        for (Map.Entry<String, ?> stringEntry : allEntries.entrySet()) {

            Log.d("map values", stringEntry.getKey() + ": " + stringEntry.getValue().toString());
            if (stringEntry.getKey().startsWith("news-") ){




                // Each entry is read back from the preferences by its key, not from the map value.
                newsList.add(new Gson().fromJson(pref.getString(stringEntry.getKey(), ""), News.class));
            }

        }

        return newsList;

    }

}
