/*
 * Forwards addLayer to the shared TUILayerManger, so the layer is bound, its view added to the
 * page, and it is registered for page events.
 */
package com.tencent.qcloud.tuiplayer.core.api.ui.view.custom;

import com.tencent.qcloud.tuiplayer.core.api.ui.view.ITUILayer;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.TUILayerManger;

/**
 * Adds custom layers to a page's layer manager.
 */
public class TUICustomLayerManager {
    private final TUILayerManger layerManger;

    public TUICustomLayerManager(TUILayerManger layerManger) {
        this.layerManger = layerManger;
    }

    public void addLayer(ITUILayer layer) {
        layerManger.addLayer(layer);
    }
}
