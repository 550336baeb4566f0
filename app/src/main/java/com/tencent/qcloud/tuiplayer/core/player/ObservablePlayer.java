package com.tencent.qcloud.tuiplayer.core.player;

/**
 * Something player observers can be added to.
 */
public interface ObservablePlayer {
    void addPlayerObserver(ITUIBasePlayerObserver observer);

    void removePlayerObserver(ITUIBasePlayerObserver observer);

    /**
     * True if the observer has already been added.
     */
    boolean containObserver(ITUIBasePlayerObserver observer);
}
