/*
 * Facade the short-video view calls into. The constructor creates a PlayerManagerImpl with the
 * bridge, and every method forwards to it. List edits (set, append, insert, remove, replace) and
 * playback calls return the impl's int result unchanged.
 */
package com.tencent.qcloud.tuiplayer.core.api;

import android.content.Context;

import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlaySource;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.ITUIVideoView;
import com.tencent.qcloud.tuiplayer.core.impl.PlayerManagerImpl;

import java.util.List;

/**
 * The player manager the short-video view drives.
 */
public class TUIPlayerManager {
    private final PlayerManagerImpl impl;

    public TUIPlayerManager(Context context, TUIPlayerBridge bridge) {
        // The bridge goes straight to the impl; this class keeps no reference to it.
        impl = new PlayerManagerImpl(context, bridge);
    }

    public int setModels(List<TUIPlaySource> list) {
        return impl.setModels(list);
    }

    public int appendModels(List<TUIPlaySource> list) {
        return impl.appendModels(list);
    }

    public int insertModels(List<TUIPlaySource> list, int startIndex) {
        return impl.insertModels(list, startIndex);
    }

    public int removeModels(int startIndex, int count) {
        return impl.removeModels(startIndex, count);
    }

    public int removeModelByIndex(List<Integer> indexList) {
        return impl.removeModelByIndex(indexList);
    }

    /**
     * Forwards to replaceData; replaceRangeModel below forwards to replaceRangeModels.
     */
    public int replaceModel(TUIPlaySource source, int index) {
        return impl.replaceData(source, index);
    }

    public int replaceRangeModel(List<TUIPlaySource> list, int startIndex) {
        return impl.replaceRangeModels(list, startIndex);
    }

    public TUIPlaySource getCurrentModel() {
        return impl.getCurrentModel();
    }

    public int bindVideoView(ITUIVideoView videoView) {
        return impl.bindVideoView(videoView);
    }

    /**
     * Unlike bindVideoView, this returns no result code.
     */
    public void preRenderOnView(ITUIVideoView videoView) {
        impl.preRenderOnView(videoView);
    }

    public int startCurrent() {
        return impl.startCurrent();
    }

    public int pauseCurrent() {
        return impl.pauseCurrent();
    }

    public int resumeCurrent() {
        return impl.resumeCurrent();
    }

    public void updateVodStrategy(TUIPlayerVodStrategy strategy) {
        impl.updateVodStrategy(strategy);
    }

    public void addNetListener(NetStatusListener listener) {
        impl.addNetListener(listener);
    }

    /**
     * The reference to the impl is not cleared, so any later call still reaches the released impl.
     */
    public void release() {
        impl.release();
    }
}
