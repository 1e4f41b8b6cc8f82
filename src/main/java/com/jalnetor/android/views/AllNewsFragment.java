/*
 * Fills four sections of a news screen: a featured slider, a paged breaking-news list, a video
 * list and a fixed-news list. onCreateView first finds the activity-scoped ViewModels and the
 * views in initData, then starts each section. Online, a section reads its network ViewModel,
 * writes the result to the matching Room ViewModel and binds it; offline, it binds what Room
 * holds. Only breaking news pages, and position, isLoading and isLastPage are shared by
 * loadFirstPage, loadNextPage and the scroll listeners.
 */
package com.jalnetor.android.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.jalnetor.android.R;
import com.jalnetor.android.SplashScreen;
import com.jalnetor.android.adapters.BreakingNewsAdapter;
import com.jalnetor.android.helpers.AllNewsFragmentHelper;
import com.jalnetor.android.helpers.PaginationScrollListener;
import com.jalnetor.android.models.News;
import com.jalnetor.android.room.room_viewmodels.RoomBreakingNewsViewModel;
import com.jalnetor.android.room.room_viewmodels.RoomFeaturedNewsViewModel;
import com.jalnetor.android.room.room_viewmodels.RoomFixedNewsViewModel;
import com.jalnetor.android.room.room_viewmodels.RoomVideoNewsViewModel;
import com.jalnetor.android.utils.PrefManager;
import com.jalnetor.android.viewmodels.BreakingNewsViewModel;
import com.jalnetor.android.viewmodels.FeaturedNewsViewModel;
import com.jalnetor.android.viewmodels.FixedNewsViewModel;
import com.jalnetor.android.viewmodels.VideoNewsViewModel;
import com.google.android.material.tabs.TabLayout;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import java.util.List;

public class AllNewsFragment extends Fragment {
    private static final String TAG = AllNewsFragment.class.getSimpleName();
    private RecyclerView breakingNewsRecyclerView;
    private BreakingNewsViewModel breakingNewsViewModel;
    private FeaturedNewsViewModel featuredNewsViewModel;
    private VideoNewsViewModel videoNewsViewModel;
    private RecyclerView videoNewsRecyclerView;
    private RecyclerView fixedNewsRecyclerView;
    private FixedNewsViewModel fixedNewsViewModel;
    private Runnable runnable = null;
    /**
     * Breaking-news page number. loadFirstPage fetches page 1 and loadNextPage pre-increments, so
     * the first scroll request asks for page 2 and the next for page 3.
     */
    int position = 1;
    /**
     * True from the moment loadNextPage sends its request until the answer arrives; the scroll
     * listeners read it through isLoading().
     */
    boolean isLoading = false;
    /**
     * Set by an empty page, and offline, where nothing is paged.
     */
    boolean isLastPage = false;
    TabLayout tabLayout;
    DotsIndicator dotsIndicator;
    PrefManager prefManager;
    LinearLayout fixedNewsLayout;
    ViewPager2 viewPager2;
    LinearLayoutManager breakingNewsLayoutManager;
    ProgressBar progressBar;
    RoomFeaturedNewsViewModel roomFeaturedNewsViewModel;
    RoomFixedNewsViewModel roomFixedNewsViewModel;
    RoomBreakingNewsViewModel roomBreakingNewsViewModel;
    RoomVideoNewsViewModel roomVideoNewsViewModel;
    List<News> list;
    ScrollView scrollView;

    public AllNewsFragment() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_news, container, false);
        //initialising data
        initData(view);

        // Each get call only registers observers, and each section fills in whenever its LiveData
        // delivers, not in the order of these calls.
        getFeaturedNews();

        getBreakingNews();

        getVideoNews();

        getFixedNews();

        return view;
    }

    private void getVideoNews() {
        // Offline, the videos come from the Room cache filled by the online branch.
        if (!SplashScreen.isConnected()) {
            roomVideoNewsViewModel.getVideoNews().observe(getViewLifecycleOwner(), list -> {
                if (list != null && list.size() > 0) {
                    AllNewsFragmentHelper.initVideoNewsAdapter(videoNewsRecyclerView, getActivity(), list);
                }
            });
        } else {
            videoNewsViewModel.getVideos().observe(getViewLifecycleOwner(), response -> {
                if (response != null && response.getCategoryNewsList().size() > 0) {
                    // Writes the fetched videos to Room before binding them, so a later offline
                    // run has them to show.
                    roomVideoNewsViewModel.insertVideoNews(response.getCategoryNewsList());
                    AllNewsFragmentHelper.initVideoNewsAdapter(videoNewsRecyclerView, getActivity(), response.getCategoryNewsList());
                }
            });
        }
    }

    private void getFixedNews() {
        if (!SplashScreen.isConnected()) {
            roomFixedNewsViewModel.getFixedNews().observe(getViewLifecycleOwner(), list -> {
                if (list != null && list.size() > 0) {
                    AllNewsFragmentHelper.initFixedNewsAdapter(fixedNewsRecyclerView, getActivity(), list);
                }
            });
        } else {
            fixedNewsViewModel.getFixedNews().observe(getViewLifecycleOwner(), response -> {
                if (response != null && response.getCategoryNewsList().size() > 0) {
                    roomFixedNewsViewModel.insertFixedNews(response.getCategoryNewsList());
                    AllNewsFragmentHelper.initFixedNewsAdapter(fixedNewsRecyclerView, getActivity(), response.getCategoryNewsList());
                    // Only this online branch makes the fixed-news section visible; the offline
                    // branch binds the list without touching fixedNewsLayout.
                    fixedNewsLayout.setVisibility(View.VISIBLE);

                }
            });
        }
    }

    private void getBreakingNews() {
        loadFirstPage();
    }

    private void getFeaturedNews() {
        if (!SplashScreen.isConnected()) {
            roomFeaturedNewsViewModel.getFeaturedNews().observe(getViewLifecycleOwner(), list -> {
                // Only null is checked here, so an empty cached list still reaches initSlider.
                if (list != null) {
                    AllNewsFragmentHelper.initSlider(viewPager2, dotsIndicator, list, getContext());
                }
            });
        } else {
            featuredNewsViewModel.getNews().observe(getViewLifecycleOwner(), response -> {
                if (response != null && response.getFeaturedNewsList().size() > 0) {
                    // Caches the featured list, then observes Room's featured list into the list
                    // field; each new response registers another such observer.
                    roomFeaturedNewsViewModel.insertFeaturedNews(response.getFeaturedNewsList());
                    roomFeaturedNewsViewModel.getFeaturedNews().observe(getViewLifecycleOwner(), list -> {
                        this.list = list;
                    });

                    // The slider shows the network response directly, not the Room copy.
                    AllNewsFragmentHelper.initSlider(viewPager2, dotsIndicator, response.getFeaturedNewsList(), getContext());
                }

            });
        }
    }


    private void initData(View view) {
        // These ViewModels are scoped to the activity, so they outlive this fragment's view; those
        // that fetch in their constructors fetch once per activity, not once per view.
        roomFixedNewsViewModel = new ViewModelProvider(getActivity()).get(RoomFixedNewsViewModel.class);
        roomBreakingNewsViewModel = new ViewModelProvider(getActivity()).get(RoomBreakingNewsViewModel.class);
        roomFeaturedNewsViewModel = new ViewModelProvider(getActivity()).get(RoomFeaturedNewsViewModel.class);
        roomVideoNewsViewModel = new ViewModelProvider(getActivity()).get(RoomVideoNewsViewModel.class);
        prefManager = new PrefManager(getActivity());
        // One vertical layout manager serves the breaking-news list and every pagination listener
        // added to it.
        breakingNewsLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        progressBar = view.findViewById(R.id.progress_bar);

        fixedNewsLayout = view.findViewById(R.id.fixed_news_layout);
        tabLayout =  view.findViewById(R.id.categoriesTabLayout);
        viewPager2 =  view.findViewById(R.id.photos_viewpager);
        fixedNewsViewModel = new ViewModelProvider(getActivity()).get(FixedNewsViewModel.class);

        breakingNewsViewModel = new ViewModelProvider(getActivity()).get(BreakingNewsViewModel.class);
        dotsIndicator =  view.findViewById(R.id.dotsIndicator);
        featuredNewsViewModel = new ViewModelProvider(getActivity()).get(FeaturedNewsViewModel.class);
        breakingNewsRecyclerView =  view.findViewById(R.id.breaking_news_recycler_view);

        videoNewsRecyclerView =  view.findViewById(R.id.videos_recycler_view);
        fixedNewsRecyclerView =  view.findViewById(R.id.fixed_news_recycler_view);
        videoNewsViewModel = new ViewModelProvider(getActivity()).get(VideoNewsViewModel.class);
        breakingNewsRecyclerView.setLayoutManager(breakingNewsLayoutManager);

        // When the listener calls loadMoreItems, the next page loads; isLastPage() and isLoading()
        // pass this fragment's fields to the listener.
        breakingNewsRecyclerView.addOnScrollListener(new PaginationScrollListener(breakingNewsLayoutManager) {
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
        breakingNewsRecyclerView.addOnScrollListener(new PaginationScrollListener(breakingNewsLayoutManager) {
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


    /**
     * Appends the next page to the adapter that loadFirstPage created. The cast expects a
     * BreakingNewsAdapter to be set already. The progress bar hides when the answer arrives; an
     * empty page is the last one.
     */
    private void loadNextPage() {
        // Set before the request, so isLoading() reports true while the page is in flight.
        isLoading = true;
        progressBar.setVisibility(View.VISIBLE);
        // Pre-increment moves position to the requested page before the call, and it stays there
        // even if the answer is empty or null.
        breakingNewsViewModel.getBreakingNews(++position).observe(getViewLifecycleOwner(), response -> {
            if (response != null && response.getCategoryNewsList().size() > 0) {

                ((BreakingNewsAdapter) breakingNewsRecyclerView.getAdapter()).addNews(response.getCategoryNewsList());
            } else {
                // An empty page sets isLastPage to true; a null response sets it to false, so a
                // later scroll asks again, for the following page number, since position has
                // already moved on.
                isLastPage = response != null;
            }
            // Runs for both outcomes, so a null answer does not leave isLoading at true with the
            // bar still showing.
            isLoading = false;
            progressBar.setVisibility(View.GONE);
        });

    }

    /**
     * Offline, the cached breaking news is shown and nothing more is loaded. Online, the first
     * page is fetched, cached in Room and bound to the list.
     */
    private void loadFirstPage() {
        if (!SplashScreen.isConnected()) {
            // Offline nothing is paged: with isLastPage true, the listeners from initData are told
            // this is the last page.
            isLastPage = true;
            roomBreakingNewsViewModel.getBreakingNews().observe(getViewLifecycleOwner(), list -> {
                if (list != null && list.size() > 0) {
                    AllNewsFragmentHelper.initBreakingNewsAdapter(breakingNewsLayoutManager, breakingNewsRecyclerView, getActivity(), list);

                }
            });
            // This extra listener reports neither the last page nor loading, and its loadMoreItems
            // is empty, so it requests nothing when the list scrolls.
            breakingNewsRecyclerView.addOnScrollListener(new PaginationScrollListener(breakingNewsLayoutManager) {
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
            // position is still 1 here, so this fetches the first page.
            breakingNewsViewModel.getBreakingNews(position).observe(getViewLifecycleOwner(), response -> {
                if (response != null && response.getCategoryNewsList().size() > 0) {
                    // The page is cached in Room for the offline branch above.
                    roomBreakingNewsViewModel.insertBreakingNews(response.getCategoryNewsList());

                    // Sets up the adapter that loadNextPage later appends to; a null or empty
                    // first page skips this call.
                    AllNewsFragmentHelper.initBreakingNewsAdapter(breakingNewsLayoutManager, breakingNewsRecyclerView, getActivity(), response.getCategoryNewsList());
                }
            });
        }
    }
}
