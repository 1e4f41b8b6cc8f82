/*
 * Shows the news of one category in a vertical list and pages in more items as the list is
 * scrolled. onCreateView runs initData, which wires the views, the two activity-scoped view models
 * and a PaginationScrollListener and reads the category id, and then loadFirstPage. Online, page 1
 * comes from CategoryNewsViewModel and is written to Room through insertNews, and loadNextPage
 * appends each later page. Offline, the cached items for the category are read from Room and
 * isLastPage holds paging off.
 */
package com.jalnetor.android.views;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnetor.android.R;
import com.jalnetor.android.SplashScreen;
import com.jalnetor.android.adapters.CategoryNewsAdapter;
import com.jalnetor.android.helpers.AllNewsFragmentHelper;
import com.jalnetor.android.helpers.PaginationScrollListener;
import com.jalnetor.android.room.room_viewmodels.RoomGeneralNewsViewModel;
import com.jalnetor.android.utils.PrefManager;
import com.jalnetor.android.viewmodels.CategoryNewsViewModel;

public class CategoryNewsFragment extends Fragment {

    ProgressBar loadingProgressBar;
    PrefManager prefManager;
    LinearLayoutManager linearLayoutManager;
    int categoryId;

    CategoryNewsViewModel categoryNewsViewModel;
    /**
     * Page last requested from the API. loadFirstPage asks for 1 and each loadNextPage raises it
     * first, so the first scroll asks for 2 and the next for 3.
     */
    int currentPage = 1;
    /**
     * True while a loadNextPage request is outstanding; the scroll listener reports it so that no
     * second page is asked for meanwhile.
     */
    boolean isLoading = false;
    /**
     * Set by an empty page, and offline, where nothing is paged.
     */
    boolean isLastPage = false;
    ProgressBar progressBar;
    RecyclerView categoryNewsRecyclerView;

    RoomGeneralNewsViewModel roomGeneralNewsViewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_category_news, container, false);
        // initData must run first, because loadFirstPage needs categoryId, the view models and the
        // views that it sets.
        initData(layout);
        getNews();
        return layout;
    }

    private void getNews() {
        loadFirstPage();
    }

    public void initData(View layout) {
        loadingProgressBar = layout.findViewById(R.id.loading_progress_bar);
        // Both view models come from the activity's store, so they are shared with other fragments
        // of that activity rather than owned by this one.
        roomGeneralNewsViewModel = new ViewModelProvider(getActivity()).get(RoomGeneralNewsViewModel.class);
        prefManager = new PrefManager(getActivity());
        categoryNewsViewModel = new ViewModelProvider(getActivity()).get(CategoryNewsViewModel.class);
        categoryNewsRecyclerView = layout.findViewById(R.id.category_news_recycler_view);
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        categoryNewsRecyclerView.setLayoutManager(linearLayoutManager);
        progressBar = layout.findViewById(R.id.progress_bar);
        categoryNewsRecyclerView.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            protected void loadMoreItems() {
                Log.d("pagination", "loadMoreItems: ");
                loadNextPage();
            }

            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }
        });
        // Requires arguments holding an int under id, as MainFragment.setFragment puts them; a
        // missing key yields 0.
        categoryId = getArguments().getInt("id");
        loadingProgressBar.setVisibility(View.VISIBLE);
    }

    private void loadNextPage() {
        isLoading = true;
        progressBar.setVisibility(View.VISIBLE);
        // currentPage is raised before the request and is not lowered on a null or empty result.
        // The observer is bound to the view's lifecycle, so it stops once the view is destroyed.
        categoryNewsViewModel.getNewsByCategory(categoryId, ++currentPage).observe(getViewLifecycleOwner(), (response) -> {
            // The cast requires the adapter installed by loadFirstPage to be a
            // CategoryNewsAdapter. Only a non-empty page is appended; an empty one is the last.
            if (response != null && response.getCategoryNewsList().size() > 0) {
                ((CategoryNewsAdapter) categoryNewsRecyclerView.getAdapter()).addNews(response.getCategoryNewsList());
            } else {
                // A null response sets isLastPage back to false, so the next scroll may request
                // again; only a non-null empty page stops paging.
                isLastPage = response != null;
            }
            isLoading = false;
            progressBar.setVisibility(View.GONE);
        });
    }

    /**
     * Offline: cached news for categoryId from Room, without paging. Online: page currentPage
     * from the API.
     */
    private void loadFirstPage() {
        if (!SplashScreen.isConnected()) {
            isLastPage = true;
            roomGeneralNewsViewModel.getNewsByCatId(categoryId).observe(getViewLifecycleOwner(), (list) -> {
                // Runs again on each emission of the Room query and rebuilds the adapter from the
                // cached list.
                AllNewsFragmentHelper.initPagedCategoryNewsAdapter(linearLayoutManager, categoryNewsRecyclerView, getActivity(), list, 0);
                loadingProgressBar.setVisibility(View.GONE);
            });
            // Its loadMoreItems does nothing; paging stays held off by isLastPage in the listener
            // added in initData.
            categoryNewsRecyclerView.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
                @Override
                public boolean isLastPage() {
                    return false;
                }

                @Override
                public boolean isLoading() {
                    return false;
                }

                @Override
                protected void loadMoreItems() {

                }
            });
        } else {
            categoryNewsViewModel.getNewsByCategory(categoryId, currentPage).observe(getViewLifecycleOwner(), (response) -> {
                // Only a non-empty page 1 hides the spinner, caches the items in Room and installs
                // the adapter; a null or empty one changes nothing.
                if (response != null && response.getCategoryNewsList().size() > 0) {
                    loadingProgressBar.setVisibility(View.GONE);
                    roomGeneralNewsViewModel.insertNews(response.getCategoryNewsList());
                    AllNewsFragmentHelper.initPagedCategoryNewsAdapter(linearLayoutManager, categoryNewsRecyclerView, getActivity(), response.getCategoryNewsList(), 0);
                }
            });
        }
    }
}
