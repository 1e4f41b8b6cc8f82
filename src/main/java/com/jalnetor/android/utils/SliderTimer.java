package com.jalnetor.android.utils;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public class SliderTimer {

    /**
     * Every 3 seconds, advances the pager by one page and wraps after the last: with count 5, page
     * 4 goes to 0. Each call starts another thread, which loops until the pager leaves the window,
     * as it does when its screen goes away.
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
        viewPager2.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                t.interrupt();
            }
        });
    }

}
