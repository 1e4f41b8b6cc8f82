// Stand-in for the angads25 toggle library, which no registry here serves: the listener a
// switch tells of each change.
package com.github.angads25.toggle.interfaces;

import com.github.angads25.toggle.model.ToggleableView;

public interface OnToggledListener {
    void onSwitched(ToggleableView toggleableView, boolean isOn);
}
