/*
 * Holds one category entry with its cover, video, episode and follow fields. The secondary
 * constructor builds a blank entry that only carries a type and a nested list of further
 * CategoryBean entries, and itemType turns that type into an adapter view type.
 */
package com.dalmedor.xiakan.mvvm.model

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * follow_num, is_follow, type and list are var, so they can change after construction; the other
 * fields are fixed.
 */
data class CategoryBean(
    val categorys: String = "",
    val click_num: Int = 0,
    val cover_url: String,
    val desc: String,
    val episode: Int,
    val episodes: Int,
    var follow_num: String = "0",
    val hot_num: Int,
    val id: String,
    var is_follow: Int,
    val label: String,
    val title: String = "",
    val total_episodes: Int,
    val video_url: String,
    var type: Int = 0,//子项的类别主要处理推荐的类别 2大类区别 其他的类别还是中 vip
    var list: MutableList<CategoryBean>,
    val fname: String?,
    val selected_week: Int = 0

):MultiItemEntity{
    /**
     * A multi-type adapter reads this to pick a row layout: type 2 gives 8, while the default 0 or
     * any other value gives 3.
     */
    override val itemType: Int get() {
        return if (type==2){
            8
        }else{
        3
        }
    }


    //作为子项对应的字段
    constructor(type: Int,  list:MutableList<CategoryBean>) : this("", 0, "", "", 0, 0, "0", 0, "0", 0, "", "", 0, "", type,list, "", 0)
}
