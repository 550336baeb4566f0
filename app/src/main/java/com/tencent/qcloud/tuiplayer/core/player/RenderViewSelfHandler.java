/*
 * Listens to a render view and passes each surface from onSurfaceChanged to a
 * SurfaceUpdateListener. Width, height and texture updates are ignored. release clears the target
 * and unregisters this handler from the view.
 */
package com.tencent.qcloud.tuiplayer.core.player;

import android.view.Surface;

import com.tencent.qcloud.tuiplayer.core.api.ui.view.TUIVideoRenderView;

/**
 * Hands a render view's new surface to its player until released.
 */
public class RenderViewSelfHandler implements TUIVideoRenderView.TUIRenderViewListener {
    private SurfaceUpdateListener listener;
    private final TUIVideoRenderView renderView;

    public interface SurfaceUpdateListener {
        void onSetSurface(Surface surface);
    }

    public RenderViewSelfHandler(SurfaceUpdateListener listener, TUIVideoRenderView renderView) {
        this.listener = listener;
        this.renderView = renderView;
    }

    @Override
    public void onSurfaceTextureUpdated() {
    }

    @Override
    public void onSurfaceChanged(Surface surface, int width, int height) {
        // Once release has cleared listener, late surface changes are dropped.
        if (listener != null) {
            listener.onSetSurface(surface);
        }
    }

    public void release() {
        // The listener is cleared before unregistering, so a callback that arrives meanwhile
        // reaches nobody.
        listener = null;
        renderView.removeListener(this);
    }
}
