package com.tencent.qcloud.tuiplayer.core.api.preload;

import com.tencent.qcloud.tuiplayer.core.api.model.TUIVideoSource;

/**
 * Told when a source's preload state changes.
 */
public interface TUIPreloadObserver {
    /**
     * This is called on whichever thread calls notifyPreloadStateChanged, with the observer list
     * lock held.
     */
    void onVodPreloadStatusChanged(TUIVideoSource source, int preLoadState, long duration);
}
