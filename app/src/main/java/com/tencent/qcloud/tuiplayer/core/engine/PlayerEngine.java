/*
 * Keeps one player pool for vod and one for live, both keyed by a context string, and routes each
 * request to a pool by model type: 1 selects vod and 2 selects live. The pools create players
 * through the PlayerFactory and hand players back to its recyclePlayer method through their
 * attachPlayer binder. The engine listens to the config manager, and when a strategy's
 * retain-previous flag changes it resizes the matching pool to 3 (retain) or 2. Requests with any
 * other model type return null or do nothing.
 */
package com.tencent.qcloud.tuiplayer.core.engine;

import com.tencent.qcloud.tuiplayer.core.LiveConfigListener;
import com.tencent.qcloud.tuiplayer.core.PlayerBinder;
import com.tencent.qcloud.tuiplayer.core.PlayerPool;
import com.tencent.qcloud.tuiplayer.core.TUIPlayerConfigManager;
import com.tencent.qcloud.tuiplayer.core.VodConfigListener;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUIBasePlayer;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUILivePlayer;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUIVodPlayer;
import com.tencent.qcloud.tuiplayer.core.tools.TUIPlayerLog;

// model types: 1 = vod, 2 = live
public class PlayerEngine implements LiveConfigListener, VodConfigListener {
    /**
     * Live pool; its maximum size follows liveMode.
     */
    private final PlayerPool<ITUILivePlayer> livePool;
    private final PlayerPool<ITUIVodPlayer> vodPool;
    private final PlayerFactory factory;

    /**
     * Last maximum size given to each pool, 3 when the previous player is retained and 2
     * otherwise; kept so an unchanged setting skips setMaxSize.
     */
    private int liveMode;
    private int vodMode;

    public PlayerEngine(PlayerFactory playerFactory, TUIPlayerConfigManager configManager) {
        this(playerFactory, configManager, false, false);
    }

    /**
     * The preload flags pick each pool's starting size: true gives 3 and false gives 2.
     */
    public PlayerEngine(PlayerFactory playerFactory, TUIPlayerConfigManager configManager, boolean preLoadVod,
            boolean preLoadLive) {
        configManager.addLiveListener(this);
        configManager.addVodListener(this);

        vodMode = preLoadVod ? 3 : 2;
        liveMode = preLoadLive ? 3 : 2;
        factory = playerFactory;
        // The binder's createPlayer and attachPlayer both delegate to the factory; attachPlayer
        // maps to recyclePlayer.
        vodPool = new PlayerPool<>(new PlayerBinder<ITUIVodPlayer>() {
            @Override
            public ITUIVodPlayer createPlayer(String context) {
                return factory.createVodPlayer(context);
            }

            @Override
            public void attachPlayer(ITUIVodPlayer player, String context) {
                factory.recyclePlayer(player, context);
            }
        }, vodMode, "vod");

        livePool = new PlayerPool<>(new PlayerBinder<ITUILivePlayer>() {
            @Override
            public ITUILivePlayer createPlayer(String context) {
                return factory.createLivePlayer(context);
            }

            @Override
            public void attachPlayer(ITUILivePlayer player, String context) {
                factory.recyclePlayer(player, context);
            }
        }, liveMode, "live");
    }

    /**
     * Resizes only on a real change; for example, with vodMode at 2, passing true sets the mode
     * and pool size to 3, and a second call with true changes nothing.
     */
    private void updateVodMode(boolean retainPreVod) {
        int mode = retainPreVod ? 3 : 2;

        if (mode != vodMode) {
            vodMode = mode;
            vodPool.setMaxSize(mode);
        }
    }

    private void updateLiveMode(boolean retainPreLive) {
        int mode = retainPreLive ? 3 : 2;

        if (mode != liveMode) {
            liveMode = mode;
            livePool.setMaxSize(mode);
        }
    }

    /**
     * Acquires a player for the context from the matching pool; an unknown model type logs a
     * warning and returns null.
     */
    public ITUIBasePlayer getPlayer(String context, int model) {
        if (model == 1) {
            return vodPool.acquire(context);
        } else if (model == 2) {
            return livePool.acquire(context);
        }

        TUIPlayerLog.w("TUIPlayerEngine", "getPlayer return null, modelType:" + model);
        return null;
    }

    /**
     * Like getPlayer, but also passes a mode value to the pool's acquirePlayer.
     */
    public ITUIBasePlayer acquirePlayer(String context, int model, int mode) {
        if (model == 1) {
            return vodPool.acquirePlayer(context, mode);
        } else if (model == 2) {
            return livePool.acquirePlayer(context, mode);
        }

        TUIPlayerLog.w("TUIPlayerEngine", "getPlayer return null, modelType:" + model);
        return null;
    }

    /**
     * Reads the pool's cached player for the context; an unknown model returns null without
     * logging.
     */
    public ITUIBasePlayer peekPlayer(String context, int model) {
        if (model == 1) {
            return vodPool.getCachedPlayer(context);
        } else if (model == 2) {
            return livePool.getCachedPlayer(context);
        }
        return null;
    }

    /**
     * An unknown model type is ignored.
     */
    public void removePlayer(String context, int model) {
        if (model == 1) {
            vodPool.release(context);
        } else if (model == 2) {
            livePool.release(context);
        }
    }

    public void clear() {
        vodPool.releaseAll();
        livePool.releaseAll();
    }

    @Override
    public void onGlobalResolutionChanged(long res) {
    }

    /**
     * Only the retain-previous flag of each strategy affects the engine; other config changes are
     * not read here.
     */
    @Override
    public void onLiveConfigChanged(TUIPlayerConfigManager configManager) {
        updateLiveMode(configManager.getLiveStrategy().isRetainPreLive());
    }

    @Override
    public void onVodConfigChanged(TUIPlayerConfigManager configManager) {
        updateVodMode(configManager.getVodStrategy().isRetainPreVod());
    }
}
