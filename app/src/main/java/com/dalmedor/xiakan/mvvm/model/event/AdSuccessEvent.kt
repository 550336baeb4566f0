package com.dalmedor.xiakan.mvvm.model.event

/**
 * Describe: 激励视频观看成功
 */
data class AdSuccessEvent(val episode: Int, val isAdRewardSUccess: Boolean, val all: Int, val id: Int)
