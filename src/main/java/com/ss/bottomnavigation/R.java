package com.ss.bottomnavigation;

public final class R {

    public static final class attr {
        public static final int mode = 2130772186;
        public static final int tab_icon = 2130772339;
        public static final int tab_text = 2130772340;
        public static final int tab_text_color = 2130772341;
        public static final int unselected_tab_icon = 2130772343;
        public static final int unselected_tab_text_color = 2130772342;
    }

    public static final class color {
        public static final int default_text_color = 2131492947;
    }

    public static final class dimen {
        public static final int bottom_navigation_min_width = 2131230808;
        public static final int tab_item_icon_size = 2131230903;
        public static final int tab_item_text_size = 2131230904;
    }

    public static final class drawable {
        public static final int tab_forground = 2130837663;
    }

    public static final class id {
        public static final int phone = 2131558447;
        public static final int tablet = 2131558448;
    }

    public static final class string {
        public static final int app_name = 2131165248;
    }

    public static final class styleable {
        public static final int BottomNavigation_mode = 0;
        public static final int TabItem_tab_icon = 3;
        public static final int TabItem_tab_text = 4;
        public static final int TabItem_tab_text_color = 5;
        public static final int TabItem_unselected_tab_icon = 7;
        public static final int TabItem_unselected_tab_text_color = 6;
        public static final int[] BottomNavigation = {R.attr.mode};
        public static final int[] TabItem = {16842754, 16842994, 16843087, R.attr.tab_icon, R.attr.tab_text, R.attr.tab_text_color, R.attr.unselected_tab_text_color, R.attr.unselected_tab_icon};
    }
}
