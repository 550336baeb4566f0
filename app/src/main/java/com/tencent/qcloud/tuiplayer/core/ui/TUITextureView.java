/*
 * Wraps a TextureView so that it keeps one Surface for the current SurfaceTexture and passes every
 * texture callback on to a list of registered listeners. The view's own SurfaceListener is the
 * only listener the framework calls. Any other listener set through the standard setter becomes
 * the "external" listener: it is kept in the list, and on destroy it is asked first and its answer
 * is returned. The view also sizes itself inside its parent from the video size and the render
 * mode. Listener changes, video size, render mode and every texture callback all run under one
 * lock.
 */
package com.tencent.qcloud.tuiplayer.core.ui;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qcloud.tuiplayer.core.tools.TUIPlayerLog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TUITextureView extends TextureView {

    // Scale so the video covers the parent, cropping the overflow
    private static final int RENDER_MODE_ASPECT_FILL = 0;
    // Scale so the whole video fits inside the parent
    private static final int RENDER_MODE_ASPECT_FIT = 1;
    // Stretch the video to the parent's size
    private static final int RENDER_MODE_FILL_PARENT = 2;

    /**
     * Receives every texture callback that SurfaceListener passes on. Copy-on-write lets a
     * callback loop walk a snapshot while listeners are added or removed. addListener drops null
     * and duplicates.
     */
    private final List<SurfaceTextureListener> listeners = new CopyOnWriteArrayList<>();

    private SurfaceListener surfaceListener;
    /**
     * Listener given by outside code through setSurfaceTextureListener. It sits in listeners like
     * the others, but the destroy callback calls it separately and uses its return value.
     * clearListeners puts it back.
     */
    private SurfaceTextureListener externalListener;

    /**
     * Both video sizes stay 0 until setVideoSize stores non-negative values, and updateLayout does
     * nothing while either one is 0.
     */
    private int renderMode = RENDER_MODE_ASPECT_FIT;
    private int videoWidth = 0;
    private int videoHeight = 0;

    /**
     * Guards listener changes, render mode, video size and every SurfaceListener callback. Java
     * monitors are reentrant, so a listener that calls addListener or removeListener from inside a
     * callback on the same thread does not block.
     */
    private final Object lock = new Object();

    public TUITextureView(Context context) {
        super(context);
        initSurfaceListener();
    }

    public TUITextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSurfaceListener();
    }

    public TUITextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSurfaceListener();
    }

    /**
     * Returns null while no texture is held, which is before the first available callback and
     * after destroy. Otherwise it returns the Surface wrapping the current texture, created on
     * demand.
     */
    public Surface getSurface() {
        return surfaceListener.getSurface();
    }

    /**
     * Size from the last available or size-changed callback, or from setSurfaceTexture's stored
     * size. It is 0 before any callback.
     */
    public int getSurfaceHeight() {
        return surfaceListener.height;
    }

    /**
     * Returns the external listener when there is one, so callers get back what they set and not
     * the internal SurfaceListener.
     */
    @Nullable @Override public SurfaceTextureListener getSurfaceTextureListener() {
        if (externalListener != null) {
            return externalListener;
        }
        return super.getSurfaceTextureListener();
    }

    public int getSurfaceWidth() {
        return surfaceListener.width;
    }

    @SuppressWarnings("unused")
    public void setRenderMode(int renderMode) {
        synchronized (lock) {
            this.renderMode = renderMode;
            updateLayout();
        }
    }

    /**
     * Passing true means a texture different from the held one triggers onSurfaceTextureAvailable
     * on every registered listener, using the last known size. Passing the same instance again
     * changes nothing.
     */
    @Override public void setSurfaceTexture(@NonNull SurfaceTexture surfaceTexture) {
        super.setSurfaceTexture(surfaceTexture);
        surfaceListener.setTexture(surfaceTexture, true);
    }

    /**
     * The framework slot is set directly only while surfaceListener is still null or when a
     * SurfaceListener is passed. Any other listener replaces the previous external one in the
     * list, so SurfaceListener stays the one the framework calls.
     */
    @Deprecated @Override public void setSurfaceTextureListener(@Nullable SurfaceTextureListener listener) {
        if (surfaceListener == null || listener instanceof SurfaceListener) {
            super.setSurfaceTextureListener(listener);
        } else {
            if (externalListener != null) {
                removeListener(externalListener);
            }

            this.externalListener = listener;
            addListener(externalListener);
        }
    }

    /**
     * Order matters here. surfaceListener is assigned before the setter runs, so that call takes
     * the framework branch. The listener already in the framework slot is then moved into the
     * list; addListener ignores it if it is null.
     */
    private void initSurfaceListener() {
        // Not opaque: before the first frame the page behind (dark) shows through.
        setOpaque(false);
        surfaceListener = new SurfaceListener();
        externalListener = getSurfaceTextureListener();
        setSurfaceTextureListener(surfaceListener);
        addListener(externalListener);
    }

    /**
     * Returns without change when there is no parent or when any parent or video size is not
     * positive. The cast needs the view's layout params to be FrameLayout.LayoutParams.
     */
    private void updateLayout() {
        if (getParent() == null) {
            return;
        }

        int parentW = ((ViewGroup) getParent()).getWidth();
        int parentH = ((ViewGroup) getParent()).getHeight();

        if (parentW <= 0 || parentH <= 0 || videoWidth <= 0 || videoHeight <= 0) {
            return;
        }

        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
        float videoRatio = videoWidth / (float) videoHeight;
        float parentRatio = parentW / (float) parentH;

        // Example: parent 1080x1920 (ratio 0.5625), video 1920x1080 (ratio 1.778). FIT picks type
        // 1, giving 1080x607. FILL picks type 2, giving 3413x1920, which overflows the parent and
        // is centred.
        if (renderMode == RENDER_MODE_ASPECT_FIT) {
            applyScaling(lp, parentW, parentH, videoRatio, videoRatio > parentRatio ? 1 : 2);
        } else if (renderMode == RENDER_MODE_ASPECT_FILL) {
            applyScaling(lp, parentW, parentH, videoRatio, videoRatio <= parentRatio ? 1 : 2);
        } else if (renderMode == RENDER_MODE_FILL_PARENT) {
            applyScaling(lp, parentW, parentH, videoRatio, 3);
        }

        lp.gravity = Gravity.CENTER;
        setLayoutParams(lp);
    }

    /**
     * Type 1 matches the parent width and derives the height from the ratio. Type 2 matches the
     * parent height and derives the width. Any other type takes both parent sizes. Derived sizes
     * are truncated toward zero by the int cast.
     */
    private void applyScaling(FrameLayout.LayoutParams lp, int parentW, int parentH, float videoRatio, int scaleType) {
        if (scaleType == 1) {
            lp.width = parentW;
            lp.height = (int) (parentW / videoRatio);
        } else if (scaleType == 2) {
            lp.width = (int) (parentH * videoRatio);
            lp.height = parentH;
        } else {
            lp.width = parentW;
            lp.height = parentH;
        }
    }

    public void addListener(SurfaceTextureListener listener) {
        synchronized (lock) {
            if (listener != null && !listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public void clearListeners() {
        synchronized (lock) {
            listeners.clear();
            addListener(externalListener);
        }
    }

    public void removeListener(SurfaceTextureListener listener) {
        synchronized (lock) {
            if (listener != null) {
                listeners.remove(listener);
            }
        }
    }

    /**
     * Each negative value is skipped on its own but still counts as a change, so the layout is
     * rebuilt. For example, with 1280x720 stored, setVideoSize(-1, 720) keeps both values and
     * relays out again.
     */
    public void setVideoSize(int width, int height) {
        synchronized (lock) {
            if (videoWidth != width || videoHeight != height) {
                if (width >= 0) this.videoWidth = width;
                if (height >= 0) this.videoHeight = height;
                updateLayout();
            }
        }
    }

    /**
     * The listener the framework calls. It holds the current texture, the Surface wrapping it and
     * the last reported size, and fans each callback out to listeners.
     */
    public class SurfaceListener implements SurfaceTextureListener {
        private Surface surface;
        private SurfaceTexture texture;

        private int width = 0;
        private int height = 0;

        private SurfaceListener() {}

        /**
         * notifyListener is false here because the loop below already calls
         * onSurfaceTextureAvailable once on each listener with the same arguments. The layout is
         * rebuilt afterwards.
         */
        @Override public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
            synchronized (lock) {
                TUIPlayerLog.v("TUITextureView", "onSurfaceTextureAvailable");
                applyTexture(surface, width, height);
                for (SurfaceTextureListener item : listeners) {
                    item.onSurfaceTextureAvailable(surface, width, height);
                }
                updateLayout();
            }
        }

        /**
         * The external listener is asked first, and the loop skips it so it is not called twice.
         * Its answer is returned to the framework, or true when there is none.
         */
        @Override public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
            synchronized (lock) {
                TUIPlayerLog.v("TUITextureView", "onSurfaceTextureDestroyed");
                boolean allowReleaseSurface = true;

                if (externalListener != null) {
                    allowReleaseSurface = externalListener.onSurfaceTextureDestroyed(surface);
                }

                for (SurfaceTextureListener item : listeners) {
                    if(item != externalListener){
                        item.onSurfaceTextureDestroyed(surface);
                    }
                }

                // Releases the Surface and drops references so getSurface returns null until a new
                // texture arrives.
                if (this.surface != null) {
                    this.surface.release();
                }
                this.texture = null;
                this.surface = null;
                return allowReleaseSurface;
            }
        }

        /**
         * With notify true, a texture that differs from the held one makes listeners get
         * onSurfaceTextureAvailable before onSurfaceTextureSizeChanged. For the same texture, only
         * the size is stored.
         */
        @Override public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
            synchronized (lock) {
                TUIPlayerLog.v("TUITextureView", "onSurfaceTextureSizeChanged");
                updateSize(surface, true, width, height);
                for (SurfaceTextureListener item : listeners) {
                    item.onSurfaceTextureSizeChanged(surface, width, height);
                }
                updateLayout();
            }
        }

        @Override public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
            synchronized (lock) {
                for (SurfaceTextureListener item : listeners) {
                    item.onSurfaceTextureUpdated(surface);
                }
            }
        }

        private void applyTexture(SurfaceTexture surfaceTexture, int width, int height) {
            updateSize(surfaceTexture, false, width, height);
        }

        private void updateSize(SurfaceTexture surfaceTexture, boolean notifyListener, int width, int height) {
            this.width = width;
            this.height = height;
            setTexture(surfaceTexture, notifyListener);
        }

        /**
         * A null texture or the instance already held is a no-op. Otherwise the old Surface is
         * released before the new texture is wrapped, so only one Surface is alive at a time.
         */
        private void setTexture(SurfaceTexture surfaceTexture, boolean notifyListener) {
            if ((this.texture == surfaceTexture) || surfaceTexture == null) return;
            TUIPlayerLog.v("TUITextureView", "surfaceTexture is updated:" + surfaceTexture);
            this.texture = surfaceTexture;
            if (this.surface != null) {
                this.surface.release();
            }
            this.surface = new Surface(surfaceTexture);
            if (notifyListener) {
                for (SurfaceTextureListener listener : listeners) {
                    listener.onSurfaceTextureAvailable(texture, width, height);
                }
            }
        }

        /**
         * Builds a Surface again when the texture is present but no Surface is held.
         */
        public Surface getSurface() {
            if (texture == null) {
                return null;
            }
            if (surface == null) {
                surface = new Surface(texture);
            }
            return surface;
        }

    }
}
