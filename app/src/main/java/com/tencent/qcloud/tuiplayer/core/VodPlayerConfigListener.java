/*
 * Links a vod player's events back to the config manager for its session: each reported resolution
 * change goes to updateAutoBitrate, whose cached value later sessions may pick up in
 * resolveResolution.
 */
package com.tencent.qcloud.tuiplayer.core;

import com.tencent.qcloud.tuiplayer.core.model.PlaySession;

public class VodPlayerConfigListener implements PlayerEventListener {

    private final PlaySession playSession;
    private final TUIPlayerConfigManager configManager;

    public VodPlayerConfigListener(PlaySession playSession, TUIPlayerConfigManager configManager) {
        this.playSession = playSession;
        this.configManager = configManager;
    }

    @Override
    public void onResolutionChanged(long bitrate) {
        configManager.updateAutoBitrate(bitrate);
    }

    @Override
    public boolean isIntercepted() {
        // True when the session has a fixed resolution, which the player then keeps.
        return configManager.hasFixedResolution(playSession);
    }
}
