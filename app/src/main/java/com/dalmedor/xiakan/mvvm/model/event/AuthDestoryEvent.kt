package com.dalmedor.xiakan.mvvm.model.event

/**
 * Describe: 实名认证界面销毁后，用户是否未完成实名认证
 */
data class AuthDestoryEvent(val isReference: Boolean = false)
