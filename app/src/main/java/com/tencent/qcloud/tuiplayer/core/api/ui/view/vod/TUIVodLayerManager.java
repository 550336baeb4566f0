/*
 * Forwards addLayer to the shared TUILayerManger, which binds the vod layer, places its view on
 * the page and registers it for page events.
 */
package com.tencent.qcloud.tuiplayer.core.api.ui.view.vod;

import com.tencent.qcloud.tuiplayer.core.api.ui.view.ITUILayer;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.TUILayerManger;

/**
 * Adds vod layers to a page's layer manager.
 */
public class TUIVodLayerManager {
    private final TUILayerManger layerManger;

    public TUIVodLayerManager(TUILayerManger layerManger) {
        this.layerManger = layerManger;
    }

    public void addLayer(ITUILayer layer) {
        layerManger.addLayer(layer);
    }
}
