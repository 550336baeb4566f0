package com.dalmedor.xiakan.mvvm.model

import com.google.gson.annotations.SerializedName
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Each property is bound by SerializedName to its JSON key, so Kotlin names like uniqueId can differ from the
 * wire names. Only adPlacementId has a default.
 */
data class ItemBean(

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
    val uuid: String,

    ) : MultiItemEntity {
    /**
     * Constant view type 17 for every ItemBean.
     */
    override val itemType: Int get() {
        return 17
    }
}
