package com.jalnetor.android.utils;

import android.content.Context;
import android.os.Handler;

import androidx.viewpager2.widget.ViewPager2;

public class SliderTimer {

    /**
     * Every 3 seconds, advances the pager by one page and wraps after the last: with count 5, page
     * 4 goes to 0. Each call starts another thread that loops until interrupted, and no reference
     * to it is kept.
     */
    public static void startAutoSlider(ViewPager2 viewPager2, final int count, Context context) {
        Handler handler = new Handler(context.getMainLooper());
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    while (true) {
                        Thread.sleep(3000);
                        // Page changes must happen on the main thread, so the step is posted to
                        // the main-looper handler.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                int pos = viewPager2.getCurrentItem();
                                pos = pos + 1;
                                if (pos >= count)
                                    pos = 0;
                                viewPager2.setCurrentItem(pos);
                            }
                        });
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }




        });
        t.start();
    }

}
