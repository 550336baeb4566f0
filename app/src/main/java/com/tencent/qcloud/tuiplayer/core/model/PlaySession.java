/*
 * Wraps one TUIPlaySource in a PlaySourceInfo chosen by its runtime type and answers questions
 * about it under a fixed cache key. Per-session fields hold the chosen resolution, a fallback
 * preload size and file info, and file info is also handed to the wrapper when set. The overall
 * preload state and a per-size state map share this object's lock, and canPreload reads the
 * per-size map to decide whether a preload at that size may start.
 */
package com.tencent.qcloud.tuiplayer.core.model;

import android.os.Handler;

import com.tencent.qcloud.tuiplayer.core.FilePlaySource;
import com.tencent.qcloud.tuiplayer.core.LivePlaySource;
import com.tencent.qcloud.tuiplayer.core.PlaySourceInfo;
import com.tencent.qcloud.tuiplayer.core.VideoPlaySource;
import com.tencent.qcloud.tuiplayer.core.api.common.TUIConstants;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIFileVideoInfo;
import com.tencent.qcloud.tuiplayer.core.api.model.TUILiveSource;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlaySource;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIVideoSource;

import java.util.HashMap;
import java.util.Map;

/**
 * One item of the play list: its source under a cache key, the resolution chosen for it and its
 * preload state (1 ready, 2 loading, 3 done, 4 failed), per preload size too.
 */
public class PlaySession {
    private final String cacheKey;
    private final PlaySourceInfo sourceInfo;
    /**
     * -1 until setResolution runs, as is targetResolution.
     */
    private long resolution = -1;
    private long targetResolution = -1;
    private int bitRateScene;
    private float preDownloadSize;
    private Handler callbackHandler;
    private TUIFileVideoInfo videoInfo;
    private int preloadState = TUIConstants.TUIPreLoadState.IDLE;
    private final Map<Long, Integer> sizeStates = new HashMap<>();

    /**
     * Subclass checks come first; any other type, null included, falls through to FilePlaySource.
     */
    public PlaySession(String cacheKey, TUIPlaySource source) {
        this.cacheKey = cacheKey;
        if (source instanceof TUIVideoSource) {
            sourceInfo = new VideoPlaySource((TUIVideoSource) source);
        } else if (source instanceof TUILiveSource) {
            sourceInfo = new LivePlaySource((TUILiveSource) source);
        } else {
            sourceInfo = new FilePlaySource(source);
        }
    }

    public TUIPlaySource getSource() {
        return sourceInfo.getModel();
    }

    public TUIPlaySource getPlaySource() {
        return sourceInfo.getModel();
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public String getSessionKey() {
        return cacheKey;
    }

    public String getFileId() {
        return sourceInfo.getFileId();
    }

    public int getModelType() {
        return sourceInfo.getSourceType();
    }

    public int getSourceType() {
        return sourceInfo.getSourceType();
    }

    public String getVideoUrl() {
        return sourceInfo.getUrl();
    }

    public String getPSign() {
        return sourceInfo.getPSign();
    }

    public int getAppId() {
        return sourceInfo.getAppId();
    }

    public long getResolution() {
        return resolution;
    }

    public void setResolution(long resolution) {
        this.resolution = resolution;
    }

    public void setTargetResolution(long targetResolution) {
        this.targetResolution = targetResolution;
    }

    public void setBitRateScene(int bitRateScene) {
        this.bitRateScene = bitRateScene;
    }

    /**
     * The source's own size wins over the strategy's.
     */
    public float getPreDownloadSize() {
        // Example: a source size of 0 with a strategy size of 3 returns 3, while a source size of
        // 5 returns 5; a zero or negative source size counts as unset.
        float own = sourceInfo.getPreDownloadSize();
        return own > 0 ? own : preDownloadSize;
    }

    public void setPreDownloadSize(float preDownloadSize) {
        this.preDownloadSize = preDownloadSize;
    }

    public void setCallbackHandler(Handler callbackHandler) {
        this.callbackHandler = callbackHandler;
    }

    public TUIFileVideoInfo getVideoInfo() {
        return videoInfo;
    }

    /**
     * Stores the info and hands the same object to the wrapper as well.
     */
    public void setFileVideoInfo(TUIFileVideoInfo videoInfo) {
        this.videoInfo = videoInfo;
        sourceInfo.applyFileInfo(videoInfo);
    }

    /**
     * This and the other state accessors synchronize on the session, so threads reading and
     * writing states see one another's writes.
     */
    public synchronized int getPreloadState() {
        return preloadState;
    }

    public synchronized void setPreloadState(int preloadState) {
        this.preloadState = preloadState;
    }

    public synchronized int getPreloadStateForSize(long size) {
        // A size never set maps to null here and is reported as IDLE; sizes are compared by value
        // as boxed Long keys.
        Integer state = sizeStates.get(size);
        return state == null ? TUIConstants.TUIPreLoadState.IDLE : state;
    }

    public synchronized void setPreloadStateForSize(long size, int state) {
        sizeStates.put(size, state);
    }

    /**
     * A vod item can be preloaded at a size not yet done or loading.
     */
    public boolean canPreload(long size) {
        // Example: a type-1 session whose size was never set reads IDLE and returns true; once
        // marked CACHING or COMPLETE it returns false, any other state allows it again, and a
        // session of another type always returns false.
        int state = getPreloadStateForSize(size);
        return getSourceType() == 1 && state != TUIConstants.TUIPreLoadState.CACHING && state != TUIConstants.TUIPreLoadState.COMPLETE;
    }

    public String getSourceDesc() {
        // With key k1, type 1 and play key p this gives key:k1,type:1,source:p;
        // getSourceDescription and getSourceInfo return the same string.
        return "key:" + cacheKey + ",type:" + getSourceType() + ",source:" + sourceInfo.getPlayKey();
    }

    public String getSourceDescription() {
        return getSourceDesc();
    }

    public String getSourceInfo() {
        return getSourceDesc();
    }
}
