package com.dalmedor.xiakan;

/**
 * Each field is an Android resource ID, a compile-time constant that callers inline. Changing a
 * value here without rebuilding every user leaves those users holding the old ID.
 */
public final class R$anim {
    /**
     * Reads as 0x7F01005A: package byte 0x7F, type byte 0x01 for anim, entry 0x5A (90).
     */
    public static final int translate_anim = 2130772058;
}
