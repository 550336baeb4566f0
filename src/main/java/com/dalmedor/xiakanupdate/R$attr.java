package com.dalmedor.xiakanupdate;

/**
 * Attribute IDs for the progress bar; they must match R$styleable's array.
 */
public final class R$attr {
    public static final int progress_reached_color = 2130904308;
    public static final int progress_text_color = 2130904309;
    public static final int progress_text_size = 2130904310;
    public static final int progress_unreached_color = 2130904311;
}
