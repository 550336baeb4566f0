package com.tencent.qcloud.tuiplayer.core;

import com.tencent.qcloud.tuiplayer.core.api.TUIPlayerController;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUIBasePlayer;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.ITUIVideoView;

/**
 * Adds setup and lifecycle to player control; release ends the player's use.
 */
public interface PlayerStarter extends PlayerControl {

    void setController(TUIPlayerController controller);

    void startPlayer(ITUIVideoView view, ITUIBasePlayer player, String classId, TUIPlayerController controller);

    /**
     * Returns an int status; autoPlay sets whether playback starts once prepared.
     */
    int prepare(boolean autoPlay);

    void bindConfigManager(TUIPlayerConfigManager configManager);

    void release();
}
