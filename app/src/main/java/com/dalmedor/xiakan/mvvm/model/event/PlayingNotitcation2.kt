package com.dalmedor.xiakan.mvvm.model.event

/**
 * Describe: 同一个界面，集数切换后，对应两条数据，唯一值需要两个字段共同决定
 */
data class PlayingNotitcation2(val code: String = "0", val sequence: Int = 0)
