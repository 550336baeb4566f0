package com.tencent.qcloud.tuiplayer.core.preload;

import com.tencent.qcloud.tuiplayer.core.api.model.TUIFileVideoInfo;

/**
 * Task lifecycle callbacks; PreloadQueue forwards them to its callback thread.
 */
public interface PreloadListener {

    /**
     * 预加载完成回调
     *
     * @param preloadTask 预加载任务
     */
    void onPreloadDone(PreloadTask preloadTask);

    /**
     * 预加载失败回调
     *
     * @param preloadTask  预加载任务
     * @param errorCode 错误代码
     * @param reason    错误原因
     */
    void onPreloadError(PreloadTask preloadTask, int errorCode, String reason);

    /**
     * localhost receives the url argument that PreloadQueue passes through.
     */
    void onFileInfoReady(PreloadTask task, String fileId, String localhost,
                         TUIFileVideoInfo fileVideoInfo);
}
