/*
 * Holds one home-page entry for a multi-type list adapter. It is either a drama card with cover,
 * pricing, follow and last-watched fields, or a container row built by the two-argument
 * constructor. For a container row, only type and the nested list of entries matter, and type also
 * picks the view type.
 */
package com.dalmedor.xiakan.mvvm.model

import com.chad.library.adapter.base.entity.MultiItemEntity as Item

data class HomeIndexItemBean constructor(
    val id:String = "0",
    val movieId :String,
    val sequence :String ,
    val name:String,
    val cover:String,
    var description:String="",
    val tags :List<String>?,
    val episode_price :Int,
    val episode_total :Int,
    val follows_count :String,
    val status :Int,
    val free_episode_total :Int,
    val isIaa :Int,
    val adPriority :Int,
    val dramaId :Int,
    val visible :Int,
    val title :String,
    val image :String,
    val last_watch_episode_id :String,
    val last_watch_episode_name :String,
    val last_watch_episode_sequence :Int,
    var  follow:Boolean ,
    var type:Int = 0,
    var list: List<HomeIndexItemBean>
):
    Item {

    /**
     * Builds a container row: every content field gets a fixed placeholder, and follow is set to
     * true, so that only type and list carry data.
     */
    constructor(type: Int, list: List<HomeIndexItemBean>) : this(
        id = "0",
        movieId = "",
        sequence = "",
        name = "",
        cover = "0",
        description = "0",
        tags = emptyList(),
        episode_price = 0,
        episode_total = 0,
        follows_count = "0",
        status = 0,
        free_episode_total = 0,
        isIaa = 0,
        adPriority = 0,
        dramaId = 0,
        visible = 0,
        title = "",
        image = "",
        last_watch_episode_id = "",
        last_watch_episode_name = "",
        last_watch_episode_sequence = 0,
        follow = true,
        type = type,
        list=list)

    override val itemType: Int get() {
        // Type 2 maps to view type 8. Any other value, including the default 0, maps to 3; for
        // example, type 1 gives 3.
        return if (type == 2) {
            8
        } else {
            3
        }
    }

}
