/*
 * Read-only cache bounds held as floats: the minimum starts at 1 and the maximum at 5.
 */
package com.tencent.qcloud.tuiplayer.core.api.model;

/**
 * Live cache times in seconds.
 */
public class TUIPlayerLiveConfig {
    private float cacheMinTime = 1;
    private float cacheMaxTime = 5;

    public float getCacheMinTime() {
        return cacheMinTime;
    }

    public float getCacheMaxTime() {
        return cacheMaxTime;
    }
}
