package com.tencent.qcloud.tuiplayer.shortvideo.ui.view;

import android.os.Bundle;

import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlaySource;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIVideoSource;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUIVodPlayer;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.TUILayerManger;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.custom.TUICustomLayerManager;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.live.TUILiveLayerManager;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.vod.TUIVodLayerManager;

/**
 * What a short-video view tells its user: layers to create for a new page, page changes and
 * scrolling, players made ready and network status. Every callback does nothing by default.
 */
public abstract class TUIShortVideoListener {
    /**
     * Abstract only so that it must be subclassed. Every callback has an empty body, so override
     * just the ones needed.
     */
    public void onCreateVodLayer(TUIVodLayerManager layerManager, int viewType) {
    }

    public void onCreateLiveLayer(TUILiveLayerManager layerManager, int viewType) {
    }

    public void onCreateCustomLayer(TUICustomLayerManager layerManager, int viewType) {
    }

    public void onCreateItemLayer(TUILayerManger layerManager, int viewType) {
    }

    /**
     * index is the page position after any shifts from data edits; source is the item at that
     * position.
     */
    public void onPageChanged(int index, TUIPlaySource source) {
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Reports network status for the given source in a Bundle.
     */
    public void onNetStatus(TUIPlaySource source, Bundle bundle) {
    }

    public void onVodPlayerReady(ITUIVodPlayer player, TUIVideoSource source) {
    }
}
