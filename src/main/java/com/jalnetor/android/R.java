package com.jalnetor.android;

public final class R {

    public static final class anim {
        public static final int scale = 0x7f130022;
        public static final int slide_bottom = 0x7f130023;
        public static final int slide_up = 0x7f130024;

        private anim() {
        }
    }

    public static final class attr {
        public static final int backgroundShape = 0x7f030048;
        public static final int circleColor = 0x7f0300c5;
        public static final int customBackgroundShape = 0x7f030143;
        public static final int darkIcon = 0x7f03014f;

        private attr() {
        }
    }

    public static final class color {
        public static final int black = 0x7f050026;
        public static final int colo = 0x7f050038;
        public static final int dark_gray_transparent = 0x7f050045;
        public static final int gray_light = 0x7f050074;
        public static final int ic_launcher_background = 0x7f050077;
        public static final int logo_color = 0x7f050078;
        public static final int navBarItemActiveColor = 0x7f050252;
        public static final int navBarItemInActiveColor = 0x7f050253;
        public static final int news_card_view_color = 0x7f050254;
        public static final int primary_color = 0x7f050258;
        public static final int primary_color_variant = 0x7f050259;
        public static final int purple_200 = 0x7f050262;
        public static final int purple_500 = 0x7f050263;
        public static final int purple_700 = 0x7f050264;
        public static final int red = 0x7f050266;
        public static final int secondary_color = 0x7f050269;
        public static final int secondary_color_variant = 0x7f05026a;
        public static final int teal_200 = 0x7f050275;
        public static final int teal_700 = 0x7f050276;
        public static final int time_card_view_color = 0x7f05027a;
        public static final int white = 0x7f05027d;
        public static final int yellow = 0x7f05027e;

        private color() {
        }
    }

    public static final class dimen {
        public static final int test_margin = 0x7f0604db;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int baghdad_logo = 0x7f070062;
        public static final int bg_green_circle = 0x7f070063;
        public static final int bg_green_rectangle = 0x7f070064;
        public static final int clock = 0x7f07006d;
        public static final int cursor_color = 0x7f070081;
        public static final int default_dot = 0x7f070082;
        public static final int down_arrow = 0x7f070089;
        public static final int facebook = 0x7f07008a;
        public static final int home = 0x7f07008d;
        public static final int ic_arrow = 0x7f07008e;
        public static final int ic_baseline_ac_unit_24 = 0x7f07008f;
        public static final int ic_baseline_adjust_24 = 0x7f070090;
        public static final int ic_baseline_arrow_back_24 = 0x7f070091;
        public static final int ic_baseline_arrow_back_ios_new_24 = 0x7f070092;
        public static final int ic_baseline_arrow_forward_ios_24 = 0x7f070093;
        public static final int ic_baseline_assignment_returned_24 = 0x7f070094;
        public static final int ic_baseline_mail_24 = 0x7f070095;
        public static final int ic_baseline_search_24 = 0x7f070096;
        public static final int ic_bookmark = 0x7f070097;
        public static final int ic_call = 0x7f070098;
        public static final int ic_clock = 0x7f070099;
        public static final int ic_delete = 0x7f07009b;
        public static final int ic_eye = 0x7f07009c;
        public static final int ic_home = 0x7f07009d;
        public static final int ic_info = 0x7f07009e;
        public static final int ic_launcher_background = 0x7f0700a0;
        public static final int ic_launcher_foreground = 0x7f0700a1;
        public static final int ic_mail = 0x7f0700a5;
        public static final int ic_phone = 0x7f0700ab;
        public static final int ic_settings = 0x7f0700ac;
        public static final int ic_share = 0x7f0700ad;
        public static final int ic_world = 0x7f0700ae;
        public static final int icon_bg = 0x7f0700af;
        public static final int info = 0x7f0700b0;
        public static final int instagram = 0x7f0700b1;
        public static final int logo = 0x7f0700b2;
        public static final int logo_gray = 0x7f0700b3;
        public static final int logo_white = 0x7f0700b4;
        public static final int loupe = 0x7f0700b5;
        public static final int menu = 0x7f0700c8;
        public static final int newspaper = 0x7f0700d4;
        public static final int not_loaded = 0x7f0700d5;
        public static final int rounded_bg = 0x7f0700e2;
        public static final int selected_dot = 0x7f0700e3;
        public static final int semi_rounded_bg = 0x7f0700e4;
        public static final int tab_selector = 0x7f0700e7;
        public static final int transition_background_drawable = 0x7f0700ec;
        public static final int twitter = 0x7f0700ed;
        public static final int up_arrow = 0x7f0700ee;
        public static final int vertical_line = 0x7f0700ef;
        public static final int youtube = 0x7f0700f3;

        private drawable() {
        }
    }

    public static final class font {
        public static final int helvetica = 0x7f080000;
        public static final int shamel_sans_family = 0x7f080001;

        private font() {
        }
    }

    public static final class id {
        public static final int action_bar = 0x7f090034;
        public static final int action_home = 0x7f09003e;
        public static final int action_news = 0x7f090045;
        public static final int action_search = 0x7f090046;
        public static final int all_news_linear_layout = 0x7f090051;
        public static final int arrow = 0x7f090058;
        public static final int article_webview = 0x7f090059;
        public static final int back_layout = 0x7f090060;
        public static final int breaking_news_recycler_view = 0x7f09006c;
        public static final int breaking_title = 0x7f09006d;
        public static final int btn_close = 0x7f090073;
        public static final int btn_show = 0x7f090074;
        public static final int card = 0x7f09007a;
        public static final int card_view = 0x7f09007b;
        public static final int categoriesTabLayout = 0x7f09007d;
        public static final int category_card_view = 0x7f09007e;
        public static final int category_color = 0x7f09007f;
        public static final int category_indicator = 0x7f090080;
        public static final int category_news_layout = 0x7f090081;
        public static final int category_news_recycler_view = 0x7f090082;
        public static final int category_news_text = 0x7f090083;
        public static final int category_text = 0x7f090084;
        public static final int category_text_view = 0x7f090085;
        public static final int cet_news_recycler_view = 0x7f09008b;
        public static final int circle = 0x7f090097;
        public static final int contact_layout = 0x7f0900a2;
        public static final int delete = 0x7f0900b8;
        public static final int dotsIndicator = 0x7f0900c9;
        public static final int drawer_layout = 0x7f0900d2;
        public static final int error_console = 0x7f0900e5;
        public static final int fav_recycler_view = 0x7f0900eb;
        public static final int fixed_news_layout = 0x7f0900f6;
        public static final int fixed_news_main_layout = 0x7f0900f7;
        public static final int fixed_news_recycler_view = 0x7f0900f8;
        public static final int fixed_title = 0x7f0900f9;
        public static final int fl_shadow_container = 0x7f0900fb;
        public static final int fragments = 0x7f090100;
        public static final int fullscreen_custom_content = 0x7f090103;
        public static final int header = 0x7f090113;
        public static final int home_icon = 0x7f090118;
        public static final int iconimage = 0x7f09011f;
        public static final int indicatorLayout = 0x7f090126;
        public static final int iv_auto_image_slider = 0x7f09012d;
        public static final int layout = 0x7f090131;
        public static final int loading_progress_bar = 0x7f09013c;
        public static final int logo = 0x7f09013d;
        public static final int mail_text_view = 0x7f09013e;
        public static final int main_content = 0x7f09013f;
        public static final int message_edit_text = 0x7f09015b;
        public static final int n_recycler_view = 0x7f09017d;
        public static final int navbar = 0x7f09017e;
        public static final int navigation_view = 0x7f090186;
        public static final int navigationmenu = 0x7f090187;
        public static final int news = 0x7f09018b;
        public static final int news_category = 0x7f09018c;
        public static final int news_fragments = 0x7f09018d;
        public static final int news_frame_layout = 0x7f09018e;
        public static final int news_hits = 0x7f09018f;
        public static final int news_image = 0x7f090190;
        public static final int news_layout = 0x7f090191;
        public static final int news_main_title = 0x7f090192;
        public static final int news_position = 0x7f090193;
        public static final int news_text = 0x7f090194;
        public static final int news_time = 0x7f090195;
        public static final int news_title = 0x7f090196;
        public static final int news_title_text_view = 0x7f090197;
        public static final int news_web = 0x7f090198;
        public static final int newss_layout = 0x7f090199;
        public static final int normalContinuousSlider = 0x7f09019e;
        public static final int notification_switch_button = 0x7f0901a3;
        public static final int oembed_youtube_player_view = 0x7f0901a4;
        public static final int phone_text_view = 0x7f0901bc;
        public static final int photo_view = 0x7f0901bd;
        public static final int photos_viewpager = 0x7f0901be;
        public static final int playerLayout = 0x7f0901c1;
        public static final int position_card_view = 0x7f0901c3;
        public static final int progress_bar = 0x7f0901c6;
        public static final int r_layout = 0x7f0901c9;
        public static final int related_news_layout = 0x7f0901ce;
        public static final int related_news_recycler_view = 0x7f0901cf;
        public static final int roundedRectangle = 0x7f0901d6;
        public static final int scroll_layout = 0x7f0901e1;
        public static final int search_edit_text = 0x7f0901e8;
        public static final int search_recycler_view = 0x7f0901ec;
        public static final int see_all = 0x7f0901ef;
        public static final int see_all_layout = 0x7f0901f0;
        public static final int subject_edit_text = 0x7f090219;
        public static final int submenu = 0x7f09021a;
        public static final int time_icon = 0x7f090241;
        public static final int title = 0x7f090242;
        public static final int title_card_view = 0x7f090244;
        public static final int title_layout = 0x7f090245;
        public static final int tv_auto_image_slider = 0x7f090253;
        public static final int tv_body = 0x7f090254;
        public static final int tv_title = 0x7f090256;
        public static final int vid_time_card_view = 0x7f09025f;
        public static final int vid_time_text_view = 0x7f090260;
        public static final int vid_title_text_view = 0x7f090261;
        public static final int videoView = 0x7f090262;
        public static final int video_frame_layout = 0x7f090263;
        public static final int video_image = 0x7f090264;
        public static final int videos = 0x7f090266;
        public static final int videos_layout = 0x7f090267;
        public static final int videos_recycler_view = 0x7f090268;
        public static final int web_image = 0x7f090271;
        public static final int who_us_webview = 0x7f090273;
        public static final int your_placeholder = 0x7f09027d;
        public static final int youtube_player_view = 0x7f090280;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_category_news = 0x7f0c001c;
        public static final int activity_contact_us = 0x7f0c001d;
        public static final int activity_favorite = 0x7f0c001e;
        public static final int activity_main = 0x7f0c001f;
        public static final int activity_news_details = 0x7f0c0020;
        public static final int activity_settings = 0x7f0c0021;
        public static final int activity_splash_screen = 0x7f0c0022;
        public static final int activity_who_us = 0x7f0c0023;
        public static final int all_news_item = 0x7f0c0024;
        public static final int breaking_news_layout = 0x7f0c0029;
        public static final int cat_news_layout = 0x7f0c002c;
        public static final int custom_action_bar = 0x7f0c002d;
        public static final int custom_screen = 0x7f0c002f;
        public static final int fav_news_item = 0x7f0c0041;
        public static final int fixed_news_layout = 0x7f0c0042;
        public static final int fragment_all_cat_news = 0x7f0c0043;
        public static final int fragment_all_news = 0x7f0c0044;
        public static final int fragment_category_news = 0x7f0c0045;
        public static final int fragment_main = 0x7f0c0046;
        public static final int fragment_news_details = 0x7f0c0047;
        public static final int fragment_search = 0x7f0c0048;
        public static final int fragment_view_image = 0x7f0c0049;
        public static final int image_slider_layout_item = 0x7f0c004a;
        public static final int list_submenu = 0x7f0c004b;
        public static final int listheader = 0x7f0c004c;
        public static final int nav_header = 0x7f0c007e;
        public static final int notification_dialoge = 0x7f0c0081;
        public static final int related_news_layout = 0x7f0c0090;
        public static final int test = 0x7f0c0097;
        public static final int title_layout = 0x7f0c00a8;
        public static final int video_news_layout = 0x7f0c00a9;

        private layout() {
        }
    }

    public static final class menu {
        public static final int menu_bottom_navigation_bar = 0x7f0d0000;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f0e0000;
        public static final int ic_launcher_foreground = 0x7f0e0001;
        public static final int ic_launcher_round = 0x7f0e0002;

        private mipmap() {
        }
    }

    public static final class raw {
        public static final int video = 0x7f100002;

        private raw() {
        }
    }

    public static final class string {
        public static final int about_app = 0x7f11001b;
        public static final int about_us = 0x7f11001c;
        public static final int added_to_favorite = 0x7f11001d;
        public static final int app_name = 0x7f11001f;
        public static final int apply_notification = 0x7f110021;
        public static final int ask_notification = 0x7f110022;
        public static final int back = 0x7f11002a;
        public static final int categories = 0x7f11002d;
        public static final int check_connection = 0x7f110031;
        public static final int choose_email_client = 0x7f110033;
        public static final int connection_failed = 0x7f110047;
        public static final int contactus = 0x7f110048;
        public static final int download_app = 0x7f11004a;
        public static final int duration = 0x7f11004b;
        public static final int favorite = 0x7f110053;
        public static final int latest_news = 0x7f110059;
        public static final int main = 0x7f11006d;
        public static final int no = 0x7f1100a6;
        public static final int now = 0x7f1100a9;
        public static final int ok = 0x7f1100aa;
        public static final int search_text = 0x7f1100b4;
        public static final int send = 0x7f1100b5;
        public static final int setting = 0x7f1100b6;
        public static final int share_using = 0x7f1100b7;
        public static final int subject = 0x7f1100b9;
        public static final int whous = 0x7f1100ba;
        public static final int working_offline = 0x7f1100bb;
        public static final int your_email = 0x7f1100bc;
        public static final int your_message = 0x7f1100bd;

        private string() {
        }
    }

    public static final class style {
        public static final int DialogAnimation = 0x7f120110;
        public static final int MyDialogTheme = 0x7f120125;
        public static final int NavigationDrawerStyle = 0x7f120126;
        public static final int SCBSwitch = 0x7f120146;
        public static final int ShapeAppearance_CardView_Little = 0x7f120147;
        public static final int ThemeOverlay_AppCompat_navTheme = 0x7f120272;
        public static final int Theme_BaghdadNews = 0x7f120218;
        public static final int tab_text = 0x7f12042a;

        private style() {
        }
    }

    public static final class styleable {
        public static final int BottomNavigationCircles_backgroundShape = 0;
        public static final int BottomNavigationCircles_circleColor = 1;
        public static final int BottomNavigationCircles_customBackgroundShape = 2;
        public static final int BottomNavigationCircles_darkIcon = 3;
        public static final int[] BottomNavigationCircles = {0x7f030048, 0x7f0300c5, 0x7f030143, 0x7f03014f};

        private styleable() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 0x7f140000;
        public static final int data_extraction_rules = 0x7f140001;

        private xml() {
        }
    }

    private R() {
    }
}
