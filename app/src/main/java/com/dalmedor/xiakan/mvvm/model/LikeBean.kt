package com.dalmedor.xiakan.mvvm.model

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Fields are named as the JSON keys, with no SerializedName annotations.
 */
data class LikeBean(

    val cover_url: String,
    val desc: String,
    val episode: Int,
    val episodes: Int,
    val id: Int,
    val label: String,
    val title: String,
    val total_episodes: Int,
    val video_url: String,
    var isSelect: Boolean = false,
    var showSelect: Boolean = false
) : MultiItemEntity {

    /**
     * Every LikeBean reports view type 2.
     */
    override val itemType: Int get() = 2


}
