package com.rennovo.sonicsmarterstvboxapp;

/**
 * Android resource identifiers for the dark and light Material theme color variants.
 */
public final class AppResources {
    /**
     * Each field holds one color resource ID. The values rise by one per field, in the same
     * alphabetical order as the names. A new or renamed color entry can therefore shift every ID
     * that follows it, so these numbers are read from this class rather than copied into other
     * code.
     */
    public static final class color {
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
    }
}
