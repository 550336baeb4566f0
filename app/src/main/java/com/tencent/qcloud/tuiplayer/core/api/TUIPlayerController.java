/*
 * Thin facade that forwards every call to the PlayerControllerImpl given at construction and adds
 * no state or checks of its own. Observers added here are held by that impl. resume and pause
 * return the impl's int result unchanged.
 */
package com.tencent.qcloud.tuiplayer.core.api;

import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlaySource;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUIBasePlayer;
import com.tencent.qcloud.tuiplayer.core.impl.PlayerControllerImpl;
import com.tencent.qcloud.tuiplayer.core.player.ITUIBasePlayerObserver;

/**
 * The controller layers and views are given: the player bound now and its playback controls.
 */
public class TUIPlayerController {
    /**
     * Never reassigned; if null is passed to the constructor, every call throws
     * NullPointerException.
     */
    private final PlayerControllerImpl impl;

    public TUIPlayerController(PlayerControllerImpl impl) {
        this.impl = impl;
    }

    public ITUIBasePlayer getPlayer() {
        return impl.getPlayer();
    }

    public void addPlayerObserver(ITUIBasePlayerObserver observer) {
        impl.addPlayerObserver(observer);
    }

    public void removePlayerObserver(ITUIBasePlayerObserver observer) {
        impl.removePlayerObserver(observer);
    }

    public int resume() {
        return impl.resume();
    }

    public int pause() {
        return impl.pause();
    }

    public void seekTo(float time) {
        impl.seekTo(time);
    }

    public boolean isPlaying() {
        return impl.isPlaying();
    }

    public TUIPlaySource getModel() {
        return impl.getModel();
    }
}
