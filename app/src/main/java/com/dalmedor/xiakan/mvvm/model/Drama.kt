/*
 * Holds one drama's episode, pricing, follow and last-watched data plus mutable selection flags,
 * exposed as a multi-type list item.
 */
package com.dalmedor.xiakan.mvvm.model

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * isSelect and showSelect default to false; follow and both flags are var so they can change in
 * place.
 */
data class Drama(
    val id: String,
    val movie_id: String,
    val sequence: Int,
    val name: String,
    val cover: String,
    val description: String,
    val tags: Any,
    val episode_price: Int,
    val episode_total: Int,
    val follows_count: String,
    val status: Int,
    val free_episode_total: Int,
    val is_iaa: Int,
    val ad_priority: Int,
    val drama_id: Int,
    val visible: Int,
    val title: String,
    val image: String,
    val last_watch_episode_id: Int,
    val last_watch_episode_name: String,
    val last_watch_episode_sequence: Int,
    var follow: Boolean,
    val episode_total_name: String,
    val duration: Int,
    var isSelect: Boolean = false,
    var showSelect: Boolean = false
) : MultiItemEntity {
    /**
     * Every Drama reports type 20, so all of them share one adapter layout.
     */
    override val itemType: Int get() = 20
}
