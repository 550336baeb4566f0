/*
 * Holds one bitrate value, -1 until set; setBitrate stores any value that differs from the current
 * one.
 */
package com.tencent.qcloud.tuiplayer.core;

public class BitrateCache {
    private long bitrate = -1;

    public long getBitrate() {
        return bitrate;
    }

    public void setBitrate(long bitrate) {
        if (bitrate != this.bitrate) {
            this.bitrate = bitrate;
        }
    }
}
