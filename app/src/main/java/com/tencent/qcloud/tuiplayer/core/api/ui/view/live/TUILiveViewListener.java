/*
 * Live form of the layer events: bind and unbind pass the TUIPlayerController itself, and data
 * binding and extra-info changes pass the source typed as TUILiveSource, on top of page destroy
 * and recycle.
 */
package com.tencent.qcloud.tuiplayer.core.api.ui.view.live;

import com.tencent.qcloud.tuiplayer.core.api.TUIPlayerController;
import com.tencent.qcloud.tuiplayer.core.api.model.TUILiveSource;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.TUIVideoViewListener;

/**
 * Page events a live layer hears.
 */
public interface TUILiveViewListener extends TUIVideoViewListener {
    void onPlayerControllerBind(TUIPlayerController controller);

    void onPlayerControllerUnBind(TUIPlayerController controller);

    void onBindData(TUILiveSource source);

    void onExtInfoChanged(TUILiveSource source);
}
