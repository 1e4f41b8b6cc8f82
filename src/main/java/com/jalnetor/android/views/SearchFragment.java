/*
 * Searches news by a typed term and shows the results in a list that pages in more results on
 * scroll. initData wires the views, the activity-scoped view models, the keyboard search action
 * and a PaginationScrollListener; nothing loads until a term is submitted. getData then shows page
 * 1, from SearchViewModel online or from the Room search offline, and loadNextPage appends later
 * pages. term, currentPage, isLoading and isLastPage are shared by these methods and the listener.
 */
package com.jalnetor.android.views;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnetor.android.R;
import com.jalnetor.android.SplashScreen;
import com.jalnetor.android.adapters.SearchNewsAdapter;
import com.jalnetor.android.helpers.AllNewsFragmentHelper;
import com.jalnetor.android.helpers.PaginationScrollListener;
import com.jalnetor.android.room.room_viewmodels.RoomGeneralNewsViewModel;
import com.jalnetor.android.viewmodels.SearchViewModel;

public class SearchFragment extends Fragment {

    RoomGeneralNewsViewModel roomGeneralNewsViewModel;
    EditText searchEditText;
    RecyclerView searchRecyclerView;
    SearchViewModel searchViewModel;
    LinearLayoutManager linearLayoutManager;
    /**
     * Last submitted search text; loadNextPage pages through this value, not the live field
     * contents.
     */
    String term;
    ProgressBar progressBar, loadingProgressBar;
    /**
     * Online page number for the current term; it is reset to 1 for each search and raised before
     * each next-page request.
     */
    int currentPage = 1;
    boolean isLoading = false;
    /**
     * Set by an empty page, and offline, where nothing is paged.
     */
    boolean isLastPage = false;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, null, false);
        initData(view);
        return view;
    }

    public void initData(View view) {
        // A page still on its way when the last view went is not waited for by this one.
        isLoading = false;
        roomGeneralNewsViewModel = new ViewModelProvider(getActivity()).get(RoomGeneralNewsViewModel.class);
        loadingProgressBar = view.findViewById(R.id.loading_progress_bar);
        progressBar = view.findViewById(R.id.progress_bar);
        // It is handed to the helper in getData together with the RecyclerView, and the scroll
        // listener reads positions from it.
        linearLayoutManager = new LinearLayoutManager(getActivity());
        searchRecyclerView = view.findViewById(R.id.search_recycler_view);
        searchViewModel = new ViewModelProvider(getActivity()).get(SearchViewModel.class);
        searchEditText = view.findViewById(R.id.search_edit_text);
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    term = searchEditText.getText().toString();
                    // a new search starts again from the first page
                    currentPage = 1;
                    getData();
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
        searchRecyclerView.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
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
    }

    public void getData() {
        // Captured now, so the offline observer uses the activity as it was when the search was
        // made.
        Context context = getActivity();
        if (SplashScreen.isConnected()) {
            // Cleared so that paging works again after an earlier search reached its last page or
            // ran offline.
            isLastPage = false;
            loadingProgressBar.setVisibility(View.VISIBLE);
            // Each submit adds another observer bound to the view's lifecycle.
            searchViewModel.searchNewsByTerm(term, currentPage).observe(getViewLifecycleOwner(), (response) -> {
                if (response != null && response.getCategoryNewsList().size() > 0) {
                    // A non-empty page 1 replaces the adapter with a fresh one and drops the
                    // earlier results; a null or empty one leaves the spinner visible and the old
                    // list in place.
                    AllNewsFragmentHelper.initSearchNewsAdapter(linearLayoutManager, searchRecyclerView, getActivity(), response.getCategoryNewsList());
                    loadingProgressBar.setVisibility(View.GONE);
                }
            });
        } else {
            isLastPage = true;
            roomGeneralNewsViewModel.search(term).observe(getViewLifecycleOwner(), (list) -> {
                if (list != null && list.size() > 0) {
                    // An empty offline result leaves the previous list shown.
                    AllNewsFragmentHelper.initSearchNewsAdapter(linearLayoutManager, searchRecyclerView, context, list);
                }
            });

        }
    }

    public void loadNextPage() {
        isLoading = true;
        progressBar.setVisibility(View.VISIBLE);
        // For a term just searched at page 1, the first scroll asks for page 2.
        searchViewModel.searchNewsByTerm(term, ++currentPage).observe(getViewLifecycleOwner(), (response) -> {
            // Unlike page 1, the loading state here is cleared before the response is checked,
            // whatever the result.
            isLoading = false;
            progressBar.setVisibility(View.GONE);
            if (response != null && response.getCategoryNewsList().size() > 0) {
                ((SearchNewsAdapter) searchRecyclerView.getAdapter()).addNews(response.getCategoryNewsList());
            } else {
                // An empty page is the last one.
                isLastPage = response != null;
            }
        });
    }
}
