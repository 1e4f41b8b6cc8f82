package androidx.coordinatorlayout;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int coordinatorLayoutStyle = 2130903342;
        public static final int keylines = 2130903616;
        public static final int layout_anchor = 2130903627;
        public static final int layout_anchorGravity = 2130903628;
        public static final int layout_behavior = 2130903629;
        public static final int layout_dodgeInsetEdges = 2130903678;
        public static final int layout_insetEdge = 2130903688;
        public static final int layout_keyline = 2130903689;
        public static final int statusBarBackground = 2130903985;

        private attr() {
        }
    }

    public static final class id {
        public static final int bottom = 2131296359;
        public static final int end = 2131296480;
        public static final int left = 2131296562;
        public static final int none = 2131296668;
        public static final int right = 2131296721;
        public static final int start = 2131296784;
        public static final int top = 2131296840;

        private id() {
        }
    }

    public static final class style {
        public static final int Widget_Support_CoordinatorLayout = 2131887145;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] CoordinatorLayout = {2130903616, 2130903985};
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 0;
        public static final int CoordinatorLayout_Layout_layout_anchor = 1;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 2;
        public static final int CoordinatorLayout_Layout_layout_behavior = 3;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 5;
        public static final int CoordinatorLayout_Layout_layout_keyline = 6;
        public static final int[] CoordinatorLayout_Layout = {16842931, 2130903627, 2130903628, 2130903629, 2130903678, 2130903688, 2130903689};
        public static final int CoordinatorLayout_keylines = 0;
        public static final int CoordinatorLayout_statusBarBackground = 1;

        private styleable() {
        }
    }
}
