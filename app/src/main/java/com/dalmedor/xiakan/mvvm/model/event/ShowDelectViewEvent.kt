package com.dalmedor.xiakan.mvvm.model.event

/**
 *
 * 点击历史记录中删除按钮，点击取消观看历史记录后，或者播放界面收藏成功后，需要显示删除View
 */
class ShowDelectViewEvent
