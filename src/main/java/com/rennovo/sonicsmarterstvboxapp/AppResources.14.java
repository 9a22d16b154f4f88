package com.rennovo.sonicsmarterstvboxapp;

/*
 * Nested resource classes (string, style, styleable, transition and xml),
 * which map resource names to their numeric identifiers.
 */
public final class AppResources {

    /**
     * These string identifiers are static but not final. Java therefore does not inline them into
     * callers as constants, and code that reads them sees any value assigned at run time.
     */
    public static final class string {
        /**
         * The private constructor stops instantiation. Every member is static and is read through
         * the class name.
         */
        private string() {}

        /**
         * The identifiers rise by one per entry in name order, for example 2132018065 here and
         * 2132018066 next. Where the run jumps, as from 2132018116 to 2132018118, entries in
         * between are not listed in this class.
         */
        public static int please_fill_all_fields = 2132018065;
        public static int please_make_sure_your_passwords_match = 2132018066;
        public static int please_provide_valid_ovpn_or_zip_file = 2132018067;
        public static int please_select_any_device_to_activate = 2132018068;
        public static int please_wait = 2132018069;
        public static int please_wait_act = 2132018070;
        public static int please_wait_while_checking_app_update = 2132018071;
        public static int please_wait_while_we_are_downloading_apk_file = 2132018072;
        public static int please_wait_while_we_are_downloading_your_data = 2132018073;
        public static int pref_key_enable_background_play = 2132018074;
        public static int pref_key_enable_detached_surface_texture = 2132018075;
        public static int pref_key_enable_no_view = 2132018076;
        public static int pref_key_enable_surface_view = 2132018077;
        public static int pref_key_enable_texture_view = 2132018078;
        public static int pref_key_last_directory = 2132018079;
        public static int pref_key_media_codec_handle_resolution_change = 2132018080;
        public static int pref_key_pixel_format = 2132018081;
        public static int pref_key_player = 2132018082;
        public static int pref_key_using_android_player = 2132018083;
        public static int pref_key_using_media_codec = 2132018084;
        public static int pref_key_using_media_codec_auto_rotate = 2132018085;
        public static int pref_key_using_mediadatasource = 2132018086;
        public static int pref_key_using_opensl_es = 2132018087;
        public static int pref_summary_enable_background_play = 2132018088;
        public static int pref_summary_enable_detached_surface_texture = 2132018089;
        public static int pref_summary_enable_no_view = 2132018090;
        public static int pref_summary_enable_surface_view = 2132018091;
        public static int pref_summary_enable_texture_view = 2132018092;
        public static int pref_summary_media_codec_handle_resolution_change = 2132018093;
        public static int pref_summary_using_android_player = 2132018094;
        public static int pref_summary_using_media_codec = 2132018095;
        public static int pref_summary_using_media_codec_auto_rotate = 2132018096;
        public static int pref_summary_using_mediadatasource = 2132018097;
        public static int pref_summary_using_opensl_es = 2132018098;
        public static int pref_title_enable_background_play = 2132018099;
        public static int pref_title_enable_detached_surface_texture = 2132018100;
        public static int pref_title_enable_no_view = 2132018101;
        public static int pref_title_enable_surface_view = 2132018102;
        public static int pref_title_enable_texture_view = 2132018103;
        public static int pref_title_general = 2132018104;
        public static int pref_title_ijkplayer_audio = 2132018105;
        public static int pref_title_ijkplayer_video = 2132018106;
        public static int pref_title_media_codec_handle_resolution_change = 2132018107;
        public static int pref_title_misc = 2132018108;
        public static int pref_title_pixel_format = 2132018109;
        public static int pref_title_player = 2132018110;
        public static int pref_title_render_view = 2132018111;
        public static int pref_title_using_android_player = 2132018112;
        public static int pref_title_using_media_codec = 2132018113;
        public static int pref_title_using_media_codec_auto_rotate = 2132018114;
        public static int pref_title_using_mediadatasource = 2132018115;
        public static int pref_title_using_opensl_es = 2132018116;

        public static int premium_version = 2132018118;
        public static int preparing_a_layout_for_you = 2132018119;
        public static int press_back_button_to_go_to_top = 2132018120;
        public static int press_ok_to_play = 2132018121;
        public static int previous_channel = 2132018122;
        public static int privacy_policy = 2132018123;
        public static int private_key_password = 2132018124;
        public static int privpolicy = 2132018125;
        public static int problem_host = 2132018126;
        public static int proceed = 2132018127;
        public static int programguide_button_jump_to_live = 2132018128;
        public static int programguide_content_description_channel_logo = 2132018129;
        public static int programguide_content_description_dropdown_icon = 2132018130;
        public static int programguide_content_description_large_thumbnail = 2132018131;
        public static int programguide_day_selector_title = 2132018132;
        public static int programguide_day_time_selector_title = 2132018133;
        public static int programguide_day_today = 2132018134;
        public static int programguide_day_tomorrow = 2132018135;
        public static int programguide_day_yesterday = 2132018136;
        public static int programguide_error_fetching_content = 2132018137;
        public static int programguide_part_of_day_afternoon = 2132018138;
        public static int programguide_part_of_day_evening = 2132018139;
        public static int programguide_part_of_day_morning = 2132018140;
        public static int programguide_title_no_program = 2132018141;
        public static int programs = 2132018142;
        public static int project_id = 2132018143;
        public static int prompt = 2132018144;
        public static int protocol = 2132018145;
        public static int provide_crt_file = 2132018146;
        public static int provide_crt_url = 2132018147;
        public static int proxy = 2132018148;
        public static int proxy_info = 2132018149;

        /**
         * The value goes from 2132018149 to 2132018152 here, so nothing in this class maps to the
         * two values in between. Code must not derive an identifier by adding an offset to a
         * neighbouring one.
         */
        public static int rate_us = 2132018152;
        public static int re_order_amp_show_hide = 2132018153;
        public static int re_order_amp_show_hide_categories = 2132018154;
        public static int re_order_any_category_in_live_tv_movies_and_series = 2132018155;
        public static int re_order_categories = 2132018156;
        public static int recently_added = 2132018157;
        public static int recently_watched = 2132018158;
        public static int reconnect = 2132018159;
        public static int reconnect_vpn = 2132018160;
        public static int refresh = 2132018161;
        public static int refresh_code = 2132018162;
        public static int refresh_content = 2132018163;
        public static int refresh_epg = 2132018164;
        public static int refresh_epg_now = 2132018165;
        public static int refresh_source = 2132018166;
        public static int related_channels = 2132018167;
        public static int related_episodes = 2132018168;
        public static int related_movies = 2132018169;
        public static int related_series = 2132018170;
        public static int remote_no_server_selected = 2132018171;
        public static int remote_trust = 2132018172;
        public static int remote_warning = 2132018173;
        public static int remove = 2132018174;
        public static int remove_channel = 2132018175;
        public static int remove_fav = 2132018176;
        public static int remove_from_channel_history = 2132018177;
        public static int remove_playlist_picture = 2132018178;
        public static int removed_from_favorites = 2132018179;
        public static int rename = 2132018180;
        public static int rename_custom_category = 2132018181;
        public static int replace_amp_activate_the_new_device = 2132018182;
        public static int required_below_permissions = 2132018183;
        public static int reread_log = 2132018184;
        public static int reset = 2132018185;
        public static int reset_categories = 2132018186;
        public static int reset_order = 2132018187;
        public static int reset_order_desc = 2132018188;
        public static int restart = 2132018189;
        public static int restart_app = 2132018190;
        public static int restart_now = 2132018191;
        public static int restart_test = 2132018192;
        public static int restriction_ignorenetworkstate = 2132018193;
        public static int restriction_pausevpn = 2132018194;
        public static int restriction_restartvpnonboot = 2132018195;
        public static int resume = 2132018196;
        public static int resumevpn = 2132018197;
        public static int retry = 2132018198;
        public static int route_not_cidr = 2132018199;
        public static int route_not_netip = 2132018200;
        public static int route_rejected = 2132018201;
        public static int routes_debug = 2132018202;
        public static int routes_info_excl = 2132018203;
        public static int routes_info_incl = 2132018204;
        public static int routing = 2132018205;

        public static int save = 2132018206;
        public static int save_connect = 2132018207;
        public static int save_password = 2132018208;
        public static int saved = 2132018209;
        public static int screen_nopersistenttun = 2132018210;
        public static int screenoff_pause = 2132018211;
        public static int search = 2132018212;

        public static int search_categories = 2132018214;
        public static int search_channels = 2132018215;

        public static int search_movie = 2132018217;
        public static int search_movies_or_series = 2132018218;
        public static int search_series = 2132018219;

        public static int season_number = 2132018223;
        public static int seasons = 2132018224;
        public static int seek_cost = 2132018225;
        public static int seek_load_cost = 2132018226;
        public static int seems_you_have_already_paid_for_premium_access_to_get_it_activated_on_this_version_simply_sign_up_with_your_email_address = 2132018227;
        public static int select_a_channel_to_view_its_tv_guide_info = 2132018228;
        public static int select_a_picture = 2132018229;
        public static int select_all = 2132018230;
        public static int select_an_audio_video_file = 2132018231;
        public static int select_any_epg_source = 2132018232;
        public static int select_future_days = 2132018233;
        public static int select_language = 2132018234;
        public static int select_m3u_file = 2132018235;
        public static int select_ovpn_zip_file = 2132018236;
        public static int select_past_days = 2132018237;

        public static int series = 2132018239;
        public static int series_categories = 2132018240;
        public static int server_address = 2132018241;
        public static int server_list = 2132018242;
        public static int server_url = 2132018243;
        public static int service_restarted = 2132018244;
        public static int session_ipv4string = 2132018245;
        public static int session_ipv6string = 2132018246;
        public static int setting_a_layout_for_you = 2132018247;
        public static int setting_save_already = 2132018248;
        public static int settings = 2132018249;
        public static int setup_parental_pin = 2132018250;
        public static int setup_your_pin_code = 2132018251;
        public static int shortcut_profile_notfound = 2132018252;
        public static int show = 2132018253;
        public static int show_all = 2132018254;
        public static int show_all_channels = 2132018255;
        public static int show_channels_only_with_epg = 2132018256;
        public static int show_hide_collapsible_sidebar_menu_at_top_left_side_in_movies_or_series_section = 2132018257;
        public static int show_hide_collapsible_sidebar_menu_at_top_right_side_in_movies_or_series_section = 2132018258;
        public static int show_network_speed = 2132018259;
        public static int show_or_hide_categories = 2132018260;
        public static int show_or_hide_network_connection_speed_in_player_screen = 2132018261;
        public static int show_password = 2132018262;

        public static int sign_up = 2132018265;
        public static int size = 2132018266;
        public static int skip = 2132018267;
        public static int small_play = 2132018268;
        public static int small_problem = 2132018269;
        public static int small_resume = 2132018270;
        public static int smarters = 2132018271;

        public static int software_decoder = 2132018273;
        public static int something_wrong = 2132018274;
        public static int sort = 2132018275;
        public static int sort_by = 2132018276;
        public static int source_already_exists = 2132018277;
        public static int source_deleted = 2132018278;
        public static int source_name = 2132018279;
        public static int source_url = 2132018280;
        public static int speed = 2132018281;
        public static int speed_test = 2132018282;
        public static int stalker_portal = 2132018283;
        public static int start_time = 2132018284;
        public static int state_add_routes = 2132018285;
        public static int state_add_routes_not_translatable = 2132018286;
        public static int state_assign_ip = 2132018287;
        public static int state_assign_ip_not_translatable = 2132018288;
        public static int state_auth = 2132018289;
        public static int state_auth_failed = 2132018290;
        public static int state_auth_failed_not_translatable = 2132018291;
        public static int state_auth_not_translatable = 2132018292;
        public static int state_auth_pending = 2132018293;
        public static int state_auth_pending_not_translatable = 2132018294;
        public static int state_connected = 2132018295;
        public static int state_connected_not_translatable = 2132018296;
        public static int state_connecting = 2132018297;
        public static int state_connecting_not_translatable = 2132018298;
        public static int state_disconnected = 2132018299;
        public static int state_disconnected_not_translatable = 2132018300;
        public static int state_exiting = 2132018301;
        public static int state_exiting_not_translatable = 2132018302;
        public static int state_get_config = 2132018303;
        public static int state_get_config_not_translatable = 2132018304;
        public static int state_nonetwork = 2132018305;
        public static int state_noprocess = 2132018306;
        public static int state_noprocess_not_translatable = 2132018307;
        public static int state_reconnecting = 2132018308;
        public static int state_reconnecting_not_translatable = 2132018309;
        public static int state_resolve = 2132018310;
        public static int state_resolve_not_translatable = 2132018311;
        public static int state_screenoff = 2132018312;
        public static int state_stopped = 2132018313;
        public static int state_tcp_connect = 2132018314;
        public static int state_tcp_connect_not_translatable = 2132018315;
        public static int state_user_vpn_password = 2132018316;
        public static int state_user_vpn_password_cancelled = 2132018317;
        public static int state_user_vpn_permission = 2132018318;
        public static int state_user_vpn_permission_cancelled = 2132018319;
        public static int state_userpause = 2132018320;
        public static int state_wait = 2132018321;
        public static int state_wait_not_translatable = 2132018322;
        public static int state_waitconnectretry = 2132018323;
        public static int state_waitorbot = 2132018324;
        public static int status = 2132018325;

        public static int status_suspend = 2132018327;
        public static int statusline_bytecount = 2132018328;
        public static int storage_permissions_required = 2132018329;
        public static int stream_format = 2132018330;
        public static int submit = 2132018331;
        public static int submit_ = 2132018332;
        public static int subscription = 2132018333;
        public static int subscription_info = 2132018334;
        public static int subtitle_font_size = 2132018335;
        public static int subtitle_tracks = 2132018336;
        public static int subtitles_settings = 2132018337;
        public static int subtitles_tracks = 2132018338;

        public static int switch_playlist = 2132018341;

        public static int switch_theme = 2132018343;
        public static int switch_to_dark_mode = 2132018344;
        public static int switch_to_light_mode = 2132018345;
        public static int switching_theme = 2132018346;

        public static int tcp_speed = 2132018348;

        public static int terms_and_conditions = 2132018350;
        public static int terms_of_use = 2132018351;
        public static int the_application_does_not_include_any_media_content = 2132018352;
        public static int this_code_will_refresh_in = 2132018353;
        public static int this_device_doesn_t_seems_to_support_the_payments_via_google_play = 2132018354;

        /**
         * This jump from 2132018354 to 2132018367 is wider than the others in this class, so
         * arithmetic across neighbouring identifiers fails here as well.
         */
        public static int title = 2132018367;
        public static int title_cancel = 2132018368;

        public static int top_picks_for_you = 2132018371;
        public static int total_hidden_item_s = 2132018372;
        public static int total_item_count_in_category = 2132018373;
        public static int total_selected_items = 2132018374;
        public static int touch_to_connect = 2132018375;
        public static int truee = 2132018376;
        public static int try_again = 2132018377;
        public static int tun_open_error = 2132018378;
        public static int turn_on_off = 2132018379;
        public static int tv_archive = 2132018380;
        public static int tv_guide = 2132018381;
        public static int tv_guide_info_downloading = 2132018382;
        public static int tv_guide_not_available_for_this_channel = 2132018383;

        public static int unable_to_play = 2132018384;
        public static int uncategories = 2132018385;
        public static int unhandled_exception = 2132018386;
        public static int unhandled_exception_context = 2132018387;
        public static int unknown_state = 2132018388;
        public static int unlimited = 2132018389;
        public static int unlock_amp_stream_all_content_like_live_channels_movies_and_series = 2132018390;
        public static int unlock_features = 2132018391;
        public static int unlock_premium = 2132018392;
        public static int up_next_in = 2132018393;
        public static int up_to_date = 2132018394;
        public static int up_to_date2 = 2132018395;
        public static int update = 2132018396;
        public static int update_available = 2132018397;
        public static int update_parental_pin = 2132018398;
        public static int update_picture = 2132018399;
        public static int update_playlist = 2132018400;
        public static int update_playlist_picture = 2132018401;
        public static int updated_successfully = 2132018402;
        public static int updating = 2132018403;
        public static int upload = 2132018404;
        public static int uploaded_data = 2132018405;
        public static int url = 2132018406;
        public static int url_not_working = 2132018407;
        public static int user_added = 2132018408;
        public static int user_agent = 2132018409;
        public static int username = 2132018410;
        public static int username_password_and_url_are_supplied_by_tv_service_provider = 2132018411;
        public static int username_with_cllon = 2132018412;
        public static int using_proxy = 2132018413;

        public static int v_cache = 2132018416;
        public static int vdec = 2132018417;
        public static int video_tracks = 2132018418;
        public static int view_all = 2132018419;
        public static int view_all_categories = 2132018420;
        public static int view_details = 2132018421;
        public static int view_full_epg = 2132018422;
        public static int view_notifications = 2132018423;
        public static int view_vpn_profiles = 2132018424;
        public static int vod_title_count = 2132018425;
        public static int vod_title_count_rtl = 2132018426;
        public static int volume_byte = 2132018427;
        public static int volume_gbyte = 2132018428;
        public static int volume_kbyte = 2132018429;
        public static int volume_mbyte = 2132018430;
        public static int vpn = 2132018431;
        public static int vpn_launch_title = 2132018432;
        public static int vpn_paused = 2132018433;
        public static int vpn_profile = 2132018434;
        public static int vpn_profile_desc = 2132018435;
        public static int vpn_status = 2132018436;

        public static int want_to_delete_source = 2132018437;
        public static int warn_no_dns = 2132018438;
        public static int watch_now = 2132018439;
        public static int watch_trailer = 2132018440;
        public static int watching_history = 2132018441;
        public static int weakmd = 2132018442;
        public static int website_url_smarters = 2132018443;
        public static int wrap_parent = 2132018444;
        public static int wrong_format = 2132018445;

        public static int yes = 2132018446;
        public static int you_account_status_is = 2132018447;
        public static int you_can_purchase_it_from_your_mobile_and_then_logged_in_with_that_details_here = 2132018448;
        public static int you_may_then_use_this_app_for_up_to_5_devices = 2132018449;
        public static int you_need_to_create_an_account_with_us_to_proceed = 2132018450;
        public static int you_playlist_does_not_have_any_movie_or_series_do_you_want_to_import_it_again = 2132018451;
        public static int you_re_using_the_latest_version_of_the_app = 2132018452;
        public static int your_account_is_invalid_or_has_expired = 2132018453;
        public static int your_activation_code_is_not_invalid = 2132018454;
        public static int your_code = 2132018455;
        public static int your_name = 2132018456;
        public static int your_playlist_s_max_connections_limit_reached_please_contact_your_service_provider_for_further_assistance = 2132018457;
    }

    /**
     * Style identifiers fall in a separate numeric range from string identifiers, starting near
     * 2132082690 instead of 2132018065. A string identifier and a style identifier can therefore
     * never be equal.
     */
    public static final class style {
        /**
         * This class cannot be instantiated, the same as the other nested classes.
         */
        private style() {}

        public static int Animation = 2132082690;

        /**
         * The AppTheme_ variants carry consecutive values from 2132082698 to 2132082721, one more
         * per name in alphabetical order.
         */
        public static int AppTheme = 2132082698;
        public static int AppTheme_BitterSweet = 2132082699;
        public static int AppTheme_Brown = 2132082700;
        public static int AppTheme_FacebookBlue = 2132082701;
        public static int AppTheme_FrenchRose = 2132082702;
        public static int AppTheme_Green = 2132082703;
        public static int AppTheme_Maroon = 2132082704;
        public static int AppTheme_MidnightIndigo = 2132082705;
        public static int AppTheme_Mustard = 2132082706;
        public static int AppTheme_NavyBlue = 2132082707;
        public static int AppTheme_OliveGreen = 2132082708;
        public static int AppTheme_Onion = 2132082709;
        public static int AppTheme_Orange = 2132082710;
        public static int AppTheme_ParrotGreen = 2132082711;
        public static int AppTheme_Pavlova = 2132082712;
        public static int AppTheme_PeacockBlue = 2132082713;
        public static int AppTheme_Pink = 2132082714;
        public static int AppTheme_Purple = 2132082715;
        public static int AppTheme_Red = 2132082716;
        public static int AppTheme_RoseGold = 2132082717;
        public static int AppTheme_RusticBronze = 2132082718;
        public static int AppTheme_Salmon = 2132082719;
        public static int AppTheme_SeaGreen = 2132082720;
        public static int AppTheme_SlateGreen = 2132082721;

        public static int BaseTheme = 2132082995;
        public static int Circular = 2132082999;
        public static int CornerCut = 2132083000;
        public static int CustomCheckboxWhite = 2132083001;
        public static int CustomDialogAnimation = 2132083002;
        public static int CustomDialogFadeInOutAnimation = 2132083003;
        public static int CustomDialogPushNotifications = 2132083004;
        public static int CustomRadioButtonGreen = 2132083005;
        public static int CustomRadioButtonWhite = 2132083006;
        public static int DiamondCut = 2132083008;

        public static int ProgramGuide_Button_JumpToLive = 2132083076;
        public static int ProgramGuide_ErrorMessage = 2132083077;
        public static int ProgramGuide_Image_Channel = 2132083078;
        public static int ProgramGuide_Image_Detail = 2132083079;
        public static int ProgramGuide_Text_Channel = 2132083080;
        public static int ProgramGuide_Text_Detail_Description = 2132083081;
        public static int ProgramGuide_Text_Detail_Metadata = 2132083082;
        public static int ProgramGuide_Text_Detail_Title = 2132083083;
        public static int ProgramGuide_Text_Detail_duration = 2132083084;
        public static int ProgramGuide_Text_Filter = 2132083085;
        public static int ProgramGuide_Text_Program_Title = 2132083086;
        public static int ProgramGuide_Text_Time = 2132083087;
        public static int RoundedSquare = 2132083088;

        public static int SpecificCornerCut = 2132083165;
        public static int SpecificCornerRounded = 2132083166;

        /**
         * The lowercase style names come after the capitalised ones, and their values are higher
         * as well.
         */
        public static int hpSeekbar2 = 2132084055;
        public static int roundedCornersImageView = 2132084056;

        public static int tallerBarStyle = 2132084058;
        public static int whiteLoader = 2132084059;
    }

    /**
     * Unlike the other nested classes, this one pairs index fields with int arrays. A view reads
     * one of its attributes by looking up the array element at the matching index.
     */
    public static final class styleable {
        private styleable() {}

        /**
         * Fields with no initializer hold 0 by Java default, so this is index 0 in the
         * CustomTextView array below, just as the fields with an explicit value hold indexes 1 to
         * 4.
         */
        public static int CustomTextView_outerShadowRadius;
        /**
         * Each CustomTextView_ index must match its position in the CustomTextView array.
         * Reordering the array without updating these indexes makes a lookup read the wrong
         * attribute.
         */
        public static int CustomTextView_strokeColor = 1;
        public static int CustomTextView_strokeJoinStyle = 2;
        public static int CustomTextView_strokeMiter = 3;
        public static int CustomTextView_strokeWidth = 4;
        /**
         * These indexes are not in array order by name. fadingEdgeLength is 0 (the default),
         * divider is 1, requiresFadingEdge is 2 and dividerWidth is 3, so the array below must
         * keep that element order.
         */
        public static int HorizontalListView_android_divider = 1;
        public static int HorizontalListView_android_fadingEdgeLength;
        public static int HorizontalListView_android_requiresFadingEdge = 2;
        public static int HorizontalListView_dividerWidth = 3;
        /**
         * This and the next two fields default to 0, which is the only element of their
         * single-entry arrays.
         */
        public static int IjkListPreference_entrySummaries;
        public static int ListViewMaxHeight_maxHeight;
        public static int SpeechOrbView_repeatMode;

        /**
         * The array holds five identifiers, one for each index 0 to 4 above. Adding an element
         * needs a new index field with the next number, here 5.
         */
        public static int[] CustomTextView = { 2130969676, 2130969986, 2130969987, 2130969988, 2130969989 };

        /**
         * The first three values are far smaller than the other identifiers in this file. The
         * array order still has to match the indexes above, so it must not be sorted or regrouped.
         */
        public static int[] HorizontalListView = { 16842976, 16843049, 16843685, 2130969021 };

        /**
         * This is a single-element array, so IjkListPreference_entrySummaries at 0 is its only
         * valid index. The same holds for the next two arrays.
         */
        public static int[] IjkListPreference = { 2130969087 };

        public static int[] ListViewMaxHeight = { 2130969538 };

        public static int[] SpeechOrbView = { 2130969806 };
    }

    /**
     * This class holds a single identifier, in a range apart from those of strings and styles.
     */
    public static final class transition {
        private transition() {}

        public static int shared_element_transition = 2132213778;
    }

    /**
     * The identifiers here skip values, for example 2132279296 then 2132279298. Only the four
     * names shown are mapped in this class.
     */
    public static final class xml {
        private xml() {}

        public static int backup_rules = 2132279296;

        public static int data_extraction_rules = 2132279298;

        public static int file_paths = 2132279299;

        public static int network_security_config = 2132279302;
    }
}
