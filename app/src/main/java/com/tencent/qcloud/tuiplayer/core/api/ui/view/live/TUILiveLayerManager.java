/*
 * Forwards addLayer to the shared TUILayerManger, which binds the live layer, places its view on
 * the page and registers it for page events.
 */
package com.tencent.qcloud.tuiplayer.core.api.ui.view.live;

import com.tencent.qcloud.tuiplayer.core.api.ui.view.ITUILayer;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.TUILayerManger;

/**
 * Adds live layers to a page's layer manager.
 */
public class TUILiveLayerManager {
    private final TUILayerManger layerManger;

    public TUILiveLayerManager(TUILayerManger layerManger) {
        this.layerManger = layerManger;
    }

    public void addLayer(ITUILayer layer) {
        layerManger.addLayer(layer);
    }
}
