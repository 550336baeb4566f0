/*
 * Stand-in for the device-identifier helper the app calls as h2.d_2 (from the OAID library, not
 * served): the IMEI where the platform still gives it (before Android 10, with READ_PHONE_STATE),
 * else an empty string.
 */
package h2;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

public final class d_2 {

    private d_2() {
    }

    @SuppressWarnings("deprecation")
    public static String a(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String id = tm == null ? null : (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? tm.getImei() : tm.getDeviceId());
            return id == null ? "" : id;
        } catch (SecurityException e) {
            return "";
        }
    }
}
