/*
 * Shows the news saved as favorites: onCreate loads them all from PrefManager and binds them
 * through FavNewsAdapter to a vertical list, and a click handler closes the screen.
 */
package com.jalnetor.android;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnetor.android.adapters.FavNewsAdapter;
import com.jalnetor.android.models.News;
import com.jalnetor.android.utils.PrefManager;

import java.util.List;

public class FavoriteActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);
        final PrefManager prefManager = new PrefManager(this);
        final RecyclerView favNewsRV = findViewById(R.id.fav_recycler_view);

        final List<News> newsList = prefManager.getAllFavNews();
        // The check keeps get(0) from failing when no favorites are saved; only the first title is
        // logged.
        if (!newsList.isEmpty()) {
            Log.d("fav-news", newsList.get(0).getTitle());
        }
        final FavNewsAdapter favNewsAdapter = new FavNewsAdapter(this, newsList);
        // A LinearLayoutManager built from just a context stacks items vertically.
        favNewsRV.setLayoutManager(new LinearLayoutManager(this));
        favNewsRV.setAdapter(favNewsAdapter);
    }

    /**
     * The View parameter fits the form Android needs for onClick handlers named in layout XML.
     */
    public void finish(View view) {
        finish();
    }
}
