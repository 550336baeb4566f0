package com.tencent.qcloud.tuiplayer.core.tools;

import com.tencent.rtmp.TXVodPlayConfig;

/**
 * Settings that depend on the LiteAV version.
 */
public class PlayConfigHelper {

    /**
     * Accurate seek is asked for on every config the kit builds.
     */
    public static void applyConfig(TXVodPlayConfig config) {
        config.setEnableAccurateSeek(true);
    }

    /**
     * True when the dotted version current is at least min, e.g. 11.6.0 against 11.6.0.
     */
    public static boolean checkVersion(String current, String min) {
        // split takes a regex, so the dot is escaped. A null argument throws.
        String[] a = current.split("\\.");
        String[] b = min.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            // Missing trailing parts count as 0, so 11.6 equals 11.6.0.
            int x = i < a.length ? parse(a[i]) : 0;
            int y = i < b.length ? parse(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return true;
    }

    /**
     * A part that is not a plain integer, such as "0-beta", counts as 0.
     */
    private static int parse(String part) {
        try {
            return Integer.parseInt(part);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
