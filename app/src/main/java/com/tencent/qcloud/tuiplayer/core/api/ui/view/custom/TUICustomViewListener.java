/*
 * Adds to page destroy and recycle events the controller bind and unbind moments, with no
 * controller passed, plus source binding and extra-info changes with the generic source type.
 */
package com.tencent.qcloud.tuiplayer.core.api.ui.view.custom;

import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlaySource;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.TUIVideoViewListener;

/**
 * Page events a custom layer hears.
 */
public interface TUICustomViewListener extends TUIVideoViewListener {
    void onPlayerControllerBind();

    void onPlayerControllerUnBind();

    void onBindData(TUIPlaySource source);

    void onExtInfoChanged(TUIPlaySource source);
}
