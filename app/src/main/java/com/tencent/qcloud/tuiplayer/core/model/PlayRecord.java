/*
 * Plain mutable pair of a cache key and a float record time, which stay null and 0 until their
 * setters run.
 */
package com.tencent.qcloud.tuiplayer.core.model;

/**
 * Where playback of a cache key stopped, in seconds.
 */
public class PlayRecord {
    private float recordTime;
    private String cacheKey;

    public float getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(float recordTime) {
        this.recordTime = recordTime;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }
}
