package com.dalmedor.xiakan.mvvm.model.event

/**
 *
 * 跳转到播放 Tab
 */
class GoPlayTabEvent
