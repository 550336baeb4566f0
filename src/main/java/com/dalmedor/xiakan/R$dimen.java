package com.dalmedor.xiakan;

/**
 * Dimension IDs use the prefix 0x7F07. The int is an ID, so fetch pixels through
 * Resources.getDimension or its relatives.
 */
public final class R$dimen {
    public static final int img_radius = 2131099813;
}
