// Stand-in for Android_CN_OAID (com.github.gzu-liyujiang, not served): the IMEI as the telephony
// service gives it, or "" where it refuses (no permission, no phone).
package com.github.gzuliyujiang.oaid;

import android.content.Context;
import android.telephony.TelephonyManager;

public final class DeviceIdentifier {

    private DeviceIdentifier() {
    }

    public static String getIMEI(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = manager == null ? null : manager.getImei();
            return imei == null ? "" : imei;
        } catch (Throwable e) {
            return "";
        }
    }
}
