/*
 * Pairs a player with an integer mode; the player is fixed at construction, while the mode can be
 * changed later through setMode.
 */
package com.tencent.qcloud.tuiplayer.core.engine;

import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUIBasePlayer;

public class PlayerHolder<T extends ITUIBasePlayer> {
    private final T player;

    private int mode;

    public PlayerHolder(T player, int mode) {
        this.player = player;
        this.mode = mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }

    public T getPlayer() {
        return player;
    }
}
