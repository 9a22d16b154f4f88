package com.rennovo.sonicsmarterstvboxapp;

public final class AppResources {

    private AppResources() {
    }

    /**
     * Animation identifiers. Names ending in _rtl pair with the same name without the suffix, so a
     * caller choosing a direction must keep both members of a pair in step.
     */
    public static final class anim {
        private anim() {
        }

        /**
         * These fields are static but not final, so they are not compile-time constants. They
         * cannot be used as case labels in a switch, and any code could reassign them at runtime.
         */
        public static int episode_box_slide_down = 2130771996;
        public static int episodes_box_slide_up = 2130771997;
        public static int fade_in = 2130771998;
        public static int fade_in_2 = 2130771999;
        public static int fade_in_multiscreens = 2130772000;
        public static int fade_out = 2130772001;
        public static int fade_out_2 = 2130772002;
        /**
         * The values are not contiguous: this one jumps from the previous field. Never derive an
         * identifier by adding an offset to a neighbour; always name the field.
         */
        public static int player_fade_in_animation = 2130772019;
        public static int player_fade_out_animation = 2130772020;
        public static int slide_down = 2130772021;
        public static int slide_down_2 = 2130772022;
        public static int slide_in_left = 2130772023;
        public static int slide_in_right = 2130772024;
        public static int slide_left = 2130772025;
        public static int slide_left2 = 2130772026;
        public static int slide_left2_rtl = 2130772027;
        public static int slide_left_rtl = 2130772028;
        public static int slide_out_left = 2130772029;
        public static int slide_out_right = 2130772030;
        public static int slide_up = 2130772031;
        public static int slide_up_2 = 2130772032;
        public static int speech_orb_view_anim = 2130772033;
        public static int subtitle_slide_in_left = 2130772034;
        public static int subtitle_slide_in_right = 2130772035;
        public static int subtitle_slide_out_left = 2130772036;
        public static int subtitle_slide_out_right = 2130772037;
        public static int trans_bottom_in = 2130772038;
        public static int trans_left_in = 2130772039;
        public static int trans_left_out = 2130772040;
        public static int trans_right_in = 2130772041;
        public static int trans_right_out = 2130772042;
        public static int trans_top_in = 2130772043;
        public static int trans_top_out = 2130772044;
        public static int zoom_in = 2130772045;
        public static int zoom_in_2 = 2130772046;
        public static int zoom_in_2_rtl = 2130772047;
        public static int zoom_in_3 = 2130772048;
        public static int zoom_in_4 = 2130772049;
        public static int zoom_in_4_rtl = 2130772050;
        public static int zoom_in_categories_title = 2130772051;
        public static int zoom_in_categories_title_rtl = 2130772052;
        public static int zoom_in_rtl = 2130772053;
        public static int zoom_in_text_login_screen = 2130772054;
        public static int zoom_in_text_login_screen_rtl = 2130772055;
        public static int zoom_in_vod_title = 2130772056;
        /**
         * The _first_row_only variants sit beside the general ones. Renaming one side of a pair
         * breaks callers that choose between them by name.
         */
        public static int zoom_in_vod_title_first_row_only = 2130772057;
        public static int zoom_in_vod_title_rtl = 2130772058;
        public static int zoom_in_vod_title_rtl_first_row_only = 2130772059;
        public static int zoom_out = 2130772060;
        public static int zoom_out_2 = 2130772061;
        public static int zoom_out_2_rtl = 2130772062;
        public static int zoom_out_3 = 2130772063;
        public static int zoom_out_4 = 2130772064;
        public static int zoom_out_4_rtl = 2130772065;
        public static int zoom_out_categories_title = 2130772066;
        public static int zoom_out_categories_title_rtl = 2130772067;
        public static int zoom_out_rtl = 2130772068;
        public static int zoom_out_text_login_screen = 2130772069;
        public static int zoom_out_text_login_screen_rtl = 2130772070;
        public static int zoom_out_vod_title = 2130772071;
        public static int zoom_out_vod_title_rtl = 2130772072;
    }

    /**
     * Identifiers for array resources. Each pref_entries_* group has matching
     * pref_entry_summaries_* and pref_entry_values_* fields, and the three are expected to
     * describe the same list.
     */
    public static final class array {
        private array() {
        }

        public static int crm_values = 2130903040;
        public static int pref_entries_pixel_format = 2130903041;
        public static int pref_entries_player = 2130903042;
        public static int pref_entry_summaries_pixel_format = 2130903043;
        public static int pref_entry_summaries_player = 2130903044;
        public static int pref_entry_values_pixel_format = 2130903045;
        public static int pref_entry_values_player = 2130903046;
        public static int profile_icons = 2130903047;
        public static int tls_directions_values = 2130903048;
        public static int tls_profile_values = 2130903049;
    }

    /**
     * Attribute identifiers. Several share names with colour fields (black, white,
     * md_ref_palette_primary10). Each is a separate identifier in a separate nested class and is
     * not interchangeable with the colour of the same name.
     */
    public static final class attr {
        private attr() {
        }

        public static int black = 2130968704;
        public static int blackAndWhiteBG = 2130968705;
        public static int blackAndWhiteText = 2130968706;
        public static int dividerWidth = 2130969021;
        public static int entrySummaries = 2130969087;
        public static int greenColor = 2130969203;
        public static int greenColorDark = 2130969204;
        public static int header_tabs_active_bg = 2130969262;
        /**
         * A plain int field like the rest. Its value is only an identifier, not a height.
         */
        public static int maxHeight = 2130969538;
        /**
         * Tone-numbered palette attributes. Their counterparts in the color class carry a
         * colour-name suffix per theme variant.
         */
        public static int md_ref_palette_primary10 = 2130969544;
        public static int md_ref_palette_primary20 = 2130969545;
        public static int md_ref_palette_primary30 = 2130969546;
        public static int md_ref_palette_primary40 = 2130969547;
        public static int md_ref_palette_primary50 = 2130969548;
        public static int md_ref_palette_primary60 = 2130969549;
        public static int md_theme_bg = 2130969550;
        public static int md_theme_outline_variant = 2130969551;
        public static int md_theme_primary_fixed = 2130969552;
        public static int md_theme_primary_fixed_dim = 2130969553;
        public static int md_theme_secondary_95 = 2130969554;
        public static int md_theme_secondary_fixed_dim = 2130969555;
        public static int md_theme_surface = 2130969556;
        public static int md_theme_surface_50 = 2130969557;
        public static int md_theme_surface_70 = 2130969558;
        public static int md_theme_surface_88 = 2130969559;
        public static int md_theme_surface_transparent = 2130969560;
        public static int multi_user_background = 2130969641;
        public static int multi_user_box = 2130969642;
        public static int outerShadowRadius = 2130969676;
        public static int repeatMode = 2130969806;
        public static int strokeColor = 2130969986;
        public static int strokeJoinStyle = 2130969987;
        public static int strokeMiter = 2130969988;
        public static int strokeWidth = 2130969989;
        public static int vpnDisconnectedColor = 2130970213;
        public static int white = 2130970221;
    }

    /**
     * Colour identifiers, listed in case-sensitive name order. Names starting with an uppercase
     * letter, such as Grey_300 and WhiteSmoke, therefore come before the lowercase ones.
     */
    public static final class color {
        private color() {
        }

        /**
         * Non-final like every field here. Code that caches one of these values keeps the old
         * number if the field is later reassigned.
         */
        public static int Grey_300 = 2131099648;
        public static int WhiteSmoke = 2131099649;
        /**
         * The value jumps here from the previous field, so ordering by name does not imply
         * consecutive numbers.
         */
        public static int active = 2131099677;
        public static int active_color = 2131099678;
        public static int announcement_message_color = 2131099681;
        public static int app_background_color = 2131099682;
        public static int black = 2131099692;
        public static int black_transparent = 2131099693;
        public static int colorAccent = 2131099712;
        public static int colorPrimary = 2131099713;
        public static int colorPrimaryDark = 2131099714;
        public static int dark_gray = 2131099726;
        public static int error_color = 2131099769;
        public static int green_status = 2131099774;
        public static int header_active_dark = 2131099775;
        public static int header_active_light = 2131099776;
        public static int ijk_transparent_dark = 2131099779;
        public static int inactive = 2131099780;
        public static int inactive2 = 2131099781;
        public static int invoice_box_end = 2131099782;
        public static int invoice_box_start = 2131099783;
        public static int lb_grey_light = 2131099806;
        public static int link_color = 2131099838;
        public static int list_item_background = 2131099839;
        public static int list_item_text = 2131099840;
        public static int live_channels_box_bg_color = 2131099841;
        public static int login_hint_text_color = 2131099842;
        public static int login_terms_and_condition_text = 2131099843;
        /**
         * The palette family follows the pattern md_ref_palette_primary<tone>_<colour>. The same
         * colour suffixes repeat for every tone, so adding a colour means adding one field per
         * tone and theme role.
         */
        public static int md_ref_palette_primary10_bittersweet = 2131100412;
        public static int md_ref_palette_primary10_brown = 2131100413;
        public static int md_ref_palette_primary10_facebookblue = 2131100414;
        public static int md_ref_palette_primary10_french_rose = 2131100415;
        public static int md_ref_palette_primary10_green = 2131100416;
        public static int md_ref_palette_primary10_maroon = 2131100417;
        public static int md_ref_palette_primary10_midnight_indigo = 2131100418;
        public static int md_ref_palette_primary10_mustard = 2131100419;
        public static int md_ref_palette_primary10_navy_blue = 2131100420;
        public static int md_ref_palette_primary10_olivegreen = 2131100421;
        public static int md_ref_palette_primary10_onion = 2131100422;
        public static int md_ref_palette_primary10_orange = 2131100423;
        public static int md_ref_palette_primary10_parrotgreen = 2131100424;
        public static int md_ref_palette_primary10_pavlova = 2131100425;
        public static int md_ref_palette_primary10_peacockBlue = 2131100426;
        public static int md_ref_palette_primary10_pink = 2131100427;
        public static int md_ref_palette_primary10_purple = 2131100428;
        public static int md_ref_palette_primary10_red = 2131100429;
        public static int md_ref_palette_primary10_rosegold = 2131100430;
        public static int md_ref_palette_primary10_rustic_bronze = 2131100431;
        public static int md_ref_palette_primary10_salmon = 2131100432;
        public static int md_ref_palette_primary10_seagreen = 2131100433;
        public static int md_ref_palette_primary10_slate_green = 2131100434;
        public static int md_ref_palette_primary20_bittersweet = 2131100435;
        public static int md_ref_palette_primary20_brown = 2131100436;
        public static int md_ref_palette_primary20_facebookblue = 2131100437;
        public static int md_ref_palette_primary20_french_rose = 2131100438;
        public static int md_ref_palette_primary20_green = 2131100439;
        public static int md_ref_palette_primary20_maroon = 2131100440;
        public static int md_ref_palette_primary20_midnight_indigo = 2131100441;
        public static int md_ref_palette_primary20_mustard = 2131100442;
        public static int md_ref_palette_primary20_navy_blue = 2131100443;
        public static int md_ref_palette_primary20_olivegreen = 2131100444;
        public static int md_ref_palette_primary20_onion = 2131100445;
        public static int md_ref_palette_primary20_orange = 2131100446;
        public static int md_ref_palette_primary20_parrotgreen = 2131100447;
        public static int md_ref_palette_primary20_pavlova = 2131100448;
        public static int md_ref_palette_primary20_peacockBlue = 2131100449;
        public static int md_ref_palette_primary20_pink = 2131100450;
        public static int md_ref_palette_primary20_purple = 2131100451;
        public static int md_ref_palette_primary20_red = 2131100452;
        public static int md_ref_palette_primary20_rosegold = 2131100453;
        public static int md_ref_palette_primary20_rustic_bronze = 2131100454;
        public static int md_ref_palette_primary20_salmon = 2131100455;
        public static int md_ref_palette_primary20_seagreen = 2131100456;
        public static int md_ref_palette_primary20_slate_green = 2131100457;
        /**
         * Tones 30, 40, 60 and 90 put "_default" before the colour suffix, while tones 10, 20 and
         * 50 do not. Code that builds these names by string must follow each tone's own pattern.
         */
        public static int md_ref_palette_primary30_default = 2131100458;
        public static int md_ref_palette_primary30_default_bittersweet = 2131100459;
        public static int md_ref_palette_primary30_default_brown = 2131100460;
        public static int md_ref_palette_primary30_default_facebookblue = 2131100461;
        public static int md_ref_palette_primary30_default_french_rose = 2131100462;
        public static int md_ref_palette_primary30_default_green = 2131100463;
        public static int md_ref_palette_primary30_default_maroon = 2131100464;
        public static int md_ref_palette_primary30_default_midnight_indigo = 2131100465;
        public static int md_ref_palette_primary30_default_mustard = 2131100466;
        public static int md_ref_palette_primary30_default_navy_blue = 2131100467;
        public static int md_ref_palette_primary30_default_olivegreen = 2131100468;
        public static int md_ref_palette_primary30_default_onion = 2131100469;
        public static int md_ref_palette_primary30_default_orange = 2131100470;
        public static int md_ref_palette_primary30_default_parrotgreen = 2131100471;
        public static int md_ref_palette_primary30_default_pavlova = 2131100472;
        public static int md_ref_palette_primary30_default_peacockBlue = 2131100473;
        public static int md_ref_palette_primary30_default_pink = 2131100474;
        public static int md_ref_palette_primary30_default_purple = 2131100475;
        public static int md_ref_palette_primary30_default_red = 2131100476;
        public static int md_ref_palette_primary30_default_rosegold = 2131100477;
        public static int md_ref_palette_primary30_default_rustic_bronze = 2131100478;
        public static int md_ref_palette_primary30_default_salmon = 2131100479;
        public static int md_ref_palette_primary30_default_seagreen = 2131100480;
        public static int md_ref_palette_primary30_default_slate_green = 2131100481;
        public static int md_ref_palette_primary40_default = 2131100482;
        public static int md_ref_palette_primary40_default_bittersweet = 2131100483;
        public static int md_ref_palette_primary40_default_brown = 2131100484;
        public static int md_ref_palette_primary40_default_facebookblue = 2131100485;
        public static int md_ref_palette_primary40_default_french_rose = 2131100486;
        public static int md_ref_palette_primary40_default_green = 2131100487;
        public static int md_ref_palette_primary40_default_maroon = 2131100488;
        public static int md_ref_palette_primary40_default_midnight_indigo = 2131100489;
        public static int md_ref_palette_primary40_default_mustard = 2131100490;
        public static int md_ref_palette_primary40_default_navy_blue = 2131100491;
        public static int md_ref_palette_primary40_default_olivegreen = 2131100492;
        public static int md_ref_palette_primary40_default_onion = 2131100493;
        public static int md_ref_palette_primary40_default_orange = 2131100494;
        public static int md_ref_palette_primary40_default_parrotgreen = 2131100495;
        public static int md_ref_palette_primary40_default_pavlova = 2131100496;
        public static int md_ref_palette_primary40_default_peacockBlue = 2131100497;
        public static int md_ref_palette_primary40_default_pink = 2131100498;
        public static int md_ref_palette_primary40_default_purple = 2131100499;
        public static int md_ref_palette_primary40_default_red = 2131100500;
        public static int md_ref_palette_primary40_default_rosegold = 2131100501;
        public static int md_ref_palette_primary40_default_rustic_bronze = 2131100502;
        public static int md_ref_palette_primary40_default_salmon = 2131100503;
        public static int md_ref_palette_primary40_default_seagreen = 2131100504;
        public static int md_ref_palette_primary40_default_slate_green = 2131100505;
        public static int md_ref_palette_primary50_bittersweet = 2131100506;
        public static int md_ref_palette_primary50_brown = 2131100507;
        /**
         * Within tone 50 the plain _default entry falls between brown and facebookblue because of
         * name ordering, not as the first of its group.
         */
        public static int md_ref_palette_primary50_default = 2131100508;
        public static int md_ref_palette_primary50_facebookblue = 2131100509;
        public static int md_ref_palette_primary50_french_rose = 2131100510;
        public static int md_ref_palette_primary50_green = 2131100511;
        public static int md_ref_palette_primary50_maroon = 2131100512;
        public static int md_ref_palette_primary50_midnight_indigo = 2131100513;
        public static int md_ref_palette_primary50_mustard = 2131100514;
        public static int md_ref_palette_primary50_navy_blue = 2131100515;
        public static int md_ref_palette_primary50_olivegreen = 2131100516;
        public static int md_ref_palette_primary50_onion = 2131100517;
        public static int md_ref_palette_primary50_orange = 2131100518;
        public static int md_ref_palette_primary50_parrotgreen = 2131100519;
        public static int md_ref_palette_primary50_pavlova = 2131100520;
        public static int md_ref_palette_primary50_peacockBlue = 2131100521;
        public static int md_ref_palette_primary50_pink = 2131100522;
        public static int md_ref_palette_primary50_purple = 2131100523;
        public static int md_ref_palette_primary50_red = 2131100524;
        public static int md_ref_palette_primary50_rosegold = 2131100525;
        public static int md_ref_palette_primary50_rustic_bronze = 2131100526;
        public static int md_ref_palette_primary50_salmon = 2131100527;
        public static int md_ref_palette_primary50_seagreen = 2131100528;
        public static int md_ref_palette_primary50_slate_green = 2131100529;
        public static int md_ref_palette_primary60_default = 2131100530;
        public static int md_ref_palette_primary60_default_bittersweet = 2131100531;
        public static int md_ref_palette_primary60_default_brown = 2131100532;
        public static int md_ref_palette_primary60_default_facebookblue = 2131100533;
        public static int md_ref_palette_primary60_default_french_rose = 2131100534;
        public static int md_ref_palette_primary60_default_green = 2131100535;
        public static int md_ref_palette_primary60_default_maroon = 2131100536;
        public static int md_ref_palette_primary60_default_midnight_indigo = 2131100537;
        public static int md_ref_palette_primary60_default_mustard = 2131100538;
        public static int md_ref_palette_primary60_default_navy_blue = 2131100539;
        public static int md_ref_palette_primary60_default_olivegreen = 2131100540;
        public static int md_ref_palette_primary60_default_onion = 2131100541;
        public static int md_ref_palette_primary60_default_orange = 2131100542;
        public static int md_ref_palette_primary60_default_parrotgreen = 2131100543;
        public static int md_ref_palette_primary60_default_pavlova = 2131100544;
        public static int md_ref_palette_primary60_default_peacockBlue = 2131100545;
        public static int md_ref_palette_primary60_default_pink = 2131100546;
        public static int md_ref_palette_primary60_default_purple = 2131100547;
        public static int md_ref_palette_primary60_default_red = 2131100548;
        public static int md_ref_palette_primary60_default_rosegold = 2131100549;
        public static int md_ref_palette_primary60_default_rustic_bronze = 2131100550;
        public static int md_ref_palette_primary60_default_salmon = 2131100551;
        public static int md_ref_palette_primary60_default_seagreen = 2131100552;
        public static int md_ref_palette_primary60_default_slate_green = 2131100553;
        /**
         * Tone 90 has only two entries, _default and _default_green. A lookup for any other colour
         * at this tone has no matching field.
         */
        public static int md_ref_palette_primary90_default = 2131100554;
        public static int md_ref_palette_primary90_default_green = 2131100555;
        /**
         * The md_theme_dark_* families repeat the same colour suffixes as the palette, with
         * _default in name order among them. Each role (background, errorContainer, error,
         * inverseOnSurface) is expected to cover the same set of suffixes.
         */
        public static int md_theme_dark_background_bittersweet = 2131100556;
        public static int md_theme_dark_background_brown = 2131100557;
        public static int md_theme_dark_background_default = 2131100558;
        public static int md_theme_dark_background_facebookblue = 2131100559;
        public static int md_theme_dark_background_french_rose = 2131100560;
        public static int md_theme_dark_background_green = 2131100561;
        public static int md_theme_dark_background_maroon = 2131100562;
        public static int md_theme_dark_background_midnight_indigo = 2131100563;
        public static int md_theme_dark_background_mustard = 2131100564;
        public static int md_theme_dark_background_navy_blue = 2131100565;
        public static int md_theme_dark_background_olivegreen = 2131100566;
        public static int md_theme_dark_background_onion = 2131100567;
        public static int md_theme_dark_background_orange = 2131100568;
        public static int md_theme_dark_background_parrotgreen = 2131100569;
        public static int md_theme_dark_background_pavlova = 2131100570;
        public static int md_theme_dark_background_peacockBlue = 2131100571;
        public static int md_theme_dark_background_pink = 2131100572;
        public static int md_theme_dark_background_purple = 2131100573;
        public static int md_theme_dark_background_red = 2131100574;
        public static int md_theme_dark_background_rosegold = 2131100575;
        public static int md_theme_dark_background_rustic_bronze = 2131100576;
        public static int md_theme_dark_background_salmon = 2131100577;
        public static int md_theme_dark_background_seagreen = 2131100578;
        public static int md_theme_dark_background_slate_green = 2131100579;
        /**
         * errorContainer sorts before error because the comparison is by full name. The two role
         * families are kept next to each other in this order.
         */
        public static int md_theme_dark_errorContainer_bittersweet = 2131100580;
        public static int md_theme_dark_errorContainer_brown = 2131100581;
        public static int md_theme_dark_errorContainer_default = 2131100582;
        public static int md_theme_dark_errorContainer_facebookblue = 2131100583;
        public static int md_theme_dark_errorContainer_french_rose = 2131100584;
        public static int md_theme_dark_errorContainer_green = 2131100585;
        public static int md_theme_dark_errorContainer_maroon = 2131100586;
        public static int md_theme_dark_errorContainer_midnight_indigo = 2131100587;
        public static int md_theme_dark_errorContainer_mustard = 2131100588;
        public static int md_theme_dark_errorContainer_navy_blue = 2131100589;
        public static int md_theme_dark_errorContainer_olivegreen = 2131100590;
        public static int md_theme_dark_errorContainer_onion = 2131100591;
        public static int md_theme_dark_errorContainer_orange = 2131100592;
        public static int md_theme_dark_errorContainer_parrotgreen = 2131100593;
        public static int md_theme_dark_errorContainer_pavlova = 2131100594;
        public static int md_theme_dark_errorContainer_peacockBlue = 2131100595;
        public static int md_theme_dark_errorContainer_pink = 2131100596;
        public static int md_theme_dark_errorContainer_purple = 2131100597;
        public static int md_theme_dark_errorContainer_red = 2131100598;
        public static int md_theme_dark_errorContainer_rosegold = 2131100599;
        public static int md_theme_dark_errorContainer_rustic_bronze = 2131100600;
        public static int md_theme_dark_errorContainer_salmon = 2131100601;
        public static int md_theme_dark_errorContainer_seagreen = 2131100602;
        public static int md_theme_dark_errorContainer_slate_green = 2131100603;
        public static int md_theme_dark_error_bittersweet = 2131100604;
        public static int md_theme_dark_error_brown = 2131100605;
        public static int md_theme_dark_error_default = 2131100606;
        public static int md_theme_dark_error_facebookblue = 2131100607;
        public static int md_theme_dark_error_french_rose = 2131100608;
        public static int md_theme_dark_error_green = 2131100609;
        public static int md_theme_dark_error_maroon = 2131100610;
        public static int md_theme_dark_error_midnight_indigo = 2131100611;
        public static int md_theme_dark_error_mustard = 2131100612;
        public static int md_theme_dark_error_navy_blue = 2131100613;
        public static int md_theme_dark_error_olivegreen = 2131100614;
        public static int md_theme_dark_error_onion = 2131100615;
        public static int md_theme_dark_error_orange = 2131100616;
        public static int md_theme_dark_error_parrotgreen = 2131100617;
        public static int md_theme_dark_error_pavlova = 2131100618;
        public static int md_theme_dark_error_peacockBlue = 2131100619;
        public static int md_theme_dark_error_pink = 2131100620;
        public static int md_theme_dark_error_purple = 2131100621;
        public static int md_theme_dark_error_red = 2131100622;
        public static int md_theme_dark_error_rosegold = 2131100623;
        public static int md_theme_dark_error_rustic_bronze = 2131100624;
        public static int md_theme_dark_error_salmon = 2131100625;
        public static int md_theme_dark_error_seagreen = 2131100626;
        public static int md_theme_dark_error_slate_green = 2131100627;
        /**
         * This family lists only the colours up to green. A lookup by any later suffix for this
         * role finds no field here.
         */
        public static int md_theme_dark_inverseOnSurface_bittersweet = 2131100628;
        public static int md_theme_dark_inverseOnSurface_brown = 2131100629;
        public static int md_theme_dark_inverseOnSurface_default = 2131100630;
        public static int md_theme_dark_inverseOnSurface_facebookblue = 2131100631;
        public static int md_theme_dark_inverseOnSurface_french_rose = 2131100632;
        public static int md_theme_dark_inverseOnSurface_green = 2131100633;
        /**
         * The fields are static but not final, so their values are not inlined as compile-time
         * constants into the code that reads them. A reader that caches one of these ids sees whatever
         * value the field held at that moment.
         */
        public static int md_theme_dark_inverseOnSurface_maroon = 2131100634;
        public static int md_theme_dark_inverseOnSurface_midnight_indigo = 2131100635;
        public static int md_theme_dark_inverseOnSurface_mustard = 2131100636;
        public static int md_theme_dark_inverseOnSurface_navy_blue = 2131100637;
        public static int md_theme_dark_inverseOnSurface_olivegreen = 2131100638;
        public static int md_theme_dark_inverseOnSurface_onion = 2131100639;
        public static int md_theme_dark_inverseOnSurface_orange = 2131100640;
        public static int md_theme_dark_inverseOnSurface_parrotgreen = 2131100641;
        public static int md_theme_dark_inverseOnSurface_pavlova = 2131100642;
        public static int md_theme_dark_inverseOnSurface_peacockBlue = 2131100643;
        public static int md_theme_dark_inverseOnSurface_pink = 2131100644;
        public static int md_theme_dark_inverseOnSurface_purple = 2131100645;
        public static int md_theme_dark_inverseOnSurface_red = 2131100646;
        public static int md_theme_dark_inverseOnSurface_rosegold = 2131100647;
        public static int md_theme_dark_inverseOnSurface_rustic_bronze = 2131100648;
        public static int md_theme_dark_inverseOnSurface_salmon = 2131100649;
        public static int md_theme_dark_inverseOnSurface_seagreen = 2131100650;
        public static int md_theme_dark_inverseOnSurface_slate_green = 2131100651;
        /**
         * Each role comes in the same set of variant suffixes, with default sorted in among the named
         * colors. Picking a theme color therefore means choosing a role and a suffix that exist
         * together; a suffix missing from one role has no field to resolve to. The inversePrimary
         * block shows all twenty-four suffixes, from bittersweet at 2131100652 to slate_green at
         * 2131100675.
         */
        public static int md_theme_dark_inversePrimary_bittersweet = 2131100652;
        public static int md_theme_dark_inversePrimary_brown = 2131100653;
        public static int md_theme_dark_inversePrimary_default = 2131100654;
        public static int md_theme_dark_inversePrimary_facebookblue = 2131100655;
        public static int md_theme_dark_inversePrimary_french_rose = 2131100656;
        public static int md_theme_dark_inversePrimary_green = 2131100657;
        public static int md_theme_dark_inversePrimary_maroon = 2131100658;
        public static int md_theme_dark_inversePrimary_midnight_indigo = 2131100659;
        public static int md_theme_dark_inversePrimary_mustard = 2131100660;
        public static int md_theme_dark_inversePrimary_navy_blue = 2131100661;
        public static int md_theme_dark_inversePrimary_olivegreen = 2131100662;
        public static int md_theme_dark_inversePrimary_onion = 2131100663;
        public static int md_theme_dark_inversePrimary_orange = 2131100664;
        public static int md_theme_dark_inversePrimary_parrotgreen = 2131100665;
        public static int md_theme_dark_inversePrimary_pavlova = 2131100666;
        public static int md_theme_dark_inversePrimary_peacockBlue = 2131100667;
        public static int md_theme_dark_inversePrimary_pink = 2131100668;
        public static int md_theme_dark_inversePrimary_purple = 2131100669;
        public static int md_theme_dark_inversePrimary_red = 2131100670;
        public static int md_theme_dark_inversePrimary_rosegold = 2131100671;
        public static int md_theme_dark_inversePrimary_rustic_bronze = 2131100672;
        public static int md_theme_dark_inversePrimary_salmon = 2131100673;
        public static int md_theme_dark_inversePrimary_seagreen = 2131100674;
        public static int md_theme_dark_inversePrimary_slate_green = 2131100675;
        /**
         * The inverseSurface block follows directly after inversePrimary, so slate_green of one role
         * and bittersweet of the next are adjacent ids, 2131100675 and 2131100676. Neighbouring ids
         * can belong to different roles, so an off-by-one in id arithmetic silently yields a valid but
         * wrong color.
         */
        public static int md_theme_dark_inverseSurface_bittersweet = 2131100676;
        public static int md_theme_dark_inverseSurface_brown = 2131100677;
        public static int md_theme_dark_inverseSurface_default = 2131100678;
        public static int md_theme_dark_inverseSurface_facebookblue = 2131100679;
        public static int md_theme_dark_inverseSurface_french_rose = 2131100680;
        public static int md_theme_dark_inverseSurface_green = 2131100681;
        public static int md_theme_dark_inverseSurface_maroon = 2131100682;
        public static int md_theme_dark_inverseSurface_midnight_indigo = 2131100683;
        public static int md_theme_dark_inverseSurface_mustard = 2131100684;
        public static int md_theme_dark_inverseSurface_navy_blue = 2131100685;
        public static int md_theme_dark_inverseSurface_olivegreen = 2131100686;
        public static int md_theme_dark_inverseSurface_onion = 2131100687;
        public static int md_theme_dark_inverseSurface_orange = 2131100688;
        public static int md_theme_dark_inverseSurface_parrotgreen = 2131100689;
        public static int md_theme_dark_inverseSurface_pavlova = 2131100690;
        public static int md_theme_dark_inverseSurface_peacockBlue = 2131100691;
        public static int md_theme_dark_inverseSurface_pink = 2131100692;
        public static int md_theme_dark_inverseSurface_purple = 2131100693;
        public static int md_theme_dark_inverseSurface_red = 2131100694;
        public static int md_theme_dark_inverseSurface_rosegold = 2131100695;
        public static int md_theme_dark_inverseSurface_rustic_bronze = 2131100696;
        public static int md_theme_dark_inverseSurface_salmon = 2131100697;
        public static int md_theme_dark_inverseSurface_seagreen = 2131100698;
        public static int md_theme_dark_inverseSurface_slate_green = 2131100699;
        public static int md_theme_dark_onBackground_bittersweet = 2131100700;
        public static int md_theme_dark_onBackground_brown = 2131100701;
        public static int md_theme_dark_onBackground_default = 2131100702;
        public static int md_theme_dark_onBackground_facebookblue = 2131100703;
        public static int md_theme_dark_onBackground_french_rose = 2131100704;
        public static int md_theme_dark_onBackground_green = 2131100705;
        public static int md_theme_dark_onBackground_maroon = 2131100706;
        public static int md_theme_dark_onBackground_midnight_indigo = 2131100707;
        public static int md_theme_dark_onBackground_mustard = 2131100708;
        public static int md_theme_dark_onBackground_navy_blue = 2131100709;
        public static int md_theme_dark_onBackground_olivegreen = 2131100710;
        public static int md_theme_dark_onBackground_onion = 2131100711;
        public static int md_theme_dark_onBackground_orange = 2131100712;
        public static int md_theme_dark_onBackground_parrotgreen = 2131100713;
        public static int md_theme_dark_onBackground_pavlova = 2131100714;
        public static int md_theme_dark_onBackground_peacockBlue = 2131100715;
        public static int md_theme_dark_onBackground_pink = 2131100716;
        public static int md_theme_dark_onBackground_purple = 2131100717;
        public static int md_theme_dark_onBackground_red = 2131100718;
        public static int md_theme_dark_onBackground_rosegold = 2131100719;
        public static int md_theme_dark_onBackground_rustic_bronze = 2131100720;
        public static int md_theme_dark_onBackground_salmon = 2131100721;
        public static int md_theme_dark_onBackground_seagreen = 2131100722;
        public static int md_theme_dark_onBackground_slate_green = 2131100723;
        /**
         * onErrorContainer sorts ahead of onError because the comparison is case-sensitive on the full
         * name: the uppercase C in Container comes before the underscore that follows onError. So
         * onErrorContainer_bittersweet is 2131100724 while onError_bittersweet is 2131100748,
         * twenty-four ids later.
         */
        public static int md_theme_dark_onErrorContainer_bittersweet = 2131100724;
        public static int md_theme_dark_onErrorContainer_brown = 2131100725;
        public static int md_theme_dark_onErrorContainer_default = 2131100726;
        public static int md_theme_dark_onErrorContainer_facebookblue = 2131100727;
        public static int md_theme_dark_onErrorContainer_french_rose = 2131100728;
        public static int md_theme_dark_onErrorContainer_green = 2131100729;
        public static int md_theme_dark_onErrorContainer_maroon = 2131100730;
        public static int md_theme_dark_onErrorContainer_midnight_indigo = 2131100731;
        public static int md_theme_dark_onErrorContainer_mustard = 2131100732;
        public static int md_theme_dark_onErrorContainer_navy_blue = 2131100733;
        public static int md_theme_dark_onErrorContainer_olivegreen = 2131100734;
        public static int md_theme_dark_onErrorContainer_onion = 2131100735;
        public static int md_theme_dark_onErrorContainer_orange = 2131100736;
        public static int md_theme_dark_onErrorContainer_parrotgreen = 2131100737;
        public static int md_theme_dark_onErrorContainer_pavlova = 2131100738;
        public static int md_theme_dark_onErrorContainer_peacockBlue = 2131100739;
        public static int md_theme_dark_onErrorContainer_pink = 2131100740;
        public static int md_theme_dark_onErrorContainer_purple = 2131100741;
        public static int md_theme_dark_onErrorContainer_red = 2131100742;
        public static int md_theme_dark_onErrorContainer_rosegold = 2131100743;
        public static int md_theme_dark_onErrorContainer_rustic_bronze = 2131100744;
        public static int md_theme_dark_onErrorContainer_salmon = 2131100745;
        public static int md_theme_dark_onErrorContainer_seagreen = 2131100746;
        public static int md_theme_dark_onErrorContainer_slate_green = 2131100747;
        public static int md_theme_dark_onError_bittersweet = 2131100748;
        public static int md_theme_dark_onError_brown = 2131100749;
        public static int md_theme_dark_onError_default = 2131100750;
        public static int md_theme_dark_onError_facebookblue = 2131100751;
        public static int md_theme_dark_onError_french_rose = 2131100752;
        public static int md_theme_dark_onError_green = 2131100753;
        public static int md_theme_dark_onError_maroon = 2131100754;
        public static int md_theme_dark_onError_midnight_indigo = 2131100755;
        public static int md_theme_dark_onError_mustard = 2131100756;
        public static int md_theme_dark_onError_navy_blue = 2131100757;
        public static int md_theme_dark_onError_olivegreen = 2131100758;
        public static int md_theme_dark_onError_onion = 2131100759;
        public static int md_theme_dark_onError_orange = 2131100760;
        public static int md_theme_dark_onError_parrotgreen = 2131100761;
        public static int md_theme_dark_onError_pavlova = 2131100762;
        public static int md_theme_dark_onError_peacockBlue = 2131100763;
        public static int md_theme_dark_onError_pink = 2131100764;
        public static int md_theme_dark_onError_purple = 2131100765;
        public static int md_theme_dark_onError_red = 2131100766;
        public static int md_theme_dark_onError_rosegold = 2131100767;
        public static int md_theme_dark_onError_rustic_bronze = 2131100768;
        public static int md_theme_dark_onError_salmon = 2131100769;
        public static int md_theme_dark_onError_seagreen = 2131100770;
        public static int md_theme_dark_onError_slate_green = 2131100771;
        /**
         * The same ordering puts onPrimaryContainer ahead of onPrimary, onSecondaryContainer ahead of
         * onSecondary, and onSurfaceVariant ahead of onSurface. For each of these pairs, the longer
         * name takes the lower block of ids.
         */
        public static int md_theme_dark_onPrimaryContainer_bittersweet = 2131100772;
        public static int md_theme_dark_onPrimaryContainer_brown = 2131100773;
        public static int md_theme_dark_onPrimaryContainer_default = 2131100774;
        public static int md_theme_dark_onPrimaryContainer_facebookblue = 2131100775;
        public static int md_theme_dark_onPrimaryContainer_french_rose = 2131100776;
        public static int md_theme_dark_onPrimaryContainer_green = 2131100777;
        public static int md_theme_dark_onPrimaryContainer_maroon = 2131100778;
        public static int md_theme_dark_onPrimaryContainer_midnight_indigo = 2131100779;
        public static int md_theme_dark_onPrimaryContainer_mustard = 2131100780;
        public static int md_theme_dark_onPrimaryContainer_navy_blue = 2131100781;
        public static int md_theme_dark_onPrimaryContainer_olivegreen = 2131100782;
        public static int md_theme_dark_onPrimaryContainer_onion = 2131100783;
        public static int md_theme_dark_onPrimaryContainer_orange = 2131100784;
        public static int md_theme_dark_onPrimaryContainer_parrotgreen = 2131100785;
        public static int md_theme_dark_onPrimaryContainer_pavlova = 2131100786;
        public static int md_theme_dark_onPrimaryContainer_peacockBlue = 2131100787;
        public static int md_theme_dark_onPrimaryContainer_pink = 2131100788;
        public static int md_theme_dark_onPrimaryContainer_purple = 2131100789;
        public static int md_theme_dark_onPrimaryContainer_red = 2131100790;
        public static int md_theme_dark_onPrimaryContainer_rosegold = 2131100791;
        public static int md_theme_dark_onPrimaryContainer_rustic_bronze = 2131100792;
        public static int md_theme_dark_onPrimaryContainer_salmon = 2131100793;
        public static int md_theme_dark_onPrimaryContainer_seagreen = 2131100794;
        public static int md_theme_dark_onPrimaryContainer_slate_green = 2131100795;
        public static int md_theme_dark_onPrimary_bittersweet = 2131100796;
        public static int md_theme_dark_onPrimary_brown = 2131100797;
        public static int md_theme_dark_onPrimary_default = 2131100798;
        public static int md_theme_dark_onPrimary_facebookblue = 2131100799;
        public static int md_theme_dark_onPrimary_french_rose = 2131100800;
        public static int md_theme_dark_onPrimary_green = 2131100801;
        public static int md_theme_dark_onPrimary_maroon = 2131100802;
        public static int md_theme_dark_onPrimary_midnight_indigo = 2131100803;
        public static int md_theme_dark_onPrimary_mustard = 2131100804;
        public static int md_theme_dark_onPrimary_navy_blue = 2131100805;
        public static int md_theme_dark_onPrimary_olivegreen = 2131100806;
        public static int md_theme_dark_onPrimary_onion = 2131100807;
        public static int md_theme_dark_onPrimary_orange = 2131100808;
        public static int md_theme_dark_onPrimary_parrotgreen = 2131100809;
        public static int md_theme_dark_onPrimary_pavlova = 2131100810;
        public static int md_theme_dark_onPrimary_peacockBlue = 2131100811;
        public static int md_theme_dark_onPrimary_pink = 2131100812;
        public static int md_theme_dark_onPrimary_purple = 2131100813;
        public static int md_theme_dark_onPrimary_red = 2131100814;
        public static int md_theme_dark_onPrimary_rosegold = 2131100815;
        public static int md_theme_dark_onPrimary_rustic_bronze = 2131100816;
        public static int md_theme_dark_onPrimary_salmon = 2131100817;
        public static int md_theme_dark_onPrimary_seagreen = 2131100818;
        public static int md_theme_dark_onPrimary_slate_green = 2131100819;
        public static int md_theme_dark_onSecondaryContainer_bittersweet = 2131100820;
        public static int md_theme_dark_onSecondaryContainer_brown = 2131100821;
        public static int md_theme_dark_onSecondaryContainer_default = 2131100822;
        public static int md_theme_dark_onSecondaryContainer_facebookblue = 2131100823;
        public static int md_theme_dark_onSecondaryContainer_french_rose = 2131100824;
        public static int md_theme_dark_onSecondaryContainer_green = 2131100825;
        public static int md_theme_dark_onSecondaryContainer_maroon = 2131100826;
        public static int md_theme_dark_onSecondaryContainer_midnight_indigo = 2131100827;
        public static int md_theme_dark_onSecondaryContainer_mustard = 2131100828;
        public static int md_theme_dark_onSecondaryContainer_navy_blue = 2131100829;
        public static int md_theme_dark_onSecondaryContainer_olivegreen = 2131100830;
        public static int md_theme_dark_onSecondaryContainer_onion = 2131100831;
        public static int md_theme_dark_onSecondaryContainer_orange = 2131100832;
        public static int md_theme_dark_onSecondaryContainer_parrotgreen = 2131100833;
        public static int md_theme_dark_onSecondaryContainer_pavlova = 2131100834;
        public static int md_theme_dark_onSecondaryContainer_peacockBlue = 2131100835;
        public static int md_theme_dark_onSecondaryContainer_pink = 2131100836;
        public static int md_theme_dark_onSecondaryContainer_purple = 2131100837;
        public static int md_theme_dark_onSecondaryContainer_red = 2131100838;
        public static int md_theme_dark_onSecondaryContainer_rosegold = 2131100839;
        public static int md_theme_dark_onSecondaryContainer_rustic_bronze = 2131100840;
        public static int md_theme_dark_onSecondaryContainer_salmon = 2131100841;
        public static int md_theme_dark_onSecondaryContainer_seagreen = 2131100842;
        public static int md_theme_dark_onSecondaryContainer_slate_green = 2131100843;
        public static int md_theme_dark_onSecondary_bittersweet = 2131100844;
        public static int md_theme_dark_onSecondary_brown = 2131100845;
        public static int md_theme_dark_onSecondary_default = 2131100846;
        public static int md_theme_dark_onSecondary_facebookblue = 2131100847;
        public static int md_theme_dark_onSecondary_french_rose = 2131100848;
        public static int md_theme_dark_onSecondary_green = 2131100849;
        public static int md_theme_dark_onSecondary_maroon = 2131100850;
        public static int md_theme_dark_onSecondary_midnight_indigo = 2131100851;
        public static int md_theme_dark_onSecondary_mustard = 2131100852;
        public static int md_theme_dark_onSecondary_navy_blue = 2131100853;
        public static int md_theme_dark_onSecondary_olivegreen = 2131100854;
        public static int md_theme_dark_onSecondary_onion = 2131100855;
        public static int md_theme_dark_onSecondary_orange = 2131100856;
        public static int md_theme_dark_onSecondary_parrotgreen = 2131100857;
        public static int md_theme_dark_onSecondary_pavlova = 2131100858;
        public static int md_theme_dark_onSecondary_peacockBlue = 2131100859;
        public static int md_theme_dark_onSecondary_pink = 2131100860;
        public static int md_theme_dark_onSecondary_purple = 2131100861;
        public static int md_theme_dark_onSecondary_red = 2131100862;
        public static int md_theme_dark_onSecondary_rosegold = 2131100863;
        public static int md_theme_dark_onSecondary_rustic_bronze = 2131100864;
        public static int md_theme_dark_onSecondary_salmon = 2131100865;
        public static int md_theme_dark_onSecondary_seagreen = 2131100866;
        public static int md_theme_dark_onSecondary_slate_green = 2131100867;
        public static int md_theme_dark_onSurfaceVariant_bittersweet = 2131100868;
        public static int md_theme_dark_onSurfaceVariant_brown = 2131100869;
        public static int md_theme_dark_onSurfaceVariant_default = 2131100870;
        public static int md_theme_dark_onSurfaceVariant_facebookblue = 2131100871;
        public static int md_theme_dark_onSurfaceVariant_french_rose = 2131100872;
        public static int md_theme_dark_onSurfaceVariant_green = 2131100873;
        public static int md_theme_dark_onSurfaceVariant_maroon = 2131100874;
        public static int md_theme_dark_onSurfaceVariant_midnight_indigo = 2131100875;
        public static int md_theme_dark_onSurfaceVariant_mustard = 2131100876;
        public static int md_theme_dark_onSurfaceVariant_navy_blue = 2131100877;
        public static int md_theme_dark_onSurfaceVariant_olivegreen = 2131100878;
        public static int md_theme_dark_onSurfaceVariant_onion = 2131100879;
        public static int md_theme_dark_onSurfaceVariant_orange = 2131100880;
        public static int md_theme_dark_onSurfaceVariant_parrotgreen = 2131100881;
        public static int md_theme_dark_onSurfaceVariant_pavlova = 2131100882;
        public static int md_theme_dark_onSurfaceVariant_peacockBlue = 2131100883;
        public static int md_theme_dark_onSurfaceVariant_pink = 2131100884;
        public static int md_theme_dark_onSurfaceVariant_purple = 2131100885;
        public static int md_theme_dark_onSurfaceVariant_red = 2131100886;
        public static int md_theme_dark_onSurfaceVariant_rosegold = 2131100887;
        public static int md_theme_dark_onSurfaceVariant_rustic_bronze = 2131100888;
        public static int md_theme_dark_onSurfaceVariant_salmon = 2131100889;
        public static int md_theme_dark_onSurfaceVariant_seagreen = 2131100890;
        public static int md_theme_dark_onSurfaceVariant_slate_green = 2131100891;
        /**
         * This is the block of 24 starting at 2131100892 and running through slate_green at
         * 2131100915.
         */
        public static int md_theme_dark_onSurface_bittersweet = 2131100892;
        public static int md_theme_dark_onSurface_brown = 2131100893;
        public static int md_theme_dark_onSurface_default = 2131100894;
        public static int md_theme_dark_onSurface_facebookblue = 2131100895;
        public static int md_theme_dark_onSurface_french_rose = 2131100896;
        public static int md_theme_dark_onSurface_green = 2131100897;
        public static int md_theme_dark_onSurface_maroon = 2131100898;
        public static int md_theme_dark_onSurface_midnight_indigo = 2131100899;
        public static int md_theme_dark_onSurface_mustard = 2131100900;
        public static int md_theme_dark_onSurface_navy_blue = 2131100901;
        public static int md_theme_dark_onSurface_olivegreen = 2131100902;
        public static int md_theme_dark_onSurface_onion = 2131100903;
        public static int md_theme_dark_onSurface_orange = 2131100904;
        public static int md_theme_dark_onSurface_parrotgreen = 2131100905;
        public static int md_theme_dark_onSurface_pavlova = 2131100906;
        public static int md_theme_dark_onSurface_peacockBlue = 2131100907;
        public static int md_theme_dark_onSurface_pink = 2131100908;
        public static int md_theme_dark_onSurface_purple = 2131100909;
        public static int md_theme_dark_onSurface_red = 2131100910;
        public static int md_theme_dark_onSurface_rosegold = 2131100911;
        public static int md_theme_dark_onSurface_rustic_bronze = 2131100912;
        public static int md_theme_dark_onSurface_salmon = 2131100913;
        public static int md_theme_dark_onSurface_seagreen = 2131100914;
        public static int md_theme_dark_onSurface_slate_green = 2131100915;
        /**
         * In the onTertiaryContainer block, olivegreen is the last field, at 2131100926.
         */
        public static int md_theme_dark_onTertiaryContainer_bittersweet = 2131100916;
        public static int md_theme_dark_onTertiaryContainer_brown = 2131100917;
        public static int md_theme_dark_onTertiaryContainer_default = 2131100918;
        public static int md_theme_dark_onTertiaryContainer_facebookblue = 2131100919;
        public static int md_theme_dark_onTertiaryContainer_french_rose = 2131100920;
        public static int md_theme_dark_onTertiaryContainer_green = 2131100921;
        public static int md_theme_dark_onTertiaryContainer_maroon = 2131100922;
        public static int md_theme_dark_onTertiaryContainer_midnight_indigo = 2131100923;
        public static int md_theme_dark_onTertiaryContainer_mustard = 2131100924;
        public static int md_theme_dark_onTertiaryContainer_navy_blue = 2131100925;
        public static int md_theme_dark_onTertiaryContainer_olivegreen = 2131100926;
        /**
         * The low 16 bits are entry indices that run consecutively and in name order: onion is 0x04ff,
         * orange is 0x0500, and so on. Inserting a colour by hand between two entries would collide
         * with its neighbour's index, so identifiers must come from the resource build, not be edited
         * here.
         */
        public static int md_theme_dark_onTertiaryContainer_onion = 0x7f0604ff;
        public static int md_theme_dark_onTertiaryContainer_orange = 0x7f060500;
        public static int md_theme_dark_onTertiaryContainer_parrotgreen = 0x7f060501;
        public static int md_theme_dark_onTertiaryContainer_pavlova = 0x7f060502;
        public static int md_theme_dark_onTertiaryContainer_peacockBlue = 0x7f060503;
        public static int md_theme_dark_onTertiaryContainer_pink = 0x7f060504;
        public static int md_theme_dark_onTertiaryContainer_purple = 0x7f060505;
        public static int md_theme_dark_onTertiaryContainer_red = 0x7f060506;
        public static int md_theme_dark_onTertiaryContainer_rosegold = 0x7f060507;
        public static int md_theme_dark_onTertiaryContainer_rustic_bronze = 0x7f060508;
        public static int md_theme_dark_onTertiaryContainer_salmon = 0x7f060509;
        public static int md_theme_dark_onTertiaryContainer_seagreen = 0x7f06050a;
        public static int md_theme_dark_onTertiaryContainer_slate_green = 0x7f06050b;
        /**
         * Each role, such as onTertiary, outline or scrim, has one entry per palette name plus a
         * default. A caller that builds a lookup from role and palette can therefore rely on every one
         * of those combinations existing, except in the groups noted below.
         */
        public static int md_theme_dark_onTertiary_bittersweet = 0x7f06050c;
        public static int md_theme_dark_onTertiary_brown = 0x7f06050d;
        public static int md_theme_dark_onTertiary_default = 0x7f06050e;
        public static int md_theme_dark_onTertiary_facebookblue = 0x7f06050f;
        public static int md_theme_dark_onTertiary_french_rose = 0x7f060510;
        public static int md_theme_dark_onTertiary_green = 0x7f060511;
        public static int md_theme_dark_onTertiary_maroon = 0x7f060512;
        public static int md_theme_dark_onTertiary_midnight_indigo = 0x7f060513;
        public static int md_theme_dark_onTertiary_mustard = 0x7f060514;
        public static int md_theme_dark_onTertiary_navy_blue = 0x7f060515;
        public static int md_theme_dark_onTertiary_olivegreen = 0x7f060516;
        public static int md_theme_dark_onTertiary_onion = 0x7f060517;
        public static int md_theme_dark_onTertiary_orange = 0x7f060518;
        public static int md_theme_dark_onTertiary_parrotgreen = 0x7f060519;
        public static int md_theme_dark_onTertiary_pavlova = 0x7f06051a;
        public static int md_theme_dark_onTertiary_peacockBlue = 0x7f06051b;
        public static int md_theme_dark_onTertiary_pink = 0x7f06051c;
        public static int md_theme_dark_onTertiary_purple = 0x7f06051d;
        public static int md_theme_dark_onTertiary_red = 0x7f06051e;
        public static int md_theme_dark_onTertiary_rosegold = 0x7f06051f;
        public static int md_theme_dark_onTertiary_rustic_bronze = 0x7f060520;
        public static int md_theme_dark_onTertiary_salmon = 0x7f060521;
        public static int md_theme_dark_onTertiary_seagreen = 0x7f060522;
        public static int md_theme_dark_onTertiary_slate_green = 0x7f060523;
        public static int md_theme_dark_outlineVariant_bittersweet = 0x7f060524;
        public static int md_theme_dark_outlineVariant_brown = 0x7f060525;
        public static int md_theme_dark_outlineVariant_default = 0x7f060526;
        public static int md_theme_dark_outlineVariant_facebookblue = 0x7f060527;
        public static int md_theme_dark_outlineVariant_french_rose = 0x7f060528;
        public static int md_theme_dark_outlineVariant_green = 0x7f060529;
        public static int md_theme_dark_outlineVariant_maroon = 0x7f06052a;
        public static int md_theme_dark_outlineVariant_midnight_indigo = 0x7f06052b;
        public static int md_theme_dark_outlineVariant_mustard = 0x7f06052c;
        public static int md_theme_dark_outlineVariant_navy_blue = 0x7f06052d;
        public static int md_theme_dark_outlineVariant_olivegreen = 0x7f06052e;
        public static int md_theme_dark_outlineVariant_onion = 0x7f06052f;
        public static int md_theme_dark_outlineVariant_orange = 0x7f060530;
        public static int md_theme_dark_outlineVariant_parrotgreen = 0x7f060531;
        public static int md_theme_dark_outlineVariant_pavlova = 0x7f060532;
        public static int md_theme_dark_outlineVariant_peacockBlue = 0x7f060533;
        public static int md_theme_dark_outlineVariant_pink = 0x7f060534;
        public static int md_theme_dark_outlineVariant_purple = 0x7f060535;
        public static int md_theme_dark_outlineVariant_red = 0x7f060536;
        public static int md_theme_dark_outlineVariant_rosegold = 0x7f060537;
        public static int md_theme_dark_outlineVariant_rustic_bronze = 0x7f060538;
        public static int md_theme_dark_outlineVariant_salmon = 0x7f060539;
        public static int md_theme_dark_outlineVariant_seagreen = 0x7f06053a;
        public static int md_theme_dark_outlineVariant_slate_green = 0x7f06053b;
        public static int md_theme_dark_outline_bittersweet = 0x7f06053c;
        public static int md_theme_dark_outline_brown = 0x7f06053d;
        public static int md_theme_dark_outline_default = 0x7f06053e;
        public static int md_theme_dark_outline_facebookblue = 0x7f06053f;
        public static int md_theme_dark_outline_french_rose = 0x7f060540;
        public static int md_theme_dark_outline_green = 0x7f060541;
        public static int md_theme_dark_outline_maroon = 0x7f060542;
        public static int md_theme_dark_outline_midnight_indigo = 0x7f060543;
        public static int md_theme_dark_outline_mustard = 0x7f060544;
        public static int md_theme_dark_outline_navy_blue = 0x7f060545;
        public static int md_theme_dark_outline_olivegreen = 0x7f060546;
        public static int md_theme_dark_outline_onion = 0x7f060547;
        public static int md_theme_dark_outline_orange = 0x7f060548;
        public static int md_theme_dark_outline_parrotgreen = 0x7f060549;
        public static int md_theme_dark_outline_pavlova = 0x7f06054a;
        public static int md_theme_dark_outline_peacockBlue = 0x7f06054b;
        public static int md_theme_dark_outline_pink = 0x7f06054c;
        public static int md_theme_dark_outline_purple = 0x7f06054d;
        public static int md_theme_dark_outline_red = 0x7f06054e;
        public static int md_theme_dark_outline_rosegold = 0x7f06054f;
        public static int md_theme_dark_outline_rustic_bronze = 0x7f060550;
        public static int md_theme_dark_outline_salmon = 0x7f060551;
        public static int md_theme_dark_outline_seagreen = 0x7f060552;
        public static int md_theme_dark_outline_slate_green = 0x7f060553;
        public static int md_theme_dark_primaryContainer_bittersweet = 0x7f060554;
        public static int md_theme_dark_primaryContainer_brown = 0x7f060555;
        public static int md_theme_dark_primaryContainer_default = 0x7f060556;
        public static int md_theme_dark_primaryContainer_facebookblue = 0x7f060557;
        public static int md_theme_dark_primaryContainer_french_rose = 0x7f060558;
        public static int md_theme_dark_primaryContainer_green = 0x7f060559;
        public static int md_theme_dark_primaryContainer_maroon = 0x7f06055a;
        public static int md_theme_dark_primaryContainer_midnight_indigo = 0x7f06055b;
        public static int md_theme_dark_primaryContainer_mustard = 0x7f06055c;
        public static int md_theme_dark_primaryContainer_navy_blue = 0x7f06055d;
        public static int md_theme_dark_primaryContainer_olivegreen = 0x7f06055e;
        public static int md_theme_dark_primaryContainer_onion = 0x7f06055f;
        public static int md_theme_dark_primaryContainer_orange = 0x7f060560;
        public static int md_theme_dark_primaryContainer_parrotgreen = 0x7f060561;
        public static int md_theme_dark_primaryContainer_pavlova = 0x7f060562;
        public static int md_theme_dark_primaryContainer_peacockBlue = 0x7f060563;
        public static int md_theme_dark_primaryContainer_pink = 0x7f060564;
        public static int md_theme_dark_primaryContainer_purple = 0x7f060565;
        public static int md_theme_dark_primaryContainer_red = 0x7f060566;
        public static int md_theme_dark_primaryContainer_rosegold = 0x7f060567;
        public static int md_theme_dark_primaryContainer_rustic_bronze = 0x7f060568;
        public static int md_theme_dark_primaryContainer_salmon = 0x7f060569;
        public static int md_theme_dark_primaryContainer_seagreen = 0x7f06056a;
        public static int md_theme_dark_primaryContainer_slate_green = 0x7f06056b;
        public static int md_theme_dark_primary_bittersweet = 0x7f06056c;
        public static int md_theme_dark_primary_brown = 0x7f06056d;
        public static int md_theme_dark_primary_default = 0x7f06056e;
        public static int md_theme_dark_primary_facebookblue = 0x7f06056f;
        /**
         * The primary fixed colours exist only in default and green forms. A palette lookup for any
         * other name, such as md_theme_dark_primary_fixed_red, has no field and must fall back to one
         * of these.
         */
        public static int md_theme_dark_primary_fixed_default = 0x7f060570;
        public static int md_theme_dark_primary_fixed_default_green = 0x7f060571;
        public static int md_theme_dark_primary_fixed_dim_default = 0x7f060572;
        public static int md_theme_dark_primary_fixed_dim_default_green = 0x7f060573;
        public static int md_theme_dark_primary_fixed_green = 0x7f060574;
        public static int md_theme_dark_primary_french_rose = 0x7f060575;
        public static int md_theme_dark_primary_green = 0x7f060576;
        public static int md_theme_dark_primary_maroon = 0x7f060577;
        public static int md_theme_dark_primary_midnight_indigo = 0x7f060578;
        public static int md_theme_dark_primary_mustard = 0x7f060579;
        public static int md_theme_dark_primary_navy_blue = 0x7f06057a;
        public static int md_theme_dark_primary_olivegreen = 0x7f06057b;
        public static int md_theme_dark_primary_onion = 0x7f06057c;
        public static int md_theme_dark_primary_orange = 0x7f06057d;
        public static int md_theme_dark_primary_parrotgreen = 0x7f06057e;
        public static int md_theme_dark_primary_pavlova = 0x7f06057f;
        public static int md_theme_dark_primary_peacockBlue = 0x7f060580;
        public static int md_theme_dark_primary_pink = 0x7f060581;
        public static int md_theme_dark_primary_purple = 0x7f060582;
        public static int md_theme_dark_primary_red = 0x7f060583;
        public static int md_theme_dark_primary_rosegold = 0x7f060584;
        public static int md_theme_dark_primary_rustic_bronze = 0x7f060585;
        public static int md_theme_dark_primary_salmon = 0x7f060586;
        public static int md_theme_dark_primary_seagreen = 0x7f060587;
        public static int md_theme_dark_primary_slate_green = 0x7f060588;
        public static int md_theme_dark_scrim_bittersweet = 0x7f060589;
        public static int md_theme_dark_scrim_brown = 0x7f06058a;
        public static int md_theme_dark_scrim_default = 0x7f06058b;
        public static int md_theme_dark_scrim_facebookblue = 0x7f06058c;
        public static int md_theme_dark_scrim_french_rose = 0x7f06058d;
        public static int md_theme_dark_scrim_green = 0x7f06058e;
        public static int md_theme_dark_scrim_maroon = 0x7f06058f;
        public static int md_theme_dark_scrim_midnight_indigo = 0x7f060590;
        public static int md_theme_dark_scrim_mustard = 0x7f060591;
        public static int md_theme_dark_scrim_navy_blue = 0x7f060592;
        public static int md_theme_dark_scrim_olivegreen = 0x7f060593;
        public static int md_theme_dark_scrim_onion = 0x7f060594;
        public static int md_theme_dark_scrim_orange = 0x7f060595;
        public static int md_theme_dark_scrim_parrotgreen = 0x7f060596;
        public static int md_theme_dark_scrim_pavlova = 0x7f060597;
        public static int md_theme_dark_scrim_peacockBlue = 0x7f060598;
        public static int md_theme_dark_scrim_pink = 0x7f060599;
        public static int md_theme_dark_scrim_purple = 0x7f06059a;
        public static int md_theme_dark_scrim_red = 0x7f06059b;
        public static int md_theme_dark_scrim_rosegold = 0x7f06059c;
        public static int md_theme_dark_scrim_rustic_bronze = 0x7f06059d;
        public static int md_theme_dark_scrim_salmon = 0x7f06059e;
        public static int md_theme_dark_scrim_seagreen = 0x7f06059f;
        public static int md_theme_dark_scrim_slate_green = 0x7f0605a0;
        public static int md_theme_dark_secondaryContainer_bittersweet = 0x7f0605a1;
        public static int md_theme_dark_secondaryContainer_brown = 0x7f0605a2;
        public static int md_theme_dark_secondaryContainer_default = 0x7f0605a3;
        public static int md_theme_dark_secondaryContainer_facebookblue = 0x7f0605a4;
        public static int md_theme_dark_secondaryContainer_french_rose = 0x7f0605a5;
        public static int md_theme_dark_secondaryContainer_green = 0x7f0605a6;
        public static int md_theme_dark_secondaryContainer_maroon = 0x7f0605a7;
        public static int md_theme_dark_secondaryContainer_midnight_indigo = 0x7f0605a8;
        public static int md_theme_dark_secondaryContainer_mustard = 0x7f0605a9;
        public static int md_theme_dark_secondaryContainer_navy_blue = 0x7f0605aa;
        public static int md_theme_dark_secondaryContainer_olivegreen = 0x7f0605ab;
        public static int md_theme_dark_secondaryContainer_onion = 0x7f0605ac;
        public static int md_theme_dark_secondaryContainer_orange = 0x7f0605ad;
        public static int md_theme_dark_secondaryContainer_parrotgreen = 0x7f0605ae;
        public static int md_theme_dark_secondaryContainer_pavlova = 0x7f0605af;
        public static int md_theme_dark_secondaryContainer_peacockBlue = 0x7f0605b0;
        public static int md_theme_dark_secondaryContainer_pink = 0x7f0605b1;
        public static int md_theme_dark_secondaryContainer_purple = 0x7f0605b2;
        public static int md_theme_dark_secondaryContainer_red = 0x7f0605b3;
        public static int md_theme_dark_secondaryContainer_rosegold = 0x7f0605b4;
        public static int md_theme_dark_secondaryContainer_rustic_bronze = 0x7f0605b5;
        public static int md_theme_dark_secondaryContainer_salmon = 0x7f0605b6;
        public static int md_theme_dark_secondaryContainer_seagreen = 0x7f0605b7;
        public static int md_theme_dark_secondaryContainer_slate_green = 0x7f0605b8;
        /**
         * This group has an unsuffixed md_theme_dark_secondary_95 in place of a _default entry. A
         * lookup that appends "_default" to the role name will not find the base colour here.
         */
        public static int md_theme_dark_secondary_95 = 0x7f0605b9;
        public static int md_theme_dark_secondary_95_bittersweet = 0x7f0605ba;
        public static int md_theme_dark_secondary_95_brown = 0x7f0605bb;
        public static int md_theme_dark_secondary_95_facebookblue = 0x7f0605bc;
        public static int md_theme_dark_secondary_95_french_rose = 0x7f0605bd;
        public static int md_theme_dark_secondary_95_green = 0x7f0605be;
        public static int md_theme_dark_secondary_95_maroon = 0x7f0605bf;
        public static int md_theme_dark_secondary_95_midnight_indigo = 0x7f0605c0;
        public static int md_theme_dark_secondary_95_mustard = 0x7f0605c1;
        public static int md_theme_dark_secondary_95_navy_blue = 0x7f0605c2;
        public static int md_theme_dark_secondary_95_olivegreen = 0x7f0605c3;
        public static int md_theme_dark_secondary_95_onion = 0x7f0605c4;
        public static int md_theme_dark_secondary_95_orange = 0x7f0605c5;
        public static int md_theme_dark_secondary_95_parrotgreen = 0x7f0605c6;
        public static int md_theme_dark_secondary_95_pavlova = 0x7f0605c7;
        public static int md_theme_dark_secondary_95_peacockBlue = 0x7f0605c8;
        public static int md_theme_dark_secondary_95_pink = 0x7f0605c9;
        public static int md_theme_dark_secondary_95_purple = 0x7f0605ca;
        public static int md_theme_dark_secondary_95_red = 0x7f0605cb;
        public static int md_theme_dark_secondary_95_rosegold = 0x7f0605cc;
        public static int md_theme_dark_secondary_95_rustic_bronze = 0x7f0605cd;
        public static int md_theme_dark_secondary_95_salmon = 0x7f0605ce;
        public static int md_theme_dark_secondary_95_seagreen = 0x7f0605cf;
        public static int md_theme_dark_secondary_95_slate_green = 0x7f0605d0;
        public static int md_theme_dark_secondary_bittersweet = 0x7f0605d1;
        public static int md_theme_dark_secondary_brown = 0x7f0605d2;
        public static int md_theme_dark_secondary_default = 0x7f0605d3;
        public static int md_theme_dark_secondary_facebookblue = 0x7f0605d4;
        /**
         * Unlike the primary fixed colours, the secondary fixed dim colours are defined for every
         * palette name.
         */
        public static int md_theme_dark_secondary_fixed_dim_bittersweet = 0x7f0605d5;
        public static int md_theme_dark_secondary_fixed_dim_brown = 0x7f0605d6;
        public static int md_theme_dark_secondary_fixed_dim_default = 0x7f0605d7;
        public static int md_theme_dark_secondary_fixed_dim_facebookblue = 0x7f0605d8;
        public static int md_theme_dark_secondary_fixed_dim_french_rose = 0x7f0605d9;
        public static int md_theme_dark_secondary_fixed_dim_green = 0x7f0605da;
        public static int md_theme_dark_secondary_fixed_dim_maroon = 0x7f0605db;
        public static int md_theme_dark_secondary_fixed_dim_midnight_indigo = 0x7f0605dc;
        public static int md_theme_dark_secondary_fixed_dim_mustard = 0x7f0605dd;
        public static int md_theme_dark_secondary_fixed_dim_navy_blue = 0x7f0605de;
        public static int md_theme_dark_secondary_fixed_dim_olivegreen = 0x7f0605df;
        public static int md_theme_dark_secondary_fixed_dim_onion = 0x7f0605e0;
        public static int md_theme_dark_secondary_fixed_dim_orange = 0x7f0605e1;
        public static int md_theme_dark_secondary_fixed_dim_parrotgreen = 0x7f0605e2;
        public static int md_theme_dark_secondary_fixed_dim_pavlova = 0x7f0605e3;
        public static int md_theme_dark_secondary_fixed_dim_peacockBlue = 0x7f0605e4;
        public static int md_theme_dark_secondary_fixed_dim_pink = 0x7f0605e5;
        public static int md_theme_dark_secondary_fixed_dim_purple = 0x7f0605e6;
        public static int md_theme_dark_secondary_fixed_dim_red = 0x7f0605e7;
        public static int md_theme_dark_secondary_fixed_dim_rosegold = 0x7f0605e8;
        public static int md_theme_dark_secondary_fixed_dim_rustic_bronze = 0x7f0605e9;
        public static int md_theme_dark_secondary_fixed_dim_salmon = 0x7f0605ea;
        public static int md_theme_dark_secondary_fixed_dim_seagreen = 0x7f0605eb;
        public static int md_theme_dark_secondary_fixed_dim_slate_green = 0x7f0605ec;
        public static int md_theme_dark_secondary_french_rose = 0x7f0605ed;
        public static int md_theme_dark_secondary_green = 0x7f0605ee;
        public static int md_theme_dark_secondary_maroon = 0x7f0605ef;
        public static int md_theme_dark_secondary_midnight_indigo = 0x7f0605f0;
        public static int md_theme_dark_secondary_mustard = 0x7f0605f1;
        public static int md_theme_dark_secondary_navy_blue = 0x7f0605f2;
        public static int md_theme_dark_secondary_olivegreen = 0x7f0605f3;
        public static int md_theme_dark_secondary_onion = 0x7f0605f4;
        public static int md_theme_dark_secondary_orange = 0x7f0605f5;
        public static int md_theme_dark_secondary_parrotgreen = 0x7f0605f6;
        public static int md_theme_dark_secondary_pavlova = 0x7f0605f7;
        public static int md_theme_dark_secondary_peacockBlue = 0x7f0605f8;
        public static int md_theme_dark_secondary_pink = 0x7f0605f9;
        public static int md_theme_dark_secondary_purple = 0x7f0605fa;
        public static int md_theme_dark_secondary_red = 0x7f0605fb;
        public static int md_theme_dark_secondary_rosegold = 0x7f0605fc;
        public static int md_theme_dark_secondary_rustic_bronze = 0x7f0605fd;
        public static int md_theme_dark_secondary_salmon = 0x7f0605fe;
        public static int md_theme_dark_secondary_seagreen = 0x7f0605ff;
        public static int md_theme_dark_secondary_slate_green = 0x7f060600;
        public static int md_theme_dark_shadow_bittersweet = 0x7f060601;
        public static int md_theme_dark_shadow_brown = 0x7f060602;
        public static int md_theme_dark_shadow_default = 0x7f060603;
        public static int md_theme_dark_shadow_facebookblue = 0x7f060604;
        public static int md_theme_dark_shadow_french_rose = 0x7f060605;
        public static int md_theme_dark_shadow_green = 0x7f060606;
        public static int md_theme_dark_shadow_maroon = 0x7f060607;
        public static int md_theme_dark_shadow_midnight_indigo = 0x7f060608;
        public static int md_theme_dark_shadow_mustard = 0x7f060609;
        public static int md_theme_dark_shadow_navy_blue = 0x7f06060a;
        public static int md_theme_dark_shadow_olivegreen = 0x7f06060b;
        public static int md_theme_dark_shadow_onion = 0x7f06060c;
        public static int md_theme_dark_shadow_orange = 0x7f06060d;
        public static int md_theme_dark_shadow_parrotgreen = 0x7f06060e;
        public static int md_theme_dark_shadow_pavlova = 0x7f06060f;
        public static int md_theme_dark_shadow_peacockBlue = 0x7f060610;
        public static int md_theme_dark_shadow_pink = 0x7f060611;
        public static int md_theme_dark_shadow_purple = 0x7f060612;
        public static int md_theme_dark_shadow_red = 0x7f060613;
        public static int md_theme_dark_shadow_rosegold = 0x7f060614;
        public static int md_theme_dark_shadow_rustic_bronze = 0x7f060615;
        public static int md_theme_dark_shadow_salmon = 0x7f060616;
        public static int md_theme_dark_shadow_seagreen = 0x7f060617;
        public static int md_theme_dark_shadow_slate_green = 0x7f060618;
        /**
         * The surfaceTint group ends at seagreen and has no slate_green entry among these fields.
         */
        public static int md_theme_dark_surfaceTint_bittersweet = 0x7f060619;
        public static int md_theme_dark_surfaceTint_brown = 0x7f06061a;
        public static int md_theme_dark_surfaceTint_default = 0x7f06061b;
        public static int md_theme_dark_surfaceTint_facebookblue = 0x7f06061c;
        public static int md_theme_dark_surfaceTint_french_rose = 0x7f06061d;
        public static int md_theme_dark_surfaceTint_green = 0x7f06061e;
        public static int md_theme_dark_surfaceTint_maroon = 0x7f06061f;
        public static int md_theme_dark_surfaceTint_midnight_indigo = 0x7f060620;
        public static int md_theme_dark_surfaceTint_mustard = 0x7f060621;
        public static int md_theme_dark_surfaceTint_navy_blue = 0x7f060622;
        public static int md_theme_dark_surfaceTint_olivegreen = 0x7f060623;
        public static int md_theme_dark_surfaceTint_onion = 0x7f060624;
        public static int md_theme_dark_surfaceTint_orange = 0x7f060625;
        public static int md_theme_dark_surfaceTint_parrotgreen = 0x7f060626;
        public static int md_theme_dark_surfaceTint_pavlova = 0x7f060627;
        public static int md_theme_dark_surfaceTint_peacockBlue = 0x7f060628;
        public static int md_theme_dark_surfaceTint_pink = 0x7f060629;
        public static int md_theme_dark_surfaceTint_purple = 0x7f06062a;
        public static int md_theme_dark_surfaceTint_red = 0x7f06062b;
        public static int md_theme_dark_surfaceTint_rosegold = 0x7f06062c;
        public static int md_theme_dark_surfaceTint_rustic_bronze = 0x7f06062d;
        public static int md_theme_dark_surfaceTint_salmon = 0x7f06062e;
        public static int md_theme_dark_surfaceTint_seagreen = 0x7f06062f;
        /**
         * The fields are static but not final. Their values are read when a caller runs, not
         * inlined into calling code when it is compiled, so callers see whatever this class holds
         * at run time.
         */
        public static int md_theme_dark_surfaceTint_slate_green = 2131101232;
        /**
         * Each surfaceVariant color role has 24 entries: one "default" plus 23 named palettes. The
         * IDs run consecutively from 2131101233 through 2131101256, which is 24 values.
         */
        public static int md_theme_dark_surfaceVariant_bittersweet = 2131101233;
        public static int md_theme_dark_surfaceVariant_brown = 2131101234;
        public static int md_theme_dark_surfaceVariant_default = 2131101235;
        public static int md_theme_dark_surfaceVariant_facebookblue = 2131101236;
        public static int md_theme_dark_surfaceVariant_french_rose = 2131101237;
        public static int md_theme_dark_surfaceVariant_green = 2131101238;
        public static int md_theme_dark_surfaceVariant_maroon = 2131101239;
        public static int md_theme_dark_surfaceVariant_midnight_indigo = 2131101240;
        public static int md_theme_dark_surfaceVariant_mustard = 2131101241;
        public static int md_theme_dark_surfaceVariant_navy_blue = 2131101242;
        public static int md_theme_dark_surfaceVariant_olivegreen = 2131101243;
        public static int md_theme_dark_surfaceVariant_onion = 2131101244;
        public static int md_theme_dark_surfaceVariant_orange = 2131101245;
        public static int md_theme_dark_surfaceVariant_parrotgreen = 2131101246;
        public static int md_theme_dark_surfaceVariant_pavlova = 2131101247;
        public static int md_theme_dark_surfaceVariant_peacockBlue = 2131101248;
        public static int md_theme_dark_surfaceVariant_pink = 2131101249;
        public static int md_theme_dark_surfaceVariant_purple = 2131101250;
        public static int md_theme_dark_surfaceVariant_red = 2131101251;
        public static int md_theme_dark_surfaceVariant_rosegold = 2131101252;
        public static int md_theme_dark_surfaceVariant_rustic_bronze = 2131101253;
        public static int md_theme_dark_surfaceVariant_salmon = 2131101254;
        public static int md_theme_dark_surfaceVariant_seagreen = 2131101255;
        public static int md_theme_dark_surfaceVariant_slate_green = 2131101256;
        /**
         * The numbered surface groups sort ahead of the plain surface entries. Alphabetically,
         * "surface_50" comes before "surface_70", then "surface_88", then "surface_bittersweet".
         * This keeps the 50, 70 and 88 groups together ahead of the palette-named surface colors.
         */
        public static int md_theme_dark_surface_50_default = 2131101257;
        public static int md_theme_dark_surface_50_default_bittersweet = 2131101258;
        public static int md_theme_dark_surface_50_default_brown = 2131101259;
        public static int md_theme_dark_surface_50_default_facebookblue = 2131101260;
        public static int md_theme_dark_surface_50_default_french_rose = 2131101261;
        public static int md_theme_dark_surface_50_default_green = 2131101262;
        public static int md_theme_dark_surface_50_default_maroon = 2131101263;
        public static int md_theme_dark_surface_50_default_midnight_indigo = 2131101264;
        public static int md_theme_dark_surface_50_default_mustard = 2131101265;
        public static int md_theme_dark_surface_50_default_navy_blue = 2131101266;
        public static int md_theme_dark_surface_50_default_olivegreen = 2131101267;
        public static int md_theme_dark_surface_50_default_onion = 2131101268;
        public static int md_theme_dark_surface_50_default_orange = 2131101269;
        public static int md_theme_dark_surface_50_default_parrotgreen = 2131101270;
        public static int md_theme_dark_surface_50_default_pavlova = 2131101271;
        public static int md_theme_dark_surface_50_default_peacockBlue = 2131101272;
        public static int md_theme_dark_surface_50_default_pink = 2131101273;
        public static int md_theme_dark_surface_50_default_purple = 2131101274;
        public static int md_theme_dark_surface_50_default_red = 2131101275;
        public static int md_theme_dark_surface_50_default_rosegold = 2131101276;
        public static int md_theme_dark_surface_50_default_rustic_bronze = 2131101277;
        public static int md_theme_dark_surface_50_default_salmon = 2131101278;
        public static int md_theme_dark_surface_50_default_seagreen = 2131101279;
        public static int md_theme_dark_surface_50_default_slate_green = 2131101280;
        /**
         * This group uses the same 24-entry layout as the 50 group. Its IDs run from 2131101281
         * through 2131101304, which is the previous block shifted by 24.
         */
        public static int md_theme_dark_surface_70_default = 2131101281;
        public static int md_theme_dark_surface_70_default_bittersweet = 2131101282;
        public static int md_theme_dark_surface_70_default_brown = 2131101283;
        public static int md_theme_dark_surface_70_default_facebookblue = 2131101284;
        public static int md_theme_dark_surface_70_default_french_rose = 2131101285;
        public static int md_theme_dark_surface_70_default_green = 2131101286;
        public static int md_theme_dark_surface_70_default_maroon = 2131101287;
        public static int md_theme_dark_surface_70_default_midnight_indigo = 2131101288;
        public static int md_theme_dark_surface_70_default_mustard = 2131101289;
        public static int md_theme_dark_surface_70_default_navy_blue = 2131101290;
        public static int md_theme_dark_surface_70_default_olivegreen = 2131101291;
        public static int md_theme_dark_surface_70_default_onion = 2131101292;
        public static int md_theme_dark_surface_70_default_orange = 2131101293;
        public static int md_theme_dark_surface_70_default_parrotgreen = 2131101294;
        public static int md_theme_dark_surface_70_default_pavlova = 2131101295;
        public static int md_theme_dark_surface_70_default_peacockBlue = 2131101296;
        public static int md_theme_dark_surface_70_default_pink = 2131101297;
        public static int md_theme_dark_surface_70_default_purple = 2131101298;
        public static int md_theme_dark_surface_70_default_red = 2131101299;
        public static int md_theme_dark_surface_70_default_rosegold = 2131101300;
        public static int md_theme_dark_surface_70_default_rustic_bronze = 2131101301;
        public static int md_theme_dark_surface_70_default_salmon = 2131101302;
        public static int md_theme_dark_surface_70_default_seagreen = 2131101303;
        public static int md_theme_dark_surface_70_default_slate_green = 2131101304;
        /**
         * This group uses the same 24-entry layout again, with IDs from 2131101305 through
         * 2131101328.
         */
        public static int md_theme_dark_surface_88_default = 2131101305;
        public static int md_theme_dark_surface_88_default_bittersweet = 2131101306;
        public static int md_theme_dark_surface_88_default_brown = 2131101307;
        public static int md_theme_dark_surface_88_default_facebookblue = 2131101308;
        public static int md_theme_dark_surface_88_default_french_rose = 2131101309;
        public static int md_theme_dark_surface_88_default_green = 2131101310;
        public static int md_theme_dark_surface_88_default_maroon = 2131101311;
        public static int md_theme_dark_surface_88_default_midnight_indigo = 2131101312;
        public static int md_theme_dark_surface_88_default_mustard = 2131101313;
        public static int md_theme_dark_surface_88_default_navy_blue = 2131101314;
        public static int md_theme_dark_surface_88_default_olivegreen = 2131101315;
        public static int md_theme_dark_surface_88_default_onion = 2131101316;
        public static int md_theme_dark_surface_88_default_orange = 2131101317;
        public static int md_theme_dark_surface_88_default_parrotgreen = 2131101318;
        public static int md_theme_dark_surface_88_default_pavlova = 2131101319;
        public static int md_theme_dark_surface_88_default_peacockBlue = 2131101320;
        public static int md_theme_dark_surface_88_default_pink = 2131101321;
        public static int md_theme_dark_surface_88_default_purple = 2131101322;
        public static int md_theme_dark_surface_88_default_red = 2131101323;
        public static int md_theme_dark_surface_88_default_rosegold = 2131101324;
        public static int md_theme_dark_surface_88_default_rustic_bronze = 2131101325;
        public static int md_theme_dark_surface_88_default_salmon = 2131101326;
        public static int md_theme_dark_surface_88_default_seagreen = 2131101327;
        public static int md_theme_dark_surface_88_default_slate_green = 2131101328;
        /**
         * Plain surface names interleave with the "surface_default_*" names because of
         * alphabetical sorting. "bittersweet" and "brown" sort before "default", so those two come
         * first. Then come surface_default and its 23 "surface_default_<palette>" entries, and
         * after them the remaining plain palette names from facebookblue onward.
         */
        public static int md_theme_dark_surface_bittersweet = 2131101329;
        public static int md_theme_dark_surface_brown = 2131101330;
        /**
         * The bare surface_default is a separate ID from the "surface_default_<palette>" entries
         * that follow it. Looking up the palette-specific surface color needs the suffixed name,
         * not this one.
         */
        public static int md_theme_dark_surface_default = 2131101331;
        /**
         * The "surface_default_<palette>" block runs from 2131101332 through 2131101354, one ID
         * for each of the 23 palettes. Only then does the plain "surface_<palette>" sequence
         * resume at facebookblue.
         */
        public static int md_theme_dark_surface_default_bittersweet = 2131101332;
        public static int md_theme_dark_surface_default_brown = 2131101333;
        public static int md_theme_dark_surface_default_facebookblue = 2131101334;
        public static int md_theme_dark_surface_default_french_rose = 2131101335;
        public static int md_theme_dark_surface_default_green = 2131101336;
        public static int md_theme_dark_surface_default_maroon = 2131101337;
        public static int md_theme_dark_surface_default_midnight_indigo = 2131101338;
        public static int md_theme_dark_surface_default_mustard = 2131101339;
        public static int md_theme_dark_surface_default_navy_blue = 2131101340;
        public static int md_theme_dark_surface_default_olivegreen = 2131101341;
        public static int md_theme_dark_surface_default_onion = 2131101342;
        public static int md_theme_dark_surface_default_orange = 2131101343;
        public static int md_theme_dark_surface_default_parrotgreen = 2131101344;
        public static int md_theme_dark_surface_default_pavlova = 2131101345;
        public static int md_theme_dark_surface_default_peacockBlue = 2131101346;
        public static int md_theme_dark_surface_default_pink = 2131101347;
        public static int md_theme_dark_surface_default_purple = 2131101348;
        public static int md_theme_dark_surface_default_red = 2131101349;
        public static int md_theme_dark_surface_default_rosegold = 2131101350;
        public static int md_theme_dark_surface_default_rustic_bronze = 2131101351;
        public static int md_theme_dark_surface_default_salmon = 2131101352;
        public static int md_theme_dark_surface_default_seagreen = 2131101353;
        public static int md_theme_dark_surface_default_slate_green = 2131101354;
        public static int md_theme_dark_surface_facebookblue = 2131101355;
        public static int md_theme_dark_surface_french_rose = 2131101356;
        public static int md_theme_dark_surface_green = 2131101357;
        public static int md_theme_dark_surface_maroon = 2131101358;
        public static int md_theme_dark_surface_midnight_indigo = 2131101359;
        public static int md_theme_dark_surface_mustard = 2131101360;
        public static int md_theme_dark_surface_navy_blue = 2131101361;
        public static int md_theme_dark_surface_olivegreen = 2131101362;
        public static int md_theme_dark_surface_onion = 2131101363;
        public static int md_theme_dark_surface_orange = 2131101364;
        public static int md_theme_dark_surface_parrotgreen = 2131101365;
        public static int md_theme_dark_surface_pavlova = 2131101366;
        public static int md_theme_dark_surface_peacockBlue = 2131101367;
        public static int md_theme_dark_surface_pink = 2131101368;
        public static int md_theme_dark_surface_purple = 2131101369;
        public static int md_theme_dark_surface_red = 2131101370;
        public static int md_theme_dark_surface_rosegold = 2131101371;
        public static int md_theme_dark_surface_rustic_bronze = 2131101372;
        public static int md_theme_dark_surface_salmon = 2131101373;
        public static int md_theme_dark_surface_seagreen = 2131101374;
        public static int md_theme_dark_surface_slate_green = 2131101375;
        /**
         * Within a dark-theme role, the ordering of role names comes from plain string sorting.
         * "tertiaryContainer" sorts ahead of "tertiary_", because the character 'C' sorts before
         * '_'. So the container block, 2131101376 through 2131101399, precedes the plain tertiary
         * block.
         */
        public static int md_theme_dark_tertiaryContainer_bittersweet = 2131101376;
        public static int md_theme_dark_tertiaryContainer_brown = 2131101377;
        public static int md_theme_dark_tertiaryContainer_default = 2131101378;
        public static int md_theme_dark_tertiaryContainer_facebookblue = 2131101379;
        public static int md_theme_dark_tertiaryContainer_french_rose = 2131101380;
        public static int md_theme_dark_tertiaryContainer_green = 2131101381;
        public static int md_theme_dark_tertiaryContainer_maroon = 2131101382;
        public static int md_theme_dark_tertiaryContainer_midnight_indigo = 2131101383;
        public static int md_theme_dark_tertiaryContainer_mustard = 2131101384;
        public static int md_theme_dark_tertiaryContainer_navy_blue = 2131101385;
        public static int md_theme_dark_tertiaryContainer_olivegreen = 2131101386;
        public static int md_theme_dark_tertiaryContainer_onion = 2131101387;
        public static int md_theme_dark_tertiaryContainer_orange = 2131101388;
        public static int md_theme_dark_tertiaryContainer_parrotgreen = 2131101389;
        public static int md_theme_dark_tertiaryContainer_pavlova = 2131101390;
        public static int md_theme_dark_tertiaryContainer_peacockBlue = 2131101391;
        public static int md_theme_dark_tertiaryContainer_pink = 2131101392;
        public static int md_theme_dark_tertiaryContainer_purple = 2131101393;
        public static int md_theme_dark_tertiaryContainer_red = 2131101394;
        public static int md_theme_dark_tertiaryContainer_rosegold = 2131101395;
        public static int md_theme_dark_tertiaryContainer_rustic_bronze = 2131101396;
        public static int md_theme_dark_tertiaryContainer_salmon = 2131101397;
        public static int md_theme_dark_tertiaryContainer_seagreen = 2131101398;
        public static int md_theme_dark_tertiaryContainer_slate_green = 2131101399;
        /**
         * The plain tertiary role keeps the 24-entry pattern, with IDs from 2131101400 through
         * 2131101423. It is the last dark-theme block here; the light-theme IDs continue straight
         * on from the next value.
         */
        public static int md_theme_dark_tertiary_bittersweet = 2131101400;
        public static int md_theme_dark_tertiary_brown = 2131101401;
        public static int md_theme_dark_tertiary_default = 2131101402;
        public static int md_theme_dark_tertiary_facebookblue = 2131101403;
        public static int md_theme_dark_tertiary_french_rose = 2131101404;
        public static int md_theme_dark_tertiary_green = 2131101405;
        public static int md_theme_dark_tertiary_maroon = 2131101406;
        public static int md_theme_dark_tertiary_midnight_indigo = 2131101407;
        public static int md_theme_dark_tertiary_mustard = 2131101408;
        public static int md_theme_dark_tertiary_navy_blue = 2131101409;
        public static int md_theme_dark_tertiary_olivegreen = 2131101410;
        public static int md_theme_dark_tertiary_onion = 2131101411;
        public static int md_theme_dark_tertiary_orange = 2131101412;
        public static int md_theme_dark_tertiary_parrotgreen = 2131101413;
        public static int md_theme_dark_tertiary_pavlova = 2131101414;
        public static int md_theme_dark_tertiary_peacockBlue = 2131101415;
        public static int md_theme_dark_tertiary_pink = 2131101416;
        public static int md_theme_dark_tertiary_purple = 2131101417;
        public static int md_theme_dark_tertiary_red = 2131101418;
        public static int md_theme_dark_tertiary_rosegold = 2131101419;
        public static int md_theme_dark_tertiary_rustic_bronze = 2131101420;
        public static int md_theme_dark_tertiary_salmon = 2131101421;
        public static int md_theme_dark_tertiary_seagreen = 2131101422;
        public static int md_theme_dark_tertiary_slate_green = 2131101423;
        /**
         * Light-theme entries start immediately after the dark ones, at 2131101424. They use the
         * same set of palette suffixes, so a color for a given role and palette is found by
         * swapping "dark" for "light" in the name, wherever both exist.
         */
        public static int md_theme_light_background_bittersweet = 2131101424;
        public static int md_theme_light_background_brown = 2131101425;
        public static int md_theme_light_background_default = 2131101426;
        public static int md_theme_light_background_facebookblue = 2131101427;
        public static int md_theme_light_background_french_rose = 2131101428;
        public static int md_theme_light_background_green = 2131101429;
        public static int md_theme_light_background_maroon = 2131101430;
        public static int md_theme_light_background_midnight_indigo = 2131101431;
        public static int md_theme_light_background_mustard = 2131101432;
        public static int md_theme_light_background_navy_blue = 2131101433;
        public static int md_theme_light_background_olivegreen = 2131101434;
        public static int md_theme_light_background_onion = 2131101435;
        public static int md_theme_light_background_orange = 2131101436;
        public static int md_theme_light_background_parrotgreen = 2131101437;
        public static int md_theme_light_background_pavlova = 2131101438;
        public static int md_theme_light_background_peacockBlue = 2131101439;
        public static int md_theme_light_background_pink = 2131101440;
        public static int md_theme_light_background_purple = 2131101441;
        public static int md_theme_light_background_red = 2131101442;
        public static int md_theme_light_background_rosegold = 2131101443;
        public static int md_theme_light_background_rustic_bronze = 2131101444;
        public static int md_theme_light_background_salmon = 2131101445;
        public static int md_theme_light_background_seagreen = 2131101446;
        public static int md_theme_light_background_slate_green = 2131101447;
        /**
         * "errorContainer" sorts ahead of "error_" for the same reason as "tertiaryContainer": 'C'
         * sorts before '_'. The container block therefore occupies 2131101448 through 2131101471.
         */
        public static int md_theme_light_errorContainer_bittersweet = 2131101448;
        public static int md_theme_light_errorContainer_brown = 2131101449;
        public static int md_theme_light_errorContainer_default = 2131101450;
        public static int md_theme_light_errorContainer_facebookblue = 2131101451;
        public static int md_theme_light_errorContainer_french_rose = 2131101452;
        public static int md_theme_light_errorContainer_green = 2131101453;
        public static int md_theme_light_errorContainer_maroon = 2131101454;
        public static int md_theme_light_errorContainer_midnight_indigo = 2131101455;
        public static int md_theme_light_errorContainer_mustard = 2131101456;
        public static int md_theme_light_errorContainer_navy_blue = 2131101457;
        public static int md_theme_light_errorContainer_olivegreen = 2131101458;
        public static int md_theme_light_errorContainer_onion = 2131101459;
        public static int md_theme_light_errorContainer_orange = 2131101460;
        public static int md_theme_light_errorContainer_parrotgreen = 2131101461;
        public static int md_theme_light_errorContainer_pavlova = 2131101462;
        public static int md_theme_light_errorContainer_peacockBlue = 2131101463;
        public static int md_theme_light_errorContainer_pink = 2131101464;
        public static int md_theme_light_errorContainer_purple = 2131101465;
        public static int md_theme_light_errorContainer_red = 2131101466;
        public static int md_theme_light_errorContainer_rosegold = 2131101467;
        public static int md_theme_light_errorContainer_rustic_bronze = 2131101468;
        public static int md_theme_light_errorContainer_salmon = 2131101469;
        public static int md_theme_light_errorContainer_seagreen = 2131101470;
        public static int md_theme_light_errorContainer_slate_green = 2131101471;
        /**
         * The light error role covers 2131101472 through 2131101495, with 24 entries in the usual
         * palette order.
         */
        public static int md_theme_light_error_bittersweet = 2131101472;
        public static int md_theme_light_error_brown = 2131101473;
        public static int md_theme_light_error_default = 2131101474;
        public static int md_theme_light_error_facebookblue = 2131101475;
        public static int md_theme_light_error_french_rose = 2131101476;
        public static int md_theme_light_error_green = 2131101477;
        public static int md_theme_light_error_maroon = 2131101478;
        public static int md_theme_light_error_midnight_indigo = 2131101479;
        public static int md_theme_light_error_mustard = 2131101480;
        public static int md_theme_light_error_navy_blue = 2131101481;
        public static int md_theme_light_error_olivegreen = 2131101482;
        public static int md_theme_light_error_onion = 2131101483;
        public static int md_theme_light_error_orange = 2131101484;
        public static int md_theme_light_error_parrotgreen = 2131101485;
        public static int md_theme_light_error_pavlova = 2131101486;
        public static int md_theme_light_error_peacockBlue = 2131101487;
        public static int md_theme_light_error_pink = 2131101488;
        public static int md_theme_light_error_purple = 2131101489;
        public static int md_theme_light_error_red = 2131101490;
        public static int md_theme_light_error_rosegold = 2131101491;
        public static int md_theme_light_error_rustic_bronze = 2131101492;
        public static int md_theme_light_error_salmon = 2131101493;
        public static int md_theme_light_error_seagreen = 2131101494;
        public static int md_theme_light_error_slate_green = 2131101495;
        /**
         * Light inverseOnSurface has 24 entries from 2131101496 through 2131101519.
         * "inverseOnSurface" sorts before "inversePrimary" because 'O' sorts before 'P'.
         */
        public static int md_theme_light_inverseOnSurface_bittersweet = 2131101496;
        public static int md_theme_light_inverseOnSurface_brown = 2131101497;
        public static int md_theme_light_inverseOnSurface_default = 2131101498;
        public static int md_theme_light_inverseOnSurface_facebookblue = 2131101499;
        public static int md_theme_light_inverseOnSurface_french_rose = 2131101500;
        public static int md_theme_light_inverseOnSurface_green = 2131101501;
        public static int md_theme_light_inverseOnSurface_maroon = 2131101502;
        public static int md_theme_light_inverseOnSurface_midnight_indigo = 2131101503;
        public static int md_theme_light_inverseOnSurface_mustard = 2131101504;
        public static int md_theme_light_inverseOnSurface_navy_blue = 2131101505;
        public static int md_theme_light_inverseOnSurface_olivegreen = 2131101506;
        public static int md_theme_light_inverseOnSurface_onion = 2131101507;
        public static int md_theme_light_inverseOnSurface_orange = 2131101508;
        public static int md_theme_light_inverseOnSurface_parrotgreen = 2131101509;
        public static int md_theme_light_inverseOnSurface_pavlova = 2131101510;
        public static int md_theme_light_inverseOnSurface_peacockBlue = 2131101511;
        public static int md_theme_light_inverseOnSurface_pink = 2131101512;
        public static int md_theme_light_inverseOnSurface_purple = 2131101513;
        public static int md_theme_light_inverseOnSurface_red = 2131101514;
        public static int md_theme_light_inverseOnSurface_rosegold = 2131101515;
        public static int md_theme_light_inverseOnSurface_rustic_bronze = 2131101516;
        public static int md_theme_light_inverseOnSurface_salmon = 2131101517;
        public static int md_theme_light_inverseOnSurface_seagreen = 2131101518;
        public static int md_theme_light_inverseOnSurface_slate_green = 2131101519;
        /**
         * Light inversePrimary IDs start at 2131101520 and follow the same alphabetical palette
         * order as the other roles, beginning with bittersweet, brown and default.
         */
        public static int md_theme_light_inversePrimary_bittersweet = 2131101520;
        public static int md_theme_light_inversePrimary_brown = 2131101521;
        public static int md_theme_light_inversePrimary_default = 2131101522;
        public static int md_theme_light_inversePrimary_facebookblue = 2131101523;
        public static int md_theme_light_inversePrimary_french_rose = 2131101524;
        public static int md_theme_light_inversePrimary_green = 2131101525;
        public static int md_theme_light_inversePrimary_maroon = 2131101526;
        public static int md_theme_light_inversePrimary_midnight_indigo = 2131101527;
        public static int md_theme_light_inversePrimary_mustard = 2131101528;
        public static int md_theme_light_inversePrimary_navy_blue = 2131101529;
        public static int md_theme_light_inversePrimary_olivegreen = 2131101530;
        public static int md_theme_light_inversePrimary_onion = 2131101531;
        public static int md_theme_light_inversePrimary_orange = 2131101532;
        public static int md_theme_light_inversePrimary_parrotgreen = 2131101533;
        public static int md_theme_light_inversePrimary_pavlova = 2131101534;
        public static int md_theme_light_inversePrimary_peacockBlue = 2131101535;
        public static int md_theme_light_inversePrimary_pink = 2131101536;
        public static int md_theme_light_inversePrimary_purple = 2131101537;
        public static int md_theme_light_inversePrimary_red = 2131101538;
        public static int md_theme_light_inversePrimary_rosegold = 2131101539;
        public static int md_theme_light_inversePrimary_rustic_bronze = 2131101540;
        public static int md_theme_light_inversePrimary_salmon = 2131101541;
        /**
         * The inversePrimary group ends here with seagreen and slate_green. Inverse surface
         * identifiers continue directly after this one, with no gap.
         */
        public static int md_theme_light_inversePrimary_seagreen = 2131101542;
        public static int md_theme_light_inversePrimary_slate_green = 2131101543;
        /**
         * Each colour role has 24 variants: bittersweet through slate_green, plus default. For
         * example, inverseSurface runs from 2131101544 to 2131101567, and 2131101567 - 2131101544 + 1
         * = 24.
         */
        public static int md_theme_light_inverseSurface_bittersweet = 2131101544;
        public static int md_theme_light_inverseSurface_brown = 2131101545;
        public static int md_theme_light_inverseSurface_default = 2131101546;
        public static int md_theme_light_inverseSurface_facebookblue = 2131101547;
        public static int md_theme_light_inverseSurface_french_rose = 2131101548;
        public static int md_theme_light_inverseSurface_green = 2131101549;
        public static int md_theme_light_inverseSurface_maroon = 2131101550;
        public static int md_theme_light_inverseSurface_midnight_indigo = 2131101551;
        public static int md_theme_light_inverseSurface_mustard = 2131101552;
        public static int md_theme_light_inverseSurface_navy_blue = 2131101553;
        public static int md_theme_light_inverseSurface_olivegreen = 2131101554;
        public static int md_theme_light_inverseSurface_onion = 2131101555;
        public static int md_theme_light_inverseSurface_orange = 2131101556;
        public static int md_theme_light_inverseSurface_parrotgreen = 2131101557;
        public static int md_theme_light_inverseSurface_pavlova = 2131101558;
        public static int md_theme_light_inverseSurface_peacockBlue = 2131101559;
        public static int md_theme_light_inverseSurface_pink = 2131101560;
        public static int md_theme_light_inverseSurface_purple = 2131101561;
        public static int md_theme_light_inverseSurface_red = 2131101562;
        public static int md_theme_light_inverseSurface_rosegold = 2131101563;
        public static int md_theme_light_inverseSurface_rustic_bronze = 2131101564;
        public static int md_theme_light_inverseSurface_salmon = 2131101565;
        public static int md_theme_light_inverseSurface_seagreen = 2131101566;
        public static int md_theme_light_inverseSurface_slate_green = 2131101567;
        /**
         * The onBackground group starts immediately after inverseSurface_slate_green, which is
         * 2131101567. That makes this identifier 2131101568.
         */
        public static int md_theme_light_onBackground_bittersweet = 2131101568;
        public static int md_theme_light_onBackground_brown = 2131101569;
        public static int md_theme_light_onBackground_default = 2131101570;
        public static int md_theme_light_onBackground_facebookblue = 2131101571;
        public static int md_theme_light_onBackground_french_rose = 2131101572;
        public static int md_theme_light_onBackground_green = 2131101573;
        public static int md_theme_light_onBackground_maroon = 2131101574;
        public static int md_theme_light_onBackground_midnight_indigo = 2131101575;
        public static int md_theme_light_onBackground_mustard = 2131101576;
        public static int md_theme_light_onBackground_navy_blue = 2131101577;
        public static int md_theme_light_onBackground_olivegreen = 2131101578;
        public static int md_theme_light_onBackground_onion = 2131101579;
        public static int md_theme_light_onBackground_orange = 2131101580;
        public static int md_theme_light_onBackground_parrotgreen = 2131101581;
        public static int md_theme_light_onBackground_pavlova = 2131101582;
        public static int md_theme_light_onBackground_peacockBlue = 2131101583;
        public static int md_theme_light_onBackground_pink = 2131101584;
        public static int md_theme_light_onBackground_purple = 2131101585;
        public static int md_theme_light_onBackground_red = 2131101586;
        public static int md_theme_light_onBackground_rosegold = 2131101587;
        public static int md_theme_light_onBackground_rustic_bronze = 2131101588;
        public static int md_theme_light_onBackground_salmon = 2131101589;
        public static int md_theme_light_onBackground_seagreen = 2131101590;
        public static int md_theme_light_onBackground_slate_green = 2131101591;
        /**
         * The onErrorContainer group comes before onError, and 2131101592 is lower than 2131101616.
         * The same name ordering puts each "Container" group ahead of its base role, for example
         * onPrimaryContainer before onPrimary.
         */
        public static int md_theme_light_onErrorContainer_bittersweet = 2131101592;
        public static int md_theme_light_onErrorContainer_brown = 2131101593;
        public static int md_theme_light_onErrorContainer_default = 2131101594;
        public static int md_theme_light_onErrorContainer_facebookblue = 2131101595;
        public static int md_theme_light_onErrorContainer_french_rose = 2131101596;
        public static int md_theme_light_onErrorContainer_green = 2131101597;
        public static int md_theme_light_onErrorContainer_maroon = 2131101598;
        public static int md_theme_light_onErrorContainer_midnight_indigo = 2131101599;
        public static int md_theme_light_onErrorContainer_mustard = 2131101600;
        public static int md_theme_light_onErrorContainer_navy_blue = 2131101601;
        public static int md_theme_light_onErrorContainer_olivegreen = 2131101602;
        public static int md_theme_light_onErrorContainer_onion = 2131101603;
        public static int md_theme_light_onErrorContainer_orange = 2131101604;
        public static int md_theme_light_onErrorContainer_parrotgreen = 2131101605;
        public static int md_theme_light_onErrorContainer_pavlova = 2131101606;
        public static int md_theme_light_onErrorContainer_peacockBlue = 2131101607;
        public static int md_theme_light_onErrorContainer_pink = 2131101608;
        public static int md_theme_light_onErrorContainer_purple = 2131101609;
        public static int md_theme_light_onErrorContainer_red = 2131101610;
        public static int md_theme_light_onErrorContainer_rosegold = 2131101611;
        public static int md_theme_light_onErrorContainer_rustic_bronze = 2131101612;
        public static int md_theme_light_onErrorContainer_salmon = 2131101613;
        public static int md_theme_light_onErrorContainer_seagreen = 2131101614;
        public static int md_theme_light_onErrorContainer_slate_green = 2131101615;
        /**
         * The onError group spans 2131101616 to 2131101639, which is 24 identifiers, the same count as
         * every other role here.
         */
        public static int md_theme_light_onError_bittersweet = 2131101616;
        public static int md_theme_light_onError_brown = 2131101617;
        public static int md_theme_light_onError_default = 2131101618;
        public static int md_theme_light_onError_facebookblue = 2131101619;
        public static int md_theme_light_onError_french_rose = 2131101620;
        public static int md_theme_light_onError_green = 2131101621;
        public static int md_theme_light_onError_maroon = 2131101622;
        public static int md_theme_light_onError_midnight_indigo = 2131101623;
        public static int md_theme_light_onError_mustard = 2131101624;
        public static int md_theme_light_onError_navy_blue = 2131101625;
        public static int md_theme_light_onError_olivegreen = 2131101626;
        public static int md_theme_light_onError_onion = 2131101627;
        public static int md_theme_light_onError_orange = 2131101628;
        public static int md_theme_light_onError_parrotgreen = 2131101629;
        public static int md_theme_light_onError_pavlova = 2131101630;
        public static int md_theme_light_onError_peacockBlue = 2131101631;
        public static int md_theme_light_onError_pink = 2131101632;
        public static int md_theme_light_onError_purple = 2131101633;
        public static int md_theme_light_onError_red = 2131101634;
        public static int md_theme_light_onError_rosegold = 2131101635;
        public static int md_theme_light_onError_rustic_bronze = 2131101636;
        public static int md_theme_light_onError_salmon = 2131101637;
        public static int md_theme_light_onError_seagreen = 2131101638;
        public static int md_theme_light_onError_slate_green = 2131101639;
        public static int md_theme_light_onPrimaryContainer_bittersweet = 2131101640;
        public static int md_theme_light_onPrimaryContainer_brown = 2131101641;
        public static int md_theme_light_onPrimaryContainer_default = 2131101642;
        public static int md_theme_light_onPrimaryContainer_facebookblue = 2131101643;
        public static int md_theme_light_onPrimaryContainer_french_rose = 2131101644;
        public static int md_theme_light_onPrimaryContainer_green = 2131101645;
        public static int md_theme_light_onPrimaryContainer_maroon = 2131101646;
        public static int md_theme_light_onPrimaryContainer_midnight_indigo = 2131101647;
        public static int md_theme_light_onPrimaryContainer_mustard = 2131101648;
        public static int md_theme_light_onPrimaryContainer_navy_blue = 2131101649;
        public static int md_theme_light_onPrimaryContainer_olivegreen = 2131101650;
        public static int md_theme_light_onPrimaryContainer_onion = 2131101651;
        public static int md_theme_light_onPrimaryContainer_orange = 2131101652;
        public static int md_theme_light_onPrimaryContainer_parrotgreen = 2131101653;
        public static int md_theme_light_onPrimaryContainer_pavlova = 2131101654;
        public static int md_theme_light_onPrimaryContainer_peacockBlue = 2131101655;
        public static int md_theme_light_onPrimaryContainer_pink = 2131101656;
        public static int md_theme_light_onPrimaryContainer_purple = 2131101657;
        public static int md_theme_light_onPrimaryContainer_red = 2131101658;
        public static int md_theme_light_onPrimaryContainer_rosegold = 2131101659;
        public static int md_theme_light_onPrimaryContainer_rustic_bronze = 2131101660;
        public static int md_theme_light_onPrimaryContainer_salmon = 2131101661;
        public static int md_theme_light_onPrimaryContainer_seagreen = 2131101662;
        public static int md_theme_light_onPrimaryContainer_slate_green = 2131101663;
        public static int md_theme_light_onPrimary_bittersweet = 2131101664;
        public static int md_theme_light_onPrimary_brown = 2131101665;
        public static int md_theme_light_onPrimary_default = 2131101666;
        public static int md_theme_light_onPrimary_facebookblue = 2131101667;
        public static int md_theme_light_onPrimary_french_rose = 2131101668;
        public static int md_theme_light_onPrimary_green = 2131101669;
        public static int md_theme_light_onPrimary_maroon = 2131101670;
        public static int md_theme_light_onPrimary_midnight_indigo = 2131101671;
        public static int md_theme_light_onPrimary_mustard = 2131101672;
        public static int md_theme_light_onPrimary_navy_blue = 2131101673;
        public static int md_theme_light_onPrimary_olivegreen = 2131101674;
        public static int md_theme_light_onPrimary_onion = 2131101675;
        public static int md_theme_light_onPrimary_orange = 2131101676;
        public static int md_theme_light_onPrimary_parrotgreen = 2131101677;
        public static int md_theme_light_onPrimary_pavlova = 2131101678;
        public static int md_theme_light_onPrimary_peacockBlue = 2131101679;
        public static int md_theme_light_onPrimary_pink = 2131101680;
        public static int md_theme_light_onPrimary_purple = 2131101681;
        public static int md_theme_light_onPrimary_red = 2131101682;
        public static int md_theme_light_onPrimary_rosegold = 2131101683;
        public static int md_theme_light_onPrimary_rustic_bronze = 2131101684;
        public static int md_theme_light_onPrimary_salmon = 2131101685;
        public static int md_theme_light_onPrimary_seagreen = 2131101686;
        public static int md_theme_light_onPrimary_slate_green = 2131101687;
        public static int md_theme_light_onSecondaryContainer_bittersweet = 2131101688;
        public static int md_theme_light_onSecondaryContainer_brown = 2131101689;
        public static int md_theme_light_onSecondaryContainer_default = 2131101690;
        public static int md_theme_light_onSecondaryContainer_facebookblue = 2131101691;
        public static int md_theme_light_onSecondaryContainer_french_rose = 2131101692;
        public static int md_theme_light_onSecondaryContainer_green = 2131101693;
        public static int md_theme_light_onSecondaryContainer_maroon = 2131101694;
        public static int md_theme_light_onSecondaryContainer_midnight_indigo = 2131101695;
        public static int md_theme_light_onSecondaryContainer_mustard = 2131101696;
        public static int md_theme_light_onSecondaryContainer_navy_blue = 2131101697;
        public static int md_theme_light_onSecondaryContainer_olivegreen = 2131101698;
        public static int md_theme_light_onSecondaryContainer_onion = 2131101699;
        public static int md_theme_light_onSecondaryContainer_orange = 2131101700;
        public static int md_theme_light_onSecondaryContainer_parrotgreen = 2131101701;
        public static int md_theme_light_onSecondaryContainer_pavlova = 2131101702;
        public static int md_theme_light_onSecondaryContainer_peacockBlue = 2131101703;
        public static int md_theme_light_onSecondaryContainer_pink = 2131101704;
        public static int md_theme_light_onSecondaryContainer_purple = 2131101705;
        public static int md_theme_light_onSecondaryContainer_red = 2131101706;
        public static int md_theme_light_onSecondaryContainer_rosegold = 2131101707;
        public static int md_theme_light_onSecondaryContainer_rustic_bronze = 2131101708;
        public static int md_theme_light_onSecondaryContainer_salmon = 2131101709;
        public static int md_theme_light_onSecondaryContainer_seagreen = 2131101710;
        public static int md_theme_light_onSecondaryContainer_slate_green = 2131101711;
        public static int md_theme_light_onSecondary_bittersweet = 2131101712;
        public static int md_theme_light_onSecondary_brown = 2131101713;
        public static int md_theme_light_onSecondary_default = 2131101714;
        public static int md_theme_light_onSecondary_facebookblue = 2131101715;
        public static int md_theme_light_onSecondary_french_rose = 2131101716;
        public static int md_theme_light_onSecondary_green = 2131101717;
        public static int md_theme_light_onSecondary_maroon = 2131101718;
        public static int md_theme_light_onSecondary_midnight_indigo = 2131101719;
        public static int md_theme_light_onSecondary_mustard = 2131101720;
        public static int md_theme_light_onSecondary_navy_blue = 2131101721;
        public static int md_theme_light_onSecondary_olivegreen = 2131101722;
        public static int md_theme_light_onSecondary_onion = 2131101723;
        public static int md_theme_light_onSecondary_orange = 2131101724;
        public static int md_theme_light_onSecondary_parrotgreen = 2131101725;
        public static int md_theme_light_onSecondary_pavlova = 2131101726;
        public static int md_theme_light_onSecondary_peacockBlue = 2131101727;
        public static int md_theme_light_onSecondary_pink = 2131101728;
        public static int md_theme_light_onSecondary_purple = 2131101729;
        public static int md_theme_light_onSecondary_red = 2131101730;
        public static int md_theme_light_onSecondary_rosegold = 2131101731;
        public static int md_theme_light_onSecondary_rustic_bronze = 2131101732;
        public static int md_theme_light_onSecondary_salmon = 2131101733;
        public static int md_theme_light_onSecondary_seagreen = 2131101734;
        public static int md_theme_light_onSecondary_slate_green = 2131101735;
        public static int md_theme_light_onSurfaceVariant_bittersweet = 2131101736;
        public static int md_theme_light_onSurfaceVariant_brown = 2131101737;
        public static int md_theme_light_onSurfaceVariant_default = 2131101738;
        public static int md_theme_light_onSurfaceVariant_facebookblue = 2131101739;
        public static int md_theme_light_onSurfaceVariant_french_rose = 2131101740;
        public static int md_theme_light_onSurfaceVariant_green = 2131101741;
        public static int md_theme_light_onSurfaceVariant_maroon = 2131101742;
        public static int md_theme_light_onSurfaceVariant_midnight_indigo = 2131101743;
        public static int md_theme_light_onSurfaceVariant_mustard = 2131101744;
        public static int md_theme_light_onSurfaceVariant_navy_blue = 2131101745;
        public static int md_theme_light_onSurfaceVariant_olivegreen = 2131101746;
        public static int md_theme_light_onSurfaceVariant_onion = 2131101747;
        public static int md_theme_light_onSurfaceVariant_orange = 2131101748;
        public static int md_theme_light_onSurfaceVariant_parrotgreen = 2131101749;
        public static int md_theme_light_onSurfaceVariant_pavlova = 2131101750;
        public static int md_theme_light_onSurfaceVariant_peacockBlue = 2131101751;
        public static int md_theme_light_onSurfaceVariant_pink = 2131101752;
        public static int md_theme_light_onSurfaceVariant_purple = 2131101753;
        public static int md_theme_light_onSurfaceVariant_red = 2131101754;
        public static int md_theme_light_onSurfaceVariant_rosegold = 2131101755;
        public static int md_theme_light_onSurfaceVariant_rustic_bronze = 2131101756;
        public static int md_theme_light_onSurfaceVariant_salmon = 2131101757;
        public static int md_theme_light_onSurfaceVariant_seagreen = 2131101758;
        public static int md_theme_light_onSurfaceVariant_slate_green = 2131101759;
        public static int md_theme_light_onSurface_bittersweet = 2131101760;
        public static int md_theme_light_onSurface_brown = 2131101761;
        public static int md_theme_light_onSurface_default = 2131101762;
        public static int md_theme_light_onSurface_facebookblue = 2131101763;
        public static int md_theme_light_onSurface_french_rose = 2131101764;
        public static int md_theme_light_onSurface_green = 2131101765;
        public static int md_theme_light_onSurface_maroon = 2131101766;
        public static int md_theme_light_onSurface_midnight_indigo = 2131101767;
        public static int md_theme_light_onSurface_mustard = 2131101768;
        public static int md_theme_light_onSurface_navy_blue = 2131101769;
        public static int md_theme_light_onSurface_olivegreen = 2131101770;
        public static int md_theme_light_onSurface_onion = 2131101771;
        public static int md_theme_light_onSurface_orange = 2131101772;
        public static int md_theme_light_onSurface_parrotgreen = 2131101773;
        public static int md_theme_light_onSurface_pavlova = 2131101774;
        public static int md_theme_light_onSurface_peacockBlue = 2131101775;
        public static int md_theme_light_onSurface_pink = 2131101776;
        public static int md_theme_light_onSurface_purple = 2131101777;
        public static int md_theme_light_onSurface_red = 2131101778;
        public static int md_theme_light_onSurface_rosegold = 2131101779;
        public static int md_theme_light_onSurface_rustic_bronze = 2131101780;
        public static int md_theme_light_onSurface_salmon = 2131101781;
        public static int md_theme_light_onSurface_seagreen = 2131101782;
        public static int md_theme_light_onSurface_slate_green = 2131101783;
        public static int md_theme_light_onTertiaryContainer_bittersweet = 2131101784;
        public static int md_theme_light_onTertiaryContainer_brown = 2131101785;
        public static int md_theme_light_onTertiaryContainer_default = 2131101786;
        public static int md_theme_light_onTertiaryContainer_facebookblue = 2131101787;
        public static int md_theme_light_onTertiaryContainer_french_rose = 2131101788;
        public static int md_theme_light_onTertiaryContainer_green = 2131101789;
        public static int md_theme_light_onTertiaryContainer_maroon = 2131101790;
        public static int md_theme_light_onTertiaryContainer_midnight_indigo = 2131101791;
        public static int md_theme_light_onTertiaryContainer_mustard = 2131101792;
        public static int md_theme_light_onTertiaryContainer_navy_blue = 2131101793;
        public static int md_theme_light_onTertiaryContainer_olivegreen = 2131101794;
        public static int md_theme_light_onTertiaryContainer_onion = 2131101795;
        public static int md_theme_light_onTertiaryContainer_orange = 2131101796;
        public static int md_theme_light_onTertiaryContainer_parrotgreen = 2131101797;
        public static int md_theme_light_onTertiaryContainer_pavlova = 2131101798;
        public static int md_theme_light_onTertiaryContainer_peacockBlue = 2131101799;
        public static int md_theme_light_onTertiaryContainer_pink = 2131101800;
        public static int md_theme_light_onTertiaryContainer_purple = 2131101801;
        public static int md_theme_light_onTertiaryContainer_red = 2131101802;
        public static int md_theme_light_onTertiaryContainer_rosegold = 2131101803;
        public static int md_theme_light_onTertiaryContainer_rustic_bronze = 2131101804;
        public static int md_theme_light_onTertiaryContainer_salmon = 2131101805;
        public static int md_theme_light_onTertiaryContainer_seagreen = 2131101806;
        public static int md_theme_light_onTertiaryContainer_slate_green = 2131101807;
        public static int md_theme_light_onTertiary_bittersweet = 2131101808;
        public static int md_theme_light_onTertiary_brown = 2131101809;
        public static int md_theme_light_onTertiary_default = 2131101810;
        public static int md_theme_light_onTertiary_facebookblue = 2131101811;
        public static int md_theme_light_onTertiary_french_rose = 2131101812;
        public static int md_theme_light_onTertiary_green = 2131101813;
        public static int md_theme_light_onTertiary_maroon = 2131101814;
        public static int md_theme_light_onTertiary_midnight_indigo = 2131101815;
        public static int md_theme_light_onTertiary_mustard = 2131101816;
        public static int md_theme_light_onTertiary_navy_blue = 2131101817;
        public static int md_theme_light_onTertiary_olivegreen = 2131101818;
        public static int md_theme_light_onTertiary_onion = 2131101819;
        public static int md_theme_light_onTertiary_orange = 2131101820;
        public static int md_theme_light_onTertiary_parrotgreen = 2131101821;
        public static int md_theme_light_onTertiary_pavlova = 2131101822;
        public static int md_theme_light_onTertiary_peacockBlue = 2131101823;
        public static int md_theme_light_onTertiary_pink = 2131101824;
        public static int md_theme_light_onTertiary_purple = 2131101825;
        public static int md_theme_light_onTertiary_red = 2131101826;
        public static int md_theme_light_onTertiary_rosegold = 2131101827;
        public static int md_theme_light_onTertiary_rustic_bronze = 2131101828;
        public static int md_theme_light_onTertiary_salmon = 2131101829;
        public static int md_theme_light_onTertiary_seagreen = 2131101830;
        public static int md_theme_light_onTertiary_slate_green = 2131101831;
        /**
         * This outlineVariant entry has no colour suffix. It is a separate field from the suffixed
         * outlineVariant_default_* fields that follow it.
         */
        public static int md_theme_light_outlineVariant_default = 2131101832;
        /**
         * Unlike the other roles, the outlineVariant colour names carry an extra "default_" segment
         * before the colour. Code that builds field names from a role and a colour would need that
         * segment to find these.
         */
        public static int md_theme_light_outlineVariant_default_bittersweet = 2131101833;
        public static int md_theme_light_outlineVariant_default_brown = 2131101834;
        public static int md_theme_light_outlineVariant_default_facebookblue = 2131101835;
        public static int md_theme_light_outlineVariant_default_french_rose = 2131101836;
        public static int md_theme_light_outlineVariant_default_green = 2131101837;
        public static int md_theme_light_outlineVariant_default_maroon = 2131101838;
        public static int md_theme_light_outlineVariant_default_midnight_indigo = 2131101839;
        public static int md_theme_light_outlineVariant_default_mustard = 2131101840;
        public static int md_theme_light_outlineVariant_default_navy_blue = 2131101841;
        public static int md_theme_light_outlineVariant_default_olivegreen = 2131101842;
        public static int md_theme_light_outlineVariant_default_onion = 2131101843;
        /**
         * The outlineVariant group in this class stops at orange, with 2131101844 as its highest
         * identifier.
         */
        public static int md_theme_light_outlineVariant_default_orange = 2131101844;
        /**
         * The shown run starts at 2131101845 and ends at 2131102154 on the last field. That is
         * 2131102154 - 2131101845 + 1 = 310 consecutive values, one per field.
         */
        public static int md_theme_light_outlineVariant_default_parrotgreen = 2131101845;
        public static int md_theme_light_outlineVariant_default_pavlova = 2131101846;
        public static int md_theme_light_outlineVariant_default_peacockBlue = 2131101847;
        public static int md_theme_light_outlineVariant_default_pink = 2131101848;
        public static int md_theme_light_outlineVariant_default_purple = 2131101849;
        public static int md_theme_light_outlineVariant_default_red = 2131101850;
        public static int md_theme_light_outlineVariant_default_rosegold = 2131101851;
        public static int md_theme_light_outlineVariant_default_rustic_bronze = 2131101852;
        public static int md_theme_light_outlineVariant_default_salmon = 2131101853;
        public static int md_theme_light_outlineVariant_default_seagreen = 2131101854;
        public static int md_theme_light_outlineVariant_default_slate_green = 2131101855;
        /**
         * The outline_ names come after every outlineVariant_ name because 'V' (code 86) sorts
         * before '_' (code 95). This is character-code order, not case-insensitive order.
         */
        public static int md_theme_light_outline_bittersweet = 2131101856;
        public static int md_theme_light_outline_brown = 2131101857;
        public static int md_theme_light_outline_default = 2131101858;
        public static int md_theme_light_outline_facebookblue = 2131101859;
        public static int md_theme_light_outline_french_rose = 2131101860;
        public static int md_theme_light_outline_green = 2131101861;
        public static int md_theme_light_outline_maroon = 2131101862;
        public static int md_theme_light_outline_midnight_indigo = 2131101863;
        public static int md_theme_light_outline_mustard = 2131101864;
        public static int md_theme_light_outline_navy_blue = 2131101865;
        public static int md_theme_light_outline_olivegreen = 2131101866;
        public static int md_theme_light_outline_onion = 2131101867;
        public static int md_theme_light_outline_orange = 2131101868;
        public static int md_theme_light_outline_parrotgreen = 2131101869;
        public static int md_theme_light_outline_pavlova = 2131101870;
        public static int md_theme_light_outline_peacockBlue = 2131101871;
        public static int md_theme_light_outline_pink = 2131101872;
        public static int md_theme_light_outline_purple = 2131101873;
        public static int md_theme_light_outline_red = 2131101874;
        public static int md_theme_light_outline_rosegold = 2131101875;
        public static int md_theme_light_outline_rustic_bronze = 2131101876;
        public static int md_theme_light_outline_salmon = 2131101877;
        public static int md_theme_light_outline_seagreen = 2131101878;
        public static int md_theme_light_outline_slate_green = 2131101879;
        /**
         * primaryContainer_ sorts ahead of primary_ for the same reason: the uppercase 'C' has a
         * lower code than '_'.
         */
        public static int md_theme_light_primaryContainer_bittersweet = 2131101880;
        public static int md_theme_light_primaryContainer_brown = 2131101881;
        public static int md_theme_light_primaryContainer_default = 2131101882;
        public static int md_theme_light_primaryContainer_facebookblue = 2131101883;
        public static int md_theme_light_primaryContainer_french_rose = 2131101884;
        public static int md_theme_light_primaryContainer_green = 2131101885;
        public static int md_theme_light_primaryContainer_maroon = 2131101886;
        public static int md_theme_light_primaryContainer_midnight_indigo = 2131101887;
        public static int md_theme_light_primaryContainer_mustard = 2131101888;
        public static int md_theme_light_primaryContainer_navy_blue = 2131101889;
        public static int md_theme_light_primaryContainer_olivegreen = 2131101890;
        public static int md_theme_light_primaryContainer_onion = 2131101891;
        public static int md_theme_light_primaryContainer_orange = 2131101892;
        public static int md_theme_light_primaryContainer_parrotgreen = 2131101893;
        public static int md_theme_light_primaryContainer_pavlova = 2131101894;
        public static int md_theme_light_primaryContainer_peacockBlue = 2131101895;
        public static int md_theme_light_primaryContainer_pink = 2131101896;
        public static int md_theme_light_primaryContainer_purple = 2131101897;
        public static int md_theme_light_primaryContainer_red = 2131101898;
        public static int md_theme_light_primaryContainer_rosegold = 2131101899;
        public static int md_theme_light_primaryContainer_rustic_bronze = 2131101900;
        public static int md_theme_light_primaryContainer_salmon = 2131101901;
        public static int md_theme_light_primaryContainer_seagreen = 2131101902;
        public static int md_theme_light_primaryContainer_slate_green = 2131101903;
        /**
         * This family mixes plain colour suffixes with fixed and fixed_dim sub-families. Those
         * sub-families sit between facebookblue and french_rose because "fixed" sorts between
         * "facebookblue" and "french_rose".
         */
        public static int md_theme_light_primary_bittersweet = 2131101904;
        public static int md_theme_light_primary_brown = 2131101905;
        public static int md_theme_light_primary_default = 2131101906;
        public static int md_theme_light_primary_facebookblue = 2131101907;
        /**
         * This name has no colour suffix. It is the shortest name in its sub-family, so it sorts
         * before the _default and _green forms and takes the lower value.
         */
        public static int md_theme_light_primary_fixed = 2131101908;
        public static int md_theme_light_primary_fixed_default = 2131101909;
        public static int md_theme_light_primary_fixed_default_green = 2131101910;
        /**
         * fixed_dim_default leads its group as the bare form. Each colour form follows with the
         * colour appended after "default", unlike primary_fixed_green, which has no "default" in
         * its name.
         */
        public static int md_theme_light_primary_fixed_dim_default = 2131101911;
        public static int md_theme_light_primary_fixed_dim_default_bittersweet = 2131101912;
        public static int md_theme_light_primary_fixed_dim_default_brown = 2131101913;
        public static int md_theme_light_primary_fixed_dim_default_facebookblue = 2131101914;
        public static int md_theme_light_primary_fixed_dim_default_french_rose = 2131101915;
        public static int md_theme_light_primary_fixed_dim_default_green = 2131101916;
        public static int md_theme_light_primary_fixed_dim_default_maroon = 2131101917;
        public static int md_theme_light_primary_fixed_dim_default_midnight_indigo = 2131101918;
        public static int md_theme_light_primary_fixed_dim_default_mustard = 2131101919;
        public static int md_theme_light_primary_fixed_dim_default_navy_blue = 2131101920;
        public static int md_theme_light_primary_fixed_dim_default_olivegreen = 2131101921;
        public static int md_theme_light_primary_fixed_dim_default_onion = 2131101922;
        public static int md_theme_light_primary_fixed_dim_default_orange = 2131101923;
        public static int md_theme_light_primary_fixed_dim_default_parrotgreen = 2131101924;
        public static int md_theme_light_primary_fixed_dim_default_pavlova = 2131101925;
        public static int md_theme_light_primary_fixed_dim_default_peacockBlue = 2131101926;
        public static int md_theme_light_primary_fixed_dim_default_pink = 2131101927;
        public static int md_theme_light_primary_fixed_dim_default_purple = 2131101928;
        public static int md_theme_light_primary_fixed_dim_default_red = 2131101929;
        public static int md_theme_light_primary_fixed_dim_default_rosegold = 2131101930;
        public static int md_theme_light_primary_fixed_dim_default_rustic_bronze = 2131101931;
        public static int md_theme_light_primary_fixed_dim_default_salmon = 2131101932;
        public static int md_theme_light_primary_fixed_dim_default_seagreen = 2131101933;
        public static int md_theme_light_primary_fixed_dim_default_slate_green = 2131101934;
        /**
         * This name falls after the whole fixed_dim run, because "fixed_green" sorts after
         * "fixed_dim_...". Its value is therefore well past md_theme_light_primary_fixed.
         */
        public static int md_theme_light_primary_fixed_green = 2131101935;
        public static int md_theme_light_primary_french_rose = 2131101936;
        public static int md_theme_light_primary_green = 2131101937;
        public static int md_theme_light_primary_maroon = 2131101938;
        public static int md_theme_light_primary_midnight_indigo = 2131101939;
        public static int md_theme_light_primary_mustard = 2131101940;
        public static int md_theme_light_primary_navy_blue = 2131101941;
        public static int md_theme_light_primary_olivegreen = 2131101942;
        public static int md_theme_light_primary_onion = 2131101943;
        public static int md_theme_light_primary_orange = 2131101944;
        public static int md_theme_light_primary_parrotgreen = 2131101945;
        public static int md_theme_light_primary_pavlova = 2131101946;
        public static int md_theme_light_primary_peacockBlue = 2131101947;
        public static int md_theme_light_primary_pink = 2131101948;
        public static int md_theme_light_primary_purple = 2131101949;
        public static int md_theme_light_primary_red = 2131101950;
        public static int md_theme_light_primary_rosegold = 2131101951;
        public static int md_theme_light_primary_rustic_bronze = 2131101952;
        public static int md_theme_light_primary_salmon = 2131101953;
        public static int md_theme_light_primary_seagreen = 2131101954;
        public static int md_theme_light_primary_slate_green = 2131101955;
        /**
         * Each colour family repeats the same set of suffixes, with _default between brown and
         * facebookblue. The same suffix in two families is a fixed distance apart, for example 24
         * for scrim_red against shadow_red: 2131102094 - 2131101974 = 120 = 5 × 24.
         */
        public static int md_theme_light_scrim_bittersweet = 2131101956;
        public static int md_theme_light_scrim_brown = 2131101957;
        public static int md_theme_light_scrim_default = 2131101958;
        public static int md_theme_light_scrim_facebookblue = 2131101959;
        public static int md_theme_light_scrim_french_rose = 2131101960;
        public static int md_theme_light_scrim_green = 2131101961;
        public static int md_theme_light_scrim_maroon = 2131101962;
        public static int md_theme_light_scrim_midnight_indigo = 2131101963;
        public static int md_theme_light_scrim_mustard = 2131101964;
        public static int md_theme_light_scrim_navy_blue = 2131101965;
        public static int md_theme_light_scrim_olivegreen = 2131101966;
        public static int md_theme_light_scrim_onion = 2131101967;
        public static int md_theme_light_scrim_orange = 2131101968;
        public static int md_theme_light_scrim_parrotgreen = 2131101969;
        public static int md_theme_light_scrim_pavlova = 2131101970;
        public static int md_theme_light_scrim_peacockBlue = 2131101971;
        public static int md_theme_light_scrim_pink = 2131101972;
        public static int md_theme_light_scrim_purple = 2131101973;
        public static int md_theme_light_scrim_red = 2131101974;
        public static int md_theme_light_scrim_rosegold = 2131101975;
        public static int md_theme_light_scrim_rustic_bronze = 2131101976;
        public static int md_theme_light_scrim_salmon = 2131101977;
        public static int md_theme_light_scrim_seagreen = 2131101978;
        public static int md_theme_light_scrim_slate_green = 2131101979;
        public static int md_theme_light_secondaryContainer_bittersweet = 2131101980;
        public static int md_theme_light_secondaryContainer_brown = 2131101981;
        public static int md_theme_light_secondaryContainer_default = 2131101982;
        public static int md_theme_light_secondaryContainer_facebookblue = 2131101983;
        public static int md_theme_light_secondaryContainer_french_rose = 2131101984;
        public static int md_theme_light_secondaryContainer_green = 2131101985;
        public static int md_theme_light_secondaryContainer_maroon = 2131101986;
        public static int md_theme_light_secondaryContainer_midnight_indigo = 2131101987;
        public static int md_theme_light_secondaryContainer_mustard = 2131101988;
        public static int md_theme_light_secondaryContainer_navy_blue = 2131101989;
        public static int md_theme_light_secondaryContainer_olivegreen = 2131101990;
        public static int md_theme_light_secondaryContainer_onion = 2131101991;
        public static int md_theme_light_secondaryContainer_orange = 2131101992;
        public static int md_theme_light_secondaryContainer_parrotgreen = 2131101993;
        public static int md_theme_light_secondaryContainer_pavlova = 2131101994;
        public static int md_theme_light_secondaryContainer_peacockBlue = 2131101995;
        public static int md_theme_light_secondaryContainer_pink = 2131101996;
        public static int md_theme_light_secondaryContainer_purple = 2131101997;
        public static int md_theme_light_secondaryContainer_red = 2131101998;
        public static int md_theme_light_secondaryContainer_rosegold = 2131101999;
        public static int md_theme_light_secondaryContainer_rustic_bronze = 2131102000;
        public static int md_theme_light_secondaryContainer_salmon = 2131102001;
        public static int md_theme_light_secondaryContainer_seagreen = 2131102002;
        public static int md_theme_light_secondaryContainer_slate_green = 2131102003;
        /**
         * The bare secondary_95 name has no _default form, unlike most families. It sorts first
         * only because it is a prefix of the suffixed names that follow.
         */
        public static int md_theme_light_secondary_95 = 2131102004;
        public static int md_theme_light_secondary_95_bittersweet = 2131102005;
        public static int md_theme_light_secondary_95_brown = 2131102006;
        public static int md_theme_light_secondary_95_facebookblue = 2131102007;
        public static int md_theme_light_secondary_95_french_rose = 2131102008;
        public static int md_theme_light_secondary_95_green = 2131102009;
        public static int md_theme_light_secondary_95_maroon = 2131102010;
        public static int md_theme_light_secondary_95_midnight_indigo = 2131102011;
        public static int md_theme_light_secondary_95_mustard = 2131102012;
        public static int md_theme_light_secondary_95_navy_blue = 2131102013;
        public static int md_theme_light_secondary_95_olivegreen = 2131102014;
        public static int md_theme_light_secondary_95_onion = 2131102015;
        public static int md_theme_light_secondary_95_orange = 2131102016;
        public static int md_theme_light_secondary_95_parrotgreen = 2131102017;
        public static int md_theme_light_secondary_95_pavlova = 2131102018;
        public static int md_theme_light_secondary_95_peacockBlue = 2131102019;
        public static int md_theme_light_secondary_95_pink = 2131102020;
        public static int md_theme_light_secondary_95_purple = 2131102021;
        public static int md_theme_light_secondary_95_red = 2131102022;
        public static int md_theme_light_secondary_95_rosegold = 2131102023;
        public static int md_theme_light_secondary_95_rustic_bronze = 2131102024;
        public static int md_theme_light_secondary_95_salmon = 2131102025;
        public static int md_theme_light_secondary_95_seagreen = 2131102026;
        public static int md_theme_light_secondary_95_slate_green = 2131102027;
        public static int md_theme_light_secondary_bittersweet = 2131102028;
        public static int md_theme_light_secondary_brown = 2131102029;
        public static int md_theme_light_secondary_default = 2131102030;
        public static int md_theme_light_secondary_facebookblue = 2131102031;
        /**
         * secondary_fixed_dim_ names carry the colour directly after "dim", with _default among
         * the colours. This differs from primary_fixed_dim_default_<colour>, so lookups built from
         * a name pattern need a separate rule for each family.
         */
        public static int md_theme_light_secondary_fixed_dim_bittersweet = 2131102032;
        public static int md_theme_light_secondary_fixed_dim_brown = 2131102033;
        public static int md_theme_light_secondary_fixed_dim_default = 2131102034;
        public static int md_theme_light_secondary_fixed_dim_facebookblue = 2131102035;
        public static int md_theme_light_secondary_fixed_dim_french_rose = 2131102036;
        public static int md_theme_light_secondary_fixed_dim_green = 2131102037;
        public static int md_theme_light_secondary_fixed_dim_maroon = 2131102038;
        public static int md_theme_light_secondary_fixed_dim_midnight_indigo = 2131102039;
        public static int md_theme_light_secondary_fixed_dim_mustard = 2131102040;
        public static int md_theme_light_secondary_fixed_dim_navy_blue = 2131102041;
        public static int md_theme_light_secondary_fixed_dim_olivegreen = 2131102042;
        public static int md_theme_light_secondary_fixed_dim_onion = 2131102043;
        public static int md_theme_light_secondary_fixed_dim_orange = 2131102044;
        public static int md_theme_light_secondary_fixed_dim_parrotgreen = 2131102045;
        public static int md_theme_light_secondary_fixed_dim_pavlova = 2131102046;
        public static int md_theme_light_secondary_fixed_dim_peacockBlue = 2131102047;
        public static int md_theme_light_secondary_fixed_dim_pink = 2131102048;
        public static int md_theme_light_secondary_fixed_dim_purple = 2131102049;
        public static int md_theme_light_secondary_fixed_dim_red = 2131102050;
        public static int md_theme_light_secondary_fixed_dim_rosegold = 2131102051;
        public static int md_theme_light_secondary_fixed_dim_rustic_bronze = 2131102052;
        public static int md_theme_light_secondary_fixed_dim_salmon = 2131102053;
        public static int md_theme_light_secondary_fixed_dim_seagreen = 2131102054;
        public static int md_theme_light_secondary_fixed_dim_slate_green = 2131102055;
        public static int md_theme_light_secondary_french_rose = 2131102056;
        public static int md_theme_light_secondary_green = 2131102057;
        public static int md_theme_light_secondary_maroon = 2131102058;
        public static int md_theme_light_secondary_midnight_indigo = 2131102059;
        public static int md_theme_light_secondary_mustard = 2131102060;
        public static int md_theme_light_secondary_navy_blue = 2131102061;
        public static int md_theme_light_secondary_olivegreen = 2131102062;
        public static int md_theme_light_secondary_onion = 2131102063;
        public static int md_theme_light_secondary_orange = 2131102064;
        public static int md_theme_light_secondary_parrotgreen = 2131102065;
        public static int md_theme_light_secondary_pavlova = 2131102066;
        public static int md_theme_light_secondary_peacockBlue = 2131102067;
        public static int md_theme_light_secondary_pink = 2131102068;
        public static int md_theme_light_secondary_purple = 2131102069;
        public static int md_theme_light_secondary_red = 2131102070;
        public static int md_theme_light_secondary_rosegold = 2131102071;
        public static int md_theme_light_secondary_rustic_bronze = 2131102072;
        public static int md_theme_light_secondary_salmon = 2131102073;
        public static int md_theme_light_secondary_seagreen = 2131102074;
        public static int md_theme_light_secondary_slate_green = 2131102075;
        public static int md_theme_light_shadow_bittersweet = 2131102076;
        public static int md_theme_light_shadow_brown = 2131102077;
        public static int md_theme_light_shadow_default = 2131102078;
        public static int md_theme_light_shadow_facebookblue = 2131102079;
        public static int md_theme_light_shadow_french_rose = 2131102080;
        public static int md_theme_light_shadow_green = 2131102081;
        public static int md_theme_light_shadow_maroon = 2131102082;
        public static int md_theme_light_shadow_midnight_indigo = 2131102083;
        public static int md_theme_light_shadow_mustard = 2131102084;
        public static int md_theme_light_shadow_navy_blue = 2131102085;
        public static int md_theme_light_shadow_olivegreen = 2131102086;
        public static int md_theme_light_shadow_onion = 2131102087;
        public static int md_theme_light_shadow_orange = 2131102088;
        public static int md_theme_light_shadow_parrotgreen = 2131102089;
        public static int md_theme_light_shadow_pavlova = 2131102090;
        public static int md_theme_light_shadow_peacockBlue = 2131102091;
        public static int md_theme_light_shadow_pink = 2131102092;
        public static int md_theme_light_shadow_purple = 2131102093;
        public static int md_theme_light_shadow_red = 2131102094;
        public static int md_theme_light_shadow_rosegold = 2131102095;
        public static int md_theme_light_shadow_rustic_bronze = 2131102096;
        public static int md_theme_light_shadow_salmon = 2131102097;
        public static int md_theme_light_shadow_seagreen = 2131102098;
        public static int md_theme_light_shadow_slate_green = 2131102099;
        public static int md_theme_light_surfaceTint_bittersweet = 2131102100;
        public static int md_theme_light_surfaceTint_brown = 2131102101;
        public static int md_theme_light_surfaceTint_default = 2131102102;
        public static int md_theme_light_surfaceTint_facebookblue = 2131102103;
        public static int md_theme_light_surfaceTint_french_rose = 2131102104;
        public static int md_theme_light_surfaceTint_green = 2131102105;
        public static int md_theme_light_surfaceTint_maroon = 2131102106;
        public static int md_theme_light_surfaceTint_midnight_indigo = 2131102107;
        public static int md_theme_light_surfaceTint_mustard = 2131102108;
        public static int md_theme_light_surfaceTint_navy_blue = 2131102109;
        public static int md_theme_light_surfaceTint_olivegreen = 2131102110;
        public static int md_theme_light_surfaceTint_onion = 2131102111;
        public static int md_theme_light_surfaceTint_orange = 2131102112;
        public static int md_theme_light_surfaceTint_parrotgreen = 2131102113;
        public static int md_theme_light_surfaceTint_pavlova = 2131102114;
        public static int md_theme_light_surfaceTint_peacockBlue = 2131102115;
        public static int md_theme_light_surfaceTint_pink = 2131102116;
        public static int md_theme_light_surfaceTint_purple = 2131102117;
        public static int md_theme_light_surfaceTint_red = 2131102118;
        public static int md_theme_light_surfaceTint_rosegold = 2131102119;
        public static int md_theme_light_surfaceTint_rustic_bronze = 2131102120;
        public static int md_theme_light_surfaceTint_salmon = 2131102121;
        public static int md_theme_light_surfaceTint_seagreen = 2131102122;
        public static int md_theme_light_surfaceTint_slate_green = 2131102123;
        public static int md_theme_light_surfaceVariant_bittersweet = 2131102124;
        public static int md_theme_light_surfaceVariant_brown = 2131102125;
        public static int md_theme_light_surfaceVariant_default = 2131102126;
        public static int md_theme_light_surfaceVariant_facebookblue = 2131102127;
        public static int md_theme_light_surfaceVariant_french_rose = 2131102128;
        public static int md_theme_light_surfaceVariant_green = 2131102129;
        public static int md_theme_light_surfaceVariant_maroon = 2131102130;
        public static int md_theme_light_surfaceVariant_midnight_indigo = 2131102131;
        public static int md_theme_light_surfaceVariant_mustard = 2131102132;
        public static int md_theme_light_surfaceVariant_navy_blue = 2131102133;
        public static int md_theme_light_surfaceVariant_olivegreen = 2131102134;
        public static int md_theme_light_surfaceVariant_onion = 2131102135;
        public static int md_theme_light_surfaceVariant_orange = 2131102136;
        public static int md_theme_light_surfaceVariant_parrotgreen = 2131102137;
        public static int md_theme_light_surfaceVariant_pavlova = 2131102138;
        public static int md_theme_light_surfaceVariant_peacockBlue = 2131102139;
        public static int md_theme_light_surfaceVariant_pink = 2131102140;
        public static int md_theme_light_surfaceVariant_purple = 2131102141;
        public static int md_theme_light_surfaceVariant_red = 2131102142;
        public static int md_theme_light_surfaceVariant_rosegold = 2131102143;
        public static int md_theme_light_surfaceVariant_rustic_bronze = 2131102144;
        public static int md_theme_light_surfaceVariant_salmon = 2131102145;
        public static int md_theme_light_surfaceVariant_seagreen = 2131102146;
        public static int md_theme_light_surfaceVariant_slate_green = 2131102147;
        /**
         * surface_50_default is the bare form, and the colour forms append to it. The run is cut
         * off at maroon in the values shown here.
         */
        public static int md_theme_light_surface_50_default = 2131102148;
        public static int md_theme_light_surface_50_default_bittersweet = 2131102149;
        public static int md_theme_light_surface_50_default_brown = 2131102150;
        public static int md_theme_light_surface_50_default_facebookblue = 2131102151;
        public static int md_theme_light_surface_50_default_french_rose = 2131102152;
        public static int md_theme_light_surface_50_default_green = 2131102153;
        /**
         * This is the highest value shown, 2131102154.
         */
        public static int md_theme_light_surface_50_default_maroon = 2131102154;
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
        private drawable() {
        }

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
    }

    /**
     * Font ids are written in hex, unlike the other groups, but use the same packing. For example,
     * 0x7f090001 is package 0x7F, type 0x09, entry 1. Decimal and hex forms of the same id are
     * interchangeable.
     */
    public static final class font {
        private font() {
        }

        /**
         * Entry indexes within a type start at zero, so the first font is 0x7f090000.
         */
        public static int inter_regular = 0x7f090000;
        public static int open_sans_bold = 0x7f090001;
        public static int open_sans_regular = 0x7f090002;
    }

    /**
     * View ids all carry type byte 0x0B. For example, 2131427396 is 0x7F0B0044, entry 0x44 (68).
     * These are the values findViewById and layout constraints resolve against. Two views in one
     * hierarchy that share an id make lookups return whichever the framework finds first.
     */
    public static final class id {
        private id() {
        }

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
        private integer() {
        }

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
        private layout() {
        }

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
        private menu() {
        }

        public static int menu_card_multiuser = 2131755008;
        public static int menu_multiscreen = 2131755009;
        public static int menu_players_hp = 2131755010;
    }

    /**
     * Mipmap identifiers keep launcher images at every density in the package, so the launcher can
     * choose a resolution larger than the device density.
     */
    public static final class mipmap {
        private mipmap() {
        }

        public static int ic_launcher = 2131820544;
        /**
         * A separate banner image, next to the launcher icon, is what television launchers show in
         * place of the square icon.
         */
        public static int tv_banner = 2131820545;
    }

    /**
     * Plural identifiers name quantity strings, where the runtime picks the wording from a count,
     * for example one day versus several days. They are for the quantity lookup, not the plain
     * string lookup.
     */
    public static final class plurals {
        private plurals() {
        }

        /**
         * All four entries express time remaining in a unit that grows from minutes to months, so
         * a caller has to choose the unit before formatting the count.
         */
        public static int days_left = 2131886080;
        public static int hours_left = 2131886081;
        public static int minutes_left = 2131886082;
        public static int months_left = 2131886083;
    }

    public static final class string {
        private string() {
        }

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
        private style() {
        }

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
        private styleable() {
        }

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
        private transition() {
        }

        public static int shared_element_transition = 2132213778;
    }

    /**
     * The identifiers here skip values, for example 2132279296 then 2132279298. Only the four
     * names shown are mapped in this class.
     */
    public static final class xml {
        private xml() {
        }

        public static int backup_rules = 2132279296;
        public static int data_extraction_rules = 2132279298;
        public static int file_paths = 2132279299;
        public static int network_security_config = 2132279302;
    }
}
