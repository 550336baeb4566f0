package com.tencent.qcloud.tuiplayer.core.engine;

/**
 * A player that can be reset and handed to another item.
 */
public interface ITUIPlayerReuseHandler {
    void resetPlayer();

    /**
     * This defaults to doing nothing, so implementers need only provide resetPlayer.
     */
    default void release() {
    }
}
