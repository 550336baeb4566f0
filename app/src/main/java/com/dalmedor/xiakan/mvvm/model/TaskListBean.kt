/*
 * Describes one task as Gson reads it from JSON, with keys mapped through @SerializedName. Counts
 * such as finished, num, times and sequence are Ints, while reward stays a string.
 */
package com.dalmedor.xiakan.mvvm.model

import com.google.gson.annotations.SerializedName

/**
 * adPlacementId is the only nullable property here.
 */
data class TaskListBean(
    @SerializedName("content")
    val content: String,
    @SerializedName("desc")
    val desc: String,
    @SerializedName("finished")
    val finished: Int,
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("num")
    val num: Int,
    @SerializedName("remark")
    val remark: String,
    @SerializedName("reward")
    val reward: String,
    @SerializedName("sequence")
    val sequence: Int,
    @SerializedName("times")
    val times: Int,
    @SerializedName("type")
    val type: Int,
    @SerializedName("unique_id")
    val uniqueId: String,
    @SerializedName("ad_placement_id")
    val adPlacementId: String? = "",
    @SerializedName("uuid")
    val uuid: String
)
