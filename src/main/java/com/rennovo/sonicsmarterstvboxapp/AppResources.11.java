package com.rennovo.sonicsmarterstvboxapp;

// The nested id class holds resource identifier constants.
public final class AppResources {

    /**
     * Each field maps one name to one int identifier. The fields are static but not final, so they
     * are not compile-time constants. They cannot be used as switch case labels, and any code can
     * reassign them at runtime.
     */
    public static final class id {
        /**
         * Values rise strictly in step with the field order, which is sorted by name in
         * character-code order. If you add or rename an entry by hand, keep its value unique, or
         * two names will resolve to the same identifier.
         */
        public static int rv_announcements = 2131428847;
        public static int rv_buffer_size = 2131428848;
        public static int rv_cast_and_crew = 2131428849;
        public static int rv_catchup = 2131428850;
        public static int rv_categories = 2131428851;
        public static int rv_categories_live = 2131428852;
        public static int rv_categories_movies = 2131428853;
        public static int rv_categories_series = 2131428854;
        public static int rv_channels = 2131428855;
        public static int rv_continue_watching_series = 2131428856;
        public static int rv_devices = 2131428857;
        public static int rv_epg_settings = 2131428858;
        public static int rv_epg_sources = 2131428859;
        public static int rv_episodes = 2131428860;
        public static int rv_font_size = 2131428861;
        public static int rv_general_settings = 2131428862;
        public static int rv_language = 2131428863;
        public static int rv_main_content = 2131428864;
        public static int rv_multiuser = 2131428865;
        public static int rv_player_settings = 2131428866;
        public static int rv_program_channel = 2131428867;
        public static int rv_programs = 2131428868;
        public static int rv_related_movies = 2131428869;
        public static int rv_related_series = 2131428870;
        public static int rv_searched_records = 2131428871;
        public static int rv_searched_records_live = 2131428872;
        public static int rv_searched_records_movies = 2131428873;
        public static int rv_searched_records_series = 2131428874;
        public static int rv_seasons = 2131428875;
        public static int rv_settings = 2131428876;
        public static int rv_slider_movies = 2131428877;
        public static int rv_theme = 2131428878;
        public static int rv_top_added = 2131428879;
        public static int rv_vpn_profiles = 2131428880;
        /**
         * The numbering is not contiguous. Here it jumps from 2131428880 to 2131428883, so you
         * cannot derive a value from its neighbour by adding one.
         */
        public static int save_password = 2131428883;
        /**
         * The unsuffixed name and the _1 to _4 names are separate identifiers with consecutive
         * values. Code that looks up the numbered variants must use each constant, not an offset
         * from the unsuffixed one.
         */
        public static int sb_brightness = 2131428885;
        public static int sb_brightness_1 = 2131428886;
        public static int sb_brightness_2 = 2131428887;
        public static int sb_brightness_3 = 2131428888;
        public static int sb_brightness_4 = 2131428889;
        public static int sb_volume = 2131428890;
        public static int sb_volume_1 = 2131428891;
        public static int sb_volume_2 = 2131428892;
        public static int sb_volume_3 = 2131428893;
        public static int sb_volume_4 = 2131428894;
        /**
         * screen1 to screen5 and screen_1 to screen_4 differ only by the underscore. They hold
         * different values (2131428899 versus 2131428905), so mixing up the two spellings selects
         * a different identifier.
         */
        public static int screen1 = 2131428899;
        public static int screen2 = 2131428900;
        public static int screen3 = 2131428901;
        public static int screen4 = 2131428902;
        public static int screen5 = 2131428903;
        public static int screenPopup = 2131428904;
        public static int screen_1 = 2131428905;
        public static int screen_2 = 2131428906;
        public static int screen_3 = 2131428907;
        public static int screen_4 = 2131428908;
        public static int scroll_view = 2131428913;
        public static int search_icon = 2131428922;
        public static int search_orb = 2131428924;
        /**
         * seekBar is spelled in camel case, unlike most entries. Because the list is sorted by
         * character code, it sits after the lowercase search_ names here.
         */
        public static int seekBar = 2131428942;
        public static int shadow_bottom = 2131428950;
        public static int shadow_profile_fragment = 2131428951;
        public static int shadow_top = 2131428952;
        public static int shimmer_layout = 2131428955;
        public static int shimmer_screen_1 = 2131428956;
        public static int shimmer_screen_1_box_1 = 2131428957;
        public static int shimmer_screen_1_box_2 = 2131428958;
        public static int shimmer_screen_1_box_3 = 2131428959;
        public static int shimmer_screen_1_box_4 = 2131428960;
        public static int shimmer_screen_2 = 2131428961;
        public static int shimmer_screen_2_box_1 = 2131428962;
        public static int shimmer_screen_2_box_2 = 2131428963;
        public static int shimmer_screen_2_box_3 = 2131428964;
        public static int shimmer_screen_2_box_4 = 2131428965;
        public static int show_password = 2131428970;
        public static int sidebarContainer = 2131428971;
        public static int sliderImageView1 = 2131428976;
        public static int slider_container_genre_director = 2131428977;
        public static int slider_container_rating_duration = 2131428978;
        public static int slider_iv_rating_star = 2131428979;
        public static int slider_movie_description = 2131428980;
        public static int slider_movie_title = 2131428981;
        public static int slider_movie_title_image = 2131428982;
        public static int slider_tv_director = 2131428983;
        public static int slider_tv_director_title = 2131428984;
        public static int slider_tv_duration = 2131428985;
        public static int slider_tv_genre = 2131428986;
        public static int slider_tv_genre_title = 2131428987;
        public static int slider_tv_rating = 2131428988;
        public static int slider_tv_release_date = 2131428989;
        public static int subtitle_layout = 2131429023;
        public static int subtitle_radio_group = 2131429024;
        public static int switch1 = 2131429027;
        public static int switch_adult_content = 2131429029;
        public static int switch_default = 2131429030;
        public static int tab_home = 2131429032;
        public static int tab_layout = 2131429033;
        public static int tab_live = 2131429034;
        public static int tab_movies = 2131429035;
        public static int tab_search = 2131429036;
        public static int tab_series = 2131429037;
        /**
         * tab_ and tabb_ are separate name families with separate values. tabb_live is 2131429038
         * and tab_live is 2131429034.
         */
        public static int tabb_live = 2131429038;
        public static int tabb_movies = 2131429039;
        public static int tabb_programs = 2131429040;
        public static int tabb_series = 2131429041;
        public static int table = 2131429042;
        public static int table_layout = 2131429043;
        public static int tempOverlay = 2131429057;
        public static int temp_img = 2131429058;
        public static int temp_live = 2131429059;
        public static int temp_movies = 2131429060;
        public static int temp_series = 2131429061;
        public static int temp_view = 2131429062;
        public static int temp_view_1 = 2131429063;
        public static int temp_view_2 = 2131429064;
        public static int temp_view_3 = 2131429065;
        public static int temp_view_4 = 2131429066;
        public static int test_button = 2131429067;
        public static int textView4 = 2131429075;
        /**
         * title and tv_title are distinct identifiers (2131429089 and 2131429407). Their names do
         * not make them interchangeable.
         */
        public static int title = 2131429089;
        public static int title_enter_pin_code = 2131429092;
        public static int title_enter_pin_code2 = 2131429093;
        public static int title_enter_pin_code3 = 2131429094;
        public static int title_exit_app = 2131429095;
        public static int toggle_password = 2131429100;
        public static int ttt = 2131429116;
        public static int tvMessage = 2131429117;
        public static int tvTitle = 2131429118;
        public static int tvTopPicks = 2131429119;
        /**
         * The numeric-suffix names sort as text, not as numbers. That is why tv_10 comes before
         * tv_5 and tv_50 follows tv_5 here.
         */
        public static int tv_10 = 2131429120;
        public static int tv_10s = 2131429121;
        public static int tv_12_hours = 2131429122;
        public static int tv_1_day = 2131429123;
        public static int tv_20 = 2131429124;
        public static int tv_20s = 2131429125;
        public static int tv_2_day = 2131429126;
        public static int tv_30 = 2131429127;
        public static int tv_30s = 2131429128;
        public static int tv_3_day = 2131429129;
        public static int tv_40 = 2131429130;
        public static int tv_40s = 2131429131;
        public static int tv_5 = 2131429132;
        public static int tv_50 = 2131429133;
        public static int tv_50s = 2131429134;
        public static int tv_60s = 2131429135;
        public static int tv_6_hours = 2131429136;
        /**
         * The capitalised tv_Continue_ names come after tv_6_hours and before tv_account_status.
         * Uppercase letters sort after digits and before lowercase letters in character-code
         * order.
         */
        public static int tv_Continue_watching_movies = 2131429137;
        public static int tv_Continue_watching_series = 2131429138;
        public static int tv_account_status = 2131429139;
        public static int tv_activate = 2131429140;
        public static int tv_active_connections = 2131429141;
        public static int tv_add_certificate = 2131429142;
        public static int tv_add_edit_categories = 2131429143;
        public static int tv_add_epg_source = 2131429144;
        public static int tv_add_new_profile = 2131429145;
        public static int tv_add_profile = 2131429146;
        public static int tv_add_to_fav = 2131429147;
        public static int tv_add_user = 2131429148;
        /**
         * tv_announcement_count and tv_announcements_count differ by one letter and hold different
         * values (2131429149 and 2131429151).
         */
        public static int tv_announcement_count = 2131429149;
        public static int tv_announcements = 2131429150;
        public static int tv_announcements_count = 2131429151;
        public static int tv_ascending = 2131429152;
        public static int tv_audio_quality_name = 2131429153;
        public static int tv_autoplay_next_episode_button = 2131429154;
        public static int tv_back_press_hint = 2131429155;
        public static int tv_brightness = 2131429156;
        public static int tv_brightness_1 = 2131429157;
        public static int tv_brightness_2 = 2131429158;
        public static int tv_brightness_3 = 2131429159;
        public static int tv_brightness_4 = 2131429160;
        public static int tv_cancel = 2131429161;
        public static int tv_cast_and_crew = 2131429162;
        public static int tv_cast_name = 2131429163;
        public static int tv_casting_status_text = 2131429164;
        public static int tv_catchup = 2131429165;
        public static int tv_category_count = 2131429166;
        public static int tv_category_name = 2131429167;
        public static int tv_channel_name = 2131429168;
        public static int tv_channel_name_epg_section = 2131429169;
        public static int tv_channel_name_secondary = 2131429170;
        public static int tv_channel_num = 2131429171;
        public static int tv_channels_with_epg = 2131429172;
        public static int tv_clear_all = 2131429173;
        public static int tv_close = 2131429174;
        public static int tv_code_activation = 2131429175;
        public static int tv_connect_vpn = 2131429176;
        public static int tv_count_live_channels = 2131429177;
        public static int tv_count_series = 2131429178;
        public static int tv_count_vod = 2131429179;
        public static int tv_created_date = 2131429180;
        public static int tv_current_program = 2131429181;
        public static int tv_current_program_1 = 2131429182;
        public static int tv_current_program_2 = 2131429183;
        public static int tv_current_program_3 = 2131429184;
        public static int tv_current_program_4 = 2131429185;
        public static int tv_current_season = 2131429186;
        public static int tv_current_time = 2131429187;
        public static int tv_current_time_1 = 2131429188;
        public static int tv_current_time_2 = 2131429189;
        public static int tv_current_time_3 = 2131429190;
        public static int tv_current_time_4 = 2131429191;
        public static int tv_date_time = 2131429192;
        public static int tv_day_filter = 2131429193;
        public static int tv_default = 2131429194;
        public static int tv_delete_recording = 2131429195;
        public static int tv_delete_source = 2131429196;
        public static int tv_desc_1 = 2131429197;
        public static int tv_desc_2 = 2131429198;
        public static int tv_desc_3 = 2131429199;
        public static int tv_desc_4 = 2131429200;
        public static int tv_descending = 2131429201;
        public static int tv_description = 2131429202;
        public static int tv_disabled = 2131429203;
        public static int tv_disconnect_vpn = 2131429204;
        public static int tv_dismiss = 2131429205;
        public static int tv_downloading_smarters_epg = 2131429206;
        public static int tv_edit_playlist_pic = 2131429207;
        public static int tv_eight = 2131429208;
        public static int tv_empty_title = 2131429209;
        public static int tv_enabled = 2131429210;
        public static int tv_end_time = 2131429211;
        public static int tv_epg_channel_count = 2131429212;
        public static int tv_epg_downloading = 2131429213;
        public static int tv_epg_not_available = 2131429214;
        public static int tv_epg_source_link = 2131429215;
        public static int tv_epg_source_name = 2131429216;
        public static int tv_epg_source_status = 2131429217;
        public static int tv_episode_description = 2131429218;
        public static int tv_episode_name = 2131429219;
        public static int tv_episode_name_1 = 2131429220;
        public static int tv_episode_name_2 = 2131429221;
        public static int tv_episode_name_3 = 2131429222;
        public static int tv_episode_name_4 = 2131429223;
        public static int tv_episode_rating = 2131429224;
        public static int tv_episode_time = 2131429225;
        public static int tv_episodes = 2131429226;
        public static int tv_expiry_date = 2131429227;
        public static int tv_file = 2131429228;
        public static int tv_file_url_browse = 2131429229;
        public static int tv_five = 2131429230;
        public static int tv_folder_count = 2131429231;
        public static int tv_four = 2131429232;
        public static int tv_future_days = 2131429233;
        public static int tv_future_days_subtitle = 2131429234;
        public static int tv_guide = 2131429235;
        public static int tv_guide_message_firsttime = 2131429236;
        public static int tv_hardware_decoder = 2131429237;
        public static int tv_heading = 2131429238;
        public static int tv_hidden_itens_count = 2131429239;
        public static int tv_hint = 2131429240;
        public static int tv_info = 2131429241;
        public static int tv_info_message = 2131429242;
        public static int tv_instructions = 2131429243;
        public static int tv_is_trial = 2131429244;
        public static int tv_jump_to_live = 2131429245;
        public static int tv_last_updated = 2131429246;
        public static int tv_last_updated_epg = 2131429247;
        public static int tv_later = 2131429248;
        public static int tv_link = 2131429249;
        public static int tv_link2 = 2131429250;
        public static int tv_link3 = 2131429251;
        public static int tv_list_options = 2131429252;
        public static int tv_list_users = 2131429253;
        public static int tv_live = 2131429254;
        public static int tv_live_channels = 2131429255;
        public static int tv_live_subtitle = 2131429256;
        public static int tv_live_title = 2131429257;
        public static int tv_loading_archive = 2131429258;
        public static int tv_loading_categories = 2131429259;
        public static int tv_loading_channels = 2131429260;
        public static int tv_location = 2131429261;
        public static int tv_lock = 2131429262;
        public static int tv_login_button = 2131429263;
        public static int tv_login_with_mobile_button = 2131429264;
        public static int tv_login_with_username = 2131429265;
        public static int tv_logo = 2131429266;
        public static int tv_logout = 2131429267;
        public static int tv_m3u8 = 2131429268;
        public static int tv_max_connection_limit = 2131429269;
        public static int tv_max_connections = 2131429270;
        public static int tv_media_count = 2131429271;
        public static int tv_message = 2131429272;
        public static int tv_message_header = 2131429273;
        public static int tv_message_info = 2131429274;
        public static int tv_message_supported_url_only = 2131429275;
        public static int tv_movie_desc = 2131429276;
        public static int tv_movie_director = 2131429277;
        public static int tv_movie_director_title = 2131429278;
        public static int tv_movie_duration = 2131429279;
        public static int tv_movie_genre = 2131429280;
        public static int tv_movie_genre_title = 2131429281;
        public static int tv_movie_id = 2131429282;
        public static int tv_movie_name = 2131429283;
        public static int tv_movie_name_secondary = 2131429284;
        public static int tv_movie_rating = 2131429285;
        public static int tv_movie_release_date = 2131429286;
        public static int tv_movies = 2131429287;
        public static int tv_movies_subtitle = 2131429288;
        public static int tv_movies_title = 2131429289;
        public static int tv_multiscreen = 2131429290;
        public static int tv_my_account = 2131429291;
        public static int tv_name = 2131429292;
        public static int tv_negative_button = 2131429293;
        public static int tv_network_speed = 2131429294;
        public static int tv_next_program = 2131429295;
        public static int tv_next_program_1 = 2131429296;
        public static int tv_next_program_2 = 2131429297;
        public static int tv_next_program_3 = 2131429298;
        public static int tv_next_program_4 = 2131429299;
        public static int tv_next_program_time = 2131429300;
        public static int tv_next_program_time_1 = 2131429301;
        public static int tv_next_program_time_2 = 2131429302;
        public static int tv_next_program_time_3 = 2131429303;
        public static int tv_next_program_time_4 = 2131429304;
        public static int tv_no = 2131429305;
        public static int tv_no_audio_track = 2131429306;
        public static int tv_no_record_found = 2131429307;
        public static int tv_no_subtitle_track = 2131429308;
        public static int tv_no_video_track = 2131429309;
        public static int tv_note = 2131429310;
        public static int tv_note_heading = 2131429311;
        public static int tv_ok = 2131429312;
        public static int tv_one = 2131429313;
        public static int tv_parental_password = 2131429314;
        public static int tv_past_days = 2131429315;
        public static int tv_past_days_subtitle = 2131429316;
        public static int tv_play = 2131429317;
        public static int tv_playlist_type = 2131429318;
        public static int tv_positive_button = 2131429319;
        public static int tv_privacy_policy = 2131429320;
        public static int tv_profile_name = 2131429321;
        public static int tv_program_duration = 2131429322;
        public static int tv_program_info = 2131429323;
        public static int tv_program_name_right_side = 2131429324;
        public static int tv_program_start_date = 2131429325;
        public static int tv_program_start_date_right = 2131429326;
        public static int tv_program_stop_date = 2131429327;
        public static int tv_program_stop_date_right = 2131429328;
        public static int tv_program_title = 2131429329;
        public static int tv_progress_message = 2131429330;
        public static int tv_progress_message_value = 2131429331;
        public static int tv_progress_percent = 2131429332;
        public static int tv_rating = 2131429333;
        public static int tv_recently_added = 2131429334;
        public static int tv_refresh = 2131429335;
        public static int tv_refresh_code_sec = 2131429336;
        public static int tv_refresh_epg_now = 2131429337;
        public static int tv_refresh_epg_source = 2131429338;
        public static int tv_related_channels = 2131429339;
        public static int tv_related_movies = 2131429340;
        public static int tv_remove_continue_watching = 2131429341;
        public static int tv_remove_playlist_pic = 2131429342;
        public static int tv_reorder_categories = 2131429343;
        public static int tv_reset_order = 2131429344;
        public static int tv_retry = 2131429345;
        public static int tv_save = 2131429346;
        public static int tv_season_episode = 2131429347;
        public static int tv_seasons = 2131429348;
        public static int tv_second_container_title = 2131429349;
        /**
         * The seek entries come in four parallel families: count left, count right, left and
         * right. Each family has an unsuffixed member plus _1 to _4, and values rise in that same
         * sequence.
         */
        public static int tv_seconds_left = 2131429350;
        public static int tv_seek_count_left = 2131429351;
        public static int tv_seek_count_left_1 = 2131429352;
        public static int tv_seek_count_left_2 = 2131429353;
        public static int tv_seek_count_left_3 = 2131429354;
        public static int tv_seek_count_left_4 = 2131429355;
        public static int tv_seek_count_right = 2131429356;
        public static int tv_seek_count_right_1 = 2131429357;
        public static int tv_seek_count_right_2 = 2131429358;
        public static int tv_seek_count_right_3 = 2131429359;
        public static int tv_seek_count_right_4 = 2131429360;
        public static int tv_seek_left = 2131429361;
        public static int tv_seek_left_1 = 2131429362;
        public static int tv_seek_left_2 = 2131429363;
        public static int tv_seek_left_3 = 2131429364;
        public static int tv_seek_left_4 = 2131429365;
        public static int tv_seek_right = 2131429366;
        public static int tv_seek_right_1 = 2131429367;
        public static int tv_seek_right_2 = 2131429368;
        public static int tv_seek_right_3 = 2131429369;
        public static int tv_seek_right_4 = 2131429370;
        public static int tv_select_all = 2131429371;
        public static int tv_series = 2131429372;
        public static int tv_series_subtitle = 2131429373;
        public static int tv_series_title = 2131429374;
        public static int tv_settings = 2131429375;
        public static int tv_settings_name = 2131429376;
        public static int tv_settings_subtitle = 2131429377;
        public static int tv_settings_title = 2131429378;
        public static int tv_setup_pincode = 2131429379;
        public static int tv_seven = 2131429380;
        public static int tv_show_all_channels = 2131429381;
        public static int tv_show_hide_all = 2131429382;
        public static int tv_six = 2131429383;
        public static int tv_smarters_epg = 2131429384;
        public static int tv_software_decoder = 2131429385;
        public static int tv_sort = 2131429386;
        public static int tv_speed = 2131429387;
        public static int tv_start_time = 2131429388;
        public static int tv_sub_font_size = 2131429389;
        public static int tv_sub_title = 2131429390;
        public static int tv_subtitle = 2131429391;
        public static int tv_subtitle_font_size = 2131429392;
        public static int tv_switch_enable_disable_adult_content = 2131429393;
        public static int tv_switch_playlist = 2131429394;
        public static int tv_switch_playlist_button = 2131429395;
        public static int tv_switch_to_dark_mode = 2131429396;
        public static int tv_switch_to_light_mode = 2131429397;
        public static int tv_terms_and_conditions_1 = 2131429398;
        public static int tv_terms_and_conditions_2 = 2131429399;
        public static int tv_terms_usage = 2131429400;
        public static int tv_three = 2131429401;
        public static int tv_time_1 = 2131429402;
        public static int tv_time_2 = 2131429403;
        public static int tv_time_3 = 2131429404;
        public static int tv_time_4 = 2131429405;
        public static int tv_time_of_day = 2131429406;
        public static int tv_title = 2131429407;
        public static int tv_title_user_type = 2131429408;
        public static int tv_touch_status = 2131429409;
        public static int tv_ts = 2131429410;
        public static int tv_two = 2131429411;
        public static int tv_update = 2131429412;
        public static int tv_update_pin_code = 2131429413;
        public static int tv_url = 2131429414;
        public static int tv_username = 2131429415;
        public static int tv_version = 2131429416;
        public static int tv_video_quality_name = 2131429417;
        public static int tv_view_all_categories = 2131429418;
        public static int tv_view_details = 2131429419;
        public static int tv_view_epg = 2131429420;
        public static int tv_view_profiles = 2131429421;
        public static int tv_vod = 2131429422;
        public static int tv_volume = 2131429423;
        public static int tv_volume_1 = 2131429424;
        public static int tv_volume_2 = 2131429425;
        public static int tv_volume_3 = 2131429426;
        public static int tv_volume_4 = 2131429427;
        public static int tv_vpn_button = 2131429428;
        public static int tv_vpn_con = 2131429429;
        public static int tv_vpn_password = 2131429430;
        public static int tv_vpn_username = 2131429431;
        public static int tv_warning = 2131429432;
        public static int tv_watch_now = 2131429433;
        public static int tv_watch_trailer = 2131429434;
        public static int tv_yes = 2131429435;
        public static int tv_your_code = 2131429436;
        public static int update_playlist_pic = 2131429441;
        public static int upl_text = 2131429442;
        public static int upload = 2131429443;
        public static int username = 2131429445;
        /**
         * The v_ entries form their own block with consecutive values from 2131429446 to
         * 2131429454.
         */
        public static int v_backdrop_shadow = 2131429446;
        public static int v_fourth_container_shadow = 2131429447;
        public static int v_horizontal_line = 2131429448;
        public static int v_live_done = 2131429449;
        public static int v_live_started = 2131429450;
        public static int v_movies_done = 2131429451;
        public static int v_second_container_shadow = 2131429452;
        public static int v_series_done = 2131429453;
        public static int v_third_container_shadow = 2131429454;
        public static int value = 2131429455;
        public static int video_radio_group = 2131429458;
        public static int video_splash = 2131429459;
        public static int video_view = 2131429463;
        public static int video_view_1 = 2131429464;
        public static int video_view_2 = 2131429465;
        public static int video_view_3 = 2131429466;
        public static int video_view_4 = 2131429467;
        /**
         * view and viewDialogShadow sort after video_ by character code. They are the last and
         * highest values in this class.
         */
        public static int view = 2131429468;
        public static int viewDialogShadow = 2131429469;
    }
}
