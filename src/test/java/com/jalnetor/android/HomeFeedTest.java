package com.jalnetor.android;

import static org.junit.Assert.assertEquals;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;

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
        int[] online = sections(startApp(), 10);
        assertEquals("[4, 4, 10, 3, 3]", java.util.Arrays.toString(online));
    }

    @Test
    public void offlineHomeFeedShowsTheRoomCopy() {
        sections(startApp(), 10);
        assertEquals("[4, 4, 10, 3, 3]", java.util.Arrays.toString(sections(relaunch(false), 10)));
    }

    @Test
    public void sliderAdvancesByItself() {
        ViewPager2 slider = view(startApp(), R.id.photos_viewpager);
        waitUntil("featured news", () -> slider.getAdapter() != null);
        waitUntil("next featured page", () -> slider.getCurrentItem() == 1);
    }
}
