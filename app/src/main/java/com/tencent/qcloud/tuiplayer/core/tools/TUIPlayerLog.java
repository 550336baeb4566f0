/*
 * Static wrappers over android.util.Log: sEnableLog gates only v and i, while w and e are always
 * written. The three-argument forms use module as the log tag and put "tag:" before the message,
 * so e("Player", "Retry", "failed") writes "Retry:failed" under "Player".
 */
package com.tencent.qcloud.tuiplayer.core.tools;

import android.util.Log;

/**
 * The kit's log; verbose and info lines are written only when enabled.
 */
public class TUIPlayerLog {
    /**
     * Public and mutable, and read on every v or i call, so changing it takes effect at once.
     */
    public static boolean sEnableLog = false;

    public static void v(String tag, String msg) {
        if (sEnableLog) {
            Log.v(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (sEnableLog) {
            Log.i(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void v(String module, String tag, String msg) {
        v(module, tag + ":" + msg);
    }

    public static void i(String module, String tag, String msg) {
        i(module, tag + ":" + msg);
    }

    public static void w(String module, String tag, String msg) {
        w(module, tag + ":" + msg);
    }

    public static void e(String module, String tag, String msg) {
        e(module, tag + ":" + msg);
    }
}
