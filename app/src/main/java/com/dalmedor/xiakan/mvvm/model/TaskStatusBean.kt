package com.dalmedor.xiakan.mvvm.model

import com.google.gson.annotations.SerializedName

/**
 *  任务状态 Model
 */
data class TaskStatusBean(
    @field:SerializedName("content")
    val content: String,
    @field:SerializedName("desc")
    val desc: String,
    @field:SerializedName("finished")
    val finished: Int,
    @field:SerializedName("id")
    val id: Int,
    @field:SerializedName("name")
    val name: String,
    @field:SerializedName("num")
    val num: Int,
    @field:SerializedName("remark")
    val remark: String,
    @field:SerializedName("reward")
    val reward: String,
    @field:SerializedName("sequence")
    val sequence: Int,
    @field:SerializedName("times")
    val times: Int,
    @field:SerializedName("type")
    val type: Int,
    @field:SerializedName("unique_id")
    val uniqueId: String,
    @field:SerializedName("uuid")
    val uuid: String
)
