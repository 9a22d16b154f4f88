package com.rennovo.sonicsmarterstvboxapp;

/**
 * Holds Android resource identifiers grouped by resource type, one nested class per type, in the
 * same shape as a generated R class. Each value is a packed 32-bit id of the form 0xPPTTEEEE:
 * package byte, type byte, then a 16-bit entry index. These numbers must match the compiled
 * resource table of the same build. An id that points at a different entry loads the wrong
 * drawable, font or view, or throws Resources.NotFoundException when no entry exists.
 */
public final class AppResources {

    /**
     * Drawable ids share one type byte. For example, 2131231724 is 0x7F0803EC: package 0x7F, type
     * 0x08, entry 0x3EC (1004). Any value in this class whose type byte is not 0x08 would refer to
     * another resource type.
     */
    public static final class drawable {
        /**
         * The fields are static but not final, so javac does not inline them as compile-time
         * constants. Callers read the current value at run time. Any code that assigns one of
         * these fields changes it for every later reader in the process.
         */
        public static int shape_search_icon_vod_unfocused = 2131231724;
        public static int shape_searched_program_channel_focused = 2131231725;
        public static int shape_shimmer_element_bg = 2131231726;
        public static int shape_shimmer_element_bg_light = 2131231727;
        public static int shape_shimmer_player_tv_guide_screen = 2131231728;
        public static int shape_solid_primary_50 = 2131231729;
        public static int shape_solid_secondary_fixed_dim = 2131231730;
        public static int shape_tab_catchup_focused = 2131231731;
        public static int shape_tab_catchup_unfocused = 2131231732;
        public static int shape_tab_catchup_unfocused_2 = 2131231733;
        public static int shape_table_row_focused = 2131231734;
        public static int shape_table_row_unfocused = 2131231735;
        public static int shape_table_row_unfocused_currently_ongoing_program = 2131231736;
        public static int shape_titles_drag_drop_show_hide_categories_focused = 2131231737;
        public static int shape_titles_drag_drop_show_hide_categories_unfocused = 2131231738;
        public static int shape_tracks_focused = 2131231739;
        public static int shape_transparent = 2131231740;
        public static int shape_user_agent_field_focused = 2131231741;
        public static int shape_user_agent_field_unfocused = 2131231742;
        public static int shape_vod_layout_focused = 2131231743;
        public static int shape_vod_layout_unfocused = 2131231744;
        public static int shape_vpn_focus = 2131231745;
        public static int shape_window_notification_button_focused = 2131231746;
        public static int shape_window_notification_button_unfocused = 2131231747;
        public static int shape_window_options_menu_bg_focused = 2131231748;
        public static int shape_window_options_menu_bg_unfocused = 2131231749;
        public static int sidebar_items_focused = 2131231750;
        public static int sidebar_items_unfocused = 2131231751;
        public static int speech_orb_view_background = 2131231752;
        public static int speech_orb_view_background_active = 2131231753;
        public static int speedtest_meter = 2131231754;
        public static int speedtest_meter_bar = 2131231755;
        public static int speedtest_meter_black_text = 2131231756;
        /**
         * Values rise in name order but are not always consecutive. Here 2131231757 is followed by
         * 2131231759. Code should never compute an id by adding an offset to a neighbour; it
         * should always name the field.
         */
        public static int switch_add_playlist_icon = 2131231757;
        public static int three_dots_options_menu = 2131231759;
        public static int tv_arch = 2131231762;
        public static int tv_banner = 2131231763;
        public static int user_avatar = 2131231764;
        public static int vpn_checkbox = 2131231765;
        public static int watch_now_icon = 2131231766;
        public static int watch_trailer_icon = 2131231767;
        public static int white_arrow_right = 2131231768;
        public static int white_check = 2131231769;
        public static int white_cross = 2131231770;

        /**
         * The private constructor keeps this holder from being instantiated; it only carries
         * static fields.
         */
        private drawable() {}
    }

    /**
     * Font ids are written in hex, unlike the other groups, but use the same packing. For example,
     * 0x7f090001 is package 0x7F, type 0x09, entry 1. Decimal and hex forms of the same id are
     * interchangeable.
     */
    public static final class font {
        /**
         * Entry indexes within a type start at zero, so the first font is 0x7f090000.
         */
        public static int inter_regular = 0x7f090000;
        public static int open_sans_bold = 0x7f090001;
        public static int open_sans_regular = 0x7f090002;

        /**
         * The private constructor keeps this holder from being instantiated.
         */
        private font() {}
    }

    /**
     * View ids all carry type byte 0x0B. For example, 2131427396 is 0x7F0B0044, entry 0x44 (68).
     * These are the values findViewById and layout constraints resolve against. Two views in one
     * hierarchy that share an id make lookups return whichever the framework finds first.
     */
    public static final class id {
        public static int account_status = 2131427396;
        public static int active_connections = 2131427424;
        /**
         * The alphabet ids run consecutively from 2131427433 for a to 2131427458 for z, 26 values.
         * Each view must still be looked up by its own field rather than by adding a letter's
         * offset to alphabet_a, because nothing here enforces that the sequence stays contiguous.
         */
        public static int alphabet_a = 2131427433;
        public static int alphabet_b = 2131427434;
        public static int alphabet_c = 2131427435;
        public static int alphabet_d = 2131427436;
        public static int alphabet_e = 2131427437;
        public static int alphabet_f = 2131427438;
        public static int alphabet_g = 2131427439;
        public static int alphabet_h = 2131427440;
        public static int alphabet_i = 2131427441;
        public static int alphabet_j = 2131427442;
        public static int alphabet_k = 2131427443;
        public static int alphabet_l = 2131427444;
        public static int alphabet_m = 2131427445;
        public static int alphabet_n = 2131427446;
        public static int alphabet_o = 2131427447;
        public static int alphabet_p = 2131427448;
        public static int alphabet_q = 2131427449;
        public static int alphabet_r = 2131427450;
        public static int alphabet_s = 2131427451;
        public static int alphabet_t = 2131427452;
        public static int alphabet_u = 2131427453;
        public static int alphabet_v = 2131427454;
        public static int alphabet_w = 2131427455;
        public static int alphabet_x = 2131427456;
        public static int alphabet_y = 2131427457;
        public static int alphabet_z = 2131427458;
        public static int announcement_date = 2131427464;
        public static int announcement_dot = 2131427465;
        public static int announcement_message = 2131427466;
        public static int announcement_title = 2131427467;
        public static int app_aspect_ratio_text = 2131427470;
        public static int app_aspect_ratio_text_1 = 2131427471;
        public static int app_aspect_ratio_text_2 = 2131427472;
        public static int app_aspect_ratio_text_3 = 2131427473;
        public static int app_aspect_ratio_text_4 = 2131427474;
        public static int app_channel_jumping_text = 2131427475;
        public static int app_storage_preference_description = 2131427476;
        public static int app_storage_preference_title = 2131427477;
        /**
         * The unsuffixed id and the _1 to _4 variants are separate ids. The suffix is part of the
         * name and says nothing by itself about order or count. Each variant resolves to its own
         * view only if a layout declares it.
         */
        public static int app_video_box = 2131427478;
        public static int app_video_box_1 = 2131427479;
        public static int app_video_box_2 = 2131427480;
        public static int app_video_box_3 = 2131427481;
        public static int app_video_box_4 = 2131427482;
        public static int app_video_loading = 2131427483;
        public static int app_video_loading_1 = 2131427484;
        public static int app_video_loading_2 = 2131427485;
        public static int app_video_loading_3 = 2131427486;
        public static int app_video_loading_4 = 2131427487;
        public static int app_video_status = 2131427488;
        public static int app_video_status_1 = 2131427489;
        public static int app_video_status_2 = 2131427490;
        public static int app_video_status_3 = 2131427491;
        public static int app_video_status_4 = 2131427492;
        public static int app_video_status_text = 2131427493;
        public static int app_video_status_text_1 = 2131427494;
        public static int app_video_status_text_2 = 2131427495;
        public static int app_video_status_text_3 = 2131427496;
        public static int app_video_status_text_4 = 2131427497;
        public static int audio_radio_group = 2131427501;
        public static int auto_play_popup_layout = 2131427506;
        public static int background = 2131427508;
        public static int background_overlay = 2131427512;
        public static int backspace = 2131427513;
        public static int bar_speed = 2131427517;
        public static int bevel = 2131427523;
        public static int bottom_detail = 2131427526;
        public static int bottom_margin = 2131427527;
        public static int bt_back = 2131427548;
        public static int bt_close = 2131427549;
        public static int bt_more_options = 2131427550;
        public static int bt_save_and_connect = 2131427551;
        public static int bt_start_recording = 2131427552;
        public static int btn_activate = 2131427553;
        public static int btn_add_certificate = 2131427554;
        public static int btn_add_custom_category = 2131427555;
        public static int btn_add_epg_source = 2131427556;
        public static int btn_back = 2131427557;
        public static int btn_browse_file = 2131427558;
        public static int btn_cancel = 2131427559;
        public static int btn_clear_all = 2131427560;
        public static int btn_close = 2131427561;
        public static int btn_close_dialog = 2131427562;
        public static int btn_dismiss = 2131427563;
        public static int btn_enable_disable_adult_content = 2131427564;
        public static int btn_exit = 2131427565;
        public static int btn_future_days = 2131427566;
        public static int btn_import = 2131427567;
        public static int btn_live = 2131427568;
        public static int btn_logout = 2131427569;
        public static int btn_movies = 2131427570;
        public static int btn_ok = 2131427571;
        public static int btn_past_days = 2131427572;
        public static int btn_privacy_policy = 2131427573;
        public static int btn_rate_us = 2131427574;
        public static int btn_refresh = 2131427575;
        public static int btn_refresh_code = 2131427576;
        public static int btn_refresh_epg_source = 2131427577;
        public static int btn_reset_order = 2131427578;
        public static int btn_retry = 2131427579;
        public static int btn_save = 2131427580;
        public static int btn_series = 2131427581;
        public static int btn_set_up_pin_code = 2131427582;
        public static int btn_show_hide_all = 2131427583;
        public static int btn_submit = 2131427584;
        public static int btn_switch_to_dark_mode = 2131427585;
        public static int btn_switch_to_light_mode = 2131427586;
        public static int btn_terms_and_usage = 2131427587;
        public static int btn_update_pin_code = 2131427588;
        public static int btn_view_all = 2131427589;
        public static int btn_view_profiles = 2131427590;
        public static int button = 2131427591;
        public static int button_container = 2131427593;
        public static int button_trailer = 2131427595;
        public static int cancel_autoplay = 2131427599;
        public static int cardView = 2131427601;
        public static int cast_button = 2131427603;
        public static int category_drop_down_icon = 2131427604;
        public static int category_name = 2131427605;
        public static int channel_name = 2131427614;
        public static int check = 2131427615;
        public static int circularProgressContainer = 2131427621;
        public static int cl_add_to_fav = 2131427622;
        public static int cl_add_to_fav_popup = 2131427623;
        public static int cl_add_to_fav_popup_inner = 2131427624;
        public static int cl_announcements = 2131427625;
        public static int cl_bottom_container = 2131427626;
        public static int cl_catchup = 2131427627;
        public static int cl_categories = 2131427628;
        public static int cl_category = 2131427629;
        public static int cl_channels = 2131427630;
        public static int cl_code_activation = 2131427631;
        public static int cl_container = 2131427632;
        public static int cl_container_program = 2131427633;
        public static int cl_day_filter = 2131427634;
        public static int cl_days_list = 2131427635;
        public static int cl_device_list = 2131427636;
        public static int cl_epg = 2131427637;
        public static int cl_eye = 2131427638;
        public static int cl_fields_container = 2131427639;
        public static int cl_first_container = 2131427640;
        public static int cl_fourth_container = 2131427641;
        public static int cl_jump_to_live = 2131427642;
        public static int cl_live_category = 2131427643;
        public static int cl_live_channel = 2131427644;
        public static int cl_login_button = 2131427645;
        public static int cl_login_with_mobile_button = 2131427646;
        public static int cl_login_with_username = 2131427647;
        public static int cl_main_container = 2131427648;
        public static int cl_movie_info = 2131427649;
        public static int cl_multiscreen = 2131427650;
        public static int cl_password = 2131427651;
        public static int cl_password_child = 2131427652;
        public static int cl_player = 2131427653;
        public static int cl_playlist_name = 2131427654;
        public static int cl_playlist_name_child = 2131427655;
        public static int cl_profile_name = 2131427656;
        public static int cl_rate_us = 2131427657;
        public static int cl_refresh_content = 2131427658;
        public static int cl_remove_continue_watching = 2131427659;
        public static int cl_root = 2131427660;
        public static int cl_seasons = 2131427661;
        public static int cl_seasons_popup = 2131427662;
        public static int cl_second_container = 2131427663;
        public static int cl_server_url = 2131427664;
        public static int cl_server_url_child = 2131427665;
        public static int cl_settings = 2131427666;
        public static int cl_slider_container = 2131427667;
        public static int cl_switch_playlist = 2131427668;
        public static int cl_switch_playlist_button = 2131427669;
        public static int cl_third_container = 2131427670;
        public static int cl_time_of_day = 2131427671;
        public static int cl_tv_archive = 2131427672;
        public static int cl_tv_guide = 2131427673;
        public static int cl_username = 2131427674;
        public static int cl_username_child = 2131427675;
        public static int cl_view_details = 2131427676;
        public static int cl_view_epg = 2131427677;
        public static int cl_vpn_button = 2131427678;
        public static int cl_watch_now = 2131427679;
        public static int cl_watch_trailer = 2131427680;
        public static int clip_drawable = 2131427682;
        public static int close_webview = 2131427686;
        public static int constraintLayout_rating = 2131427697;
        public static int constraint_root = 2131427698;
        /**
         * Names that differ only by a trailing s, such as container_10 and container_10s, are
         * distinct ids with different values (2131427701 and 2131427702). Mixing them up targets a
         * different view.
         */
        public static int container = 2131427700;
        public static int container_10 = 2131427701;
        public static int container_10s = 2131427702;
        public static int container_12_hours = 2131427703;
        public static int container_1_day = 2131427704;
        public static int container_20 = 2131427705;
        public static int container_20s = 2131427706;
        public static int container_2_day = 2131427707;
        public static int container_30 = 2131427708;
        public static int container_30s = 2131427709;
        public static int container_3_day = 2131427710;
        public static int container_40 = 2131427711;
        public static int container_40s = 2131427712;
        public static int container_5 = 2131427713;
        public static int container_50 = 2131427714;
        public static int container_50s = 2131427715;
        public static int container_60s = 2131427716;
        public static int container_6_hours = 2131427717;
        public static int container_add_edit_categories = 2131427718;
        public static int container_announcement = 2131427719;
        public static int container_announcement_badge = 2131427720;
        public static int container_ascending = 2131427721;
        public static int container_btn = 2131427722;
        public static int container_buttons = 2131427723;
        public static int container_category_name_drop_down = 2131427724;
        public static int container_channels_with_epg = 2131427725;
        public static int container_check_authorization = 2131427726;
        public static int container_close_search = 2131427727;
        public static int container_code = 2131427728;
        public static int container_code_activation = 2131427729;
        public static int container_content = 2131427730;
        public static int container_content_layouts = 2131427731;
        public static int container_default = 2131427732;
        public static int container_delete_category = 2131427733;
        public static int container_delete_playlist_pic = 2131427734;
        public static int container_descending = 2131427735;
        public static int container_dialog_need_credentials = 2131427736;
        public static int container_disabled = 2131427737;
        public static int container_downloading_smarters_epg = 2131427738;
        public static int container_dummy = 2131427739;
        public static int container_duration = 2131427740;
        public static int container_eight = 2131427741;
        public static int container_enabled = 2131427742;
        public static int container_epg_source = 2131427743;
        public static int container_episode_title = 2131427744;
        public static int container_eye = 2131427745;
        public static int container_file = 2131427746;
        public static int container_five = 2131427747;
        public static int container_four = 2131427748;
        public static int container_future_days = 2131427749;
        public static int container_hardware_decoder = 2131427750;
        public static int container_header = 2131427751;
        public static int container_hint = 2131427752;
        public static int container_image = 2131427753;
        public static int container_info = 2131427754;
        public static int container_last_updated_duration = 2131427755;
        /**
         * Values need not be consecutive within this group either: container_last_updated_duration
         * is 2131427755 and the next listed id is 2131427757.
         */
        public static int container_list_user_vpn = 2131427757;
        public static int container_live = 2131427758;
        public static int container_live_channels = 2131427759;
        public static int container_loading = 2131427760;
        public static int container_loading_archive = 2131427761;
        public static int container_loading_categories = 2131427762;
        public static int container_loading_channels = 2131427763;
        public static int container_lock = 2131427764;
        public static int container_login_button = 2131427765;
        public static int container_login_with_mobile = 2131427766;
        public static int container_login_with_username = 2131427767;
        public static int container_m3u8 = 2131427768;
        public static int container_menu_options = 2131427769;
        public static int container_message = 2131427770;
        public static int container_movies = 2131427771;
        public static int container_no_content = 2131427772;
        public static int container_note = 2131427773;
        public static int container_one = 2131427774;
        public static int container_past_days = 2131427775;
        /**
         * The pin code container names are irregular: container_pincode_1 has an underscore, while
         * container_pincode2 and container_pincode3 do not. Code must use each exact field name as
         * declared.
         */
        public static int container_pincode2 = 2131427776;
        public static int container_pincode3 = 2131427777;
        public static int container_pincode_1 = 2131427778;
        public static int container_profile_icon = 2131427779;
        public static int container_programguide_filter_title = 2131427780;
        public static int container_programguide_filter_title_day = 2131427781;
        public static int container_programs = 2131427782;
        public static int container_programs_description = 2131427783;
        public static int container_progress = 2131427784;
        public static int container_qr = 2131427785;
        public static int container_quick_actions = 2131427786;
        public static int container_recently_added = 2131427787;
        public static int container_rename_category = 2131427788;
        public static int container_reorder_categories = 2131427789;
        public static int container_search_icon = 2131427790;
        public static int container_select_all = 2131427791;
        public static int container_selected_item = 2131427792;
        public static int container_series = 2131427793;
        public static int container_seven = 2131427794;
        public static int container_show_all_channels = 2131427795;
        public static int container_sidebar_icon = 2131427796;
        public static int container_six = 2131427797;
        public static int container_slider_text = 2131427798;
        public static int container_slider_tv_rating = 2131427799;
        public static int container_smarters_epg = 2131427800;
        public static int container_software_decoder = 2131427801;
        public static int container_sort = 2131427802;
        public static int container_storage_title = 2131427803;
        public static int container_tabs = 2131427804;
        public static int container_three = 2131427805;
        public static int container_title = 2131427806;
        public static int container_title_image = 2131427807;
        public static int container_title_text_image = 2131427808;
        public static int container_top = 2131427809;
        public static int container_top_picks = 2131427810;
        public static int container_ts = 2131427811;
        public static int container_two = 2131427812;
        public static int container_update_playlist_pic = 2131427813;
        public static int container_url = 2131427814;
        public static int container_version = 2131427815;
        public static int container_view_all_categories = 2131427816;
        public static int container_vod = 2131427817;
        public static int controls = 2131427828;
        public static int cv_announcement = 2131427844;
        public static int cv_movie_poster = 2131427845;
        public static int cv_profile = 2131427846;
        public static int cv_vpn = 2131427847;
        /**
         * This field name is spelled deafult. Because the name is what the resource compiler
         * emits, renaming the field alone would leave it out of step with the layouts that
         * reference it.
         */
        public static int deafult = 2131427851;
        public static int delete_user = 2131427856;
        public static int dialogShadow = 2131427877;
        public static int div = 2131427886;
        public static int divider_channel_num_vertical = 2131427887;
        public static int divider_with_margin = 2131427888;
        public static int down_text = 2131427889;
        public static int download = 2131427890;
        public static int dummy_container = 2131427904;
        public static int edit_profile = 2131427910;
        public static int empty_announcements = 2131427915;
        public static int empty_epg = 2131427916;
        public static int empty_view_1 = 2131427917;
        public static int empty_view_11 = 2131427918;
        public static int empty_view_111 = 2131427919;
        public static int empty_view_1111 = 2131427920;
        public static int empty_view_2 = 2131427921;
        public static int empty_view_22 = 2131427922;
        public static int empty_view_222 = 2131427923;
        public static int empty_view_2222 = 2131427924;
        public static int episode_tab = 2131427930;
        /**
         * Numeric suffixes here are not zero-padded, so et10 to et12 sit between et1 and et2 in
         * value order. Do not rely on the ids ascending with the numeric suffix.
         */
        public static int et1 = 2131427932;
        public static int et10 = 2131427933;
        public static int et11 = 2131427934;
        public static int et12 = 2131427935;
        public static int et2 = 2131427936;
        public static int et3 = 2131427937;
        public static int et4 = 2131427938;
        public static int et5 = 2131427939;
        public static int et6 = 2131427940;
        public static int et7 = 2131427941;
        public static int et8 = 2131427942;
        public static int et9 = 2131427943;
        public static int et_add_epg_source = 2131427944;
        public static int et_certificate = 2131427945;
        public static int et_description = 2131427946;
        public static int et_m3u_file_path = 2131427947;
        public static int et_search = 2131427948;
        public static int et_search_categories = 2131427949;
        public static int et_search_channels = 2131427950;
        public static int et_source_name = 2131427951;
        public static int et_source_url = 2131427952;
        public static int et_user_agent = 2131427953;
        public static int exo_pause = 2131427955;
        public static int exo_play = 2131427956;
        public static int expiry_date = 2131427959;
        public static int fl_fourth_container_fragments = 2131427976;
        public static int fl_second_container_fragments = 2131427977;
        public static int fl_seek_left = 2131427978;
        public static int fl_seek_left_1 = 2131427979;
        public static int fl_seek_left_2 = 2131427980;
        public static int fl_seek_left_3 = 2131427981;
        public static int fl_seek_left_4 = 2131427982;
        public static int fl_seek_right = 2131427983;
        public static int fl_seek_right_1 = 2131427984;
        public static int fl_seek_right_2 = 2131427985;
        public static int fl_seek_right_3 = 2131427986;
        public static int fl_seek_right_4 = 2131427987;
        public static int fl_sub_font_size = 2131427988;
        public static int fl_third_container_fragments = 2131427989;
        public static int focus_catcher = 2131427994;
        public static int fragment_container = 2131427997;
        public static int graph_chart = 2131428011;
        public static int guideline3 = 2131428042;
        public static int guideline5 = 2131428043;
        public static int guideline_below_logo = 2131428044;
        public static int guideline_bottom = 2131428045;
        public static int guideline_bottom_2 = 2131428046;
        public static int guideline_categories_and_channels = 2131428047;
        public static int guideline_center = 2131428048;
        public static int guideline_center_bottom = 2131428049;
        public static int guideline_center_horizontal = 2131428050;
        public static int guideline_center_top = 2131428051;
        public static int guideline_center_vertical = 2131428052;
        public static int guideline_center_vertical_1 = 2131428053;
        public static int guideline_center_vertical_2 = 2131428054;
        public static int guideline_end = 2131428055;
        public static int guideline_left = 2131428056;
        public static int guideline_left2 = 2131428057;
        public static int guideline_left_side = 2131428058;
        public static int guideline_right = 2131428059;
        public static int guideline_right2 = 2131428060;
        public static int guideline_right_2 = 2131428061;
        public static int guideline_right_side = 2131428062;
        public static int guideline_shadow_center = 2131428063;
        public static int guideline_shadow_top = 2131428064;
        public static int guideline_slider = 2131428065;
        public static int guideline_start = 2131428066;
        public static int guideline_start_mid_1 = 2131428067;
        public static int guideline_start_mid_2 = 2131428068;
        public static int guideline_tabs_divider = 2131428069;
        public static int guideline_top = 2131428070;
        public static int guideline_top2 = 2131428071;
        public static int guideline_top_preview = 2131428072;
        /**
         * This field name is spelled guildeline, distinct from the guideline_ entries. It must
         * match the name used in the layouts, as with the other ids.
         */
        public static int guildeline_top = 2131428073;
        public static int guildeline_top_hidden = 2131428074;
        public static int hp_seekbar = 2131428085;
        public static int hud_view = 2131428086;
        public static int hud_view_1 = 2131428087;
        public static int hud_view_2 = 2131428088;
        public static int hud_view_3 = 2131428089;
        public static int hud_view_4 = 2131428090;
        public static int icon = 2131428091;
        public static int icon_close_search = 2131428092;
        public static int icon_menu = 2131428095;
        public static int icon_playlist_status_title = 2131428097;
        public static int imageSlider = 2131428102;
        public static int imageView2 = 2131428103;
        public static int image_view_mic = 2131428104;
        public static int indicator_group = 2131428108;
        public static int inputField = 2131428115;
        public static int inputTitle = 2131428116;
        public static int is_trial = 2131428121;
        public static int iv_10 = 2131428124;
        public static int iv_10s = 2131428125;
        public static int iv_12_hours = 2131428126;
        public static int iv_1_day = 2131428127;
        public static int iv_20 = 2131428128;
        public static int iv_20s = 2131428129;
        public static int iv_2_day = 2131428130;
        public static int iv_30 = 2131428131;
        public static int iv_30s = 2131428132;
        public static int iv_3_day = 2131428133;
        /**
         * Field names mirror resource names, so any rename has to be made in the resource files
         * and in this class together.
         */
        public static int iv_40 = 2131428134;
    }
}
