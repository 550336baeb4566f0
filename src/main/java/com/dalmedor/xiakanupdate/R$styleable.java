package com.dalmedor.xiakanupdate;

public final class R$styleable {
    /**
     * Indexes into AppUpdate_NumberProgressBar. For example, index 2 reads 2130904310,
     * progress_text_size.
     */
    public static final int AppUpdate_NumberProgressBar_progress_reached_color = 0;
    public static final int AppUpdate_NumberProgressBar_progress_text_color = 1;
    public static final int AppUpdate_NumberProgressBar_progress_text_size = 2;
    public static final int AppUpdate_NumberProgressBar_progress_unreached_color = 3;
    public static final int[] AppUpdate_NumberProgressBar = new int[]{2130904308, 2130904309, 2130904310, 2130904311};
}
