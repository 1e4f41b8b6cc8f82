/*
 * Reads four styled attributes once in the constructor. It then tints each menu item's icon and
 * label by checked state and gives the item a background that shows a filled shape only while it
 * is checked. The items are the ones present when the view is built. selectedShape builds that
 * shape and prefers the custom drawable over the built-in circle or rounded rectangle.
 */
package com.jalnetor.android.BottomNavBarKotlin;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalnetor.android.R;

/**
 * A bottom navigation bar whose selected item stands on a shape in circleColor: a circle, a
 * rounded rectangle (backgroundShape) or the drawable customBackgroundShape. darkIcon draws the
 * selected icon and label black instead of white.
 */
public class BottomNavigationCircles extends BottomNavigationView {
    /**
     * The backgroundShape value that picks the rounded rectangle; any other value, including the
     * default 0, gives a circle.
     */
    private static final int SHAPE_ROUNDED_RECTANGLE = 1;

    public BottomNavigationCircles(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BottomNavigationCircles);
        int circleColor = a.getColor(R.styleable.BottomNavigationCircles_circleColor,
                ContextCompat.getColor(context, R.color.primary_color));
        boolean darkIcon = a.getBoolean(R.styleable.BottomNavigationCircles_darkIcon, false);
        // Defaults: circleColor falls back to primary_color, darkIcon to false and shape to 0
        // (circle); customShape is 0, which selectedShape reads as no custom drawable.
        int shape = a.getInt(R.styleable.BottomNavigationCircles_backgroundShape, 0);
        int customShape = a.getResourceId(R.styleable.BottomNavigationCircles_customBackgroundShape, 0);
        // recycle() returns the TypedArray to its pool, so every value must be read before this
        // line.
        a.recycle();

        // The checked set comes first because a ColorStateList uses the first set that matches;
        // the empty set after it matches everything else, so unchecked items are gray.
        ColorStateList onShape = new ColorStateList(
                new int[][]{{android.R.attr.state_checked}, {}},
                new int[]{darkIcon ? Color.BLACK : Color.WHITE, Color.GRAY});
        setItemIconTintList(onShape);
        setItemTextColor(onShape);
        for (int i = 0; i < getMenu().size(); i++) {
            View item = findViewById(getMenu().getItem(i).getItemId());
            // Only state_checked gets an entry, so an unchecked item has an empty background;
            // selectedShape runs once per item, so no two items share a shape.
            StateListDrawable background = new StateListDrawable();
            background.addState(new int[]{android.R.attr.state_checked},
                    selectedShape(context, circleColor, shape, customShape));
            item.setBackground(background);
        }
    }

    /**
     * A nonzero customShape wins and is mutated before tinting, so the tint does not reach other
     * users of that resource. Otherwise a GradientDrawable filled with color is an oval, or, for
     * shape 1, a rectangle with 16dp corners, e.g. 16 × density 3.0 = 48 px.
     */
    private static Drawable selectedShape(Context context, int color, int shape, int customShape) {
        if (customShape != 0) {
            Drawable drawable = ContextCompat.getDrawable(context, customShape).mutate();
            drawable.setTint(color);
            return drawable;
        }
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        if (shape == SHAPE_ROUNDED_RECTANGLE) {
            drawable.setCornerRadius(16 * context.getResources().getDisplayMetrics().density);
        } else {
            drawable.setShape(GradientDrawable.OVAL);
        }
        return drawable;
    }
}
