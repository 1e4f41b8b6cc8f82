/*
 * Builds one titled row per category, stacked in a vertical layout. loadData walks MainFragment's
 * category list with currentIndex as a shared cursor: online it fetches page 1 and caches it in
 * Room, offline it reads Room, and each result goes to setLayout before the next category starts.
 * Clicking a row opens SingleCategoryNewsFragment with that row's news and category id.
 */
package com.jalnetor.android.views;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnetor.android.R;
import com.jalnetor.android.SplashScreen;
import com.jalnetor.android.helpers.AllNewsFragmentHelper;
import com.jalnetor.android.models.Category;
import com.jalnetor.android.models.News;
import com.jalnetor.android.room.room_viewmodels.RoomGeneralNewsViewModel;
import com.jalnetor.android.viewmodels.CategoryNewsListViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class AllCatNewsFragment extends Fragment {
    LinearLayout layout;
    TextView categoryTextView;
    /**
     * recyclerView, linearLayout and categoryTextView are reassigned by each setLayout call, so
     * they refer only to the most recently added row.
     */
    RecyclerView recyclerView;
    LinearLayout linearLayout;
    /**
     * Starts at -1 because loadData increments before reading, so the first call uses index 0.
     */
    int currentIndex = -1;
    int size;
    List<Category> categoryList;
    CategoryNewsListViewModel categoryNewsViewModel;
    RoomGeneralNewsViewModel roomGeneralNewsViewModel;
    /**
     * Keys are row view ids, which setLayout sets to category ids; values are the news shown in
     * that row, read back on click.
     */
    HashMap<Integer, List<News>> categoryNewsHashMap;
    LayoutInflater inflater;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_cat_news, null, false);
        initData(view);
        loadData();
        return view;
    }

    private void initData(View view) {
        roomGeneralNewsViewModel = new ViewModelProvider(getActivity()).get(RoomGeneralNewsViewModel.class);
        Configuration override = getResources().getConfiguration();
        // Applies the Arabic locale's right-to-left layout direction to the shared resources
        // configuration before any row is inflated.
        override.setLayoutDirection(new Locale("ar"));
        getResources().updateConfiguration(override, getResources().getDisplayMetrics());
        categoryNewsViewModel = new ViewModelProvider(this).get(CategoryNewsListViewModel.class);
        categoryNewsHashMap = new HashMap<>();

        layout = view.findViewById(R.id.news_layout);
        // loadData calls get(0) at once, so this list must be non-null and hold at least one
        // category when the view is created.
        categoryList = MainFragment.categoryList;
        size = categoryList.size();
        // A view created again, after Back, loads the rows again from the first category.
        currentIndex = -1;

    }

    /**
     * Loads category currentIndex and starts the next one only after its result arrives, so rows
     * appear in category order. A null or empty result adds no row for that category.
     */
    public void loadData() {
        currentIndex++;
        if (SplashScreen.isConnected()) {
            categoryNewsViewModel.getNewsListByCategory(categoryList.get(currentIndex).getCategoryId(), 1).observe(getViewLifecycleOwner(), response -> {
                if (response != null && response.getCategoryNewsList().size() > 0) {
                    // Caches the page in Room, where the offline branch below reads it by category
                    // id.
                    roomGeneralNewsViewModel.insertNews(response.getCategoryNewsList());
                    // setLayout reads currentIndex, so it must run before the loadData call below
                    // advances the index, or the row would get the next category's name and id.
                    setLayout(response.getCategoryNewsList());
                }

                // Stops after the last category, so get(currentIndex) never goes past the end of
                // the list.
                if (currentIndex + 1 != categoryList.size()) {
                    loadData();
                }
            });
        } else {
            roomGeneralNewsViewModel.getNewsByCatId(categoryList.get(currentIndex).getCategoryId()).observe(getViewLifecycleOwner(), list -> {
                if (list != null && list.size() > 0) {
                    setLayout(list);
                }
                if (currentIndex + 1 != categoryList.size()) {
                    loadData();
                }
            });

        }

    }


    private void setLayout(List<News> categoryNewsList) {

        RelativeLayout rootLayout = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.title_layout, null);
        // The row id doubles as the category id: for category 7, the row id, the map key and the
        // cat_id passed on click are all 7, so two categories with one id would share one map
        // entry.
        rootLayout.setId(categoryList.get(currentIndex).getCategoryId());
        layout.addView(rootLayout);
        recyclerView = rootLayout.findViewById(R.id.n_recycler_view);
        linearLayout =  rootLayout.findViewById(R.id.see_all_layout);
        categoryTextView =  rootLayout.findViewById(R.id.category_text_view);
        categoryTextView.setText(categoryList.get(currentIndex).getCategoryName());
        categoryNewsHashMap.put(rootLayout.getId(), categoryNewsList);
        AllNewsFragmentHelper.initCategoryNewsAdapter(recyclerView, getActivity(), categoryNewsList, 2);

        rootLayout.setOnClickListener(view -> {
            Log.d("relative", "relative layout clicked : ");
            FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
            SingleCategoryNewsFragment fragment = new SingleCategoryNewsFragment();
            List<News> list = categoryNewsHashMap.get(rootLayout.getId());
            // Copies the row's news into an ArrayList, a Serializable type, for putSerializable,
            // whatever List type the response held.
            ArrayList<News> news = new ArrayList<>();
            news.addAll(list);
            Bundle bundle = new Bundle();
            bundle.putSerializable("news_list", news);
            bundle.putInt("cat_id", rootLayout.getId());
            fragment.setArguments(bundle);
            // Replaces the news_fragments container with the single-category view and keeps this
            // one on the back stack, so Back returns here.
            transaction.addToBackStack(SingleCategoryNewsFragment.class.getName());
            transaction.replace(R.id.news_fragments, fragment, null);
            transaction.commit();
        });

    }

}
