package com.dalmedor.xiakan;

/**
 * Color IDs share the prefix 0x7F05. A color's name does not guarantee its actual value; the value
 * comes from the color resource, not from this constant.
 */
public final class R$color {
    public static final int app_white = 2131034142;
    public static final int black = 2131034147;
    /**
     * The hex in a name like color_000000 is only part of the identifier. This int is a resource
     * ID, not an ARGB value, so it must be resolved through Resources before being drawn.
     */
    public static final int color_000000 = 2131034176;
    public static final int color_1A1A1A = 2131034177;
    public static final int color_1B1B1B = 2131034178;
    public static final int color_323232 = 2131034179;
    /**
     * The eight hex digits here keep an alpha byte in the name, unlike the six-digit names around
     * it.
     */
    public static final int color_55000000 = 2131034181;
    public static final int color_666666 = 2131034182;
    public static final int color_777777 = 2131034183;
    public static final int color_874F09 = 2131034184;
    public static final int color_999999 = 2131034185;
    public static final int color_B6B6B6 = 2131034186;
    public static final int color_CECECE = 2131034187;
    public static final int color_E7E7E7 = 2131034188;
    public static final int color_ED5156 = 2131034189;
    public static final int color_EE8628 = 2131034190;
    public static final int color_F0F0F0 = 2131034192;
    public static final int color_F24D6F = 2131034193;
    public static final int color_F5F5F5 = 2131034194;
    public static final int color_F7BA1F = 2131034195;
    public static final int color_F7F7F7 = 2131034196;
    public static final int color_F8F8F8 = 2131034197;
    public static final int color_FEFEFE = 2131034198;
    public static final int color_FF5722 = 2131034200;
    public static final int color_FF591D = 2131034201;
    public static final int color_FF6300 = 2131034202;
    public static final int color_FF662E = 2131034203;
    public static final int color_FF8B06 = 2131034204;
    public static final int color_FF9800 = 2131034205;
    public static final int color_FFBE74 = 2131034206;
    public static final int color_FFD4C5 = 2131034207;
    public static final int color_FFE8D9 = 2131034208;
    public static final int color_FFF6F1 = 2131034209;
    public static final int color_f7812a = 2131034210;
    /**
     * color_transparent and transparent are two distinct resources with different IDs. Referencing
     * one does not pick up changes to the other.
     */
    public static final int color_transparent = 2131034211;
    /**
     * These IDs jump far past color_f7812a. The gap holds color entries not referenced by name in
     * this class.
     */
    public static final int select_tab_text_color = 2131034791;
    public static final int select_tab_text_color2 = 2131034792;
    public static final int transparent = 2131034808;
    public static final int white = 2131034823;
}
