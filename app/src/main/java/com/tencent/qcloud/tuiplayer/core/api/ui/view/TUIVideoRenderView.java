/*
 * Wraps a TUITextureView that fills the view and turns its SurfaceTexture events into
 * TUIRenderViewListener calls: a new or resized texture yields onSurfaceChanged with the current
 * Surface and size, a destroyed one yields onSurfaceChanged(null, 0, 0), and each frame update
 * yields onSurfaceTextureUpdated. Mode, mirror and rotation are applied to the inner texture view,
 * while the recycled flag and reuse handler are only stored for other code to read.
 */
package com.tencent.qcloud.tuiplayer.core.api.ui.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.tencent.qcloud.tuiplayer.core.engine.ITUIPlayerReuseHandler;
import com.tencent.qcloud.tuiplayer.core.ui.TUITextureView;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The surface a player draws into: a TUITextureView whose surface changes are told to the
 * listeners. Recycled marks a view whose last player let go of it.
 */
public class TUIVideoRenderView extends TXCloudVideoView {
    private final TUITextureView renderView;
    /**
     * Copy-on-write so a listener may add or remove listeners from inside a callback; each loop
     * walks a snapshot and the change applies from the next event.
     */
    private final List<TUIRenderViewListener> listeners = new CopyOnWriteArrayList<>();
    private ITUIPlayerReuseHandler reuseHandler;
    /**
     * Set by handleRenderRecycle and cleared by resetRecycled; nothing in this class acts on it.
     */
    private boolean recycled;

    public interface TUIRenderViewListener {
        void onSurfaceTextureUpdated();

        void onSurfaceChanged(Surface surface, int width, int height);
    }

    public TUIVideoRenderView(Context context) {
        super(context);
        renderView = new TUITextureView(context);
        renderView.addListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                notifySurface(width, height);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                notifySurface(width, height);
            }

            // A null surface with a 0 by 0 size is how listeners learn the texture is gone.
            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                for (TUIRenderViewListener listener : listeners) {
                    listener.onSurfaceChanged(null, 0, 0);
                }
                return false;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                for (TUIRenderViewListener listener : listeners) {
                    listener.onSurfaceTextureUpdated();
                }
            }
        });
        // MATCH_PARENT both ways so the texture covers the whole render view.
        addView(renderView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Available and resized events share this path; a resize to 1080 by 1920 reaches each listener
     * as onSurfaceChanged(surface, 1080, 1920), with the surface read afresh from the texture
     * view.
     */
    private void notifySurface(int width, int height) {
        for (TUIRenderViewListener listener : listeners) {
            listener.onSurfaceChanged(renderView.getSurface(), width, height);
        }
    }

    public TUITextureView getRenderView() {
        return renderView;
    }

    public Surface getSurface() {
        return renderView.getSurface();
    }

    public boolean isRecycled() {
        return recycled;
    }

    public void resetRecycled() {
        recycled = false;
    }

    public void handleRenderRecycle() {
        recycled = true;
    }

    public void setRenderMode(int renderMode) {
        renderView.setRenderMode(renderMode);
    }

    /**
     * A scaleX of -1 flips the texture view horizontally about its pivot; 1 restores it.
     */
    public void setMirror(boolean mirror) {
        renderView.setScaleX(mirror ? -1 : 1);
    }

    /**
     * View rotation in degrees, applied to the inner texture view only, so 90 turns the picture
     * while this view keeps its layout.
     */
    public void setRenderRotation(int rotation) {
        renderView.setRotation(rotation);
    }

    /**
     * Duplicates are skipped, so adding the same listener twice still yields one call per event.
     */
    public void addListener(TUIRenderViewListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(TUIRenderViewListener listener) {
        listeners.remove(listener);
    }

    public void clearRenderViewListener() {
        listeners.clear();
    }

    public void attachReuseHandler(ITUIPlayerReuseHandler reuseHandler) {
        this.reuseHandler = reuseHandler;
    }

    public ITUIPlayerReuseHandler getReuseHandler() {
        return reuseHandler;
    }
}
