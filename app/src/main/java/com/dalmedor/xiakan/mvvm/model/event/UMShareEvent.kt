package com.dalmedor.xiakan.mvvm.model.event

/**
 * Describe: 分享回调事件
 */
data class UMShareEvent(val code: String)
