package com.tencent.qcloud.tuiplayer.core;

import android.content.Context;

import com.tencent.qcloud.tuiplayer.core.tools.TUIPlayerLog;

/**
 * Stands in for the licence service, which cannot be had here: it always refuses, so no key
 * passes it and the kit's licence error (100100) ends binding and playback.
 */
public class LicenseChecker {
    private static final String TAG = "TUILicenseChecker";

    /**
     * Only logs the URL; the key is neither stored nor sent, and isLicenseValid is unaffected.
     */
    public static void checkLicense(Context context, String licenseUrl, String licenseKey) {
        TUIPlayerLog.w(TAG, "licence service unavailable, licence refused, url:" + licenseUrl);
    }

    public static boolean isLicenseValid() {
        // Constant: no call to checkLicense changes this result.
        return false;
    }
}
