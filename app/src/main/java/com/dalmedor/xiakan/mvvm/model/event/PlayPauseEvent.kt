package com.dalmedor.xiakan.mvvm.model.event

/**
 *
 * 界面未销毁，暂停播放
 */
data class PlayPauseEvent(val isPause: Boolean = false)
