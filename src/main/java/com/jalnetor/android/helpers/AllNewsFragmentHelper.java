/*
 * Static helpers that each wire one list view to its data: they set a layout manager, then an
 * adapter built from the context and the given news list. Some take a LinearLayoutManager made by
 * the caller, so the caller can keep using it. The others create their own, vertical or, for
 * videos, horizontal. initSlider also binds the dots to the pager and starts SliderTimer with the
 * list's size.
 */
package com.jalnetor.android.helpers;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.jalnetor.android.adapters.BreakingNewsAdapter;
import com.jalnetor.android.adapters.CatNewsListAdapter;
import com.jalnetor.android.adapters.CategoryNewsAdapter;
import com.jalnetor.android.adapters.FixedNewsAdapter;
import com.jalnetor.android.adapters.NewsSliderAdapter;
import com.jalnetor.android.adapters.RelatedNewsAdapter;
import com.jalnetor.android.adapters.SearchNewsAdapter;
import com.jalnetor.android.adapters.VideoNewsAdapter;
import com.jalnetor.android.models.News;
import com.jalnetor.android.utils.SliderTimer;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import java.util.List;

/**
 * Binds a news list to its list view: each method sets the layout manager and the matching
 * adapter.
 */
public class AllNewsFragmentHelper {

    /**
     * The featured pager, its dots, and the timer that advances it.
     */
    public static void initSlider(ViewPager2 viewPager2, DotsIndicator dotsIndicator, List<News> newsList, Context context) {
        // The adapter goes on first, because the dots indicator reads the pager's adapter when it
        // is bound.
        viewPager2.setAdapter(new NewsSliderAdapter(context, newsList));
        dotsIndicator.setViewPager2(viewPager2);
        // newsList.size() is passed as a plain number, so the timer keeps the count of this moment
        // even if the list grows later.
        SliderTimer.startAutoSlider(viewPager2, newsList.size(), context);
    }

    /**
     * Uses the caller's layout manager, so the caller can still read its positions after this
     * returns.
     */
    public static void initBreakingNewsAdapter(LinearLayoutManager layoutManager, RecyclerView recyclerView, Context context, List<News> newsList) {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new BreakingNewsAdapter(context, newsList));
    }

    public static void initVideoNewsAdapter(RecyclerView recyclerView, Context context, List<News> newsList) {
        // Horizontal and not reversed: video cards scroll side to side, with the first item at the
        // start.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(new VideoNewsAdapter(context, newsList));
    }

    public static void initFixedNewsAdapter(RecyclerView recyclerView, Context context, List<News> newsList) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new FixedNewsAdapter(context, newsList));
    }

    /**
     * A category's first count news in a row of the all-categories screens.
     */
    public static void initCategoryNewsAdapter(RecyclerView recyclerView, Context context, List<News> newsList, int count) {
        // Same adapter as initPagedCategoryNewsAdapter; the two differ only in who makes the
        // layout manager.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new CategoryNewsAdapter(context, newsList, count));
    }

    /**
     * A category's news in a paged list that layoutManager's scroll listener follows.
     */
    public static void initPagedCategoryNewsAdapter(LinearLayoutManager layoutManager, RecyclerView recyclerView, Context context, List<News> newsList, int count) {
        // The manager comes from the caller because the PaginationScrollListener on this list
        // reads counts and positions from that same instance; a manager made here would leave the
        // listener reading a different one.
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new CategoryNewsAdapter(context, newsList, count));
    }

    public static void initCatNewsListAdapter(RecyclerView recyclerView, Context context, List<News> newsList) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new CatNewsListAdapter(context, newsList));
    }

    public static void initRelatedNewsAdapter(RecyclerView recyclerView, Context context, List<News> newsList) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new RelatedNewsAdapter(context, newsList));
    }

    public static void initSearchNewsAdapter(LinearLayoutManager layoutManager, RecyclerView recyclerView, Context context, List<News> newsList) {
        // The caller keeps the manager, as with breaking news, because search results come in
        // pages (SearchRepository takes a page number).
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new SearchNewsAdapter(context, newsList));
    }
}
