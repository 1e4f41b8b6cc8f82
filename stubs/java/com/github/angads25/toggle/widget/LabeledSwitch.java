// Stand-in for the angads25 toggle library's LabeledSwitch, which no registry here serves: a
// rounded track, green with the knob at the end when on, grey with it at the start when off.
package com.github.angads25.toggle.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.angads25.toggle.model.ToggleableView;

public class LabeledSwitch extends ToggleableView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LabeledSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = getHeight();
        float width = getWidth();
        paint.setColor(isOn ? Color.rgb(46, 125, 50) : Color.rgb(158, 158, 158));
        canvas.drawRoundRect(0, 0, width, height, height / 2, height / 2, paint);
        paint.setColor(Color.WHITE);
        float radius = height / 2 - 4;
        canvas.drawCircle(isOn ? width - height / 2 : height / 2, height / 2, radius, paint);
    }
}
