// Stand-in for Android_CN_OAID (com.github.gzu-liyujiang, not served): OAID comes from a vendor
// service that this device does not have, so it is unsupported and a lookup reports an error.
package com.github.gzuliyujiang.oaid;

import android.content.Context;

public final class DeviceID {

    private DeviceID() {
    }

    public static boolean supportedOAID(Context context) {
        return false;
    }

    public static void getOAID(Context context, IGetter getter) {
        getter.onOAIDGetError(new UnsupportedOperationException("no OAID service on this device"));
    }
}
