/* Stand-in for LiteAV's TXPlayerGlobalSetting (not served): the global cache settings. */
package com.tencent.rtmp;

public class TXPlayerGlobalSetting {
    private static int maxCacheSize;
    private static String cacheFolderPath;

    public static int getMaxCacheSize() {
        return maxCacheSize;
    }

    public static void setMaxCacheSize(int size) {
        maxCacheSize = size;
    }

    public static String getCacheFolderPath() {
        return cacheFolderPath;
    }

    public static void setCacheFolderPath(String path) {
        cacheFolderPath = path;
    }
}
