/* Stand-in for LiteAV's LiteavLog (not served): writes to the Android log. */
package com.tencent.liteav.base.util;

import android.util.Log;

public class LiteavLog {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
