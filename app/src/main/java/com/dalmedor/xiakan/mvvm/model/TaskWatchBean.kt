package com.dalmedor.xiakan.mvvm.model

import com.google.gson.annotations.SerializedName as c_2

/**
 *  观看任务 Model
 */
data class TaskWatchBean(
    @field:c_2("reward")
    val reward: Int,
    @field:c_2("step")
    val step: Int,
    @field:c_2("times")
    val times: Int,
    @field:c_2("video")
    val video: String,
    @field:c_2("watched")
    val watched: Int
)
