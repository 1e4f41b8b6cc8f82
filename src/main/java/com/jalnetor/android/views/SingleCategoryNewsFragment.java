/*
 * Shows the news of one category in a paged list and sends the back key to AllCatNewsFragment.
 * onCreateView runs initData, which reads the category id and a news list from the arguments and
 * wires the view models, a PaginationScrollListener and a back-key listener, and then
 * loadFirstPage. Online, page 1 comes from CategoryNewsViewModel, is stored in Room and is shown,
 * and loadNextPage appends later pages until an empty one arrives. Offline, the cached items for
 * the category come from Room and isLastPage holds paging off.
 */
package com.jalnetor.android.views;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnetor.android.R;
import com.jalnetor.android.SplashScreen;
import com.jalnetor.android.adapters.CategoryNewsAdapter;
import com.jalnetor.android.helpers.AllNewsFragmentHelper;
import com.jalnetor.android.helpers.PaginationScrollListener;
import com.jalnetor.android.models.News;
import com.jalnetor.android.room.room_viewmodels.RoomGeneralNewsViewModel;
import com.jalnetor.android.viewmodels.CategoryNewsViewModel;

import java.util.ArrayList;

public class SingleCategoryNewsFragment extends Fragment {

    RecyclerView recyclerView;
    LinearLayoutManager linearLayoutManager;
    ArrayList<News> newsList;
    CategoryNewsViewModel categoryNewsViewModel;
    RoomGeneralNewsViewModel roomGeneralNewsViewModel;
    int categoryId;
    /**
     * Page last requested. loadFirstPage asks for 1 and loadNextPage raises it before each
     * request, giving 2, 3 and so on.
     */
    int currentPage = 1;
    boolean isLoading = false;
    /**
     * Set by an empty page, and offline, where nothing is paged.
     */
    boolean isLastPage = false;
    ProgressBar progressBar, loadingProgressBar;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category_news, null, false);
        initData(view);
        loadFirstPage();
        return view;
    }

    private void initData(View view) {
        // Requires arguments with an int under cat_id; a missing key yields 0.
        categoryId = getArguments().getInt("cat_id");
        // A page still on its way when the last view went is not waited for by this one.
        isLoading = false;
        loadingProgressBar = view.findViewById(R.id.loading_progress_bar);
        roomGeneralNewsViewModel = new ViewModelProvider(getActivity()).get(RoomGeneralNewsViewModel.class);
        categoryNewsViewModel = new ViewModelProvider(getActivity()).get(CategoryNewsViewModel.class);
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        progressBar = view.findViewById(R.id.progress_bar);
        // This second assignment replaces the manager made two lines above, so the listener and
        // the helper calls use a default vertical manager.
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView = view.findViewById(R.id.category_news_recycler_view);
        recyclerView.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            protected void loadMoreItems() {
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
        // The cast requires the value under news_list to be an ArrayList of News; an absent key
        // gives null.
        newsList = (ArrayList<News>) getArguments().getSerializable("news_list");
        // The view must be focusable and hold focus for its key listener to receive the back key.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key release is handled, so one press acts once; returning true consumes
                // it, so the default back handling does not also run.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    AllCatNewsFragment allCatNewsFragment = new AllCatNewsFragment();
                    FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
                    // The replacement goes into R.id.news_fragments through the parent fragment
                    // manager, and the back stack entry lets a later back press reverse it.
                    fragmentTransaction.replace(R.id.news_fragments, allCatNewsFragment, "news_fragment");
                    fragmentTransaction.addToBackStack(AllCatNewsFragment.class.getName());
                    fragmentTransaction.commit();
                    return true;
                }
                return false;
            }
        });
    }

    private void loadFirstPage() {
        if (!SplashScreen.isConnected()) {
            isLastPage = true;
            roomGeneralNewsViewModel.getNewsByCatId(categoryId).observe(getViewLifecycleOwner(), (list) -> {
                // Runs again on each emission of the Room query and rebuilds the adapter.
                AllNewsFragmentHelper.initPagedCategoryNewsAdapter(linearLayoutManager, recyclerView, getActivity(), list, 0);
            });
            recyclerView.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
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
                // Only a non-empty page 1 hides the spinner, caches its items through insertNews
                // and installs the adapter.
                if (response != null && response.getCategoryNewsList().size() > 0) {
                    loadingProgressBar.setVisibility(View.GONE);
                    roomGeneralNewsViewModel.insertNews(response.getCategoryNewsList());
                    AllNewsFragmentHelper.initPagedCategoryNewsAdapter(linearLayoutManager, recyclerView, getActivity(), response.getCategoryNewsList(), 0);
                }
            });
        }
    }

    private void loadNextPage() {
        isLoading = true;
        progressBar.setVisibility(View.VISIBLE);
        // The observer is bound to the view's lifecycle; currentPage is not lowered when the page
        // comes back null or empty.
        categoryNewsViewModel.getNewsByCategory(categoryId, ++currentPage).observe(getViewLifecycleOwner(), (response) -> {
            isLoading = false;
            // The cast requires the adapter installed by loadFirstPage to be a
            // CategoryNewsAdapter.
            if (response != null && response.getCategoryNewsList().size() > 0) {
                ((CategoryNewsAdapter) recyclerView.getAdapter()).addNews(response.getCategoryNewsList());
                progressBar.setVisibility(View.GONE);
            } else {
                // A null or empty page hides the footer progress bar instead of appending
                // anything; an empty one is the last.
                progressBar.setVisibility(View.GONE);
                // A null response sets isLastPage back to false, so paging may request again; only
                // a non-null empty page stops it.
                isLastPage = response != null;
                // Each null or empty page adds one more listener whose methods do nothing.
                recyclerView.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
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
            }
        });
    }
}
