/*
 * Lists news by category, one row per category that has articles, taken in the order of
 * MainFragment.categoryList. loadData asks the view model for page 1 of one category at a time,
 * and its observer adds a row when that answer has news and then starts the next request, so rows
 * appear in list order. Each row's news list is kept by row id, and tapping a row passes that list
 * to CategoryNewsActivity. currentIndex is shared by loadData and the observers and is the only
 * progress marker.
 */
package com.jalnetor.android;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnetor.android.BottomNavBarKotlin.BottomNavigationCircles;
import com.jalnetor.android.helpers.AllNewsFragmentHelper;
import com.jalnetor.android.models.Category;
import com.jalnetor.android.models.News;
import com.jalnetor.android.viewmodels.CategoryNewsListViewModel;
import com.jalnetor.android.views.MainFragment;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class NewsActivity extends AppCompatActivity {

    //region Variables
    RecyclerView recyclerView;

    CategoryNewsListViewModel categoryNewsViewModel;
    BottomNavigationCircles bottomNavigationCircles;
    List<Category> categoryList;
    TextView categoryTextView;
    LinearLayout linearLayout;
    LinearLayout layout;
    /**
     * Starts at -1 so the first loadData call moves to index 0.
     */
    int currentIndex = -1;
    /**
     * Keyed by row view id, which is the category id; the row click listener reads its list from
     * here.
     */
    HashMap<Integer, List<News>> categoryNewsHashMap;
    int size;
    //endregion


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_all_cat_news);
        Configuration configuration = getResources().getConfiguration();
        configuration.setLayoutDirection(new Locale("ar"));
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        categoryNewsViewModel = new ViewModelProvider(this).get(CategoryNewsListViewModel.class);
        categoryNewsHashMap = new HashMap<>();
        layout = findViewById(R.id.news_layout);
        bottomNavigationCircles = findViewById(R.id.navbar);
        // Marks the news item as selected on the bottom bar.
        bottomNavigationCircles.setSelectedItemId(R.id.action_news);
        categoryList = MainFragment.categoryList;

        // MainFragment.categoryList must already hold at least one category, since loadData reads
        // its first entry without a check.
        size = categoryList.size();
        loadData();
    }


    //recall function
    public void loadData() {
        // The next category is requested only from this observer, once this one has answered. A
        // null or empty response adds no row for it.
        currentIndex++;
        int catID = categoryList.get(currentIndex).getCategoryId();
        categoryNewsViewModel.getNewsListByCategory(catID, 1)
                .observe(NewsActivity.this, newsResponse -> {
                    if (newsResponse != null && newsResponse.getCategoryNewsList().size() > 0) {
                        RelativeLayout rootLayout = (RelativeLayout) getLayoutInflater()
                                .inflate(R.layout.title_layout, null);
                        // The row takes the category id as its view id, which is also its key in
                        // categoryNewsHashMap.
                        rootLayout.setId(categoryList.get(currentIndex).getCategoryId());
                        layout.addView(rootLayout);
                        recyclerView = rootLayout.findViewById(R.id.n_recycler_view);
                        linearLayout = rootLayout.findViewById(R.id.see_all_layout);
                        categoryTextView = rootLayout.findViewById(R.id.category_text_view);
                        categoryTextView.setText(categoryList.get(currentIndex).getCategoryName());
                        categoryNewsHashMap.put(rootLayout.getId(), newsResponse.getCategoryNewsList());
                        AllNewsFragmentHelper.initCategoryNewsAdapter(recyclerView, NewsActivity.this
                                , newsResponse.getCategoryNewsList(), 2);
                        rootLayout.setOnClickListener(view -> {
                            Intent intent = new Intent(NewsActivity.this, CategoryNewsActivity.class);
                            intent.putExtra("news_list", (Serializable) categoryNewsHashMap.get(rootLayout.getId()));
                            startActivity(intent);
                        });
                    }

                    // Stops after the last index: with 3 categories, requests go out for indices
                    // 0, 1 and 2, and after the answer for 2 the test 2 + 1 != 3 fails.
                    if (currentIndex + 1 != categoryList.size()) {
                        loadData();
                    }
                });

    }
}
