package com.rennovo.sonicsmarterstvboxapp;

// Resource identifier constants for view IDs, integers, layouts, menus, launcher icons,
// plurals and strings.
public final class AppResources {

    /**
     * Each nested class is named after the resource type whose identifiers it holds, lowercase as
     * in resource references, so lookups read like string.app_name. The fields are not final, so
     * javac does not inline them into callers. Changing a value here reaches every user at run
     * time without recompiling them. For the same reason these fields cannot serve as case labels
     * in a switch statement.
     */
    public static final class string {
        /**
         * Identifiers in this class increase in step with their names, but N_A and app_name are
         * listed out of that order. Gaps in the sequence are normal and must not be filled by
         * guessing a value. An identifier only resolves if the packaged resource table holds the
         * same number for that name.
         */
        public static int N_A = 2132017152;
        public static int app_name = 2132017260;
        public static int TrackType_audio = 2132017153;
        public static int TrackType_metadata = 2132017154;
        public static int TrackType_subtitle = 2132017155;
        public static int TrackType_timedtext = 2132017156;
        public static int TrackType_unknown = 2132017157;
        public static int TrackType_video = 2132017158;
        public static int VideoView_ar_16_9_fit_parent = 2132017159;
        public static int VideoView_ar_4_3_fit_parent = 2132017160;
        public static int VideoView_ar_aspect_fill_parent = 2132017161;
        public static int VideoView_ar_aspect_fit_parent = 2132017162;
        public static int VideoView_ar_aspect_wrap_content = 2132017163;
        public static int VideoView_ar_match_parent = 2132017164;
        public static int VideoView_player_AndroidMediaPlayer = 2132017165;
        public static int VideoView_player_IjkExoMediaPlayer = 2132017166;
        public static int VideoView_player_IjkMediaPlayer = 2132017167;
        public static int VideoView_player_none = 2132017168;
        public static int VideoView_render_none = 2132017169;
        public static int VideoView_render_surface_view = 2132017170;
        public static int VideoView_render_texture_view = 2132017171;
        /**
         * Names beginning with an underscore and a digit come from resource names that start with
         * a digit. Java forbids an identifier starting with a digit, which is why the underscore
         * is there, so these names must stay exactly as they are.
         */
        public static int _1_go_to_official_website_https_users_ = 2132017172;
        public static int _1_go_to_the_client_area_https_users_appname_com_index_php_rp_password_reset = 2132017173;
        /**
         * This name and the one two lines below are long because each encodes a whole instruction
         * text. Whatever holds these identifiers must use these spellings exactly.
         */
        public static int _1_open_b_settings_b_n2_navigate_to_b_apps_b_n3_select_b_b_n4_navigate_to_b_permissions_b_n5_allow_required_permission_s = 2132017174;
        public static int _1_open_tv_b_settings_b_br = 2132017175;
        public static int _1_open_tv_b_settings_b_br_2_navigate_to_b_apps_b_br_3_under_the_b_permissions_b_section_select_b_special_app_access_b_br_4_choose_b_display_over_other_apps_b_br_5_enable_or_disable_the_b_smarters_pro_b_app = 2132017176;
        public static int _2_click_on_submit_after_entering_your_registered_email_address = 2132017177;
        public static int _2_navigate_to_b_apps_b_br = 2132017178;
        public static int _3_complete_your_purchase_and_log_back_in_your_application_with_the_same_credentials_email_and_password = 2132017179;
        public static int _3_reset_your_new_password = 2132017180;
        public static int _3_select_b = 2132017181;
        public static int _4_navigate_to_b_permissions_b_br = 2132017182;
        public static int _5_allow_required_permission_s = 2132017183;
        public static int a_cache = 2132017184;
        public static int a_new_version_of_the_app_is_available_would_you_like_to_update_now = 2132017185;
        /**
         * The value jumps here from the entries above, so new string identifiers cannot be assumed
         * to be the previous value plus one.
         */
        public static int abi_mismatch = 2132017213;
        public static int about = 2132017214;
        public static int accept = 2132017215;
        public static int account_created = 2132017216;
        public static int account_status = 2132017217;
        public static int act_code = 2132017218;
        public static int action_not_supported = 2132017219;
        public static int activate = 2132017220;
        public static int activation = 2132017221;
        public static int activation_code_has_been_expired = 2132017222;
        public static int activation_code_not_invalid = 2132017223;
        public static int activation_url_error = 2132017224;
        public static int active = 2132017225;
        public static int active_connections = 2132017226;
        public static int active_subtitle = 2132017227;
        public static int add = 2132017228;
        public static int add_certificate = 2132017229;
        public static int add_crt_file = 2132017230;
        public static int add_custom_category = 2132017231;
        public static int add_custom_category_live = 2132017232;
        public static int add_custom_category_movies = 2132017233;
        public static int add_custom_category_series = 2132017234;
        public static int add_edit = 2132017235;
        public static int add_edit_custom_categories = 2132017236;
        public static int add_epg_source = 2132017237;
        public static int add_external_epg = 2132017238;
        public static int add_fav = 2132017239;
        public static int add_playlist = 2132017240;
        public static int add_source = 2132017241;
        public static int add_switch_playlist = 2132017242;
        public static int add_user = 2132017243;
        public static int added_to_favorites = 2132017244;
        public static int advanced = 2132017245;
        public static int alert = 2132017246;
        public static int alertt = 2132017247;
        public static int all = 2132017248;
        public static int all_app_prompt = 2132017249;
        public static int allow_push_notifications = 2132017250;
        public static int allowed = 2132017251;
        public static int allowed_apps = 2132017252;
        public static int allowed_vpn_apps_info = 2132017253;
        public static int already_exist_with_name = 2132017254;
        public static int already_exists = 2132017255;
        public static int already_have_an_account = 2132017256;
        public static int and_portal = 2132017257;
        public static int announcements = 2132017259;
        public static int app_needs_a_restart_to_apply_changes_do_you_want_to_restart_now = 2132017261;
        public static int app_needs_a_restart_to_load_language = 2132017262;
        public static int app_needs_a_restart_to_load_theme = 2132017263;
        public static int app_no_longer_exists = 2132017264;
        public static int app_requires_below_permissions_to_read_photos_from_device = 2132017265;
        public static int app_storage_preferences = 2132017266;
        public static int app_storage_preferences_have_been_updated_favorites_recently_watched_and_continue_watching_will_save_directly_to_your_device_s_local_storage_please_restart_the_app_to_apply_changes = 2132017267;
        public static int app_storage_preferences_have_been_updated_favorites_recently_watched_and_continue_watching_will_sync_across_all_logged_in_devices_using_cloud_storage_please_restart_the_app_to_apply_changes = 2132017268;
        public static int app_update = 2132017269;
        public static int app_version_code = 2132017271;
        public static int apply_changes = 2132017273;
        public static int apprest_aidl_list = 2132017274;
        public static int apprest_certalias = 2132017275;
        public static int apprest_certalias_desc = 2132017276;
        public static int apprest_defprof = 2132017277;
        public static int apprest_name = 2132017278;
        public static int apprest_name_desc = 2132017279;
        public static int apprest_ovpn = 2132017280;
        public static int apprest_ovpn_desc = 2132017281;
        public static int apprest_remoteaidl = 2132017282;
        public static int apprest_uuid = 2132017283;
        public static int apprest_uuid_desc = 2132017284;
        public static int apprest_ver = 2132017285;
        public static int apprest_vpn_applist = 2132017286;
        public static int apprest_vpn_applist_desc = 2132017287;
        public static int apprest_vpnconf = 2132017288;
        public static int apprest_vpnlist = 2132017289;
        public static int are_you_sure_delete_custom_category = 2132017290;
        public static int are_you_sure_you_want_to_clear = 2132017291;
        public static int are_you_sure_you_want_to_clear_continue_watching_history = 2132017292;
        public static int are_you_sure_you_want_to_delete_this_epg_source = 2132017293;
        public static int are_you_sure_you_want_to_delete_this_vpn_profile = 2132017294;
        public static int are_you_sure_you_want_to_exit_the_app = 2132017295;
        public static int are_you_sure_you_want_to_reset_categories_to_default = 2132017296;
        public static int are_you_sure_you_want_to_save_changes = 2132017297;
        public static int are_you_sure_you_want_to_update_movies_and_series = 2132017298;
    }

    /**
     * Plural identifiers name quantity strings, where the runtime picks the wording from a count,
     * for example one day versus several days. They are for the quantity lookup, not the plain
     * string lookup.
     */
    public static final class plurals {
        /**
         * The private constructor keeps this holder of static fields from being instantiated.
         */
        private plurals() {}
        /**
         * All four entries express time remaining in a unit that grows from minutes to months, so
         * a caller has to choose the unit before formatting the count.
         */
        public static int days_left = 2131886080;
        public static int hours_left = 2131886081;
        public static int minutes_left = 2131886082;
        public static int months_left = 2131886083;
    }

    /**
     * View identifiers are what findViewById and layout lookups compare against. Two views in one
     * inflated hierarchy sharing an identifier would make such a lookup return only one of them.
     */
    public static final class id {
        private id() {}
        public static int viewDialogShadow1 = 2131429470;
        public static int viewDialogShadow2 = 2131429471;
        public static int viewDialogShadow3 = 2131429472;
        public static int viewDialogShadow4 = 2131429473;
        public static int viewFullShadow = 2131429474;
        public static int viewGradientShadowSolid = 2131429475;
        public static int viewMainShadow = 2131429476;
        public static int viewMainShadowBottomUp = 2131429477;
        public static int viewMainShadowTopDown = 2131429478;
        public static int viewPager2 = 2131429479;
        public static int viewParentBottomShadow = 2131429480;
        public static int viewParentTopShadow = 2131429481;
        public static int view_background = 2131429482;
        public static int view_height = 2131429483;
        /**
         * The value jumps here from the entry above, so, as elsewhere in this file, consecutive
         * names do not imply consecutive values.
         */
        public static int viewpager = 2131429490;
        public static int vpn_connecting_progress = 2131429494;
        public static int vpn_connection_status_icon = 2131429495;
        public static int warning = 2131429496;
        public static int webview = 2131429497;
        public static int youtube_player_view = 2131429513;
    }

    /**
     * These identifiers name integer resources, not the integers themselves. A caller must resolve
     * them through the resources to get the configured number.
     */
    public static final class integer {
        private integer() {}
        public static int max_length_genre_home_screen = 2131492942;
        /**
         * Both pool-size entries name limits on recycled views for the program guide, one for
         * table items and one for time-row items. Each is a separate resource, so they can be set
         * independently.
         */
        public static int programguide_max_recycled_view_pool_table_item = 2131492971;
        public static int programguide_max_recycled_view_pool_time_row_item = 2131492972;
        public static int programguide_selection_row = 2131492973;
    }

    /**
     * Layout identifiers are passed to setContentView or an inflater. Numbered variants such as
     * _1, _2 and _3 are distinct layouts, and switching between them means choosing a different
     * identifier, not a different value.
     */
    public static final class layout {
        private layout() {}
        public static int activity_add_edit_categories = 2131623964;
        public static int activity_add_into_custom_categories = 2131623965;
        public static int activity_all_announcements_sbppanel = 2131623966;
        public static int activity_announcement_alert = 2131623967;
        public static int activity_appin_purchase = 2131623968;
        public static int activity_catch_up = 2131623969;
        public static int activity_dashboard_tv = 2131623970;
        public static int activity_drag_and_drop = 2131623971;
        public static int activity_focus_fix = 2131623972;
        public static int activity_import_data = 2131623973;
        public static int activity_import_vpn = 2131623974;
        public static int activity_live_tvchannel_player_ijk = 2131623975;
        public static int activity_login = 2131623976;
        public static int activity_login_with_mobile = 2131623977;
        public static int activity_main_browsing_menu = 2131623978;
        public static int activity_movies_info = 2131623979;
        public static int activity_movies_info_2 = 2131623980;
        public static int activity_movies_info_3 = 2131623981;
        public static int activity_multi_screen = 2131623982;
        /**
         * The six multi-screen activity layouts sit at consecutive values, but code should still
         * pick them by field, not by adding an offset to the first one.
         */
        public static int activity_multi_screen_layout_1 = 2131623983;
        public static int activity_multi_screen_layout_2 = 2131623984;
        public static int activity_multi_screen_layout_3 = 2131623985;
        public static int activity_multi_screen_layout_4 = 2131623986;
        public static int activity_multi_screen_layout_5 = 2131623987;
        public static int activity_multi_screen_layout_6 = 2131623988;
        public static int activity_multiuser = 2131623989;
        public static int activity_my_account = 2131623990;
        public static int activity_restart_helper = 2131623991;
        public static int activity_routing = 2131623992;
        public static int activity_series_info = 2131623993;
        public static int activity_series_info_2 = 2131623994;
        public static int activity_series_info_3 = 2131623995;
        public static int activity_series_info_4 = 2131623996;
        public static int activity_settings = 2131623997;
        public static int activity_settings_1 = 2131623998;
        public static int activity_settings_2 = 2131623999;
        public static int activity_splash = 2131624000;
        public static int activity_terms_condition_page_tv = 2131624001;
        public static int activity_tvarchive = 2131624002;
        public static int activity_tvguide = 2131624003;
        public static int activity_tvguide_categories = 2131624004;
        public static int activity_view_all_vodactivity_1 = 2131624005;
        public static int activity_view_all_vodactivity_2 = 2131624006;
        public static int activity_view_all_vodactivity_3 = 2131624007;
        public static int activity_vpn_profile = 2131624008;
        public static int activity_web_view = 2131624009;
        public static int activity_you_tube_player = 2131624010;
        public static int api_confirm = 2131624011;
        public static int auto_play_popup_layout = 2131624012;
        /**
         * The value jumps here from the entry above, so layout identifiers are not contiguous
         * across this class.
         */
        public static int cast_and_crew = 2131624018;
        public static int categories_popup = 2131624019;
        public static int categories_popup_tv_guide = 2131624020;
        public static int continue_watching_poster = 2131624021;
        public static int continue_watching_poster_series = 2131624022;
        public static int custom_browser_not_supported_tv = 2131624023;
        public static int custom_dialog_browser_forgot_password = 2131624025;
        public static int custom_dialog_layout_devices_list = 2131624026;
        public static int custom_dialog_layout_epg_days = 2131624027;
        public static int custom_layout_add_epg_source_popup = 2131624028;
        public static int custom_layout_add_rename_custom_category = 2131624029;
        public static int custom_layout_announcements_popup = 2131624030;
        public static int custom_layout_ask_parental_pin = 2131624031;
        public static int custom_layout_ask_parental_pin_new_layout = 2131624032;
        public static int custom_layout_dialog_file_chooser = 2131624033;
        public static int custom_layout_downloading_apk = 2131624034;
        public static int custom_layout_edit_epg_source = 2131624035;
        public static int custom_layout_epg_days = 2131624036;
        public static int custom_layout_exit_app = 2131624037;
        public static int custom_layout_max_connections_reached = 2131624038;
        public static int custom_layout_no_content_available = 2131624039;
        public static int custom_layout_player_font_size = 2131624040;
        public static int custom_layout_player_playback_speed = 2131624041;
        public static int custom_layout_programs_search = 2131624042;
        public static int custom_layout_push_notification_content = 2131624043;
        public static int custom_layout_rate_us = 2131624044;
        public static int custom_layout_refresh_epg_popup = 2131624045;
        public static int custom_layout_setup_parental_pin = 2131624046;
        public static int custom_layout_show_alert_dialog_mobile = 2131624047;
        public static int custom_layout_sorting = 2131624048;
        public static int custom_layout_storage_permissions_required = 2131624049;
        public static int custom_layout_update_parental_pin = 2131624050;
        public static int custom_layout_vpn_auth_credentials = 2131624051;
        public static int custom_layout_vpn_popup_dashboard = 2131624052;
        public static int custom_menu_notification_window = 2131624053;
        public static int custom_popup_menu_layout_multiuser_adapter = 2131624054;
        public static int custom_popup_vpn_profile_adapter = 2131624055;
        public static int custom_poster_view_all = 2131624056;
        public static int custom_progress_loader = 2131624057;
        public static int custom_view_playlist_status = 2131624058;
        public static int custom_vpn_profile_layout = 2131624059;
        public static int delete_recording_popup_tv = 2131624060;
        public static int dialog_full_view_epg_tv = 2131624076;
        public static int epg_days_adapter_layout = 2131624078;
        public static int episodes_adapter = 2131624079;
        public static int fragment_about = 2131624081;
        public static int fragment_add_edit_categories = 2131624082;
        public static int fragment_allow_push_notifications = 2131624083;
        public static int fragment_app_storage_preferences = 2131624084;
        public static int fragment_auto_clear_cache = 2131624085;
        public static int fragment_auto_play_next_episode = 2131624086;
        public static int fragment_auto_update_content = 2131624087;
        public static int fragment_buffer_size_limit = 2131624088;
        public static int fragment_channels_history_limit = 2131624089;
        public static int fragment_collapsible_sidebar_menu = 2131624090;
        public static int fragment_customize = 2131624091;
        public static int fragment_e_p_g_days = 2131624092;
        public static int fragment_e_p_g_options = 2131624093;
        public static int fragment_e_p_g_sources = 2131624094;
        public static int fragment_e_p_g_timeline = 2131624095;
        public static int fragment_empty = 2131624096;
        public static int fragment_general_settings = 2131624097;
        public static int fragment_home = 2131624098;
        public static int fragment_home_2 = 2131624099;
        public static int fragment_home_3 = 2131624100;
        public static int fragment_home_3_empty_slider = 2131624101;
        public static int fragment_home_4 = 2131624102;
        public static int fragment_home_5 = 2131624103;
        public static int fragment_language = 2131624104;
        public static int fragment_live = 2131624105;
        public static int fragment_live_2 = 2131624106;
        public static int fragment_master_search = 2131624107;
        public static int fragment_master_search_2 = 2131624108;
        public static int fragment_movies = 2131624109;
        public static int fragment_movies_1 = 2131624110;
        public static int fragment_movies_2 = 2131624111;
        public static int fragment_movies_3 = 2131624112;
        public static int fragment_open_gl = 2131624113;
        public static int fragment_open_s_l = 2131624114;
        public static int fragment_parental_control = 2131624115;
        public static int fragment_player_decoder = 2131624116;
        public static int fragment_player_settings = 2131624117;
        public static int fragment_profile = 2131624118;
        public static int fragment_reorder_categories = 2131624119;
        public static int fragment_series = 2131624120;
        public static int fragment_series_1 = 2131624121;
        public static int fragment_series_2 = 2131624122;
        public static int fragment_series_3 = 2131624123;
        public static int fragment_show_network_speed_in_player = 2131624124;
        public static int fragment_sorting = 2131624125;
        public static int fragment_speed_test = 2131624126;
        public static int fragment_stream_format = 2131624127;
        public static int fragment_sub_tv_catchup = 2131624128;
        public static int fragment_subtitle = 2131624129;
        public static int fragment_switch_theme = 2131624130;
        public static int fragment_t_v_guide_options = 2131624131;
        public static int fragment_upgrade_apk = 2131624132;
        public static int fragment_user_agent = 2131624133;
        public static int fragment_v_p_n_settings = 2131624134;
        public static int fragment_watching_history = 2131624135;
        public static int hp_subtitle_layout = 2131624136;
        public static int hp_subtitle_layout_tv = 2131624137;
        public static int image_slider_layout_item = 2131624139;
        public static int input_section_snapper = 2131624142;
        public static int input_toggle = 2131624143;
        public static int launchvpn = 2131624144;
        public static int layout_add_edit_categories = 2131624145;
        public static int layout_announcements = 2131624146;
        public static int layout_announcements_popup = 2131624147;
        public static int layout_authenticate_vpn = 2131624148;
        public static int layout_buffer_size_limit_adapter = 2131624149;
        public static int layout_catchup_programs = 2131624150;
        public static int layout_custom_keyboard = 2131624151;
        public static int layout_drag_drop_categories = 2131624152;
        public static int layout_epg_sources_adapter = 2131624153;
        public static int layout_live_categories_adapter_multiscreen = 2131624154;
        public static int layout_live_channels_adapter_multiscreen = 2131624155;
        public static int layout_push_notification_tv = 2131624156;
        public static int layout_themes_adapter = 2131624157;
        public static int layout_top_picks_adapter = 2131624158;
        public static int lb_search_fragment = 2131624209;
        public static int list_devices_adapter = 2131624218;
        public static int live_categories_adapter = 2131624219;
        public static int live_channels_popup_multiscreen = 2131624220;
        public static int live_tv_channels_adapter = 2131624221;
        public static int live_tv_channels_adapter_player = 2131624222;
        public static int movies_slider = 2131624242;
        public static int multi_user_adapter = 2131624290;
        /**
         * Each multiscreen_layout_N has a separate screenK layout for every pane it holds. The
         * number of screen entries differs per layout, from two up to four, so a pane index valid
         * for one layout may have no match in another.
         */
        public static int multiscreen_layout_2 = 2131624291;
        public static int multiscreen_layout_2_screen1 = 2131624292;
        public static int multiscreen_layout_2_screen2 = 2131624293;
        public static int multiscreen_layout_2_screen3 = 2131624294;
        public static int multiscreen_layout_2_screen4 = 2131624295;
        public static int multiscreen_layout_3 = 2131624296;
        public static int multiscreen_layout_3_screen1 = 2131624297;
        public static int multiscreen_layout_3_screen2 = 2131624298;
        public static int multiscreen_layout_3_screen3 = 2131624299;
        public static int multiscreen_layout_4 = 2131624300;
        public static int multiscreen_layout_4_screen1 = 2131624301;
        public static int multiscreen_layout_4_screen2 = 2131624302;
        public static int multiscreen_layout_4_screen3 = 2131624303;
        public static int multiscreen_layout_5 = 2131624304;
        public static int multiscreen_layout_5_screen1 = 2131624305;
        public static int multiscreen_layout_5_screen2 = 2131624306;
        public static int multiscreen_layout_6 = 2131624307;
        public static int multiscreen_layout_6_screen1 = 2131624308;
        public static int multiscreen_layout_6_screen2 = 2131624309;
        /**
         * The default multi-screen layout has four per-screen layouts, alongside layouts 2 and 4.
         */
        public static int multiscreen_layout_default = 2131624310;
        public static int multiscreen_layout_default_screen1 = 2131624311;
        public static int multiscreen_layout_default_screen2 = 2131624312;
        public static int multiscreen_layout_default_screen3 = 2131624313;
        public static int multiscreen_layout_default_screen4 = 2131624314;
        public static int popup_tv_guide_options = 2131624330;
        public static int poster = 2131624331;
        public static int poster_layout_rtl = 2131624332;
        public static int poster_sub = 2131624333;
        public static int poster_sub_live_channels = 2131624334;
        public static int poster_sub_live_channels_small = 2131624335;
        public static int programguide_category_item_filter = 2131624352;
        public static int programguide_day_item_filter = 2131624353;
        public static int programguide_fragment = 2131624354;
        public static int programguide_fragment_player_fullscreen = 2131624355;
        public static int programguide_item_channel = 2131624356;
        public static int programguide_item_filter = 2131624357;
        public static int programguide_item_program = 2131624358;
        public static int programguide_item_program_container = 2131624359;
        public static int programguide_item_row = 2131624360;
        public static int programguide_item_time = 2131624361;
        public static int programguide_item_time_indicator = 2131624362;
        public static int screen_selector_popup_tv = 2131624363;
        public static int seasons_adapter = 2131624365;
        public static int select_dialog_item_folder_load_data_locally = 2131624366;
        public static int settings_adapter = 2131624370;
        public static int settings_adapter_sub_items = 2131624371;
        public static int show_add_to_fav_popup = 2131624372;
        public static int show_popup_live_channel = 2131624373;
        public static int show_seasons_popup = 2131624374;
        public static int smarters_player_ijk_live_tv = 2131624375;
        public static int smarters_player_ijk_vod_series = 2131624376;
        public static int smarters_playerview_multi_layout_1 = 2131624377;
        public static int smarters_playerview_multi_layout_2 = 2131624378;
        public static int smarters_playerview_multi_layout_3 = 2131624379;
        public static int smarters_playerview_multi_layout_4 = 2131624380;
        public static int speech_orb_view = 2131624382;
        public static int table_media_info = 2131624385;
        public static int table_media_info_row1 = 2131624386;
        public static int table_media_info_row2 = 2131624387;
        public static int table_media_info_section = 2131624388;
        public static int tv_archive_popup_dialog = 2131624389;
        public static int userpass = 2131624390;
        public static int webview_popup = 2131624392;
        public static int youtubecustonui = 2131624393;
    }

    /**
     * Menu identifiers are passed to a menu inflater. Each names a whole menu resource, not a
     * single item in it.
     */
    public static final class menu {
        private menu() {}
        public static int menu_card_multiuser = 2131755008;
        public static int menu_multiscreen = 2131755009;
        public static int menu_players_hp = 2131755010;
    }

    /**
     * Mipmap identifiers keep launcher images at every density in the package, so the launcher can
     * choose a resolution larger than the device density.
     */
    public static final class mipmap {
        private mipmap() {}
        public static int ic_launcher = 2131820544;
        /**
         * A separate banner image, next to the launcher icon, is what television launchers show in
         * place of the square icon.
         */
        public static int tv_banner = 2131820545;
    }
}
