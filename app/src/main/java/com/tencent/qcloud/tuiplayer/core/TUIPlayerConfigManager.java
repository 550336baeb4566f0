/*
 * Holds the vod and live strategies plus a global resolution and a cached auto bitrate, and
 * applies them to players. configVodPlayer and configLivePlayer write the settings into a player
 * and register it with the matching dispatcher, so later strategy replacements and global
 * resolution switches reach every configured player. Vod resolution is chosen by
 * resolveResolution, and bitrates reported back through VodPlayerConfigListener feed the cache
 * used by later sessions.
 */
package com.tencent.qcloud.tuiplayer.core;

import com.tencent.qcloud.tuiplayer.core.api.TUIPlayerLiveStrategy;
import com.tencent.qcloud.tuiplayer.core.api.TUIPlayerVodStrategy;
import com.tencent.qcloud.tuiplayer.core.api.common.TUIConstants;
import com.tencent.qcloud.tuiplayer.core.api.model.TUILiveSource;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlaySource;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlayerLiveConfig;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlayerVideoConfig;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIVideoSource;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUILivePlayer;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUIVodPlayer;
import com.tencent.qcloud.tuiplayer.core.model.PlaySession;
import com.tencent.qcloud.tuiplayer.core.tools.PlayConfigHelper;
import com.tencent.qcloud.tuiplayer.core.tools.TUIPlayerLog;
import com.tencent.rtmp.TXVodPlayConfig;

public class TUIPlayerConfigManager {
    private static final String TAG = "TUIPlayerConfigManager";
    private final VodConfigDispatcher  vodDispatcher  = new VodConfigDispatcher();
    private final LiveConfigDispatcher liveDispatcher = new LiveConfigDispatcher();
    /**
     * Non-positive means no global resolution; switchResolution sets it, and it outranks every
     * tier except the session's own resolution.
     */
    private long globalResolution  = -1;
    private final BitrateCache bitrateCache;
    private TUIPlayerVodStrategy  vodStrategy;
    private TUIPlayerLiveStrategy liveStrategy;

    public TUIPlayerConfigManager(TUIPlayerVodStrategy vodStrategy,
                                  TUIPlayerLiveStrategy liveStrategy) {
        // The setters also notify the dispatchers, which are initialised as fields before this
        // body runs and still have no listeners here.
        setVodStrategy(vodStrategy);
        setLiveStrategy(liveStrategy);
        this.bitrateCache = new BitrateCache();
    }

    public void setVodStrategy(TUIPlayerVodStrategy vodStrategy) {
        TUIPlayerLog.i(TAG, "updateVodStrategy :" + vodStrategy);
        this.vodStrategy = vodStrategy;
        vodDispatcher.onVodConfigChanged(this);
    }

    public TUIPlayerLiveStrategy getLiveStrategy() {
        return liveStrategy;
    }

    public TUIPlayerVodStrategy getVodStrategy() {
        return vodStrategy;
    }

    public void setLiveStrategy(TUIPlayerLiveStrategy liveStrategy) {
        TUIPlayerLog.i(TAG, "updateLiveStrategy:" + liveStrategy);
        this.liveStrategy = liveStrategy;
        liveDispatcher.onLiveConfigChanged(this);
    }

    public void configLivePlayer(ITUILivePlayer player, PlaySession playSession) {
        TUIPlaySource playModel = playSession.getSource();
        TUIPlayerLiveConfig config = player.getConfig();
        // A live source's own config replaces the player's current one; other sources keep the
        // config the player already holds.
        if (playModel instanceof TUILiveSource) {
            config = ((TUILiveSource) playModel).getLiveConfig();
        }
        player.setRenderMode(liveStrategy.getRenderMode());
        player.setConfig(config);
        // Registering the player lets later live strategy changes reach it.
        addLiveListener(player);
    }

    /**
     * 分辨率选择顺序如下：
     * 1.播放会话指定的分辨率
     * 2.TUIPlayerConfigManager.globalResolution
     * 3.videoModel.config 中的分辨率
     * 4.若 Strategy.enableAutoBitrate = true 且已记录了自动选择的码率，则取该码率
     * 5.否则取 Strategy 中的分辨率；若以上均未指定且开启了自动码率，则将码率索引置为 -1
     */
    public void configVodPlayer(ITUIVodPlayer player, PlaySession playSession) {
        TUIPlaySource playModel = playSession.getSource();
        TUIPlayerVideoConfig videoConfig = new TUIPlayerVideoConfig();
        TXVodPlayConfig playerConfig = new TXVodPlayConfig();
        // For a video source, its config object becomes the player config itself, so the settings
        // below are written into that source's config.
        if (playModel instanceof TUIVideoSource) {
            videoConfig = ((TUIVideoSource) playModel).getVideoConfig();
            playerConfig = videoConfig;
        } else if (videoConfig.getHeaders() != null && !videoConfig.getHeaders().isEmpty()) {
            playerConfig.setHeaders(videoConfig.getHeaders());
        }
        playerConfig.setProgressInterval(vodStrategy.getProgressInterval());
        long preferredReslution = resolveResolution(playSession);
        playerConfig.setPreferredResolution(preferredReslution);

        // A non-positive strategy buffer size leaves the config's existing value unchanged.
        if (vodStrategy.getMaxBufferSize() > 0) {
            playerConfig.setMaxBufferSize(vodStrategy.getMaxBufferSize());
        }
        // The per-video preload size wins when positive; otherwise the strategy value is used as
        // is.
        if (videoConfig.getPreloadBufferSizeInMB() > 0) {
            playerConfig.setMaxPreloadSize(videoConfig.getPreloadBufferSizeInMB());
        } else {
            playerConfig.setMaxPreloadSize(vodStrategy.getPreloadBufferSizeInMB());
        }
        // Index -1 is set only when no tier fixed a resolution and auto bitrate is on with nothing
        // cached yet.
        if (shouldSelectBitrateAutomatically(playSession, videoConfig)) {
            player.setBitrateIndex(-1);
        }
        playerConfig.setMediaType(vodStrategy.getMediaType());
        playerConfig.setEnableAccurateSeek(vodStrategy.isEnableAccurateSeek());
        // The shared helper adjustments run after the strategy fields and before the config
        // reaches the player.
        PlayConfigHelper.applyConfig(playerConfig);
        // Only VideoPlayerControl players get the retry count, the super-resolution mode and the
        // listener that feeds bitrate changes back here.
        if (player instanceof VideoPlayerControl) {
            ((VideoPlayerControl) player).setRetryCount(vodStrategy.getRetryCountWhenFailed());
            ((VideoPlayerControl) player).setSuperResolutionMode(vodStrategy.getSuperResolutionMode());
            ((VideoPlayerControl) player).setEventListener(new VodPlayerConfigListener(playSession, this));
        }
        player.setConfig(playerConfig);
        player.setAudioNormalization(vodStrategy.getAudioNormalization());
        player.setRenderMode(vodStrategy.getRenderMode());
        // Registered so strategy replacements and global resolution switches reach this player;
        // duplicate registrations are ignored.
        addVodListener(player);
        TUIPlayerLog.i(TAG, "configVodPlayer setResolution :" + preferredReslution);
    }

    public void clearVodListeners() {
        // Drops every registered vod listener; players configured afterwards register again
        // through configVodPlayer.
        vodDispatcher.clearListeners();
    }

    public long resolveResolution(PlaySession playSession) {
        TUIPlaySource playModel = playSession.getSource();
        TUIPlayerVideoConfig videoConfig = new TUIPlayerVideoConfig();
        if (playModel instanceof TUIVideoSource) {
            videoConfig = ((TUIVideoSource) playModel).getVideoConfig();
        }
        // Example: session 0, global -1, video config 0, auto bitrate on and cache 3000 returns
        // 3000; with auto bitrate off it returns the strategy's resolution.
        long preferredReslution = -1;
        if (playSession.getResolution() > 0) {
            preferredReslution = playSession.getResolution();
        } else if (globalResolution > 0) {
            preferredReslution = globalResolution;
        } else if (videoConfig.getPreferredResolution() > 0) {
            preferredReslution = videoConfig.getPreferredResolution();
        } else if (vodStrategy.isEnableAutoBitrate() && bitrateCache.getBitrate() > 0) {
            preferredReslution = bitrateCache.getBitrate();
        } else {
            preferredReslution = vodStrategy.getPreferredResolution();
        }
        return preferredReslution;
    }

    public boolean shouldSelectBitrateAutomatically(PlaySession playSession, TUIPlayerVideoConfig videoConfig) {
        // Mirrors the tiers of resolveResolution: given the same video config, this is true
        // exactly when that method reached its strategy tier with auto bitrate enabled.
        return playSession.getResolution() <= 0
                && globalResolution <= 0
                && videoConfig.getPreferredResolution() <= 0
                && vodStrategy.isEnableAutoBitrate()
                && bitrateCache.getBitrate() <= 0;
    }

    public void updateAutoBitrate(long bitrate) {
        // Non-positive reports, and any report while auto bitrate is off, are dropped, so the
        // cache keeps its previous value, which starts at -1.
        if (vodStrategy.isEnableAutoBitrate() && bitrate > 0) {
            bitrateCache.setBitrate(bitrate);
        }
    }

    public boolean hasFixedResolution(PlaySession playSession) {
        // Only the session's own resolution counts; a global resolution does not make it fixed.
        return playSession.getResolution() > 0;
    }

    /**
     * 若 switchType 为 -1 则切换全局分辨率，否则不处理
     */
    public boolean switchResolution(long resolution, int switchType) {
        TUIPlayerLog.v(TAG, "switchResolution:" + resolution + ",switchType:" + switchType);
        boolean result = false;
        // Any other switch type is only logged and returns false; storing a non-positive
        // resolution here disables the global tier again.
        if (switchType == TUIConstants.TUIResolutionType.GLOBAL) {
            this.globalResolution = resolution;
            vodDispatcher.onGlobalResolutionChanged(resolution);
            result = true;
            TUIPlayerLog.v(TAG,"global resolution changed:" + resolution);
        } else {
            TUIPlayerLog.v(TAG,"configManager switchResolution met a no global switchType:"+ resolution + ",switchType:" + switchType);
        }
        return result;
    }

    public void addVodListener(VodConfigListener listener) {
        vodDispatcher.addListener(listener);
    }

    public void addLiveListener(LiveConfigListener listener) {
        liveDispatcher.addListener(listener);
    }

    public void clearLiveListeners() {
        liveDispatcher.clearListeners();
    }
}
