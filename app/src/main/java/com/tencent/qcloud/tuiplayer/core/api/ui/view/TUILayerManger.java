/*
 * bindVideoView must run before addLayer or removeAllLayer, since both use the page directly; the
 * strategy is only stored for getStrategy.
 */
package com.tencent.qcloud.tuiplayer.core.api.ui.view;

import android.content.Context;
import android.view.View;

import com.tencent.qcloud.tuiplayer.core.api.TUIPlayerVodStrategy;

import java.util.ArrayList;
import java.util.List;

/**
 * The layers of one page: each added layer gets its view on the page, above the render view, and
 * hears the page's events.
 */
public class TUILayerManger {
    private final List<ITUILayer> layers = new ArrayList<>();
    private final TUIPlayerVodStrategy strategy;
    private TUIBaseVideoView videoView;

    public TUILayerManger(Context context, TUIPlayerVodStrategy strategy) {
        this.strategy = strategy;
    }

    /**
     * Links both ways: the manager keeps the page and the page is told its manager.
     */
    public void bindVideoView(TUIBaseVideoView videoView) {
        this.videoView = videoView;
        videoView.bindLayerManager(this);
    }

    public TUIBaseVideoView getVideoView() {
        return videoView;
    }

    public TUIPlayerVodStrategy getStrategy() {
        return strategy;
    }

    /**
     * The layer is bound first so createView builds against the page; its view is added only if
     * left parentless, since addView rejects a child that has one, and later layers draw above
     * earlier ones.
     */
    public void addLayer(ITUILayer layer) {
        layers.add(layer);
        layer.bindLayerManager(this, videoView);
        View view = layer.getView();
        if (view != null && view.getParent() == null) {
            videoView.addView(view);
        }
        videoView.addVideoItemViewListener(layer);
    }

    /**
     * Undoes addLayer for each layer, then empties the list.
     */
    public void removeAllLayer() {
        for (ITUILayer layer : layers) {
            videoView.removeVideoItemViewListener(layer);
            View view = layer.getView();
            if (view != null) {
                videoView.removeView(view);
            }
            layer.unBindLayerManager();
        }
        layers.clear();
    }
}
