package com.dalmedor.xiakan.mvvm.model.event

/**
 * Describe: 底部导航栏 tab
 */
data class BottomEvent(val showBottom: Boolean)
