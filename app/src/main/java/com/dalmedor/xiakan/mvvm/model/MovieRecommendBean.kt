/*
 * Holds one recommended movie record parsed from data and presents it as an item in a multi-type
 * list adapter.
 */
package com.dalmedor.xiakan.mvvm.model

import com.google.gson.JsonElement
import com.chad.library.adapter.base.entity.MultiItemEntity as ItemTypeProvider

data class MovieRecommendBean(
    val id: Int,
    val movie_id: String,
    val sequence: Int,
    val name: String,
    val cover: String,
    val description: String,
    val tags: JsonElement?,
    val episode_price: Int,
    val episode_total: Int,
    val follows_count: String,
    val status: Int,
    val free_episode_total: Int,
    val is_iaa: Int,
    val ad_priority:Int,
    val drama_id: Int,
    val visible: Int,
    var type: Int = 0
) : ItemTypeProvider {
    /**
     * Every instance reports 5, whatever the mutable type field holds; that field defaults to 0.
     */
    override val itemType: Int
        get() = 5
}
