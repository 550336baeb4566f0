/*
 * Extends the SDK's VOD config with a preload buffer size and a pre-download size, and keeps the
 * preferred resolution in its own field, because the overridden getter and setter never call
 * super.
 */
package com.tencent.qcloud.tuiplayer.core.api.model;

import com.tencent.rtmp.TXVodPlayConfig;

public class TUIPlayerVideoConfig extends TXVodPlayConfig {
    /**
     * All three fields start at -1 until set, and the setters store values without any check.
     */
    private float mPreloadBufferSizeInMB = -1;
    private long mPreferredResolution = -1;
    private long mPreDownloadSize = -1;

    public TUIPlayerVideoConfig() {
        super();
        // Smooth bitrate switching is on by default, and the inherited setter can still change it.
        setSmoothSwitchBitrate(true);
    }

    public long getPreDownloadSize() {
        return mPreDownloadSize;
    }

    @Override
    public long getPreferredResolution() {
        return mPreferredResolution;
    }

    public float getPreloadBufferSizeInMB() {
        return mPreloadBufferSizeInMB;
    }

    public void setPreDownloadSize(long preDownloadSize) {
        mPreDownloadSize = preDownloadSize;
    }

    @Override
    public void setPreferredResolution(long preferredResolution) {
        mPreferredResolution = preferredResolution;
    }

    public void setPreloadBufferSizeInMB(float preloadBufferSizeInMB) {
        mPreloadBufferSizeInMB = preloadBufferSizeInMB;
    }
}
