package androidx.cardview;

public final class R {
    private R() {}

    public static final class attr {
        public static final int cardBackgroundColor = 2130838316;

        public static final int cardCornerRadius = 2130838021;

        public static final int cardElevation = 2130838117;

        public static final int cardMaxElevation = 2130838302;

        public static final int cardPreventCornerOverlap = 2130837714;

        public static final int cardUseCompatPadding = 2130837656;

        public static final int cardViewStyle = 2130838048;

        public static final int contentPadding = 2130838257;

        public static final int contentPaddingBottom = 2130838289;

        public static final int contentPaddingLeft = 2130837664;

        public static final int contentPaddingRight = 2130837883;

        public static final int contentPaddingTop = 2130837885;

        private attr() {}
    }

    public static final class color {
        public static final int cardview_dark_background = 2130903167;

        public static final int cardview_light_background = 2130903277;

        public static final int cardview_shadow_end_color = 2130903162;

        public static final int cardview_shadow_start_color = 2130903289;

        private color() {}
    }

    public static final class dimen {
        public static final int cardview_compat_inset_shadow = 2130968683;

        public static final int cardview_default_elevation = 2130968617;

        public static final int cardview_default_radius = 2130968844;

        private dimen() {}
    }

    public static final class style {
        public static final int Base_CardView = 2131427490;

        public static final int CardView = 2131427615;

        public static final int CardView_Dark = 2131427882;

        public static final int CardView_Light = 2131427412;

        private style() {}
    }

    public static final class styleable {
        public static final int CardView_android_minHeight = 1;

        public static final int CardView_android_minWidth = 0;

        public static final int CardView_cardBackgroundColor = 2;

        public static final int CardView_cardCornerRadius = 3;

        public static final int CardView_cardElevation = 4;

        public static final int CardView_cardMaxElevation = 5;

        public static final int CardView_cardPreventCornerOverlap = 6;

        public static final int CardView_cardUseCompatPadding = 7;

        public static final int CardView_contentPadding = 8;

        public static final int CardView_contentPaddingBottom = 9;

        public static final int CardView_contentPaddingLeft = 10;

        public static final int CardView_contentPaddingRight = 11;

        public static final int CardView_contentPaddingTop = 12;

        public static final int[] CardView = {
            16843071, 16843072, 2130838316, 2130838021, 2130838117, 2130838302, 2130837714, 2130837656,
            2130838257, 2130838289, 2130837664, 2130837883, 2130837885
        };

        private styleable() {}
    }
}
