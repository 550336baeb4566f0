package com.dalmedor.xiakan;

/**
 * Raw resource IDs use the prefix 0x7F11 and open as streams via Resources.openRawResource.
 */
public final class R$raw {
    public static final int wx = 2131623937;
}
