package com.tencent.qcloud.tuiplayer.core.preload;

/**
 * Callbacks fired when a TUIVideoDataHolder is added, removed, becomes ready, or is released.
 */
public interface VideoDataListener {

    void onHolderAdded(TUIVideoDataHolder holder);

    void onHolderRemoved(TUIVideoDataHolder holder);

    void onHolderReady(TUIVideoDataHolder holder);

    void onHolderReleased(TUIVideoDataHolder holder);

}
