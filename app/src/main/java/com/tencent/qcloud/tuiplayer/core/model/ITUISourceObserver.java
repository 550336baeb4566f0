package com.tencent.qcloud.tuiplayer.core.model;

import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlaySource;

/**
 * Told when a source's extra info changes.
 */
public interface ITUISourceObserver {
    /**
     * Receives the source whose extra info changed.
     */
    void onExtInfoChanged(TUIPlaySource source);
}
