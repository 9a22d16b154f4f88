package com.rennovo.sonicsmarterstvboxapp;

// Colour resource identifiers for the dark-theme palette variants.
public final class AppResources {
  /**
   * Each field holds an Android resource identifier, not a colour value. The high byte 0x7f marks
   * the app's own package and the next byte 0x06 is the colour type, so a colour has to be
   * resolved through the platform's resource lookup (for example Context.getColor) before it can
   * be drawn.
   */
  public static final class color {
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

  }
}
