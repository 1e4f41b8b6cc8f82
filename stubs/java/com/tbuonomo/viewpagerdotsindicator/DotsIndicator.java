// Stand-in for tbuonomo's DotsIndicator, which no registry here serves: one dot per page of the
// pager it is given, the current page's dot wider and darker, following the pager as it moves.
package com.tbuonomo.viewpagerdotsindicator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

public class DotsIndicator extends LinearLayout {
    private ViewPager2 viewPager2;
    private final ViewPager2.OnPageChangeCallback callback = new ViewPager2.OnPageChangeCallback() {
        // The library also stretches the dots while the pager scrolls, but this stub redraws them
        // only once a page is selected.
        @Override
        public void onPageSelected(int position) {
            showSelected(position);
        }
    };

    /**
     * Unlike the library's DotsIndicator, which reads dot color, size and spacing from XML
     * attributes, this stub hands attrs only to LinearLayout, so dots stay fixed.
     */
    public DotsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewPager2(ViewPager2 viewPager2) {
        if (this.viewPager2 != null) {
            this.viewPager2.unregisterOnPageChangeCallback(callback);
        }
        this.viewPager2 = viewPager2;
        removeAllViews();
        int count = viewPager2.getAdapter() == null ? 0 : viewPager2.getAdapter().getItemCount();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams((int) (8 * density), (int) (8 * density));
            params.setMargins((int) (4 * density), 0, (int) (4 * density), 0);
            addView(dot, params);
        }
        viewPager2.registerOnPageChangeCallback(callback);
        showSelected(viewPager2.getCurrentItem());
    }

    private void showSelected(int position) {
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < getChildCount(); i++) {
            View dot = getChildAt(i);
            GradientDrawable shape = new GradientDrawable();
            shape.setCornerRadius(4 * density);
            shape.setColor(i == position ? Color.DKGRAY : Color.LTGRAY);
            dot.setBackground(shape);
            dot.getLayoutParams().width = (int) ((i == position ? 16 : 8) * density);
            dot.requestLayout();
        }
    }
}
