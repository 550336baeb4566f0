package com.dalmedor.xiakan.mvvm.model.event

/**
 * Describe: 解锁章节
 */
class UnLockEvent
