package com.tencent.qcloud.tuiplayer.core;

/**
 * The vod player's own controls beyond VideoPlayerControl.
 */
public interface VodPlayerInternal extends VideoPlayerControl {
    /**
     * Only the vod player offers this; code holding just a VideoPlayerControl cannot call it.
     */
    void resetStartTime();
}
