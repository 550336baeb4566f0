package com.dalmedor.xiakan.mvvm.model.event

/**
 *
 * 批量取消关注
 */
data class BatchCancellationFollow(var listIds: MutableList<String> = mutableListOf())
