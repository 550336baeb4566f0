package com.dalmedor.xiakan.mvvm.model.event

/**
 *   编辑状态
 * 显示删除按钮或者编辑按钮
 * 是否全选
 */
data class LikeListEvent(var follow: Boolean = false, var isShow: Boolean = true)
