/*
 * Abstract FrameLayout page whose subclasses decide how listeners, layer manager, source and
 * render view are held. TUILayerManger.bindVideoView calls bindLayerManager, then adds layer views
 * as children and registers layers as listeners. createDisplayView either builds a render view or
 * takes one passed in.
 */
package com.tencent.qcloud.tuiplayer.core.api.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlaySource;

/**
 * A page of the feed: its render view, its layers and the source bound to it.
 */
public abstract class TUIBaseVideoView extends FrameLayout implements ITUIVideoView {

    public TUIBaseVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void addVideoItemViewListener(TUIVideoViewListener listener);

    public abstract void removeVideoItemViewListener(TUIVideoViewListener listener);

    public abstract void bindLayerManager(TUILayerManger layerManager);

    public abstract void bindVideoModel(TUIPlaySource videoModel);

    public abstract void createDisplayView();

    public abstract void createDisplayView(TUIVideoRenderView displayView);

    public abstract void onViewDestroyed();

    public abstract void onViewRecycled();
}
