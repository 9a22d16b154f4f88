package com.rennovo.sonicsmarterstvboxapp;

/**
 * Holds integer identifiers for string resources, one static field per entry, grouped in a nested
 * class the way an Android R class is. Callers read these fields instead of hard-coding numbers,
 * so each value must stay equal to the identifier the resource table assigns to the same name. A
 * value that no longer matches makes lookups return a different string or throw
 * Resources.NotFoundException.
 */
public final class AppResources {

    /**
     * The nested class is named in lower case so that references read as AppResources.string.name,
     * the same shape as R.string.name. Renaming it means changing every reference.
     */
    public static final class string {
        /**
         * These fields are public static but not final, so the compiler does not inline them as
         * constants. Each use reads the field at run time, so code can reassign them. Neither
         * switch case labels nor annotation arguments can use them, because both need compile-time
         * constants.
         */
        public static int aspect_ratio = 2132017299;
        public static int audio_tracks = 2132017300;
        public static int authorization_failed = 2132017301;
        public static int auto_clear_cache = 2132017302;
        public static int auto_update_content = 2132017303;
        public static int autoplay_next_episode = 2132017304;
        public static int autoplay_next_episode_in = 2132017305;
        /**
         * The gap before this entry means the identifiers in between belong to names not listed in
         * this class. Don't fill them with new fields unless the matching resources carry exactly
         * those values.
         */
        public static int back = 2132017313;
        public static int bf_cbc_requires_legacy = 2132017314;
        public static int bit_rate = 2132017315;
        public static int bits_per_second = 2132017316;
        public static int block_adult_content = 2132017317;
        public static int blocked_content = 2132017318;
        public static int bouncy_castle = 2132017329;
        public static int browse = 2132017330;
        public static int buffer_size = 2132017331;
        public static int buffer_size_limit = 2132017332;
        public static int building_configration = 2132017333;
        public static int built_by = 2132017334;
        public static int button_test = 2132017335;
        public static int buy_epg_service = 2132017336;
        public static int buy_now = 2132017337;
        public static int buy_premium_version = 2132017338;
        /**
         * Field names have to be valid Java identifiers and match the resource names exactly. Long
         * sentence-like names such as this one are still resource keys, so shortening one breaks
         * the link to its resource.
         */
        public static int by_using_this_application_i_agree_to = 2132017339;
        public static int can_not_play = 2132017347;
        public static int cancel = 2132017348;
        public static int cancel_connection = 2132017349;
        public static int cancel_connection_query = 2132017350;
        public static int cannotparsecert = 2132017351;
        public static int cast_crew = 2132017352;
        public static int catch_up = 2132017353;
        public static int categories = 2132017354;
        public static int category_added_successfully = 2132017355;
        public static int category_already_exists = 2132017356;
        public static int change_your_pin_code = 2132017357;
        public static int channel_description_background = 2132017358;
        public static int channel_description_status = 2132017359;
        public static int channel_description_userreq = 2132017360;
        public static int channel_name_background = 2132017361;
        public static int channel_name_status = 2132017362;
        public static int channel_name_userreq = 2132017363;
        public static int channels_history_limit = 2132017364;
        public static int channels_list = 2132017365;
        public static int check_app_update = 2132017369;
        public static int check_if_an_app_update_is_available = 2132017370;
        public static int check_update = 2132017371;
        public static int choose_screen = 2132017372;
        public static int choose_screen_layout = 2132017373;
        public static int clear = 2132017374;
        public static int clear_devices = 2132017375;
        public static int clear_history = 2132017376;
        /**
         * Values jump by more than one here, for example 2132017376 to 2132017378 and 2132017378
         * to 2132017381. That is normal for this table and no reason to renumber the entries that
         * follow.
         */
        public static int close = 2132017378;
        public static int cloud_storage = 2132017381;
        public static int cloud_storage_description = 2132017382;
        public static int code_act = 2132017383;
        public static int code_activator = 2132017384;
        public static int collapsible_sidebar_menu = 2132017386;
        public static int coming_soon = 2132017387;
        /**
         * coming_soon and coming_soonn are two separate entries with different identifiers.
         * Merging them, or deleting the one that looks redundant, changes which string every
         * caller of the removed name receives.
         */
        public static int coming_soonn = 2132017388;
        public static int config_error_found = 2132017407;
        public static int configure = 2132017408;
        public static int confirm_password = 2132017409;
        public static int confirm_your_new_pin_code = 2132017410;
        public static int confirm_your_pin_code = 2132017411;
        public static int connect_last_vpn_profile = 2132017412;
        public static int connect_timeout = 2132017413;
        public static int connect_vpn = 2132017414;
        public static int continue_watching = 2132017415;
        public static int continue_watching_movies = 2132017416;
        public static int continue_watching_series = 2132017417;
        public static int copyright_blinktgui = 2132017420;
        public static int copyright_bouncycastle = 2132017421;
        public static int copyright_file_dialog = 2132017422;
        public static int copyright_logo = 2132017423;
        public static int copyright_openssl = 2132017424;
        public static int could_not_connect = 2132017425;
        public static int crash_toast_text = 2132017426;
        public static int create_account = 2132017427;
        public static int create_an_account = 2132017428;
        public static int crt_file = 2132017429;
        public static int crt_type = 2132017430;
        public static int crt_url = 2132017431;
        public static int crtext_requested = 2132017432;
        public static int custom_category_deleted = 2132017433;
        public static int custom_category_name = 2132017434;
        public static int custom_category_renamed = 2132017435;
        public static int custom_route_format_error = 2132017436;
        public static int customize_categories = 2132017437;
        public static int d_failed = 2132017438;
        public static int dark_mode = 2132017439;
        public static int debug_build = 2132017471;
        /**
         * Names like this one are kept as they stand. The value matters only through the resource
         * entry of the same name.
         */
        public static int default_cipherlist_test = 2132017472;
        public static int default_notification_channel_id = 2132017474;
        public static int default_option = 2132017475;
        public static int defaultport = 2132017477;
        public static int defaultserver = 2132017478;
        public static int defaultt = 2132017479;
        public static int delete = 2132017481;
        public static int delete_continue_watching = 2132017482;
        public static int delete_custom_category = 2132017483;
        public static int delete_epg_source = 2132017484;
        public static int delete_message = 2132017485;
        public static int delete_picture = 2132017486;
        public static int delete_playlist = 2132017487;
        public static int delete_source = 2132017488;
        public static int delete_sourcee = 2132017489;
        public static int delete_this_recording = 2132017490;
        public static int delete_vpn_profile = 2132017491;
        public static int deleting_playlist = 2132017492;
        public static int deprecated_tls_remote = 2132017493;
        public static int description = 2132017494;
        public static int developed_by = 2132017495;
        public static int device_not_supported = 2132017496;
        public static int devices_cleared_succesfully = 2132017497;
        public static int devices_list = 2132017498;
        public static int directed_by = 2132017500;
        public static int director = 2132017501;
        public static int disable = 2132017502;
        public static int disable_smarters_epg = 2132017503;
        public static int disabled = 2132017504;
        public static int disallowed_vpn_apps_info = 2132017505;
        public static int disconnect_vpn = 2132017506;
        public static int dismiss = 2132017507;
        public static int dns_add_error = 2132017508;
        public static int dns_server_info = 2132017509;
        public static int dnsserver_ignore_dnnsec = 2132017510;
        public static int dnsserver_ignore_dnsport = 2132017511;
        public static int dnsserver_ignore_port = 2132017512;
        public static int dnsserver_ignore_tls_doh = 2132017513;
        public static int dnsserver_no_valid_server = 2132017514;
        public static int do_not_press_back_button_or_turn_off_your_tv = 2132017515;
        public static int download_failed = 2132017516;
        public static int downloaded = 2132017517;
        public static int downloaded_data = 2132017518;
        public static int downloading = 2132017519;
        public static int downloading_apk = 2132017520;
        public static int downloading_smarters_epg = 2132017521;
        public static int drag_and_drop_categories = 2132017522;
        public static int draw_over_other_apps_message = 2132017523;
        public static int dwn_speed = 2132017525;
        public static int edit_auth_credentials = 2132017526;
        public static int edit_channel = 2132017527;
        public static int edit_epg_source = 2132017528;
        public static int edit_picture = 2132017529;
        public static int edit_profile = 2132017530;
        public static int edit_user = 2132017531;
        public static int email = 2132017532;
        public static int enable = 2132017533;
        public static int enable_smarters_epg = 2132017534;
        public static int enabled = 2132017535;
        public static int encryption = 2132017536;
        public static int end_time = 2132017537;
        public static int enter_act_code = 2132017538;
        public static int enter_activation_code = 2132017539;
        public static int enter_any_name = 2132017540;
        public static int enter_category_name = 2132017541;
        public static int enter_login_credentials = 2132017542;
        public static int enter_password = 2132017543;
        public static int enter_password_error = 2132017544;
        public static int enter_playlist_name = 2132017545;
        public static int enter_server_url_error = 2132017546;
        public static int enter_source_name = 2132017547;
        public static int enter_source_url = 2132017548;
        public static int enter_the_code_below = 2132017549;
        public static int enter_username_error = 2132017550;
        public static int enter_your_new_pin_code = 2132017551;
        public static int enter_your_old_pin_code = 2132017552;
        public static int enter_your_pin_code = 2132017553;
        public static int eol_notice = 2132017554;
        public static int eol_notice_header = 2132017555;
        public static int epg = 2132017556;
        public static int epg_days = 2132017557;
        public static int epg_found_for_channels = 2132017558;
        public static int epg_program_starts_at_to = 2132017559;
        public static int epg_source = 2132017560;
        public static int epg_source_link_example = 2132017561;
        public static int epg_sources = 2132017562;
        public static int epg_timeline = 2132017563;
        public static int episodes = 2132017564;
        public static int error = 2132017565;
        public static int error_extapp_sign = 2132017567;
        public static int error_orbot_and_proxy_options = 2132017569;
        public static int error_rsa_sign = 2132017570;
        public static int exit = 2132017571;
        public static int exit_app = 2132017572;
        public static int experience_your_favorite_content_anytime_anywhere = 2132017575;
        public static int expire_code = 2132017576;
        public static int expiry_date = 2132017577;
        public static int explore_all = 2132017578;
        public static int failed_get_file = 2132017582;
        public static int failed_to_get_file = 2132017583;
        /**
         * falsee is a resource name, not a boolean. Its int value is an identifier, never a truth
         * value, so don't test it as a flag.
         */
        public static int falsee = 2132017587;
        public static int faq_howto = 2132017588;
        public static int faq_title_ncp = 2132017589;
        public static int favorites_camel_case = 2132017590;
        public static int favourites = 2132017591;
        public static int features_disabled = 2132017593;
        public static int file = 2132017594;
        public static int file_dialog = 2132017595;
        public static int file_is_invalid = 2132017596;
        public static int file_not_supported = 2132017597;
        public static int file_too_large = 2132017598;
        public static int file_url = 2132017599;
        public static int files_and_media = 2132017600;
        /**
         * fill_parent, fit_parent and match_parent are string resources here, not layout size
         * constants. Their values are resource identifiers, so they must not be passed where a
         * LayoutParams width or height is expected.
         */
        public static int fill_parent = 2132017601;
        public static int fit_parent = 2132017602;
        public static int font_family_black = 2132017603;
        public static int font_family_bold = 2132017604;
        public static int font_family_condensed = 2132017605;
        public static int font_family_light = 2132017606;
        public static int font_family_medium = 2132017607;
        public static int font_family_regular = 2132017608;
        public static int font_family_thin = 2132017609;
        public static int font_size = 2132017610;
        public static int forgot_password = 2132017611;
        public static int fps = 2132017612;
        public static int full_screen = 2132017613;
        public static int future_days = 2132017614;
        public static int gbits_per_second = 2132017615;
        /**
         * Entries such as gcm_defaultSenderId and the google_ keys look up configuration strings
         * that libraries read by resource name. Keep the field name and value in step with that
         * resource, or the lookup fails.
         */
        public static int gcm_defaultSenderId = 2132017616;
        public static int general_settings = 2132017617;
        public static int genre = 2132017618;
        public static int getproxy_error = 2132017619;
        public static int google_api_key = 2132017620;
        public static int google_app_id = 2132017621;
        public static int google_crash_reporting_api_key = 2132017622;
        public static int google_storage_bucket = 2132017623;
        public static int hardware_decoder = 2132017624;
        public static int helpline_email = 2132017625;
        public static int hide = 2132017626;
        public static int hide_all = 2132017627;
        public static int hide_amp_show_categories_in_live_tv_movies_or_series = 2132017628;
        public static int home = 2132017630;
        public static int if_you_enjoy_using_this_application_would_you_mind_taking_a_minute_to_rate_it_thanks = 2132017632;
        public static int if_you_have_paid_for_the_premium_features_already_you_will_simply_log_back_in_using_the_same_credentials = 2132017633;
        public static int if_you_re_unable_to_click_the_or_button_you_need_to_manually_enable_this_setting_on_your_tv = 2132017634;
        public static int ignore_multicast_route = 2132017635;
        public static int ignore_vpn_start_request = 2132017636;
        /**
         * The trailing underscore in import_ is needed because import is a Java keyword and cannot
         * be a field name. The resource it refers to is still found through this field's value.
         */
        public static int import_ = 2132017638;
        public static int import_from_URL = 2132017639;
        public static int import_from_access_server = 2132017640;
        public static int in_order_to_restrict_block_adult_content_we_recommend_parental_pin_code_setup_do_you_want_to_set_it_now = 2132017641;
        public static int in_your_phone_s_app_setting_tap_watch_on_tv = 2132017643;
        public static int inbuilt_epg_source = 2132017644;
        public static int incorrect_pin = 2132017645;
        public static int incorrect_pin_code = 2132017646;
        public static int info_from_server = 2132017648;
        public static int internet_error = 2132017649;
        public static int internet_error_new = 2132017650;
        public static int invalid_activation_code = 2132017651;
        public static int invalid_detail = 2132017652;
        public static int invalid_details = 2132017653;
        public static int invalid_input = 2132017654;
        public static int invalid_playlist_credentials = 2132017655;
        public static int invalid_request = 2132017656;
        public static int invalid_server_response = 2132017657;
        public static int invalid_server_url = 2132017658;
        public static int invalid_status = 2132017659;
        public static int ip_add_error = 2132017660;
        public static int ip_looks_like_subnet = 2132017661;
        public static int ip_not_cidr = 2132017662;
        public static int ipv4 = 2132017663;
        public static int ipv4_format_error = 2132017664;
        public static int ipv6 = 2132017665;
        public static int is_trial = 2132017666;
        public static int item = 2132017667;
        public static int item_deleted = 2132017668;
        public static int items = 2132017670;
        public static int jelly_keystore_alphanumeric_bug = 2132017671;
        public static int kbits_per_second = 2132017672;
        public static int keep = 2132017673;
        public static int keyChainAccessError = 2132017674;
        public static int keychain_access = 2132017675;
        public static int last_openvpn_tun_config = 2132017676;
        public static int last_updated = 2132017677;
        public static int lastdumpdate = 2132017678;
        public static int later = 2132017679;
        public static int license_agreement = 2132017727;
        public static int light_mode = 2132017728;
        public static int link_with_tv_code = 2132017729;
        /**
         * list_item_aspect_ratio and aspect_ratio are separate keys with separate identifiers, so
         * changing one has no effect on the other.
         */
        public static int list_item_aspect_ratio = 2132017730;
        public static int live = 2132017731;
        public static int live_categories = 2132017732;
        public static int live_channels = 2132017733;
        public static int live_channels_movies_series = 2132017734;
        public static int live_channelss = 2132017735;
        public static int live_tv = 2132017736;
        public static int live_tv_importing = 2132017737;
        public static int load_cost = 2132017738;
        public static int loading = 2132017739;
        public static int loading_categories = 2132017740;
        public static int loading_channels = 2132017741;
        public static int loading_epg_source_s = 2132017742;
        public static int loading_playlist = 2132017743;
        public static int loading_profiles = 2132017744;
        public static int loading_tv_archive = 2132017745;
        public static int local_ip_info = 2132017746;
        public static int local_storage = 2132017747;
        public static int local_storage_description = 2132017748;
        public static int log_in_with_your_smarters_account_to_get_your_premium_features_activated_on_this_device = 2132017749;
        public static int logged_in = 2132017750;
        public static int logged_out = 2132017751;
        public static int login_from_mobile_app = 2132017752;
        public static int login_user = 2132017753;
        public static int login_with_act_code = 2132017754;
        public static int login_with_text_routing_page = 2132017755;
        public static int login_with_user_pass = 2132017756;
        public static int logout = 2132017757;
        public static int logout_message = 2132017758;
        public static int logoutt = 2132017759;
        public static int long_hold_for_more_options = 2132017760;
        public static int long_press_to_show_more = 2132017761;
        public static int lorem_ipsum_text = 2132017762;
        public static int lzo = 2132017763;
        public static int lzo_copyright = 2132017764;
        public static int m3u_url_file = 2132017781;
        public static int manage_devices = 2132017782;
        public static int manage_profiles = 2132017783;
        public static int match_parent = 2132017784;
        public static int max_connection_reached = 2132017807;
        public static int max_connections = 2132017808;
        public static int max_connections_available = 2132017809;
        public static int mbits_per_second = 2132017810;
        public static int media_information = 2132017811;
        public static int mi__selected_audio_track = 2132017812;
        public static int mi__selected_subtitle_track = 2132017813;
        public static int mi__selected_video_track = 2132017814;
        public static int mi_bit_rate = 2132017815;
        public static int mi_channels = 2132017816;
        public static int mi_codec = 2132017817;
        public static int mi_frame_rate = 2132017818;
        public static int mi_language = 2132017819;
        public static int mi_length = 2132017820;
        public static int mi_media = 2132017821;
        public static int mi_pixel_format = 2132017822;
        public static int mi_player = 2132017823;
        public static int mi_profile_level = 2132017824;
        public static int mi_resolution = 2132017825;
        public static int mi_sample_rate = 2132017826;
        public static int mi_stream_fmt1 = 2132017827;
        public static int mi_type = 2132017828;
        public static int minidump_generated = 2132017829;
        public static int missing_certificates = 2132017830;
        public static int missing_tlsauth = 2132017831;
        public static int mobile_info = 2132017832;
        public static int movie_categories = 2132017833;
        public static int movies = 2132017834;
        public static int movies_and_series = 2132017835;
        /**
         * The step from 2132017835 to 2132017923 is the largest gap in this table. Entries after
         * it keep their own exact values and are not offset from the ones before.
         */
        public static int multi_screen = 2132017923;
        public static int my_account = 2132017924;
        public static int my_fav = 2132017925;
        public static int my_smarters_account = 2132017926;
        public static int name = 2132017927;
        public static int native_decoder = 2132017928;
        public static int nav_play = 2132017929;
        public static int need_auth_credentials = 2132017931;
        public static int need_password = 2132017932;
        public static int need_todownload_playlists = 2132017933;
        public static int netstatus = 2132017934;
        public static int network_error_connection = 2132017935;
        public static int new_pin_code_and_confirm_pin_code_did_not_match = 2132017936;
        public static int new_user = 2132017937;
        public static int next = 2132017938;
        public static int next_channel = 2132017939;
        public static int next_episode = 2132017940;
        public static int next_loading = 2132017941;
        public static int next_program_found = 2132017942;
        /**
         * next and nextt are two separate identifiers, and so are logout and logoutt and
         * live_channels and live_channelss. Each caller gets the string bound to the exact name it
         * uses.
         */
        public static int nextt = 2132017943;
        public static int no = 2132017944;
        public static int no_allowed_app = 2132017945;
        public static int no_announcement_available = 2132017946;
        public static int no_announcement_found = 2132017947;
        public static int no_arrangement_found = 2132017948;
        public static int no_audio_found = 2132017949;
        public static int no_ca_cert_selected = 2132017950;
        public static int no_cat_found = 2132017951;
        public static int no_category_found = 2132017952;
        public static int no_channel_available = 2132017953;
        public static int no_channel_found = 2132017954;
        public static int no_connection = 2132017955;
        public static int no_content_available = 2132017956;
        public static int no_custom_category_found = 2132017957;
        public static int no_device_found = 2132017958;
        public static int no_epg_found = 2132017959;
        public static int no_error_found = 2132017960;
        public static int no_file_found = 2132017961;
        public static int no_information = 2132017962;
        public static int no_internet = 2132017963;
        public static int no_keystore_cert_selected = 2132017964;
        public static int no_movie_available = 2132017965;
        public static int no_movie_or_series_found = 2132017966;
        public static int no_orbotfound = 2132017967;
        public static int no_profile_found = 2132017968;
        public static int no_program_found = 2132017969;
        public static int no_program_info = 2132017970;
        public static int no_program_information = 2132017971;
        public static int no_record_found = 2132017972;
        public static int no_series_available = 2132017973;
        public static int no_server_found = 2132017974;
        public static int no_subtitle_found = 2132017975;
        public static int no_tv_guide_available = 2132017976;
        public static int no_update = 2132017977;
        public static int no_video_track_found = 2132017978;
        public static int no_vpn_support_image = 2132017979;
        public static int not_allowed = 2132017980;
        public static int not_available_catchup = 2132017981;
        public static int not_downloaded = 2132017982;
        public static int note_app_needs_restart_to_apply_changes = 2132017985;
        public static int note_only_the_url_option_is_supported_on_android_11_and_above = 2132017986;
        public static int nothanksst = 2132017987;
        public static int notifcation_title_notconnect = 2132017988;
        public static int nought_alwayson_warning = 2132017989;
        public static int now = 2132017990;
        public static int now_loading = 2132017991;
        public static int now_program_found = 2132017992;
        public static int official_build = 2132017994;
        public static int official_o2build = 2132017995;
        public static int ok = 2132017996;
        public static int old_pin_is_incorrect = 2132017997;
        public static int one_stream = 2132017999;
        /**
         * The name spells out a price, but the displayed text comes from the resource, not from
         * this field. Changing the text means editing the resource, not renaming this field.
         */
        public static int one_time_payment_499_inr = 2132018000;
        public static int opengl_opengl_pixel_format = 2132018001;
        public static int opensl_es_hw_accelerated_audio = 2132018002;
        public static int openssl = 2132018003;
        public static int opentun_no_ipaddr = 2132018004;
        public static int openvpn = 2132018005;
        public static int openvpn3_nostatickeys = 2132018006;
        public static int openvpn3_pkcs12 = 2132018007;
        public static int openvpn3_socksproxy = 2132018008;
        public static int opevpn_copyright = 2132018009;
        public static int parental_code_setup = 2132018011;
        public static int parental_control = 2132018012;
        public static int parental_pin_code = 2132018013;
        public static int password = 2132018014;
        public static int past_days = 2132018016;
        public static int pause = 2132018021;
        public static int pauseVPN = 2132018022;
        public static int pay_from_website = 2132018023;
        public static int permission_denied = 2132018024;
        public static int permission_description = 2132018025;
        public static int permission_icon_app = 2132018026;
        public static int permission_required = 2132018027;
        public static int permission_revoked = 2132018028;
        public static int permissionreq = 2132018029;
        public static int permissions_instructions_local_audio_video = 2132018030;
        public static int photos = 2132018031;
        public static int photos_and_videos = 2132018032;
        public static int pin_code_updated_successfully = 2132018033;
        public static int ping = 2132018034;
        public static int ping_based = 2132018035;
        public static int ping_speed = 2132018036;
        public static int pkcs12_file_encryption_key = 2132018037;
        public static int play_back_error = 2132018038;
        public static int play_next = 2132018039;
        public static int play_now = 2132018040;
        public static int play_with = 2132018041;
        public static int play_with_mx_player = 2132018042;
        public static int play_with_vlc_player = 2132018043;
        public static int playback_speed = 2132018044;
        public static int player_api = 2132018045;
        public static int player_decoder = 2132018046;
        public static int player_setting_error = 2132018047;
        public static int player_setting_save = 2132018048;
        public static int player_settings = 2132018049;
        public static int playlist_already_exists_with_same_credentials_please_try_with_different_playlist = 2132018050;
        public static int playlist_authorising = 2132018051;
        public static int playlist_is_empty = 2132018052;
        public static int playlist_name = 2132018053;
        public static int playlist_picture_removed_successfully = 2132018054;
        public static int playlist_picture_updated_successfully = 2132018055;
        public static int please_allow_appname_pro_to_draw_over_other_apps_to_receive_latest_notifications_on_android_tv = 2132018056;
        public static int please_allow_notifications = 2132018057;
        /**
         * Near-identical keys like this one and the one two lines up are distinct resources. Each
         * call site picks one, so keep both unless every caller has moved to the other.
         */
        public static int please_allow_smarters_pro_to_draw_over_other_apps_to_receive_latest_notifications_on_android_tv = 2132018058;
        public static int please_check_portal = 2132018059;
        public static int please_enter_a_password = 2132018060;
        public static int please_enter_an_email = 2132018061;
        public static int please_enter_confirm_password = 2132018062;
        public static int please_enter_your_email = 2132018063;
        /**
         * The last field ends the nested class. New entries go anywhere inside it, as long as each
         * name is unique within string. Two fields with the same name do not compile.
         */
        public static int please_enter_your_password = 2132018064;
    }
}
