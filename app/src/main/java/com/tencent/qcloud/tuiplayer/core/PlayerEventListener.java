package com.tencent.qcloud.tuiplayer.core;

/**
 * Told by a vod player when its resolution changes; an intercepting listener keeps the player's
 * resolution fixed.
 */
public interface PlayerEventListener {
    /**
     * Returns whether this listener intercepts resolution changes.
     */
    boolean isIntercepted();

    /**
     * Receives the resolution as one long value, not as a width and height pair.
     */
    void onResolutionChanged(long resolution);
}
