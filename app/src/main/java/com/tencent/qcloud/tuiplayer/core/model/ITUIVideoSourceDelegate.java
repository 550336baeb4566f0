package com.tencent.qcloud.tuiplayer.core.model;

/**
 * A source that tells one attached view about changes.
 */
public interface ITUIVideoSourceDelegate {
    /**
     * Gives the source the view it tells about later changes.
     */
    void attachView(ITUISourceObserver view);
}
