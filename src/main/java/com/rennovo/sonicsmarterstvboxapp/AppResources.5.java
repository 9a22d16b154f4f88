package com.rennovo.sonicsmarterstvboxapp;

// Resource identifiers. This part declares colour identifiers for the light theme's inverse, "on" and outline variant colour roles.
public final class AppResources {

  /**
   * Each field holds an int identifier that is looked up elsewhere by name. The fields are static
   * but not final, so any code holding this class can reassign one at runtime.
   */
  public static final class color {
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
  }
}
