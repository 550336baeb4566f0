package com.dalmedor.xiakan.mvvm.model

import com.google.gson.annotations.SerializedName

/**
 *  观看任务 Model
 */
data class TaskWatchBean(
    @field:SerializedName("reward")
    val reward: Int,
    @field:SerializedName("step")
    val step: Int,
    @field:SerializedName("times")
    val times: Int,
    @field:SerializedName("video")
    val video: String,
    @field:SerializedName("watched")
    val watched: Int
)
