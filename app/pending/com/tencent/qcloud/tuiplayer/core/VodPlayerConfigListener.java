package com.tencent.qcloud.tuiplayer.core;

import com.tencent.qcloud.tuiplayer.core.model.PlaySession;

/**
 * Lets a VOD player report its chosen bitrate back to the config manager for reuse by later
 * players.
 */
public class VodPlayerConfigListener implements PlayerEventListener {

    private final PlaySession player;
    private final TUIPlayerConfigManager configManager;

    public VodPlayerConfigListener(PlaySession playSession, TUIPlayerConfigManager configManager) {
        this.player = playSession;
        this.configManager = configManager;
    }

    @Override
    public void applyAutoBitrate(long bitrate) {
        configManager.updateAutoBitrate(bitrate);
    }

    @Override
    public boolean isAutoBitrateAllowed() {
        // Returns true when the session has a fixed resolution, the opposite of what the name
        // suggests; callers rely on this value as it stands.
        return configManager.hasFixedResolution(player);
    }
}
