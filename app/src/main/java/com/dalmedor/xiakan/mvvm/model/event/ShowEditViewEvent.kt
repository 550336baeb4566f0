package com.dalmedor.xiakan.mvvm.model.event

/**
 *
 * 点击观看历史记录显示编辑 View后，重置界面
 */
class ShowEditViewEvent
