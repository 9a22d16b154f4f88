package com.rennovo.sonicsmarterstvboxapp;

/**
 * Resource identifiers grouped by type: color, dimen and drawable constants,
 * each with a fixed integer resource id.
 */
public final class AppResources {

    /**
     * Color resource ids. Within this group, ids rise in the same order as the field names, but
     * neighbouring names do not always have neighbouring ids. For example,
     * movie_info_release_date_txt_color_light_theme is 2131102293 and the next field,
     * multi_user_background_dark, is 2131102366. So an id can never be worked out by counting from
     * a neighbour; always read the named field.
     */
    public static final class color {
        /**
         * The private constructor stops this holder from being instantiated, so it is only ever
         * used through its static fields.
         */
        private color() {
        }

        /**
         * These fields are static but not final, so they are not compile-time constants. They
         * cannot be used as case labels in a switch. Every read sees the current value, so
         * assigning to one changes it for every caller in the process.
         */
        public static int md_theme_light_surface_50_default_midnight_indigo = 2131102155;
        public static int md_theme_light_surface_50_default_mustard = 2131102156;
        public static int md_theme_light_surface_50_default_navy_blue = 2131102157;
        public static int md_theme_light_surface_50_default_olivegreen = 2131102158;
        public static int md_theme_light_surface_50_default_onion = 2131102159;
        public static int md_theme_light_surface_50_default_orange = 2131102160;
        public static int md_theme_light_surface_50_default_parrotgreen = 2131102161;
        public static int md_theme_light_surface_50_default_pavlova = 2131102162;
        public static int md_theme_light_surface_50_default_peacockBlue = 2131102163;
        public static int md_theme_light_surface_50_default_pink = 2131102164;
        public static int md_theme_light_surface_50_default_purple = 2131102165;
        public static int md_theme_light_surface_50_default_red = 2131102166;
        public static int md_theme_light_surface_50_default_rosegold = 2131102167;
        public static int md_theme_light_surface_50_default_rustic_bronze = 2131102168;
        public static int md_theme_light_surface_50_default_salmon = 2131102169;
        public static int md_theme_light_surface_50_default_seagreen = 2131102170;
        public static int md_theme_light_surface_50_default_slate_green = 2131102171;
        /**
         * Each surface family repeats the same set of palette suffixes. Every suffix has its own
         * id, and the plain _default entry sorts before the suffixed ones. Here 2131102172 is
         * followed by bittersweet at 2131102173.
         */
        public static int md_theme_light_surface_70_default = 2131102172;
        public static int md_theme_light_surface_70_default_bittersweet = 2131102173;
        public static int md_theme_light_surface_70_default_brown = 2131102174;
        public static int md_theme_light_surface_70_default_facebookblue = 2131102175;
        public static int md_theme_light_surface_70_default_french_rose = 2131102176;
        public static int md_theme_light_surface_70_default_green = 2131102177;
        public static int md_theme_light_surface_70_default_maroon = 2131102178;
        public static int md_theme_light_surface_70_default_midnight_indigo = 2131102179;
        public static int md_theme_light_surface_70_default_mustard = 2131102180;
        public static int md_theme_light_surface_70_default_navy_blue = 2131102181;
        public static int md_theme_light_surface_70_default_olivegreen = 2131102182;
        public static int md_theme_light_surface_70_default_onion = 2131102183;
        public static int md_theme_light_surface_70_default_orange = 2131102184;
        public static int md_theme_light_surface_70_default_parrotgreen = 2131102185;
        public static int md_theme_light_surface_70_default_pavlova = 2131102186;
        public static int md_theme_light_surface_70_default_peacockBlue = 2131102187;
        public static int md_theme_light_surface_70_default_pink = 2131102188;
        public static int md_theme_light_surface_70_default_purple = 2131102189;
        public static int md_theme_light_surface_70_default_red = 2131102190;
        public static int md_theme_light_surface_70_default_rosegold = 2131102191;
        public static int md_theme_light_surface_70_default_rustic_bronze = 2131102192;
        public static int md_theme_light_surface_70_default_salmon = 2131102193;
        public static int md_theme_light_surface_70_default_seagreen = 2131102194;
        public static int md_theme_light_surface_70_default_slate_green = 2131102195;
        public static int md_theme_light_surface_88_default = 2131102196;
        public static int md_theme_light_surface_88_default_bittersweet = 2131102197;
        public static int md_theme_light_surface_88_default_brown = 2131102198;
        public static int md_theme_light_surface_88_default_facebookblue = 2131102199;
        public static int md_theme_light_surface_88_default_french_rose = 2131102200;
        public static int md_theme_light_surface_88_default_green = 2131102201;
        public static int md_theme_light_surface_88_default_maroon = 2131102202;
        public static int md_theme_light_surface_88_default_midnight_indigo = 2131102203;
        public static int md_theme_light_surface_88_default_mustard = 2131102204;
        public static int md_theme_light_surface_88_default_navy_blue = 2131102205;
        public static int md_theme_light_surface_88_default_olivegreen = 2131102206;
        public static int md_theme_light_surface_88_default_onion = 2131102207;
        public static int md_theme_light_surface_88_default_orange = 2131102208;
        public static int md_theme_light_surface_88_default_parrotgreen = 2131102209;
        public static int md_theme_light_surface_88_default_pavlova = 2131102210;
        public static int md_theme_light_surface_88_default_peacockBlue = 2131102211;
        public static int md_theme_light_surface_88_default_pink = 2131102212;
        public static int md_theme_light_surface_88_default_purple = 2131102213;
        public static int md_theme_light_surface_88_default_red = 2131102214;
        public static int md_theme_light_surface_88_default_rosegold = 2131102215;
        public static int md_theme_light_surface_88_default_rustic_bronze = 2131102216;
        public static int md_theme_light_surface_88_default_salmon = 2131102217;
        public static int md_theme_light_surface_88_default_seagreen = 2131102218;
        public static int md_theme_light_surface_88_default_slate_green = 2131102219;
        /**
         * The family without a numeric step follows the _50, _70 and _88 families. Its palette
         * variants run consecutively from 2131102220 to 2131102243, which is one default plus 23
         * suffixed entries.
         */
        public static int md_theme_light_surface_default = 2131102220;
        public static int md_theme_light_surface_default_bittersweet = 2131102221;
        public static int md_theme_light_surface_default_brown = 2131102222;
        public static int md_theme_light_surface_default_facebookblue = 2131102223;
        public static int md_theme_light_surface_default_french_rose = 2131102224;
        public static int md_theme_light_surface_default_green = 2131102225;
        public static int md_theme_light_surface_default_maroon = 2131102226;
        public static int md_theme_light_surface_default_midnight_indigo = 2131102227;
        public static int md_theme_light_surface_default_mustard = 2131102228;
        public static int md_theme_light_surface_default_navy_blue = 2131102229;
        public static int md_theme_light_surface_default_olivegreen = 2131102230;
        public static int md_theme_light_surface_default_onion = 2131102231;
        public static int md_theme_light_surface_default_orange = 2131102232;
        public static int md_theme_light_surface_default_parrotgreen = 2131102233;
        public static int md_theme_light_surface_default_pavlova = 2131102234;
        public static int md_theme_light_surface_default_peacockBlue = 2131102235;
        public static int md_theme_light_surface_default_pink = 2131102236;
        public static int md_theme_light_surface_default_purple = 2131102237;
        public static int md_theme_light_surface_default_red = 2131102238;
        public static int md_theme_light_surface_default_rosegold = 2131102239;
        public static int md_theme_light_surface_default_rustic_bronze = 2131102240;
        public static int md_theme_light_surface_default_salmon = 2131102241;
        public static int md_theme_light_surface_default_seagreen = 2131102242;
        public static int md_theme_light_surface_default_slate_green = 2131102243;
        /**
         * In the tertiaryContainer family, _default sorts between brown and facebookblue instead
         * of coming first, so its id is 2131102246, not the family's lowest id. The same ordering
         * applies to the tertiary family below.
         */
        public static int md_theme_light_tertiaryContainer_bittersweet = 2131102244;
        public static int md_theme_light_tertiaryContainer_brown = 2131102245;
        public static int md_theme_light_tertiaryContainer_default = 2131102246;
        public static int md_theme_light_tertiaryContainer_facebookblue = 2131102247;
        public static int md_theme_light_tertiaryContainer_french_rose = 2131102248;
        public static int md_theme_light_tertiaryContainer_green = 2131102249;
        public static int md_theme_light_tertiaryContainer_maroon = 2131102250;
        public static int md_theme_light_tertiaryContainer_midnight_indigo = 2131102251;
        public static int md_theme_light_tertiaryContainer_mustard = 2131102252;
        public static int md_theme_light_tertiaryContainer_navy_blue = 2131102253;
        public static int md_theme_light_tertiaryContainer_olivegreen = 2131102254;
        public static int md_theme_light_tertiaryContainer_onion = 2131102255;
        public static int md_theme_light_tertiaryContainer_orange = 2131102256;
        public static int md_theme_light_tertiaryContainer_parrotgreen = 2131102257;
        public static int md_theme_light_tertiaryContainer_pavlova = 2131102258;
        public static int md_theme_light_tertiaryContainer_peacockBlue = 2131102259;
        public static int md_theme_light_tertiaryContainer_pink = 2131102260;
        public static int md_theme_light_tertiaryContainer_purple = 2131102261;
        public static int md_theme_light_tertiaryContainer_red = 2131102262;
        public static int md_theme_light_tertiaryContainer_rosegold = 2131102263;
        public static int md_theme_light_tertiaryContainer_rustic_bronze = 2131102264;
        public static int md_theme_light_tertiaryContainer_salmon = 2131102265;
        public static int md_theme_light_tertiaryContainer_seagreen = 2131102266;
        public static int md_theme_light_tertiaryContainer_slate_green = 2131102267;
        public static int md_theme_light_tertiary_bittersweet = 2131102268;
        public static int md_theme_light_tertiary_brown = 2131102269;
        public static int md_theme_light_tertiary_default = 2131102270;
        public static int md_theme_light_tertiary_facebookblue = 2131102271;
        public static int md_theme_light_tertiary_french_rose = 2131102272;
        public static int md_theme_light_tertiary_green = 2131102273;
        public static int md_theme_light_tertiary_maroon = 2131102274;
        public static int md_theme_light_tertiary_midnight_indigo = 2131102275;
        public static int md_theme_light_tertiary_mustard = 2131102276;
        public static int md_theme_light_tertiary_navy_blue = 2131102277;
        public static int md_theme_light_tertiary_olivegreen = 2131102278;
        public static int md_theme_light_tertiary_onion = 2131102279;
        public static int md_theme_light_tertiary_orange = 2131102280;
        public static int md_theme_light_tertiary_parrotgreen = 2131102281;
        public static int md_theme_light_tertiary_pavlova = 2131102282;
        public static int md_theme_light_tertiary_peacockBlue = 2131102283;
        public static int md_theme_light_tertiary_pink = 2131102284;
        public static int md_theme_light_tertiary_purple = 2131102285;
        public static int md_theme_light_tertiary_red = 2131102286;
        public static int md_theme_light_tertiary_rosegold = 2131102287;
        public static int md_theme_light_tertiary_rustic_bronze = 2131102288;
        public static int md_theme_light_tertiary_salmon = 2131102289;
        public static int md_theme_light_tertiary_seagreen = 2131102290;
        public static int md_theme_light_tertiary_slate_green = 2131102291;
        /**
         * Dark and light variants of the same colour are separate ids, such as 2131102292 and
         * 2131102293. Choosing between them is a plain field choice; no shown code derives one
         * from the other.
         */
        public static int movie_info_release_date_txt_color = 2131102292;
        public static int movie_info_release_date_txt_color_light_theme = 2131102293;
        public static int multi_user_background_dark = 2131102366;
        public static int multi_user_background_light = 2131102367;
        public static int multi_user_box_dark = 2131102368;
        public static int multi_user_box_light = 2131102369;
        public static int multiscreen_shimmer_box_bg_color = 2131102370;
        /**
         * Ids jump here from 2131102370 to 2131102374, another gap where no named field exists in
         * this group.
         */
        public static int overlay_shadow = 2131102374;
        public static int passive_color = 2131102375;
        public static int placeholder = 2131102376;
        public static int poster_overlay_locked = 2131102377;
        public static int programguide_button_default = 2131102387;
        public static int programguide_button_focused = 2131102388;
        public static int programguide_channel_item_background_color_default = 2131102389;
        public static int programguide_channel_item_background_color_selected = 2131102390;
        public static int programguide_channel_text_color = 2131102391;
        public static int programguide_content_background = 2131102392;
        public static int programguide_default_gap_color = 2131102393;
        public static int programguide_default_schedule_color = 2131102394;
        public static int programguide_detail_text_color = 2131102395;
        public static int programguide_filter_background_default = 2131102396;
        public static int programguide_filter_background_focused = 2131102397;
        public static int programguide_filter_border_default = 2131102398;
        public static int programguide_filter_border_focused = 2131102399;
        public static int programguide_filter_icon_color = 2131102400;
        public static int programguide_footer_background = 2131102401;
        public static int programguide_header_background = 2131102402;
        public static int programguide_item_progress_background = 2131102403;
        public static int programguide_item_progress_foreground = 2131102404;
        public static int programguide_item_text_color = 2131102405;
        public static int programguide_past_schedule_color = 2131102406;
        public static int programguide_placeholder_default_color = 2131102407;
        public static int programguide_progress_background_default = 2131102408;
        public static int programguide_progress_background_focused = 2131102409;
        public static int programguide_progress_foreground_default = 2131102410;
        public static int programguide_progress_foreground_focused = 2131102411;
        public static int programguide_selected_gap_color = 2131102412;
        public static int programguide_selected_schedule_color = 2131102413;
        public static int programguide_time_indicator_line = 2131102414;
        public static int programguide_time_indicator_triangle = 2131102415;
        public static int programguide_time_text_color = 2131102416;
        public static int programguide_title_text_color_default = 2131102417;
        public static int programguide_title_text_color_focused = 2131102418;
        public static int programguide_title_text_color_in_past = 2131102419;
        public static int purple_200 = 2131102420;
        public static int purple_500 = 2131102421;
        public static int purple_700 = 2131102422;
        public static int purple_transparent = 2131102423;
        public static int recent_watch_progress_bg_color = 2131102424;
        public static int red_status = 2131102425;
        /**
         * The seed family has one entry per palette suffix plus the plain seed. It runs
         * consecutively from 2131102433 to 2131102456, which is 24 ids, the same count as each
         * surface family.
         */
        public static int seed = 2131102433;
        public static int seed_bittersweet = 2131102434;
        public static int seed_brown = 2131102435;
        public static int seed_facebookblue = 2131102436;
        public static int seed_french_rose = 2131102437;
        public static int seed_green = 2131102438;
        public static int seed_maroon = 2131102439;
        public static int seed_midnight_indigo = 2131102440;
        public static int seed_mustard = 2131102441;
        public static int seed_navy_blue = 2131102442;
        public static int seed_olivegreen = 2131102443;
        public static int seed_onion = 2131102444;
        public static int seed_orange = 2131102445;
        public static int seed_parrotgreen = 2131102446;
        public static int seed_pavlova = 2131102447;
        public static int seed_peacockBlue = 2131102448;
        public static int seed_pink = 2131102449;
        public static int seed_purple = 2131102450;
        public static int seed_red = 2131102451;
        public static int seed_rosegold = 2131102452;
        public static int seed_rustic_bronze = 2131102453;
        public static int seed_salmon = 2131102454;
        public static int seed_seagreen = 2131102455;
        public static int seed_slate_green = 2131102456;
        public static int seekbar_color = 2131102457;
        public static int selection_overlay = 2131102458;
        public static int shadowColorBehindPopupDialog = 2131102459;
        public static int shadowColorBehindPopupDialog_dark_multiscreen = 2131102460;
        public static int shadow_color_behind_sidebar_fragment = 2131102461;
        public static int shadow_color_overlay_selected_item = 2131102462;
        public static int sidebar_box_disable = 2131102463;
        public static int sidebar_text_color = 2131102464;
        public static int signal_green = 2131102465;
        public static int signal_red = 2131102466;
        public static int signal_yellow = 2131102467;
        public static int teal_200 = 2131102477;
        public static int teal_700 = 2131102478;
        public static int text_color_add_to_fav_popup = 2131102479;
        public static int ticket_box_end = 2131102480;
        public static int ticket_box_start = 2131102481;
        public static int toggle_switch_thumb_active = 2131102482;
        public static int toggle_switch_thumb_inactive = 2131102483;
        public static int toggle_switch_track_active = 2131102484;
        public static int toggle_switch_track_inactive = 2131102485;
        public static int transparent = 2131102488;
        public static int transparent_light = 2131102489;
        /**
         * The spelling trasparent is part of the field names, and callers must use it exactly. It
         * sits next to the correctly spelled transparent and transparent_light, which are
         * different fields with different ids.
         */
        public static int trasparent_black = 2131102490;
        public static int trasparent_full = 2131102491;
        public static int trasparent_half = 2131102492;
        public static int trasparent_light = 2131102493;
        public static int trasparent_light_2 = 2131102494;
        public static int white = 2131102497;
        public static int white_half_transparent = 2131102498;
        public static int white_light_1 = 2131102499;
        public static int white_light_1_transparency = 2131102500;
        public static int yellow = 2131102501;
        /**
         * This is the last color field, with the highest id in the group at 2131102502.
         */
        public static int your_special_color = 2131102502;
    }

    /**
     * Dimension resource ids. The field value is an id, not a size in pixels or dp, so the size
     * itself has to be resolved from the id.
     */
    public static final class dimen {
        /**
         * The private constructor stops instantiation, as in color.
         */
        private dimen() {
        }

        /**
         * The dimen ids are all larger than every color id and smaller than every drawable id
         * shown here. That holds only for these values, so code should not rely on ranges to tell
         * the resource types apart.
         */
        public static int adapter_item_height = 2131166025;
        public static int adapter_small_item_height = 2131166026;
        public static int corner_size = 2131166046;
        public static int custom_keyboard_alphanumeric_button_margin_start = 2131166047;
        public static int custom_keyboard_alphanumeric_button_margin_top = 2131166048;
        public static int custom_keyboard_alphanumeric_button_size = 2131166049;
        public static int custom_keyboard_alphanumeric_button_size_backspace = 2131166050;
        public static int custom_keyboard_alphanumeric_text_size = 2131166051;
        public static int edge_spacing_announcements = 2131166103;
        public static int edge_spacing_multiscreen_grid_cat = 2131166104;
        public static int feature_edge_spacing = 2131166108;
        public static int feature_item_spacing = 2131166109;
        public static int grid_item_spacing = 2131166110;
        public static int home_movie_info_title_text_image_height = 2131166118;
        public static int home_movie_info_title_text_image_width = 2131166119;
        public static int home_slider_info_margin_top_step_0 = 2131166120;
        public static int home_slider_info_margin_top_step_1 = 2131166121;
        public static int home_slider_title_text_image_height = 2131166122;
        public static int home_slider_title_text_image_width = 2131166123;
        public static int horizontal_edge_spacing_player_channel_list = 2131166124;
        public static int horizontal_item_spacing = 2131166125;
        public static int item_spacing = 2131166126;
        public static int list_item_height = 2131166368;
        public static int list_item_width = 2131166369;
        public static int list_margin_start = 2131166370;
        public static int margin_horizontal_login_button = 2131166733;
        public static int margin_padding_from_start_parent = 2131166734;
        public static int margin_vertical_login_button = 2131166735;
        public static int perpendicular_item_spacing_player_channel_list = 2131167003;
        public static int programguide_bottom_detail_height = 2131167015;
        public static int programguide_button_corner_radius = 2131167016;
        public static int programguide_channel_column_width = 2131167017;
        public static int programguide_current_time_indicator_top_height = 2131167018;
        public static int programguide_filter_spacing = 2131167019;
        public static int programguide_gap_item_corner_radius = 2131167020;
        public static int programguide_item_padding = 2131167021;
        public static int programguide_item_spacing = 2131167022;
        /**
         * The long name is kept as is. Its id, 2131167023, sits between programguide_item_spacing
         * and programguide_page_left_padding because of name order.
         */
        public static int programguide_minimum_item_width_sticking_out_behind_channel_column = 2131167023;
        public static int programguide_page_left_padding = 2131167024;
        public static int programguide_page_top_margin_menu_visible = 2131167025;
        public static int programguide_program_row_height = 2131167026;
        public static int programguide_program_row_height_with_empty_space = 2131167027;
        public static int programguide_table_width_per_hour = 2131167028;
        public static int programguide_time_row_height = 2131167029;
        /**
         * The name says negative, but the field stores a positive id (2131167030). Any negative
         * value can only come from the resolved dimension, not from this number.
         */
        public static int programguide_time_row_negative_margin = 2131167030;
        public static int selection_overlay_stroke_width = 2131167033;
        public static int sub_position_0_offset = 2131167040;
        public static int vertical_item_spacing = 2131167049;
        public static int vertical_item_spacing_announcements = 2131167050;
        public static int vertical_item_spacing_programs = 2131167051;
        /**
         * Despite its name, this field holds the id 2131167052, not 0. Passing it where a size is
         * expected passes that id as the size.
         */
        public static int zero = 2131167052;
    }

    /**
     * Drawable resource ids. Unlike color and dimen, this class declares no constructor, so Java
     * gives it a public no-argument constructor and it can be instantiated.
     */
    public static final class drawable {
        public static int add_more_user = 2131230840;
        public static int add_to_fav = 2131230841;
        public static int add_to_fav_heart = 2131230842;
        public static int alert_icon = 2131230843;
        /**
         * Ids jump from 2131230843 to 2131230856 between alert_icon and back_btn_effect. As in the
         * other groups, missing numbers do not belong to any field here.
         */
        public static int back_btn_effect = 2131230856;
        public static int baseline_error_24 = 2131230857;
        public static int baseline_find_in_page_24 = 2131230858;
        public static int bg_poster_loading_failed = 2131230859;
        public static int black_button_dark = 2131230860;
        public static int blue_btn_effect = 2131230861;
        /**
         * The box_ fields are sorted as text, so box_10 (2131230863) falls between box_1
         * (2131230862) and box_2 (2131230864). An id therefore cannot be computed as base plus the
         * number in the name.
         */
        public static int box_1 = 2131230862;
        public static int box_10 = 2131230863;
        public static int box_2 = 2131230864;
        public static int box_3 = 2131230865;
        public static int box_4 = 2131230866;
        public static int box_5 = 2131230867;
        public static int box_6 = 2131230868;
        public static int box_7 = 2131230869;
        public static int box_8 = 2131230870;
        public static int box_9 = 2131230871;
        /**
         * box_add_playlist sorts after all the numbered boxes, taking 2131230872 right after
         * box_9.
         */
        public static int box_add_playlist = 2131230872;
        public static int categories_search = 2131230881;
        public static int cp_24_ca = 2131230901;
        public static int custom_bg = 2131230902;
        public static int custom_shape_container_quick_actions = 2131230903;
        public static int custom_thumb = 2131230904;
        public static int custom_thumb_live_channel_progress_multiscreen = 2131230905;
        public static int custom_thumb_player = 2131230906;
        public static int dashboard_sidebar_account_info = 2131230907;
        public static int edit_text_color_selector_listview = 2131230913;
        public static int empty_circle_black = 2131230914;
        public static int epgprogress = 2131230915;
        public static int episode_play_hover = 2131230916;
        public static int exo_icon_next = 2131230917;
        public static int eye1_closed = 2131230918;
        public static int eye1_open = 2131230919;
        public static int fab_vpn = 2131230920;
        public static int favourite_yellow = 2131230921;
        public static int focus_selector = 2131230922;
        public static int focus_selector_button = 2131230923;
        public static int folder_icon = 2131230924;
        public static int forward_arrow_black = 2131230925;
        public static int forward_arrow_white = 2131230926;
        public static int gradient_list = 2131230929;
        public static int gradient_preloader = 2131230930;
        public static int gradient_shadow = 2131230931;
        /**
         * gradient_shadow2 to gradient_shadow6 follow gradient_shadow in consecutive ids. Because
         * they sort as text, adding a gradient_shadow10 would fall between gradient_shadow and
         * gradient_shadow2.
         */
        public static int gradient_shadow2 = 2131230932;
        public static int gradient_shadow3 = 2131230933;
        public static int gradient_shadow4 = 2131230934;
        public static int gradient_shadow5 = 2131230935;
        public static int gradient_shadow6 = 2131230936;
        public static int gradient_shadow_bottom_continue_watching_poster = 2131230937;
        public static int gradient_shadow_bottom_episodes_list_player = 2131230938;
        public static int gradient_shadow_bottom_radius = 2131230939;
        public static int gradient_shadow_bottom_seasons = 2131230940;
        public static int gradient_shadow_bottom_slider_adapter = 2131230941;
        public static int gradient_shadow_bottom_vod_series_poster = 2131230942;
        public static int gradient_shadow_livetv_bottom_up = 2131230943;
        public static int gradient_shadow_solid = 2131230944;
        public static int gradient_shadow_top_continue_watching_poster = 2131230945;
        public static int gradient_shadow_top_radius = 2131230946;
        public static int gradient_shadow_top_seasons = 2131230947;
        public static int gradient_shadow_top_slider_adapter = 2131230948;
        public static int gradient_shadow_top_vod_series_poster = 2131230949;
        public static int gradient_shape_1 = 2131230950;
        public static int gradient_shape_2 = 2131230951;
        public static int green_tick = 2131230952;
        public static int horizontal_progress = 2131230953;
        public static int hp_arrow_back = 2131230954;
        public static int hp_aspect_ratio = 2131230955;
        public static int hp_audio_icon = 2131230956;
        /**
         * hp_bright_1 to hp_bright_5 are consecutive from 2131230957 to 2131230961. Numeric order
         * matches id order here only because every suffix is a single digit.
         */
        public static int hp_bright_1 = 2131230957;
        public static int hp_bright_2 = 2131230958;
        public static int hp_bright_3 = 2131230959;
        public static int hp_bright_4 = 2131230960;
        public static int hp_bright_5 = 2131230961;
    }
}
