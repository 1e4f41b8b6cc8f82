// Stand-in for MeowBottomNavigation, which no registry here serves. The app only declares a
// field of this type, so this is a plain view with nothing of the library's own.
package com.etebarian.meowbottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MeowBottomNavigation extends FrameLayout {
    public MeowBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
