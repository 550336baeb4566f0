/*
 * Vod form of the layer events: bind and unbind pass the TUIPlayerController itself, and data
 * binding and extra-info changes pass the source typed as TUIVideoSource, on top of page destroy
 * and recycle.
 */
package com.tencent.qcloud.tuiplayer.core.api.ui.view.vod;

import com.tencent.qcloud.tuiplayer.core.api.TUIPlayerController;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIVideoSource;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.TUIVideoViewListener;

/**
 * Page events a vod layer hears.
 */
public interface TUIVodViewListener extends TUIVideoViewListener {
    void onPlayerControllerBind(TUIPlayerController controller);

    void onPlayerControllerUnBind(TUIPlayerController controller);

    void onBindData(TUIVideoSource source);

    void onExtInfoChanged(TUIVideoSource source);
}
