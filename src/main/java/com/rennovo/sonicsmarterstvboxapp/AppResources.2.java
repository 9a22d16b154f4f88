package com.rennovo.sonicsmarterstvboxapp;

/**
 * Generated app resource identifiers. The nested color class holds the color identifiers for the
 * dark Material theme variants, each field holding the numeric id of one color resource.
 */
public final class AppResources {
  /**
   * Each field holds the integer id of one color resource, and the ids go up by one per field in
   * the order shown, which is alphabetical by role and then by variant suffix. For example, the
   * onBackground block starts at 2131100700 and its twenty-four variants run through 2131100723,
   * after which onErrorContainer starts at 2131100724. Anything that stores these ids, for
   * instance in saved preferences or in arrays indexed from a base id, holds values that only
   * match this set of resources. Adding or removing a color resource can move every later id, so
   * the numbers are best read through these fields and never copied as literals.
   */
  public static final class color {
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
  }
}
