/*
 * Extends PlayerControl with the lifecycle around a player: attaching a config manager, starting
 * playback on a video view with a cache key and controller, preparing, unbinding from a
 * controller, and releasing.
 */
package com.tencent.qcloud.tuiplayer.core;

import com.tencent.qcloud.tuiplayer.core.api.TUIPlayerController;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUIBasePlayer;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.ITUIVideoView;

public interface PlayerStarter extends PlayerControl {

    void unbindPlayer(TUIPlayerController controller);

    void startPlayer(ITUIVideoView view, ITUIBasePlayer player, String cacheKey, TUIPlayerController controller);

    /**
     * Returns an int status; needPause holds playback back to a pre-play.
     */
    int prepare(boolean needPause);

    void bindConfigManager(TUIPlayerConfigManager configManager);

    void release();
}
