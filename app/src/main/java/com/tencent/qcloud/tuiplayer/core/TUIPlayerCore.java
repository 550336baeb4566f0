package com.tencent.qcloud.tuiplayer.core;

import android.content.Context;

import com.tencent.liteav.base.util.LiteavLog;
import com.tencent.qcloud.tuiplayer.core.tools.TUIPlayerLog;

/**
 * This class is to init and set the config of TUIPlayerCore
 */
public class TUIPlayerCore {

    public static final String TAG = "TUIPlayerCore";
    private static Context         appContext;

    static {
        // The native library loads once per class load; the kit runs without it, so a missing
        // library is only logged.
        try {
            System.loadLibrary("tctuiplcore");
        } catch (UnsatisfiedLinkError e) {
            TUIPlayerLog.w(TAG, "native library tctuiplcore not loaded: " + e.getMessage());
        }
    }

    private TUIPlayerCore() {
    }

    public static Context getContext() {
        return appContext;
    }

    public static void init(Context context, TUIPlayerConfig config) {
        // Keeps the application context, so a passed Activity is not held by this static field.
        appContext = context.getApplicationContext();
        LicenseChecker.checkLicense(appContext, config.licenseUrl, config.licenseKey);
        // Sets the global log switch before the line below logs.
        TUIPlayerLog.sEnableLog = config.enableLog;
        LiteavLog.i(TAG, "config init, enableLog:" + config.enableLog);
    }

    public static void setSuperResolutionResource(Context context, String superResolutionResourcePath) {
        SuperResolutionProxy.installResource(context, superResolutionResourcePath);
    }

    public static String getSDKVersionStr() {
        return "2.1.5";
    }
}
