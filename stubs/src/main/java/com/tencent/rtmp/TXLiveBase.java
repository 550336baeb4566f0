/* Stand-in for LiteAV's TXLiveBase (not served): reports the SDK version the stand-in mimics. */
package com.tencent.rtmp;

public class TXLiveBase {
    public static String getSDKVersionStr() {
        return "12.0.0";
    }
}
