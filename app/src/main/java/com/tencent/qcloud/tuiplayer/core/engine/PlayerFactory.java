/*
 * Interface whose methods PlayerEngine's pool binders forward to: createPlayer maps to the create
 * methods, and attachPlayer maps to recyclePlayer, keyed by a context string.
 */
package com.tencent.qcloud.tuiplayer.core.engine;

import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUIBasePlayer;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUILivePlayer;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUIVodPlayer;

public interface PlayerFactory {
    ITUIVodPlayer createVodPlayer(String context);

    ITUILivePlayer createLivePlayer(String context);

    void recyclePlayer(ITUIBasePlayer player, String context);
}
