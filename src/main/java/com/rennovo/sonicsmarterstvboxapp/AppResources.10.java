package com.rennovo.sonicsmarterstvboxapp;

// Resource identifier constants; the nested class below holds view identifiers from the app's resource index.
public final class AppResources {
  /**
   * Each value is an Android resource ID in the package/type/entry layout, so 0x7f0b0327 means
   * package byte 0x7f, type byte 0x0b and entry 0x0327. Every field here shares the 0x7f0b prefix,
   * and the values must match the compiled resource table. If a value is changed by hand, view
   * lookups will fail or return the wrong view.
   */
  public static final class id {
    /**
     * These fields are static but not final. Java therefore does not inline them as compile-time
     * constants, and code cannot use them as switch case labels; compare them with if/else
     * instead. Nothing here stops reassignment at runtime, so callers should only read them.
     */
    public static int iv_40s=0x7f0b0327;

    public static int iv_5=0x7f0b0328;

    public static int iv_50=0x7f0b0329;

    public static int iv_50s=0x7f0b032a;

    public static int iv_60s=0x7f0b032b;

    public static int iv_6_hours=0x7f0b032c;

    public static int iv_account_status=0x7f0b032d;

    public static int iv_active_connections=0x7f0b032e;

    public static int iv_add_certificate=0x7f0b032f;

    public static int iv_add_edit_categories=0x7f0b0330;

    public static int iv_add_epg_source=0x7f0b0331;

    public static int iv_add_more=0x7f0b0332;

    public static int iv_add_new_profile=0x7f0b0333;

    public static int iv_add_profile=0x7f0b0334;

    public static int iv_add_to_fav=0x7f0b0335;

    public static int iv_announcement=0x7f0b0336;

    public static int iv_announcements=0x7f0b0337;

    public static int iv_archive_clock=0x7f0b0338;

    public static int iv_arrow_icon_right=0x7f0b0339;

    public static int iv_arrow_right=0x7f0b033a;

    /**
     * The base track ID and its _1 to _4 variants have consecutive entry values, from 0x033b to
     * 0x033f. Each one names a separate view, so code that indexes a group must look each ID up by
     * name and not add an offset to the base value.
     */
    public static int iv_audio_subtitle_track=0x7f0b033b;

    public static int iv_audio_subtitle_track_1=0x7f0b033c;

    public static int iv_audio_subtitle_track_2=0x7f0b033d;

    public static int iv_audio_subtitle_track_3=0x7f0b033e;

    public static int iv_audio_subtitle_track_4=0x7f0b033f;

    public static int iv_back=0x7f0b0340;

    public static int iv_back_1=0x7f0b0341;

    public static int iv_back_2=0x7f0b0342;

    public static int iv_back_3=0x7f0b0343;

    public static int iv_back_4=0x7f0b0344;

    public static int iv_back_episodes=0x7f0b0345;

    public static int iv_back_settings=0x7f0b0346;

    public static int iv_back_settings_1=0x7f0b0347;

    public static int iv_back_settings_2=0x7f0b0348;

    public static int iv_back_settings_3=0x7f0b0349;

    public static int iv_back_settings_4=0x7f0b034a;

    public static int iv_badge=0x7f0b034b;

    public static int iv_cancel=0x7f0b034c;

    public static int iv_catchup=0x7f0b034d;

    public static int iv_channel_icon=0x7f0b034e;

    public static int iv_channel_logo=0x7f0b034f;

    public static int iv_channel_logo_1=0x7f0b0350;

    public static int iv_channel_logo_2=0x7f0b0351;

    public static int iv_channel_logo_3=0x7f0b0352;

    public static int iv_channel_logo_4=0x7f0b0353;

    public static int iv_channel_logo_epg_section=0x7f0b0354;

    public static int iv_checkbox=0x7f0b0355;

    public static int iv_connect_vpn=0x7f0b0356;

    public static int iv_delete_category=0x7f0b0357;

    public static int iv_div=0x7f0b0358;

    public static int iv_drag_arrow=0x7f0b0359;

    public static int iv_edit_playlist_pic=0x7f0b035a;

    public static int iv_episode_play_hover=0x7f0b035b;

    public static int iv_expiry_date=0x7f0b035c;

    public static int iv_eye=0x7f0b035d;

    public static int iv_fav_unfav=0x7f0b035e;

    public static int iv_favourite=0x7f0b035f;

    public static int iv_guide=0x7f0b0360;

    public static int iv_hamburger=0x7f0b0361;

    public static int iv_hp_lock=0x7f0b0362;

    public static int iv_hp_play_from_beginning=0x7f0b0363;

    public static int iv_is_trial=0x7f0b0364;

    public static int iv_list_users=0x7f0b0365;

    public static int iv_live_channels=0x7f0b0366;

    public static int iv_lock_icon=0x7f0b0367;

    public static int iv_logo=0x7f0b0368;

    public static int iv_max_connections=0x7f0b0369;

    public static int iv_more_options=0x7f0b036a;

    public static int iv_movie_backdrop=0x7f0b036b;

    public static int iv_movie_poster=0x7f0b036c;

    public static int iv_movie_poster_box=0x7f0b036d;

    public static int iv_movie_poster_box_1=0x7f0b036e;

    public static int iv_movie_poster_box_2=0x7f0b036f;

    public static int iv_movie_poster_box_3=0x7f0b0370;

    public static int iv_movie_poster_box_4=0x7f0b0371;

    public static int iv_multiscreen=0x7f0b0372;

    public static int iv_my_account=0x7f0b0373;

    public static int iv_network_speed=0x7f0b0374;

    public static int iv_next_channel=0x7f0b0375;

    public static int iv_next_episode=0x7f0b0376;

    public static int iv_password=0x7f0b0377;

    public static int iv_pause=0x7f0b0378;

    public static int iv_pause_1=0x7f0b0379;

    public static int iv_pause_2=0x7f0b037a;

    public static int iv_pause_3=0x7f0b037b;

    public static int iv_pause_4=0x7f0b037c;

    public static int iv_play=0x7f0b037d;

    public static int iv_play_1=0x7f0b037e;

    public static int iv_play_2=0x7f0b037f;

    public static int iv_play_3=0x7f0b0380;

    public static int iv_play_4=0x7f0b0381;

    public static int iv_play_icon=0x7f0b0382;

    public static int iv_playback=0x7f0b0383;

    public static int iv_playlist_icon=0x7f0b0384;

    public static int iv_playlist_name=0x7f0b0385;

    public static int iv_playlist_picture=0x7f0b0386;

    public static int iv_poster=0x7f0b0387;

    public static int iv_previous_channel=0x7f0b0388;

    public static int iv_privacy_policy=0x7f0b0389;

    public static int iv_privacy_policy_link=0x7f0b038a;

    public static int iv_profile=0x7f0b038b;

    public static int iv_profile_icon=0x7f0b038c;

    public static int iv_profile_image=0x7f0b038d;

    public static int iv_qr_code=0x7f0b038e;

    public static int iv_radio=0x7f0b038f;

    public static int iv_radio_1=0x7f0b0390;

    public static int iv_radio_2=0x7f0b0391;

    public static int iv_radio_3=0x7f0b0392;

    public static int iv_radio_4=0x7f0b0393;

    public static int iv_rating=0x7f0b0394;

    public static int iv_refresh_epg_source=0x7f0b0395;

    public static int iv_remove_continue_watching=0x7f0b0396;

    public static int iv_remove_playlist_pic=0x7f0b0397;

    public static int iv_rename_category=0x7f0b0398;

    public static int iv_reorder_categories=0x7f0b0399;

    public static int iv_seasons=0x7f0b039a;

    public static int iv_seasons_arrow=0x7f0b039b;

    public static int iv_second_container_back_arrow=0x7f0b039c;

    public static int iv_select_all=0x7f0b039d;

    public static int iv_series=0x7f0b039e;

    public static int iv_server_url=0x7f0b039f;

    public static int iv_settings=0x7f0b03a0;

    public static int iv_setup_pincode=0x7f0b03a1;

    public static int iv_slider_image=0x7f0b03a2;

    public static int iv_smarters_epg=0x7f0b03a3;

    public static int iv_sort=0x7f0b03a4;

    public static int iv_speedtest_meter=0x7f0b03a5;

    public static int iv_switch_enable_disable_adult_content=0x7f0b03a6;

    public static int iv_switch_playlist=0x7f0b03a7;

    public static int iv_terms_usage=0x7f0b03a8;

    public static int iv_terms_usage_link=0x7f0b03a9;

    public static int iv_tick=0x7f0b03aa;

    public static int iv_unlock_button=0x7f0b03ab;

    public static int iv_unlock_button_1=0x7f0b03ac;

    public static int iv_unlock_button_2=0x7f0b03ad;

    public static int iv_unlock_button_3=0x7f0b03ae;

    public static int iv_unlock_button_4=0x7f0b03af;

    public static int iv_update_pin_code=0x7f0b03b0;

    public static int iv_username=0x7f0b03b1;

    public static int iv_view_all_categories=0x7f0b03b2;

    public static int iv_view_details=0x7f0b03b3;

    public static int iv_view_epg=0x7f0b03b4;

    public static int iv_view_profiles=0x7f0b03b5;

    public static int iv_vod=0x7f0b03b6;

    public static int iv_vpn=0x7f0b03b7;

    public static int iv_watch_now=0x7f0b03b8;

    public static int iv_watch_trailer=0x7f0b03b9;

    /**
     * The entry value jumps here from 0x03b9 to 0x03bc. The values ascend but are not contiguous,
     * so code must not compute an ID as a neighbour plus one.
     */
    public static int jump_to_live_title=0x7f0b03bc;

    /**
     * The bare name layout is only a view ID with the value 0x7f0b03bf. It is not a layout
     * resource, and the name does not make it one.
     */
    public static int layout=0x7f0b03bf;

    public static int layout_custom_keyboard=0x7f0b03c0;

    public static int layout_smarters_player_live_ijk=0x7f0b03c1;

    public static int layout_subtitle=0x7f0b03c2;

    public static int layout_subtitle_1=0x7f0b03c3;

    public static int layout_subtitle_2=0x7f0b03c4;

    public static int layout_subtitle_3=0x7f0b03c5;

    public static int layout_subtitle_4=0x7f0b03c6;

    /**
     * Entries 0x03db to 0x03e1 skip values between these IDs. Only the values listed here are
     * meant to be referenced from this class.
     */
    public static int lb_results_frame=0x7f0b03db;

    public static int lb_search_bar=0x7f0b03dd;

    public static int lb_search_frame=0x7f0b03e1;

    public static int left_channel_guideline=0x7f0b03e9;

    public static int list_view=0x7f0b03f2;

    public static int listview_background_shape=0x7f0b03f3;

    public static int ll_add_channel_1=0x7f0b03f5;

    public static int ll_add_channel_2=0x7f0b03f6;

    public static int ll_add_channel_3=0x7f0b03f7;

    public static int ll_add_channel_4=0x7f0b03f8;

    public static int ll_add_new_profile=0x7f0b03f9;

    public static int ll_add_profile=0x7f0b03fa;

    public static int ll_aspect_ratio=0x7f0b03fb;

    public static int ll_aspect_ratio_1=0x7f0b03fc;

    public static int ll_aspect_ratio_2=0x7f0b03fd;

    public static int ll_aspect_ratio_3=0x7f0b03fe;

    public static int ll_aspect_ratio_4=0x7f0b03ff;

    public static int ll_audio_subtitle_settings=0x7f0b0400;

    public static int ll_audio_subtitle_settings_1=0x7f0b0401;

    public static int ll_audio_subtitle_settings_2=0x7f0b0402;

    public static int ll_audio_subtitle_settings_3=0x7f0b0403;

    public static int ll_audio_subtitle_settings_4=0x7f0b0404;

    public static int ll_audio_subtitle_settings_click=0x7f0b0405;

    public static int ll_audio_subtitle_settings_click_1=0x7f0b0406;

    public static int ll_audio_subtitle_settings_click_2=0x7f0b0407;

    public static int ll_audio_subtitle_settings_click_3=0x7f0b0408;

    public static int ll_audio_subtitle_settings_click_4=0x7f0b0409;

    public static int ll_auto_play_next_episode=0x7f0b040a;

    public static int ll_back=0x7f0b040b;

    public static int ll_back_1=0x7f0b040c;

    public static int ll_back_2=0x7f0b040d;

    public static int ll_back_3=0x7f0b040e;

    public static int ll_back_4=0x7f0b040f;

    public static int ll_back_click=0x7f0b0410;

    public static int ll_back_click_1=0x7f0b0411;

    public static int ll_back_click_2=0x7f0b0412;

    public static int ll_back_click_3=0x7f0b0413;

    public static int ll_back_click_4=0x7f0b0414;

    public static int ll_bottom_footer_icons=0x7f0b0415;

    public static int ll_bottom_footer_icons_1=0x7f0b0416;

    public static int ll_bottom_footer_icons_2=0x7f0b0417;

    public static int ll_bottom_footer_icons_3=0x7f0b0418;

    public static int ll_bottom_footer_icons_4=0x7f0b0419;

    public static int ll_brightness=0x7f0b041a;

    public static int ll_brightness_1=0x7f0b041b;

    public static int ll_brightness_2=0x7f0b041c;

    public static int ll_brightness_3=0x7f0b041d;

    public static int ll_brightness_4=0x7f0b041e;

    public static int ll_button=0x7f0b041f;

    public static int ll_casting_to_tv=0x7f0b0420;

    public static int ll_channel_jumping=0x7f0b0421;

    public static int ll_channels_list=0x7f0b0422;

    public static int ll_chromecast_click=0x7f0b0423;

    public static int ll_click_to_play=0x7f0b0424;

    public static int ll_container=0x7f0b0425;

    public static int ll_crop=0x7f0b0426;

    public static int ll_crop_1=0x7f0b0427;

    public static int ll_crop_2=0x7f0b0428;

    public static int ll_crop_3=0x7f0b0429;

    public static int ll_crop_4=0x7f0b042a;

    public static int ll_episodes=0x7f0b042b;

    public static int ll_expandable=0x7f0b042c;

    public static int ll_hp_lock_click=0x7f0b042d;

    public static int ll_hp_play_from_beginning_click=0x7f0b042e;

    public static int ll_list_view=0x7f0b042f;

    public static int ll_location=0x7f0b0430;

    public static int ll_main_layout=0x7f0b0431;

    public static int ll_manage_profile=0x7f0b0432;

    public static int ll_multi_screen=0x7f0b0433;

    public static int ll_next_channel=0x7f0b0434;

    public static int ll_next_episode=0x7f0b0435;

    public static int ll_pause_play=0x7f0b0436;

    public static int ll_pause_play_1=0x7f0b0437;

    public static int ll_pause_play_2=0x7f0b0438;

    public static int ll_pause_play_3=0x7f0b0439;

    public static int ll_pause_play_4=0x7f0b043a;

    public static int ll_play_button_main_layout=0x7f0b043b;

    public static int ll_playback_speed=0x7f0b043c;

    public static int ll_player_footer=0x7f0b043d;

    public static int ll_player_footer_1=0x7f0b043e;

    public static int ll_player_footer_2=0x7f0b043f;

    public static int ll_player_footer_3=0x7f0b0440;

    public static int ll_player_footer_4=0x7f0b0441;

    public static int ll_player_header=0x7f0b0442;

    public static int ll_player_header_1=0x7f0b0443;

    public static int ll_player_header_2=0x7f0b0444;

    public static int ll_player_header_3=0x7f0b0445;

    public static int ll_player_header_4=0x7f0b0446;

    public static int ll_player_header_footer=0x7f0b0447;

    public static int ll_player_header_footer_1=0x7f0b0448;

    public static int ll_player_header_footer_2=0x7f0b0449;

    public static int ll_player_header_footer_3=0x7f0b044a;

    public static int ll_player_header_footer_4=0x7f0b044b;

    public static int ll_player_inner_icons=0x7f0b044c;

    public static int ll_player_inner_icons_1=0x7f0b044d;

    public static int ll_player_inner_icons_2=0x7f0b044e;

    public static int ll_player_inner_icons_3=0x7f0b044f;

    public static int ll_player_inner_icons_4=0x7f0b0450;

    public static int ll_previous_channel=0x7f0b0451;

    public static int ll_related_channels=0x7f0b0452;

    public static int ll_restart=0x7f0b0453;

    /**
     * The four screen containers run 0x0454 to 0x0457. The numbering in the names matches the
     * order of the values, but each ID still has to be resolved on its own.
     */
    public static int ll_screen_1=0x7f0b0454;

    public static int ll_screen_2=0x7f0b0455;

    public static int ll_screen_3=0x7f0b0456;

    public static int ll_screen_4=0x7f0b0457;

    public static int ll_screen_locked=0x7f0b0458;

    public static int ll_screen_locked_1=0x7f0b0459;

    public static int ll_screen_locked_2=0x7f0b045a;

    public static int ll_screen_locked_3=0x7f0b045b;

    public static int ll_screen_locked_4=0x7f0b045c;

    public static int ll_season_button_main_layout=0x7f0b045d;

    public static int ll_status_connecting=0x7f0b045e;

    public static int ll_tab_to_connect=0x7f0b045f;

    public static int ll_tagline=0x7f0b0460;

    public static int ll_title=0x7f0b0461;

    public static int ll_top_left_back=0x7f0b0462;

    public static int ll_top_left_back_1=0x7f0b0463;

    public static int ll_top_left_back_2=0x7f0b0464;

    public static int ll_top_left_back_3=0x7f0b0465;

    public static int ll_top_left_back_4=0x7f0b0466;

    public static int ll_top_right_setting=0x7f0b0467;

    public static int ll_top_right_setting_1=0x7f0b0468;

    public static int ll_top_right_setting_2=0x7f0b0469;

    public static int ll_top_right_setting_3=0x7f0b046a;

    public static int ll_top_right_setting_4=0x7f0b046b;

    public static int ll_volume=0x7f0b046c;

    public static int ll_volume_1=0x7f0b046d;

    public static int ll_volume_2=0x7f0b046e;

    public static int ll_volume_3=0x7f0b046f;

    public static int ll_volume_4=0x7f0b0470;

    public static int loader=0x7f0b0471;

    public static int login_user=0x7f0b0473;

    public static int logo=0x7f0b0474;

    public static int long_hold_message=0x7f0b0475;

    public static int lv_dirs=0x7f0b0477;

    /**
     * Names such as mVideoView and palleteOverlayView are kept exactly as spelled because code
     * refers to the IDs by these names. Renaming a field breaks those references.
     */
    public static int mVideoView=0x7f0b0479;

    public static int main=0x7f0b047a;

    public static int mainRecyclerView=0x7f0b047c;

    public static int max_connections=0x7f0b049a;

    public static int miter=0x7f0b04ad;

    public static int movie_genre_top_pics=0x7f0b04b6;

    public static int movie_name_top_pics=0x7f0b04b7;

    public static int movie_title_image_info=0x7f0b04b8;

    public static int name=0x7f0b0506;

    public static int nav_edit_channel=0x7f0b0507;

    public static int nav_remove_channel=0x7f0b0508;

    public static int no_category_found=0x7f0b0516;

    public static int no_channel_found=0x7f0b0517;

    public static int no_content_found=0x7f0b0518;

    public static int notification_image=0x7f0b051d;

    public static int notification_message=0x7f0b0520;

    /**
     * The digit IDs number_0 to number_9 are consecutive, 0x0522 to 0x052b. Any mapping from a
     * digit to its view should still go through the named field, because a later change to the
     * table can break that contiguity.
     */
    public static int number_0=0x7f0b0522;

    public static int number_1=0x7f0b0523;

    public static int number_2=0x7f0b0524;

    public static int number_3=0x7f0b0525;

    public static int number_4=0x7f0b0526;

    public static int number_5=0x7f0b0527;

    public static int number_6=0x7f0b0528;

    public static int number_7=0x7f0b0529;

    public static int number_8=0x7f0b052a;

    public static int number_9=0x7f0b052b;

    public static int on_demand=0x7f0b0531;

    public static int on_demand_video=0x7f0b0532;

    public static int option1=0x7f0b0534;

    public static int options_menu=0x7f0b0535;

    /**
     * This name keeps its spelling as declared. Correcting it here alone would break the
     * references that use it.
     */
    public static int palleteOverlayView=0x7f0b053c;

    public static int password=0x7f0b0543;

    public static int pb_button_recent_watch=0x7f0b0548;

    public static int pb_import=0x7f0b0549;

    public static int pb_loader=0x7f0b054a;

    public static int pb_program=0x7f0b054b;

    public static int pb_recent_watch=0x7f0b054c;

    public static int pb_seekbar=0x7f0b054d;

    public static int pb_watched_episode=0x7f0b054e;

    public static int ping=0x7f0b0553;

    public static int ping_text=0x7f0b0554;

    public static int playlist_status=0x7f0b055b;

    public static int playlist_status_title=0x7f0b055c;

    public static int posterBGColorPalleteView=0x7f0b0560;

    public static int prg=0x7f0b0565;

    public static int profileFragmentContainer=0x7f0b0566;

    public static int programguide_category_filter=0x7f0b0567;

    public static int programguide_channel_container=0x7f0b0568;

    public static int programguide_channel_logo=0x7f0b0569;

    public static int programguide_channel_name=0x7f0b056a;

    public static int programguide_channel_tv_archive=0x7f0b056b;

    public static int programguide_constraint_root=0x7f0b056c;

    public static int programguide_content_animator=0x7f0b056d;

    public static int programguide_current_date=0x7f0b056e;

    public static int programguide_current_time_indicator=0x7f0b056f;

    public static int programguide_current_time_indicator_top_offset=0x7f0b0570;

    public static int programguide_day_filter=0x7f0b0571;

    public static int programguide_detail_description=0x7f0b0572;

    public static int programguide_detail_duration=0x7f0b0573;

    public static int programguide_detail_image=0x7f0b0574;

    public static int programguide_detail_metadata=0x7f0b0575;

    public static int programguide_detail_title=0x7f0b0576;

    public static int programguide_error_message=0x7f0b0577;

    public static int programguide_filter_title=0x7f0b0578;

    public static int programguide_filter_title_day=0x7f0b0579;

    public static int programguide_filter_title_day_image=0x7f0b057a;

    public static int programguide_filter_title_image=0x7f0b057b;

    public static int programguide_focus_catcher=0x7f0b057c;

    public static int programguide_grid=0x7f0b057d;

    public static int programguide_jump_to_live=0x7f0b057e;

    public static int programguide_menu_visible_margin=0x7f0b057f;

    public static int programguide_time_of_day_filter=0x7f0b0580;

    public static int programguide_time_row=0x7f0b0581;

    public static int programguide_timeline_row_negative_margin=0x7f0b0582;

    public static int programguide_top_margin=0x7f0b0583;

    public static int progress=0x7f0b0584;

    /**
     * progressBar and progress_bar are different IDs, 0x0585 and 0x058a, so mixing them up finds a
     * different view or none at all.
     */
    public static int progressBar=0x7f0b0585;

    public static int progressBar_1=0x7f0b0586;

    public static int progressBar_2=0x7f0b0587;

    public static int progressBar_3=0x7f0b0588;

    public static int progressBar_4=0x7f0b0589;

    public static int progress_bar=0x7f0b058a;

    public static int progress_bar_loading=0x7f0b058b;

    public static int progress_continue_watching=0x7f0b058d;

    public static int progress_epg_loading=0x7f0b058e;

    public static int progress_message=0x7f0b0590;

    public static int prompt=0x7f0b0591;

    public static int rb_account_status=0x7f0b0595;

    public static int rb_ascending=0x7f0b0596;

    public static int rb_channels_with_epg=0x7f0b0597;

    public static int rb_default=0x7f0b0598;

    public static int rb_descending=0x7f0b0599;

    public static int rb_disabled=0x7f0b059a;

    public static int rb_eight=0x7f0b059b;

    public static int rb_enabled=0x7f0b059c;

    public static int rb_epg_source=0x7f0b059d;

    /**
     * Each radio option ID is distinct, including the colour choices, so a handler can tell which
     * option was checked by comparing against these values.
     */
    public static int rb_fbBlue=0x7f0b059e;

    public static int rb_file=0x7f0b059f;

    public static int rb_five=0x7f0b05a0;

    public static int rb_four=0x7f0b05a1;

    public static int rb_green=0x7f0b05a2;

    public static int rb_hardware_decoder=0x7f0b05a3;

    public static int rb_m3u8=0x7f0b05a4;

    public static int rb_mustard=0x7f0b05a5;

    public static int rb_one=0x7f0b05a6;

    public static int rb_orange=0x7f0b05a7;

    public static int rb_parrotgreen=0x7f0b05a8;

    public static int rb_pink=0x7f0b05a9;

    public static int rb_purple=0x7f0b05aa;

    public static int rb_recently_added=0x7f0b05ab;

    public static int rb_red=0x7f0b05ac;

    public static int rb_seagreen=0x7f0b05ad;

    public static int rb_seven=0x7f0b05ae;

    public static int rb_show_all_channels=0x7f0b05af;

    public static int rb_six=0x7f0b05b0;

    public static int rb_software_decoder=0x7f0b05b1;

    public static int rb_switch_to_dark_mode=0x7f0b05b2;

    public static int rb_switch_to_light_mode=0x7f0b05b3;

    public static int rb_three=0x7f0b05b4;

    public static int rb_ts=0x7f0b05b5;

    public static int rb_two=0x7f0b05b6;

    public static int rb_url=0x7f0b05b7;

    public static int relative_title=0x7f0b05ba;

    public static int remove_playlist_pic=0x7f0b05bb;

    public static int ripple_effect=0x7f0b05c5;

    public static int rl_accept=0x7f0b05c6;

    public static int rl_authenticate_vpn=0x7f0b05c7;

    public static int rl_body=0x7f0b05c8;

    public static int rl_bottom_message=0x7f0b05c9;

    public static int rl_bt_submit=0x7f0b05ca;

    public static int rl_cancel=0x7f0b05cb;

    public static int rl_epgLayout=0x7f0b05cc;

    public static int rl_epgLayout_1=0x7f0b05cd;

    public static int rl_epgLayout_2=0x7f0b05ce;

    public static int rl_epgLayout_3=0x7f0b05cf;

    public static int rl_epgLayout_4=0x7f0b05d0;

    public static int rl_episodes_box=0x7f0b05d1;

    public static int rl_episodes_box_player=0x7f0b05d2;

    public static int rl_movie_poster_box=0x7f0b05d3;

    public static int rl_movie_poster_box_1=0x7f0b05d4;

    public static int rl_movie_poster_box_2=0x7f0b05d5;

    public static int rl_movie_poster_box_3=0x7f0b05d6;

    public static int rl_movie_poster_box_4=0x7f0b05d7;

    public static int rl_next_episode=0x7f0b05d8;

    public static int rl_outer=0x7f0b05d9;

    public static int rl_outer_channel=0x7f0b05da;

    public static int rl_outer_top_slider=0x7f0b05db;

    public static int rl_password_verification=0x7f0b05dc;

    public static int rl_settings_box=0x7f0b05dd;

    public static int rl_settings_box_1=0x7f0b05de;

    public static int rl_settings_box_2=0x7f0b05df;

    public static int rl_settings_box_3=0x7f0b05e0;

    public static int rl_settings_box_4=0x7f0b05e1;

    public static int rl_subtitle_layout=0x7f0b05e2;

    /**
     * rootContainer (0x05e3) and root_container (0x05e4) are separate IDs despite their similar
     * names. A lookup with the wrong one will not find the intended view.
     */
    public static int rootContainer=0x7f0b05e3;

    public static int root_container=0x7f0b05e4;

    public static int root_layout=0x7f0b05e5;

    public static int round=0x7f0b05e6;

    /**
     * The table ends at row. Every entry value in this class stays below 0x0600, within the 0x7f0b
     * type block.
     */
    public static int row=0x7f0b05e8;
  }
}
