/*
 * Holds one hot-recommendation drama entry for a multi-type list adapter. Tags default to an empty
 * list when omitted.
 */
package com.dalmedor.xiakan.mvvm.model

import com.chad.library.adapter.base.entity.MultiItemEntity as Item

data class HotRecBean(
    val id   : Int,
    val movie_id : String,
    val sequence : Int,
    val name : String,
    val cover : String,
    val description : String,
    val tags : List<String> = emptyList(),
    val episode_price : Int,
    val episode_total : Int,
    val follows_count : Int,
    val status : Int,
    val free_episode_total: Int,
    val is_iaa: Int,
    val ad_priority: Int,
    val drama_id: Int,
    val visible: Int,

    ) : Item{

    /**
     * Always returns view type 4, whatever the field values, so every instance renders with the
     * same layout.
     */
    override val itemType: Int get() {
        return 4
    }
}
