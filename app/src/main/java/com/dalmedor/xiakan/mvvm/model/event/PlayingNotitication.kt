package com.dalmedor.xiakan.mvvm.model.event

/**
 *
 * 播放完毕
 */
data class PlayingNotitication(val code: String = "0")
