package com.dalmedor.xiakan.mvvm.model.event

/**
 *
 * 跳转到点赞 Tab
 */
class GoLikeTabEvent
