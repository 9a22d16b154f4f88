package com.rennovo.sonicsmarterstvboxapp;

/**
 * Holds integer IDs for the app's packaged resources, grouped by resource type into nested
 * classes, in the layout of an Android R class. Each value must match the ID that the packaged
 * resource table assigns to the same name. If a value is edited here without rebuilding the
 * resources, lookups will resolve to the wrong resource or fail with a not-found error at runtime.
 */
public final class AppResources {
  /**
   * Drawable resource IDs, listed in ascending numeric order by name. The values share one
   * high-order prefix and differ only in the low bits. For example, hp_bright_6 is 2131230962,
   * which is 0x7F0800F2 in hex. The fields are static but not final, so they are not compile-time
   * constants. They cannot be used as switch case labels, and any code in the process could
   * reassign them, which would break every later lookup by that name.
   */
  public static final class drawable {
        /**
         * hp_bright_6 and hp_bright_7 differ by exactly 1, but that spacing is not guaranteed
         * throughout the class. Always reference an ID by its field, never by adding an offset to
         * another ID.
         */
        public static int hp_bright_6 = 2131230962;

        public static int hp_bright_7 = 2131230963;

        public static int hp_dropdown = 2131230964;

        public static int hp_episodes = 2131230965;

        public static int hp_forward = 2131230966;

        public static int hp_play = 2131230967;

        public static int hp_play_hover = 2131230968;

        public static int hp_playback_speed = 2131230969;

        public static int hp_radio = 2131230970;

        public static int hp_replay = 2131230971;

        public static int hp_rewind = 2131230972;

        public static int hp_seekbar = 2131230973;

        public static int hp_seekbar_circle_1 = 2131230974;

        public static int hp_seekbar_circle_2 = 2131230975;

        public static int hp_subtitle_settings = 2131230976;

        public static int hp_subtitles = 2131230977;

        public static int hp_unlocked = 2131230978;

        public static int hp_video_icon = 2131230979;

        public static int hp_volume_1 = 2131230980;

        public static int hp_volume_2 = 2131230981;

        public static int hp_volume_3 = 2131230982;

        public static int hp_volume_mute = 2131230983;

        public static int hplib_ic_grid = 2131230984;

        public static int hplib_ic_pause = 2131230985;

        public static int hplib_ic_play_download = 2131230986;

        /**
         * The sequence jumps here: ic_add is 2131230987 and ic_arrow_right is 2131230990, so two
         * values in between are not listed in this class. Code that iterates over a numeric range
         * of IDs would hit values with no field here.
         */
        public static int ic_add = 2131230987;

        public static int ic_arrow_right = 2131230990;

        public static int ic_audiotrack_black_24dp = 2131230991;

        public static int ic_baseline_add_circle_outline_24 = 2131230994;

        public static int ic_baseline_archive_24 = 2131230995;

        public static int ic_baseline_check_24 = 2131230996;

        public static int ic_baseline_close_24 = 2131230997;

        public static int ic_baseline_delete_outline_24 = 2131230998;

        public static int ic_baseline_file_copy_24 = 2131230999;

        public static int ic_baseline_filter_list_24 = 2131231000;

        public static int ic_baseline_pause_24 = 2131231001;

        public static int ic_baseline_play_arrow_24 = 2131231002;

        public static int ic_baseline_receipt_long_24 = 2131231003;

        public static int ic_baseline_search_24 = 2131231004;

        public static int ic_baseline_share_24 = 2131231005;

        public static int ic_baseline_sort_24 = 2131231006;

        public static int ic_baseline_warning_24 = 2131231007;

        /**
         * Another gap follows: ic_baseline_warning_24 is 2131231007 and ic_cancel is 2131231014.
         * This confirms the values are not a dense block.
         */
        public static int ic_cancel = 2131231014;

        public static int ic_close = 2131231018;

        public static int ic_delete = 2131231019;

        public static int ic_dialog_alert = 2131231020;

        public static int ic_down = 2131231023;

        public static int ic_dpad = 2131231024;

        public static int ic_edit = 2131231025;

        /**
         * The jump from ic_edit (2131231025) to ic_icon_system (2131231058) skips 32 values. This
         * is the widest gap so far in this part of the list.
         */
        public static int ic_icon_system = 2131231058;

        public static int ic_launcher_background = 2131231060;

        public static int ic_launcher_foreground = 2131231061;

        public static int ic_menu_add = 2131231071;

        public static int ic_menu_add_grey = 2131231072;

        public static int ic_menu_close_clear_cancel = 2131231073;

        public static int ic_menu_copy = 2131231074;

        public static int ic_menu_delete = 2131231075;

        public static int ic_menu_delete_grey = 2131231076;

        public static int ic_menu_edit = 2131231077;

        public static int ic_menu_import = 2131231078;

        public static int ic_menu_import_grey = 2131231079;

        public static int ic_menu_pause = 2131231080;

        public static int ic_menu_play = 2131231081;

        public static int ic_menu_save = 2131231082;

        public static int ic_menu_share = 2131231083;

        public static int ic_menu_view = 2131231084;

        public static int ic_mic = 2131231085;

        public static int ic_mic_outline = 2131231086;

        /**
         * The jump from ic_mic_outline (2131231086) to ic_play_arrow_white_24dp (2131231220) skips
         * 133 values. Ordering by name does not imply that every name in between appears in this
         * class.
         */
        public static int ic_play_arrow_white_24dp = 2131231220;

        public static int ic_quick = 2131231221;

        public static int ic_receipt = 2131231222;

        public static int ic_search = 2131231223;

        public static int ic_sort = 2131231225;

        public static int ic_stat_vpn = 2131231226;

        public static int ic_stat_vpn_empty_halo = 2131231227;

        public static int ic_stat_vpn_offline = 2131231228;

        public static int ic_stat_vpn_outline = 2131231229;

        public static int ic_swap = 2131231230;

        public static int ic_up = 2131231232;

        public static int ic_videocam_black_24dp = 2131231233;

        public static int ic_warning_black_24dp = 2131231242;

        public static int icon_about = 2131231243;

        public static int icon_account_status = 2131231244;

        public static int icon_active_connections = 2131231245;

        public static int icon_add_edit_custom_category = 2131231246;

        public static int icon_add_playlist = 2131231247;

        public static int icon_add_source_epg = 2131231248;

        public static int icon_add_to_fav = 2131231249;

        public static int icon_add_vpn_certificate_settings = 2131231250;

        public static int icon_announcement_dashboard = 2131231251;

        public static int icon_announcements = 2131231252;

        public static int icon_announcementss = 2131231253;

        public static int icon_api = 2131231254;

        public static int icon_app_language = 2131231255;

        public static int icon_app_storage_preferences = 2131231256;

        public static int icon_auto_clear_cache = 2131231257;

        public static int icon_autoplay_next_episode = 2131231258;

        public static int icon_backspace = 2131231259;

        public static int icon_buffer_limit = 2131231260;

        public static int icon_catchup = 2131231261;

        public static int icon_channel_history_limit_live = 2131231262;

        public static int icon_check = 2131231263;

        public static int icon_check_autoplay_next_episode_duration = 2131231264;

        public static int icon_check_circle = 2131231265;

        /**
         * The four checkbox drawables cover checked and unchecked states in black and white.
         * Swapping one field for another changes both the state shown and the colour, so each use
         * has to pick the right combination.
         */
        public static int icon_checkbox_checked_black = 2131231266;

        public static int icon_checkbox_checked_white = 2131231267;

        public static int icon_checkbox_unchecked_black = 2131231268;

        public static int icon_checkbox_unchecked_white = 2131231269;

        public static int icon_collapsible_sidebar_menu = 2131231270;

        public static int icon_customize_categories = 2131231271;

        /**
         * The dashboard VPN icon has a separate ID for each theme, and the pair sits next to each
         * other numerically.
         */
        public static int icon_dashboard_vpn_dark_theme = 2131231272;

        public static int icon_dashboard_vpn_light_theme = 2131231273;

        public static int icon_delete_continue_watching = 2131231274;

        public static int icon_edit_category = 2131231275;

        public static int icon_edit_profile = 2131231276;

        public static int icon_enable_disable_adult_content = 2131231277;

        public static int icon_epg = 2131231278;

        public static int icon_epg_days = 2131231279;

        public static int icon_epg_source = 2131231280;

        public static int icon_epg_source_default = 2131231281;

        public static int icon_epg_timeline = 2131231282;

        public static int icon_expiry_date = 2131231283;

        public static int icon_general_settings = 2131231284;

        public static int icon_green_tick = 2131231285;

        public static int icon_hamburger = 2131231286;

        public static int icon_hamburger_focused = 2131231287;

        public static int icon_heart_livetv_favorite = 2131231288;

        public static int icon_heart_livetv_favorite_black = 2131231289;

        public static int icon_img = 2131231290;

        public static int icon_is_trial = 2131231291;

        public static int icon_list_categories = 2131231292;

        public static int icon_logout = 2131231293;

        public static int icon_m3u = 2131231294;

        public static int icon_m3u_file = 2131231295;

        public static int icon_master_search_focus = 2131231296;

        public static int icon_master_search_unfocus = 2131231297;

        public static int icon_max_connections = 2131231298;

        public static int icon_my_account = 2131231299;

        public static int icon_network_connection_signal_player = 2131231300;

        public static int icon_open_as_link = 2131231301;

        public static int icon_open_gl_pixel = 2131231302;

        public static int icon_open_sl_es_audio = 2131231303;

        public static int icon_ovpn_file = 2131231304;

        public static int icon_parental_control = 2131231305;

        public static int icon_password = 2131231306;

        public static int icon_play = 2131231307;

        public static int icon_player_decoder = 2131231308;

        public static int icon_player_settings = 2131231309;

        public static int icon_playlist = 2131231310;

        public static int icon_privacy_policy = 2131231311;

        public static int icon_push_notifications = 2131231312;

        public static int icon_radio_button_unchecked = 2131231313;

        public static int icon_refresh_content = 2131231314;

        public static int icon_refresh_source_epg = 2131231315;

        public static int icon_refresh_source_epg_2 = 2131231316;

        public static int icon_select_all_green_1 = 2131231317;

        public static int icon_select_all_green_2 = 2131231318;

        public static int icon_series_seasons_drop_down_arrow = 2131231319;

        public static int icon_server_url = 2131231320;

        public static int icon_settings = 2131231321;

        public static int icon_setup_parental_pin = 2131231322;

        public static int icon_shadow = 2131231323;

        public static int icon_shadow_focused = 2131231324;

        public static int icon_shadow_light = 2131231325;

        public static int icon_show_hide_network_connection_in_player = 2131231326;

        public static int icon_sorting = 2131231327;

        public static int icon_sorting_categories_list = 2131231328;

        public static int icon_speed_test = 2131231329;

        public static int icon_stalker = 2131231330;

        public static int icon_stream_format_live = 2131231331;

        public static int icon_subtitles = 2131231332;

        public static int icon_switch_playlist = 2131231333;

        public static int icon_switch_theme = 2131231334;

        public static int icon_terms_of_use = 2131231335;

        public static int icon_tv_guide = 2131231336;

        public static int icon_unselect = 2131231337;

        public static int icon_upgrade_apk = 2131231338;

        public static int icon_user = 2131231339;

        public static int icon_user_agent = 2131231340;

        public static int icon_username = 2131231341;

        public static int icon_view_details = 2131231342;

        public static int icon_view_vpn_profiles_settings = 2131231343;

        /**
         * The four VPN connected and disconnected icons are split into dark-theme and light-theme
         * fields. Code that picks by theme must use the matching pair so that the status and the
         * theme stay consistent.
         */
        public static int icon_vpn_connected_dark_theme = 2131231344;

        public static int icon_vpn_connected_light_theme = 2131231345;

        public static int icon_vpn_disconnected_dark_theme = 2131231346;

        public static int icon_vpn_disconnected_light_theme = 2131231347;

        public static int icon_vpn_profile = 2131231348;

        public static int icon_vpn_settings = 2131231349;

        public static int icon_vpn_status_connected = 2131231350;

        public static int icon_vpn_status_connecting = 2131231351;

        public static int icon_vpn_status_error = 2131231352;

        public static int icon_watch_now = 2131231353;

        public static int icon_watch_trailer = 2131231354;

        public static int icon_watching_history = 2131231355;

        public static int icon_zip_file = 2131231356;

        /**
         * The jump from import_data_loader (2131231357) to list_item_background (2131231408) skips
         * 50 values.
         */
        public static int import_data_loader = 2131231357;

        public static int list_item_background = 2131231408;

        public static int list_item_focusable_foreground = 2131231409;

        public static int list_item_foreground = 2131231410;

        public static int live_background = 2131231411;

        public static int live_channel_box_unfocused = 2131231412;

        public static int live_fav = 2131231413;

        public static int live_unfav = 2131231414;

        public static int lock_circle = 2131231415;

        /**
         * The login slider images come in pairs, each with a _default variant whose ID is one
         * higher. For example, 2131231416 is paired with 2131231417. Code that chooses between a
         * variant and its default should name both fields rather than rely on the +1 spacing.
         */
        public static int login_slider_image_1 = 2131231416;

        public static int login_slider_image_1_default = 2131231417;

        public static int login_slider_image_2 = 2131231418;

        public static int login_slider_image_2_default = 2131231419;

        public static int login_slider_image_3 = 2131231420;

        public static int login_slider_image_3_default = 2131231421;

        /**
         * Each logo has a _dark variant whose ID is one higher, from logo_announcements through
         * logo_tv_guide. Selecting the dark variant should use the named field, because the
         * pairing depends only on the current alphabetical order.
         */
        public static int logo_announcements = 2131231422;

        public static int logo_announcements_dark = 2131231423;

        public static int logo_dashboard = 2131231424;

        public static int logo_dashboard_dark = 2131231425;

        public static int logo_login = 2131231426;

        public static int logo_login_dark = 2131231427;

        public static int logo_multi_user_import_screen = 2131231428;

        public static int logo_multi_user_import_screen_dark = 2131231429;

        public static int logo_pop_up_dialog = 2131231430;

        public static int logo_pop_up_dialog_dark = 2131231431;

        public static int logo_splash = 2131231432;

        public static int logo_splash_dark = 2131231433;

        public static int logo_tv_guide = 2131231434;

        public static int logo_tv_guide_dark = 2131231435;

        /**
         * The jump from logo_tv_guide_dark (2131231435) to menu_option_title_bg_account_info
         * (2131231457) skips 21 values.
         */
        public static int menu_option_title_bg_account_info = 2131231457;

        /**
         * The jump from menu_option_title_bg_account_info (2131231457) to
         * multiscreen_add_channel_icon (2131231523) skips 65 values.
         */
        public static int multiscreen_add_channel_icon = 2131231523;

        public static int multiscreen_icon = 2131231524;

        public static int multiscreen_layout_icon_1 = 2131231525;

        public static int multiscreen_layout_icon_2 = 2131231526;

        public static int multiscreen_layout_icon_3 = 2131231527;

        public static int multiscreen_layout_icon_4 = 2131231528;

        public static int multiscreen_layout_icon_5 = 2131231529;

        public static int multiscreen_layout_icon_6 = 2131231530;

        public static int new_user_img = 2131231532;

        public static int no_image_available = 2131231533;

        /**
         * The jump from no_image_available (2131231533) to parent_bottom_shadow (2131231547) skips
         * 13 values.
         */
        public static int parent_bottom_shadow = 2131231547;

        public static int parent_top_shadow = 2131231548;

        public static int parental_password_lock = 2131231549;

        public static int player_footer_gradient = 2131231550;

        public static int player_header_gradient = 2131231551;

        public static int player_pause = 2131231552;

        public static int poster_overlay = 2131231553;

        public static int programguide_button_background = 2131231555;

        public static int programguide_channel_item_background = 2131231556;

        public static int programguide_channel_item_background_light = 2131231557;

        public static int programguide_current_time_indicator_circle = 2131231558;

        public static int programguide_current_time_indicator_triangle = 2131231559;

        public static int programguide_filter_spinner_background = 2131231560;

        public static int programguide_gap_item_background = 2131231561;

        public static int programguide_icon_dropdown = 2131231562;

        public static int programguide_icon_placeholder = 2131231563;

        public static int programguide_item_program_background = 2131231564;

        public static int programguide_tile_placeholder = 2131231565;

        public static int progress_icon_splash = 2131231566;

        public static int rating_star_yellow = 2131231567;

        public static int recent_watch_progress = 2131231568;

        public static int ripple_effect_vpn = 2131231569;

        public static int ripple_episode = 2131231570;

        public static int ripple_episode_rounded = 2131231571;

        public static int round_corners_slider_rating = 2131231572;

        public static int round_corners_slider_relase_date = 2131231573;

        public static int round_progress_shape_1 = 2131231574;

        public static int round_progress_shape_2 = 2131231575;

        public static int rounded_edge_button_focused = 2131231576;

        public static int rounded_edge_button_unfocused = 2131231577;

        public static int rounded_edge_live_categories_extracted = 2131231578;

        public static int rounded_edge_live_categories_focused = 2131231579;

        public static int rounded_edge_live_categories_items_focused = 2131231580;

        public static int rounded_edge_live_categories_items_unfocused = 2131231581;

        public static int rounded_edge_live_categories_search_focused = 2131231582;

        public static int rounded_edge_live_categories_search_unfocused = 2131231583;

        public static int rounded_edge_live_categories_streams = 2131231584;

        public static int rounded_edge_live_categories_unfocused = 2131231585;

        public static int rounded_edge_live_epg = 2131231586;

        public static int rounded_edge_live_player = 2131231587;

        public static int rounded_edge_poster = 2131231588;

        public static int rounded_edge_poster_rating = 2131231589;

        public static int rounded_edge_season_items_focused = 2131231590;

        public static int rounded_edge_season_items_unfocused = 2131231591;

        public static int rounded_edge_settings_items_focused = 2131231592;

        public static int rounded_edge_settings_items_unfocused = 2131231593;

        public static int scrollbar_list_view = 2131231594;

        public static int seekbar_style = 2131231595;

        public static int seekbar_style_player = 2131231596;

        public static int seekbar_thumb_livetv_channels = 2131231597;

        public static int selector_announcement_icon_dashboard = 2131231598;

        public static int selector_announcements_adapter = 2131231599;

        public static int selector_button = 2131231600;

        public static int selector_button_3 = 2131231601;

        public static int selector_button_popup = 2131231602;

        /**
         * The selector_ entries are state-dependent drawables, and many pair with shape_ entries
         * further down for their focused and unfocused states. Renaming a shape means updating any
         * selector that refers to it in the resource files, not only this field.
         */
        public static int selector_catchup_program_currently_playing = 2131231603;

        public static int selector_categories = 2131231604;

        public static int selector_categories_bg_tv_guide = 2131231605;

        public static int selector_categories_items = 2131231606;

        public static int selector_checkbox = 2131231607;

        public static int selector_close_icon_vod = 2131231608;

        public static int selector_custom_radio_slider_home_fragment = 2131231609;

        public static int selector_custom_radio_slider_login = 2131231610;

        public static int selector_episodes = 2131231611;

        public static int selector_header_titles = 2131231612;

        public static int selector_header_titles_color = 2131231613;

        public static int selector_header_titles_textcolor = 2131231614;

        public static int selector_icon_master_search = 2131231615;

        public static int selector_keyboard_alphanumeric = 2131231616;

        public static int selector_live_categories_multiscreen = 2131231617;

        public static int selector_live_channels_box = 2131231618;

        public static int selector_live_channels_box_adult_blocked = 2131231619;

        public static int selector_live_player = 2131231620;

        public static int selector_live_selected_item = 2131231621;

        public static int selector_login_button = 2131231622;

        public static int selector_login_fields = 2131231623;

        public static int selector_master_search = 2131231624;

        public static int selector_master_search_tab = 2131231625;

        public static int selector_menu_dots_bg_account_info = 2131231626;

        public static int selector_menu_options_account_info = 2131231627;

        public static int selector_movies_slider = 2131231628;

        public static int selector_multiuser_box = 2131231629;

        public static int selector_new_table_row = 2131231630;

        public static int selector_new_table_row_currently_ongoing_program = 2131231631;

        public static int selector_notification_window_buttons = 2131231632;

        public static int selector_outline = 2131231633;

        public static int selector_program_channel_search = 2131231634;

        public static int selector_program_channel_selected = 2131231635;

        public static int selector_round = 2131231636;

        public static int selector_routing_box = 2131231637;

        public static int selector_search_categories = 2131231638;

        public static int selector_search_icon_vod = 2131231639;

        public static int selector_search_text_color = 2131231640;

        public static int selector_searched_program_channel = 2131231641;

        public static int selector_seasons_items = 2131231642;

        public static int selector_settings_items = 2131231643;

        public static int selector_sidebar = 2131231644;

        public static int selector_tab_catchup = 2131231645;

        public static int selector_tab_catchup_2 = 2131231646;

        public static int selector_titles_drag_drop_show_hide_categories = 2131231647;

        public static int selector_tracks_layout = 2131231648;

        public static int selector_user_agent_field = 2131231649;

        public static int selector_vod_layout = 2131231650;

        public static int selector_window_option_menu_bg = 2131231651;

        public static int settings_icon = 2131231652;

        public static int shape_announcement_icon_dashboard_focused = 2131231653;

        public static int shape_announcement_icon_dashboard_unfocused = 2131231654;

        public static int shape_bg_custom_alert_dialog = 2131231655;

        public static int shape_button_3_unfocused = 2131231656;

        public static int shape_button_focused_2 = 2131231657;

        public static int shape_button_popup_focused = 2131231658;

        public static int shape_button_popup_unfocused = 2131231659;

        public static int shape_button_unfocused = 2131231660;

        public static int shape_button_unfocused_2 = 2131231661;

        public static int shape_catchup_program_currently_playing_unfocused = 2131231662;

        public static int shape_categories_bg_tv_guide_focused = 2131231663;

        public static int shape_categories_bg_tv_guide_unfocused = 2131231664;

        public static int shape_checkbox_focused = 2131231665;

        public static int shape_close_icon_unfocused = 2131231666;

        public static int shape_custom_radio_slider_checked = 2131231667;

        public static int shape_custom_radio_slider_home_fragment_checked = 2131231668;

        public static int shape_custom_radio_slider_home_fragment_unchecked = 2131231669;

        public static int shape_custom_radio_slider_unchecked = 2131231670;

        public static int shape_default_theme_color_bg = 2131231671;

        public static int shape_episodes_focused = 2131231672;

        public static int shape_episodes_unfocused = 2131231673;

        public static int shape_full_view_epg_title_bar = 2131231674;

        public static int shape_header_titles_active = 2131231675;

        public static int shape_header_titles_focus = 2131231676;

        public static int shape_header_titles_unfocused = 2131231677;

        public static int shape_keyboard_alphanumeric_focused = 2131231678;

        public static int shape_keyboard_alphanumeric_unfocused = 2131231679;

        public static int shape_live_category_item_focused_multiscreen = 2131231680;

        public static int shape_live_category_item_unfocused_multiscreen = 2131231681;

        public static int shape_live_player_focused = 2131231682;

        public static int shape_live_player_unfocused = 2131231683;

        public static int shape_live_selected_item_focused = 2131231684;

        public static int shape_live_selected_item_unfocused = 2131231685;

        public static int shape_login_fields_background = 2131231686;

        public static int shape_login_fields_focused = 2131231687;

        public static int shape_login_fields_unfocused = 2131231688;

        public static int shape_login_slider_background = 2131231689;

        public static int shape_master_search_fields_focused = 2131231690;

        public static int shape_master_search_fields_unfocused = 2131231691;

        public static int shape_master_search_tab_focused = 2131231692;

        public static int shape_master_search_tab_selected = 2131231693;

        public static int shape_master_search_tab_unfocused = 2131231694;

        public static int shape_menu_dots_bg_account_info_unfocused = 2131231695;

        public static int shape_menu_options_account_info_focused = 2131231696;

        public static int shape_menu_options_account_info_unfocused = 2131231697;

        public static int shape_movie_desc_video_quality_text = 2131231698;

        public static int shape_movies_slider_focused = 2131231699;

        public static int shape_movies_slider_unfocused = 2131231700;

        public static int shape_multiuser_focused = 2131231701;

        public static int shape_multiuser_unfocused = 2131231702;

        public static int shape_outline_focused = 2131231703;

        public static int shape_outline_unfocused = 2131231704;

        public static int shape_popup_window_announcements_bg = 2131231705;

        public static int shape_profile_fragment_bg = 2131231706;

        public static int shape_program_channel_search_unfocused = 2131231707;

        public static int shape_program_channel_selected_focused = 2131231708;

        public static int shape_program_channel_selected_unfocused = 2131231709;

        public static int shape_program_search_description_box = 2131231710;

        public static int shape_quick_settings_item_focused = 2131231711;

        public static int shape_round_edges_radius = 2131231712;

        public static int shape_round_edges_radius_2 = 2131231713;

        public static int shape_round_edges_radius_shadow = 2131231714;

        public static int shape_round_focused = 2131231715;

        public static int shape_round_indicator_shimmer_effect = 2131231716;

        public static int shape_round_theme_color = 2131231717;

        public static int shape_round_unfocused = 2131231718;

        public static int shape_round_white_bg = 2131231719;

        public static int shape_round_yellow_bg = 2131231720;

        public static int shape_routing_focused = 2131231721;

        public static int shape_routing_unfocused = 2131231722;

        /**
         * This is the last drawable listed here, with the highest value in the class at
         * 2131231723. No field should be assumed to lie above it.
         */
        public static int shape_search_icon_vod_focused = 2131231723;

    }
}
