package com.tencent.qcloud.tuiplayer.core.api.ui.view;

/**
 * Told when a page is destroyed or recycled.
 */
public interface TUIVideoViewListener {
    void onShortVideoDestroyed();

    /**
     * The page itself is passed, so one listener can serve several pages.
     */
    void onViewRecycled(TUIBaseVideoView videoView);
}
