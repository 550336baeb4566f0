package com.dalmedor.xiakan.mvvm.model

import com.google.gson.annotations.SerializedName as c_2
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Each property is bound by c_2 to its JSON key, so Kotlin names like uniqueId can differ from the
 * wire names. Only adPlacementId has a default.
 */
data class ItemBean(

    @c_2("content")
    val content: String,
    @c_2("desc")
    val desc: String,
    @c_2("finished")
    val finished: Int,
    @c_2("id")
    val id: Int,
    @c_2("name")
    val name: String,
    @c_2("num")
    val num: Int,
    @c_2("remark")
    val remark: String,
    @c_2("reward")
    val reward: String,
    @c_2("sequence")
    val sequence: Int,
    @c_2("times")
    val times: Int,
    @c_2("type")
    val type: Int,
    @c_2("unique_id")
    val uniqueId: String,
    @c_2("ad_placement_id")
    val adPlacementId: String? = "",
    @c_2("uuid")
    val uuid: String,

    ) : MultiItemEntity {
    /**
     * Constant view type 17 for every ItemBean.
     */
    override val itemType: Int get() {
        return 17
    }
}
