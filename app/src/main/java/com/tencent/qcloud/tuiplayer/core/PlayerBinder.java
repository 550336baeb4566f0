/*
 * Creates a typed player for a key, or attaches an existing one to a key.
 */
package com.tencent.qcloud.tuiplayer.core;

import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUIBasePlayer;

public interface PlayerBinder<T extends ITUIBasePlayer> {
    T createPlayer(String key);

    void attachPlayer(T player, String key);
}
