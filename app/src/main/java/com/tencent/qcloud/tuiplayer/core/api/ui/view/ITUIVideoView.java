/*
 * A page a controller is bound to and unbound from; it exposes the render view a player draws
 * into, the source shown and the current controller.
 */
package com.tencent.qcloud.tuiplayer.core.api.ui.view;

import com.tencent.qcloud.tuiplayer.core.api.TUIPlayerController;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlaySource;

/**
 * A page a player can be bound to.
 */
public interface ITUIVideoView {
    TUIVideoRenderView getDisplayView();

    void bindController(TUIPlayerController controller);

    void unBindController(TUIPlayerController controller);

    TUIPlaySource getVideoModel();

    TUIPlayerController getController();
}
