package com.dalmedor.xiakan.mvvm.model

import com.google.gson.annotations.SerializedName as c_2

/**
 *  任务状态 Model
 */
data class TaskStatusBean(
    @field:c_2("content")
    val content: String,
    @field:c_2("desc")
    val desc: String,
    @field:c_2("finished")
    val finished: Int,
    @field:c_2("id")
    val id: Int,
    @field:c_2("name")
    val name: String,
    @field:c_2("num")
    val num: Int,
    @field:c_2("remark")
    val remark: String,
    @field:c_2("reward")
    val reward: String,
    @field:c_2("sequence")
    val sequence: Int,
    @field:c_2("times")
    val times: Int,
    @field:c_2("type")
    val type: Int,
    @field:c_2("unique_id")
    val uniqueId: String,
    @field:c_2("uuid")
    val uuid: String
)
