/*
 * Stand-in for the OAID library (com.github.gzuliyujiang:Android_CN_OAID, not served). The OAID
 * comes from a phone maker's identifier service; none is present here, so it is unsupported and a
 * lookup reports an error.
 */
package com.github.gzuliyujiang.oaid;

import android.content.Context;

public final class DeviceID {

    private DeviceID() {
    }

    public static boolean supportedOAID(Context context) {
        return false;
    }

    public static void getOAID(Context context, IGetter getter) {
        getter.onOAIDGetError(new UnsupportedOperationException("OAID is not supported on this device"));
    }
}
