/*
 * Holds vod playback and preload settings that start at fixed values. The Builder can change only
 * preloadCount, so every other getter returns its initial value. build returns the builder's own
 * instance, so a later setPreloadCount also changes a strategy already built.
 */
package com.tencent.qcloud.tuiplayer.core.api;

import com.tencent.qcloud.tuiplayer.core.api.ui.view.TUIVideoRenderView;

/**
 * How vod items are played and preloaded; built with its Builder.
 */
public class TUIPlayerVodStrategy {
    /**
     * Read through getPreloadConcurrentCount; starts at 3.
     */
    private int preloadCount = 3;
    private int progressInterval = 500;
    private float maxBufferSize = -1;
    private float preloadBufferSizeInMB = 1;
    private int mediaType = 0;
    private boolean enableAccurateSeek = true;
    private int retryCountWhenFailed = 0;
    private int superResolutionMode = 0;
    private float audioNormalization = -1;
    private int renderMode = 1;
    private boolean enableAutoBitrate = false;
    /**
     * 720 * 1280 = 921600, the pixel count of a 720 by 1280 frame, held as a long.
     */
    private long preferredResolution = 720 * 1280;
    private boolean retainPreVod = false;
    private int resumeModel = 0;
    private float preDownloadSize = 1;
    /**
     * Null unless changed; nothing in this class sets it.
     */
    private DisplayViewFactory displayViewFactory;

    /**
     * Creates the render view a player draws on; TUIPlayerLiveStrategy uses this same interface.
     */
    public interface DisplayViewFactory {
        TUIVideoRenderView createDisplayView();
    }

    public int getPreloadConcurrentCount() {
        return preloadCount;
    }

    public int getProgressInterval() {
        return progressInterval;
    }

    public float getMaxBufferSize() {
        return maxBufferSize;
    }

    public float getPreloadBufferSizeInMB() {
        return preloadBufferSizeInMB;
    }

    public int getMediaType() {
        return mediaType;
    }

    public boolean isEnableAccurateSeek() {
        return enableAccurateSeek;
    }

    public int getRetryCountWhenFailed() {
        return retryCountWhenFailed;
    }

    public int getSuperResolutionMode() {
        return superResolutionMode;
    }

    public float getAudioNormalization() {
        return audioNormalization;
    }

    public int getRenderMode() {
        return renderMode;
    }

    public boolean isEnableAutoBitrate() {
        return enableAutoBitrate;
    }

    public long getPreferredResolution() {
        return preferredResolution;
    }

    public boolean isRetainPreVod() {
        return retainPreVod;
    }

    public int getResumeModel() {
        return resumeModel;
    }

    public float getPreDownloadSize() {
        return preDownloadSize;
    }

    public DisplayViewFactory getDisplayViewFactory() {
        return displayViewFactory;
    }

    public static class Builder {
        private final TUIPlayerVodStrategy strategy = new TUIPlayerVodStrategy();

        /**
         * No check is made, so zero or a negative count is stored as given.
         */
        public Builder setPreloadCount(int count) {
            strategy.preloadCount = count;
            return this;
        }

        public TUIPlayerVodStrategy build() {
            return strategy;
        }
    }
}
