package com.tencent.qcloud.tuiplayer.core.api.common;

/**
 * Declaration order is also the ordinal order; code that compares or stores ordinals depends on
 * it, so add new states at the end.
 */
public enum TUIVideoStatus {
    //视频初始化状态
    TUI_VIDEO_STATUS_IDLE,
    //视频准备开始播放
    TUI_VIDEO_STATUS_START,
    //视频准备播放
    TUI_VIDEO_STATUS_PREPARED,
    //视频缓冲中
    TUI_VIDEO_STATUS_LOADING,
    //视频缓冲结束
    TUI_VIDEO_STATUS_LOADING_END,
    //视频播放中
    TUI_VIDEO_STATUS_PLAYING,
    //视频暂停中
    TUI_VIDEO_STATUS_PAUSED,
    //视频播放完成
    TUI_VIDEO_STATUS_ENDED,
    //视频播放异常
    TUI_VIDEO_STATUS_ERROR,
    //视频播放停止
    TUI_VIDEO_STATUS_STOPPED
}
