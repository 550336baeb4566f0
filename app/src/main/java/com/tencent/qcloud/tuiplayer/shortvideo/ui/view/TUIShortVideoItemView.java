/*
 * Serves as the page view of one short video. It stacks a render view at the bottom, holds the
 * play source and player controller bound to it, and passes events to its registered listeners
 * according to their kind (vod, live or custom). Binding a source first detaches the previous one,
 * then attaches this view to the new source and pushes the data to the listeners; binding a
 * controller notifies them in the same way. The adapter drives the lifecycle: onViewRecycled
 * releases the source but keeps the listeners, while onViewDestroyed also drops the listeners,
 * render view and layers.
 */
package com.tencent.qcloud.tuiplayer.shortvideo.ui.view;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qcloud.tuiplayer.core.api.TUIPlayerController;
import com.tencent.qcloud.tuiplayer.core.api.model.TUILiveSource;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlaySource;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIVideoSource;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.TUIBaseVideoView;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.TUILayerManger;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.TUIVideoRenderView;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.TUIVideoViewListener;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.custom.TUICustomViewListener;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.live.TUILiveViewListener;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.vod.TUIVodViewListener;
import com.tencent.qcloud.tuiplayer.core.model.ITUISourceObserver;
import com.tencent.qcloud.tuiplayer.core.tools.TUIPlayerLog;

import java.util.ArrayList;
import java.util.List;

public class TUIShortVideoItemView extends TUIBaseVideoView implements ITUISourceObserver {

    /**
     * Listeners are kept in registration order with no duplicates, and only onViewDestroyed clears
     * them.
     */
    private final List<TUIVideoViewListener> listeners       = new ArrayList<>();
    private       TUIVideoRenderView         displayView;
    /**
     * This field stays set after unbindVideoModel, which only detaches the view from the source,
     * so getVideoModel returns the last bound source until another one is bound.
     */
    public        TUIPlaySource              videoModel;
    private       TUIPlayerController        controller;
    public        TUILayerManger             layerManager;

    public TUIShortVideoItemView(@NonNull Context context) {
        this(context, null);
    }

    public TUIShortVideoItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public TUIShortVideoItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    private void initLayout() {
        // LayoutTransition animates children as layers and render views are added or removed;
        // MATCH_PARENT makes the page fill its container.
        setLayoutTransition(new LayoutTransition());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setLayoutParams(layoutParams);
    }

    /**
     * Vod and live listeners are told only when the controller has a player; custom listeners are
     * always told, without the controller.
     */
    private void notifyControllerBound(TUIPlayerController controller) {
        for (TUIVideoViewListener listener : listeners) {
            if (listener instanceof TUIVodViewListener) {
                if (controller != null && controller.getPlayer() != null) {
                    ((TUIVodViewListener)listener).onPlayerControllerBind(controller);
                }
            } else if (listener instanceof TUILiveViewListener) {
                if (controller != null && controller.getPlayer() != null) {
                    ((TUILiveViewListener)listener).onPlayerControllerBind(controller);
                }
            } else if (listener instanceof TUICustomViewListener) {
                ((TUICustomViewListener)listener).onPlayerControllerBind();
            }
        }
    }

    /**
     * Mirrors notifyControllerBound, with the same player check for vod and live listeners.
     */
    private void notifyControllerUnbound(TUIPlayerController controller) {
        for (TUIVideoViewListener listener : listeners) {
            if (listener instanceof TUIVodViewListener) {
                if (controller != null && controller.getPlayer() != null) {
                    ((TUIVodViewListener)listener).onPlayerControllerUnBind(controller);
                }
            } else if (listener instanceof TUILiveViewListener) {
                if (controller != null && controller.getPlayer() != null) {
                    ((TUILiveViewListener)listener).onPlayerControllerUnBind(controller);
                }
            } else if (listener instanceof TUICustomViewListener) {
                ((TUICustomViewListener)listener).onPlayerControllerUnBind();
            }
        }
    }

    @Override
    public void addVideoItemViewListener(TUIVideoViewListener listener) {
        // Adding a listener a second time has no effect, so each listener receives each event
        // once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void bindController(TUIPlayerController controller) {
        TUIPlayerLog.v("TUIShortVideoItemView", "bind controller");
        this.controller = controller;
        // A null controller is still stored, which clears the previous one, but no listener is
        // notified and an error is logged.
        if (controller != null) {
            notifyControllerBound(controller);
        } else {
            TUIPlayerLog.e("TUIShortVideoItemView", "bind controller met a null controller or null player, controller :" + controller);
        }
    }

    @Override
    public void bindLayerManager(TUILayerManger layerManager) {
        this.layerManager = layerManager;
        TUIPlayerLog.v("TUIShortVideoItemView", "bindLayerManager success");
    }

    @Override
    public void bindVideoModel(TUIPlaySource videoModel) {
        TUIPlayerLog.i("TUIShortVideoItemView", "target bindVideoModel:" + videoModel);
        // The previous source is detached first, so it no longer points at this view once the view
        // shows another source. The listeners then get the new data, even when the new source is
        // null.
        unbindVideoModel();

        this.videoModel = videoModel;
        if (videoModel != null) {
            videoModel.attachView(this);
        }
        notifyBindData(videoModel);
    }

    @Override
    public void createDisplayView() {
        // The old render view is removed from whichever parent holds it. The new one goes in at
        // index 0, so it stays beneath every layer.
        if (displayView != null && displayView.getParent() != null) {//存在displayView
            ((ViewGroup)displayView.getParent()).removeView(displayView);
        }
        displayView = new TUIVideoRenderView(getContext());
        addView(displayView, 0, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        ));
    }

    @Override
    public void createDisplayView(TUIVideoRenderView displayView) {
        // Here the old view is removed only from this view. The supplied view must not already
        // have a parent, because addView rejects a child that has one.
        if (this.displayView != null && this.displayView.getParent() != null) {
            removeView(this.displayView);
        }
        TUIPlayerLog.i("TUIShortVideoItemView", "apply user displayView:" + displayView);
        this.displayView = displayView;
        addView(displayView, 0, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        ));
    }

    @Override
    public TUIPlayerController getController() {
        return this.controller;
    }

    @Override
    public TUIVideoRenderView getDisplayView() {
        return displayView;
    }

    @Override
    public TUIPlaySource getVideoModel() {
        return videoModel;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A detach during scrolling keeps the source bound; the source is released here only when
        // the hosting activity is finishing. A context that is not itself an Activity never
        // triggers this.
        Context context = getContext();
        if (context instanceof Activity) {
            Activity activity = (Activity)context;
            if (activity.isFinishing()) {
                TUIPlayerLog.v("TUIShortVideoItemView", "itemView target onDetachedFromWindow");
                unbindVideoModel();
            }
        }
    }

    @Override
    public void onExtInfoChanged(TUIPlaySource videoModel) {
        notifyExtInfoChanged(videoModel);
    }

    /**
     * Listeners hear of the destruction while the source is still attached. The source is then
     * released, and the listeners are dropped so that none of them hears later events.
     */
    @Override
    public void onViewDestroyed() {
        TUIPlayerLog.i("TUIShortVideoItemView", "onViewDestroyed size:" + listeners.size());
        for (TUIVideoViewListener listener : listeners) {
            listener.onShortVideoDestroyed();
        }
        unbindVideoModel();
        listeners.clear();

        // The render view is cut loose from its listener and reuse handler and then forgotten;
        // getDisplayView returns null until createDisplayView is called again.
        if (displayView != null) {
            displayView.clearRenderViewListener();
            displayView.attachReuseHandler(null);
            displayView = null;
        }

        // Without a bound layer manager, no layers are removed.
        if (layerManager != null) {
            layerManager.removeAllLayer();
        }
    }

    @Override
    public void onViewRecycled() {
        TUIPlayerLog.v("TUIShortVideoItemView", "itemView target onViewRecycled");
        // Unlike onViewDestroyed, recycling keeps the listeners and the render view so the page
        // can be bound to another source; the render view only gets its recycle handling.
        unbindVideoModel();

        if (displayView != null) {
            displayView.handleRenderRecycle();
        }

        for (TUIVideoViewListener listener : listeners) {
            listener.onViewRecycled(this);
        }
    }

    @Override
    public void removeVideoItemViewListener(TUIVideoViewListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void unBindController(TUIPlayerController controller) {
        TUIPlayerLog.v("TUIShortVideoItemView", "unBind controller");

        // Listeners are told about the controller passed in, not the stored one, and the stored
        // one is cleared even if the two differ.
        notifyControllerUnbound(controller);
        this.controller = null;
    }

    /**
     * Each listener kind casts the source to its own type. A vod listener must therefore only see
     * a TUIVideoSource and a live listener only a TUILiveSource, or the cast throws a
     * ClassCastException; custom listeners accept any source.
     */
    private void notifyBindData(TUIPlaySource videoModel) {
        for (TUIVideoViewListener listener : listeners) {
            if (listener instanceof TUIVodViewListener) {
                ((TUIVodViewListener)listener).onBindData((TUIVideoSource)videoModel);
            } else if (listener instanceof TUILiveViewListener) {
                ((TUILiveViewListener)listener).onBindData((TUILiveSource)videoModel);
            } else if (listener instanceof TUICustomViewListener) {
                ((TUICustomViewListener)listener).onBindData(videoModel);
            }
        }
    }

    private void notifyExtInfoChanged(TUIPlaySource videoModel) {
        // Uses the same per-kind casts as notifyBindData, so the same type rule applies.
        for (TUIVideoViewListener listener : listeners) {
            if (listener instanceof TUIVodViewListener) {
                ((TUIVodViewListener)listener).onExtInfoChanged((TUIVideoSource)videoModel);
            } else if (listener instanceof TUILiveViewListener) {
                ((TUILiveViewListener)listener).onExtInfoChanged((TUILiveSource)videoModel);
            } else if (listener instanceof TUICustomViewListener) {
                ((TUICustomViewListener)listener).onExtInfoChanged(videoModel);
            }
        }
    }

    /**
     * Only detaches this view from the source and keeps the videoModel field, so a repeated call
     * just repeats attachView(null).
     */
    private void unbindVideoModel() {
        TUIPlayerLog.i("TUIShortVideoItemView", "unBindViewRetainData");
        if (videoModel != null) {
            TUIPlayerLog.i("TUIShortVideoItemView", "target unBind ITUIVideoSourceDelegate:" + videoModel);
            videoModel.attachView(null);
        }
    }
}
