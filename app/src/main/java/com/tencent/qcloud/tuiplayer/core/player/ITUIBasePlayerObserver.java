package com.tencent.qcloud.tuiplayer.core.player;

/**
 * Marks a player observer (vod or live).
 */
public interface ITUIBasePlayerObserver {
}
