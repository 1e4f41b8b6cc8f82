/*
 * Shows news items handed over by whoever started it: onCreate inflates the layout, reads the list
 * carried in the intent under "news_list" and gives it, with the recycler view, to a helper that
 * fills the view.
 */
package com.jalnetor.android;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnetor.android.helpers.AllNewsFragmentHelper;
import com.jalnetor.android.models.News;

import java.util.List;

public class CategoryNewsActivity extends AppCompatActivity {

    private static final String TAG = "CategoryNewsActivity";

    RecyclerView recyclerView;
    List<News> newsList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_news);

        final Intent intent = getIntent();
        recyclerView = findViewById(R.id.cet_news_recycler_view);
        // The cast is unchecked, and if the intent carries no "news_list" extra the list is null.
        newsList = (List<News>) intent.getSerializableExtra("news_list");

        AllNewsFragmentHelper.initCatNewsListAdapter(recyclerView, this, newsList);

    }
}
