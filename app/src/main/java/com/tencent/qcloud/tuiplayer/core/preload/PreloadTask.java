/*
 * Runs one preload of a PlaySession at a given size through TXVodPreloadManager and reports the
 * outcome to a PreloadListener. createTask builds the Runnable that starts the preload, or that
 * completes at once when the session is no longer idle. The manager then calls onStart, onComplete
 * or onError on this object. Each terminal path clears the callback after notifying it, so a
 * listener gets at most one done-or-error report.
 */
package com.tencent.qcloud.tuiplayer.core.preload;

import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.qcloud.tuiplayer.core.api.common.TUIConstants;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIFileVideoInfo;
import com.tencent.qcloud.tuiplayer.core.model.PlaySession;
import com.tencent.qcloud.tuiplayer.core.tools.StrategyHelper;
import com.tencent.qcloud.tuiplayer.core.tools.TUIPlayerLog;
import com.tencent.rtmp.TXPlayInfoParams;
import com.tencent.rtmp.downloader.ITXVodFilePreloadListener;
import com.tencent.rtmp.downloader.TXVodPreloadManager;

public class PreloadTask extends ITXVodFilePreloadListener {

    private final PlaySession item;
    private final TXVodPreloadManager preloadManager;

    private final long preloadSize;

    private final int mediaType;
    /**
     * Holds the manager's task id. It stays -1 until startPreload returns or onStart reports an
     * id, and cancel uses it to tell whether there is anything to stop.
     */
    private int preloadId = -1;
    private PreloadListener callback;
    /**
     * Set when cancel runs before an id is known, so that onStart can stop the preload once its id
     * arrives.
     */
    private boolean interrupted = false;

    public PreloadTask(PlaySession item, TXVodPreloadManager manager,long preloadSize, int mediaType) {
        this.item = item;
        this.preloadManager = manager;
        this.preloadSize = preloadSize;
        this.mediaType = mediaType;


    }

    public PlaySession getItem() {
        return item;
    }

    public long getPreloadSize() {
        return preloadSize;
    }

    public String getSourceUrl() {
        return item.getSourceInfo();
    }

    public void cancel() {
        TUIPlayerLog.v("TUIPreloadCore", "TUIPreloadTask", "start preload " + item.getSourceInfo());
        // Without an id, the stop is deferred to onStart through the interrupted flag. In both
        // cases the listener hears error -1 at once and is then cleared, so a later onComplete,
        // onError or onStart no longer reaches it.
        if (preloadId >= 0) {
            preloadManager.stopPreload(preloadId);
        } else {
            interrupted = true;
        }
        if (callback != null) {
            callback.onPreloadError(this, -1, "task interrupted");
            callback = null;
        }
    }

    @Override
    public void onComplete(int taskID, String url) {
        TUIPlayerLog.v("TUIPreloadCore", "TUIPreloadTask", "preload onComplete " + item.getSourceInfo());
        // Completion is recorded only for this task's preloadSize.
        getItem().setPreloadStateForSize(preloadSize, TUIConstants.TUIPreLoadState.COMPLETE);
        if (callback != null) {
            callback.onPreloadDone(this);
            callback = null;
        }
    }

    @Override
    public void onError(int taskID, String url, int code, String msg) {
        TUIPlayerLog.w("TUIPreloadCore", "TUIPreloadTask", "preload onError " + item
                .getSourceInfo());
        getItem().setPreloadStateForSize(preloadSize, TUIConstants.TUIPreLoadState.ERROR);
        if (callback != null) {
            callback.onPreloadError(this, code, msg);
            callback = null;
        }
    }

    @Override
    public void onStart(int taskId, String fileId, String url, Bundle vodExtraMsg) {
        super.onStart(taskId, fileId, url, vodExtraMsg);
        // The id is also taken from onStart, so a cancel that arrived before any id was known is
        // honoured here.
        preloadId = taskId;
        stopPreloadIfInterrupted();
        // A null bundle yields null info. That leaves the session's stored info as it was, but the
        // null is still passed on to the listener.
        TUIFileVideoInfo videoInfo = StrategyHelper.parseVideoInfoFromData(vodExtraMsg);
        if (videoInfo != null) {
            getItem().setFileVideoInfo(videoInfo);
        }
        TUIPlayerLog.v("TUIPreloadCore", "TUIPreloadTask", "fileId " + fileId + " picked videoInfo:" + vodExtraMsg);
        if (null != callback) {
            callback.onFileInfoReady(this, fileId, url, videoInfo);
        }
    }

    private void stopPreloadIfInterrupted() {
        // 如果任务在开始前中断，需要主动停止内核可能会出现的预加载任务
        if (interrupted && preloadId >= 0) {
            preloadManager.stopPreload(preloadId);
        }
    }

    public boolean finishIfCached() {
        // Reuses onComplete with task id -1, so a size that is already preloaded reports done to
        // the listener without starting anything.
        if (item.getPreloadStateForSize(preloadSize) == TUIConstants.TUIPreLoadState.COMPLETE) {
            onComplete(-1, item.getVideoUrl());
            return true;
        }
        return false;
    }

    public String getFileId() {
        return item.getSessionKey();
    }

    public void setCallback(PreloadListener callback) {
        this.callback = callback;
    }

    public Runnable createTask() {
        return new Runnable() {
            @Override
            public void run() {
                // Only an IDLE session starts a preload. Any other state is treated as done
                // through onComplete with id -1, which also marks this size COMPLETE.
                if (getItem().getPreloadState() == TUIConstants.TUIPreLoadState.IDLE) {
                    TXPlayInfoParams playInfoParams = null;

                    // A plain URL is used only when there is no pSign. With a pSign, or with no
                    // URL, the appId/fileId/pSign form is tried instead. For example, a session
                    // with a URL and a pSign but an empty fileId falls through to the error
                    // branch.
                    if (!TextUtils.isEmpty(getItem().getVideoUrl())
                            && TextUtils.isEmpty(getItem().getPSign())) {
                        TUIPlayerLog.v("TUIPreloadCore", "TUIPreloadTask", "start preload " + getItem()
                                .getVideoUrl());
                        playInfoParams = new TXPlayInfoParams(getItem().getVideoUrl());
                    } else if (!TextUtils.isEmpty(getItem().getFileId())) {
                        TUIPlayerLog.v("TUIPreloadCore", "TUIPreloadTask", "start preload " + getItem()
                                .getFileId());
                        playInfoParams = new TXPlayInfoParams(getItem().getAppId(),
                                getItem().getFileId(), getItem().getPSign());
                    }
                    if (playInfoParams != null) {
                        playInfoParams.setMediaType(mediaType);
                        preloadId = preloadManager.startPreload(playInfoParams,
                                getItem().getPreDownloadSize(), getPreloadSize(), PreloadTask.this);
                        // The session-wide state moves to CACHING, so a second Runnable for the
                        // same session takes the not-idle branch.
                        getItem().setPreloadState(TUIConstants.TUIPreLoadState.CACHING);
                    } else {
                        TUIPlayerLog.e("TUIPreloadCore", "TUIPreloadTask",
                                "video preload error, because video source is empty:"
                                        + getItem().getSourceInfo());
                        // With no usable source, the session is marked ERROR, but the listener is
                        // not called here.
                        getItem().setPreloadState(TUIConstants.TUIPreLoadState.ERROR);
                    }

                } else {
                    onComplete(-1, getItem().getVideoUrl());
                }
            }
        };
    }

}
