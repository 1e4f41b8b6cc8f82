package com.jalnetor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.jalnetor.android.utils.SliderTimer;
import com.jalnetor.android.viewmodels.FeaturedNewsViewModel;

import org.junit.Test;

import java.util.Arrays;

public class HomeFeedTest extends AppTest {

    /**
     * The sizes of the home feed's sections: slider pages, dots, breaking news, videos, fixed news.
     */
    static int[] sections(MainActivity main, int breakingNews) {
        ViewPager2 slider = view(main, R.id.photos_viewpager);
        waitUntil("featured news", () -> slider.getAdapter() != null);
        RecyclerView breaking = view(main, R.id.breaking_news_recycler_view);
        waitForItems(breaking, breakingNews);
        RecyclerView videos = view(main, R.id.videos_recycler_view);
        waitUntil("videos", () -> count(videos) > 0);
        RecyclerView fixed = view(main, R.id.fixed_news_recycler_view);
        waitUntil("fixed news", () -> count(fixed) > 0);
        LinearLayout dots = main.findViewById(R.id.dotsIndicator);
        return new int[]{slider.getAdapter().getItemCount(), dots.getChildCount(), count(breaking), count(videos), count(fixed)};
    }

    @Test
    public void homeFeedShowsEverySectionAndPagesBreakingNews() {
        // Four featured, ten breaking news in two pages (the whole list is on screen, so the
        // second page follows at once), three videos, three fixed news.
        MainActivity main = startApp();
        int[] online = sections(main, 10);
        assertEquals("[4, 4, 10, 3, 3]", java.util.Arrays.toString(online));
        // The empty third page ends the paging and hides its progress bar.
        View progress = main.getSupportFragmentManager().findFragmentById(R.id.fragments).getView().findViewById(R.id.progress_bar);
        waitUntil("paging ended", () -> progress.getVisibility() == View.GONE);
    }

    @Test
    public void offlineHomeFeedShowsTheRoomCopy() {
        sections(startApp(), 10);
        // Room keeps the first page of breaking news, and offline nothing more is paged in.
        MainActivity offline = relaunch(false);
        assertEquals("[4, 4, 6, 3, 3]", java.util.Arrays.toString(sections(offline, 6)));
        settle();
        assertEquals(6, count(offline.findViewById(R.id.breaking_news_recycler_view)));
    }

    @Test
    public void sliderAdvancesByItself() {
        ViewPager2 slider = view(startApp(), R.id.photos_viewpager);
        waitUntil("featured news", () -> slider.getAdapter() != null);
        waitUntil("next featured page", () -> slider.getCurrentItem() == 1);
    }

    @Test
    public void leavingTheHomeFeedStopsItsSliderAndReleasesItsObservers() {
        MainActivity main = startApp();
        ViewPager2 slider = view(main, R.id.photos_viewpager);
        waitUntil("featured news", () -> slider.getAdapter() != null);
        CategoryNewsTest.openTab(main, 2);
        waitUntil("slider thread ended", () -> Thread.getAllStackTraces().values().stream().noneMatch(stack ->
                Arrays.stream(stack).anyMatch(frame -> frame.getClassName().startsWith(SliderTimer.class.getName()))));
        assertFalse(new ViewModelProvider(main).get(FeaturedNewsViewModel.class).getNews().hasObservers());
    }
}
